package com.lorvora.selfcare_lite.model;

/*
 * A nearby store location (lat, lng, label).
 */
public class Invoice {
	/**
	 * Coordinates are strings; Double.parseDouble would throw on a null or non-numeric value.
	 */
	private boolean paid;
	private String latitude;
	private String longitude;
	private String location;

	public boolean isPaid() {
		return this.paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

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

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
