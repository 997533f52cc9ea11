/*
 * Starts analytics under the channel id, then initializes the channel's union SDK and ad SDK with
 * their configured ids.
 */
package com.solrara.nuochedashi;

import android.content.Context;

import com.solrara.CommonApp;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 渠道Application
 */
public class ChannelApp extends CommonApp {
	
	
	public static void init(Context activity) {	
		initTalkingData(activity, ChannelConstants.CHANNEL_ID);
		
		VivoUnionSDK.initSdk(activity, ChannelConstants.APP_ID, false);

		VivoAdManager.getInstance().init(activity, ChannelConstants.APP_AD_ID);
	}

}
