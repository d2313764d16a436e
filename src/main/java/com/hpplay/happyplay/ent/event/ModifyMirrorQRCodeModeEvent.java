package com.hpplay.happyplay.ent.event;

/**
 * Delivered only to subscribers whose parameter type is exactly ModifyMirrorQRCodeModeEvent.
 */
public class ModifyMirrorQRCodeModeEvent {
    public String text;

    public ModifyMirrorQRCodeModeEvent(String text) {
        this.text = text;
    }
}
