/*
 * Callbacks through which the cast receiver reports session start and stop, connected clients,
 * cast details, messages, tips, parameters and refreshes.
 */
package com.hpplay.happyplay.ent.contract;

import com.hpplay.sdk.sink.api.CastInfo;
import com.hpplay.sdk.sink.api.ClientInfo;

import java.util.Map;

public interface SinkEventListener {
    void onCastInfo(int value, CastInfo info);

    void onSinkStart();

    void onSinkStop();

    void onClientInfo(int clientAmount, ClientInfo info);

    void onCodeMessage(String msg, int code);

    void onMessage(String msg);

    void onParams(Map<String, String> params);

    void onTip(String msg);

    void onSinkRefresh();
}
