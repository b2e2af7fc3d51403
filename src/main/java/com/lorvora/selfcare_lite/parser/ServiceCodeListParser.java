/*
 * Parses a service code list into Employee records, storing e_service_id, description and code as
 * first name, last name and department. Any false status or JSON error returns null, and an empty
 * data array yields an empty list.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Employee;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCodeListParser {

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
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						Employee model = new Employee();
						// A missing key in any element ends parsing with a null result rather than
						// skipping that element.
						model.setFirstName( jsonModel.getString("e_service_id") );
						model.setLastName( jsonModel.getString("description") );
						model.setDepartment( jsonModel.getString("code"));
						
						list.add(model);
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
