package com.lorvora.selfcare_lite.model;

/*
 * One customer-service email subject (id, text).
 */
public class Coordinates {
	/**
	 * id is kept as a string and never parsed as a number.
	 */
	private String id;
	private String subject;

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
