/*
 * Lists ringtone entries as PersonName records, placing id, name and is_ringtone into given,
 * middle and family. A false status at either level, or malformed JSON, returns null. An empty
 * data array returns an empty list.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.PersonName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RingtoneListParser {

	public static List parse(String response) {
		try {
			List list = new ArrayList();
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");

				if (dataStatus) {
					JSONArray dataArray = new JSONArray(
							jsonData.getString("data"));
					// The list keeps the element order of the array, and one element missing a key
					// ends the call with null.
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						PersonName model = new PersonName();
						model.setGiven(jsonModel.getString("id"));
						model.setMiddle( jsonModel.getString("name"));
						model.setFamily( jsonModel.getString("is_ringtone"));

						list.add(model);
					}
				} else {
					list = null;
				}
			} else {
				list = null;
			}
			return list;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}

}
