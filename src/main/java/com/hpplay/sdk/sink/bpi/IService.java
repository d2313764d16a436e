/*
 * Callbacks through which the host Service passes its lifecycle to the business module's service.
 * setService and setBPImpl hand over the Android Service and the IBPI entry point. Each other
 * method has the name and signature of an android.app.Service callback.
 */
package com.hpplay.sdk.sink.bpi;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/** The business module's service, driven by DaemonService's lifecycle. */
public interface IService {
    void setService(Service service);

    void setBPImpl(IBPI impl);

    void onCreate();

    void onStart(Intent intent, int startId);

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    IBinder onBind(Intent intent);

    boolean onUnbind(Intent intent);

    void onRebind(Intent intent);

    void onTaskRemoved(Intent rootIntent);
}
