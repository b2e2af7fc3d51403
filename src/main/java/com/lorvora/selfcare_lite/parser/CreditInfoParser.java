/*
 * Builds a Banner from a credit information response. The visible flag follows the last status
 * read, and the message for either failure level is stored in the image URL field. Malformed JSON
 * or any missing key yields null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Banner;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditInfoParser {

	public static Banner parse(String response) {
		try {
			Banner model = new Banner();
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			if (status) {
				// Set from the outer status first, then overwritten by the inner status once data
				// has been parsed.
				model.setVisible(json.getBoolean("status"));
				
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				if (dataStatus) {
					model.setVisible(jsonData.getBoolean("status"));
					model.setLinkUrl(jsonData.getString("cut_off_day"));
					// credit_limit must still be present, because get throws when it is missing; a
					// JSON null leaves the credit limit unset.
					if(jsonData.get("credit_limit") != JSONObject.NULL){
					  model.setAltText(jsonData.getString("credit_limit"));
					}
					// The remaining keys are read unconditionally, so one missing key discards the
					// whole result.
					model.setCaption(jsonData.getString("connect_begin")); 
					model.setStartDate(jsonData.getString("bill_plan"));
					model.setEndDate(jsonData.getString("actual_status"));
					model.setPosition(jsonData.getString("deposit"));
				} else {
					model.setVisible(jsonData.getBoolean("status"));
					model.setImageUrl(jsonData.getString("message"));
				}
			} else {
				model.setVisible(json.getBoolean("status"));
				model.setImageUrl(json.getString("msg"));
			}
			return model;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}

}
