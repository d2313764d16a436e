package com.hpplay.sdk.sink.proxy;

/** Told whether ModuleLoader could load the business module. */
public interface ModuleLoadCallback {
    void onLoad(boolean isSuccess);
}
