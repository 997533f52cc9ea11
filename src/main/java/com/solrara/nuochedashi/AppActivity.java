/*
 * Game activity: after the engine's onCreate it runs ChannelApp.init, lays a full-screen
 * RelativeLayout over the content and passes it to the ChannelAction singleton, which also
 * receives resume, pause and Back. Back skips super, so leaving the game is up to ChannelAction.
 */
package com.solrara.nuochedashi;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏Activity：引擎之上加一层全屏布局，交给渠道方法
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelApp.init(this);

		RelativeLayout layout = new RelativeLayout(this);
		addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ChannelAction.getInstance().initWithActivity(this, layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChannelAction.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ChannelAction.getInstance().onPause();
	}

	@Override
	public void onBackPressed() {
		ChannelAction.getInstance().onBackPressed();
	}
}
