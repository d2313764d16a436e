package com.hpplay.sdk.sink.util;

import java.util.Map;

/**
 * Fills one language map of Resource from its asset folder: each image file there is put under
 * IMG_ plus its name without extension, as an android_asset url.
 */
public class MapLoader implements Runnable {
    private static final String TAG = "MapLoader";
    private final Resource resource;
    private final String dir;
    private final Map<String, String> keyValues;

    public MapLoader(Resource resource, String dir, Map<String, String> keyValues) {
        this.resource = resource;
        this.dir = dir;
        this.keyValues = keyValues;
    }

    @Override
    public void run() {
        try {
            for (String name : resource.assets.list(dir)) {
                if (resource.isImageFile(name)) {
                    keyValues.put("IMG_" + resource.stripExtension(name),
                            ContextPath.jointPath("file:///android_asset", dir, name));
                }
            }
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
    }
}
