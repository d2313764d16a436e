/*
 * Builds a TV home screen that shows the device name, the current network, a code made from the
 * device id, a paid or trial status line and a QR code. The values come from shared static state
 * in AppConfig, AuthManager and NetworkInfo, so the screen redraws from that state rather than
 * keeping its own copy. Redraws are triggered from several places: EventBus events, sink callbacks
 * through SinkEventListener, and onSdkStateChanged. refreshPayStatus ends by calling
 * refreshPinCode and refreshQrCode, so one auth update refreshes all three areas. The EventBus and
 * LelinkHelper registrations made during setup are both removed in onDestroy.
 */
package com.hpplay.happyplay.ent.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hpplay.common.utils.LeLog;
import com.hpplay.common.utils.NetworkUtil;
import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.app.DeviceActivity;
import com.hpplay.happyplay.ent.app.PayActivity;
import com.hpplay.happyplay.ent.app.RenameWifiActivity;
import com.hpplay.happyplay.ent.app.SettingActivity;
import com.hpplay.happyplay.ent.event.PayEvent;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.ShowQREvent;
import com.hpplay.happyplay.ent.event.Subscribe;
import com.hpplay.happyplay.ent.event.ModifyWifiNameEvent;
import com.hpplay.happyplay.ent.event.ModifyTvNameEvent;
import com.hpplay.happyplay.ent.cast.AuthManager;
import com.hpplay.happyplay.ent.cast.DataReportHelper;
import com.hpplay.happyplay.ent.cast.ImageLoader;
import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.contract.SinkEventListener;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceNameHelper;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.NetworkInfo;
import com.hpplay.happyplay.ent.util.PreferenceUtil;
import com.hpplay.happyplay.ent.util.UrlConfig;
import com.hpplay.sdk.sink.api.CastInfo;
import com.hpplay.sdk.sink.api.ClientInfo;

import java.util.Locale;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, SinkEventListener {

    private static final String TAG = "MainFragment";

    private TextView deviceNameTv;
    private TextView wifiNameTv;
    private TextView editIconTv;
    private ImageView tipLayout;
    private TextView tipText;
    private TextView pinCodeTv;
    private TextView qrTv;
    private TextView appNameVersionTv;
    private TextView payStatusTv;
    private ImageView homeBg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews() {
        // Registers for the @Subscribe onEvent methods below; onDestroy must unregister it, or the
        // bus keeps sending events to a dead fragment.
        EventBus.getDefault().register(this);
        homeBg = (ImageView) getView().findViewById(R.id.home_bg);
        qrTv = (TextView) getView().findViewById(R.id.qr_tv);
        deviceNameTv = (TextView) getView().findViewById(R.id.device_name_tv);
        deviceNameTv.setOnClickListener(this);
        deviceNameTv.setOnFocusChangeListener(this);
        pinCodeTv = (TextView) getView().findViewById(R.id.pinCode_tv);
        wifiNameTv = (TextView) getView().findViewById(R.id.wifi_name_tv);
        editIconTv = (TextView) getView().findViewById(R.id.edit_icon_tv);
        editIconTv.setOnClickListener(this);
        editIconTv.setOnFocusChangeListener(this);
        View settingView = getView().findViewById(R.id.setting_icon_tv);
        settingView.setOnClickListener(this);
        settingView.setOnFocusChangeListener(this);
        // Gives the settings icon the first D-pad focus, so a remote can navigate the screen from
        // the start.
        settingView.requestFocus();
        payStatusTv = (TextView) getView().findViewById(R.id.pay_status_tv);
        appNameVersionTv = (TextView) getView().findViewById(R.id.app_name_version_tv);
        appNameVersionTv.setText(getString(R.string.app_name_ent));
        payStatusTv.setOnClickListener(this);
        payStatusTv.setOnFocusChangeListener(this);

        // The refresh calls below write into the views bound above, so they must run after every
        // findViewById.
        loadHomeBackground(null);
        refreshDeviceName();
        refreshWifiInfo();
        // If pay info is already cached, the status is drawn at once; otherwise an auth check is
        // started, and a later PayEvent or onCodeMessage redraws the status through
        // refreshPayStatus.
        if (AppConfig.payInfo != null) {
            refreshPayStatus();
        } else {
            AuthManager.getInstance().checkAuth(1);
        }
        DataReportHelper.reportStart(1);
        markFirstBootDone();
    }

    /**
     * An empty or null url falls back to the bundled background image; initViews always passes
     * null.
     */
    private void loadHomeBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            ImageLoader.load(R.mipmap.home_bg).into(homeBg);
        } else {
            ImageLoader.load(url).into(homeBg);
        }
    }

    @Override
    public void initData() {
        // The listener key is this instance's hashCode as a string, and onDestroy removes it with
        // the same key, so the two calls must stay in step.
        LelinkHelper.createInstance().addListener(hashCode() + "",this);

    }

    @Override
    public void onMessage(String text) {

    }

    @Override
    public void onParams(Map<String, String> map) {
        // Params are only drawn while the fragment is visible to the user and still alive.
        if (getUserVisibleHint() && CommonUtil.isFragmentAlive(this)) {
            refreshQrCode();
        }
    }

    /**
     * Shows the QR code only when all four checks pass: the saved QR status equals the localized
     * "open" string, time remains on the licence, and the params map is non-null and non-empty. If
     * any check fails, the view is hidden. For example, a map with one entry but zero remaining
     * time still hides it.
     */
    public void refreshQrCode() {
        LogUtil.log(TAG, "setQrTxt create...");
        if (getContext().getString(R.string.open).equals(NetworkInfo.getQrCodeStatus())
                && AuthManager.getRemainingTime() > 0L && AppConfig.paramsMap != null
                && AppConfig.paramsMap.size() != 0) {
            // The QR content is the weixin base URL followed by AppConfig.paramsMap turned into a
            // query string, so every change to the map changes the code.
            String content = UrlConfig.weixinUrl + CommonUtil.mapToQueryString(AppConfig.paramsMap);
            Drawable drawable = createQrDrawable(content);
            qrTv.setCompoundDrawables(null, drawable, null, null);
            qrTv.setTag(1);
            qrTv.setVisibility(View.VISIBLE);
        } else {
            qrTv.setVisibility(View.GONE);
        }
    }

    /**
     * The bitmap is generated at the px_positive_410 size, then overlaid with the logo, and then
     * shown at the smaller px_positive_220 square.
     */
    private Drawable createQrDrawable(String content) {
        Bitmap contentBitmap = CommonUtil.createQrCode(content, scale(R.dimen.px_positive_410), scale(R.dimen.px_positive_8));
        Bitmap qrBitmap = CommonUtil.addLogo(contentBitmap, R.mipmap.ic_qr_code_logo);
        Drawable drawable = new BitmapDrawable(qrBitmap);
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the QR
        // code would not be sized.
        drawable.setBounds(0, 0, scale(R.dimen.px_positive_220), scale(R.dimen.px_positive_220));
        return drawable;
    }

    @Override
    public void onCodeMessage(String id, int code) {
        if (CommonUtil.isFragmentAlive(this)) {
            refreshPayStatus();
        }
    }

    @Override
    public void onTip(String text) {

    }

    private void refreshPinCode() {
        LogUtil.log(TAG, "setPinCode...");
        pinCodeTv.setText(buildPinCodeText());
    }

    /**
     * Returns the device id split into groups of three characters, or a placeholder when no time
     * remains or the id is empty. For example, "123456789" becomes "123 456 789".
     */
    private String buildPinCodeText() {
        if (AuthManager.getRemainingTime() > 0 && !TextUtils.isEmpty(AppConfig.deviceId)) {
            String deviceId = "";
            char[] chars = AppConfig.deviceId.toCharArray();
            // Group the code in blocks of three characters
            for (int i = 0; i < chars.length; i++) {
                // No space goes before the last character. So "1234567890" gives "123 456 7890",
                // and a four-character id such as "ABCD" stays unsplit.
                if (i != 0 && i % 3 == 0 && i < chars.length - 1) {
                    deviceId += " ";
                }
                deviceId += String.valueOf(chars[i]);
            }
            return deviceId;
        } else {
            return "--- --- ---";
        }
    }

    @Override
    public void onSinkStart() {
        refreshDeviceName();
    }

    @Override
    public void onSinkStop() {

    }

    @Override
    public void onSinkRefresh() {

    }

    private void refreshDeviceName() {
        String deviceName = DeviceNameHelper.getServerDeviceName();
        deviceNameTv.setText(deviceName);
    }

    /**
     * Sets the network label in one of three ways: wired, no network, or a named connection. The
     * edit icon is hidden in each branch.
     */
    private void refreshWifiInfo() {
        if (wifiNameTv != null) {
            String networkName = NetworkUtil.getNetWorkName(getActivity());
            LogUtil.log(TAG, "setNetworkInfo networkName: " + networkName);
            String wiredInfo = CommonUtil.getStringRes(R.string.wired_network);
            String error = CommonUtil.getStringRes(R.string.net_error);
            // An empty network name is replaced by the localized error string, so the error branch
            // below also covers a missing name.
            if (TextUtils.isEmpty(networkName)) {
                networkName = error;
            }
            // Wired is detected by matching the localized wired string. The saved Wi-Fi name is
            // appended in brackets only when one can be parsed.
            if (wiredInfo.equals(networkName)) {
                String wifiName = CommonUtil.parseWifiName(NetworkInfo.getSavedWifiInfo());
                if (TextUtils.isEmpty(wifiName)) {
                    wifiNameTv.setText(getString(R.string.has_connected_wired));
                } else {
                    wifiNameTv.setText(getString(R.string.has_connected_wired) + "(" + getString(R.string.wifi_name) + "：" + wifiName + ")");
                }
                editIconTv.setVisibility(View.GONE);
            } else if (error.equals(networkName)) {
                wifiNameTv.setText(getString(R.string.net_error));
                editIconTv.setVisibility(View.GONE);
            } else {
                wifiNameTv.setText(getString(R.string.has_connected) + networkName);
                // Colours the "connected" prefix and the network name separately; each text piece
                // in the array is paired with the colour that follows it.
                CommonUtil.highlightTextSpans(
                        wifiNameTv,
                        new Object[]{getString(R.string.has_connected), getResources().getColor(R.color.trans_white_20),
                                networkName, getResources().getColor(R.color.wifi_name)});
                editIconTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no network, the cached pay info is dropped and the code and QR code are redrawn from
     * the current state. With a network, a fresh auth check is requested instead.
     */
    public void onSdkStateChanged() {
        refreshWifiInfo();
        if (!CommonUtil.isNetworkAvailable()) {
            AppConfig.payInfo = null;
            refreshPinCode();
            refreshQrCode();
        } else {
            AuthManager.getInstance().checkAuth(1);
        }
    }

    /**
     * The remaining time comes from AuthManager.updateServerStatus. A payInfo type of 1 selects
     * the expiry strings, and any other type selects the trial strings. With no pay info, the
     * status line is left unchanged, but the code and QR code are still refreshed.
     */
    public void refreshPayStatus() {
        LogUtil.log(TAG, "setPayStatusTv payBean: " + AppConfig.payInfo);
        try {
            long remainTime = AuthManager.getInstance().updateServerStatus();
            if (AppConfig.payInfo != null) {
                if (remainTime <= 0) {
                    if (AppConfig.payInfo.type == 1) {
                        payStatusTv.setText(getString(R.string.expire_time_over));
                    } else {
                        payStatusTv.setText(getString(R.string.try_time_over));
                    }
                    payStatusTv.setVisibility(View.VISIBLE);
                } else {
                    // Remaining milliseconds to days, counting a started day as a whole one
                    int day = (int) (remainTime / 1000f / 60 / 60 / 24 + 1);
                    // The status line appears only in the last ten days. For example, 9.5 days
                    // left gives day 10 and is shown, while exactly 10 days gives 11 and hides it.
                    if (day <= 10) {
                        if (AppConfig.payInfo.type == 1) {
                            payStatusTv.setText(String.format(Locale.getDefault(), getString(R.string.expire_day), String.valueOf(day)));
                        } else {
                            payStatusTv.setText(String.format(Locale.getDefault(), getString(R.string.try_day), String.valueOf(day)));
                        }
                        payStatusTv.setVisibility(View.VISIBLE);
                    } else {
                        payStatusTv.setVisibility(View.GONE);
                    }
                }
            }
            // These run inside the try block, so if updateServerStatus throws, the code and QR
            // code are not redrawn. The exception is only logged.
            refreshPinCode();
            refreshQrCode();
        } catch (Exception e) {
            LeLog.w(TAG, e);
        }
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        LogUtil.log(TAG, "onEvent PayEvent: " + event);
        if (event != null) {
            // Any non-null PayEvent triggers a full redraw from the static state; its fields are
            // not read.
            refreshPayStatus();
        }
    }

    @Subscribe
    public void onEvent(ModifyTvNameEvent event) {
        LogUtil.log(TAG, "onEvent ModifyTvNameEvent: " + event);
        if (event != null) {
            refreshDeviceName();
            // Shows the new name and then sends an end report for the same report id that is used
            // at fragment start.
            DataReportHelper.reportEnd(1);
        }
    }

    @Subscribe
    public void onEvent(ModifyWifiNameEvent event) {
        LogUtil.log(TAG, "onEvent ModifyWifiNameEvent: " + event);
        if (event != null) {
            refreshWifiInfo();
            // Redraws the network label after a rename and closes report id 4.
            DataReportHelper.reportEnd(4);
        }
    }

    @Subscribe
    public void onEvent(ShowQREvent event) {
        LogUtil.log(TAG, "onEvent ShowQREvent: " + event);
        if (event != null) {
            refreshQrCode();
        }
    }

    @Override
    public void onClientInfo(int state, ClientInfo ClientInfo) {

    }

    @Override
    public void onCastInfo(int state, CastInfo cast) {

    }

    /**
     * A missing key counts as a first boot, and the flag is written only when it is still true, so
     * the method can be called on every start.
     */
    private void markFirstBootDone() {
        boolean firstBoot = PreferenceUtil.getBoolean("first_boot", true);
        if (firstBoot) {
            PreferenceUtil.putBoolean("first_boot", false);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.log(TAG, "onClick v: " + v);
        // Each navigation case opens its screen and then sends a start report with a case-specific
        // id.
        switch (v.getId()) {
            case R.id.setting_icon_tv:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                DataReportHelper.reportStart(8);
                break;
            case R.id.device_name_tv:
                Intent intent = new Intent(getActivity(), DeviceActivity.class);
                // DeviceActivity gets an int "type" extra of 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                DataReportHelper.reportStart(14);
                break;
            case R.id.edit_icon_tv:
                Intent wifiIntent = new Intent();
                wifiIntent.setClass(getActivity(), RenameWifiActivity.class);
                getActivity().startActivity(wifiIntent);
                DataReportHelper.reportStart(10);
                break;
            case R.id.i_know_tv:
                tipLayout.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                break;
            case R.id.pay_status_tv:
                Intent payIntent = new Intent();
                payIntent.setClass(getActivity(), PayActivity.class);
                // PayActivity gets the TV index URL as its "url" extra.
                payIntent.putExtra("url", UrlConfig.tvIndexUrl);
                getActivity().startActivity(payIntent);
                DataReportHelper.reportStart(12);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reports are sent only when a view gains focus, never on focus loss. The settings icon
        // also has this listener but has no case here, so it reports nothing.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.device_name_tv:
                    DataReportHelper.reportStart(13);
                    break;
                case R.id.edit_icon_tv:
                    DataReportHelper.reportStart(9);
                    break;
                case R.id.pay_status_tv:
                    DataReportHelper.reportStart(11);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtil.log(TAG, "onKey v: " + v);
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (v.getId()) {
                        case R.id.i_know_tv:
                            tipLayout.setVisibility(View.GONE);
                            tipText.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Always returns false, so the key event still reaches normal handling such as click
        // dispatch.
        return false;
    }

    /**
     * Returns true only when it hid a tip that was on screen. The caller can use this to tell
     * whether the key press was used up.
     */
    public boolean dismissTip() {
        if (tipLayout != null && tipLayout.isShown()) {
            tipLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Both registrations are removed before super.onDestroy, so no bus or sink callback
        // reaches the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        LelinkHelper.createInstance().removeListener(hashCode() + "");
        super.onDestroy();
    }

}
