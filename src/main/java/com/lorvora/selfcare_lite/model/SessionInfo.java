package com.lorvora.selfcare_lite.model;

/*
 * Generic status reply: outer msg and inner status.
 */
public class SessionInfo {
	private String message;
	/**
	 * enabled backs isLoggedIn and starts false until setEnabled runs.
	 */
	private boolean enabled;

	public void setMessage(String message) {
		this.message = message;
	}

	// The inner status; the parser stores it through setEnabled.
	public boolean isLoggedIn() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
