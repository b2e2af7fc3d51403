/*
 * Builds the subject choices as Coordinates entries, each holding an id and the subject text, with
 * a fixed placeholder entry at the head. Any false status or JSON error returns null.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Coordinates;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectListParser {

	public static List parse(String response) {
		try {
			List list = new ArrayList();
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");

				if (dataStatus) {
					JSONArray dataArray = new JSONArray(
							jsonData.getString("data"));

					// The placeholder with id "0" always comes first when the inner status is
					// true. An empty data array still yields a one-element list, and real subjects
					// start at index 1.
					Coordinates model = new Coordinates();
					model.setId("0");
					model.setSubject("-- Select a Subject --");
					list.add(model);

					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						Coordinates subject = new Coordinates();
						
						subject.setId(jsonModel.getString("id"));
						subject.setSubject(jsonModel.getString("subject"));
						
						list.add(subject);
					}
				} else {
					list = null;
				}
			} else {
				list = null;
			}
			return list;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}

}
