package com.lorvora.selfcare_lite.model;

/*
 * A row of the outstanding list; the list items are Tabs.
 */
public abstract class OutstandingItem {

	/**
	 * Tab returns its label here, so the row text is that label.
	 */
	public abstract String getMessage();
}
