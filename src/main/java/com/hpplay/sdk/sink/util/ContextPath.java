package com.hpplay.sdk.sink.util;

import android.content.Context;

import java.io.File;

/**
 * The receiver module's folders by name (data_file, data_update, lib, sdcard_file,
 * sdcard_update), under the app's files folder and its external files folder, once init() has
 * the context.
 */
public class ContextPath {
    private static File sDataRoot = new File(System.getProperty("java.io.tmpdir"), "sink");
    private static File sSdcardRoot = sDataRoot;

    public static void init(Context context) {
        sDataRoot = context.getFilesDir();
        File external = context.getExternalFilesDir(null);
        sSdcardRoot = external != null ? external : sDataRoot;
    }

    public static String getPath(String name) {
        if (name.startsWith("sdcard_")) {
            return jointPath(sSdcardRoot.getAbsolutePath(), name.substring("sdcard_".length()));
        }
        return jointPath(sDataRoot.getAbsolutePath(), name.startsWith("data_") ? name.substring("data_".length()) : name);
    }

    public static String jointPath(Object... parts) {
        StringBuilder path = new StringBuilder();
        for (Object part : parts) {
            if (path.length() > 0 && path.charAt(path.length() - 1) != File.separatorChar) {
                path.append(File.separatorChar);
            }
            path.append(part);
        }
        return path.toString();
    }
}
