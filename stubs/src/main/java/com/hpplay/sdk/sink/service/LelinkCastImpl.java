package com.hpplay.sdk.sink.service;

import android.content.Context;
import android.os.Build;

import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.sdk.sink.api.IActiveControl;
import com.hpplay.sdk.sink.api.ServerInfo;
import com.hpplay.sdk.sink.api.IServerListener;
import com.hpplay.sdk.sink.bpi.IBPI;
import com.hpplay.sdk.sink.feature.IConnectParameterCallback;
import com.hpplay.sdk.sink.feature.IPinCodeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the receiver engine (outside code, not rebuilt: the media receiver and renderer).
 * It keeps the options it is set; on start (4098) it reports onStart with a ServerInfo that
 * carries the name it was given, hands a pin code of the set length and the connection
 * parameters (deviceName, this device's IPv4 address, RECEIVER_PORT as remotePort and the model as
 * cname); stop (4099) reports onStop. A renamed running server reports onStart again.
 * Casts are simulated by calling the listener it was given.
 */
public class LelinkCastImpl implements IBPI {
    /** The port the receiver would listen on; the receiver itself is not rebuilt. */
    public static final int RECEIVER_PORT = 52266;
    public static final int OPTION_DEVICE_NAME = 65536;
    public static final int OPTION_SERVER_LISTENER = 65555;
    public static final int OPTION_ACTIVE_CONTROL = 65558;
    public static final int OPTION_SERVER_INFO = 65559;
    public static final int OPTION_PIN_LENGTH = 393240;
    public static final int OPTION_PIN_CALLBACK = 393249;
    public static final int OPTION_PARAMETER_CALLBACK = 393265;
    public final Map<Integer, Object> options = new HashMap<>();
    private final ServerInfo serverInfo = new ServerInfo();
    private Context context;
    public String path;
    public int starts;
    /** The playback commands received, as "command:key[:value]". */
    public final List<String> commands = new ArrayList<>();
    private final IActiveControl activeControl = new IActiveControl() {
        @Override
        public void start(String key) {
            commands.add("start:" + key);
        }

        @Override
        public void pause(String key) {
            commands.add("pause:" + key);
        }

        @Override
        public void stop(String key, boolean isBackground) {
            commands.add("stop:" + key + ":" + isBackground);
        }

        @Override
        public void setCurrentPosition(String key, int position) {
            commands.add("seek:" + key + ":" + position);
        }
    };

    @Override
    public void init(Context context, String appKey, String appSecret) {
        this.context = context;
    }

    @Override
    public void setPath(Context context, String path) {
        this.path = path;
    }

    @Override
    public Object setOption(int option, Object... args) {
        options.put(option, args.length == 1 ? args[0] : args);
        if (option == OPTION_DEVICE_NAME && serverInfo.serviceStatus != 0) {
            start();
        }
        return 0;
    }

    @Override
    public Object getOption(int option, Object... args) {
        if (option == OPTION_ACTIVE_CONTROL) {
            return activeControl;
        }
        if (option == OPTION_SERVER_INFO) {
            return serverInfo.serviceStatus != 0 ? serverInfo : null;
        }
        return options.get(option);
    }

    @Override
    public Object performAction(int action, Object... args) {
        if (action == 4098) {
            start();
        } else if (action == 4099) {
            serverInfo.serviceStatus = 0;
            IServerListener listener = (IServerListener) options.get(OPTION_SERVER_LISTENER);
            if (listener != null) {
                listener.onStop(0);
            }
        }
        return 0;
    }

    private void start() {
        starts++;
        serverInfo.deviceName = String.valueOf(options.get(OPTION_DEVICE_NAME));
        serverInfo.serviceStatus = 1;
        IServerListener listener = (IServerListener) options.get(OPTION_SERVER_LISTENER);
        if (listener != null) {
            listener.onStart(0, serverInfo);
        }
        IPinCodeCallback pinCallback = (IPinCodeCallback) options.get(OPTION_PIN_CALLBACK);
        if (pinCallback != null) {
            Object length = options.get(OPTION_PIN_LENGTH);
            int size = length instanceof Integer ? (Integer) length : 9;
            StringBuilder pin = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < size; i++) {
                pin.append(random.nextInt(10));
            }
            pinCallback.onSuccess(pin.toString(), 1);
        }
        IConnectParameterCallback parameterCallback = (IConnectParameterCallback) options.get(OPTION_PARAMETER_CALLBACK);
        if (parameterCallback != null) {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("deviceName", serverInfo.deviceName);
            parameters.put("ip", DeviceUtil.getIPAddress(context));
            parameters.put("remotePort", String.valueOf(RECEIVER_PORT));
            parameters.put("cname", Build.MODEL);
            parameterCallback.onNotifyParameter(parameters);
        }
    }
}
