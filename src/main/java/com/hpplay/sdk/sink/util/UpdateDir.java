package com.hpplay.sdk.sink.util;

/**
 * Name of the folder that holds downloaded module updates: the module API version of this build,
 * so that update folders read as api/bu (60019/20731), as ModuleLoader prepares them.
 */
public class UpdateDir {

    public static String getApiDirName() {
        return "60019";
    }
}
