/*
 * Converts a service availability response into OrderItem entries, one per service. Each holds the
 * service name, the id, four availability flags and a message as strings. A false status at either
 * level, or malformed JSON, returns null. The shared preferences are opened before parsing, so
 * every call needs a valid context.
 */
package com.lorvora.selfcare_lite.parser;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvora.selfcare_lite.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAvailabilityParser {

	public static List parse(String response, Context context) {
		try {
			List list = new ArrayList();
			JSONObject json = new JSONObject(response);
			
			// Retrieve preferences
			SharedPreferences prefs = context.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
			prefs.getString("platform", null);
			
			boolean status = json.getBoolean("status");
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				
				if (dataStatus) {
					JSONArray dataArray = new JSONArray(jsonData.getString("data"));
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						OrderItem model = new OrderItem();
						
						// Taxable is the inner status, true for every entry built here.
						model.setTaxable(jsonData.getBoolean("status"));
						model.setTitle(jsonModel.getString("service_name"));
						model.setSku(jsonModel.getString("id"));
						// The four availability keys map in order to brand, category, color and
						// size. Each key must be present in every element, or the whole list is
						// discarded.
						model.setBrand(jsonModel.getString("is_available_in_airtel_store"));
						model.setCategory(jsonModel.getString("is_available_in_brand_shop"));
						model.setColor(jsonModel.getString("is_available_in_sewa_centre"));
						model.setSize(jsonModel.getString("is_available_in_sim_change_outlet"));
						model.setWeight(jsonModel.getString("message"));
						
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
