package com.hpplay.sdk.sink.feature;

import java.util.Map;

/** Hands on the parameters a sender needs to connect. */
public interface IConnectParameterCallback {
    void onNotifyParameter(Map<String, String> map);
}
