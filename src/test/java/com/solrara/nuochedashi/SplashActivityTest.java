/*
 * Robolectric tests of SplashActivity, the launcher entry: with both permissions granted it opens
 * the game once the main looper has run; without them it asks for both with code 1024 and, on the
 * answer, either opens the game or sends the user to the app's settings page and closes.
 * assertOpensGame checks that the game is reached by an implicit intent, action AppActivity with
 * category app, that resolves to AppActivity, and that the splash is finishing.
 */
package com.solrara.nuochedashi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private final Application app = RuntimeEnvironment.getApplication();

	private void assertOpensGame(SplashActivity splash) {
		// Work posted to the main looper, such as the splash ad stub's replies, runs here, before
		// the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals("AppActivity", next.getAction());
		assertTrue(next.hasCategory("app"));
		// Resolving the class-less intent checks the manifest's intent filter as well as the code.
		assertEquals(AppActivity.class.getName(), app.getPackageManager()
				.resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void launchWithPermissionsShowsTheAdThenOpensTheGame() {
		shadowOf(app).grantPermissions(PERMISSIONS);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		assertOpensGame(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
	}

	@Test
	public void launchWithoutPermissionsAsksThenOpensTheGameWhenGranted() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		// The result below must be sent back with this same code.
		assertEquals(1024, request.requestCode);
		assertArrayEquals(PERMISSIONS, request.requestedPermissions);

		splash.onRequestPermissionsResult(1024, PERMISSIONS,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertOpensGame(splash);
	}

	@Test
	public void deniedPermissionOpensTheSettingsPageAndCloses() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// One denied permission out of two is enough to leave for the settings page.
		splash.onRequestPermissionsResult(1024, PERMISSIONS,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

		assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
		Intent settings = shadowOf(splash).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// The test expects the application id, which differs from the Java package.
		assertEquals("package:com.solrara.nuochedashi.vivo", settings.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backAndHomeAreConsumed() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// onKeyDown reports both keys consumed.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
	}
}
