// Stand-in for the vivo ad SDK's rewarded video: loadAd answers with a response. Nothing is on
// screen, so Back is never taken.
package com.vivo.ad.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VideoAD implements ActivityBridge {

	private final VideoAdListener listener;

	public VideoAD(Context context, String positionId, VideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoad(new VideoADResponse(listener));
			}
		});
	}

	@Override
	public void onResume() {
		Log.d("VideoAD", "onResume");
	}

	@Override
	public void onPause() {
		Log.d("VideoAD", "onPause");
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}
