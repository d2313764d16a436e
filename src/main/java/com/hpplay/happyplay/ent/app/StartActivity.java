/*
 * Has no UI: it starts the app through CommonUtil.startApp only when SignManager reports a valid
 * signature, then finishes itself either way.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.SignManager;

public class StartActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SignManager.getInstance().isSignValid()) {
            CommonUtil.startApp();
        }
        finish();
    }

    @Override
    protected void initViews() {

    }
}
