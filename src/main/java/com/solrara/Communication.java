/*
 * Keeps the CommonAction registered last and forwards the game's calls to it: the commands are
 * handed to the UI thread of CommonAction.mContext, while isVideoReady answers at once on the
 * caller's thread. callJsMethod goes the other way, building a script and running it on the
 * engine's GL thread, which needs mContext to be a Cocos2dxActivity. register must run before any
 * forwarding.
 */
package com.solrara;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * JS与Java的通信：JS经引擎的反射调用这里的静态方法，交给注册的渠道方法在UI线程执行。
 */
public class Communication {

	private static CommonAction action;

	public static void register(CommonAction commonAction) {
		action = commonAction;
	}

	/**
	 * 在引擎的GL线程回调JS：Communication.callJsMethod(code, "data")
	 */
	public static void callJsMethod(int code, String data) {
		// For code 1 and data vivo this gives Communication.callJsMethod(1, "vivo").
		final String js = "Communication.callJsMethod(" + code + ", \"" + data + "\")";
		((Cocos2dxActivity) CommonAction.mContext).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(js);
			}
		});
	}

	public static void platformLogin() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				action.platformLogin();
			}
		});
	}

	public static void bannerControl(final String bannerKey) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				action.bannerControl(bannerKey);
			}
		});
	}

	public static void videoControl(final String videoKey) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				action.videoControl(videoKey);
			}
		});
	}

	public static void showInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				action.showInterstitial();
			}
		});
	}

	public static boolean isVideoReady() {
		return action.isVideoReady();
	}

	private static void runOnUiThread(Runnable task) {
		CommonAction.mContext.runOnUiThread(task);
	}
}
