/*
 * Typed get and put helpers over one private SharedPreferences file, looked up from the
 * application context on each call.
 */
package com.hpplay.happyplay.ent.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class PreferenceUtil {
    private static final String NAME = "happyplay_ent";

    private static SharedPreferences prefs() {
        // Fetched on every call, so CommonUtil.getAppContext must already return a context before
        // any read or write.
        return CommonUtil.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but reads of the same file see the new value
        // at once.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        // Same as putString.
        putString(key, value);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // Each put opens its own editor, so several puts are separate writes, not one batch.
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
