/*
 * Splash screen shown before MainActivity. If the signature check fails, it shows a failure layout
 * and stops there, with no permission request and no navigation. Otherwise it shows the splash
 * image, starts an auth check when AppConfig.payInfo is null, and records the start time. It then
 * asks for storage permission. Once permission is held, initData posts a delayed message so the
 * splash lasts at most 2 seconds from that start time. The handler then calls gotoMain, which
 * opens MainActivity and finishes. A denied permission finishes the activity.
 */
package com.hpplay.happyplay.ent.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.cast.AuthManager;
import com.hpplay.happyplay.ent.cast.ImageLoader;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceTypeUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.SignManager;

public class WelcomeActivity extends BaseActivity {
    private static final String LOG_TAG = "WelcomeActivity";
    /**
     * What the handler receives to trigger gotoMain.
     */
    private static final int MSG_GO_MAIN = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SignManager.getInstance().isSignValid()) {
            setContentView(R.layout.activity_welcome_sign_failed);
            return;
        }
        setContentView(R.layout.activity_welcome);
        // The auth check runs only when no pay info is cached yet.
        if (AppConfig.payInfo == null) {
            AuthManager.getInstance().checkAuth(1);
        }
        FrameLayout layout = (FrameLayout) findViewById(R.id.welcome_whole_framelayout);
        ImageView splashView = createSplashView();
        layout.addView(splashView);
        ImageLoader.load(R.mipmap.lunch_bg).into(splashView);
        // Start of the 2-second splash window that initData measures from.
        AppConfig.lastRefreshTime = System.currentTimeMillis();
        LogUtil.i("WelcomeActivity", "dimens px_positive_test: " + CommonUtil.getDimensionOffset(R.dimen.px_positive_test));
        // Requested last, after the splash image is already on screen.
        requestStoragePermission();
    }

    private ImageView createSplashView() {
        ImageView v = new ImageView(this);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);
        return v;
    }


    @Override
    protected void initViews() {

    }

    /**
     * Request code 100 must match the case handled in onRequestPermissionsResult. When permission
     * is already granted, the flow goes straight to initData.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An empty result array, as when the request is interrupted, is treated like a
                // denial and closes the activity.
                if (grantResults.length <= 0) {
                    LogUtil.w("WelcomeActivity", "onRequestPermissionsResult grantResults.length: " + grantResults.length);
                    finish();
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.w("WelcomeActivity", "onRequestPermissionsResult grantResults[0]: " + grantResults[0]);
                    finish();
                } else {
                    initData();
                }
                break;
            default:
                LogUtil.w("WelcomeActivity", "onRequestPermissionsResult failed requestCode: " + requestCode);
                finish();
        }
    }

    private void initData() {
        DeviceTypeUtil.init();
        long refreshTime = AppConfig.lastRefreshTime;
        // keep the splash screen visible for at most 2 seconds in total
        int time = 2000;
        // With 600 ms elapsed since lastRefreshTime, stay is 2000 - 600 = 1400 ms. With 2500 ms
        // elapsed, it is -500 and is clamped to 0. If the clock moved backwards and the result
        // exceeds 2000, it is clamped to 2000.
        long stay = time - (System.currentTimeMillis() - refreshTime);
        if (stay >= 0) {
            if (stay > time) {
                stay = time;
            }
        } else {
            stay = 0;
        }
        LogUtil.i("WelcomeActivity", "initData time: " + stay);
        // Posting through the handler runs gotoMain on the main thread after the delay.
        Message msg = handler.obtainMessage(MSG_GO_MAIN);
        handler.sendMessageDelayed(msg, stay);
    }

    private void gotoMain() {
        LogUtil.i("WelcomeActivity", "gotoMain...");
        // Drops any still-pending MSG_GO_MAIN, so navigation happens once.
        handler.removeCallbacksAndMessages(null);
        // A failure to start MainActivity is only logged; the splash still finishes.
        try {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("WelcomeActivity", e);
        }
        finish();
        LogUtil.i("WelcomeActivity", "finish...");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.dispatchKeyEvent(event);
            }
            if (!SignManager.getInstance().isSignValid() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, e);
        }
        return true;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GO_MAIN:
                    gotoMain();
                    break;
            }
        }
    };

}
