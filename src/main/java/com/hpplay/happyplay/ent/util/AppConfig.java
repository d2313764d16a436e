package com.hpplay.happyplay.ent.util;

import com.hpplay.happyplay.ent.model.PayBean;

import java.util.Map;

/**
 * Values the app shares at run time: pay state, cast parameters and cache keys.
 */
public class AppConfig {
    public static final String appsDataKey = "apps_data";
    public static String currentPage = "index.html";
    public static String deviceId;
    public static long lastRefreshTime;
    public static Map<String, String> paramsMap;
    public static PayBean payInfo;
    public static String tid = "";
    public static String userName;
}
