/*
 * Maps track entries into Schedule objects: id to startTime, title to endTime, album to repeatRule
 * and v_code to reminder. Both statuses must be true; otherwise, or on a JSON error, null is
 * returned.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Schedule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackListParser {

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

						Schedule data = new Schedule();

						// archived copies the inner status, true for every item built here.
						data.setArchived(jsonObj2.getBoolean("status"));

						data.setStartTime(jsonObj3.getString("id"));
						data.setEndTime(jsonObj3.getString("title"));
						data.setRepeatRule(jsonObj3.getString("album"));
						data.setReminder(jsonObj3.getString("v_code"));

						// next is read from the inner object, not the entry, so all items share
						// one active value. If next is missing, the whole list is lost to null.
						data.setActive(jsonObj2.getBoolean("next"));

						dataList.add(data);
					}

				} else {

					return null;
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
