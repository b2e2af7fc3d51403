package com.lorvora.selfcare_lite.model;

/*
 * One ringtone track plus the next-page flag.
 */
public class Schedule {
	private boolean archived;
	private String startTime;
	private String endTime;
	private String repeatRule;
	private String reminder;
	/**
	 * active and archived are separate flags; both start false and neither setter touches the
	 * other.
	 */
	private boolean active;

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getRepeatRule() {
		return this.repeatRule;
	}

	public void setRepeatRule(String repeatRule) {
		this.repeatRule = repeatRule;
	}

	public String getReminder() {
		return this.reminder;
	}

	public void setReminder(String reminder) {
		this.reminder = reminder;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
