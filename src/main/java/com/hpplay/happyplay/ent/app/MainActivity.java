/*
 * Inflates activity_main, then in initViews commits HomeFragment into its container;
 * handleBackPress just finishes the activity.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Bundle;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.fragment.HomeFragment;

/**
 * The home screen: hosts HomeFragment in R.id.main_content_fl.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction().add(R.id.main_content_fl, new HomeFragment()).commit();
    }

    /**
     * Closes the home screen directly with finish(), without the default back handling.
     */
    public void handleBackPress() {
        finish();
    }
}
