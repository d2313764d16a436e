package com.hpplay.happyplay.ent.util;

/**
 * The server addresses. The maker's servers are replaced by the local server in stubs/; its host
 * comes from the system property "hpplay.server.host" (default 127.0.0.1) on a fixed port.
 */
public class UrlConfig {
    public static final int PORT = 18080;
    public static final String HOST = "http://" + System.getProperty("hpplay.server.host", "127.0.0.1") + ":" + PORT;
    public static String authBaseUrl = HOST + "/auth/";
    public static String authReceiverUrl = HOST + "/auth/receiver?";
    public static String updateAppUrl = HOST + "/update";
    public static String tvIndexUrl = HOST + "/pay/index.html";
    public static String weixinUrl = HOST + "/weixin.html?";
    public static String serviceUrl = HOST + "/service.html";
    public static String protocolUrl = HOST + "/protocol.html";
    public static String contactUrl = HOST + "/contact.html";
    public static String reportUrl = HOST + "/report";
}
