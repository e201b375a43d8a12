package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import java.net.URI;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZPActivityTest {
	private final ZPActivity game = new ZPActivity();
	private ActivityServerStub server;

	@Before
	public void start() throws Exception {
		Robolectric.buildActivity(AppActivity.class).setup();
		server = new ActivityServerStub(URI.create(IAPUtil.getMetaValue(HttpThread.SERVER_KEY)).getPort());
		ShadowIAPJni.replies.clear();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Runs one call; checks that server and game both saw its action and type; gives the fields the server got. */
	private Map<String, String> send(Runnable call, String action, String actType) throws Exception {
		int seen = ShadowIAPJni.replies.size();
		call.run();
		String[] toGame = ShadowIAPJni.awaitReply(seen);
		assertNotNull("no reply reached the game", toGame);
		assertEquals(action, toGame[0]);
		assertEquals(actType, toGame[1]);
		JSONObject reply = new JSONObject(toGame[2]);
		assertEquals(action, reply.getString("action"));
		assertEquals(actType, reply.getString("actType"));
		Map<String, String> got = server.requests.get(server.requests.size() - 1);
		assertEquals(action, got.get("action"));
		assertEquals(actType, got.get("actType"));
		assertEquals(IAPUtil.getDeviceInfo(IAPJni.getContext()), got.get("device"));
		assertEquals(got.get("device"), reply.getJSONObject("fields").getString("device"));
		return got;
	}

	@Test
	public void luckyWheel() throws Exception {
		send(game::getZPActivityStatus, "status", "ZhuanPan");
		send(game::getZPEnabled, "click", "ZhuanPan");
		assertEquals("3", send(() -> game.getAward(3), "getAward", "ZhuanPan").get("awardId"));
		Map<String, String> got = send(() -> game.exchange(4, "13800000000", "小龙", "北京 1号"), "exchange", "ZhuanPan");
		assertEquals("4", got.get("awardId"));
		assertEquals("13800000000", got.get("phoneNum"));
		assertEquals("小龙", got.get("userName"));
		assertEquals("北京 1号", got.get("address"));
	}

	@Test
	public void redeemCode() throws Exception {
		send(game::getDuiHuanStatus, "status", "DuiHuan");
		assertEquals("AB&C=12", send(() -> game.getCode("AB&C=12"), "getCode", "ZhuanPan").get("awardCode"));
	}

	@Test
	public void feedbackCarriesPhoneAndContent() throws Exception {
		Map<String, String> got = send(() -> game.Feedback("13900000000", "卡住了"), "feedback", "kefu");
		assertEquals("13900000000", got.get("phoneNum"));
		assertEquals("卡住了", got.get("content"));
	}

	@Test
	public void serverDownGivesTheGameAnEmptyReply() throws Exception {
		server.stop();
		game.getZPActivityStatus();
		String[] toGame = ShadowIAPJni.awaitReply(0);
		assertNotNull(toGame);
		assertArrayEquals(new String[] {"status", "ZhuanPan", ""}, toGame);
	}
}
