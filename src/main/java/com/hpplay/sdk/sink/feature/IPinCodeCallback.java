package com.hpplay.sdk.sink.feature;

/** Hands on the pin code (or its QR url) that the server made. */
public interface IPinCodeCallback {
    void onSuccess(String qrCodeUrl, int codeType);

    void onError(int errorType, int errorCode);
}
