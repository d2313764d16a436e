package com.hpplay.sdk.sink.api;

/** State of the cast server: its name, whether it runs (non-zero) and its network delay. */
public class ServerInfo {
    public String deviceName;
    public int serviceStatus;
    public long netDelay;
}
