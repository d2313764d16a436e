package com.hpplay.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Stand-in for the common library's network facts (outside code): the connected Wi-Fi's SSID, or
 * the app's wired_network text on Ethernet and its net_error text with no network; and whether
 * the Wi-Fi runs on 5 GHz (1) or not (0).
 */
public class NetworkUtil {

    public static String getNetWorkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return text(context, "net_error");
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return text(context, "wired_network");
        }
        if (info.getType() != ConnectivityManager.TYPE_WIFI) {
            return info.getTypeName();
        }
        WifiInfo wifiInfo = connectionInfo(context);
        return wifiInfo == null ? "" : wifiInfo.getSSID().replace("\"", "");
    }

    /** A text of the app's resources, looked up by name as a library's merged resource is. */
    private static String text(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    public static int getWifiType(Context context) {
        WifiInfo info = connectionInfo(context);
        return info != null && info.getFrequency() > 4900 ? 1 : 0;
    }

    private static WifiInfo connectionInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }
}
