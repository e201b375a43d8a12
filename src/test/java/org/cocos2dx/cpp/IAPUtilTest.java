package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dravibex.magicbackofdragon.egame.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class IAPUtilTest {
	private AppActivity app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Test
	public void startHandsTheActivityToIAPJni() {
		assertSame(app, IAPJni.getContext());
	}

	@Test
	public void shopLookups() {
		assertEquals("圣斗神龙包", IAPUtil.getShopName(1, 2));
		assertEquals("圣斗神龙包", IAPUtil.getShopName("14"));
		assertEquals("TOOL8", IAPUtil.getPayCode(1, 2));
		assertEquals(IAPJni.MM_APPID + "14", IAPUtil.getMobilePayCode(1, 2));
		assertNull(IAPUtil.getTeleComPayCode(1, 2));
		assertEquals("29", IAPUtil.getShopPrice(1, 2));
		assertEquals(6.0, IAPUtil.getShopPrice2(1, 2), 0);
	}

	@Test
	public void unknownShopItems() {
		assertEquals("", IAPUtil.getShopName(1, 10));
		assertEquals("", IAPUtil.getPayCode(1, 10));
		assertEquals("", IAPUtil.getMobilePayCode(5, 1));
		assertEquals("0", IAPUtil.getShopPrice(3, 1));
		assertEquals(0.0, IAPUtil.getShopPrice2(9, 1), 0);
		assertThrows(NumberFormatException.class, () -> IAPUtil.getShopName("TOOL1"));
	}

	@Test
	public void appInfoComesFromTheManifest() {
		assertEquals(app.getString(R.string.app_name), IAPUtil.getApplicationName());
		assertEquals("1.0", IAPUtil.getVersion());
		assertEquals(1, IAPUtil.getVersionCode());
		assertTrue(IAPUtil.getMetaValue(HttpThread.SERVER_KEY).startsWith("http://127.0.0.1:"));
		assertNull(IAPUtil.getMetaValue("no_such_key"));
	}

	@Test
	public void simAndCarrier() {
		shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony()).setSubscriberId("460010123456789");
		assertTrue(IAPUtil.isCanUseSim());
		assertEquals("460010123456789", IAPUtil.getIMSI());
		assertEquals(6, IAPUtil.getProvidersID());

		shadowOf(telephony()).setSubscriberId("310260123456789");
		assertEquals(1, IAPUtil.getProvidersID());

		shadowOf(telephony()).setSubscriberId(null);
		assertEquals(1, IAPUtil.getProvidersID());
	}

	@Test
	public void noSimGivesNoImsiAndTheFallbackCarrier() {
		shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		shadowOf(telephony()).setSubscriberId("460010123456789");
		assertFalse(IAPUtil.isCanUseSim());
		assertEquals("", IAPUtil.getIMSI());
		assertEquals(1, IAPUtil.getProvidersID());
	}

	@Test
	public void deviceIdentityAndItsFallbacks() throws Exception {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(wifi).setConnectionInfo(info);
		shadowOf(telephony()).setDeviceId("861234567890123");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

		assertEquals("861234567890123", IAPUtil.getIMEI());
		assertEquals("aa:bb:cc:dd:ee:ff", IAPUtil.getLocalMacAddress());
		JSONObject json = new JSONObject(IAPUtil.getDeviceInfo(app));
		assertEquals("aa:bb:cc:dd:ee:ff", json.getString("mac"));
		assertEquals("861234567890123", json.getString("device_id"));

		shadowOf(telephony()).setDeviceId(null);
		assertEquals("aa:bb:cc:dd:ee:ff", new JSONObject(IAPUtil.getDeviceInfo(app)).getString("device_id"));

		shadowOf(info).setMacAddress(null);
		assertEquals("a1b2c3", new JSONObject(IAPUtil.getDeviceInfo(app)).getString("device_id"));
	}

	@Test
	public void networkCheck() {
		assertTrue(IAPUtil.isNetworkAvailable());
		NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
		assertFalse(IAPUtil.isNetworkAvailable());
	}
}
