package com.solrara;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

/**
 * 渠道Application基类
 */
public class CommonApp {

	// Talking Data的AppID
	private static final String TALKINGDATA_APP_ID = "YOUR_TALKINGDATA_APP_ID";

	/**
	 * 初始化Talking Data统计
	 * @param context 上下文
	 * @param channelId 渠道名id
	 */
	protected static void initTalkingData(Context context, String channelId) {
		TalkingDataGA.init(context, TALKINGDATA_APP_ID, channelId);
	}
}
