package com.lorvora.selfcare_lite.model;

/*
 * A row of the other-connections list; the list items are Forms.
 */
public abstract class OtherConnection {

	/**
	 * Each subclass decides which of its own fields this returns.
	 */
	public abstract String getMobile();
}
