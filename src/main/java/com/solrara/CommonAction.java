/*
 * Default channel behaviour that Communication forwards the game's calls to: the login, ad and
 * lifecycle hooks only log through XLog, isVideoReady reports false, and Back finishes the
 * activity. initWithActivity must run before anything else, since it sets the static mContext that
 * Back, toasts and Communication all use.
 */
package com.solrara;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrara.util.XLog;

/**
 * 渠道方法基类，默认实现
 */
public class CommonAction {

	/** 游戏Activity */
	protected static Activity mContext;

	/**
	 * 原生初始化，并注册到Communication
	 */
	public void initWithActivity(Activity ctx, RelativeLayout layout) {
		// Shared by every instance and by Communication; a later call replaces it.
		mContext = ctx;
		Communication.register(this);
	}

	public void platformLogin() {
		XLog.d("platformLogin");
	}

	public void callJSLogin() {
		XLog.d("callJSLogin");
	}

	public void bannerControl(String bannerKey) {
		XLog.d("bannerControl:" + bannerKey);
	}

	public void videoControl(String videoKey) {
		XLog.d("videoControl:" + videoKey);
	}

	public boolean isVideoReady() {
		return false;
	}

	public void showInterstitial() {
		XLog.d("showInterstitial");
	}

	public void onResume() {
		XLog.d("onResume");
	}

	public void onPause() {
		XLog.d("onPause");
	}

	/**
	 * 默认返回键：退出游戏
	 */
	public void onBackPressed() {
		onQuit(mContext);
	}

	public void onQuit(Activity app) {
		app.finish();
	}

	/**
	 * 在UI线程显示Toast
	 */
	public void showToast(final String msg) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
