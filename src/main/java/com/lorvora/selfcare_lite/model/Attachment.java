package com.lorvora.selfcare_lite.model;

/*
 * Reply to sending an email (status and message).
 */
public class Attachment {
	private boolean downloaded;
	private String fileName;

	/**
	 * downloaded starts false; fileName stays null until setFileName is called.
	 */
	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
