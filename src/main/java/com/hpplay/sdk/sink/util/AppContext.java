package com.hpplay.sdk.sink.util;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The running application's context, for module code that has none at hand.
 */
public class AppContext {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
