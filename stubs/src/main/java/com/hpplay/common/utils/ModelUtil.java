package com.hpplay.common.utils;

import android.os.Build;

/**
 * Stand-in for the common library's model name (outside code).
 */
public class ModelUtil {

    public static String getMode() {
        return Build.MODEL;
    }
}
