package com.hpplay.sdk.sink.api;

/** Parameters of a publish action. */
public class PublishParameter {
}
