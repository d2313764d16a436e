package com.hpplay.happyplay.ent.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the app's process alive where the device allows a job service; it does no work. */
public class JobHandlerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
