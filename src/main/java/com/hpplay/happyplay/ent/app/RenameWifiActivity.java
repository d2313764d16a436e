/*
 * Screen for editing the Wi-Fi name. On creation it reads the current name from NetworkInfo,
 * prefills the input with it and centres the layout with a top margin. Tapping OK saves through
 * NetworkInfo.setWifiName only when the trimmed text is non-empty, differs from the loaded name
 * and has no '&'. Cancel closes without saving.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.MaxLengthFilter;
import com.hpplay.happyplay.ent.util.NetworkInfo;
import com.hpplay.happyplay.ent.util.ToastUtil;

public class RenameWifiActivity extends BaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = "RenameActivity";
    private EditText nameInput;
    /**
     * Name read at creation; saveName compares the edited text against it to detect a change.
     */
    private String wifiName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);
        LinearLayout layout = (LinearLayout) findViewById(R.id.rename_layout);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The layout params are built in code to centre the vertical layout horizontally,
        // 150-px-dimension below the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, CommonUtil.getDimensionOffset(R.dimen.px_positive_150), 0, 0);
        layout.setLayoutParams(params);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.wifi_name);
        findViewById(R.id.des).setVisibility(View.VISIBLE);
        findViewById(R.id.des2).setVisibility(View.VISIBLE);
        nameInput = (EditText) findViewById(R.id.rename_et);
        nameInput.setHint(R.string.input_wifi_name);
        // Input length is capped by MaxLengthFilter at 32; how that length is counted is up to the
        // filter.
        nameInput.setFilters(new InputFilter[]{new MaxLengthFilter(32)});
        wifiName = NetworkInfo.getWifiName();
        nameInput.setText(wifiName);
        // Puts the cursor after the prefilled name.
        nameInput.setSelection(nameInput.getText().length());
        findViewById(R.id.ok_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv:
                saveName();
                break;
            case R.id.cancel_tv:
                finish();
                break;
        }
    }

    /**
     * Trims before comparing, so "  Lobby  " becomes "Lobby" and counts as unchanged if the name
     * was already "Lobby". Empty or unchanged input closes without writing anything. A name with
     * '&' shows a hint and keeps the screen open.
     */
    private void saveName() {
        String name = nameInput.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !wifiName.equals(name)) {
            if (name.contains("&")) {
                ToastUtil.show(CommonUtil.getStringRes(R.string.setting_define_name_hint));
                return;
            }
            NetworkInfo.setWifiName(name);
        }
        finish();
    }
}
