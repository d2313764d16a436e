/*
 * Event pairing an int code with a sink SDK ServerInfo; the no-argument constructor leaves code 0
 * and serverInfo null.
 */
package com.hpplay.happyplay.ent.event;

import com.hpplay.sdk.sink.api.ServerInfo;

public class ServerInfoEvent {
    public int code;
    public ServerInfo serverInfo;

    public ServerInfoEvent() {

    }

    public ServerInfoEvent(int code, ServerInfo serverInfo) {
        this.code = code;
        this.serverInfo = serverInfo;
    }
}
