/*
 * Builds the app's dialogs but never shows them: a device-name input dialog, confirm dialogs with
 * an optional title, message, buttons and tag, a loading dialog, and a dialog wrapping any view.
 * The first two inflate layouts into a Dialog with the custom_dialog style. They wire button
 * clicks to a listener that receives RESULT_OK or RESULT_CANCEL. Callers must call show() on the
 * returned Dialog.
 */
package com.hpplay.happyplay.ent.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hpplay.happyplay.ent.R;

public class DialogUtil {
    /**
     * These result codes arrive as the position argument of both listener interfaces.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCEL = 1;

    /**
     * 设备名称输入框
     */
    public static Dialog showDeviceNameDialog(Context context, final OnDeviceNameListener listener, String title,
                                              CharSequence sure, CharSequence cancel, final boolean isDismiss) {
        // isDismiss affects only the cancel button, which dismisses only when it is true. An
        // accepted OK always dismisses.
        final Dialog builder = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_setting_device, null);
        builder.setContentView(view);
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        builder.getWindow().setLayout(-1, -1);
        TextView titleTxt = (TextView) view.findViewById(R.id.dialog_setting_device_title_txt);
        titleTxt.setText(title);
        final EditText editText = (EditText) view.findViewById(R.id.dialog_setting_device_edit_txt);
        editText.setSingleLine(true);
        Button cancelBtn = (Button) view.findViewById(R.id.dialog_setting_device_cancel);
        Button okBtn = (Button) view.findViewById(R.id.dialog_setting_device_ok);
        // A null or empty label keeps the layout's own button text.
        if (!TextUtils.isEmpty(sure))
            okBtn.setText(sure);

        if (!TextUtils.isEmpty(cancel))
            cancelBtn.setText(cancel);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDismiss) {
                    builder.dismiss();
                }
                // Cancel always reports an empty name.
                if (listener != null)
                    listener.onResult(DialogUtil.RESULT_CANCEL, "");
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so "  Room 2  " is reported as "Room 2" and all-space
                // input counts as empty. Empty input, or input containing '&', shows a toast and
                // leaves the dialog open with no callback.
                String inputData = editText.getText().toString().trim();
                if (TextUtils.isEmpty(inputData)) {
                    ToastUtil.show(R.string.connot_input_empty);
                } else if (inputData.contains("&")) {
                    ToastUtil.show(CommonUtil.getStringRes(R.string.setting_define_name_hint));
                } else {
                    builder.dismiss();
                    if (listener != null) {
                        listener.onResult(DialogUtil.RESULT_OK, inputData);
                    }
                }
            }
        });
        return builder;
    }

    /**
     * Both buttons call the listener before dismissing, so it still receives the live dialog. A
     * hidden title is GONE and frees its space, while a hidden message is INVISIBLE and keeps its
     * space. The tag view keeps its layout text when tag is null or empty.
     */
    private static Dialog buildConfirmDialog(Context context, String title, String msg, boolean showTitle,
                                             boolean showMsg, boolean showOk, boolean showCancel, String tag, String leftBtnText,
                                             String rightBtnText, final OnConfirmListener listener) {
        final Dialog builder = new Dialog(context, R.style.custom_dialog);
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        builder.setContentView(view);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_confirm_title);
        titleTv.setText(title);
        TextView msgTv = (TextView) view.findViewById(R.id.dialog_confirm_body);
        msgTv.setText(msg);
        Button commit = (Button) view.findViewById(R.id.dialog_cofirm_ok_btn);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(builder, DialogUtil.RESULT_OK);
                }
                builder.dismiss();
            }
        });
        if (!TextUtils.isEmpty(rightBtnText)) {
            commit.setText(rightBtnText);
        }
        Button cancel = (Button) view.findViewById(R.id.dialog_cofirm_cancel_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(builder, DialogUtil.RESULT_CANCEL);
                }
                builder.dismiss();
            }
        });
        if (!TextUtils.isEmpty(leftBtnText)) {
            cancel.setText(leftBtnText);
        }
        if (!showTitle) {
            titleTv.setVisibility(View.GONE);
        }
        if (!showMsg) {
            msgTv.setVisibility(View.INVISIBLE);
        }
        if (!showOk) {
            commit.setVisibility(View.GONE);
        }
        if (!showCancel) {
            cancel.setVisibility(View.GONE);
        }
        TextView tagTv = (TextView) view.findViewById(R.id.dialog_for_tag);
        if (!TextUtils.isEmpty(tag)) {
            tagTv.setText(tag);
        }
        return builder;
    }

    /**
     * 创建通用对话框
     */
    public static Dialog showConfirmDialog(Context context, String msg, final OnConfirmListener listener) {
        // All three confirm wrappers hide the title and show the message and both buttons. This
        // one keeps the layout's button labels.
        return buildConfirmDialog(context, "", msg, false, true, true, true, null, null
                , null, listener);
    }

    /**
     * 创建带设置选项的对话框
     */
    public static Dialog showConfirmDialogWithSettings(Context context, String msg, final OnConfirmListener listener) {
        // The first label goes to the left cancel button, which reports RESULT_CANCEL. The second
        // goes to the right commit button, which reports RESULT_OK.
        return buildConfirmDialog(context, "", msg, false, true, true, true, null, "我知道了"
                , "去设置", listener);
    }

    /**
     * 创建带标签的对话框
     */
    public static Dialog showConfirmDialogWithTag(Context context, String msg, String tag, final OnConfirmListener listener) {
        return buildConfirmDialog(context, "", msg, false, true, true, true, tag, null
                , null, listener);
    }

    /**
     * 创建加载中对话框
     */
    public static Dialog showRequestDialog(Context context) {
        // No buttons or listeners are wired here; the caller dismisses the dialog itself.
        Dialog builder = new Dialog(context, R.style.custom_dialog);
        builder.setContentView(View.inflate(context, R.layout.dialog_request, null));
        return builder;
    }

    /**
     * 创建以自定义View为内容的对话框
     */
    public static Dialog showViewDialog(Context context, View view) {
        Dialog builder = new Dialog(context);
        // Window features must be requested before content is set, so this call precedes
        // setContentView. The transparent background lets the view's own shape show.
        builder.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        builder.setContentView(view);
        return builder;
    }

    public interface OnConfirmListener {
        void onButtonClick(Dialog dialog, int position);
    }

    public interface OnDeviceNameListener {
        void onResult(int position, String name);
    }
}
