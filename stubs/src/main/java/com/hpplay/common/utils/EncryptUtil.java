package com.hpplay.common.utils;

import java.security.MessageDigest;

/**
 * Stand-in for the common library's digest helper (outside code).
 */
public class EncryptUtil {

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5EncryData(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
