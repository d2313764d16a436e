/*
 * Static helpers that forward to android.util.Log at info, warn and error level; any message
 * object becomes text through String.valueOf, so a null message logs as "null".
 */
package com.hpplay.sdk.sink.util;

import android.util.Log;

/**
 * The receiver module's log, over android.util.Log.
 */
public class SinkLog {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        // A Throwable given as the message keeps its stack trace instead of being flattened to
        // text.
        if (msg instanceof Throwable) {
            Log.w(tag, (Throwable) msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
