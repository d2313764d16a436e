package com.hpplay.happyplay.ent.util;

import android.text.InputFilter;

/** Caps the length of what can be typed into a text field. */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(int max) {
        super(max);
    }
}
