// Stand-in for the vivo ad SDK's loaded video: it plays to its end and is closed.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class VideoADResponse {

	private final VideoAdListener listener;

	VideoADResponse(VideoAdListener listener) {
		this.listener = listener;
	}

	public void playVideoAD(Activity activity) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onVideoStart();
				listener.onVideoCompletion();
				listener.onVideoCloseAfterComplete();
			}
		});
	}
}
