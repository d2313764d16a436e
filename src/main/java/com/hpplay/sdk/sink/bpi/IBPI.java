package com.hpplay.sdk.sink.bpi;

import android.content.Context;

/** The business module's entry point, as loaded by ModuleLoader. */
public interface IBPI {
    void init(Context context, String appKey, String appSecret);

    void setPath(Context context, String path);

    Object setOption(int option, Object... args);

    Object getOption(int option, Object... args);

    Object performAction(int action, Object... args);
}
