/*
 * Turns a doubly wrapped JSON reply into a list of Pair items, one per array entry, with id as
 * first and name as second. The outer and inner status must both be true; otherwise, or on any
 * JSON error, the result is null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListParser {

	public static List parse(String str) {

		try {
			List dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					// An empty array gives an empty list, not null.
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						Pair data = new Pair();
						data.setFirst(jsonObj3.getString("id"));

						data.setSecond(jsonObj3.getString("name"));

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
