package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric launches AppActivity, then this plays the game's C++ side
 * and makes one call of each kind, printing what came back. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() throws Exception {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		System.out.println("started " + app.getClass().getName() + ", IAPJni context set: " + (IAPJni.getContext() == app));
		System.out.println("shop 1/2: " + IAPUtil.getShopName(1, 2) + ", pay code " + IAPUtil.getPayCode(1, 2)
				+ ", mobile " + IAPUtil.getMobilePayCode(1, 2) + ", telecom " + IAPUtil.getTeleComPayCode(1, 2)
				+ ", price " + IAPUtil.getShopPrice(1, 2) + " / " + IAPUtil.getShopPrice2(1, 2) + "; billing 14: " + IAPUtil.getShopName("14"));
		System.out.println("app: " + IAPUtil.getApplicationName() + " " + IAPUtil.getVersion() + " (" + IAPUtil.getVersionCode()
				+ "), server " + IAPUtil.getMetaValue(HttpThread.SERVER_KEY));
		// the device: Robolectric's phone gets a SIM with an IMSI and an IMEI
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSubscriberId("460010123456789");
		shadowOf(phone).setDeviceId("861234567890123");
		System.out.println("sim: " + IAPUtil.isCanUseSim() + ", imsi '" + IAPUtil.getIMSI() + "', carrier " + IAPUtil.getProvidersID());
		System.out.println("device: imei " + IAPUtil.getIMEI() + ", mac " + IAPUtil.getLocalMacAddress() + ", " + IAPUtil.getDeviceInfo(app));
		System.out.println("network: " + IAPUtil.isNetworkAvailable());
		String encoded = Mytoos.encode("斗龙王米拉");
		System.out.println("base64: " + encoded + " -> " + Mytoos.decode(encoded));

		ActivityServerStub server = new ActivityServerStub(URI.create(IAPUtil.getMetaValue(HttpThread.SERVER_KEY)).getPort());
		try {
			int seen = ShadowIAPJni.replies.size();
			new ZPActivity().getZPActivityStatus();
			String[] reply = ShadowIAPJni.awaitReply(seen);
			System.out.println("game got: " + (reply == null ? "nothing" : String.join(" | ", reply)));
		} finally {
			server.stop();
		}
	}
}
