package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. The engine's own activity is not part of this project; this one hands
 * its context to IAPJni at start.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IAPJni.setContext(this);
	}
}
