/*
 * Maps a nested JSON reply into Message items: each array entry's id becomes subject and its name
 * becomes body. Both statuses must be true, else null; any JSON error also yields null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NamedItemListParser {

	public static List parse(String str) {

		try {
			List dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					// An empty array gives an empty list.
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						Message data = new Message();
						// read copies the inner status, which this branch has already found true,
						// so every Message has it set.
						data.setRead(jsonObj2.getBoolean("status"));

						data.setSubject(jsonObj3.getString("id"));

						data.setBody(jsonObj3.getString("name"));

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
