/*
 * Callback receiving business events as a type code and string content.
 */
package com.hpplay.sdk.sink.feature;

public interface IBusinessCallback {

    int ACTION_AUTHORIZED = 1;

    void onActionEvent(int type, String content);
}
