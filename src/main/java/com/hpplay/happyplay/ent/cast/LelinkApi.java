/*
 * Wraps the cast SDK's IAPI in named methods, each of which forwards its arguments through
 * setOption, performAction or getOption under a fixed integer code. The constructor builds a
 * LelinkCastWrapper from the app context and the channel's app id and secret, so every instance
 * talks to its own wrapper. The connecting and casting flags are plain public state: connect sets
 * connecting, and a subclass clears the flags again when the server reports events. Reads go
 * through the generic getOption, which casts the SDK's Object result to the requested type and
 * gives null when that is impossible.
 */
package com.hpplay.happyplay.ent.cast;

import android.app.Activity;

import com.hpplay.happyplay.ent.util.ChannelUtil;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.sdk.sink.api.IAPI;
import com.hpplay.sdk.sink.api.IActiveControl;
import com.hpplay.sdk.sink.api.IQRListener;
import com.hpplay.sdk.sink.api.IReverseControl;
import com.hpplay.sdk.sink.api.IServerListener;
import com.hpplay.sdk.sink.business.LelinkCastWrapper;
import com.hpplay.sdk.sink.api.PublishParameter;
import com.hpplay.sdk.sink.api.ServerInfo;
import com.hpplay.sdk.sink.dmp.DeviceBean;
import com.hpplay.sdk.sink.dmp.OnDMPListener;
import com.hpplay.sdk.sink.feature.IConnectParameterCallback;
import com.hpplay.sdk.sink.feature.IPinCodeCallback;
import com.hpplay.sdk.sink.feature.PinCodeSetting;

public class LelinkApi {
    private static final String TAG = "LelinkApi";
    /**
     * Holds only instances built by getInstance; LelinkHelper keeps a separate singleton of its
     * own, so the two objects each wrap a different IAPI.
     */
    private static LelinkApi sInstance;
    /**
     * Set by connect and by LelinkHelper.startCasting, and cleared by the helper's server listener
     * on onStart and by its pin-code callback.
     */
    public boolean connecting;
    public boolean casting;

    public static LelinkApi getInstance() {
        if (sInstance == null) {
            createInstance();
        }
        return sInstance;
    }

    private static synchronized void createInstance() {
        if (sInstance == null) {
            sInstance = new LelinkApi();
        }
    }

    private IAPI mApi;

    public LelinkApi() {
        LogUtil.debug(TAG, " LelinkApi create: " + this);
        mApi = new LelinkCastWrapper(CommonUtil.getAppContext(), ChannelUtil.appId, ChannelUtil.appSecret);
    }

    public int publish(int type, PublishParameter param) {
        // The SDK returns an Object, and this result is narrowed to int, so the action is expected
        // to answer with a number.
        return (int) mApi.performAction(4097, type, param);
    }

    public void setDeviceName(String name) {
        mApi.setOption(65536, name);
    }

    public int startServer() {
        LogUtil.debug(TAG, " LelinkApi startServer: " + this);
        return (int) mApi.performAction(4098);
    }

    public int stopServer() {
        LogUtil.debug(TAG, " LelinkApi stopServer: " + this);
        return (int) mApi.performAction(4099);
    }

    public int connect(String deviceName) {
        connecting = true;
        return (int) mApi.performAction(4100, deviceName);
    }

    public String getDeviceName() {
        ServerInfo serverInfo = getServerInfo();
        // Gives an empty string, never null, when the server has no info to report.
        return serverInfo != null ? serverInfo.deviceName : "";
    }

    public void setResolution(int width, int height) {
        // The size is sent as one string, for example 1920 and 1080 become "1920*1080".
        mApi.setOption(65537, width + "*" + height);
    }

    public void setCastMode(int mode) {
        mApi.setOption(65584, mode);
    }

    public void setRotation(int rotation) {
        mApi.setOption(65585, rotation);
    }

    public void setAudioMode(int mode) {
        mApi.setOption(65539, mode);
    }

    public void setVideoMode(int mode) {
        mApi.setOption(65553, mode);
    }

    public void setVideoEnabled(boolean enabled) {
        mApi.setOption(65540, enabled);
    }

    public void setAudioEnabled(boolean enabled) {
        mApi.setOption(65541, enabled);
    }

    public void setFrameRate(int frameRate) {
        mApi.setOption(65542, frameRate);
    }

    public void setVideoQuality(int quality) {
        // Video and audio quality share one option code and differ only in the type argument
        // passed to setCropParam, 0 for video and 2 for audio.
        setCropParam(0, quality);
    }

    public void setAudioQuality(int quality) {
        setCropParam(2, quality);
    }

    public void setCropParam(int type, int quality) {
        mApi.setOption(65543, type, quality);
    }

    public IActiveControl getActiveControl() {
        return getOption(65558, IActiveControl.class);
    }

    public void setReverseControl(IReverseControl control) {
        mApi.setOption(65554, control);
    }

    public void setServerListener(IServerListener listener) {
        mApi.setOption(65555, listener);
    }

    public void setBufferSize(int size) {
        mApi.setOption(65545, size);
    }

    public ServerInfo getServerInfo() {
        return getOption(65559, ServerInfo.class);
    }

    public void setQRListener(IQRListener listener) {
        mApi.setOption(65557, listener);
    }

    public void setPrivacy(boolean enabled) {
        mApi.setOption(65552, enabled);
    }

    public void setPlaybackRate(int speed) {
        mApi.performAction(8198, speed);
    }

    public void attachActivity(Activity activity) {
        mApi.performAction(8199, activity);
    }

    public void startPlay() {
        mApi.performAction(8193);
    }

    public void pausePlay() {
        mApi.performAction(8194);
    }

    public void stopPlay() {
        mApi.performAction(8195);
    }

    public void connectDevice(DeviceBean device) {
        mApi.performAction(8196, device);
    }

    public void sendCommand(String command, String action) {
        mApi.performAction(8197, command, action);
    }

    public void setDmpListener(OnDMPListener listener) {
        mApi.setOption(131073, listener);
    }

    /**
     * Returns null when there is no wrapper, when the SDK answers null, or when the answer is not
     * of the requested type; in the last case the ClassCastException is logged rather than thrown.
     */
    public <T> T getOption(int option, Class<T> type) {
        if (mApi != null) {
            Object result = mApi.getOption(option);
            try {
                return type.cast(result);
            } catch (Exception e) {
                LogUtil.error(TAG, e);
            }
        }
        return null;
    }

    public void setProtocol(int protocol) {
        mApi.setOption(393217, protocol);
    }

    public void setServiceFlag(int serviceFlag) {
        mApi.setOption(393219, serviceFlag);
    }

    public void setEncryption(int encryption) {
        mApi.setOption(393222, encryption);
    }

    /**
     * The same mode value is written under two consecutive codes, so both settings always stay
     * equal.
     */
    public void setConnectMode(int mode) {
        mApi.setOption(393232, mode);
        mApi.setOption(393233, mode);
    }

    /**
     * pin码长度
     */
    public void setPinLength(int length) {
        mApi.setOption(393240, length);
    }

    public void setPinCode(String pinCode) {
        mApi.setOption(393241, pinCode);
    }

    public void resetPinTimeout() {
        // Writes the same code as setPinTimeout with the fixed value 100, which LelinkHelper
        // treats as the normal timeout and restores after each ordinary code.
        mApi.setOption(393248, 100);
    }

    public void setPinTimeout(int timeout) {
        mApi.setOption(393248, timeout);
    }

    public void setPinCodeCallback(IPinCodeCallback callback) {
        mApi.setOption(393249, callback);
    }

    public void setConnectParameterCallback(IConnectParameterCallback callback) {
        mApi.setOption(393265, callback);
    }

    public void requestMirror() {
        mApi.performAction(24579, null);
    }

    public void clearState() {
        mApi.setOption(393271, 0);
    }

    /**
     * The version flag and the watermark pass on like the setters above; their codes follow the
     * pin-code display option.
     */
    public void setVersionFlag(int flag) {
        mApi.setOption(393296, flag);
    }

    public void setWatermarkSwitch(int operate) {
        mApi.setOption(393297, operate);
    }

    public void setWatermarkName(String name) {
        mApi.setOption(393298, name);
    }

    /**
     * Only the show type is filled in on a fresh PinCodeSetting; every other field keeps its
     * default.
     */
    public void showPinCode(int picType) {
        LogUtil.info(TAG, "=====" + picType);
        PinCodeSetting param = new PinCodeSetting();
        param.showType = picType;
        mApi.setOption(393288, param);
    }
}
