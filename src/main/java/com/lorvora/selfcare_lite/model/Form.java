package com.lorvora.selfcare_lite.model;

/*
 * One registered mobile number, or the message item of the mobile list reply.
 */
public class Form extends OtherConnection {
	private boolean submitted;
	private String subject;
	private String body;

	public boolean isSubmitted() {
		return this.submitted;
	}

	public void setSubmitted(boolean submitted) {
		this.submitted = submitted;
	}

	/**
	 * Returns subject, so reading the mobile of a Form gives whatever setSubject stored.
	 */
	@Override
	public String getMobile() {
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
