package com.hpplay.sdk.sink.dmp;

/** Listener for media servers found on the network, handed on as an option. */
public interface OnDMPListener {
}
