/*
 * Keeps the given service and engine in public fields, sets created to true on onCreate and false
 * on onDestroy, returns START_STICKY and a null binder, and ignores the other callbacks.
 */
package com.hpplay.sdk.sink.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.hpplay.sdk.sink.bpi.IBPI;
import com.hpplay.sdk.sink.bpi.IService;

/**
 * Stand-in for the receiver engine's service (outside code, not rebuilt): it holds the host
 * service and the engine, and asks to be kept running.
 */
public class DaemonServiceEntity implements IService {
    public Service service;
    public IBPI impl;
    public boolean created;

    @Override
    public void setService(Service service) {
        this.service = service;
    }

    @Override
    public void setBPImpl(IBPI impl) {
        this.impl = impl;
    }

    @Override
    public void onCreate() {
        created = true;
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        created = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }
}
