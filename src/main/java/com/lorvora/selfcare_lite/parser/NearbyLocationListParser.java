/*
 * Parses location entries into Invoice items, storing latitude, longitude and location from each
 * entry. When both statuses are true, the list has one item per array entry. When only the inner
 * status is false, it holds a single Invoice with paid false. A false outer status or a JSON error
 * gives null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Invoice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyLocationListParser {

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

						Invoice data = new Invoice();
						// paid mirrors the inner status, true for each looped item.
						data.setPaid(jsonObj2.getBoolean("status"));
						data.setLatitude(jsonObj3.getString("latitude"));

						data.setLongitude(jsonObj3.getString("longitude"));
						data.setLocation(jsonObj3.getString("location"));

						dataList.add(data);
					}

				} else {

					// This single entry marks an inner failure; its paid is false and no location
					// fields are set on it.
					Invoice data = new Invoice();
					data.setPaid(jsonObj2.getBoolean("status"));

					dataList.add(data);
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
