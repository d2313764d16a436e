package com.hpplay.sdk.sink.util;

import com.hpplay.happyplay.ent.util.DelayedTaskManager;

/**
 * Callback of a timed check (TimeOutCheckBean): the app's delayed-task callback under the
 * module's name.
 */
public interface TimeOutListener extends DelayedTaskManager.DelayedTaskListener {
}
