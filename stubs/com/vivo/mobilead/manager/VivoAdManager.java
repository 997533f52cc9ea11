// Stand-in for the vivo ad SDK's manager: it logs the media id.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {

	private static VivoAdManager instance;

	public static VivoAdManager getInstance() {
		if (instance == null) {
			instance = new VivoAdManager();
		}
		return instance;
	}

	public void init(Context context, String mediaId) {
		Log.d("VivoAdManager", "init " + mediaId);
	}
}
