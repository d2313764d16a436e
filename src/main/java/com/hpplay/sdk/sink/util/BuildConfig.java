package com.hpplay.sdk.sink.util;

/**
 * Build constants of the receiver module: the business module version it ships with.
 */
public class BuildConfig {
    public static int sBUVersion = 20731;
}
