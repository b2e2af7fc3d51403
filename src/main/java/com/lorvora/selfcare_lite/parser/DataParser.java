/*
 * Extracts a Token whose value is the inner data string, from a reply whose outer data field holds
 * JSON text with its own status.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Token;

import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {

	public static Token parse(String str) {

		Token data = null;

		try {
			data = new Token();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					data.setValue(jsonObj2.getString("data"));

				} else {
					// A false status at either level, or any JSON error, gives null rather than an
					// empty Token.
					return null;
				}

			} else {
				return null;
			}

			return data;

		} catch (JSONException e) {
			return null;
		}
	}

}
