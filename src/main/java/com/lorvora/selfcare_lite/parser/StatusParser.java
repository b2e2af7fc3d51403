/*
 * Reads a status response into SessionInfo, taking the message from the top level and the enabled
 * flag from the status inside data. A false outer status or malformed JSON returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.SessionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {

	public static SessionInfo parse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			SessionInfo model = new SessionInfo();
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				model.setMessage(json.getString("msg"));
				model.setEnabled(jsonData.getBoolean("status"));
			} else {
				model = null;
			}
			return model;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}
	
}
