/*
 * Field-less event type; only its class identifies it to subscribers.
 */
package com.hpplay.happyplay.ent.event;

public class ShowQREvent {
}
