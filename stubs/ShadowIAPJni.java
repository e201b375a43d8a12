// Stand-in for the game's C++ side, which is not part of this project and is not rebuilt: a
// Robolectric shadow of IAPJni that implements the native callback and keeps what the game was
// handed, for tests and the start example to read. robolectric.properties registers it.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(IAPJni.class)
public class ShadowIAPJni {
	/** Each reply the game got: {key, actType, reply}. */
	public static final List<String[]> replies = new CopyOnWriteArrayList<>();

	@Implementation
	protected static void onActivityReply(String key, String actType, String reply) {
		replies.add(new String[] {key, actType, reply});
	}

	/** Waits up to ten seconds for the next reply past the first {@code seen}; null when none came. */
	public static String[] awaitReply(int seen) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (replies.size() > seen) {
				return replies.get(seen);
			}
		}
		return null;
	}
}
