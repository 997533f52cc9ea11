// Stand-in for the vivo ad SDK's interstitial: load answers ready, showAd answers shown.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;

/**
 * showAd puts nothing on screen here, unlike the vivo SDK's interstitial.
 */
public class VivoInterstialAd {

	private final IAdListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public VivoInterstialAd(Activity activity, String positionId, IAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdReady();
			}
		});
	}

	public void showAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdShow();
			}
		});
	}
}
