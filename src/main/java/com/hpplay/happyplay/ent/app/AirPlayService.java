package com.hpplay.happyplay.ent.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.util.DeviceNameHelper;

/** Starts the cast server under the device name when the app starts. */
public class AirPlayService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        LelinkHelper.createInstance().startServerAs(DeviceNameHelper.getDeviceName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
