package com.hpplay.sdk.sink.business;

/**
 * Stand-in for the receiver engine's tip activity (outside code, not rebuilt): it behaves as the
 * business activity stand-in, keeping its activity and recording the forwarded callbacks.
 */
public class TipActivityEntity extends BusinessActivityEntity {
}
