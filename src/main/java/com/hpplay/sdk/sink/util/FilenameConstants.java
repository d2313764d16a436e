package com.hpplay.sdk.sink.util;

/**
 * File names of the receiver module: the packed dex, its config and the native library, as
 * shipped in assets (PATH_ASSETS_DAT) and as prepared in the update folders.
 */
public class FilenameConstants {
    public static final String PATH_ASSETS_DAT = "dat";
    public static final String FILE_BU_DAT = "bu.dat";
    public static final String FILE_BU_DEX = "bu.dex";
    public static final String FILE_CONFIG_DAT = "config.dat";
    public static final String FILE_LELINK_DAT = "lelink.dat";
    public static final String FILE_LELINK_LIB_SO = "liblelink.so";
    public static final String VERSION_API = "api";
    public static final String VERSION_BU = "bu";
}
