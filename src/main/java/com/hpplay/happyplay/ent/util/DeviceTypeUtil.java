/*
 * Builds one lowercase vendor string at init and answers each vendor check by substring matching
 * on it; the other capability answers derive from those two checks or are fixed true.
 */
package com.hpplay.happyplay.ent.util;

import android.os.Build;

/**
 * Tells which vendor's box the app runs on, from Build.MANUFACTURER/BRAND, and what it supports.
 */
public class DeviceTypeUtil {
    /**
     * Empty until init() runs, so both vendor checks return false before then, and supportsUpdate
     * and isJobServiceEnabled return true.
     */
    private static String sVendor = "";

    public static void init() {
        // Lowercased so matching ignores case; e.g. MANUFACTURER "Dangbei" and BRAND "X" give
        // "dangbei x", which isDangbeiDevice matches.
        sVendor = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
    }

    public static boolean isAlibabaDevice() {
        return sVendor.contains("alibaba") || sVendor.contains("aliyun");
    }

    public static boolean isDangbeiDevice() {
        return sVendor.contains("dangbei");
    }

    public static boolean supportsUpdate() {
        return !isAlibabaDevice();
    }

    public static boolean supportsServerName() {
        return true;
    }

    public static boolean supportsConnectUs() {
        return true;
    }

    public static boolean showSupportInfo() {
        return isAlibabaDevice() || isDangbeiDevice();
    }

    public static boolean isJobServiceEnabled() {
        return !isDangbeiDevice();
    }
}
