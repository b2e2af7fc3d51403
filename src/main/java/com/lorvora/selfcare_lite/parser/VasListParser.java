/*
 * Parses the vas list response into PostalAddress records, one per element. The eight keys are
 * stored in street, street2, city, state, zip, country, phone and fax, in that order. Any false
 * status or JSON error returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.PostalAddress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VasListParser {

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
					// Records keep the element order of the array.
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						PostalAddress model = new PostalAddress();
						// Every element must carry all eight keys, including url, or the whole
						// list is discarded and null is returned.
						model.setStreet( jsonModel.getString("vas_id"));
						model.setStreet2( jsonModel.getString("vas_display_name"));
						model.setCity( jsonModel.getString("vas_description"));
						model.setState(jsonModel.getString("is_magic"));
						model.setZip(jsonModel.getString("is_sms"));
						model.setCountry(jsonModel.getString("is_ringtone"));
						model.setPhone( jsonModel.getString("is_url"));
						model.setFax( jsonModel.getString("url"));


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
