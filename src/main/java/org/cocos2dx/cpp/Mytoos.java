/*
 * Wraps Android Base64 for strings. Encode uses the default charset and strips newlines, and
 * decode returns invalid input unchanged.
 */
package org.cocos2dx.cpp;

import android.util.Base64;

public class Mytoos {
	public static String encode(String str){
		return Base64.encodeToString(str.getBytes(), Base64.DEFAULT).replaceAll("\n", "");
		
	}
	
	public static String decode(String str){

		String result = "";
		try {
			byte[] buff = Base64.decode(str.getBytes(), Base64.DEFAULT);
			result = new String(buff);
		} catch (Exception e) {
			result = str;
		}
		
		return result;
		
	}
}
