package com.hpplay.sdk.sink.playercontrol;

/** State of the player, as IPlayerActiveControl reports it. */
public class PlayInfo {
}
