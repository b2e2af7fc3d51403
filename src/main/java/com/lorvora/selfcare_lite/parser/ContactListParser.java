/*
 * Reads a contact list response into ContactRecord entries, one per inner data element, taking
 * each element's name and number. An inner failure gives a one-entry list with the msg text in the
 * email field. An outer failure or a JSON error gives null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.ContactRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactListParser {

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
						ContactRecord model = new ContactRecord();
						// The verified flag is the inner status, so it is true on every entry
						// built from data and false only on the single message entry.
						model.setVerified(jsonData.getBoolean("status"));
						model.setPhone(jsonModel.getString("name"));
						model.setWebsite(jsonModel.getString("number"));
						list.add(model);
					}
					
				} else {
					ContactRecord model = new ContactRecord();
					model.setVerified(jsonData.getBoolean("status"));
					model.setEmail(jsonData.getString("msg"));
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
