package com.lorvora.selfcare_lite.model;

/*
 * One subscribed VAS in the subscriptions list.
 */
public class Survey {
	private boolean completed;
	/**
	 * SubscriptionListParser puts id in description, vas_display_name in owner, act_date in
	 * createdBy, renew_date in updatedBy, is_ringtone in status, is_deactivate in priority and
	 * vcode in deadline.
	 */
	private String description;
	private String owner;
	private String createdBy;
	private String updatedBy;
	private String status;
	private String priority;
	private String deadline;
	/**
	 * Set only for the single-entry reply of a false inner status, where it holds the msg.
	 */
	private String title;

	public boolean isCompleted() {
		return this.completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPriority() {
		return this.priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getDeadline() {
		return this.deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
