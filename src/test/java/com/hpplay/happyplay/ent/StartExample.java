/*
 * The test runs a chain of at most five activity launches inside Robolectric. Each round idles the
 * main looper for three seconds so that posted and delayed work runs. It then takes the next
 * Intent that the current activity started and builds that activity from the same Intent. At the
 * end it walks the last activity's window view tree and prints each visible, non-empty text.
 */
package com.hpplay.happyplay.ent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start example: does the host's part only. It launches the manifest's launcher
 * activity (or the one named by -Dstart.activity, e.g. MainActivity), follows the activities it
 * starts and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "StartActivity");
        // The property holds a simple class name that is looked up in the app package, so
        // -Dstart.activity=MainActivity loads com.hpplay.happyplay.ent.app.MainActivity; a class
        // that is not an Activity fails at asSubclass with ClassCastException.
        Class<?> cls = Class.forName("com.hpplay.happyplay.ent.app." + name);
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
        // The limit of five rounds stops activities that keep starting each other from looping
        // forever.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // An implicit Intent has no component and cannot be built here, so it ends the chain
            // just like no Intent.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("started " + next.getComponent().getShortClassName());
            // The new activity gets the Intent so that its extras reach onCreate; the previous
            // activity gets no further lifecycle calls.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
