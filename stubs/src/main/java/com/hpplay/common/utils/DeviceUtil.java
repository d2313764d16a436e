/*
 * Each lookup returns "" on failure instead of throwing. getMac(Context) prefers eth0 and falls
 * back to wlan0. getIPAddress returns the first non-loopback IPv4 address.
 */
package com.hpplay.common.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for the common library's device facts (outside code): system properties, MAC and IP
 * addresses from the network interfaces, core count.
 */
public class DeviceUtil {

    public static String getProperty(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(String interfaceName) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(interfaceName);
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        String mac = getMac("eth0");
        return mac.isEmpty() ? getMac("wlan0") : mac;
    }

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LeLog.w("DeviceUtil", e);
        }
        return "";
    }

    public static String getCPUSerial() {
        return getProperty("ro.serialno");
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
