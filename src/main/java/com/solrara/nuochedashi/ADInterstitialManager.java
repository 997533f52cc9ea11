/*
 * Wraps one interstitial ad object, which init must create before showInterstitial is called.
 * Showing takes two steps: showInterstitial only requests a load, and the ad is displayed when the
 * SDK calls back onAdReady. The other callbacks only log.
 */
package com.solrara.nuochedashi;

import android.app.Activity;
import android.content.Context;

import com.solrara.util.XLog;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * 广告插屏管理器
 */
public class ADInterstitialManager implements IAdListener {

	private static ADInterstitialManager instance;

	/** ad */
	private VivoInterstialAd mInterstitialAd;
	
	/** 是否已请求过插屏 */
	private static boolean haveInit = false;

	/**
	 * 获取单例
	 * @return
	 */
	public static ADInterstitialManager getInstance() {
		// Creates the single shared instance on first access, with no synchronization.
		if (instance == null) {
			instance = new ADInterstitialManager();
		}
		return instance;
	}
	
	/**
	 * 初始化ad
	 * @param context 上下文
	 */
	public void init(Context context) {
		// 创建插屏
		mInterstitialAd = new VivoInterstialAd((Activity) context, ChannelConstants.APP_AD_INTERS_ID, this);
	}

	public void showInterstitial() {
		mInterstitialAd.load();
		haveInit = true;
	}
	
	
	@Override
	public void onAdShow() {
		XLog.d("onAdShow");
	}

	@Override
	public void onAdFailed(VivoAdError errMsg) {
		XLog.d("onAdFailed:errMsg=" + (errMsg == null ? "" : errMsg));
	}

	@Override
	public void onAdReady() {
		XLog.d("onAdReady");
		
		// The ad is displayed as soon as it has loaded, so every successful load requested by
		// showInterstitial ends in a display.
		mInterstitialAd.showAd();
	}

	@Override
	public void onAdClick() {
		XLog.d("onAdClick");
	}

	@Override
	public void onAdClosed() {
		XLog.d("onAdClosed");
	}
	

	public void destroy() {
	}
	
}
