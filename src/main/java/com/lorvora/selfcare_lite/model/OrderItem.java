package com.lorvora.selfcare_lite.model;

/*
 * One service and the shop types that offer it.
 */
public class OrderItem {
	/**
	 * All descriptive values, weight and size included, are free text with no unit or number
	 * check. Every field starts null, and taxable starts false.
	 */
	private boolean taxable;
	private String title;
	private String sku;
	private String brand;
	private String category;
	private String color;
	private String size;
	private String weight;

	public void setTaxable(boolean taxable) {
		this.taxable = taxable;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getBrand() {
		return this.brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getColor() {
		return this.color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSize() {
		return this.size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getWeight() {
		return this.weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
