/*
 * Builds device identifiers from network hardware addresses, system properties and build data.
 * getDeviceAid hashes getDeviceId's two network addresses plus the package name with md5Hex,
 * giving a 32-character hex id. getDeviceSerial and getUniqueDeviceId choose a system property by
 * looking for vendor names inside the lowercased manufacturer or model. For other devices they
 * walk a chain of sources until isValidMac accepts one. getEthernetMac and getWifiMac cache the
 * first acceptable MAC in preferences, so later calls skip the lookup.
 */
package com.hpplay.happyplay.ent.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.ModelUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {
    private static final String TAG = "Device";

    /**
     * Returns null for a null context. The hashed input has the form mac--address--package. Both
     * address parts are always strings, possibly empty, and the separators are always present, so
     * the input is never empty and md5Hex never takes its early empty return here.
     */
    public static String getDeviceAid(Context context) {
        if (context == null) {
            return null;
        }
        String aid = getDeviceId(context) + "--" + context.getApplicationContext().getPackageName();
        LogUtil.i(TAG, "DEVICE-AID: " + aid);
        aid = md5Hex(aid);
        LogUtil.i(TAG, "md5-encrpytion-DEVICE-AID: " + aid);
        return aid;
    }

    /**
     * Joins getMacAddress and readNetworkAddress with "--". For example, it gives
     * "02:00:00:00:00:00--" when no interface qualifies and neither sysfs file yields a line. A
     * null context returns null.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        String uid = getMacAddress() + "--" + readNetworkAddress();
        LogUtil.i(TAG, "DEVICE-ID: " + uid);
        return uid;
    }

    // Uses the first network interface that is not wlan0
    private static String getMacAddress() {
        try {
            // Only the first non-wlan0 interface in enumeration order is examined: the loop
            // returns on it whether or not it has a hardware address.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if ("wlan0".equalsIgnoreCase(nif.getName())) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // An interface without a hardware address yields "", not the fallback at the end.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A and
                    // 0xFF give "0A:FF:"; the trailing colon is removed next.
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }

        } catch (Exception ex) {
            LogUtil.w(TAG, ex);
        }
        // Reached when there is no non-wlan0 interface or enumeration throws. isValidMac rejects
        // this value.
        return "02:00:00:00:00:00";
    }

    private static String readNetworkAddress() {
        Process process = null;
        InputStreamReader ir = null;
        LineNumberReader input = null;
        String str = "";
        String address = "";
        try {
            // Takes the first line printed by cat for the wlan0 sysfs address file, trimmed. An
            // empty result falls through to the same read for eth0.
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);
            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    address = str.trim();
                    break;
                }
            }
            if (address.equals("")) {
                process = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
                ir = new InputStreamReader(process.getInputStream());
                input = new LineNumberReader(ir);
                str = "";
                while (str != null) {
                    str = input.readLine();
                    if (str != null) {
                        address = str.trim();
                        break;
                    }
                }
            }
        } catch (IOException e) {
            // An IOException returns whatever address was read before it, "" by default.
            LogUtil.w(TAG, e);
        }
        return address;
    }

    /**
     * Returns "" for null or empty input, and also if MD5 is unavailable. The text is encoded with
     * the platform default charset. Each digest byte is masked to 0..255 and written as two
     * lowercase hex digits, so byte -1 becomes "ff" and byte 10 becomes "0a", giving 32 characters
     * in all.
     */
    public static String md5Hex(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        String res = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(message.getBytes());
            for (byte b : bytes) {
                String str = Integer.toHexString(b & 255);
                if (str.length() == 1) {
                    str = "0".concat(str);
                }
                res = res.concat(str);
            }
        } catch (NoSuchAlgorithmException e) {
            LogUtil.w(TAG, e);
        }
        return res;
    }

    /**获取以太网Mac地址*/
    public static String getEthernetMac() {
        // A cached value is returned as is. Otherwise eth0's MAC is looked up and stored only if
        // isValidMac accepts it. A rejected value is still returned, but it is looked up again on
        // the next call.
        String mac = PreferenceUtil.getString("key_mac_ethernet", "");
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtil.getMac("eth0");
            if (!TextUtils.isEmpty(mac) && isValidMac(mac)) {
                PreferenceUtil.putString("key_mac_ethernet", mac);
            }
        }
        return mac;
    }

    /**获取无线Mac地址*/
    public static String getWifiMac() {
        // Same caching as getEthernetMac, under its own key, for wlan0.
        String mac = PreferenceUtil.getString("key_mac_wifi", "");
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtil.getMac("wlan0");
            if (!TextUtils.isEmpty(mac) && isValidMac(mac)) {
                PreferenceUtil.putString("key_mac_wifi", mac);
            }
        }

        return mac;
    }

    /**获取设备序列号，如果获取不到则获取Mac地址*/
    public static String getDeviceSerial() {
        String sn;
        // Vendor branches take a single source, or two for haier, and return it without
        // validation, so the result can be empty. Vendors are matched by substring in either
        // field, in the order written, so a name holding two vendor words takes the earlier
        // branch.
        String man = getManufacturer().toLowerCase();
        String model = getModel().toLowerCase();
        if (man.contains("xiaomi") || model.contains("xiaomi")) {
            sn = getSerialNo();
        } else if (man.contains("letv") || model.contains("letv")) {
            sn = getSerialNo();
        } else if (man.contains("konka") || model.contains("konka")) {
            sn = getBluetoothAddress();
        } else if (man.contains("hisense") || model.contains("hisense")) {
            sn = getSerialNo();
        } else if (man.contains("skyworth") || model.contains("skyworth")) {
            sn = getSerialNo();
        } else if (man.contains("tcl") || model.contains("tcl")) {
            sn = getBluetoothAddress();
        } else if (man.contains("changhong") || model.contains("changhong")) {
            sn = getSerialNoFallback();
        } else if (man.contains("haier") || model.contains("haier")) {
            sn = getAliyunUuid();
            if (TextUtils.isEmpty(sn)) {
                sn = getChildProductId();
            }
        } else if (man.contains("tmall") || model.contains("tmall")) {
            sn = DeviceUtil.getCPUSerial();
        } else {
            // isValidMac is applied to serials and ids as well as MACs, so any value containing
            // "123456" or "00:00:00:00:00" moves the chain on. The last step, the app-context MAC,
            // is returned even if rejected.
            sn = DeviceUtil.getCPUSerial();
            if (!isValidMac(sn)) {
                sn = getSerialNo();
            }
            if (!isValidMac(sn)) {
                sn = getSerialNoFallback();
            }
            if (!isValidMac(sn)) {
                sn = getBluetoothAddress();
            }
            if (!isValidMac(sn)) {
                sn = getAliyunUuid();
            }
            if (!isValidMac(sn)) {
                sn = getChildProductId();
            }
            if (!isValidMac(sn)) {
                sn = DeviceUtil.getMac(CommonUtil.getAppContext());
            }
        }
        return sn;
    }

    /**获取Android ID*/
    public static String getAndroidId() {
        return Settings.System.getString(CommonUtil.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**获取构建版本指纹*/
    public static String getBuildFingerprint() {
        return DeviceUtil.getProperty("ro.build.fingerprint");
    }

    /**获取主机名*/
    public static String getHostname() {
        return DeviceUtil.getProperty("net.hostname");
    }

    /**获取序列号*/
    public static String getSerialNo() {
        return DeviceUtil.getProperty("ro.serialno");
    }

    public static String getSerialNoFallback() {
        return DeviceUtil.getProperty("ro.serialno");
    }

    /**获取蓝牙地址*/
    public static String getBluetoothAddress() {
        return DeviceUtil.getProperty("persist.service.bdroid.bdaddr");
    }

    public static String getIotDeviceId() {
        return DeviceUtil.getProperty("persist.iot.did");
    }

    public static String getAliyunUuid() {
        return DeviceUtil.getProperty("ro.aliyun.clouduuid");
    }

    public static String getChildProductId() {
        return DeviceUtil.getProperty("ro.custom.product.childid");
    }

    /**获取设备型号*/
    public static String getModel() {
        return ModelUtil.getMode();
    }

    /**获取设备厂商*/
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 按厂商获取设备标识
     */
    public static String getUniqueDeviceId() {
        // Uses the same vendor matching as getDeviceSerial. Here skyworth reads the IoT device id,
        // haier only the child product id, and tmall the Aliyun UUID instead of the CPU serial.
        String man = getManufacturer().toLowerCase();
        String model = getModel().toLowerCase();
        String serial = "";
        if (man.contains("xiaomi") || model.contains("xiaomi")) {
            serial = getSerialNo();
        } else if (man.contains("letv") || model.contains("letv")) {
            serial = getSerialNo();
        } else if (man.contains("konka") || model.contains("konka")) {
            serial = getBluetoothAddress();
        } else if (man.contains("hisense") || model.contains("hisense")) {
            serial = getSerialNo();
        } else if (man.contains("skyworth") || model.contains("skyworth")) {
            serial = getIotDeviceId();
        } else if (man.contains("tcl") || model.contains("tcl")) {
            serial = getBluetoothAddress();
        } else if (man.contains("changhong") || model.contains("changhong")) {
            serial = getSerialNoFallback();
        } else if (man.contains("haier") || model.contains("haier")) {
            serial = getChildProductId();
        } else if (man.contains("tmall") || model.contains("tmall")) {
            serial = getAliyunUuid();
        } else {
            // serial starts as "", so this check always passes and the chain begins with
            // ro.serialno. Unlike getDeviceSerial, this chain never reads the CPU serial.
            if (!isValidMac(serial)) {
                serial = getSerialNo();
            }
            if (!isValidMac(serial)) {
                serial = getSerialNoFallback();
            }
            if (!isValidMac(serial)) {
                serial = getBluetoothAddress();
            }
            if (!isValidMac(serial)) {
                serial = getAliyunUuid();
            }
            if (!isValidMac(serial)) {
                serial = getChildProductId();
            }
            if (!isValidMac(serial)) {
                serial = DeviceUtil.getMac(CommonUtil.getAppContext());
            }
        }
        return serial;
    }

    /**
     * Mac地址是否合法
     */
    private static boolean isValidMac(String mac) {
        // Rejects null or empty text, any value containing "123456", and any value containing
        // "00:00:00:00:00", which includes the "02:00:00:00:00:00" fallback of getMacAddress. For
        // example, "A4:5E:60:11:22:33" passes and "AB1234567" fails.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        if (mac.contains("123456")) {
            return false;
        }

        return !mac.contains("00:00:00:00:00") && !mac.contains("02:00:00:00:00:00");
    }
}
