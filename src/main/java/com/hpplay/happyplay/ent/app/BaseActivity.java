package com.hpplay.happyplay.ent.app;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: each one sets up its views in initViews().
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract void initViews();
}
