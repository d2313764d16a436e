package com.hpplay.sdk.sink.api;

/** The app's player, as the cast server asks it. */
public interface IReverseControl {
    int getDuration();

    int getCurrentPosition();

    void seekTo(int positionMs);

    boolean start();

    boolean pause();

    boolean stop();
}
