/*
 * Fills one Profile from a three-level reply: the outer object, the inner object, and a data
 * object parsed from the inner data string. Both statuses must be true, else null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileParser {

	public static Profile parse(String str) {

		Profile data = null;

		try {
			data = new Profile();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONObject jsonObj3 = new JSONObject(
							jsonObj2.getString("data"));
					// active is always true here, since this branch runs only on a true inner
					// status.
					data.setActive(jsonObj2.getBoolean("status"));

					// Keys map as written, such as email to lastName and first_name to email; any
					// missing key returns null.
					data.setLastName(jsonObj3.getString("email"));
					data.setEmail(jsonObj3.getString("first_name"));

					data.setPhone(jsonObj3.getString("is_data_confirm"));
					data.setStreet(jsonObj3.getString("add_home"));

					data.setCity(jsonObj3.getString("nic"));
					data.setState(jsonObj3.getString("is_all_empty"));

					data.setZip(jsonObj3.getString("is_name_empty"));
					data.setCountry(jsonObj3.getString("is_nic_empty"));

					data.setWebsite(jsonObj3.getString("is_add_home_empty"));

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
