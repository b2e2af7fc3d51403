/*
 * Extracts the inner data string into a Label when both the outer and inner status are true.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Label;

import org.json.JSONException;
import org.json.JSONObject;

public class TextDataParser {

	public static Label parse(String str) {

		Label data = null;

		try {
			data = new Label();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					data.setLabel(jsonObj2.getString("data"));

				} else {
					// A false status at either level, or any JSON error, gives null, never an
					// empty Label.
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
