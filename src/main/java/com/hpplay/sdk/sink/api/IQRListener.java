package com.hpplay.sdk.sink.api;

/** Listener for the server's QR code, handed on as an option. */
public interface IQRListener {
}
