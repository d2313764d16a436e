/*
 * Keeps one boolean flag per key in the private "sink_api" SharedPreferences file. A key reads as
 * a first launch until markLaunched stores true for it.
 */
package com.hpplay.sdk.sink.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The receiver module's own preferences: which versions have been launched before.
 */
public class APIPreference {
    private static APIPreference sInstance;
    private final SharedPreferences preferences;

    private APIPreference(Context context) {
        preferences = context.getSharedPreferences("sink_api", Context.MODE_PRIVATE);
    }

    public static synchronized APIPreference getInstance(Context context) {
        if (sInstance == null) {
            // Only the application context is kept, so the singleton never holds an Activity; the
            // context argument of later calls is ignored.
            sInstance = new APIPreference(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean isFirstLaunch(String key) {
        return !preferences.getBoolean(key, false);
    }

    public void markLaunched(String key) {
        // apply() writes to disk in the background, but this instance's isFirstLaunch sees the new
        // value at once.
        preferences.edit().putBoolean(key, true).apply();
    }
}
