/*
 * Parses an id/name list into ShippingInfo entries, storing id as the city and name as the
 * postcode. A false inner status gives a single entry with msg in the street field. A false outer
 * status or invalid JSON gives null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.ShippingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NameListParser {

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
						ShippingInfo model = new ShippingInfo();
						// Express mirrors the inner status, which is true inside this branch.
						model.setExpress(jsonData.getBoolean("status"));
						model.setCity( jsonModel.getString("id"));
						model.setPostcode( jsonModel.getString("name"));

						list.add(model);
					}
				} else {
					// Callers can tell this message entry from data rows by its express flag,
					// which is false here.
					ShippingInfo model = new ShippingInfo();
					model.setExpress(jsonData.getBoolean("status"));
					model.setStreet(jsonData.getString("msg"));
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
