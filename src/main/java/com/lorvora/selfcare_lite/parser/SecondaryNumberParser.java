/*
 * Builds the list of numbers for the current session. On success, the first entry describes the
 * primary number taken from the user_session_data preferences, followed by one entry per secondary
 * number in the response. Preferences are read before any status check, so the context must be
 * usable even when the response fails. An inner failure gives one entry with msg in the account
 * number; an outer failure or a JSON error gives null.
 */
package com.lorvora.selfcare_lite.parser;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvora.selfcare_lite.model.AccountDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondaryNumberParser {

	public static List parse(String response, Context context) {
		try {
			List list = new ArrayList();
			JSONObject json = new JSONObject(response);
			
			// Retrieve preferences
			SharedPreferences prefs = context.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
			// Each preference falls back to null when absent, so the primary entry may carry a
			// null number, platform or is_cocp.
			String primaryNo = prefs.getString("primary_no", null);
			prefs.getString("platform", null);
			String primaryPlatformText = prefs.getString("primary_platform", null);
			String primaryiscocp = prefs.getString("primary_is_cocp", null);
			
			boolean status = json.getBoolean("status");
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				
				if (dataStatus) {
					JSONArray dataArray = new JSONArray(jsonData.getString("data"));
					AccountDetails model = new AccountDetails();
					//retrieve default primary value from shared preferences
					model.setPrimary(true);
					model.setBankName(primaryNo);
					model.setBranch(primaryPlatformText);
					model.setStatus(primaryiscocp);
					model.setVerified(jsonData.getBoolean("status"));
					list.add(model);
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject jsonModel = dataArray.getJSONObject(i);
						AccountDetails model1 = new AccountDetails();
						model1.setVerified(jsonData.getBoolean("status"));
						model1.setBankName(jsonModel.getString("secondary_number"));
						model1.setBranch(jsonModel.getString("platform"));
						// An empty is_cocp is stored as "0", so every secondary entry has a
						// non-empty status: "" becomes "0", while "1" is kept as "1".
						if(!jsonModel.getString("is_cocp").equalsIgnoreCase("")){
							model1.setStatus(jsonModel.getString("is_cocp"));
						}else{
							model1.setStatus("0");
						}
						
						model1.setPrimary(false);
						list.add(model1);
					}
				} else {
					AccountDetails model = new AccountDetails();
					model.setVerified(jsonData.getBoolean("status"));
					model.setAccountNumber(jsonData.getString("msg"));
					list.add(model);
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
