package com.lorvora.selfcare_lite.model;

/*
 * One recharge/payment history entry plus the reply flags.
 */
public class Event {
	/**
	 * Both flags start false; title, location and notes stay null until set, so readers must allow
	 * null.
	 */
	private boolean allDay;
	private String location;
	private String notes;
	private boolean recurring;
	private String title;

	public boolean isAllDay() {
		return this.allDay;
	}

	public void setAllDay(boolean allDay) {
		this.allDay = allDay;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean isRecurring() {
		return this.recurring;
	}

	public void setRecurring(boolean recurring) {
		this.recurring = recurring;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
