package com.hpplay.sdk.sink.api;

/** A connected sender. */
public class ClientInfo {
}
