/*
 * Every IActivity callback only adds its own name to calls, in the order the callbacks arrive.
 * Callbacks that return a value give false or null. setActivity is the only method that also keeps
 * state: it stores the activity in the public field.
 */
package com.hpplay.sdk.sink.business;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.hpplay.sdk.sink.bpi.IActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the receiver engine's activity that plays a cast (outside code, not rebuilt): it keeps the
 * activity it is given and records the callbacks that BusinessActivity forwards.
 */
public class BusinessActivityEntity implements IActivity {
    /**
     * The list grows without limit and keeps duplicates, so a callback that fires twice shows up
     * twice, in order.
     */
    public final List<String> calls = new ArrayList<>();
    public Activity activity;

    private void record(String call) {
        calls.add(call);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        record("setActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        record("onCreate");
    }

    @Override
    public void setContentView(View view) {
        record("setContentView");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        record("onRestoreInstanceState");
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        record("onPostCreate");
    }

    @Override
    public void onStart() {
        record("onStart");
    }

    @Override
    public void onRestart() {
        record("onRestart");
    }

    @Override
    public void onResume() {
        record("onResume");
    }

    @Override
    public void onPostResume() {
        record("onPostResume");
    }

    @Override
    public void onNewIntent(Intent intent) {
        record("onNewIntent");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        record("onSaveInstanceState");
    }

    @Override
    public void onPause() {
        record("onPause");
    }

    @Override
    public void onUserLeaveHint() {
        record("onUserLeaveHint");
    }

    @Override
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        record("onCreateThumbnail");
        return false;
    }

    @Override
    public CharSequence onCreateDescription() {
        record("onCreateDescription");
        return null;
    }

    @Override
    public void onStop() {
        record("onStop");
    }

    @Override
    public void onDestroy() {
        record("onDestroy");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        record("onConfigurationChanged");
    }

    @Override
    public Object onRetainNonConfigurationChildInstances() {
        record("onRetainNonConfigurationChildInstances");
        return null;
    }

    @Override
    public void onLowMemory() {
        record("onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        record("onTrimMemory");
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        record("onAttachFragment");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        record("onKeyDown");
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        record("onKeyLongPress");
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        record("onKeyUp");
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        record("onKeyMultiple");
        return false;
    }

    @Override
    public void onBackPressed() {
        record("onBackPressed");
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        record("onKeyShortcut");
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        record("onTouchEvent");
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        record("onTrackballEvent");
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        record("onGenericMotionEvent");
        return false;
    }

    @Override
    public void onUserInteraction() {
        record("onUserInteraction");
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        record("onWindowAttributesChanged");
    }

    @Override
    public void onContentChanged() {
        record("onContentChanged");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        record("onWindowFocusChanged");
    }

    @Override
    public void onAttachedToWindow() {
        record("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        record("onDetachedFromWindow");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        record("dispatchKeyEvent");
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        record("dispatchKeyShortcutEvent");
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        record("dispatchTouchEvent");
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        record("dispatchTrackballEvent");
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        record("dispatchGenericMotionEvent");
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        record("dispatchPopulateAccessibilityEvent");
        return false;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        record("onCreatePanelView");
        return null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        record("onCreatePanelMenu");
        return false;
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        record("onPreparePanel");
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        record("onMenuOpened");
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        record("onMenuItemSelected");
        return false;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        record("onPanelClosed");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        record("onCreateOptionsMenu");
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        record("onPrepareOptionsMenu");
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        record("onOptionsItemSelected");
        return false;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        record("onOptionsMenuClosed");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        record("onCreateContextMenu");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        record("onContextItemSelected");
        return false;
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        record("onContextMenuClosed");
    }

    @Override
    public boolean onSearchRequested() {
        record("onSearchRequested");
        return false;
    }

    @Override
    public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        record("onApplyThemeResource");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        record("onActivityResult");
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        record("onTitleChanged");
    }

    @Override
    public void onChildTitleChanged(Activity childActivity, CharSequence title) {
        record("onChildTitleChanged");
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        record("onCreateView");
        return null;
    }

    /**
     * This overload records the same name as the three-argument one, so calls cannot tell the two
     * apart.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        record("onCreateView");
        return null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        record("onActionModeStarted");
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        record("onActionModeFinished");
    }
}
