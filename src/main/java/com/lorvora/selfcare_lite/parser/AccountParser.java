/*
 * Turns an account lookup response into one RecordForm. An outer status and then an inner status
 * inside data decide how many fields get filled. Malformed JSON, or any key read with get that is
 * absent, makes the method return null instead of a partly filled form.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.RecordForm;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountParser {

	public static RecordForm parse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			RecordForm model = new RecordForm();
			// When the outer status is false, only the enabled flag and the top-level msg are set.
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				// Only an inner status of true carries the profile keys. Each getString throws
				// when its key is absent, which ends the call with a null result.
				if (dataStatus) {
					model.setEnabled(jsonData.getBoolean("status"));
					model.setPageIndex(jsonData.getInt("sgn_flag"));
					model.setName(jsonData.getString("msg"));
					model.setAddress(jsonData.getString("mobile"));
					model.setPhone(jsonData.getString("name"));
					model.setEmail(jsonData.getString("address"));
					model.setCity(jsonData.getString("platform"));
					model.setRegion(jsonData.getString("imsi"));
					model.setCountry(jsonData.getString("is_cocp"));					
					model.setReference(jsonData.getString("email"));					
					if (jsonData.getString("nic") != null)
						model.setZipCode(jsonData.getString("nic"));
				} else {
					model.setEnabled(jsonData.getBoolean("status"));
					model.setPageIndex(jsonData.getInt("sgn_flag"));
					model.setName(jsonData.getString("msg"));
				}
			} else {
				model.setEnabled(json.getBoolean("status"));
				model.setName(json.getString("msg"));
			}
			return model;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}
}
