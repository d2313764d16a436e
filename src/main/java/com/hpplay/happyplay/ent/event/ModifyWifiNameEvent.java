package com.hpplay.happyplay.ent.event;

/**
 * Same fields as ModifyMirrorQRCodeModeEvent but a separate type, so neither reaches the other's
 * subscribers.
 */
public class ModifyWifiNameEvent {
    public String text;

    public ModifyWifiNameEvent(String text) {
        this.text = text;
    }
}
