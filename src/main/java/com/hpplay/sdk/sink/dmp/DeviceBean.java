/*
 * Data holder for a device entry; clone delegates to the superclass clone and, if that throws,
 * logs and returns null.
 */
package com.hpplay.sdk.sink.dmp;

import com.hpplay.sdk.sink.util.SinkLog;

/**
 * 设备
 *
 */
public class DeviceBean extends BaseDMPBean implements Cloneable  {
    private final String TAG = "DeviceBean";
    public String actionUrl;
    public String baseUrl;
    public String type;
    public int online;
    public String udn;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return o;
    }
}
