/*
 * Robolectric tests of the game activity on the vivo SDK stubs: each test starts AppActivity with
 * both permissions granted, plays the JS side by calling Communication's static methods, and
 * checks logs, the banner container, toasts, dialogs and started activities. The stubs answer by
 * posting to the main looper, so a check before idle() sees the state before the SDK replies and
 * one after sees the reply. Video taps less than a second apart are dropped, so tests that play a
 * video sleep first.
 */
package com.solrara.nuochedashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solrara.Communication;
import com.vivo.ad.video.ActivityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private ActivityController<AppActivity> controller;
	private AppActivity game;

	@Before
	public void startGame() {
		// The managers are singletons of the process: start each test as a new process would.
		ADVideoManager.getInstance().setActivityBridge(null);
		ADBannerManager.getInstance().onAdClosed();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		// setup() takes the activity through create and resume, so onCreate's SDK init and first
		// video load happen here; idle() then lets the stubs answer.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		game = controller.get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * The bridge stub logs each script, and the GL thread stub runs tasks at once, so this list is
	 * every callJsMethod of the test so far.
	 */
	private static List<String> jsCalls() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}

	private RelativeLayout bannerContainer() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// The layout AppActivity added is the content view's last child, and the banner container
		// is that layout's first child.
		RelativeLayout layout = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
		return (RelativeLayout) layout.getChildAt(0);
	}

	/** The last accepted tap on a video must be more than a second ago. */
	private static void waitForTapWindow() throws InterruptedException {
		Thread.sleep(1100);
	}

	private static void playVideo() throws InterruptedException {
		waitForTapWindow();
		Communication.videoControl("2");
		idle();
	}

	@Test
	public void gameStartInitialisesTheSdksAndTheAds() {
		assertEquals(1, logs("TalkingDataGA").size());
		assertTrue(logs("TalkingDataGA").get(0).endsWith("channel vivo"));
		assertEquals("initSdk " + ChannelConstants.APP_ID, logs("VivoUnionSDK").get(0));
		assertEquals("init " + ChannelConstants.APP_AD_ID, logs("VivoAdManager").get(0));
		ViewGroup.LayoutParams params = bannerContainer().getLayoutParams();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
		assertTrue(ADVideoManager.getInstance().isVideoReady());
	}

	@Test
	public void loginCallsTheJsBackWithTheChannel() {
		// Activity.runOnUiThread runs the task at once when called on the UI thread, where the
		// test runs, so Communication's commands act before the next line.
		Communication.platformLogin();
		assertEquals("Communication.callJsMethod(1, \"vivo\")", jsCalls().get(0));
	}

	@Test
	public void bannerShowsAtTheBottomAndHides() {
		Communication.bannerControl("show");
		RelativeLayout container = bannerContainer();
		assertEquals(1, container.getChildCount());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		Communication.bannerControl("hide");
		// hide makes the whole container invisible, the key other leaves it as it is, and reflush
		// shows it again.
		assertEquals(View.INVISIBLE, container.getVisibility());
		Communication.bannerControl("other");
		assertEquals(View.INVISIBLE, container.getVisibility());
		Communication.bannerControl("reflush");
		assertEquals(View.VISIBLE, container.getVisibility());
	}

	@Test
	public void bannerIsReusedOnlyWhileTheSdkSaysReady() {
		RelativeLayout container = bannerContainer();
		Communication.bannerControl("show");
		View loading = container.getChildAt(0);
		// The first banner hasn't reported ready yet, since nothing has idled, so this show
		// replaces it.
		Communication.bannerControl("show");
		assertReplaced(container, loading);
		idle();
		View ready = container.getChildAt(0);
		Communication.bannerControl("show");
		assertSame(ready, container.getChildAt(0));

		// Closing ends the ready state, so the next show builds a new banner; a failure does the
		// same.
		ADBannerManager.getInstance().onAdClosed();
		Communication.bannerControl("show");
		assertReplaced(container, ready);
		idle();
		View failed = container.getChildAt(0);
		ADBannerManager.getInstance().onAdFailed(null);
		Communication.bannerControl("show");
		assertReplaced(container, failed);
	}

	/** The old banner is destroyed and only the new one is left in the container. */
	private static void assertReplaced(RelativeLayout container, View old) {
		assertEquals(1, container.getChildCount());
		assertNotSame(old, container.getChildAt(0));
		// The banner stub's destroy only sets GONE, so GONE marks a destroyed banner.
		assertEquals(View.GONE, old.getVisibility());
	}

	@Test
	public void interstitialIsShownWhenReady() {
		Communication.showInterstitial();
		idle();
		List<String> log = logs("XLog");
		assertTrue(log.indexOf("onAdReady") >= 0);
		// The stub reports shown only when showAd is called, so onAdShow after onAdReady means
		// showing waited for the ready reply.
		assertTrue(log.indexOf("onAdShow") > log.indexOf("onAdReady"));
	}

	@Test
	public void watchedVideoRewardsTheJsAndTheNextTapRequestsAnother() throws InterruptedException {
		Communication.videoControl("1");
		idle();
		assertTrue(jsCalls().isEmpty());

		playVideo();
		// The reward is code 2 with empty data, sent once the stub video has played to its end and
		// closed.
		assertEquals("Communication.callJsMethod(2, \"\")", jsCalls().get(0));
		assertFalse(ADVideoManager.getInstance().isVideoReady());
		// The played video is used up: this tap finds none, sends no reward and asks for another,
		// which the idle() inside playVideo loads.
		playVideo();
		assertEquals(1, jsCalls().size());
		assertTrue(ADVideoManager.getInstance().isVideoReady());
	}

	@Test
	public void aTapWithinASecondOfTheLastIsIgnored() throws InterruptedException {
		waitForTapWindow();
		Communication.videoControl("2");
		// This tap falls inside the one-second window of the first, so only one reward goes out.
		Communication.videoControl("2");
		idle();
		assertEquals(1, jsCalls().size());
	}

	@Test
	public void videoClosedEarlyOrFailedIsDroppedAndRequestedAgain() {
		// A close before the end, here at 50 percent, drops the video; a new one is ready after
		// idle(), and a play error below does the same.
		ADVideoManager.getInstance().onVideoClose(50);
		assertFalse(ADVideoManager.getInstance().isVideoReady());
		idle();
		assertTrue(ADVideoManager.getInstance().isVideoReady());

		ADVideoManager.getInstance().onVideoError("error");
		assertFalse(ADVideoManager.getInstance().isVideoReady());
		idle();
		assertTrue(ADVideoManager.getInstance().isVideoReady());
	}

	@Test
	public void isVideoReadyAsksForAVideoWhenThereIsNone() {
		assertTrue(Communication.isVideoReady());
		// With no video held, isVideoReady answers false and requests one.
		ADVideoManager.getInstance().onVideoCloseAfterComplete();
		assertFalse(Communication.isVideoReady());
		idle();
		assertTrue(Communication.isVideoReady());
	}

	@Test
	public void withoutPermissionsAdsAreSkippedAndVideoSendsToTheSettingsPage() {
		// Permissions are taken away after startup, so these checks are made at each call, not
		// only in onCreate.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
		Communication.bannerControl("show");
		Communication.showInterstitial();
		idle();
		assertEquals(0, bannerContainer().getChildCount());
		assertFalse(logs("XLog").contains("onAdReady"));

		Communication.videoControl("2");
		assertSentToTheSettingsPage();
		// isVideoReady also sends to the settings page; the helper takes each started intent off
		// the queue, so this second check needs a new one.
		assertFalse(Communication.isVideoReady());
		assertSentToTheSettingsPage();
	}

	private void assertSentToTheSettingsPage() {
		assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
		Intent settings = shadowOf(game).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + game.getPackageName(), settings.getDataString());
		assertTrue(game.isFinishing());
	}

	@Test
	public void backOpensTheExitDialog() {
		Communication.bannerControl("show");
		View banner = bannerContainer().getChildAt(0);
		// Back reaches the union SDK stub's exit dialog; cancelling leaves the game running.
		game.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.isFinishing());

		game.onBackPressed();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(game.isFinishing());
	}

	@Test
	public void videoSdkTakesBackFirstWhenItWantsIt() {
		// A bridge whose onBackPressed returns true takes Back ahead of the exit dialog, so no
		// dialog is shown.
		ADVideoManager.getInstance().setActivityBridge(new ActivityBridge() {
			public void onResume() {
			}

			public void onPause() {
			}

			public boolean onBackPressed() {
				return true;
			}
		});
		game.onBackPressed();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void lifecycleReachesTheVideoSdkOnceAVideoHasPlayed() throws InterruptedException {
		// Before any video has played, pause and resume don't reach the VideoAD stub.
		controller.pause().resume();
		assertTrue(logs("VideoAD").isEmpty());

		playVideo();
		controller.pause().resume();
		assertEquals("onPause", logs("VideoAD").get(0));
		assertEquals("onResume", logs("VideoAD").get(1));
	}

	@Test
	public void adNoticesAreToasted() {
		ADVideoManager.getInstance().onFrequency();
		assertEquals("广告请求过于频繁", ShadowToast.getTextOfLatestToast());
		ADVideoManager.getInstance().onNetError("error");
		assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
	}
}
