/*
 * Extracts the message text from a two-level status response into an Attachment, storing it as the
 * file name with the downloaded flag set to the inner status. Both inner branches read the same
 * key, so the inner status changes only the flag. An outer false status or bad JSON returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

	public static Attachment parse(String response) {
		try {
			Attachment model = new Attachment();
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			if (status) {
				model.setDownloaded(json.getBoolean("status"));
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				if (dataStatus) {
					model.setDownloaded(jsonData.getBoolean("status"));
					model.setFileName(jsonData.getString("message"));
				} else {
					model.setDownloaded(jsonData.getBoolean("status"));
					model.setFileName(jsonData.getString("message"));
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
