package com.hpplay.sdk.sink.api;

/** Drives the playback of the cast named by its key. */
public interface IActiveControl {
    void start(String key);

    void pause(String key);

    void stop(String key, boolean isBackground);

    void setCurrentPosition(String key, int position);
}
