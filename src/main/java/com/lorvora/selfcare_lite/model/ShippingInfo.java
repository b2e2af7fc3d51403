package com.lorvora.selfcare_lite.model;

/*
 * A town/district (id, name).
 */
public class ShippingInfo {
	private boolean express;
	private String city;
	/**
	 * Postcode is kept as text, so leading zeros and letters survive unchanged.
	 */
	private String postcode;
	private String street;

	public void setExpress(boolean express) {
		this.express = express;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostcode() {
		return this.postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
