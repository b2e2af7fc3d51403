/*
 * Lists offers as ContactInfo records, one per element of the inner data array, storing id,
 * display name and description as first, last and middle name. Any false status or JSON error
 * returns null. An empty list appears only when the data array itself is empty.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferListParser {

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
						ContactInfo model = new ContactInfo();
						// Each key must be present in every element; one missing key discards the
						// whole list.
						model.setFirstName(jsonModel.getString("id"));
						model.setLastName( jsonModel.getString("offer_display_name"));
						model.setMiddleName( jsonModel.getString("offer_description"));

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
