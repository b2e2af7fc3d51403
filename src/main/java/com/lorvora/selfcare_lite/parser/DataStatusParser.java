/*
 * Reduces a two-level status response to a LoginRequest. On success its password field holds the
 * inner data; on failure it holds the msg text. The rememberMe flag echoes the inner status. An
 * outer false status or bad JSON returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.LoginRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DataStatusParser {

	public static LoginRequest parse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			LoginRequest model = new LoginRequest();
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				if (dataStatus) {
					model.setPassword(jsonData.getString("data"));
					model.setRememberMe(jsonData.getBoolean("status"));
				} else {

					model.setPassword(jsonData.getString("msg"));
					model.setRememberMe(jsonData.getBoolean("status"));
				}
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
