/*
 * Thin wrappers over android.util.Log at debug, info, warn and error levels; the short and long
 * name at each level reach the same call.
 */
package com.hpplay.happyplay.ent.util;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 */
public class LogUtil {

    public static void log(String tag, Object msg) {
        // String.valueOf turns a null message into "null" instead of throwing.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        info(tag, msg);
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        if (msg instanceof Throwable) {
            // A Throwable is logged with its stack trace rather than its toString text.
            Log.w(tag, (Throwable) msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        error(tag, msg);
    }

    public static void error(String tag, Object msg) {
        if (msg instanceof Throwable) {
            // An empty message is passed so the overload that prints the stack trace can be used.
            Log.e(tag, "", (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void errorWithMessage(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
