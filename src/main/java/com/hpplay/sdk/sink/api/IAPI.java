package com.hpplay.sdk.sink.api;

/**
 * The cast SDK's entry point: options by code, and actions by code (4098 start, 4099 stop).
 */
public interface IAPI {
    Object setOption(int option, Object... args);

    Object getOption(int option, Object... args);

    Object performAction(int action, Object... args);
}
