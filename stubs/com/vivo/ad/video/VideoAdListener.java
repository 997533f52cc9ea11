// Stand-in for the vivo ad SDK's rewarded video listener.
package com.vivo.ad.video;

public interface VideoAdListener {

	void onAdLoad(VideoADResponse response);

	void onAdFailed(String error);

	void onVideoStart();

	void onVideoCompletion();

	void onVideoClose(int playPercent);

	void onVideoCloseAfterComplete();

	void onVideoError(String error);

	void onFrequency();

	void onNetError(String error);
}
