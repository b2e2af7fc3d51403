package com.lorvora.selfcare_lite.model;

import java.util.ArrayList;

/*
 * Holds the NRC rows between the unbilled screen and the NRC screen.
 */
public class SharedCache {

	/**
	 * One static list shared by every caller; rows written by one screen are seen by the next.
	 */
	public static ArrayList<Attribute> items = new ArrayList<Attribute>();
}
