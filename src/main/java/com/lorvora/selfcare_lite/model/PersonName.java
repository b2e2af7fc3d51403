package com.lorvora.selfcare_lite.model;

/*
 * One VAS main category (id, name, is_ringtone).
 */
public class PersonName {
	/**
	 * Any part may stay null; nothing here joins the parts into a full name.
	 */
	private String given;
	private String middle;
	private String family;

	public String getGiven() {
		return this.given;
	}

	public void setGiven(String given) {
		this.given = given;
	}

	public String getMiddle() {
		return this.middle;
	}

	public void setMiddle(String middle) {
		this.middle = middle;
	}

	public String getFamily() {
		return this.family;
	}

	public void setFamily(String family) {
		this.family = family;
	}
}
