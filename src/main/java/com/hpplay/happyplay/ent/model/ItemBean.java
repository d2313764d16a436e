/*
 * Describes one row shown by an ItemView: title, description, view type, background, colors,
 * select listener, two select values and line height.
 */
package com.hpplay.happyplay.ent.model;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.view.ItemView;

public class ItemBean {
    public String title;
    /**
     * Starts as an empty string rather than null.
     */
    public String des = "";
    public boolean isVersion;
    public ItemView.ItemType viewType;
    public int backgroundDrawable;
    public ItemView.OnItemSelectListener listener;
    /**
     * The description color defaults to the white color resource.
     */
    public int desColor = R.color.white;
    public String select1;
    public String select2;
    public ItemView itemView;
    public int lineHeight;
}
