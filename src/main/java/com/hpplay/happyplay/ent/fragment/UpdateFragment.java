/*
 * Runs an app update check and moves the screen through checking, result and progress layouts.
 * initData asks UpdateManager to check, with this fragment as the status view. showMessage then
 * receives the apk url, where an empty url means no update. A non-empty url goes straight to the
 * progress layout when DownloadManager.updateCallback accepts it with this listener; otherwise an
 * Update button is shown that calls prepareDownload. Download callbacks then move the bar and
 * close the activity: onError with a file name installs it, and without one it falls back to
 * onFinish's error toast.
 */
package com.hpplay.happyplay.ent.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.app.BaseActivity;
import com.hpplay.happyplay.ent.cast.DownloadManager;
import com.hpplay.happyplay.ent.cast.UpdateManager;
import com.hpplay.happyplay.ent.contract.ProgressListener;
import com.hpplay.happyplay.ent.contract.StatusView;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.ToastUtil;

public class UpdateFragment extends BaseFragment implements ProgressListener, StatusView {
    private static final String TAG = "UpdateFragment";
    private LinearLayout checkingLayout;
    private LinearLayout resultLayout;
    private TextView resultMsg;
    private TextView okButton;
    private LinearLayout updatingLayout;
    private ProgressBar progressBar;
    private String apkUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    public void initViews() {
        View rootView = getView();
        checkingLayout = rootView.findViewById(R.id.update_checking_ll);
        resultLayout = rootView.findViewById(R.id.update_result_ll);
        resultMsg = rootView.findViewById(R.id.update_result_msg);
        okButton = (Button) rootView.findViewById(R.id.update_ok_btn);
        updatingLayout = rootView.findViewById(R.id.updating_ll);
        progressBar = rootView.findViewById(R.id.apk_update_progressbar);
        // A maximum of 100 lets onProgress pass a percentage directly.
        progressBar.setMax(100);
    }

    @Override
    public void initData() {
        UpdateManager.getInstance().checkUpdate((BaseActivity) getActivity(), false, this);
    }

    @Override
    public void showMessage(String apkUrl) {
        if (!TextUtils.isEmpty(apkUrl)) {
            this.apkUrl = apkUrl;
            // True skips the choice and shows progress at once; false shows the Update button
            // first.
            if (DownloadManager.getInstance().updateCallback(this.apkUrl, this)) {
                checkingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                okButton.setClickable(false);
                resultLayout.setVisibility(View.GONE);
                updatingLayout.setVisibility(View.VISIBLE);
            } else {
                showResult(true);
            }
        } else {
            showResult(false);
        }
    }

    @Override
    public void dismiss() {
        if (getActivity() != null) {
            progressBar.setProgress(100);
            getActivity().finish();
        }
    }

    private void showResult(boolean canUpdate) {
        checkingLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // Focus goes to the button so the remote's confirm key acts on it.
        okButton.requestFocus();
        if (canUpdate) {
            resultMsg.setText(R.string.find_new_apk_version);
            okButton.setText(R.string.update);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateManager.getInstance().prepareDownload(apkUrl, UpdateFragment.this);
                    // Disabling the button keeps a second press from calling prepareDownload
                    // again.
                    okButton.setClickable(false);
                    resultLayout.setVisibility(View.GONE);
                    updatingLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            resultMsg.setText(R.string.current_new_apk);
            okButton.setText(R.string.ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String fileName) {
        LogUtil.debug(TAG, "下载结束");
        // An empty name takes the failure path. A non-empty one is installed, and the activity
        // closes with the bar at 100.
        if (TextUtils.isEmpty(fileName)) {
            onFinish();
        } else {
            UpdateManager.getInstance().installApk(fileName);
            if (getActivity() != null) {
                progressBar.setProgress(100);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onProgress(String url, long currentSize, long totalSize) {
        LogUtil.debug(TAG, "currentSize:   " + currentSize);
        if (getActivity() != null && progressBar != null) {
            // For example, 512 of 2048 bytes gives 0.25 * 100 = 25. A zero totalSize makes the
            // float quotient infinite, or NaN if currentSize is also 0, which the int cast turns
            // into Integer.MAX_VALUE or 0.
            progressBar.setProgress((int) (currentSize / (float) totalSize * 100));
        }
    }

    @Override
    public void onFinish() {
        // The toast and finish run only while attached to an activity.
        if (getActivity() != null) {
            ToastUtil.showShortToast(R.string.download_error);
            getActivity().finish();
        }
    }
}
