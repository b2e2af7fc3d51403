package com.lorvora.selfcare_lite.model;

/*
 * One customer-service email subject (id, text).
 */
public class Coordinates {
	private String latitude;
	private String longitude;

	public String getLatitude() {
		return this.latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
