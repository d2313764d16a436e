/*
 * Builds StateListDrawable backgrounds in code for focusable views. Each one uses three rounded
 * GradientDrawables: an idle fill, a focused or selected look, and a focused-and-pressed look.
 * Every public method registers the same four state sets in the same order and differs only in
 * fill colours and corner radius. createRoundDrawable turns colour resource ids and pixel sizes
 * into a GradientDrawable, skipping any part passed as zero.
 */
package com.hpplay.happyplay.ent.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.hpplay.happyplay.ent.R;

public class SelectorDrawables {

    /**
     * A negative attribute means the state must be absent, so this set matches only a view that is
     * not focused, not pressed and not selected.
     */
    private static final int[] STATE_UNFOCUSED = new int[]{
            -android.R.attr.state_focused,
            -android.R.attr.state_pressed,
            -android.R.attr.state_selected};

    /**
     * Focused and not pressed. A focused view that is also selected matches here first.
     */
    private static final int[] STATE_FOCUSED_UNPRESSED = new int[]{
            android.R.attr.state_focused,
            -android.R.attr.state_pressed};

    private static final int[] STATE_FOCUSED_PRESSED = new int[]{
            android.R.attr.state_focused,
            android.R.attr.state_pressed};

    /**
     * Passed for a colour or size to mean "leave this part unset" in createRoundDrawable.
     */
    private static final int ZERO = 0;

    /**
     * Selected and not pressed, with focus not checked. Because the focused set is added earlier,
     * only unfocused selected views reach this entry.
     */
    private static final int[] STATE_SELECTED = new int[]{
            -android.R.attr.state_pressed,
            android.R.attr.state_selected};

    // 小圆角半径
    private static final int CORNER_RADIUS_SMALL = CommonUtil.getDimensionOffset(R.dimen.px_positive_15);

    // 大圆角半径
    private static final int CORNER_RADIUS_LARGE = CommonUtil.getDimensionOffset(R.dimen.px_positive_50);

    //边宽
    private static final int STROKE_WIDTH = CommonUtil.getDimensionOffset(R.dimen.px_positive_2);

    /**
     * All selectors share one pattern: a plain fill with no stroke when idle, a blue stroke when
     * focused or selected, and solid blue when focused and pressed. StateListDrawable uses the
     * first entry whose states all match, so add order matters. For example, a selected view that
     * is neither focused nor pressed skips the first entry and draws selectDrawable.
     */
    public static Drawable getTransWhiteSelector() {
        // A state set that matches none of the four entries, such as pressed without focus or
        // selection, makes the StateListDrawable draw nothing.
        StateListDrawable selector = new StateListDrawable();

        Drawable normalDrawable = createRoundDrawable(R.color.trans_white_75, CORNER_RADIUS_SMALL, ZERO, ZERO);
        Drawable selectDrawable = createRoundDrawable(R.color.blue_trans, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        Drawable pressDrawable = createRoundDrawable(R.color.blue, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        //none
        selector.addState(STATE_UNFOCUSED,normalDrawable);
        //focused
        selector.addState(STATE_FOCUSED_UNPRESSED, selectDrawable);
        //selected
        selector.addState(STATE_SELECTED, selectDrawable);
        // pressed
        selector.addState(STATE_FOCUSED_PRESSED, pressDrawable);

        return selector;
    }

    public static Drawable getBtnDefaultSelector() {
        StateListDrawable selector = new StateListDrawable();

        // Only the idle fill colour differs from getTransWhiteSelector.
        Drawable normalDrawable = createRoundDrawable(R.color.btn_bg_default, CORNER_RADIUS_SMALL, ZERO, ZERO);
        Drawable selectDrawable = createRoundDrawable(R.color.blue_trans, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        Drawable pressDrawable = createRoundDrawable(R.color.blue, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        //none
        selector.addState(STATE_UNFOCUSED,normalDrawable);
        //focused
        selector.addState(STATE_FOCUSED_UNPRESSED, selectDrawable);
        //selected
        selector.addState(STATE_SELECTED, selectDrawable);
        // pressed
        selector.addState(STATE_FOCUSED_PRESSED, pressDrawable);

        return selector;
    }

    public static Drawable getWhiteSelector() {
        StateListDrawable selector = new StateListDrawable();

        // The fill stays white in every state, so only the blue stroke marks focus. Focused and
        // pressed use identical parameters and look the same.
        Drawable normalDrawable = createRoundDrawable(R.color.white, CORNER_RADIUS_SMALL, ZERO, ZERO);
        Drawable selectDrawable = createRoundDrawable(R.color.white, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        Drawable pressDrawable = createRoundDrawable(R.color.white, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        //none
        selector.addState(STATE_UNFOCUSED,normalDrawable);
        //focused
        selector.addState(STATE_FOCUSED_UNPRESSED, selectDrawable);
        //selected
        selector.addState(STATE_SELECTED, selectDrawable);
        // pressed
        selector.addState(STATE_FOCUSED_PRESSED, pressDrawable);

        return selector;
    }

    public static Drawable getLargeBlueSelector() {
        StateListDrawable selector = new StateListDrawable();
        // Uses the large radius. Focused or selected views already get the solid blue fill, so
        // pressing changes nothing visible.
        Drawable normalDrawable = createRoundDrawable(R.color.trans_white_75, CORNER_RADIUS_LARGE, ZERO, ZERO);
        Drawable selectDrawable = createRoundDrawable(R.color.blue, CORNER_RADIUS_LARGE, STROKE_WIDTH, R.color.blue);
        Drawable pressDrawable = createRoundDrawable(R.color.blue, CORNER_RADIUS_LARGE, STROKE_WIDTH, R.color.blue);
        //none
        selector.addState(STATE_UNFOCUSED,normalDrawable);
        //focused
        selector.addState(STATE_FOCUSED_UNPRESSED, selectDrawable);
        //selected
        selector.addState(STATE_SELECTED, selectDrawable);
        // pressed
        selector.addState(STATE_FOCUSED_PRESSED, pressDrawable);

        return selector;
    }

    public static Drawable getUserInfoSelector() {
        StateListDrawable selector = new StateListDrawable();

        // Only the idle fill colour differs from getTransWhiteSelector.
        Drawable normalDrawable = createRoundDrawable(R.color.btn_bg_user_info, CORNER_RADIUS_SMALL, ZERO, ZERO);
        Drawable selectDrawable = createRoundDrawable(R.color.blue_trans, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        Drawable pressDrawable = createRoundDrawable(R.color.blue, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        //none
        selector.addState(STATE_UNFOCUSED,normalDrawable);
        //focused
        selector.addState(STATE_FOCUSED_UNPRESSED, selectDrawable);
        //selected
        selector.addState(STATE_SELECTED, selectDrawable);
        // pressed
        selector.addState(STATE_FOCUSED_PRESSED, pressDrawable);

        return selector;
    }

    public static Drawable getTransparentSelector() {
        StateListDrawable selector = new StateListDrawable();

        // Only the idle fill, R.color.transparent, differs from getTransWhiteSelector.
        Drawable normalDrawable = createRoundDrawable(R.color.transparent, CORNER_RADIUS_SMALL, ZERO, ZERO);
        Drawable selectDrawable = createRoundDrawable(R.color.blue_trans, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        Drawable pressDrawable = createRoundDrawable(R.color.blue, CORNER_RADIUS_SMALL, STROKE_WIDTH, R.color.blue);
        //none
        selector.addState(STATE_UNFOCUSED,normalDrawable);
        //focused
        selector.addState(STATE_FOCUSED_UNPRESSED, selectDrawable);
        //selected
        selector.addState(STATE_SELECTED, selectDrawable);
        // pressed
        selector.addState(STATE_FOCUSED_PRESSED, pressDrawable);

        return selector;
    }

    /**
     * Colour arguments are resource ids resolved through CommonUtil. A non-positive id leaves the
     * fill unset and a non-positive radius leaves square corners. The stroke is drawn only when
     * both width and stroke colour are positive, so the idle drawables, passed ZERO and ZERO, get
     * no stroke.
     */
    private static Drawable createRoundDrawable(int color, int round, int width, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        if (color > ZERO) {
            drawable.setColor(CommonUtil.getColorRes(color));
        }
        if (round > ZERO) {
            drawable.setCornerRadius(round);
        }
        if (width > ZERO && strokeColor > ZERO) {
            drawable.setStroke(width, CommonUtil.getColorRes(strokeColor));
        }
        return drawable;
    }

}
