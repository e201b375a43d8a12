/*
 * Static helpers for the in-app purchase layer. Lookup tables turn a product's shopType and shopId
 * pair, or a single billing index, into a display name, a price (as a string or a double) and a
 * billing code. The remaining methods read device, SIM, network and package facts through the
 * context from IAPJni.getContext(). Each table starts from an empty string or zero and overwrites
 * it only on a matching case, so an unknown int pair yields that default instead of failing. Most
 * device helpers catch exceptions and return an empty, null, false or zero result, which callers
 * should read as unavailable.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class IAPUtil {
	
	/**
	 * 获得计费代码
	 * shopType
	 * 1-宝箱
	 * 2-金币
	 * 3-复活
	 * 4-升级
	 * shopId
	 * 1-小熠推荐
	 * 2-圣斗神龙包
	 * 3-古裂山宝藏
	 * 4-限时大宝箱
	 * 5-龙印大宝盒
	 * 6-精英木拉多
	 * 7-海纳斯礼包
	 * 8-金之力丘比
	 * 9-限时礼包
	 * 11-斗龙王米拉

	 * 1-金币小宝箱
	 * 2-金币大礼盒
	 * 3-金币大宝箱
	 * 6-钻石小宝箱
	 * 7-钻石大礼盒
	 * @return
	 */
	public static String getMobilePayCode(int shopType , int shopId){
		// Stays empty for any pair that is not listed, including every shopType 5 branch, since
		// each of those assigns the empty string.
		String res = "";
		switch (shopType) {
		case 1:
			//宝箱
			switch (shopId) {
			case 1:
				// Each code is the IAPJni.MM_APPID string with a two-character suffix appended;
				// for example, shopType 1 with shopId 2 gives MM_APPID + "14".
				res = IAPJni.MM_APPID+"01";
				break;
			case 2:
				res = IAPJni.MM_APPID+"14";
				break;
			case 3:
				res = IAPJni.MM_APPID+"10";
				break;
			case 4:
				res = IAPJni.MM_APPID+"06";
				break;
			case 5:
				res = IAPJni.MM_APPID+"12";
				break;
			case 6:
				res = IAPJni.MM_APPID+"11";
				break;
			case 7:
				res = IAPJni.MM_APPID+"07";
				break;
			case 8:
				res = IAPJni.MM_APPID+"13";
				break;
			case 9:
				// This suffix matches shopId 1, so shopIds 1 and 9 produce the same code.
				res = IAPJni.MM_APPID+"01";
				break;
			case 11:
				res = IAPJni.MM_APPID+"15";
				break;
			default:
				break;
			} 
			break;
		case 2:
			//金币
			switch (shopId) {
			case 1:
				res = IAPJni.MM_APPID+"04";
				break;
			case 2:
				res = IAPJni.MM_APPID+"08";
				break;
			case 3:
				res = IAPJni.MM_APPID+"03";
				break;
			case 6:
				// Same suffix as shopId 3, so shopIds 3 and 6 of type 2 share one code.
				res = IAPJni.MM_APPID+"03";
				break;
			case 7:
				res = IAPJni.MM_APPID+"09";
				break;
			default:
				break;
			}
			break;
		// Revive and level-up ignore shopId, so every shopId of these types gets the same code.
		case 3:
			//复活
			res = IAPJni.MM_APPID+"02";
			break;
		case 4:
			//升级
			res = IAPJni.MM_APPID+"05";
			break;
		case 5:
			switch (shopId) {
			case 1:
				res = "";
				break;
			case 2:
				res = "";
				break;
			case 3:
				res = "";
				break;
			case 4:
				res = "";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}   
		
		return res;
	}
	
	/**
	 * 获得电信计费代码，当前没有
	 * @return
	 */
	public static String getTeleComPayCode(int shopType , int shopId){
		// Returns null rather than the empty string the other lookups use, so callers need a null
		// check.
		return null;
	}
	
	/**
	 * 获取应用程序名称
	 */
	public static String getApplicationName() {
	    PackageManager packageManager = null;
	    ApplicationInfo applicationInfo = null;
	    // The package manager comes from the application context, and the package name comes from
	    // the context itself.
	    try {
	        packageManager = IAPJni.getContext().getApplicationContext().getPackageManager();
	        applicationInfo = packageManager.getApplicationInfo(IAPJni.getContext().getPackageName(), 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        applicationInfo = null;
	    }
	    return (String) packageManager.getApplicationLabel(applicationInfo);
	}
	
		
	/**
	 * 获得商品名称
	 * shopType
	 * 1-宝箱
	 * 2-金币
	 * 3-复活
	 * 4-升级
	 * shopId
	 * 1-小熠推荐
	 * 2-圣斗神龙包
	 * 3-古裂山宝藏
	 * 4-限时大宝箱
	 * 5-龙印大宝盒
	 * 6-精英木拉多
	 * 7-海纳斯礼包
	 * 8-金之力丘比
	 * 9-限时礼包
	 * 11-斗龙王米拉

	 * 1-金币小宝箱
	 * 2-金币大礼盒
	 * 3-金币大宝箱
	 * 6-钻石小宝箱
	 * 7-钻石大礼盒

	 * @return
	 */
	public static String getShopName(int shopType , int shopId){
		//商品名称
		String res = "";
		
		//商品名称如下
		switch (shopType) {
		// The shopType and shopId numbering matches getMobilePayCode and getPayCode, so one pair
		// names the same product in all three tables.
		case 1:
			//宝箱
			switch (shopId) {
			case 1:
				res = "小熠推荐";
				break;
			case 2:
				res = "圣斗神龙包";
				break;
			case 3:
				res = "古裂山宝藏";
				break;
			case 4:
				res = "限时大宝箱";
				break;
			case 5:
				res = "龙印大宝盒";
				break;
			case 6:
				res = "精英木拉多";
				break;
			case 7:
				res = "海纳斯礼包";
				break;
			case 8:
				res = "金之力丘比";
				break;
			case 9:
				res = "限时礼包";
				break;
			case 11:
				res = "斗龙王米拉";
				break;
			default:
				break;
			}
			break;
		case 2:
			//金币
			switch (shopId) {
			case 1:
				res = "金币小宝箱";
				break;
			case 2:
				res = "金币大礼盒";
				break;
			case 3:
				res = "金币大宝箱";
				break;
			case 6:
				res = "钻石小宝箱";
				break;
			case 7:
				res = "钻石大礼盒";
				break;
			default:
				break;
			}
			break;
		// Types 3 and 4 ignore shopId here too.
		case 3:
			//复活
			res = "立即复活";
			break;
		case 4:
			//升级
			res = "一键20级";
			break;
		// Type 5 has no names, so it returns the empty string.
		case 5:
			break;
		default:
			break;
		}   
		
		return res;
	}
	/**
	 * 获得商品名称
	 * 1-小熠推荐
	 * 2-复活
	 * 3-钻石小宝箱
	 * 4-金币小宝箱
	 * 5-一键20级
	 * 6-限时大宝箱  
	 * 7-海纳斯礼包 
	 * 8-金币大礼盒
	 * 9-钻石大礼盒
	 * 10-古裂山宝藏
	 * 11-精英木拉多
	 * 12-龙印大宝盒
	 * 13-金之力丘比
	 * 14-圣斗神龙包
	 * 15-斗龙王米拉
	 * @return
	 */
	public static String getShopName(String billingIndex){
		//商品名称
		String res = "";
		
		//商品名称如下
		switch (Integer.parseInt(billingIndex)) {
			case 1:
				res = "小熠推荐";
				break;
			case 2:
				res = "复活";
				break;
			case 3:
				res = "钻石小宝箱";
				break;
			case 4:
				res = "金币小宝箱";
				break;
			case 5:
				res = "一键20级";
				break;
			case 6:
				res = "限时大宝箱";
				break;
			case 7:
				res = "海纳斯礼包";
				break;
			case 8:
				res = "金币大礼盒";
				break;
			case 9:
				res = "钻石大礼盒";
				break;
			case 10:
				res = "古裂山宝藏";
				break;
			case 11:
				res = "精英木拉多";
				break;
			case 12:
				res = "龙印大宝盒";
				break;
			case 13:
				res = "金之力丘比";
				break;
			case 14:
				res = "圣斗神龙包";
				break;
			case 15:
				res = "斗龙王米拉";
				break;
			default:
				break;
			}
		
		
		return res;
	}
	
	/**
	 * 获得PayCode
	 * shopType
	 * 1-宝箱
	 * 2-金币
	 * 3-复活
	 * 4-升级
	 * @return
	 */
	public static String getPayCode(int shopType,int shopId){
		// Codes here are plain strings that do not use MM_APPID. Most type 1 and type 2 entries
		// follow a TOOLn form, but type 1 shopId 9 gives "001" and type 2 shopId 3 gives "016".
		String res = "";
		switch (shopType) {
		case 1:
			//宝箱
			switch (shopId) {
			case 1:
				res = "TOOL1";
				break;
			case 2:
				res = "TOOL8";
				break;
			case 3:
				res = "TOOL9";
				break;
			case 4:
				res = "TOOL10";
				break;
			case 5:
				res = "TOOL13";
				break;
			case 6:
				res = "TOOL11";
				break;
			case 7:
				res = "TOOL12";
				break;
			case 8:
				res = "TOOL14";
				break;
			case 9:
				res = "001";
				break;
			case 11:
				res = "TOOL15";
				break;
			default:
				break;
			}
			break;
		case 2:
			//金币
			switch (shopId) {
			case 1:
				res = "TOOL2";
				break;
			case 2:
				res = "TOOL3";
				break;
			case 3:
				res = "016";
				break;
			case 6:
				res = "TOOL4";
				break;
			case 7:
				res = "TOOL5";
				break;
			default:
				break;
			}
			break;
		case 3:
			//复活
			res = "TOOL6";
			break;
		case 4:
			//升级
			res = "TOOL7";
			break;
		case 5:
			switch (shopId) {
			case 1:
				res = "";
				break;
			case 2:
				res = "";
				break;
			case 3:
				res = "";
				break;
			case 4:
				res = "";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}   
		
		return res;
	}
	
	/**
	 * 获得支付金额
	 * shopType
	 * 1-宝箱
	 * 2-金币
	 * shopId
	 * 1-小熠推荐
	 * 2-圣斗神龙包
	 * 3-古裂山宝藏
	 * 4-限时大宝箱
	 * 5-龙印大宝盒
	 * 6-精英木拉多
	 * 7-海纳斯礼包
	 * 8-金之力丘比
	 * 9-限时礼包

	 * 1-金币小宝箱
	 * 2-金币大礼盒
	 * 3-金币大宝箱
	 * 6-钻石小宝箱
	 * 7-钻石大礼盒
	 * @return
	 */
	public static String getShopPrice(int shopType,int shopId){
			//金额
			String base = "0";
			
			// Prices are decimal strings such as "0.1" or "29". Type 1 shopId 11, types 3 and 4,
			// and any other unmatched pair keep "0".
			switch (shopType) {
			case 1:
				//宝箱
				switch (shopId) {
				case 1:
					base = "0.1";
					break;
				case 2:
					base = "29";
					break;
				case 3:
					base = "20";
					break;
				case 4:
					base = "10";
					break;
				case 5:
					base = "20";
					break;
				case 6:
					base = "29";
					break;
				case 7:
					base = "10";
					break;
				case 8:
					base = "20";
					break;
				case 9:
					base = "0.02";
					break;
				default:
					break;
				}
				break;
			case 2:
				//金币
				switch (shopId) {
				case 1:
					base = "10";
					break;
				case 2:
					base = "20";
					break;
				case 3:
					base = "29";
					break;
				case 6:
					base = "6";
					break;
				case 7:
					base = "20";
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}   
			
			return base;
		}
	/**
	 * 获得支付金额
	 * @return
	 */
	public static double getShopPrice2(int shopType,int shopId){
			//金额
			double base = 0.0;
			
			// Uses its own numbers, separate from getShopPrice. For example, type 1 shopId 1 gives
			// 10.0 here but "0.1" there. Type 3 is keyed by shopId, while type 4 is a flat 2.0 for
			// any shopId.
			switch (shopType) {
			case 1:
				//宝箱
				switch (shopId) {
				case 1:
					base = 10;
					break;
				case 2:
					base = 6;
					break;
				case 3:
					base = 2;
					break;
				case 4:
					base = 2;
					break;
				case 5:
					base = 6;
					break;
				case 6:
					base = 4;
					break;
				default:
					break;
				}
				break;
			case 2:
				//金币
				switch (shopId) {
				case 1:
					base = 10;
					break;
				case 2:
					base = 6;
					break;
				case 3:
					base = 2;
					break;
				case 4:
					base = 4;
					break;
				default:
					break;
				}
				break;
			case 3:
				//复活
				switch (shopId) {
				case 2:
					base = 6;
					break;
				case 3:
					base = 10;
					break;
				case 4:
					base = 10;
					break;
				case 5:
					base = 30;
					break;
				default:
					break;
				}
				break;
			case 4:
				//升级
				base = 2;
				break;
			// Types 5 to 7 set 0 explicitly, the same value an unmatched type keeps.
			case 5:
				base = 0;
				break;
			case 6:
				base = 0;
				break;
			case 7:
				base = 0;
				break;
			default:
				break;
			}   
			// The price is logged at error level under the tag "price" on every call before it is
			// returned.
			Log.e("price", String.valueOf(base));
			return base;
		}
	
	/**
	 *是否可用sim卡
	 *@return
	**/
	public static boolean isCanUseSim() {
		// Only SIM_STATE_READY counts. Absent, locked or unknown SIM states give false, and so
		// does any exception from the context or the service lookup.
		boolean b=false;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) IAPJni.getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			int sim_state = mTelephonyManager.getSimState();
			if (sim_state == TelephonyManager.SIM_STATE_READY) {
				b=true;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * 获取手机的IMSI号
	 * 
	 * @return
	 */
	public static String getIMSI() {
		String IMSI = "";
		// Checking the SIM first means the subscriber ID is never requested without a ready card;
		// that case and any exception both give the empty string.
		if (!isCanUseSim()) {
			return "";
		}
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) IAPJni.getContext()
					.getSystemService(
							Context.TELEPHONY_SERVICE);
			// getSubscriberId may itself return null, and that null is passed on to the caller.
			IMSI = mTelephonyManager.getSubscriberId();
		} catch (Exception e) {
			return "";
		}
		return IMSI;
	}
	/**
	 * 获取手机的IMEI号
	 * @return
	 */
	public static String getIMEI(){
		 // Any exception, such as a SecurityException when the permission is missing, leaves the
		 // empty string; a null from getDeviceId is returned as is.
		 String IMEI = "";
		 try {
		 TelephonyManager mTelephonyManager = (TelephonyManager)IAPJni.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		 IMEI = mTelephonyManager.getDeviceId();
		 } catch (Exception e) {
		 }
		return IMEI; 
	}
	
	
	// 根据IMSI前五位判断运营商
	public static int getProvidersID() {
		// Stays 1 when there is no IMSI. The first five IMSI digits are the mobile country code
		// plus network code. For example, a prefix of "46001" parses to 46001 and gives 6, while
		// an unlisted prefix keeps 1.
		int cid = 1;
		if (!TextUtils.isEmpty(getIMSI())) {
			int code = Integer.parseInt(getIMSI().substring(0, 5));
			switch (code) {

			case 46000: // 中国移动
			case 46002: // 中国移动
			case 46007: // 中国移动
			case 46020: // 中国移动
				cid = 5;
				break;
			case 46001: // 中国联通
			case 46006: // 中国联通
				cid = 6;
				break;
			case 46003: // 中国电信
			case 46005: // 中国电信
				cid = 7;
				break;
			}
		}
		return cid;
	}
	
	/**
	 * 获得设备信息
	 * mac 及 device
	 */
	public  static String getDeviceInfo(Context context) {
		// Unlike the other helpers, this uses the Context passed in rather than
		// IAPJni.getContext(). Any exception, such as a missing service or permission, makes it
		// return null instead of JSON.
		try{
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			// JSONObject.put removes the name when the value is null, so a null MAC leaves the
			// "mac" key out.
			json.put("mac", mac);//网络mac
			// The ID falls back in order: telephony device ID, then Wi-Fi MAC, then ANDROID_ID.
			// Each is tried only if the one before is null or empty.
			if( TextUtils.isEmpty(device_id) ){
				device_id = mac;
			}
			if( TextUtils.isEmpty(device_id) ){
				device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			
			return json.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}	
	
	
	/** 判断网络状态 */
	public static boolean isNetworkAvailable() {
		// Returns true as soon as any network from getAllNetworkInfo is CONNECTED. A null manager,
		// a null array or any exception gives false.
		try {
			ConnectivityManager conManager = (ConnectivityManager) IAPJni.getContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conManager != null) {
				NetworkInfo[] networkinfo = conManager.getAllNetworkInfo();
				if (networkinfo != null) {
					for (int i = 0; i < networkinfo.length; i++) {
						if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception exception) {
		}
		return false;
	}
	

	// 获取版本号
	public static String getVersion() {
		String versionName;
		try {
			PackageInfo pi = IAPJni.getContext().getPackageManager().getPackageInfo(IAPJni.getContext().getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// When the package cannot be found, the version name falls back to the literal
			// "unknow".
			versionName = "unknow";
			e.printStackTrace();
		}
		return versionName;
	}
	
	public static int getVersionCode() {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo pi = IAPJni.getContext().getPackageManager().getPackageInfo(IAPJni.getContext().getPackageName(), 0);			
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	/** 获取本地（手机设备）Mac地址 */
	public static String getLocalMacAddress() {
		// Stays null when the Wi-Fi service or its connection info cannot be read, because the
		// exception is swallowed.
		String mac = null;
		try {
			WifiManager wifi = (WifiManager) IAPJni.getContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			mac = info.getMacAddress();
		} catch (Exception e) {

		}
		return mac;
	}

	public static String getMetaValue(String key) {
		// A failed lookup or a missing meta-data bundle leaves the empty string. A missing key
		// returns null from getString.
		String val = "";
		try {
			ApplicationInfo appInfo = IAPJni.getContext().getPackageManager().getApplicationInfo(
					IAPJni.getContext().getPackageName(), PackageManager.GET_META_DATA);
			val = appInfo.metaData.getString(key);
		} catch (Exception e) {

		}
		return val;
	}
}
