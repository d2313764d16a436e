/*
 * onDraw fills the whole view with the back colour, then a left-aligned rectangle as wide as the
 * progress fraction; each setter stores its value and calls invalidate so the next draw uses it.
 */
package com.hpplay.happyplay.ent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A flat progress bar: the done part in the progress colour over the back colour. */
public class MProgressbar extends View {
    private final Paint paint = new Paint();
    /**
     * Both colours start at 0, fully transparent, so nothing shows until they are set.
     */
    private int progressColor;
    private int backColor;
    private long maxValue = 100;
    private long progress;

    public MProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    public void setMaxValue(long max) {
        maxValue = max;
        invalidate();
    }

    public void setProgress(long value) {
        progress = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(progressColor);
        // The fraction is capped at 1 and is 0 for a non-positive max; e.g. progress 30 of max 120
        // gives 0.25, a quarter of the width, and 150 of 100 fills it.
        float done = maxValue > 0 ? Math.min(1f, progress / (float) maxValue) : 0f;
        canvas.drawRect(0, 0, getWidth() * done, getHeight(), paint);
    }
}
