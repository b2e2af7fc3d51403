/*
 * Reads a rating summary into a Contact. average_rating goes to nickname and total to avatarUrl,
 * both taken from the object inside the inner data string.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Contact;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingParser {

	public static Contact parse(String str) {

		Contact data = null;

		try {
			data = new Contact();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONObject jsonObj3 = new JSONObject(
							jsonObj2.getString("data"));

					// favorite is true whenever this line runs; a false status at either level, or
					// a JSON error, returns null.
					data.setFavorite(jsonObj2.getBoolean("status"));
					data.setNickname(jsonObj3.getString("average_rating"));
					data.setAvatarUrl(jsonObj3.getString("total"));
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
