package com.lorvora.selfcare_lite.model;

/*
 * One outstanding-amount line.
 */
public class Tab extends OutstandingItem {
	private boolean selected;
	/**
	 * This label is what getMessage returns for the row.
	 */
	private String label;

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String getMessage() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
