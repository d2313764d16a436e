package com.hpplay.sdk.sink.util;

/**
 * Name of the folder that holds downloaded module updates.
 */
public class UpdateDir {

    public static String getApiDirName() {
        return "api";
    }
}
