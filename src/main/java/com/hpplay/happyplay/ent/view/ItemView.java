/*
 * Builds the row in code from an ItemBean: a weighted title that takes the free width and a
 * wrap-content description on the right; the bean and view point at each other, and description
 * changes go through the bean so refresh redraws from it.
 */
package com.hpplay.happyplay.ent.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hpplay.happyplay.ent.model.ItemBean;

/**
 * One settings row: its title and description. Its tag is the title, which the settings menu
 * matches on click; a switch row (TYPE_SELCT) tells its listener on each click.
 */
public class ItemView extends LinearLayout {
    private final ItemBean item;
    private final TextView desTv;

    public enum ItemType {
        TYPE_TEXT, TYPE_SELCT
    }

    public interface OnItemSelectListener {
        void onSelectChanged(ItemBean item);
    }

    public ItemView(Context context, ItemBean item) {
        super(context);
        this.item = item;
        // The back reference lets code holding only the bean update this row.
        item.itemView = this;
        // With the title as tag, two rows with the same title cannot be told apart by tag.
        setTag(item.title);
        setFocusable(true);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        // 0 means no background resource, so the default background is kept.
        if (item.backgroundDrawable != 0) {
            setBackgroundResource(item.backgroundDrawable);
        }
        TextView titleTv = new TextView(context);
        titleTv.setText(item.title);
        // Width 0 with weight 1 lets the title take all the width the description leaves.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        desTv = new TextView(context);
        // desColor must be a valid colour resource id, or getColor throws.
        desTv.setTextColor(getResources().getColor(item.desColor));
        addView(desTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setDesText(String text) {
        // Written into the bean first, so this and any later refresh show it.
        item.des = text;
        refresh();
    }

    public void refresh() {
        desTv.setText(item.des);
    }

    @Override
    public boolean performClick() {
        // The listener runs before normal click handling, only for switch rows with a listener;
        // text rows go straight to super.
        if (item.viewType == ItemType.TYPE_SELCT && item.listener != null) {
            item.listener.onSelectChanged(item);
        }
        return super.performClick();
    }
}
