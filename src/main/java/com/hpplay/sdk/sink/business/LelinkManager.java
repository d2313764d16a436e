package com.hpplay.sdk.sink.business;

import com.hpplay.sdk.sink.bpi.IActivity;
import com.hpplay.sdk.sink.bpi.IBPI;
import com.hpplay.sdk.sink.bpi.IService;

/**
 * Holds the business module's classes once ModuleLoader has loaded them, for DaemonService and
 * BusinessActivity.
 */
public class LelinkManager {
    private static final LelinkManager INSTANCE = new LelinkManager();
    public IActivity iActivity;
    public IActivity iTipActivity;
    public IService iService;
    public IBPI iBPI;

    public static LelinkManager getInstance() {
        return INSTANCE;
    }
}
