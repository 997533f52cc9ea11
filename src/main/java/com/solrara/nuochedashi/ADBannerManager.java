package com.solrara.nuochedashi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrara.util.XLog;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * 广告Banner管理器
 */
public class ADBannerManager implements IAdListener{

	/**
	 * Created on the first getInstance call and kept for the process. Every caller shares this one
	 * banner state.
	 */
	private static ADBannerManager instance;

	private Context mCtx;

	/** ad */
	private VivoBannerAd mBannerAd;

	/** 广告banner */
	private RelativeLayout bannerContainer;

	/** 是否已经准备好banner显示 */
	private boolean bannerReady = false;

	/**
	 * 获取实例
	 * @return
	 */
	public static ADBannerManager getInstance() {
		if (instance == null) {
			instance = new ADBannerManager();
		}
		return instance;
	}

	/**
	 * 初始化ad
	 * @param context 上下文
	 */
	public void init(Context context, RelativeLayout layout) {
		// The context must be an Activity, because displayAD casts it.
		mCtx = context;

		// 广告容器
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// Each init adds a new full-size container to the layout. showBanner and hideBanner only
		// change this container's visibility, so init must run before either of them.
		bannerContainer = new RelativeLayout(context);
		layout.addView(bannerContainer, layoutParams);
	}
	
	/**
	 * 显示广告Banner
	 */
	private void displayAD() {
		// Each load destroys the previous ad and drops its view, then builds a new ad and adds its
		// view to the same container. Only onAdReady marks the banner as reusable.
		destroy();
		bannerContainer.removeAllViews();
		mBannerAd = new VivoBannerAd((Activity) mCtx, ChannelConstants.APP_AD_BANNER_ID, this);
		mBannerAd.setShowClose(true);
		mBannerAd.setRefresh(30);
		View bannerView = mBannerAd.getAdView();
		if (bannerView != null) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// 将广告的视图添加到广告容器中
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			// The banner is full width, keeps its own height and is pinned to the bottom of the
			// container.
			bannerContainer.addView(bannerView, layoutParams);	
		}
	}

	@Override
	public void onAdShow() {
		XLog.d("onAdShow");
	}

	@Override
	public void onAdFailed(VivoAdError errMsg) {
		XLog.d("onAdFailed:errMsg=" + (errMsg == null ? "" : errMsg));
		// The flag is cleared on failure and on close, so the next showBanner requests a new ad.
		bannerReady = false;
	}

	@Override
	public void onAdReady() {
		XLog.d("onAdReady");
		bannerReady = true;
	}

	@Override
	public void onAdClick() {
		XLog.d("onAdClick");
	}

	@Override
	public void onAdClosed() {
		XLog.d("onAdClose");
		bannerReady = false;
	}
	
	
	/**
	 * 显示banner
	 */
	public void showBanner() {
		bannerContainer.setVisibility(View.VISIBLE);
		// A banner is reused only after the SDK has reported it ready. Until then, every call
		// replaces it with a new one.
		if (bannerReady) {
			XLog.d("显示已存在banner");
		}else {
			// load
			XLog.d("加载新banner");
			instance.displayAD();
		}
	}
	
	/**
	 * 隐藏banner
	 */
	public void hideBanner() {
		bannerContainer.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 销毁广告
	 */
	public void destroy() {
		// This stays null until showBanner has loaded at least once.
		if (mBannerAd != null) {
			mBannerAd.destroy();
		}
	}
}
