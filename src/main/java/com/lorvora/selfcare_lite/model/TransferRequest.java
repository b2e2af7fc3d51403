package com.lorvora.selfcare_lite.model;

/*
 * One stored usage-log row (number, key, count).
 */
public class TransferRequest {
	private String fromAccount;
	private String toAccount;
	/**
	 * As an int this holds at most 2147483647, which is 21474836.47 in whole units; negative
	 * values are not rejected.
	 */
	private int amountCents;

	public String getFromAccount() {
		return this.fromAccount;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}

	public String getToAccount() {
		return this.toAccount;
	}

	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}

	public int getAmountCents() {
		return this.amountCents;
	}

	public void setAmountCents(int amountCents) {
		this.amountCents = amountCents;
	}
}
