/*
 * Keeps one rewarded video ad loaded and plays it on request. init creates the ad and starts a
 * load, and onAdLoad stores the response; a non-null response is what marks a video as ready.
 * Playback first sets the ad as the activity bridge. Every close or error clears the response. A
 * close after completion sends the reward to JS, while an interrupted close or an error requests a
 * new load at once.
 */
package com.solrara.nuochedashi;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solrara.Communication;
import com.solrara.util.XLog;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAD;
import com.vivo.ad.video.VideoADResponse;
import com.vivo.ad.video.VideoAdListener;

import java.util.Calendar;

/**
 * 广告视频管理器
 */
public class ADVideoManager implements VideoAdListener {

	private static ADVideoManager instance;

	/** 最后点击时间 */
	private static long lastTapTime = Calendar.getInstance().getTimeInMillis();

	private final static String TAG = "jswrapper";
	private Context mContext;
	/**
	 * Playback passes this object to setActivityBridge, so VideoAD is itself an ActivityBridge.
	 */
	private static VideoAD mVideoAD;
	private VideoADResponse mVideoADResponse;

	/**
	 * Stays null until the first playback; ChannelAction forwards resume, pause and back-press
	 * events to it once it is set.
	 */
	public ActivityBridge mActivityBridge;

	/** 是否有视频点击 */
	private static boolean isTap;

	public static ADVideoManager getInstance() {
		if (instance == null) {
			instance = new ADVideoManager();
		}
		return instance;
	}

	/**
	 * 初始化ad
	 * @param context 上下文
	 */
	public void init(Context context) {
		mContext = context;
		mVideoAD = new VideoAD(context, ChannelConstants.APP_AD_VIDEO_ID, this);
		mVideoAD.loadAd(); // 广告请求
	}

	public void setActivityBridge(ActivityBridge activityBridge) {
		mActivityBridge = activityBridge;
	}

	/**
	 * 播放本地视频广告
	 * @param v
	 */
	public void playVideoAD(View v) {
		if (mVideoADResponse != null) {
			setActivityBridge(mVideoAD);
			mVideoADResponse.playVideoAD((Activity) mContext);
		} else {
			XLog.d("本地没有广告");
			mVideoAD.loadAd(); // 广告请求
		}
	}

	/**
	 * 加载视频
	 */
	public void loadVideo() {
		// No request is made while a response is held, so repeated calls never replace a video
		// that has already loaded.
		if (mVideoADResponse == null) {
			mVideoAD.loadAd(); // 广告请求
		}
	}

	/**
	 * 显示视频
	 */
	public void showVideo() {
		long curTime = Calendar.getInstance().getTimeInMillis();
		// Example: with the last accepted tap at 10000 ms, a tap at 10800 gives 800 and is
		// ignored, while a tap at 11001 gives 1001 and plays. Ignored taps do not move lastTapTime.
		long interval = curTime - lastTapTime;
		// 1秒内的重复点击忽略
		if (interval > 1000) {
			lastTapTime = curTime;
			if (mVideoADResponse != null) {
				setActivityBridge(mVideoAD);
				mVideoADResponse.playVideoAD((Activity) mContext);
				isTap = false;
			}else {
				isTap = true;
				// 点击的时候没有视频加载出来，重新请求一次
				loadVideo();
			}
		}
	}

	/**
	 * 视频是否加载出来
	 * @return
	 */
	public boolean isVideoReady() {
		if (mVideoADResponse != null) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public void onAdLoad(VideoADResponse videoADResponse) {
		XLog.d("广告请求成功");
		// 视频广告已就绪，可进行播放
		mVideoADResponse = videoADResponse;
	}

	@Override
	public void onAdFailed(String vivoAdError) {
		XLog.d("广告请求失败");
	}

	@Override
	public void onVideoStart() {
		XLog.d("视频开始");
	}

	@Override
	public void onVideoCompletion() {
		XLog.d("视频播放完成");
	}

	@Override
	public void onVideoClose(int playPercent) {
		XLog.d("视频播放被用户中断");
		// Clearing the response makes isVideoReady return false, and the reload prepares the next
		// video; no reward is sent on this path.
		mVideoADResponse = null;
		loadVideo();
	}

	@Override
	public void onVideoCloseAfterComplete() {
		XLog.d("视频播放完成后点击关闭，奖励发放成功");
		// Unlike the interrupt and error paths, no reload happens here; the next loadVideo,
		// showVideo or failed readiness check in ChannelAction requests one.
		mVideoADResponse = null;
		// 回调JS：视频奖励
		Communication.callJsMethod(2, "");
	}

	@Override
	public void onVideoError(String vivoAdError) {
		XLog.d("视频播放错误" + vivoAdError);
		mVideoADResponse = null;
		loadVideo();
	}

	@Override
	public void onFrequency() {
		XLog.d("广告请求过于频繁");

		ChannelAction.getInstance().showToast("广告请求过于频繁");
	}

	@Override
	public void onNetError(String vivoAdError) {
		XLog.d("网络错误" + vivoAdError);

		ChannelAction.getInstance().showToast("网络错误");
	}

}
