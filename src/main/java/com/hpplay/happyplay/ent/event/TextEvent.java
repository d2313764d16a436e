package com.hpplay.happyplay.ent.event;

/**
 * Same fields as StringEvent but a separate type, so neither reaches the other's subscribers.
 */
public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
