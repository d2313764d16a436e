/*
 * Event carrying a single public int, set at construction and freely writable.
 */
package com.hpplay.happyplay.ent.event;

public class IntEvent {
    public int count;

    public IntEvent(int count) {
        this.count = count;
    }
}
