/*
 * Checks a submit reply: a Contact with favorite true comes back only when both outer and inner
 * status are true. Any false status or JSON error gives null, so a non-null result itself means
 * success.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Contact;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingSubmitParser {

	public static Contact parse(String str) {

		Contact data = null;

		try {
			data = new Contact();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					data.setFavorite(jsonObj2.getBoolean("status"));

				} else {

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
