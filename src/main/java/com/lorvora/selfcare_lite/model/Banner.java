/*
 * Plain holder of a banner's data: a visibility flag plus link, alt text, caption, position, image
 * URL and start and end dates, all held as strings. The getters and setters store values as given,
 * with no parsing or checks.
 */
package com.lorvora.selfcare_lite.model;

/*
 * Billing information, or the failure message.
 */
public class Banner {
	/**
	 * False until setVisible is called.
	 */
	private boolean visible;
	private String linkUrl;
	private String altText;
	private String caption;
	/**
	 * The dates are kept as raw strings; nothing parses them or checks that the start comes before
	 * the end.
	 */
	private String startDate;
	private String endDate;
	private String position;
	/**
	 * Like the other String fields, this is null until set.
	 */
	private String imageUrl;

	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getLinkUrl() {
		return this.linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getAltText() {
		return this.altText;
	}

	public void setAltText(String altText) {
		this.altText = altText;
	}

	public String getCaption() {
		return this.caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getStartDate() {
		return this.startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPosition() {
		return this.position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
