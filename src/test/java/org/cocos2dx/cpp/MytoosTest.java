package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MytoosTest {
	@Test
	public void base64RoundTripOnOneLine() {
		String text = "斗龙王米拉 and a line long enough for Base64.DEFAULT to wrap it more than once over";
		String encoded = Mytoos.encode(text);
		assertFalse(encoded.contains("\n"));
		assertEquals(text, Mytoos.decode(encoded));
	}

	@Test
	public void textThatIsNotBase64ComesBackUnchanged() {
		assertEquals("%not*base64%", Mytoos.decode("%not*base64%"));
	}
}
