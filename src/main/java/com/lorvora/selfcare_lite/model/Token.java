package com.lorvora.selfcare_lite.model;

/*
 * Text of a pack-activation reply.
 */
public class Token {
	/**
	 * Holds the reply text as given, and stays null until set.
	 */
	private String value;

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
