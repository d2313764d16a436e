/*
 * Keeps a single shared download manager that fetches files over HTTP into a chosen directory and
 * forwards progress and results to one callback per URL. Each public entry point picks a directory
 * and registers the caller's callback in mCallbacks; startDownload then builds an internal
 * listener and hands it to fetchInBackground. fetchInBackground runs on its own thread and posts
 * every event to the main handler. The internal listener looks up the URL's current callback at
 * the moment each event arrives. A finished download reaches that callback as onError with a path
 * or the URL, while a failed one reaches it as onError(null) followed by onFinish.
 */
package com.hpplay.happyplay.ent.cast;

import android.content.Context;
import android.os.Looper;

import com.hpplay.sdk.sink.util.ContextPath;
import com.hpplay.happyplay.ent.app.AirPlayApplication;
import com.hpplay.happyplay.ent.contract.ProgressListener;
import com.hpplay.happyplay.ent.model.Report;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager {
    private static final String TAG = "DownloadManager";

    private static DownloadManager sInstance;
    /**
     * Maps a URL to the callback that should hear about it; a key is present only while that URL's
     * download runs, and it is removed when the result arrives. Repeat requests for the same URL
     * replace the callback instead of starting a second download, so only the newest caller is
     * told.
     */
    private Map<String, ProgressListener> mCallbacks = new HashMap<>();

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            createInstance();
        }
        return sInstance;
    }

    private static synchronized void createInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
    }

    /**
     * Swaps the callback only for a URL that is already downloading; returns false and registers
     * nothing when no download for it is running.
     */
    public boolean updateCallback(String url, ProgressListener callback) {
        if (mCallbacks.containsKey(url)) {
            mCallbacks.put(url, callback);
            return true;
        }
        return false;
    }

    public boolean download(String url, ProgressListener callback) {
        return downloadWithReport(url, callback, null);
    }

    public boolean downloadToStorage(String url, ProgressListener callback) {
        return downloadToPath(url, CommonUtil.getStorageDir(), callback);
    }

    public boolean downloadToCache(String url, ProgressListener callback) {
        return downloadToPath(url, CommonUtil.getCacheDir(), callback);
    }

    /**
     * Returns false only when the file already exists, in which case the callback hears onError
     * with its absolute path right away and nothing is fetched. It returns true both when a new
     * download starts and when an existing one is joined, and passes mode 1 so a finished download
     * reports the URL rather than the path.
     */
    public boolean downloadToPath(String url, String rootDir, ProgressListener callback) {
        boolean callbackOnError = true;
        String name = CommonUtil.getFileName(url);
        File file = new File(rootDir, name);
        if (file.exists()) {
            if (callback != null)
                callback.onError(file.getAbsolutePath());
            callbackOnError = false;
        } else if (mCallbacks.containsKey(url)) {
            // The same URL is already in flight, so only the callback is replaced and no new fetch
            // begins.
            mCallbacks.put(url, callback);
        } else {
            File dir = new File(rootDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mCallbacks.put(url, callback);
            startDownload(rootDir, url, name, null, 1);
        }
        return callbackOnError;
    }

    /**
     * Unlike downloadToPath, there is no check for an existing file here, so a file of the same
     * name is fetched again; the result is always true.
     */
    public boolean downloadToDefault(final String url, final ProgressListener callback) {
        boolean started = true;
        String rootDir = CommonUtil.getDefaultDir();
        String name = CommonUtil.getFileName(url);
        if (mCallbacks.containsKey(url)) {
            mCallbacks.put(url, callback);
        } else {
            File dir = new File(rootDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mCallbacks.put(url, callback);
            startDownload(rootDir, url, name, null, 1);
        }
        return started;
    }

    /**
     * Returns true when a download starts or is joined and false when the file is already in the
     * APK directory. The callback is called directly in the existing-file case, so it must not be
     * null.
     */
    public boolean downloadWithReport(String url, ProgressListener callback, Report report) {
        boolean started = false;
        String rootDir = CommonUtil.getApkDirectory();
        String name = CommonUtil.getFileName(url);
        File file = new File(rootDir, name);
        if (file.exists()) {
            callback.onError(file.getAbsolutePath());
            if (report != null) {
                // An existing file skips the network, but the report still gets the package name
                // read from the APK and is handed to the application.
                report.apkPackageName = CommonUtil.getApkPackageName(getContext(), file.getAbsolutePath());
                AirPlayApplication.getInstance().addReport(report);
            }
        } else {
            if (mCallbacks.containsKey(url)) {
                mCallbacks.put(url, callback);
            } else {
                File dir = new File(rootDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                mCallbacks.put(url, callback);
                if (report != null) {
                    // The report is sent with sn "2" before the fetch starts; the listener later
                    // sends it again as "3" on success or "4" on failure.
                    report.sn = "2";
                    DataReportHelper.report(report);
                }
                // Mode 0 makes a finished download report the local file path to the callback.
                startDownload(rootDir, url, name, report, 0);
            }
            started = true;
        }
        return started;
    }

    /**
     * No callback is registered here, so results go nowhere unless another call has already
     * registered one for the same URL.
     */
    public void downloadFile(String rootDir, final String url, final String name) {
        startDownload(rootDir, url, name, null, 0);
    }

    /**
     * Mode 0 passes the saved file path to the caller's onError on success, and any other mode
     * passes the URL. The target is checked to lie inside rootDr before anything is fetched.
     */
    private void startDownload(final String rootDr, final String url, final String name, final Report report, final int mode) {
        LogUtil.info(TAG, "downloadFile url:  " + url + " -- name:  " + name);
        final String targetPath = ContextPath.jointPath(rootDr, name);
        ProgressListener listener = new ProgressListener() {
            // Receives the success result from fetchInBackground. It completes the report with the
            // APK package name, notifies the URL's current callback once and then drops the
            // registration.
            @Override
            public void onError(final String path) {
                if (report != null) {
                    report.sn = "3";
                    DataReportHelper.report(report);
                    report.apkPackageName = CommonUtil.getApkPackageName(getContext(), path);
                    AirPlayApplication.getInstance().addReport(report);
                }
                ProgressListener callback = mCallbacks.get(url);
                if (callback != null) {
                    if (mode == 0) {
                        callback.onError(path);
                    } else {
                        callback.onError(url);
                    }
                    mCallbacks.remove(url);
                }
            }

            // The url parameter hides the outer one, but fetchInBackground always passes the same
            // fileUrl, so the lookup finds the same entry.
            @Override
            public void onProgress(String url, long currentSize, long totalSize) {
                ProgressListener callback = mCallbacks.get(url);
                if (callback != null) {
                    callback.onProgress(url, currentSize, totalSize);
                }
            }

            // Receives every failure, including a target outside the directory. The callback hears
            // onError(null) before onFinish, and the entry is removed between the two so a new
            // request made from onFinish starts a fresh download.
            @Override
            public void onFinish() {
                ProgressListener callback = mCallbacks.get(url);
                if (callback != null) {
                    callback.onError(null);
                    mCallbacks.remove(url);
                    callback.onFinish();
                }
                if (report != null) {
                    report.sn = "4";
                    DataReportHelper.report(report);
                    AirPlayApplication.getInstance().removeReport(report);
                }
            }
        };
        // A name taken from the URL, such as one containing "..", could resolve outside rootDr; in
        // that case onFinish runs at once on the calling thread instead of being posted.
        if (isInsideDir(rootDr, targetPath)) {
            fetchInBackground(url, targetPath, listener);
        } else {
            LogUtil.info(TAG, "download path outside of directory: " + name);
            listener.onFinish();
        }
    }

    /**
     * Compares canonical paths so that ".." segments and links are resolved first. For rootDir
     * "/data/apk" and path "/data/apk/../x.apk", the target becomes "/data/x.apk", which lacks the
     * prefix "/data/apk/", so the result is false. An IOException also gives false.
     */
    private static boolean isInsideDir(String rootDir, String path) {
        try {
            String base = new File(rootDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator keeps a sibling such as "/data/apk2/x.apk" from matching the
            // root "/data/apk".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            LogUtil.error(TAG, e);
            return false;
        }
    }

    private Context getContext() {
        return CommonUtil.getAppContext();
    }

    /**
     * Streams the URL into a temporary file and renames it to path only after the whole body is
     * written. The result is posted to the main handler as onError(path) on success or onFinish on
     * any exception.
     */
    private void fetchInBackground(final String fileUrl, final String path, final ProgressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                HttpURLConnection conn = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(fileUrl);
                    // Writing to path plus ".cache" means a partly written download never appears
                    // under the final name, which the existence checks above rely on.
                    File file = new File(path + ".cache");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Connection failures, stalled reads and non-200 answers end in the catch and
                    // are reported through onFinish.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // getContentLength gives -1 when the server sends no length, and that
                        // value is passed on unchanged as totalSize.
                        int totalSize = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        file.setReadable(true, false);
                        file.setWritable(true, true);
                        fos = new FileOutputStream(file);
                        int len = 0;
                        int currentSize = 0;
                        byte[] buffer = new byte[1024];
                        final long start = System.currentTimeMillis();
                        long lastTime = start;
                        while ((len = is.read(buffer)) != -1) {
                            currentSize += len;
                            // currentSize keeps changing, so a final copy is taken for the posted
                            // Runnable to read.
                            final int reportedSize = currentSize;
                            final long current = System.currentTimeMillis();
                            // Progress is posted at most once every 100 ms. For example, reads at
                            // 0, 50 and 120 ms post only the one at 120 ms, and the final chunk
                            // may never be posted.
                            if (current - lastTime > 100) {
                                lastTime = current;
                                LogUtil.info(TAG, "currentSize " + currentSize + " -- totalSize: " + totalSize);
                                CommonUtil.getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(fileUrl, reportedSize, totalSize);
                                    }
                                });
                            }
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        is.close();
                    } else {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    // The rename happens after the streams are closed, and success is posted only
                    // once it has been attempted.
                    file.renameTo(new File(path));
                    CommonUtil.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(path);
                        }
                    });
                } catch (Exception e) {
                    // The partial temporary file is removed so that the next attempt starts from
                    // nothing.
                    CommonUtil.deleteFileOrDir(new File(path + ".cache"));
                    LogUtil.error(TAG, e);
                    LogUtil.info(TAG, "apk down failed");
                    CommonUtil.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish();
                        }
                    });
                } finally {
                    // Disconnecting also closes the connection's input stream.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        LogUtil.error(TAG, e);
                    }
                }
                // Nothing is posted to this thread's looper: it quits first, so loop returns and
                // the thread ends.
                Looper.myLooper().quit();
                Looper.loop();
            }
        }).start();
    }

    /**
     * Dropping the instance lets the next getInstance build one with an empty callback map.
     * Downloads still running keep reporting through the old instance's map.
     */
    public static void release() {
        if (sInstance != null) {
            sInstance = null;
        }
    }
}
