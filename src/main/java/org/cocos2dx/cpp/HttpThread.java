package org.cocos2dx.cpp;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the game's activity server: a form POST with the action key, the activity type,
 * each field that was set and the device identity. The reply, or "" when the request fails, goes
 * back to the game through IAPJni.onActivityReply.
 */
public class HttpThread implements Runnable {
	// 活动服务器地址 (manifest meta-data)
	public static final String SERVER_KEY = "activity_server";

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void setKey(String key) { params.put("action", key); }
	public void setActType(String actType) { params.put("actType", actType); }
	public void setAwardId(int awardId) { params.put("awardId", String.valueOf(awardId)); }
	public void setPhoneNum(String phoneNum) { params.put("phoneNum", phoneNum); }
	public void setUserName(String userName) { params.put("userName", userName); }
	public void setAddress(String address) { params.put("address", address); }
	public void setAwardCode(String awardCode) { params.put("awardCode", awardCode); }
	public void setContent(String content) { params.put("content", content); }

	@Override
	public void run() {
		String reply = "";
		try {
			params.put("device", IAPUtil.getDeviceInfo(IAPJni.getContext()));
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() == null) {
					continue;
				}
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(IAPUtil.getMetaValue(SERVER_KEY)).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			for (int n; (n = in.read(b)) > 0; ) {
				buf.write(b, 0, n);
			}
			in.close();
			reply = buf.toString("UTF-8");
		} catch (Exception e) {
			Log.e("HttpThread", "activity request failed", e);
		}
		IAPJni.onActivityReply(params.get("action"), params.get("actType"), reply);
	}
}
