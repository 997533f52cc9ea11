/*
 * Adapts the shared game actions to this channel by passing them to the banner, interstitial and
 * video managers and to the channel SDK. initWithActivity must run first, because it initializes
 * all three managers with the activity and layout. Ad commands are acted on only when both
 * phone-state and storage permissions are granted. A video request without them opens the app's
 * settings page and finishes the context. Resume, pause and back-press events go to the video ad's
 * activity bridge once one has been set.
 */
package com.solrara.nuochedashi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.RelativeLayout;

import com.solrara.CommonAction;
import com.solrara.Communication;
import com.solrara.util.XLog;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Vivo联运渠道方法
 */
public class ChannelAction extends CommonAction {

	/** 单例 */
	private static ChannelAction instance = null;
	private Activity app;
	private RelativeLayout layout;

	/**
	 * 获取ChannelAction单例
	 * 
	 * @return
	 */
	public static ChannelAction getInstance() {
		if (instance == null) {
			instance = new ChannelAction();
		}
		return instance;
	}

	/**
	 * 原生初始化
	 * 
	 * @param ctx 上下文
	 */
	@Override
	public void initWithActivity(Activity ctx, RelativeLayout layout) {
		super.initWithActivity(ctx, layout);
		
		XLog.d("initWithActivity------------");
		
		this.app = ctx;
		this.layout = layout;
		
		// The banner manager adds its own full-size container to this layout, so banners are drawn
		// inside it.
		ADBannerManager.getInstance().init(ctx, layout);
		ADInterstitialManager.getInstance().init(ctx);
		ADVideoManager.getInstance().init(ctx);
	}

	/**
	 * 平台登录接口，随后回调JS登录。<br>
	 * 必须和 {@link #callJSLogin()} 配合使用。
	 */
	@Override
	public void platformLogin() {		
		super.platformLogin();
		
		this.callJSLogin();
	}

	

	/**
	 * 回调JS登录。
	 */
	@Override
	public void callJSLogin() {		
		super.callJSLogin();
		
		// 把渠道名传给JS
		Communication.callJsMethod(1, ChannelConstants.CHANNEL_ID);
	}

	/**
	 * 退出游戏，调用渠道SDK退出。
	 * @param app
	 */
	@Override
	public void onQuit(final Activity app) {
		XLog.d("点击退出");
		// 使用渠道SDK的退出界面
		VivoUnionSDK.exit(app, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				// 游戏退出逻辑
				ADBannerManager.getInstance().destroy();
				// This runs only when the player confirms in the SDK's exit dialog; cancelling
				// leaves the game running.
				app.finish();
			}

			@Override
			public void onExitCancel() {
				// 继续游戏逻辑
			}

		});
	}

	
	/**
	 * 功能：判断必须的权限是否打开 <br>
	 * @return true是，false否
	 */
	private static boolean hasNecessaryPMSGranted() {
		// 判断是否开启了权限
		return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	
	/**
	 * banner控制
	 * @param bannerKey 控制键名
	 */
	@Override
	public void bannerControl(String bannerKey) {	
		super.bannerControl(bannerKey);
		
		// Without both permissions, banner commands are ignored silently, unlike the video paths
		// below.
		if (hasNecessaryPMSGranted()) {
			switch (bannerKey) {
				case "show":
				// reflush takes the same path as show: it keeps a banner that is already ready and
				// loads a new one otherwise.
				case "reflush":
					ADBannerManager.getInstance().showBanner();
					break;
				case "hide":
					ADBannerManager.getInstance().hideBanner();
					break;
			}
		}
	}
	
	@Override
	public void videoControl(String videoKey) {	
		super.videoControl(videoKey);

		if (hasNecessaryPMSGranted()) {
			switch (videoKey) {
				// Key 1 is accepted and does nothing, and any key other than 1 or 2 matches no
				// case, so it also does nothing.
				case "1":
					// 不做处理
					break;
				case "2":
					ADVideoManager.getInstance().showVideo();
					break;
			}
		}else {
			// 缺少权限
			instance.showToast("缺少观看视频必须的\"存储空间\"权限！请点击\"应用权限\"，打开所需要的权限。");
			
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + mContext.getPackageName()));
			mContext.startActivity(intent);
			mContext.finish();
		}
	}


	
	@Override
	public boolean isVideoReady() {
		// 没有视频权限直接认为没有准备好视频
		if (hasNecessaryPMSGranted()) {
			// 是否有广告展示
			boolean isOK = ADVideoManager.getInstance().isVideoReady();
	
			// 没有的情况下重新加载
			if (!isOK) {
				// A missing video starts a load here, so polling for readiness also keeps a
				// request going; this call still returns false.
				ADVideoManager.getInstance().loadVideo();
			}
			return isOK;
		}else {
			// 缺少权限
			instance.showToast("缺少观看视频必须的\"存储空间\"权限！请点击\"应用权限\"，打开所需要的权限。");
			
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + mContext.getPackageName()));
			mContext.startActivity(intent);
			mContext.finish();
			return false;
		}
	}
	
	
	@Override
	public void showInterstitial() {
		super.showInterstitial(); 
			
		if (hasNecessaryPMSGranted()) {
			ADInterstitialManager.getInstance().showInterstitial();
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();

		// The bridge is null until the first video plays, so these forwards are skipped before
		// then.
		if (ADVideoManager.getInstance().mActivityBridge != null) {
			ADVideoManager.getInstance().mActivityBridge.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (ADVideoManager.getInstance().mActivityBridge != null) {
			ADVideoManager.getInstance().mActivityBridge.onPause();
		}
	}

	@Override
	public void onBackPressed() {

		// When the bridge reports that it consumed the back press, the default handling is
		// skipped.
		if (ADVideoManager.getInstance().mActivityBridge != null 
				&& ADVideoManager.getInstance().mActivityBridge.onBackPressed()) {
			
		}else {
			super.onBackPressed();
		}
	}

}
