package com.lorvora.selfcare_lite.model;

/*
 * One e-service (id, description, code to dial).
 */
public class Employee {
	/**
	 * Names and department are stored as given; each stays null until set.
	 */
	private String firstName;
	private String lastName;
	private String department;

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDepartment() {
		return this.department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}
}
