package com.hpplay.sdk.sink.dmp;

/** Common base of the media-server beans. */
public class BaseDMPBean {
}
