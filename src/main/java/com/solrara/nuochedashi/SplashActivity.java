/*
 * Shows a launch-screen ad before starting the game activity. On Android 6.0 and later it requests
 * any missing phone-state or storage permission, and fetches the ad only when all are granted;
 * otherwise it opens the app settings and closes. The ad is fetched with a 3-second timeout. The
 * game starts when the ad is dismissed, fails to load, or throws during setup. canJump ties
 * dismissal to pause and resume so the game does not start while the screen is in the background.
 */
package com.solrara.nuochedashi;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.solrara.util.XLog;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADListener {

    private static final String TAG = "SplashActivity";

    /**
     * Set true by onResume and cleared by onPause; it decides whether a dismissal starts the game
     * now or waits for the next resume.
     */
    public boolean canJump = false;


    private String VIVO_SPLASH_ID = ChannelConstants.APP_AD_SPLASH_ID;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is the only code that onRequestPermissionsResult treats as
            // success.
            requestPermissions(requestPermissions, 1024);
        }
    }


    /**
     * An empty results array returns true, because no entry in it is denied.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, goes to the settings path below.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            // 缺少必须的权限，提示该权限的重要性，并打开设置页让用户授予权限。
            Toast.makeText(SplashActivity.this, "缺少游戏运行必须的\"存储空间\"权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            // Finishing here closes the splash without starting the game.
            finish();
        }
    }

    /**
     * 拉取开屏广告，出错时直接进入游戏
     */
    private void fetchSplashAD(Activity ctx, String vivoID, SplashADListener listener) {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder();
            builder.setFetchTimeout(3000);
            builder.setTitle("挪车大师");
            builder.setDesc("好玩有趣的汽车华容道");

            // 开屏广告
            new VivoSplashAd(ctx, vivoID, listener, builder.build());
        } catch (Exception e) {
            Log.e("----------", "error", e);
            e.printStackTrace();
            // A setup exception skips the ad entirely and goes straight to the game.
            toNextActivity();
        }
    }

    // 开屏广告关闭
    @Override
    public void onADDismissed() {
        XLog.d("onADDismissed");
        next();
    }

    // 开屏广告拉取失败
    @Override
    public void onNoAD(AdError error) {
        XLog.d("onNoAD:" + error.getErrorMsg());
        toNextActivity();
    }

    // 开屏广告展示
    @Override
    public void onADPresent() {
        XLog.d("onADPresent");
    }

    // 开屏广告被点击
    @Override
    public void onADClicked() {
        XLog.d("onADClicked");

    }

    /**
     * Example: if the ad is dismissed while the screen is visible (canJump true after onResume),
     * the game starts at once. If it is dismissed while paused (canJump false), this only sets
     * canJump, and the next onResume sees the flag and starts the game.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }

    }

    private void toNextActivity() {
        Intent intent = new Intent();
        // The game activity is found by this action and category rather than by class, so its
        // manifest intent filter must match both.
        intent.setAction("AppActivity");
        intent.addCategory("app");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // The flag is set after the check, so the first onResume, which comes before any
        // dismissal, only arms it.
        canJump = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the splash cannot be left while the ad is
        // showing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // 开屏页面屏蔽返回键和home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
