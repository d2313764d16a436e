/*
 * Data holder for a folder entry whose numeric fields default to -1 and string fields to null,
 * except totalMatches, which starts at 0. clone delegates to the superclass clone and, if that
 * throws, logs and returns null.
 */
package com.hpplay.sdk.sink.dmp;

import com.hpplay.sdk.sink.util.SinkLog;

/**
 * 目录
 *
 */

public class FolderBean extends BaseDMPBean implements Cloneable {
    private final String TAG = "FolderBean";
    public int mimeType = -1;//文件类型
    public long size = -1;
    public String parentId = null;
    public int childCount = -1;
    public int totalMatches = 0;
    public String protocalInfo = null;
    public String resourceUrl = null;
    public String resourceRtspUrl = null;
    public String thumbnailUrl = null;
    public String realPath = null;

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
