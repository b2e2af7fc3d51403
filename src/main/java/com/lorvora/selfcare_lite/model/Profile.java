package com.lorvora.selfcare_lite.model;

/*
 * User profile details and their empty/confirmed flags, or the email-confirm reply.
 */
public class Profile {
	/**
	 * active starts false; EmailConfirmParser sets it from the inner status of the confirm reply.
	 */
	private boolean active;
	/**
	 * EmailConfirmParser stores the outer msg here, so after a confirm this holds the server
	 * message, not a name.
	 */
	private String firstName;
	private String lastName;
	private String email;
	private String phone;
	private String street;
	private String city;
	private String state;
	private String zip;
	private String country;
	private String website;

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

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

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStreet() {
		return this.street;
	}

	public void setStreet(String street) {
		this.street = street;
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

	public String getWebsite() {
		return this.website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
