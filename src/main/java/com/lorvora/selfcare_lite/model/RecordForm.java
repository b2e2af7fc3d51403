package com.lorvora.selfcare_lite.model;

/*
 * Sign-up/login status reply with the subscriber record.
 */
public class RecordForm {
	/**
	 * enabled backs isSuccess; both names read the same flag, which starts false.
	 */
	private boolean enabled;
	/**
	 * An int that starts at 0 when never set.
	 */
	private int pageIndex;
	private String name;
	private String address;
	private String phone;
	private String email;
	private String city;
	private String region;
	/**
	 * country backs isEnabled, so setCountry also changes what isEnabled returns.
	 */
	private String country;
	private String reference;
	private String zipCode;

	// The reply status; the parser stores it through setEnabled.
	public boolean isSuccess() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return this.region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	// The is_cocp value, stored through setCountry; callers put it in prefs as a string.
	public String isEnabled() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getReference() {
		return this.reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
