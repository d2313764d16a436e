/*
 * Contract for driving playback: transport, rate, volume and seek commands returning int codes,
 * plus position, duration and state queries.
 */
package com.hpplay.sdk.sink.playercontrol;

public interface IPlayerActiveControl {

    PlayInfo getPlayInfo();

    int pause();

    int start();

    int stop();

    int setRate(float rate);

    int updateVolume();

    int seekTo(int position);

    int getCurrentPosition();

    int getDuration();

    int getPlayerState();
}
