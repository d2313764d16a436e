/*
 * Holds one timer entry: its id, deadline time and expiry callback.
 */
package com.hpplay.sdk.sink.bean;

import com.hpplay.sdk.sink.util.TimeOutListener;

public class TimeOutCheckBean {
    public String id; //计时id
    public long outTime; //超时的时间记录
    public TimeOutListener timeOutListener; //超时回调
}
