/*
 * A bound service with one remote call that returns the current device name from DeviceNameHelper.
 */
package com.hpplay.happyplay.ent.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hpplay.happyplay.ent.util.DeviceNameHelper;

/** Answers the device name to clients that bind it. */
public class RemoteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new IRemoteService.RemoteServiceStub() {
            @Override
            public String getName() {
                // Read on each call, so a bound client sees a rename without rebinding.
                return DeviceNameHelper.getDeviceName();
            }
        };
    }
}
