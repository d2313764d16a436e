package com.hpplay.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the common library's device ids (outside code): the hardware id from the MAC,
 * the user id from the Android id.
 */
public class LeboUtil {

    public static String getHID(Context context) {
        return EncryptUtil.md5EncryData(DeviceUtil.getMac(context));
    }

    public static String getUid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** The 64-bit form of the user id: the first 16 hex digits of its md5. */
    public static String getUid64(Context context) {
        return EncryptUtil.md5EncryData(getUid(context)).substring(0, 16);
    }
}
