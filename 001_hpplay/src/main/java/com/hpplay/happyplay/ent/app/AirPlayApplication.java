package com.hpplay.happyplay.ent.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's Application: the context and main-thread handler that the rest of the code reaches
 * through CommonUtil.
 */
public class AirPlayApplication extends Application {
    private static AirPlayApplication sInstance;
    private Handler mHandler;

    public static AirPlayApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public Handler getHandler() {
        return mHandler;
    }
}
