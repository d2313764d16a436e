/*
 * Groups build identity values and remote service base addresses as static final constants; the
 * class holds no state and no methods, and other code reads the fields directly.
 */
package com.hpplay.config;

public final class AppConfig {
    /**
     * Static final primitives and strings are inlined where they are read, so changing any value
     * here needs a rebuild of every class that uses it.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.hpplay.happyplay.awxm";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "vendorapk";
    public static final int VERSION_CODE = 20731;
    public static final String VERSION_NAME = "2.07.31-2019-11-23-16-39";

    /**
     * Ends in a question mark so that query parameters can be appended directly.
     */
    public static final String AUTHOR_AUTH_URL = "http://sdkauth.vendor.example/Author/TVAuthor/?";
    public static final String WEIXIN_PAGE_URL = "http://cdn.vendor.example/release/out/weixin.html";
    public static final String FFMPEG_LIB_URL = "http://cdn.vendor.example/release/out/761202f/liblbffmpeg.so";
    public static final String IJK_UPDATE_URL = "http://cdn.vendor.example/release/out/ijkupdate.60010-18901.zip";
    public static final String ADENG_URL = "http://adeng.vendor.example";
    public static final String CONF_URL = "http://conf.vendor.example:88";
    public static final String GSLB_URL = "http://gslb.vendor.example";
    public static final String IMDNS_URL = "http://imdns.vendor.example";
    public static final String PIN_URL = "http://pin.vendor.example";
    public static final String RP_URL = "http://rp.vendor.example";
    public static final String SL_URL = "http://sl.vendor.example";
    public static final String FIX_URL = "http://fix.vendor.example:8999";

    public static final int DEFAULT_MODE = 0;

}
