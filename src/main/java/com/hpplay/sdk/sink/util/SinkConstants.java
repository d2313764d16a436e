/*
 * Constants shared across the sink: broadcast action strings and the package and class names used
 * to reach other apps, protocol and version strings, a port, timeouts, native library names with
 * their .dat counterparts, capability masks, and log directories. Most members are final;
 * loadState and the three .dat names are mutable statics that any code can reassign.
 */
package com.hpplay.sdk.sink.util;

public class SinkConstants {
    public static final String createSurfaceAction = "com.hpplay.happyplay.aw.createsurfaceview";
    public static final String destroySurfaceAction = "com.hpplay.happyplay.aw.destorysurfaceview";
    public static final String screensaverCancelAction = "com.jamdeo.intent.SCREENSAVER_CANCEL";
    public static final String screensaverIntentCancelAction = "com.jamdeo.screensaver.intent.SCREENSAVER_CANCEL";
    public static final String screensaverInputAction = "com.jamdeo.intent.screensaver.INPUT_EVENT";
    public static final String volumeChangedAction = "com.pptv.VOLUME_CHANGED_ACTION";
    public static final String volumeControlAction = "android.multiscreen.volumecontrol";
    public static final String volumeReplyAction = "android.multiscreen.volumereply";
    /**
     * Tri-state values; -1 marks a state that is not yet known.
     */
    public static final int stateOff = 0;
    public static final int stateOn = 1;
    public static final int stateUnknown = -1;
    public static final int port = 2344;
    public static final int defaultMode = 0;
    public static final String version10 = "1.0";
    public static final String version11 = "1.1";
    public static final String version12 = "1.2";
    public static final String version20 = "2.0";
    public static final String version21 = "2.1";
    public static final String version41 = "4.1";
    public static final String compatVersion10 = "1.0";
    public static final String token = "ygp73gbu";
    public static final String protocolVersion20 = "2.0";

    /**
     * Both values are in milliseconds: 15000 is 15 seconds and 5000 is 5 seconds.
     */
    public static final int connectTimeoutMs = 15000;
    public static final int retryIntervalMs = 5000;

    public static final String packageAw = "com.hpplay.happyplay.aw";
    public static final String packageEnt = "com.hpplay.happyplay.ent";
    public static final String airPlayServiceClass = "com.hpplay.happyplay.aw.AirPlayService";
    public static final String startServiceAction = "android.intent.action.START_LEBO_SERVICE";
    public static final String startReceiverAction = "android.intent.action.START_LEBO_RECEIVER";
    @Deprecated
    public static final String startActivityClass = "com.hpplay.happyplay.aw.app.StartActivity";
    public static final int protocolType = 2;
    public static final String storageSourceAction = "com.tcl.storage.source";
    private static final String listSeparator = ",";
    private static final String recordSeparator = ";";
    public static final String appStorageSourceAction = "com.hpplay.happyplay.aw.storage.source";
    public static final String screenSwitchReplayAction = "com.avit.broadcast.screen.switch.replay";
    public static final String mirroringAction = "com.changhong.airplay.mirroring";
    public static final String screenSwitchAction = "com.avit.broadcast.screen.switch";

    /**
     * Native library file names. The matching Name constants below drop the lib prefix and .so
     * suffix, which is the form System.loadLibrary takes.
     */
    public static final String liblbffmpegSo = "liblbffmpeg.so";
    public static final String liblbsdlSo = "liblbsdl.so";
    public static final String liblbplayerSo = "liblbplayer.so";
    public static final String lbffmpegName = "lbffmpeg";
    public static final String lbsdlName = "lbsdl";
    public static final String lbplayerName = "lbplayer";
    public static final String capabilityMaskA = "11100000";

    public static final String capabilityMaskB = "11000000";
    public static final String capabilityMaskC = "10000000";
    /**
     * Entries are separated by ';' and each holds two values separated by ','; the trailing ';'
     * ends the last entry.
     */
    public static final String codecLimits = "-1,1;1,1;2,1;3,1;4,2;5,1;6,1;7,1;8,1;100,1;10000,1;";

    /**
     * Not final and shared by every caller in the process, so any code can change it.
     */
    public static int loadState = 0;

    /**
     * Not final, so readConfig compares config keys against whatever these hold at call time;
     * changing them changes which keys are renamed to the .so names.
     */
    public static String lbffmpegDatFile = "lbffmpeg.dat";
    public static String lbplayerDatFile = "lbplayer.dat";
    public static String lbsdlDatFile = "lbsdl.dat";

    /**
     * Resolved once at class load from ContextPath, under the sdcard and data file roots.
     */
    public static final String sdcardLogDir = ContextPath.jointPath(ContextPath.getPath("sdcard_file"), "log");
    public static final String dataLogDir = ContextPath.jointPath(ContextPath.getPath("data_file"), "log");

}
