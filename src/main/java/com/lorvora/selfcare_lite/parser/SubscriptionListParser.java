/*
 * Parses subscription entries into Survey items. With both statuses true, each array entry gives
 * one Survey. With the inner status false, the list holds one Survey with the inner msg as title.
 * A false outer status or a JSON error gives null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionListParser {

	public static List parse(String str) {

		List dataList = null;

		try {
			dataList = new ArrayList();

			JSONObject jsonObj = new JSONObject(str);

			if (jsonObj.getBoolean("status")) {

				JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));

				if (jsonObj2.getBoolean("status")) {

					JSONArray jsonArray = new JSONArray(
							jsonObj2.getString("data"));
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj3 = jsonArray.getJSONObject(i);

						Survey data = new Survey();
						data.setCompleted(jsonObj2.getBoolean("status"));

						data.setDescription(jsonObj3.getString("id"));
						data.setOwner(jsonObj3.getString("vas_display_name"));

						// A date of 0000-00-00 or NA is stored as an empty string, so both
						// placeholder forms reduce to one empty value. For example, "na" matches
						// through equalsIgnoreCase and becomes "", while the zero date must match
						// exactly.
						if (jsonObj3.getString("act_date").equals("0000-00-00")
								|| jsonObj3.getString("act_date")
										.equalsIgnoreCase("NA")) {
							data.setCreatedBy("");
						} else {
							data.setCreatedBy(jsonObj3
									.getString("act_date"));

						}
						// renew_date follows the same placeholder rule into updatedBy.
						if (jsonObj3.getString("renew_date").equals(
								"0000-00-00")
								|| jsonObj3.getString("renew_date")
										.equalsIgnoreCase("NA")) {

							data.setUpdatedBy("");
						} else {
							data.setUpdatedBy(jsonObj3
									.getString("renew_date"));

						}
						data.setStatus(jsonObj3.getString("is_ringtone"));
						data.setPriority(jsonObj3.getString("is_deactivate"));

						// deadline is set from vcode only when is_ringtone is "1" in any case;
						// otherwise it is left unset and vcode is never read, so it need not be
						// present.
						if (jsonObj3.getString("is_ringtone")
								.equalsIgnoreCase("1")) {
							data.setDeadline(jsonObj3.getString("vcode"));
						}

						dataList.add(data);
					}

				} else {

					Survey data = new Survey();
					data.setCompleted(jsonObj2.getBoolean("status"));
					data.setTitle(jsonObj2.getString("msg"));

					dataList.add(data);
				}

			} else {

				dataList = null;
			}

		} catch (JSONException e) {

			dataList = null;
		}

		return dataList;
	}

}
