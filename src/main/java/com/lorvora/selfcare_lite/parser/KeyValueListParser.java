/*
 * Turns a key/value response into a list of Notice objects, one per inner data element, with key
 * as the title and value as the body. A false status at either level returns null, as does
 * malformed JSON. An empty data array gives an empty list.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Notice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyValueListParser {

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
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						Notice model = new Notice();
						// Dismissed is copied from the inner status, so it is true on every entry.
						model.setDismissed( jsonData.getBoolean("status"));
						model.setTitle( jsonModel.getString("key"));
						model.setBody( jsonModel.getString("value"));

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
