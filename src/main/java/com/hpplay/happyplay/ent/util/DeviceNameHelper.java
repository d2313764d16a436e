/*
 * Keeps the user-visible device name in preferences under two keys. On each change it pushes the
 * name to LelinkHelper and posts a ModifyTvNameEvent on the EventBus. When CUST_DEVICE_NAME holds
 * nothing, getDeviceName creates a default from a string resource plus a random letter and digit,
 * and stores it. getServerDeviceName prefers AppConfig.userName, then the cast service's name,
 * then the stored or default name.
 */
package com.hpplay.happyplay.ent.util;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.ModifyTvNameEvent;

import java.util.Random;

public class DeviceNameHelper {
    private static final String TAG = "DeviceNameUtil";

    /**
     * Only CUST_DEVICE_NAME is read. An empty value triggers a new default that is saved under
     * both keys, so later calls return that same name.
     */
    public static String getDeviceName() {
        String deviceName = getCustomDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = generateDefaultName();
            saveDeviceName(deviceName);
        }
        LogUtil.i(TAG, "getDeviceName deviceName: " + deviceName);
        return deviceName;
    }

    /**
     * Writes both keys with the same value: loadOrInitDeviceName reads one and getCustomDeviceName
     * the other.
     */
    private static void saveDeviceName(String deviceName) {
        PreferenceUtil.putString("leboapp_name_custom", deviceName);
        PreferenceUtil.putString("CUST_DEVICE_NAME", deviceName);
    }

    public static String getCustomDeviceName() {
        return PreferenceUtil.getString("CUST_DEVICE_NAME", null);
    }

    public static String loadOrInitDeviceName() {
        // Prefers the name under leboapp_name_custom, else getDeviceName's stored name or its new
        // default, stored under both keys. The name is also pushed to the cast service and posted
        // on the event bus.
        String deviceName = PreferenceUtil.getString("leboapp_name_custom", getDeviceName());
        PreferenceUtil.putString("CUST_DEVICE_NAME", deviceName);
        LelinkHelper.createInstance().setDeviceName(deviceName);
        EventBus.getDefault().post(new ModifyTvNameEvent(deviceName));
        return deviceName;
    }

    public static String getServerDeviceName() {
        // Each source is used only if it is non-empty. The last step may generate and store a
        // default.
        String deviceName = AppConfig.userName;
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = LelinkHelper.createInstance().getDeviceName();
        }
        LogUtil.i(TAG, "LelinkHelper getDeviceName serverInfo.deviceName: " + deviceName);
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getDeviceName();
        }

        return deviceName;
    }

    public static void setDeviceName(String deviceName) {
        LogUtil.i(TAG, "modifyDeviceName deviceName: " + deviceName);
        // Writes both keys, so a later loadOrInitDeviceName, which takes leboapp_name_custom
        // first, keeps this name.
        saveDeviceName(deviceName);
        LelinkHelper.createInstance().setDeviceName(deviceName);
        EventBus.getDefault().post(new ModifyTvNameEvent(deviceName));
    }

    private static String generateDefaultName() {
        return getString(R.string.cast_server_name) + generateRandomCode();
    }

    /**
     * nextInt(25) gives 0..24, and adding 65 gives a letter 'A'..'Y'; nextInt(9) gives a digit
     * 0..8. For example, draws 2 and 7 yield "C7".
     */
    private static String generateRandomCode() {
        Random random = new Random();
        int num = random.nextInt(25) + 65;
        String randomCode = Character.toString((char) num);
        int digit = random.nextInt(9);
        randomCode += Integer.toString(digit);
        return randomCode;
    }

    private static String getString(int id) {
        return CommonUtil.getStringRes(id);
    }

    private static Context getAppContext() {
        return CommonUtil.getAppContext();
    }
}
