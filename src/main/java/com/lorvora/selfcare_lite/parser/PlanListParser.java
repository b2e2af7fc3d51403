/*
 * Converts plan entries into Product objects. Each entry's id goes to name, post to price, pre to
 * category and name to description. Both statuses must be true; otherwise, or on any JSON error,
 * null is returned.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanListParser {

	public static List parse(String str) {

		try {
			List dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					// Every entry must carry all four keys; one missing key throws and the whole
					// call returns null.
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						Product data = new Product();
						data.setName(jsonObj3.getString("id"));

						data.setPrice(jsonObj3.getString("post"));
						data.setCategory(jsonObj3.getString("pre"));

						data.setDescription(jsonObj3.getString("name"));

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
