/*
 * Event carrying one string value, set at construction and replaceable through the setter.
 */
package com.hpplay.happyplay.ent.event;

public class ModifyTvNameEvent {
	private String value;

	public ModifyTvNameEvent(String value) {
		this.value = value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
