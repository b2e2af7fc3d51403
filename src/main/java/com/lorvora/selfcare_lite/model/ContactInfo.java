package com.lorvora.selfcare_lite.model;

/*
 * One offer/sub-pack (id, display name, description).
 */
public class ContactInfo {
	/**
	 * Names are stored as given, with no trimming; middleName may stay null.
	 */
	private String firstName;
	private String lastName;
	private String middleName;

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMiddleName() {
		return this.middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
}
