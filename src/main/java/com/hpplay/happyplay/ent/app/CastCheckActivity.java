/*
 * Inflates device_setting_layout and commits a new CastCheckFragment into
 * R.id.device_setting_root; the activity holds no state and handles no input of its own.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Bundle;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.fragment.CastCheckFragment;

/** Hosts the cast check. */
public class CastCheckActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_setting_layout);
        // initViews must run after setContentView, because the fragment container only exists once
        // the layout is inflated.
        initViews();
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction().add(R.id.device_setting_root, new CastCheckFragment()).commit();
    }
}
