/*
 * Callback contract for conference events: onActionEvent receives a type code, such as the
 * constants declared here, with string content.
 */
package com.hpplay.sdk.sink.conference;

public interface IConferenceCallback {
    int ACTION_PINCODE = 1;
    int ACTION_CONFIG = 2;
    int ACTION_QR_DATA = 3;
    int ACTION_MAIN_INDEX = 4;
    int ACTION_REBOOT = 5;
    int ACTION_SHUTDOWN = 6;

    int ERROR_PINCODE_REQUEST = 401;
    int ERROR_PINCODE_RESPONSE = 402;

    int ACTION_ERROR = 101;

    void onActionEvent(int type, String content);
}
