/*
 * Starts the app through CommonUtil.startApp when a broadcast with a non-empty action arrives and
 * SignManager reports a valid signature. A null intent or empty action is ignored, and the
 * action's value is not otherwise checked.
 */
package com.hpplay.happyplay.ent.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.SignManager;

public class bootBroadcast extends BroadcastReceiver {
    private final String tag = "bootBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.i(tag,"onReceive intent: " + intent);
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if(SignManager.getInstance().isSignValid()){
            CommonUtil.startApp();
        }

    }

}
