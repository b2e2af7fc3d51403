package com.lorvora.selfcare_lite.model;

/*
 * Terms-acceptance reply: home flag, mobile and message.
 */
public class PaymentDetails {
	private boolean approved;
	private String expiry;
	private String holder;
	private String cardNumber;

	public boolean isApproved() {
		return this.approved;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public String getHolder() {
		return this.holder;
	}

	public void setHolder(String holder) {
		this.holder = holder;
	}

	public String getCardNumber() {
		return this.cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
}
