/*
 * Builds its children in code: a tip TextView above a single-line EditText prefilled from
 * getServerDeviceName; saveName trims the text and ignores an empty result, and runs on any editor
 * action or when a caller invokes it.
 */
package com.hpplay.happyplay.ent.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hpplay.happyplay.ent.util.DeviceNameHelper;

/**
 * The device name, to edit: a tip line and the name field; the name entered is saved through
 * DeviceNameHelper when the field is done.
 */
public class ChooseDeviceNameView extends LinearLayout {
    private final TextView tipTv;
    private final EditText nameEt;

    public ChooseDeviceNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tipTv = new TextView(context);
        addView(tipTv);
        nameEt = new EditText(context);
        nameEt.setSingleLine(true);
        nameEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Prefilled from getServerDeviceName, while saving goes through setDeviceName.
        nameEt.setText(DeviceNameHelper.getServerDeviceName());
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                saveName();
                return true;
            }
        });
        addView(nameEt);
    }

    public void setChooseTip(String tip) {
        tipTv.setText(tip);
    }

    public void setEditable(boolean editable) {
        // Disabling only blocks editing; saveName can still be called and saves the current text.
        nameEt.setEnabled(editable);
    }

    public void saveName() {
        // Trimmed first, so "  Box  " is saved as "Box", and a name of only spaces counts as empty
        // and leaves the stored name unchanged.
        String name = nameEt.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            DeviceNameHelper.setDeviceName(name);
        }
    }
}
