/*
 * Groups an id, an outTime value and a DelayedTaskManager listener in one record.
 */
package com.hpplay.happyplay.ent.model;

import com.hpplay.happyplay.ent.util.DelayedTaskManager;

public class TimeOutCheckBean {
    public String id;
    public long outTime;
    public DelayedTaskManager.DelayedTaskListener timeOutListener;
}
