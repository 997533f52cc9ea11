// Stand-in for the vivo ad SDK's banner: a plain solid bar with a word on it, then ready and shown.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {

	private final TextView view;

	public VivoBannerAd(Activity activity, String positionId, final IAdListener listener) {
		view = new TextView(activity);
		view.setText("广告");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(30, 90, 200));
		view.setGravity(Gravity.CENTER);
		view.setMinHeight(120);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdReady();
				listener.onAdShow();
			}
		});
	}

	public void setShowClose(boolean showClose) {
	}

	public void setRefresh(int seconds) {
	}

	public View getAdView() {
		return view;
	}

	public void destroy() {
		view.setVisibility(View.GONE);
	}
}
