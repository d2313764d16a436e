package com.hpplay.sdk.sink.api;

/** A cast session, named by its key. */
public class CastInfo {
    public String key;
}
