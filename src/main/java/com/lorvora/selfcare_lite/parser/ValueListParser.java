/*
 * Parses a nested reply into Tab items, each labelled with the value string of one array entry.
 * Both statuses must be true; otherwise, or on any JSON error, null is returned.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Tab;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueListParser {

	public static List parse(String str) {

		try {
			List dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						Tab data = new Tab();
						// selected copies the inner status, so every Tab here has it true.
						data.setSelected(jsonObj2.getBoolean("status"));

						data.setLabel(jsonObj3.getString("value"));

						dataList.add(data);
					}

				} else {

					return null;
				}

			} else {
				return null;
			}

			return dataList;

		} catch (JSONException e) {
			return null;
		}
	}

}
