/*
 * Reduces a response to a SelectableItem whose selected flag is the status inside data. A false
 * outer status and malformed JSON both return null, so a null result cannot tell these two cases
 * apart.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.SelectableItem;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusOnlyParser {

	public static SelectableItem parse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			SelectableItem model = new SelectableItem();
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				model.setSelected(jsonData.getBoolean("status"));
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
