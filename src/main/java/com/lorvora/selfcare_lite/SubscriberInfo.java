package com.lorvora.selfcare_lite;

/**
 * Plain holder of one shop (name, coordinates, address); no field is validated and each may be null.
 */
public class SubscriberInfo {
	private String name;
	private String latitude;
	private String longitude;
	private String address;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
