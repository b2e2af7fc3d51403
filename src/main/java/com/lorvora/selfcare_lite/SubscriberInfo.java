package com.lorvora.selfcare_lite;

/**
 * Plain holder of subscriber details; no field is validated here and each may be null.
 */
public class SubscriberInfo {
	private String name;
	private String mobile;
	private String email;
	private String alternateNo;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAlternateNo() {
		return this.alternateNo;
	}

	public void setAlternateNo(String alternateNo) {
		this.alternateNo = alternateNo;
	}
}
