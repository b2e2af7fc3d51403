/*
 * Reads a home flag response into PaymentDetails. Only the outer status is checked. When it is
 * true, mobile, home_flag and msg come straight from the data object. When it is false, only the
 * top-level msg is kept, and any missing key returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.PaymentDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFlagParser {

	public static PaymentDetails parse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			PaymentDetails model = new PaymentDetails();
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				model.setApproved(json.getBoolean("status"));
				model.setMobile(jsonData.getString("mobile"));
				model.setHomeFlag(jsonData.getString("home_flag"));
				model.setMessage(jsonData.getString("msg"));
			} else {
				model.setApproved(json.getBoolean("status"));
				model.setMessage(json.getString("msg"));
			}
			return model;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}
	
}
