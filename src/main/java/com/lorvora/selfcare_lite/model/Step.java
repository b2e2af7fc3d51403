package com.lorvora.selfcare_lite.model;

/*
 * Payment set-up reply: payment URL, mobile and message.
 */
public class Step {
	/**
	 * done starts false, so a reply that is never set reads as not done.
	 */
	private boolean done;
	private String description;
	private String imageUrl;
	private String title;

	public boolean isDone() {
		return this.done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
