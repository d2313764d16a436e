/*
 * Finds a verified update folder, or unpacks the bundled asset into one. It loads four entry
 * classes from that folder's dex with a DexClassLoader and stores their instances on the
 * LelinkManager singleton. If those instances are already set, loadClass reports success at once.
 * Otherwise checkDex runs through AsyncManager, picks the folder and posts MSG_LOAD_DEX, whose
 * handler loads the classes. On success commitApi passes the folder to iBPI.setPath on
 * AsyncManager, then posts MSG_LOAD_SUCCESS, which fires onLoad(true); a failed class load fires
 * onLoad(false).
 */
package com.hpplay.sdk.sink.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.AsyncManager;
import com.hpplay.sdk.sink.bpi.IActivity;
import com.hpplay.sdk.sink.bpi.IBPI;
import com.hpplay.sdk.sink.bpi.IService;
import com.hpplay.sdk.sink.business.LelinkManager;
import com.hpplay.sdk.sink.util.BPIFileUtil;
import com.hpplay.sdk.sink.util.APIPreference;
import com.hpplay.sdk.sink.util.ContextPath;
import com.hpplay.sdk.sink.util.FilenameConstants;
import com.hpplay.sdk.sink.util.SinkLog;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class ModuleLoader {
    private static final String TAG = "ModuleLoader";
    /**
     * Forms the first-launch key, e.g. api_60019, and the middle path segment of the folder
     * prepareDex builds.
     */
    private static final int API_VERSION = 60019;
    /**
     * Update folders with a numeric name below this are deleted, and a folder named exactly this
     * must also match the asset config hashes. It is the last segment of prepareDex's folder and
     * names the library fallback folder.
     */
    private static final int BU_VERSION = 20731;
    /**
     * The dex must contain all four entry classes, each implementing the interface it is cast to
     * in loadDex.
     */
    private static final String BU_IMPL_CLASS = "com.hpplay.sdk.sink.service.LelinkCastImpl";
    private static final String BUSINESS_ACTIVITY_CLASS = "com.hpplay.sdk.sink.business.BusinessActivityEntity";
    private static final String TIP_ACTIVITY_CLASS = "com.hpplay.sdk.sink.business.TipActivityEntity";
    private static final String DAEMON_SERVICE_CLASS = "com.hpplay.sdk.sink.service.DaemonServiceEntity";
    private final int MSG_LOAD_DEX = 1;
    private final int MSG_LOAD_SUCCESS = 2;
    private ModuleLoadCallback loadCallback;
    private WorkerThread worker;
    private DexStateTracker stateTracker;
    private DexCipher cipher;
    private LelinkManager manager = LelinkManager.getInstance();
    private byte[] buffer = new byte[64];
    private Context context;
    private APIPreference preferences;

    /**
     * Bound to the constructing thread's looper, so loadDex and every onLoad call run there, not
     * on the AsyncManager worker that runs checkDex and setPath.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SinkLog.i(TAG, "handleMessage what: " + msg.what);
            switch (msg.what) {
                case MSG_LOAD_DEX:
                    // obj is the folder path string posted by checkDex.
                    String preparedFolder = msg.obj.toString();
                    boolean isSuccess = loadDex(new File(preparedFolder));
                    SinkLog.i(TAG, "handleMessage isSuccess: " + isSuccess);
                    if (isSuccess) {
                        // A successful load continues in commitApi; onLoad(true) waits for
                        // MSG_LOAD_SUCCESS.
                        commitApi(new File(preparedFolder));
                    } else {
                        if (loadCallback != null) {
                            loadCallback.onLoad(false);
                        }
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    if (loadCallback != null) {
                        loadCallback.onLoad(true);
                    }
                    break;
            }
            return false;
        }
    });

    public ModuleLoader(Context context) {
        this.context = context;
        preferences = APIPreference.getInstance(context);
    }

    public void setLoadCallback(ModuleLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void loadClass() {
        SinkLog.i(TAG, "loadClass");
        // Only these three fields decide whether the dex work is skipped; because they live on the
        // singleton, a later loader in the same process reuses them.
        if (manager.iActivity != null && manager.iService != null && manager.iBPI != null) {
            SinkLog.i(TAG, "load from memory");
            if (loadCallback != null) {
                loadCallback.onLoad(true);
            }
        } else {
            Callable<Object> callable = new Callable<Object>() {
                @Override
                public Object call() {
                    checkDex();
                    return null;
                }
            };
            AsyncManager.getInstance().exeCallableWithoutParallel(callable, null);
            worker = new WorkerThread("ModuleLoader");
            stateTracker = new DexStateTracker();
            cipher = new DexCipher(buffer, 0);
        }
    }

    /**
     * Chooses the first cleaned update folder, mirrored to the other storage home. Failing that,
     * it uses the folder prepareDex fills from assets. With neither, it logs and returns without
     * posting, so onLoad is not called.
     */
    private void checkDex() {
        SinkLog.i(TAG, "checkDex API_VERSION:" + API_VERSION + ", BU_VERSION:" + BU_VERSION);
        boolean isFirst = preferences.isFirstLaunch("api_" + API_VERSION);
        if (isFirst) {
            preferences.markLaunched("api_" + API_VERSION);
        }
        // On the first launch of this API version, deleteUpdateFolders runs before the scan.
        if (isFirst) {
            BPIFileUtil.deleteUpdateFolders();
        }
        List<File> foldersList = BPIFileUtil.getUpdateFolders();
        List<File> cleanedFolders = cleanUpdateFolders(foldersList);
        SinkLog.i(TAG, "checkDex cleanedFolders size:" + cleanedFolders.size());
        String preparedFolder;
        if (cleanedFolders.size() > 0) {
            // Which folder sits at index 0 follows the order getUpdateFolders returns.
            preparedFolder = cleanedFolders.get(0).getAbsolutePath();
            syncFolders(preparedFolder);
        } else if (hasAssets()) {
            preparedFolder = prepareDex();
        } else {
            SinkLog.e(TAG, "no crash, INVALID ASSETS! EXIT APPLICATION!");
            return;
        }
        // A folder under the sdcard home is swapped for the same-named folder under the data home,
        // which syncFolders has just tried to mirror, so the dex is loaded from data storage.
        if (preparedFolder.contains(BPIFileUtil.UPDATE_API_HOME_PATH_IN_SDCARD)) {
            preparedFolder = ContextPath.jointPath(BPIFileUtil.UPDATE_API_HOME_PATH_IN_DATA
                    , new File(preparedFolder).getName());
        }
        SinkLog.i(TAG, "checkDex preparedFolder:" + preparedFolder);
        handler.obtainMessage(MSG_LOAD_DEX, preparedFolder).sendToTarget();
    }

    /**
     * True only when the PATH_ASSETS_DAT asset listing contains FILE_BU_DAT; a listing error is
     * logged and counts as false.
     */
    public boolean hasAssets() {
        boolean hasDex = false;
        try {
            for (String fileName : context.getAssets().list(FilenameConstants.PATH_ASSETS_DAT)) {
                if (TextUtils.equals(FilenameConstants.FILE_BU_DAT, fileName)) {
                    hasDex = true;
                    break;
                }
            }
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return hasDex;
    }

    /**
     * Returns the input minus each folder it deletes from disk. That covers non-directories,
     * non-integer names, versions below BU_VERSION, and a BU_VERSION folder failing the asset
     * hashes. It also covers a missing or empty config, a failed checkVersion, and files not
     * matching the folder's own config. For example, 20730, 20731 and 20800 leave 20730 deleted,
     * 20731 checked against both configs and 20800 against its own only.
     */
    public List<File> cleanUpdateFolders(List<File> folders) {
        List<File> legalFolders = new ArrayList<File>();
        // Works on a copy so removals do not disturb the loop over folders.
        legalFolders.addAll(folders);
        for (final File info : folders) {
            if (!info.isDirectory()) {
                BPIFileUtil.deleteDir(info);
                legalFolders.remove(info);
                continue;
            }

            try {
                SinkLog.i(TAG, "cleanUpdateFolders info.getAbsolutePath():" + info.getAbsolutePath());
                // A non-numeric name throws NumberFormatException, and the catch below deletes
                // that folder.
                int version = Integer.parseInt(info.getName());
                SinkLog.i(TAG, "cleanUpdateFolders version:" + version + ",BU_VERSION_CODE:" + BU_VERSION);
                if (version < BU_VERSION) {
                    BPIFileUtil.deleteDir(info);
                    legalFolders.remove(info);
                    continue;
                }
                if (version == BU_VERSION) {
                    HashMap<String, String> assetConfigMap = BPIFileUtil.getAssetConfig(context);
                    boolean isValid = isValidFiles(assetConfigMap, info.getAbsolutePath());
                    if (!isValid) {
                        SinkLog.i(TAG, "cleanUpdateFolders deleteDir:" + info.getAbsolutePath());
                        BPIFileUtil.deleteDir(info);
                        legalFolders.remove(info);
                        continue;
                    }
                }
            } catch (Exception e) {
                SinkLog.w(TAG, e);
                BPIFileUtil.deleteDir(info);
                legalFolders.remove(info);
                continue;
            }

            String config = ContextPath.jointPath(info.getAbsolutePath(), FilenameConstants.FILE_CONFIG_DAT);
            HashMap<String, String> configMap = BPIFileUtil.readConfig(config);
            if (configMap == null || configMap.size() == 0) {
                BPIFileUtil.deleteDir(info);
                legalFolders.remove(info);
                continue;
            }

            // Passes the parent folder's name and the folder's own name alongside its config.
            if (!BPIFileUtil.checkVersion(configMap, info.getParentFile().getName(), info.getName())) {
                BPIFileUtil.deleteDir(info);
                legalFolders.remove(info);
                continue;
            }

            if (!isValidFiles(configMap, info.getAbsolutePath())) {
                BPIFileUtil.deleteDir(info);
                legalFolders.remove(info);
            }
        }
        return legalFolders;
    }

    /**
     * Valid only when the MD5 of the folder's FILE_BU_DEX is non-empty and equals the config
     * entry; the library check can then only turn the result false.
     */
    private boolean isValidFiles(HashMap<String, String> configMap, String updateFolder) {
        boolean valid;

        String bu_dex_path = ContextPath.jointPath(updateFolder, FilenameConstants.FILE_BU_DEX);
        String bu_actual_key = BPIFileUtil.getMd5ByFile(bu_dex_path);
        String bu_dex_key = configMap.get(FilenameConstants.FILE_BU_DEX);
        if (!TextUtils.isEmpty(bu_actual_key) && TextUtils.equals(bu_actual_key, bu_dex_key)) {
            // the so is only checked when the config lists it and the file is there
            String lib_so_path = ContextPath.jointPath(updateFolder, FilenameConstants.FILE_LELINK_LIB_SO);
            String lib_so_actual_key = BPIFileUtil.getMd5ByFile(lib_so_path);
            String lib_so_key = configMap.get(FilenameConstants.FILE_LELINK_LIB_SO);
            if (!TextUtils.isEmpty(lib_so_key) && !TextUtils.isEmpty(lib_so_actual_key)
                    && !TextUtils.equals(lib_so_actual_key, lib_so_key)) {
                SinkLog.e(TAG, "isValidFiles so false file:" + lib_so_actual_key);
                valid = false;
            } else {
                valid = true;
            }
        } else {
            SinkLog.e(TAG, "isValidFiles bu false file:" + bu_actual_key);
            valid = false;
        }

        return valid;
    }

    /**
     * Builds data_update/API_VERSION/BU_VERSION and fills it from assets only when no dex file is
     * there yet; an existing dex is reused without a hash check.
     */
    private String prepareDex() {
        String update_folder = ContextPath.jointPath(ContextPath.getPath("data_update"), API_VERSION, BU_VERSION);
        String update_dex_path = ContextPath.jointPath(update_folder, FilenameConstants.FILE_BU_DEX);
        String config_path = ContextPath.jointPath(update_folder, FilenameConstants.FILE_CONFIG_DAT);

        File config = new File(update_dex_path);
        if (!config.exists()) {
            new File(update_folder).mkdirs();
            // The asset FILE_BU_DAT is written under the FILE_BU_DEX name that loadDex reads, and
            // the config is copied only together with it.
            BPIFileUtil.copyAssetFile(context, update_dex_path, FilenameConstants.FILE_BU_DAT);
            BPIFileUtil.copyAssetFile(context, config_path, FilenameConstants.FILE_CONFIG_DAT);
        }
        return update_folder;
    }

    /**
     * Returns the first match of three: the given folder if it holds FILE_LELINK_LIB_SO, else the
     * data home's BU_VERSION folder if that holds it, else ContextPath's lib path.
     */
    private String resolveLibraryPath(String folder) {
        String path = ContextPath.jointPath(folder, FilenameConstants.FILE_LELINK_LIB_SO);
        if (!new File(path).exists()) {
            folder = ContextPath.jointPath(BPIFileUtil.UPDATE_API_HOME_PATH_IN_DATA
                    , BU_VERSION);
            if (!new File(folder, FilenameConstants.FILE_LELINK_LIB_SO).exists()) {
                folder = ContextPath.getPath("lib");
            }
        }
        return folder;
    }

    /**
     * True only if all four classes load and instantiate. Any exception is logged and gives false,
     * while instances assigned before it stay on the manager.
     */
    private boolean loadDex(File preparedFolder) {
        // Output directory for the class loader's optimized dex, kept inside the prepared folder.
        File file_dex = new File(preparedFolder, "dex");
        if (!file_dex.exists()) {
            file_dex.mkdirs();
        }

        boolean isSuccess = false;
        String path = ContextPath.jointPath(preparedFolder.getAbsolutePath(), FilenameConstants.FILE_BU_DEX);
        SinkLog.i(TAG, "loadDex dexPath: " + path);
        try {
            String librarySearchPath = resolveLibraryPath(preparedFolder.getAbsolutePath());
            SinkLog.i(TAG, "librarySearchPath: " + librarySearchPath);
            // With the app's class loader as parent, IActivity, IService and IBPI resolve to the
            // host's classes, so the casts below can succeed.
            DexClassLoader dexClassLoader = new DexClassLoader(path, file_dex.getAbsolutePath(), librarySearchPath
                    , getClass().getClassLoader());
            Class<?> aClass = dexClassLoader.loadClass(BUSINESS_ACTIVITY_CLASS);
            manager.iActivity = (IActivity)aClass.newInstance();

            aClass = dexClassLoader.loadClass(TIP_ACTIVITY_CLASS);
            manager.iTipActivity = (IActivity)aClass.newInstance();

            aClass = dexClassLoader.loadClass(DAEMON_SERVICE_CLASS);
            manager.iService = (IService)aClass.newInstance();

            aClass = dexClassLoader.loadClass(BU_IMPL_CLASS);
            manager.iBPI = (IBPI)aClass.newInstance();
            isSuccess = true;
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return isSuccess;
    }

    /**
     * setPath runs on the AsyncManager worker, and MSG_LOAD_SUCCESS is posted only after it
     * returns, so onLoad(true) follows it.
     */
    private void commitApi(final File dir) {
        SinkLog.i(TAG, "liblelink commit id api:40883a99f57cdb4b782ca1966e2a5b3d6c219a24");
        Callable<Object> callable = new Callable<Object>() {
            @Override
            public Object call() {
                manager.iBPI.setPath(context, dir.getAbsolutePath());
                handler.obtainMessage(MSG_LOAD_SUCCESS).sendToTarget();
                return null;
            }
        };
        AsyncManager.getInstance().exeCallableWithoutParallel(callable, null);
    }

    // mirrors the chosen update folder between the data and sdcard locations
    private void syncFolders(String updateFolder) {
        try {
            String target;
            // The data home is tested first, so a path containing both home strings counts as a
            // data path; paths under neither are left alone.
            if (updateFolder.contains(BPIFileUtil.UPDATE_API_HOME_PATH_IN_DATA)) {
                target = BPIFileUtil.UPDATE_API_HOME_PATH_IN_SDCARD;
            } else if (updateFolder.contains(BPIFileUtil.UPDATE_API_HOME_PATH_IN_SDCARD)) {
                target = BPIFileUtil.UPDATE_API_HOME_PATH_IN_DATA;
            } else {
                return;
            }

            File updateFolderFile = new File(updateFolder);
            target = ContextPath.jointPath(target, updateFolderFile.getName());
            File targetFolderFile = new File(target);
            // A missing mirror gets a full directory copy, while an existing one only gains a dex
            // or config it lacks; files already there are never overwritten.
            if (!targetFolderFile.exists()) {
                BPIFileUtil.copyDirectory(updateFolder, target);
            } else {
                File sourceBuFile = new File(updateFolderFile, FilenameConstants.FILE_BU_DEX);
                File targetBuFile = new File(targetFolderFile, FilenameConstants.FILE_BU_DEX);
                if (!targetBuFile.exists()) {
                    BPIFileUtil.copyFile(sourceBuFile, targetBuFile);
                }

                File sourceConfigFile = new File(updateFolderFile, FilenameConstants.FILE_CONFIG_DAT);
                File targetConfigFile = new File(targetFolderFile, FilenameConstants.FILE_CONFIG_DAT);
                if (!targetConfigFile.exists()) {
                    BPIFileUtil.copyFile(sourceConfigFile, targetConfigFile);
                }
            }
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
    }
}
