package com.lorvora.selfcare_lite.model;

/*
 * Status-only reply of the usage-log upload.
 */
public class SelectableItem {
	/**
	 * Starts false, so a reply that is never set reads as a false status.
	 */
	private boolean selected;

	public boolean isSelected() {
		return this.selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
