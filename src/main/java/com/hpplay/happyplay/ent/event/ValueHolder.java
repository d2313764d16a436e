package com.hpplay.happyplay.ent.event;

/**
 * Mutable wrapper; setValue changes the value for every holder of this instance.
 */
public class ValueHolder {
	private String value;

	public ValueHolder(String value) {
		this.value = value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
