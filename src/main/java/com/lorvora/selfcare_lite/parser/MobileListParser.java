/*
 * Parses a reply into a list of Form items. With both statuses true, each array entry gives a Form
 * whose subject is its mobile string. With a false inner status, the list holds one Form carrying
 * the inner message as body. A false outer status or a JSON error returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Form;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileListParser {

	public static List parse(String str) {

		try {
			List dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));

				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						Form data = new Form();
						// submitted copies the inner status, so it is true for every Form built in
						// the loop.
						data.setSubmitted(jsonObj2.getBoolean("status"));

						data.setSubject(jsonObj3.getString("mobile"));

						dataList.add(data);
					}

				} else {
					// submitted is false on this entry, since this branch runs only when the inner
					// status is false.
					Form data = new Form();
					data.setSubmitted(jsonObj2.getBoolean("status"));

					data.setBody(jsonObj2.getString("message"));

					dataList.add(data);
				}

			} else {
				return null;
			}

			return dataList;

		} catch (JSONException e) {
			return null;
		}
	}

}
