package com.hpplay.sdk.sink.proxy;

import android.os.HandlerThread;

/** A named background thread of the module loader. */
public class WorkerThread extends HandlerThread {

    public WorkerThread(String name) {
        super(name);
    }
}
