/*
 * Plain holder of four string properties: value, color, group and key. Each has a getter and
 * setter that store and return exactly what they are given.
 */
package com.lorvora.selfcare_lite.model;

/*
 * One NRC (one-time charge) row.
 */
public class Attribute {
	/**
	 * Null until set; no field has a default or any validation.
	 */
	private String value;
	private String color;
	private String group;
	private String key;

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getColor() {
		return this.color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getGroup() {
		return this.group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
