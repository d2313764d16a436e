package com.hpplay.common.utils;

import android.util.Log;

/**
 * Stand-in for the common library's log (outside code): writes to android.util.Log.
 */
public class LeLog {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
