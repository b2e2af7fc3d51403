/*
 * Converts a balance history response into a raw list of MenuItem entries, one per element of the
 * inner data array, each holding name, date and balance as strings. An inner failure becomes a
 * single entry that holds the message. An outer failure or bad JSON returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceHistoryParser {

	public static List parse(String response) {
		try {
			List list = new ArrayList();
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");

				if (dataStatus) {
					JSONArray dataArray = new JSONArray(jsonData.getString("data"));
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						MenuItem model = new MenuItem();
						// The enabled flag comes from the inner object, not the element, so every
						// entry in the list shares the same value: true inside this branch.
						model.setEnabled(jsonData.getBoolean("status"));
						model.setSubtitle(jsonModel.getString("name"));
						model.setIcon(jsonModel.getString("date"));
						model.setUrl(jsonModel.getString("balance"));
						

						list.add(model);
					}
				} else {
					MenuItem model = new MenuItem();
					model.setEnabled(jsonData.getBoolean("status"));
					model.setTitle(jsonData.getString("message"));

					list.add(model);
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
