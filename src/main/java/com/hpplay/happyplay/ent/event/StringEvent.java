package com.hpplay.happyplay.ent.event;

/**
 * Delivered only to subscribers whose parameter type is exactly StringEvent.
 */
public class StringEvent {
    public String text;

    public StringEvent(String text) {
        this.text = text;
    }
}
