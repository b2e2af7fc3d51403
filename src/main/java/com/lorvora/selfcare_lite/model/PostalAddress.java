package com.lorvora.selfcare_lite.model;

/*
 * One VAS item in a category.
 */
public class PostalAddress {
	/**
	 * Every part, phone and fax included, is free text with no format check, and unset parts stay
	 * null.
	 */
	private String street;
	/**
	 * The second street line is kept apart and never merged into street.
	 */
	private String street2;
	private String city;
	private String state;
	private String zip;
	private String country;
	private String phone;
	private String fax;

	public String getStreet() {
		return this.street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreet2() {
		return this.street2;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return this.zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}
}
