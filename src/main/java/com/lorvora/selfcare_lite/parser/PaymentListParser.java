/*
 * Builds a list of Event items from a payment reply, and every status path returns a non-null
 * list. With both statuses true, there is one Event per entry, with date in location and amount in
 * notes. With the inner status false, there is one Event with the inner flags. With the outer
 * status false, there is one Event from the outer status and msg_new. Only a JSON error gives
 * null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentListParser {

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

						Event data = new Event();
						data.setAllDay(jsonObj2.getBoolean("status"));

						data.setLocation(jsonObj3.getString("date"));
						data.setNotes(jsonObj3.getString("amount"));

						// enable_new and msg_new come from the inner object, so every looped Event
						// shares the same values. A missing key throws and drops the whole list.
						data.setRecurring(jsonObj2.getBoolean("enable_new"));

						data.setTitle(jsonObj2.getString("msg_new"));

						dataList.add(data);
					}

				} else {
					Event data = new Event();
					data.setAllDay(jsonObj2.getBoolean("status"));

					data.setRecurring(jsonObj2.getBoolean("enable_new"));

					data.setTitle(jsonObj2.getString("msg_new"));

					dataList.add(data);
				}

			} else {
				Event data = new Event();
				data.setAllDay(jsonObj.getBoolean("status"));

				data.setTitle(jsonObj.getString("msg_new"));
				dataList.add(data);
			}

		} catch (JSONException e) {

			// Discards a partly filled list so the method returns null rather than a list cut
			// short.
			dataList = null;
		}

		return dataList;
	}

}
