/*
 * Hosts an Activity whose callbacks are passed on to an IActivity delegate taken from the
 * LelinkManager singleton in onCreate. The delegate is bound with setActivity(this) before
 * super.onCreate runs and unbound with setActivity(null) after onDestroy. Callbacks follow two
 * patterns. Notification callbacks run the framework's handling first and then tell the delegate.
 * Query and event callbacks ask the delegate first and fall back to the Activity default only when
 * it returns false, null or empty text. Every override logs the call with this instance, and with
 * no delegate the class acts as a plain Activity.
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
import android.text.TextUtils;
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
import com.hpplay.sdk.sink.util.SinkLog;

public class BusinessActivity extends Activity {
    private static final String TAG = "BusinessActivity";
    /**
     * Read once in onCreate and never reassigned afterwards, so it is null in any callback that
     * runs before onCreate, and for this instance's whole life if the singleton held no delegate
     * at that moment.
     */
    private IActivity iActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SinkLog.i(TAG, "onCreate: " + this);
        // This is a snapshot: a delegate placed in the singleton after this point is not picked up
        // by this instance.
        iActivity = LelinkManager.getInstance().iActivity;
        if (iActivity != null) {
            // Binding comes before super.onCreate, so callbacks fired from inside super.onCreate,
            // such as onAttachFragment for restored fragments, reach a delegate that already holds
            // this activity.
            iActivity.setActivity(this);
        }
        super.onCreate(savedInstanceState);
        if (iActivity != null) {
            // The delegate's onCreate follows the framework's, so the window and any restored
            // state are already set up when it runs.
            iActivity.onCreate(savedInstanceState);
        }
    }

    @Override
    public void setContentView(View view) {
        SinkLog.i(TAG, "setContentView: " + this);
        super.setContentView(view);
        if (iActivity != null) {
            iActivity.setContentView(view);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SinkLog.i(TAG, "onRestoreInstanceState: " + this);
        super.onRestoreInstanceState(savedInstanceState);
        if (iActivity != null) {
            iActivity.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        SinkLog.i(TAG, "onPostCreate: " + this);
        super.onPostCreate(savedInstanceState);
        if (iActivity != null) {
            iActivity.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        SinkLog.i(TAG, "onStart: " + this);
        super.onStart();
        if (iActivity != null) {
            iActivity.onStart();
        }
    }

    @Override
    protected void onRestart() {
        SinkLog.i(TAG, "onRestart: " + this);
        super.onRestart();
        if (iActivity != null) {
            iActivity.onRestart();
        }
    }

    @Override
    protected void onResume() {
        SinkLog.i(TAG, "onResume: " + this);
        super.onResume();
        if (iActivity != null) {
            iActivity.onResume();
        }
    }

    @Override
    protected void onPostResume() {
        SinkLog.i(TAG, "onPostResume: " + this);
        super.onPostResume();
        if (iActivity != null) {
            iActivity.onPostResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SinkLog.i(TAG, "onNewIntent: " + this);
        super.onNewIntent(intent);
        if (iActivity != null) {
            iActivity.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SinkLog.i(TAG, "onSaveInstanceState: " + this);
        // Super writes the view hierarchy state into outState first, and the delegate can then add
        // its own entries to the same bundle.
        super.onSaveInstanceState(outState);
        if (iActivity != null) {
            iActivity.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        SinkLog.i(TAG, "onPause: " + this);
        super.onPause();
        if (iActivity != null) {
            iActivity.onPause();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        SinkLog.i(TAG, "onUserLeaveHint: " + this);
        super.onUserLeaveHint();
        if (iActivity != null) {
            iActivity.onUserLeaveHint();
        }
    }

    @Override
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        SinkLog.i(TAG, "onCreateThumbnail: " + this);
        if (iActivity != null) {
            // True means the delegate has drawn the thumbnail itself; false falls back to
            // Activity, whose default returns false.
            if (iActivity.onCreateThumbnail(outBitmap, canvas)) {
                return true;
            }
        }
        return super.onCreateThumbnail(outBitmap, canvas);
    }

    @Override
    public CharSequence onCreateDescription() {
        SinkLog.i(TAG, "onCreateDescription: " + this);
        if (iActivity != null) {
            CharSequence charSequence = iActivity.onCreateDescription();
            // TextUtils.isEmpty treats null and "" alike, so a delegate returning "" still gets
            // Activity's description.
            if (!TextUtils.isEmpty(charSequence)) {
                return charSequence;
            }
        }
        return super.onCreateDescription();
    }

    @Override
    protected void onStop() {
        SinkLog.i(TAG, "onStop: " + this);
        super.onStop();
        if (iActivity != null) {
            iActivity.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        SinkLog.i(TAG, "onDestroy: " + this);
        // Super runs first here as well, so the delegate's onDestroy sees an activity the
        // framework has already marked destroyed.
        super.onDestroy();
        if (iActivity != null) {
            iActivity.onDestroy();
            // After the delegate's own teardown, its reference to this activity is cleared; the
            // field here still holds the delegate.
            iActivity.setActivity(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SinkLog.i(TAG, "onConfigurationChanged: " + this);
        super.onConfigurationChanged(newConfig);
        if (iActivity != null) {
            iActivity.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        SinkLog.i(TAG, "onRetainNonConfigurationInstance: " + this);
        if (iActivity != null) {
            // The delegate answers through onRetainNonConfigurationChildInstances; a null from it
            // falls back to Activity, which returns null by default.
            Object object = iActivity.onRetainNonConfigurationChildInstances();
            if (object != null) {
                return object;
            }
        }
        return super.onRetainNonConfigurationInstance();
    }

    @Override
    public void onLowMemory() {
        SinkLog.i(TAG, "onLowMemory: " + this);
        super.onLowMemory();
        if (iActivity != null) {
            iActivity.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        SinkLog.i(TAG, "onTrimMemory: " + this);
        super.onTrimMemory(level);
        if (iActivity != null) {
            iActivity.onTrimMemory(level);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        SinkLog.i(TAG, "onAttachFragment: " + this);
        // An exception from the framework's fragment handling is logged as a warning instead of
        // propagating, so the delegate is still notified of the fragment.
        try {
            super.onAttachFragment(fragment);
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        if (iActivity != null) {
            iActivity.onAttachFragment(fragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SinkLog.i(TAG, "onKeyDown: " + this);
        if (iActivity != null) {
            // Example: if the delegate returns true for a back key, super.onKeyDown never runs, so
            // Activity's default back-key handling never starts for that press.
            if (iActivity.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        SinkLog.i(TAG, "onKeyLongPress: " + this);
        if (iActivity != null) {
            if (iActivity.onKeyLongPress(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        SinkLog.i(TAG, "onKeyUp: " + this);
        if (iActivity != null) {
            if (iActivity.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        SinkLog.i(TAG, "onKeyMultiple: " + this);
        if (iActivity != null) {
            if (iActivity.onKeyMultiple(keyCode, repeatCount, event)) {
                return true;
            }
        }
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public void onBackPressed() {
        SinkLog.i(TAG, "onBackPressed: " + this);
        // Super runs first and by default finishes the activity, so the delegate learns of the
        // back press only after finishing was requested and cannot prevent it. To intercept back,
        // the delegate has to consume the key in dispatchKeyEvent, onKeyDown or onKeyUp, which
        // keeps super from reaching onBackPressed.
        super.onBackPressed();
        if (iActivity != null) {
            iActivity.onBackPressed();
        }
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        SinkLog.i(TAG, "onKeyShortcut: " + this);
        if (iActivity != null) {
            if (iActivity.onKeyShortcut(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SinkLog.i(TAG, "onTouchEvent: " + this);
        if (iActivity != null) {
            // Activity's default, reached only when the delegate returns false, mainly deals with
            // touches outside a floating window and otherwise returns false.
            if (iActivity.onTouchEvent(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        SinkLog.i(TAG, "onTrackballEvent: " + this);
        if (iActivity != null) {
            if (iActivity.onTrackballEvent(event)) {
                return true;
            }
        }
        return super.onTrackballEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        SinkLog.i(TAG, "onGenericMotionEvent: " + this);
        if (iActivity != null) {
            if (iActivity.onGenericMotionEvent(event)) {
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onUserInteraction() {
        // The framework calls this from super.dispatchKeyEvent, dispatchTouchEvent and the other
        // dispatch methods. Any event the delegate consumes in those dispatch overrides therefore
        // never produces this call.
        SinkLog.i(TAG, "onUserInteraction: " + this);
        super.onUserInteraction();
        if (iActivity != null) {
            iActivity.onUserInteraction();
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        SinkLog.i(TAG, "onWindowAttributesChanged: " + this);
        super.onWindowAttributesChanged(params);
        if (iActivity != null) {
            iActivity.onWindowAttributesChanged(params);
        }
    }

    @Override
    public void onContentChanged() {
        SinkLog.i(TAG, "onContentChanged: " + this);
        super.onContentChanged();
        if (iActivity != null) {
            iActivity.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SinkLog.i(TAG, "onWindowFocusChanged: " + this);
        super.onWindowFocusChanged(hasFocus);
        if (iActivity != null) {
            iActivity.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        SinkLog.i(TAG, "onAttachedToWindow: " + this);
        super.onAttachedToWindow();
        if (iActivity != null) {
            iActivity.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        SinkLog.i(TAG, "onDetachedFromWindow: " + this);
        super.onDetachedFromWindow();
        if (iActivity != null) {
            iActivity.onDetachedFromWindow();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Also logs the delegate, making a missing delegate visible in key logs. A true from the
        // delegate skips super, which would otherwise route the key to the window's views and then
        // to onKeyDown or onKeyUp here. A consumed key therefore reaches neither those overrides
        // nor their delegate counterparts.
        SinkLog.i(TAG, "dispatchKeyEvent: " + this + " / " + iActivity);
        if (iActivity != null) {
            if (iActivity.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        SinkLog.i(TAG, "dispatchKeyShortcutEvent: " + this);
        if (iActivity != null) {
            if (iActivity.dispatchKeyShortcutEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        SinkLog.i(TAG, "dispatchTouchEvent: " + this);
        if (iActivity != null) {
            // As with keys, a true from the delegate skips super. That skips the window's views,
            // onUserInteraction and onTouchEvent for this event.
            if (iActivity.dispatchTouchEvent(event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        SinkLog.i(TAG, "dispatchTrackballEvent: " + this);
        if (iActivity != null) {
            if (iActivity.dispatchTrackballEvent(event)) {
                return true;
            }
        }
        return super.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        SinkLog.i(TAG, "dispatchGenericMotionEvent: " + this);
        if (iActivity != null) {
            if (iActivity.dispatchGenericMotionEvent(event)) {
                return true;
            }
        }
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        SinkLog.i(TAG, "dispatchPopulateAccessibilityEvent: " + this);
        if (iActivity != null) {
            if (iActivity.dispatchPopulateAccessibilityEvent(event)) {
                return true;
            }
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        SinkLog.i(TAG, "onCreatePanelView: " + this);
        if (iActivity != null) {
            // A non-null view from the delegate becomes the panel's view; null lets Activity
            // decide, which by default also yields null.
            View view = iActivity.onCreatePanelView(featureId);
            if (view != null) {
                return view;
            }
        }
        return super.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        SinkLog.i(TAG, "onCreatePanelMenu: " + this);
        if (iActivity != null) {
            // Activity's version calls onCreateOptionsMenu for the options panel. When the
            // delegate returns true, onCreateOptionsMenu here, and so the delegate's own
            // onCreateOptionsMenu, is not called for that panel.
            if (iActivity.onCreatePanelMenu(featureId, menu)) {
                return true;
            }
        }
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        SinkLog.i(TAG, "onPreparePanel: " + this);
        if (iActivity != null) {
            // Same shape as onCreatePanelMenu: a true from the delegate bypasses Activity's call
            // into onPrepareOptionsMenu for the options panel.
            if (iActivity.onPreparePanel(featureId, v, menu)) {
                return true;
            }
        }
        return super.onPreparePanel(featureId, v, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        SinkLog.i(TAG, "onMenuOpened: " + this);
        if (iActivity != null) {
            if (iActivity.onMenuOpened(featureId, menu)) {
                return true;
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        SinkLog.i(TAG, "onMenuItemSelected: " + this);
        if (iActivity != null) {
            // Activity's version routes options items to onOptionsItemSelected and context items
            // to onContextItemSelected. A true from the delegate here skips both.
            if (iActivity.onMenuItemSelected(featureId, item)) {
                return true;
            }
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        SinkLog.i(TAG, "onPanelClosed: " + this);
        super.onPanelClosed(featureId, menu);
        if (iActivity != null) {
            iActivity.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SinkLog.i(TAG, "onCreateOptionsMenu: " + this);
        if (iActivity != null) {
            // Activity's default returns true, so a false from the delegate still lets the menu
            // show. Example: the delegate returns false, super returns true, and the options menu
            // is displayed.
            if (iActivity.onCreateOptionsMenu(menu)) {
                return true;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        SinkLog.i(TAG, "onPrepareOptionsMenu: " + this);
        if (iActivity != null) {
            if (iActivity.onPrepareOptionsMenu(menu)) {
                return true;
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SinkLog.i(TAG, "onOptionsItemSelected: " + this);
        if (iActivity != null) {
            if (iActivity.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        SinkLog.i(TAG, "onOptionsMenuClosed: " + this);
        super.onOptionsMenuClosed(menu);
        if (iActivity != null) {
            iActivity.onOptionsMenuClosed(menu);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        SinkLog.i(TAG, "onCreateContextMenu: " + this);
        // Super runs first, then the delegate can add items to the same menu.
        super.onCreateContextMenu(menu, v, menuInfo);
        if (iActivity != null) {
            iActivity.onCreateContextMenu(menu, v, menuInfo);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        SinkLog.i(TAG, "onContextItemSelected: " + this);
        if (iActivity != null) {
            if (iActivity.onContextItemSelected(item)) {
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }


    @Override
    public void onContextMenuClosed(Menu menu) {
        SinkLog.i(TAG, "onContextMenuClosed: " + this);
        super.onContextMenuClosed(menu);
        if (iActivity != null) {
            iActivity.onContextMenuClosed(menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        SinkLog.i(TAG, "onSearchRequested: " + this);
        if (iActivity != null) {
            if (iActivity.onSearchRequested()) {
                return true;
            }
        }
        return super.onSearchRequested();
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        SinkLog.i(TAG, "onApplyThemeResource: " + this);
        super.onApplyThemeResource(theme, resid, first);
        if (iActivity != null) {
            iActivity.onApplyThemeResource(theme, resid, first);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SinkLog.i(TAG, "onActivityResult: " + this);
        super.onActivityResult(requestCode, resultCode, intent);
        if (iActivity != null) {
            iActivity.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        SinkLog.i(TAG, "onTitleChanged: " + this);
        super.onTitleChanged(title, color);
        if (iActivity != null) {
            iActivity.onTitleChanged(title, color);
        }
    }

    @Override
    protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
        SinkLog.i(TAG, "onChildTitleChanged: " + this);
        super.onChildTitleChanged(childActivity, title);
        if (iActivity != null) {
            iActivity.onChildTitleChanged(childActivity, title);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        SinkLog.i(TAG, "onCreateView1: " + this);
        if (iActivity != null) {
            // Called by the layout inflater for each tag. A non-null view from the delegate is
            // used for that tag; null leaves the choice to Activity.
            View view = iActivity.onCreateView(name, context, attrs);
            if (view != null) {
                return view;
            }
        }
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        SinkLog.i(TAG, "onCreateView2: " + this);
        if (iActivity != null) {
            // The four-argument form is the one Activity uses for fragment tags, so falling back
            // to super keeps that handling when the delegate returns null.
            View view = iActivity.onCreateView(parent, name, context, attrs);
            if (view != null) {
                return view;
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        SinkLog.i(TAG, "onActionModeStarted: " + this);
        super.onActionModeStarted(mode);
        if (iActivity != null) {
            iActivity.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        SinkLog.i(TAG, "onActionModeFinished: " + this);
        super.onActionModeFinished(mode);
        if (iActivity != null) {
            iActivity.onActionModeFinished(mode);
        }
    }
}
