package com.lorvora.selfcare_lite.model;

/*
 * One service location (id, name).
 */
public class Note {
	/**
	 * Plain holder; every field stays null or false until its setter runs.
	 */
	private boolean pinned;
	private String author;
	private String text;

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
