/*
 * Mirrors the lifecycle, input, menu, window and view-creation callbacks of android.app.Activity
 * with the same names and parameters, so each Activity callback can be forwarded to an implementer
 * that is not itself an Activity; setActivity supplies the Activity to act on.
 */
package com.hpplay.sdk.sink.bpi;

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

/** The business module's activity, driven by BusinessActivity: every callback it forwards. */
public interface IActivity {
    /**
     * Nothing else in the interface supplies an Activity, so the implementer gets its Activity
     * only through this call.
     */
    void setActivity(Activity activity);

    /**
     * Same signature as Activity.onCreate; savedInstanceState is null on a fresh start.
     */
    void onCreate(Bundle savedInstanceState);

    void setContentView(View view);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onPostCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPostResume();

    void onNewIntent(Intent intent);

    /**
     * The Bundle filled here is the one Android later hands back to onCreate and
     * onRestoreInstanceState.
     */
    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onUserLeaveHint();

    /**
     * Boolean returns follow the Activity methods they mirror; for the key, touch, motion and
     * dispatch methods below, true means the event was consumed.
     */
    boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas);

    CharSequence onCreateDescription();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    Object onRetainNonConfigurationChildInstances();

    void onLowMemory();

    /**
     * level is one of the ComponentCallbacks2 TRIM_MEMORY constants.
     */
    void onTrimMemory(int level);

    void onAttachFragment(Fragment fragment);

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyLongPress(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

    void onBackPressed();

    boolean onKeyShortcut(int keyCode, KeyEvent event);

    boolean onTouchEvent(MotionEvent event);

    boolean onTrackballEvent(MotionEvent event);

    boolean onGenericMotionEvent(MotionEvent event);

    void onUserInteraction();

    void onWindowAttributesChanged(WindowManager.LayoutParams params);

    void onContentChanged();

    void onWindowFocusChanged(boolean hasFocus);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    boolean dispatchKeyEvent(KeyEvent event);

    boolean dispatchKeyShortcutEvent(KeyEvent event);

    boolean dispatchTouchEvent(MotionEvent event);

    boolean dispatchTrackballEvent(MotionEvent event);

    boolean dispatchGenericMotionEvent(MotionEvent event);

    boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event);

    /**
     * Returning null lets the default panel be built, as with Activity.onCreatePanelView.
     */
    View onCreatePanelView(int featureId);

    boolean onCreatePanelMenu(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View v, Menu menu);

    boolean onMenuOpened(int featureId, Menu menu);

    boolean onMenuItemSelected(int featureId, MenuItem item);

    void onPanelClosed(int featureId, Menu menu);

    /**
     * True shows the options menu and false keeps it hidden, as with Activity.
     */
    boolean onCreateOptionsMenu(Menu menu);

    boolean onPrepareOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem item);

    void onOptionsMenuClosed(Menu menu);

    void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

    boolean onContextItemSelected(MenuItem item);

    void onContextMenuClosed(Menu menu);

    boolean onSearchRequested();

    void onApplyThemeResource(Resources.Theme theme, int resid, boolean first);

    /**
     * Same arguments as Activity.onActivityResult: the request code used to start the activity,
     * its result code, and the returned data, which may be null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onTitleChanged(CharSequence title, int color);

    void onChildTitleChanged(Activity childActivity, CharSequence title);

    /**
     * Returning null lets the inflater create the view itself, as with the LayoutInflater.Factory
     * methods that Activity implements.
     */
    View onCreateView(String name, Context context, AttributeSet attrs);

    View onCreateView(View parent, String name, Context context, AttributeSet attrs);

    void onActionModeStarted(ActionMode mode);

    void onActionModeFinished(ActionMode mode);
}
