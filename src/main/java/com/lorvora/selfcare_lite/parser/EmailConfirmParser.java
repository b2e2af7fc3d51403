/*
 * Builds a Profile with the outer msg in firstName and the inner status in active.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailConfirmParser {

	public static Profile parse(String str) {

		Profile data = null;

		try {
			data = new Profile();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				// The inner status is copied, not tested, so only a false outer status or a JSON
				// error yields null.
				data.setFirstName(jsonObj.getString("msg"));
				data.setActive(jsonObj2.getBoolean("status"));

			} else {
				return null;
			}

			return data;

		} catch (JSONException e) {
			return null;
		}
	}

}
