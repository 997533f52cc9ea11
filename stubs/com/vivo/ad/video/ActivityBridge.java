// Stand-in for the vivo ad SDK's bridge that takes the game activity's lifecycle and Back key.
package com.vivo.ad.video;

public interface ActivityBridge {

	void onResume();

	void onPause();

	boolean onBackPressed();
}
