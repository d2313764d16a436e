/*
 * Callbacks for a file transfer's progress, failure and completion.
 */
package com.hpplay.happyplay.ent.contract;

public interface ProgressListener {
    void onProgress(String filePath, long totalSize, long fileSize);

    void onError(String error);

    void onFinish();
}
