/*
 * Reads place entries into SubscriberInfo objects, copying address, latitude, longitude and name
 * from each array entry. Both the outer and inner status must be true. Either being false, or a
 * JSON error such as a missing key in any entry, returns null instead of a partial list.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.SubscriberInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceListParser {

	public static List parse(String str) {

		try {
			List dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					// Entries are added in array order, so list indexes match the reply's order.
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						SubscriberInfo data = new SubscriberInfo();
						data.setAddress(jsonObj3.getString("address"));

						data.setLatitude(jsonObj3.getString("latitude"));
						data.setLongitude(jsonObj3.getString("longitude"));

						data.setName(jsonObj3.getString("name"));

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
