/*
 * Plain holder of one account record: two boolean flags (primary and verified) and four strings
 * (bank name, branch, status and account number). Each field has a getter and setter with no
 * checks, so any value, including null, is stored as given.
 */
package com.lorvora.selfcare_lite.model;

/*
 * One connection (primary or secondary number) in the switch-view list.
 */
public class AccountDetails {
	/**
	 * Stays false until a setter runs, as does verified.
	 */
	private boolean primary;
	/**
	 * This and the other String fields stay null until set.
	 */
	private String bankName;
	private String branch;
	private String status;
	private boolean verified;
	private String accountNumber;

	public boolean isPrimary() {
		return this.primary;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isVerified() {
		return this.verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
