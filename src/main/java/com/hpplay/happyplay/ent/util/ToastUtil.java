/*
 * Wraps Toast.makeText with the application context; every method shows a short toast except
 * showLongToast.
 */
package com.hpplay.happyplay.ent.util;

import android.widget.Toast;

/**
 * Shows string resources as toasts.
 */
public class ToastUtil {

    public static void show(int resId) {
        showShortToast(resId);
    }

    public static void show(String text) {
        // Toast.makeText throws when called from a thread without a Looper, so callers normally
        // use the main thread.
        Toast.makeText(CommonUtil.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showShortToast(resId);
    }

    public static void showShortToast(int resId) {
        Toast.makeText(CommonUtil.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int resId) {
        Toast.makeText(CommonUtil.getAppContext(), resId, Toast.LENGTH_LONG).show();
    }
}
