package com.lorvora.selfcare_lite.model;

/*
 * One data-usage key/value line.
 */
public class Notice {
	/**
	 * Plain holder; each field stays null or false until set.
	 */
	private boolean dismissed;
	private String title;
	private String body;

	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
