/*
 * Builds a Step from a share reply, and only a JSON error gives null. On success, done is true
 * with url in description and mobile in imageUrl. On failure at either level, done is false and
 * that level's msg goes into title.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Step;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareLinkParser {

	public static Step parse(String str) {

		Step data = null;

		try {
			data = new Step();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
				if (jsonObj2.getBoolean("status")) {

					data.setDone(jsonObj2.getBoolean("status"));
					data.setDescription(jsonObj2.getString("url"));
					data.setImageUrl(jsonObj2.getString("mobile"));

				} else {

					data.setDone(jsonObj2.getBoolean("status"));
					data.setTitle(jsonObj2.getString("msg"));

				}

			} else {
				data.setDone(jsonObj.getBoolean("status"));
				data.setTitle(jsonObj.getString("msg"));

			}

			return data;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}
