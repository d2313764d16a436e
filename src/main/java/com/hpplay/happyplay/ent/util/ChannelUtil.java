package com.hpplay.happyplay.ent.util;

/**
 * The app's channel and its key pair for the cast engine and the servers.
 */
public class ChannelUtil {
    public static String appId = "10102";
    public static String appSecret = "local-secret";
    public static String channelName = "vendorapk";
}
