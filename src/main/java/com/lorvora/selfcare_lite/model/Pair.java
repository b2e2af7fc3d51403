package com.lorvora.selfcare_lite.model;

/*
 * One pack category (id, name).
 */
public class Pair {
	/**
	 * Both values are plain strings; nothing here orders or compares pairs.
	 */
	private String first;
	private String second;

	public String getFirst() {
		return this.first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return this.second;
	}

	public void setSecond(String second) {
		this.second = second;
	}
}
