package com.lorvora.selfcare_lite.model;

/*
 * One ringtone category (id, name).
 */
public class Message {
	/**
	 * Plain holder; every field stays null or false until its setter runs.
	 */
	private boolean read;
	private String subject;
	private String body;

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
