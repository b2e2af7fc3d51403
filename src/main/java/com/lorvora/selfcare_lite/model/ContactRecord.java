package com.lorvora.selfcare_lite.model;

/*
 * One emergency contact (label, number).
 */
public class ContactRecord {
	/**
	 * verified starts false; phone and website are stored unchecked, and email can only be written
	 * through this class.
	 */
	private boolean verified;
	private String phone;
	private String website;
	private String email;

	public boolean isVerified() {
		return this.verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWebsite() {
		return this.website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
