package com.hpplay.happyplay.ent.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {
    private SettingFragment settingFragment = new SettingFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView, because the transaction needs the R.id.setting container
        // to exist. A restored activity keeps the fragment that the system restored.
        if (savedInstanceState == null) {
            initViews();
        }
    }

    @Override
    protected void initViews() {
        // Puts SettingFragment into the R.id.setting container. Each call adds another instance.
        getSupportFragmentManager().beginTransaction().add(R.id.setting, settingFragment).commit();
    }
}
