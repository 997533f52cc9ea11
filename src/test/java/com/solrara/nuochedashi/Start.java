/*
 * Runs the whole app as one printed session that asserts nothing: it grants both permissions,
 * opens the launcher activity, opens what that started, makes the game's JS calls in order, then
 * presses Back and confirms exit. ShadowLog.stream sends every Log call to standard output, so
 * stub logs and JS scripts appear between the lines starting with >.
 */
package com.solrara.nuochedashi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.solrara.Communication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a user would, on Robolectric: `mvn -q test -Dtest=Start`. The engine's part,
 * the game's JS calls, is played by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	private static Activity open(Intent intent) throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// Resolving through the manifest opens the class the intent names or matches, as Android
		// would, so the splash's implicit intent reaches AppActivity.
		String name = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
		System.out.println("> open " + name);
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
		// Lets the SDK stubs' posted replies run before the next step.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The splash has started the game during open's idle; without that intent this step would
		// fail.
		Activity game = open(shadowOf(splash).getNextStartedActivity());

		System.out.println("> JS: Communication.platformLogin()");
		Communication.platformLogin();
		System.out.println("> JS: Communication.bannerControl(\"show\")");
		Communication.bannerControl("show");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("> JS: Communication.showInterstitial()");
		Communication.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("> JS: Communication.isVideoReady() = " + Communication.isVideoReady());
		// Waits out the one-second window between video taps.
		Thread.sleep(1100);
		System.out.println("> JS: Communication.videoControl(\"2\")");
		Communication.videoControl("2");
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("> Back");
		game.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("> exit dialog shown: " + dialog.isShowing() + "; confirm");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("> game finishing: " + game.isFinishing());
	}
}
