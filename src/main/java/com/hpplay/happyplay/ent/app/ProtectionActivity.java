/*
 * Shows a fixed page from activity_protection whose only behaviour is a back control that closes
 * the activity.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Bundle;

import com.hpplay.happyplay.ent.R;

/** The settings row's screen, as its layout gives it. */
public class ProtectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protection);
        initViews();
    }

    @Override
    protected void initViews() {
        // A layout without back_layout makes findViewById return null and this call throw.
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());
    }
}
