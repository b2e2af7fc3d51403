package com.lorvora.selfcare_lite.model;

/*
 * Terms-acceptance reply: home flag, mobile and message.
 */
public class PaymentDetails {
	/**
	 * approved starts false, so a reply that never sets it reads as not approved.
	 */
	private boolean approved;
	private String mobile;
	private String homeFlag;
	private String message;

	public boolean isApproved() {
		return this.approved;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getHomeFlag() {
		return this.homeFlag;
	}

	public void setHomeFlag(String homeFlag) {
		this.homeFlag = homeFlag;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
