package com.hpplay.sdk.sink.feature;

/** How the pin code is shown. */
public class PinCodeSetting {
    public int showType;
}
