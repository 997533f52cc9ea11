package com.solrara.nuochedashi;

/**
 * 联运渠道常量接口
 */
public interface ChannelConstants {
	
	// ---------------------- 对接渠道必改项 ---------------------- //
	// Talking Data统计功能开关
	public static final boolean ENABLE_TALKINGDATA = true;
	
	// 切视频开关
	public static final boolean SHOW_VIDEO = true;

	// 渠道名id
	public static final String CHANNEL_ID = "vivo"; 
	
	// App ID
	public static final String APP_ID = "YOUR_VIVO_APP_ID"; 
	
	// 广告媒体id
	public static final String APP_AD_ID = "YOUR_VIVO_AD_MEDIA_ID"; 
	
	// 视频广告key
	public static final String APP_AD_VIDEO_ID = "YOUR_VIDEO_AD_POSITION_ID";
	
	// Banner广告key
	public static final String APP_AD_BANNER_ID = "YOUR_BANNER_AD_POSITION_ID";
	
	// 插屏key
	public static final String APP_AD_INTERS_ID = "YOUR_INTERSTITIAL_AD_POSITION_ID";

	// 开屏key
	public static final String APP_AD_SPLASH_ID = "YOUR_SPLASH_AD_POSITION_ID";
	
	// 渠道管理界面上的AppKey（有则添加，无则为空）
	public static final String APP_SECRET = ""; 
	

}
