package com.lorvora.selfcare_lite.model;

/*
 * A store type (id, name, pre/post labels).
 */
public class Product {
	private String name;
	/**
	 * Price is held as text, so any sorting or summing must parse it first.
	 */
	private String price;
	private String category;
	private String description;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return this.price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
