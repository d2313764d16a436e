/*
 * Extends the SDK wrapper with a receiver-side helper that starts the cast server and fans its
 * events out to the app's registered SinkEventListeners. startServerAs installs the pin-code,
 * parameter, server and reverse-control callbacks before starting the server, and those callbacks
 * then drive the shared state. onCast stores the current cast key and active control, and onStop
 * or onError clears both. The playback controls act only while both are set, so they do nothing
 * between casts. Server events also update AppConfig, post a ServerInfoEvent and reset the
 * connecting and casting flags inherited from LelinkApi.
 */
package com.hpplay.happyplay.ent.cast;

import android.text.TextUtils;

import com.hpplay.common.utils.LeLog;
import com.hpplay.happyplay.ent.app.AirPlayApplication;
import com.hpplay.happyplay.ent.contract.SinkEventListener;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.ServerInfoEvent;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceNameHelper;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.NetworkInfo;
import com.hpplay.happyplay.ent.util.PreferenceUtil;
import com.hpplay.sdk.sink.api.CastInfo;
import com.hpplay.sdk.sink.api.ClientInfo;
import com.hpplay.sdk.sink.api.IActiveControl;
import com.hpplay.sdk.sink.api.IReverseControl;
import com.hpplay.sdk.sink.api.IServerListener;
import com.hpplay.sdk.sink.api.ServerInfo;
import com.hpplay.sdk.sink.feature.IConnectParameterCallback;
import com.hpplay.sdk.sink.feature.IPinCodeCallback;

import java.util.HashMap;
import java.util.Map;

public class LelinkHelper extends LelinkApi {
    private static final String TAG = "LelinkHelper";
    /**
     * A separate singleton from LelinkApi's; building it runs the LelinkApi constructor, so it
     * owns its own SDK wrapper.
     */
    private static LelinkHelper sInstance;
    /**
     * Refreshed when the server starts and on every cast, and cleared when the server stops or
     * fails.
     */
    private IActiveControl mActiveControl;
    private String mCastKey;
    /**
     * Keyed by caller-chosen strings, so adding under an existing key replaces that listener;
     * iteration order over a HashMap is not defined.
     */
    private Map<String, SinkEventListener> mListeners = new HashMap<>();
    /**
     * Each new cast sets it true and togglePlayPause flips it, so the first toggle on any new cast
     * sends pause.
     */
    private boolean mIsPlaying = true;

    public static LelinkHelper createInstance() {
        if (sInstance == null) {
            createHelperInstance();
        }
        return sInstance;
    }

    private static synchronized void createHelperInstance() {
        if (sInstance == null) {
            sInstance = new LelinkHelper();
        }
    }

    public LelinkHelper() {
        LogUtil.debug(TAG, " LelinkHelper create: " + this);
    }

    /**
     * A server counts as running only when info is available and its status is non-zero.
     */
    public boolean isServerRunning() {
        ServerInfo serverInfo = getServerInfo();
        LogUtil.info(TAG, "startServer info: " + serverInfo);
        return serverInfo != null && serverInfo.serviceStatus != 0;
    }

    /**
     * Returns the startServer result after a fresh start, and -1 when the server was already
     * running. Callbacks and the name are set before startServer so the first events reach them.
     * If the server is already running, connect is called only when the current name does not
     * contain the wanted one: "Living TV" already contains "TV", so asking for "TV" does nothing.
     */
    public int startServerAs(String name) {
        int result = -1;
        LogUtil.info(TAG, "startServer deviceName: " + name);
        if (!isServerRunning()) {
            NetworkInfo.resetNetwork();
            CommonUtil.prepareEnvironment();
            CommonUtil.prepareNetwork();
            setPinCodeCallback(mPinCodeCallback);
            setConnectParameterCallback(mConnectParameterCallback);
            resetPinTimeout();
            setServerListener(mServerListener);
            setReverseControl(mReverseControl);
            setDeviceName(name);
            result = startServer();
            // Read after startServer so that the control belongs to the server just started.
            mActiveControl = getActiveControl();
        } else {
            String deviceName = getDeviceName();
            if (!TextUtils.isEmpty(deviceName) && !deviceName.contains(name)) {
                connect(name);
            }
        }
        return result;
    }

    /**
     * Marks casting before the restart; the flag is cleared again when the server reports onStart
     * or a pin code arrives.
     */
    public void startCasting() {
        casting = true;
        stopServer();
        startServerAs(DeviceNameHelper.getDeviceName());
    }

    /** Without a licence the receiver drops back to the base version flag. */
    public void onLicenseExpired() {
        setVersionFlag(0);
    }

    public void addListener(String key, SinkEventListener listener) {
        mListeners.put(key, listener);
    }

    public void removeListener(String key) {
        mListeners.remove(key);
    }

    /**
     * Acts only while a cast is current; each call sends the opposite of the last command, so the
     * order is pause, start, pause from onCast onward.
     */
    public void togglePlayPause() {
        if (mActiveControl != null && !TextUtils.isEmpty(mCastKey)) {
            if (mIsPlaying) {
                mActiveControl.pause(mCastKey);
            } else {
                mActiveControl.start(mCastKey);
            }
            mIsPlaying = !mIsPlaying;
        }
    }

    public void skipForward() {
        if (mActiveControl != null && !TextUtils.isEmpty(mCastKey)) {
            // Passes the fixed value 30 for the current cast key and does nothing when no cast is
            // current.
            mActiveControl.setCurrentPosition(mCastKey, 30);
        }
    }

    public void stopPlayback(boolean isBackground) {
        if (mActiveControl != null && !TextUtils.isEmpty(mCastKey)) {
            mActiveControl.stop(mCastKey, isBackground);
        }
    }

    /**
     * Ends the casting state whenever a code arrives. A code of type 2 whose text contains "4" is
     * not shown to listeners; instead the timeout is shortened to 2 and mirroring is requested.
     * Any other code restores the normal timeout, is stored as AppConfig.deviceId and is passed to
     * every listener.
     */
    private IPinCodeCallback mPinCodeCallback = new IPinCodeCallback() {
        @Override
        public void onSuccess(String qrCodeUrl, int codeType) {
            LogUtil.info(TAG, "iPinCodeCallback onQRReady " + qrCodeUrl);
            casting = false;
            if (codeType == 2 &&
                    !TextUtils.isEmpty(qrCodeUrl) &&
                    qrCodeUrl.contains("4")) {
                setPinTimeout(2);
                requestMirror();
            } else {
                resetPinTimeout();
                AppConfig.deviceId = qrCodeUrl;
                for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                    SinkEventListener sinkEventListener = entry.getValue();
                    sinkEventListener.onCodeMessage(qrCodeUrl, codeType);
                }
            }
        }

        @Override
        public void onError(int errorType, int errorCode) {

        }
    };

    /**
     * Returns the delay as text, for example 35 becomes "35", and null when there is no server
     * info or the delay is 0.
     */
    public String getNetDelay() {
        ServerInfo serverInfo = getServerInfo();
        if (serverInfo != null) {
            long netDelay = serverInfo.netDelay;
            if (netDelay != 0) {
                return +netDelay + "";
            }
        }
        return null;
    }

    private IConnectParameterCallback mConnectParameterCallback = new IConnectParameterCallback() {
        @Override
        public void onNotifyParameter(Map<String, String> map) {
            LogUtil.info(TAG, "iConnectParameterCallback onNotifyParameter " + map);
            // The same map object that retainDeviceKeys receives is then saved in AppConfig and
            // passed to each listener, so they see it after that call.
            CommonUtil.retainDeviceKeys((HashMap<String, String>) map);
            AppConfig.paramsMap = map;
            for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                SinkEventListener sinkEventListener = entry.getValue();
                sinkEventListener.onParams(map);
            }
        }
    };

    /**
     * The callbacks share mCastKey, mActiveControl and mIsPlaying with the playback methods, and
     * onStop and onError differ only in which listener method they call.
     */
    private IServerListener mServerListener = new IServerListener() {
        @Override
        public void onStart(int protocolType, ServerInfo serverInfo) {
            LogUtil.debug(TAG, "mServerListener onStart deviceName:" + serverInfo.deviceName);
            AppConfig.userName = serverInfo.deviceName;
            for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                SinkEventListener sinkEventListener = entry.getValue();
                sinkEventListener.onSinkStart();
            }
            // Listeners hear onSinkStart before the ServerInfoEvent is posted and before the SDK
            // version is reported.
            EventBus.getDefault().post(new ServerInfoEvent(protocolType, serverInfo));
            AirPlayApplication.getInstance().reportSdkVersion();
            NetworkInfo.setPreemptMode(PreferenceUtil.getInt("preempt_mode", 1));
            // A successful start closes both the connect request and the casting restart.
            connecting = false;
            casting = false;
        }

        @Override
        public void onStop(int protocolType) {
            LogUtil.debug(TAG, " mServerListener onStop...");
            // Clearing both fields makes togglePlayPause, skipForward and stopPlayback do nothing
            // until the next cast.
            mCastKey = null;
            mActiveControl = null;
            for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                SinkEventListener sinkEventListener = entry.getValue();
                sinkEventListener.onSinkRefresh();
            }
        }

        @Override
        public void onError(int protocolType, int errorType, int errorCode) {
            LogUtil.debug(TAG, " mServerListener onError...");
            // Unlike onStop, listeners hear onSinkStop here rather than onSinkRefresh.
            mCastKey = null;
            mActiveControl = null;
            for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                SinkEventListener sinkEventListener = entry.getValue();
                sinkEventListener.onSinkStop();
            }
        }

        @Override
        public void onAuthSDK(int protocolType, int authStatus) {
            LeLog.i(TAG, "mServerListener onAuthSDK id: " + protocolType + " -- status: " + authStatus);
            switch (authStatus) {
                default:
                    return;
            }
        }

        @Override
        public void onCast(int clientCount, CastInfo castInfo) {
            LogUtil.debug(TAG, " mServerListener onCast...");
            // The new cast's key replaces any earlier one, and mIsPlaying is reset so the next
            // toggle pauses.
            mCastKey = castInfo.key;
            mActiveControl = getActiveControl();
            mIsPlaying = true;
            for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                SinkEventListener sinkEventListener = entry.getValue();
                sinkEventListener.onCastInfo(clientCount, castInfo);
            }
        }

        @Override
        public void onAuthConnect(int protocolType, String ip, int authStatus) {
            LogUtil.debug(TAG, " mServerListener onAuthConnect...");
        }

        @Override
        public void onConnect(int clientCount, ClientInfo clientInfo) {
            LogUtil.debug(TAG, " mServerListener onConnect...");
            for (Map.Entry<String, SinkEventListener> entry : mListeners.entrySet()) {
                SinkEventListener sinkEventListener = entry.getValue();
                sinkEventListener.onClientInfo(clientCount, clientInfo);
            }
        }

        @Override
        public void onDisconnect(int clientCount, ClientInfo clientInfo) {
            LogUtil.debug(TAG, " onDisconnect i: " + clientCount + " -- clientInfo: " + clientInfo);
        }
    };

    /**
     * Gives the SDK fixed answers: zero duration and position, seeks ignored, and true for every
     * start, pause and stop.
     */
    private IReverseControl mReverseControl = new IReverseControl() {
        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }

        @Override
        public void seekTo(int positionMs) {

        }

        @Override
        public boolean start() {
            return true;
        }

        @Override
        public boolean pause() {
            return true;
        }

        @Override
        public boolean stop() {
            return true;
        }
    };
}
