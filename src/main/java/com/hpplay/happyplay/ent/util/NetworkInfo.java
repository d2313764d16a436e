package com.hpplay.happyplay.ent.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.ShowQREvent;
import com.hpplay.happyplay.ent.event.ModifyWifiNameEvent;

/**
 * The receiver's network switches, kept in preferences: server_mdns (release the server),
 * preempt_mode (grab), qr_code_show, the mirror QR switch and the Wi-Fi name shown.
 * The text getters answer the "open"/"close" strings that the settings rows compare.
 */
public class NetworkInfo {
    private static final String KEY_MIRROR_QR = "mirror_qr_code_show";
    private static final String KEY_WIFI_NAME = "wifi_name";

    private static String modeText(int mode) {
        return CommonUtil.getStringRes(mode == 1 ? R.string.open : R.string.close);
    }

    public static String getRealseServerMode() {
        return modeText(PreferenceUtil.getInt("server_mdns", 1));
    }

    public static void setRealseServerMode(int mode) {
        PreferenceUtil.putInt("server_mdns", mode);
    }

    public static void setGrabMode(int mode) {
        PreferenceUtil.putInt("preempt_mode", mode);
        setPreemptMode(mode);
    }

    /** Grabbing is the engine's connect mode. */
    public static void setPreemptMode(int mode) {
        LelinkHelper.createInstance().setConnectMode(mode);
    }

    public static String getQrCodeShowMode() {
        return modeText(PreferenceUtil.getInt("qr_code_show", 1));
    }

    public static String getQrCodeStatus() {
        return getQrCodeShowMode();
    }

    public static void setQrCodeShowMode(int mode) {
        PreferenceUtil.putInt("qr_code_show", mode);
        EventBus.getDefault().post(new ShowQREvent());
    }

    public static String getMirrorQrCodeMode() {
        return modeText(PreferenceUtil.getInt(KEY_MIRROR_QR, 1));
    }

    public static void setMirrorQrCodeMode(int mode) {
        PreferenceUtil.putInt(KEY_MIRROR_QR, mode);
    }

    public static String getWifiName() {
        return CommonUtil.parseWifiName(getSavedWifiInfo());
    }

    public static void setWifiName(String name) {
        PreferenceUtil.putString(KEY_WIFI_NAME, name);
        EventBus.getDefault().post(new ModifyWifiNameEvent(name));
    }

    /** The saved Wi-Fi name, or the connected network's SSID when none is saved. */
    public static String getSavedWifiInfo() {
        String saved = PreferenceUtil.getString(KEY_WIFI_NAME, null);
        if (saved != null) {
            return saved;
        }
        WifiManager wifi = (WifiManager) CommonUtil.getAppContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) {
            return null;
        }
        return wifi.getConnectionInfo().getSSID();
    }

    /**
     * Hands the saved switches to the engine before its server starts.
     */
    public static void resetNetwork() {
        setPreemptMode(PreferenceUtil.getInt("preempt_mode", 1));
    }
}
