package com.hpplay.common.asyncmanager;

/** Stand-in (outside code): called on the main looper when an HTTP task ends. */
public interface AsyncHttpRequestListener {
    void onRequestResult(AsyncHttpParameter parameter);
}
