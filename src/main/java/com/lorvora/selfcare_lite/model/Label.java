package com.lorvora.selfcare_lite.model;

/*
 * Text of a ringtone-activation reply.
 */
public class Label {
	/**
	 * The only state; null until setLabel is called.
	 */
	private String label;

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
