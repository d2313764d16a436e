/*
 * Checks a remote update service for a newer app package and drives the whole upgrade flow.
 * checkUpdate sends device and app details, stores the parsed response in updateData, and then
 * shows a dialog or passes the download URL to a StatusView. The dialog, download and install
 * methods all read that shared updateData, so they depend on an earlier successful check. As the
 * ProgressListener, it shows download progress in the dialog and checks the file's MD5 before
 * installing.
 */
package com.hpplay.happyplay.ent.cast;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.asyncmanager.AsyncHttpRequestListener;
import com.hpplay.common.asyncmanager.AsyncManager;
import com.hpplay.common.asyncmanager.AsyncRunnableListener;
import com.hpplay.sdk.sink.util.ContextPath;
import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.LeboUtil;
import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.app.BaseActivity;
import com.hpplay.happyplay.ent.app.MainActivity;
import com.hpplay.happyplay.ent.contract.ProgressListener;
import com.hpplay.happyplay.ent.contract.StatusView;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.InstallApkEvent;
import com.hpplay.happyplay.ent.model.UpdateBean;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.ChannelUtil;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DialogUtil;
import com.hpplay.happyplay.ent.util.GsonUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.PreferenceUtil;
import com.hpplay.happyplay.ent.util.ToastUtil;
import com.hpplay.happyplay.ent.util.UrlConfig;
import com.hpplay.happyplay.ent.view.MProgressbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UpdateManager implements ProgressListener {
    private static final String TAG = "UpdateManager";
    private static UpdateManager instance;
    /**
     * Reset to false whenever a response arrives and set true only when a newer version with a
     * non-empty URL is found.
     */
    public boolean updateAvailable;//是否有更新
    /**
     * Assigned only from a response with status 200 and non-null data; the dialog, MD5 and
     * force-update checks all read it.
     */
    public UpdateBean.DataEntity updateData;
    private Dialog dialog;
    private MProgressbar progressBar;
    /**
     * Saved per check so the asynchronous response knows whether to open the dialog or report the
     * URL through callback.
     */
    private boolean showDialog;
    /**
     * Cleared after it receives a final message, so each check reports a no-update result at most
     * once.
     */
    private StatusView callback;

    /**
     * The unsynchronized null test keeps the common path cheap; createInstance repeats the test
     * under the lock, so concurrent first calls still produce only one instance.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
    }

    /**
     * Asynchronous: this returns at once, and the result arrives in onRequestResult. A second call
     * before the first response replaces showDialog and callback, so the earlier response uses the
     * newer values.
     */
    public void checkUpdate(final BaseActivity activity, final boolean showDialog, final StatusView callback) {
        this.showDialog = showDialog;
        this.callback = callback;
        Map map = new HashMap();
        map.put("uid", "" + LeboUtil.getUid64(getContext()));
        map.put("mac", DeviceUtil.getMac(getContext()).toUpperCase());
        map.put("appid", ChannelUtil.appId);
        map.put("api_version", "10102");
        map.put("bu_version", "");
        map.put("update_source", "2");
        map.put("model", Build.MODEL);
        map.put("tid", AppConfig.tid);
        map.put("version", "2.0");
        map.put("pid", "1");
        // The map is sent as a query string, and tryCount 1 limits the request to a single
        // attempt.
        AsyncHttpParameter httpParameter = new AsyncHttpParameter(UrlConfig.updateAppUrl, CommonUtil.mapToQueryString(map));
        httpParameter.in.tryCount = 1;
        AsyncHttpRequestListener updateRequestListener = new AsyncHttpRequestListener() {
            @Override
            public void onRequestResult(AsyncHttpParameter parameters) {
                LogUtil.info(TAG, "checkUpdate onRequestResult = " + parameters.out.result);
                updateAvailable = false;
                // A non-zero resultType means the request failed; callback then gets null, the
                // same outcome as no update.
                if (parameters.out.resultType != 0) {
                    clearCallback();
                } else if (TextUtils.isEmpty(String.valueOf(parameters.out.result))) {
                    clearCallback();
                } else {
                    UpdateBean updateBean = GsonUtil.fromJson(String.valueOf(parameters.out.result), UpdateBean.class);
                    if (updateBean != null && updateBean.status == 200 && updateBean.data != null) {
                        updateData = updateBean.data;
                        // An update counts only when the server's aversion exceeds the constant
                        // 10102, the same value sent as api_version, and a download URL is
                        // present; for example, 10103 with a URL qualifies, but 10102 does not.
                        if (10102 < updateData.aversion && !TextUtils.isEmpty(updateData.aurl)) {
                            updateAvailable = true;
                            CommonUtil.setUpdateVersion(updateData.aversion);
                            if (UpdateManager.this.showDialog) {
                                buildUpdateDialog(activity, updateData.aurl);
                            } else {
                                // With showDialog false, the caller gets the URL and callback is
                                // kept, because prepareDownload may later dismiss it.
                                UpdateManager.this.callback.showMessage(updateData.aurl);
                            }
                        } else {
                            clearCallback();
                        }
                    } else {
                        clearCallback();
                    }
                }
            }
        };
        AsyncManager.getInstance().exeHttpTask(httpParameter, updateRequestListener);
    }

    /**
     * Sends null to mean that no update is available or the check failed, then drops the callback
     * so it is not called again.
     */
    private void clearCallback() {
        if (callback != null) {
            callback.showMessage(null);
            callback = null;
        }
    }

    /**
     * Needs updateData from an earlier successful checkUpdate.
     */
    public void showUpdateDialog(BaseActivity activity) {
        buildUpdateDialog(activity, updateData.aurl);
    }

    public void buildUpdateDialog(final BaseActivity activity, final String apkUrl) {
        if (activity.isFinishing()) {
            return;
        }
        // Optional updates are shown at most once per 24 hours (86400000 ms). For example, a
        // dialog shown at 10:00 is skipped until 10:00 the next day. The time is saved before the
        // dialog is built, and forced updates skip this check and never change the saved time.
        if (updateData.forceup != 1) {
            long last = PreferenceUtil.getLong("lastUpdateTime", 0L);
            long now = System.currentTimeMillis();
            if (now - last < 86400000L) {
                return;
            } else {
                PreferenceUtil.putLong("lastUpdateTime", System.currentTimeMillis());
            }
        }
        // Only one dialog is kept: an open one is closed before dialog is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final View view = View.inflate(activity, R.layout.dialog_update, null);
        dialog = DialogUtil.showViewDialog(activity, view);
        final TextView titleTv = view.findViewById(R.id.update_title_tv);
        final ScrollView contentScroll = view.findViewById(R.id.update_content_sv);
        View contentLayout = view.findViewById(R.id.update_content_ll);
        TextView desTv = view.findViewById(R.id.update_des_tv);
        TextView versionTv = view.findViewById(R.id.update_version_tv);
        TextView timeTv = view.findViewById(R.id.update_time_tv);
        final Button updateBtn = view.findViewById(R.id.update_btn);
        progressBar = view.findViewById(R.id.update_pgb);
        progressBar.setProgressColor(Color.parseColor("#FFFFFF"));
        progressBar.setBackColor(Color.parseColor("#B2000000"));
        CommonUtil.enableTransitionGroup(contentScroll);
        // When DownloadManager reports true for this URL, the dialog opens in the downloading
        // state with the progress bar showing, and this object receives progress events.
        boolean updating = DownloadManager.getInstance().updateCallback(apkUrl, this);
        if (updating) {
            titleTv.setText(R.string.soft_updating);
            contentScroll.setVisibility(View.GONE);
            updateBtn.setText(R.string.soft_update_hide);
            progressBar.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(updateData.upNotes)) {
            desTv.setText(updateData.upNotes);
        } else {
            desTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(updateData.cversion)) {
            versionTv.setText(String.format(Locale.getDefault(), "%s：%s",
                    getContext().getString(R.string.current_version), updateData.cversion));
        } else {
            versionTv.setVisibility(View.GONE);
        }
        // The scroll area is hidden only when it would have neither notes nor a version line.
        if (TextUtils.isEmpty(updateData.upNotes) && TextUtils.isEmpty(updateData.cversion)) {
            contentScroll.setVisibility(View.GONE);
        }
        if (updateData.createtime > 0) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            timeTv.setText(String.format(Locale.getDefault(), "%s：%s", getContext().getString(R.string.soft_update_time),
                    format.format(new Date(updateData.createtime))));
        } else {
            timeTv.setVisibility(View.GONE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.info(TAG, "onClick v = " + v);
                switch (v.getId()) {
                    case R.id.update_content_ll:
                    case R.id.update_btn:
                        // The button text is the dialog's state: while it still reads the update
                        // string, a press starts the download and turns the button into a hide
                        // button; any later press only dismisses the dialog.
                        if (updateBtn.getText().toString().equals(CommonUtil.getStringRes(R.string.update))) {
                            titleTv.setText(R.string.soft_updating);
                            contentScroll.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            updateBtn.setText(R.string.soft_update_hide);
                            prepareDownload(apkUrl, UpdateManager.this);
                        } else {
                            dialog.dismiss();
                        }
                        break;
                }
            }
        };
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                LogUtil.debug(TAG, "onKey view: " + view + " -- i: " + i + " -- keyEvent: " + keyEvent);
                int action = keyEvent.getAction();
                // Only key-down events are acted on, and the method always returns false, so the
                // scroll view still handles the key itself.
                if (action == KeyEvent.ACTION_UP) {
                    return false;
                }
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER: {
                        switch (view.getId()) {
                            case R.id.update_content_sv:
                                if (updateBtn.getText().toString().equals(CommonUtil.getStringRes(R.string.update))) {
                                    titleTv.setText(R.string.soft_updating);
                                    contentScroll.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    updateBtn.setText(R.string.soft_update_hide);
                                    prepareDownload(apkUrl, UpdateManager.this);
                                } else {
                                    dialog.dismiss();
                                }
                                break;
                        }
                    }
                    break;
                }
                return false;
            }
        };
        contentLayout.setOnClickListener(onClickListener);
        contentScroll.setOnKeyListener(onKeyListener);
        updateBtn.setOnClickListener(onClickListener);
        // A forced update cannot be cancelled by the normal back or outside-touch handling, and
        // back is consumed by the listener below.
        if (updateData.forceup == 1) {
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    LogUtil.debug(TAG, "onKey dialog: " + dialogInterface + " -- event: " + keyEvent);
                    int action = keyEvent.getAction();
                    // Back is handled on the non-down event. Before the download starts, it goes
                    // to MainActivity.handleBackPress; after that, it only closes the dialog. Back
                    // is consumed whether or not the activity is a MainActivity.
                    if (action != KeyEvent.ACTION_DOWN) {
                        switch (keyEvent.getKeyCode()) {
                            case KeyEvent.KEYCODE_BACK:
                                if (updateData.forceup == 1) {
                                    if (activity instanceof MainActivity) {
                                        if (updateBtn.getText().toString().equals(CommonUtil.getStringRes(R.string.update))) {
                                            ((MainActivity) activity).handleBackPress();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                } else {
                                    dialog.dismiss();
                                }
                                return true;
                        }
                    }
                    return false;
                }
            });
        }
        dialog.show();
    }

    //判断本地是否有apk，并且Md5相同，若没有，发起网络下载请求
    public void prepareDownload(String url, ProgressListener listener) {
        String filePath = ContextPath.jointPath(CommonUtil.getApkDirectory(), CommonUtil.md5(url));
        File file = new File(filePath);
        if (file.exists()) {
            String fileMd5 = CommonUtil.getMd5ByFile(filePath);
            if (!TextUtils.isEmpty(fileMd5) && fileMd5.equals(updateData.amd5)) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // callback is dismissed and dropped so that a StatusView waiting on this update is
                // closed before installation begins.
                if (callback != null) {
                    callback.dismiss();
                    callback = null;
                }
                CommonUtil.installApk(filePath);
                EventBus.getDefault().post(new InstallApkEvent());
                return;
            } else {
                CommonUtil.deleteFileOrDir(file);
            }
        }
        downloadFile(url, listener);
    }

    //下载apk
    private void downloadFile(final String url, final ProgressListener listener) {
        // Every file in the APK directory is removed off the main thread first; the download
        // starts in the result listener whatever resultType it reports, so it never runs alongside
        // the cleanup.
        AsyncManager.getInstance().exeRunnable(new Runnable() {
            @Override
            public void run() {
                CommonUtil.deleteChildren(new File(CommonUtil.getApkDirectory()));
            }
        }, new AsyncRunnableListener() {
            @Override
            public void onRunResult(int resultType) {
                DownloadManager.getInstance().download(url, listener);
            }
        });
    }

    public void installApk(String filePath) {
        File apkFile = new File(filePath);
        if (apkFile.exists()) {
            String apkMd5 = CommonUtil.getMd5ByFile(filePath);
            // A file whose MD5 differs from the expected value is not installed and is reported as
            // a failed download; a missing file is ignored silently.
            if (apkMd5.equals(updateData.amd5)) {
                CommonUtil.installApk(filePath);
            } else {
                onFinish();
            }
        }
    }

    @Override
    public void onError(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            onFinish();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            installApk(filePath);
        }
    }

    @Override
    public void onProgress(String filePath, long currentSize, long maxSize) {
        LogUtil.debug(TAG, "currentSize:   " + currentSize);
        // Progress is drawn only while the dialog is open; if it was hidden, the download goes on
        // with no visible progress.
        if (progressBar != null && dialog != null && dialog.isShowing()) {
            progressBar.setMaxValue(maxSize);
            progressBar.setProgress(currentSize);
        }
    }

    @Override
    public void onFinish() {
        ToastUtil.showToast(R.string.download_error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike onFinish, this also clears the field, so the next dialog is built from scratch.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private Context getContext() {
        return CommonUtil.getAppContext();
    }

    /**
     * Drops the singleton along with its updateData; the next getInstance returns a new, empty
     * manager that needs a fresh check.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }
}
