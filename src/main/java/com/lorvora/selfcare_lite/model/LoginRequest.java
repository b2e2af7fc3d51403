package com.lorvora.selfcare_lite.model;

/*
 * VAS activate/deactivate reply: message text and status.
 */
public class LoginRequest {
	/**
	 * Stored as given with no check; rememberMe starts false.
	 */
	private String password;
	private boolean rememberMe;

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isRememberMe() {
		return this.rememberMe;
	}

	public void setRememberMe(boolean rememberMe) {
		this.rememberMe = rememberMe;
	}
}
