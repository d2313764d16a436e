/*
 * Passes every scroll change to one optional listener after ScrollView updates, and adds a timed
 * smooth scroll driven by an animator on the scrollY property.
 */
package com.hpplay.happyplay.ent.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports its scrolling and scrolls smoothly over a given time. */
public class MyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void smoothScrollBy(int dx, int dy, int duration) {
        // Only dy is used; it animates from the current scrollY to that plus dy over duration ms,
        // e.g. from 200 with dy 300 to 500 within 400 ms, each step firing onScrollChanged.
        ObjectAnimator.ofInt(this, "scrollY", getScrollY(), getScrollY() + dy).setDuration(duration).start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's scroll state is updated before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
