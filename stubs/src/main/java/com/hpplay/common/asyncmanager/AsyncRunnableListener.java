package com.hpplay.common.asyncmanager;

/** Stand-in (outside code): called on the main looper when a background task ends. */
public interface AsyncRunnableListener {
    void onRunResult(int resultType);
}
