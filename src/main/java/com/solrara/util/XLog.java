/*
 * Debug logging, all under the one tag XLog.
 */
package com.solrara.util;

import android.util.Log;

/**
 * 日志工具
 */
public class XLog {

	private final static String TAG = "XLog";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
