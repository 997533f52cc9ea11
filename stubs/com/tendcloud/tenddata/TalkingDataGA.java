// Stand-in for TalkingData's game statistics SDK: the init call is logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {

	public static void init(Context context, String appId, String channelId) {
		Log.d("TalkingDataGA", "init " + appId + " channel " + channelId);
	}
}
