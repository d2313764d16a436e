/*
 * Callbacks the cast server reports through: start, stop and errors per protocol, authorisation
 * results, and sender connections and casts with the current client count.
 */
package com.hpplay.sdk.sink.api;

/** Events of the cast server. */
public interface IServerListener {
    void onStart(int protocolType, ServerInfo serverInfo);

    void onStop(int protocolType);

    void onError(int protocolType, int errorType, int errorCode);

    void onAuthSDK(int protocolType, int authStatus);

    void onCast(int clientCount, CastInfo castInfo);

    void onAuthConnect(int protocolType, String ip, int authStatus);

    void onConnect(int clientCount, ClientInfo clientInfo);

    void onDisconnect(int clientCount, ClientInfo clientInfo);
}
