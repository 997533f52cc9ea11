// Stand-in for the vivo ad SDK's splash ad: presented, then dismissed.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.splash.SplashADListener;

public class VivoSplashAd {

	public VivoSplashAd(Activity activity, String positionId, final SplashADListener listener, SplashAdParams params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onADPresent();
				listener.onADDismissed();
			}
		});
	}
}
