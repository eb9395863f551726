/*
 * Forwards debug and error messages unchanged to android.util.Log under the caller's tag.
 */
package com.cytadex.util;

import android.util.Log;

/**
 * Android Log
 */

public class LogUtils {

	public static void debug(String tag, String str) {
			Log.d(tag, str);
	}

	public static void error(String tag, String str) {
			Log.e(tag, str);
	}

}
