package com.lorvora.selfcare_lite.model;

/*
 * One balance line, or the message item of the balance reply.
 */
public class MenuItem {
	/**
	 * Starts false, so an item built without setEnabled(true) reads as disabled; url and icon are
	 * stored unchecked.
	 */
	private boolean enabled;
	private String subtitle;
	private String icon;
	private String url;
	private String title;

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
