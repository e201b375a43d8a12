package org.cocos2dx.cpp;

import android.content.Context;

/**
 * The bridge between the game's C++ side and the Java side. AppActivity hands in its context at
 * start; every device and app lookup reads it back through getContext().
 */
public class IAPJni {
	// 计费应用ID (placeholder: the real id is not known)
	public static final String MM_APPID = "30000000000000";

	private static Context mContext = null;

	public static void setContext(Context context) {
		mContext = context;
	}

	public static Context getContext() {
		return mContext;
	}

	// 活动服务器的回复交给游戏 (C++): action key, activity type and the reply, "" when the request failed
	public static native void onActivityReply(String key, String actType, String reply);
}
