/*
 * Parses a bill summary into a ReportRow and also refills the static SharedCache.items list with
 * one Attribute per element of the nrc array. Callers read the totals from the returned row and
 * the charge lines from the static list. They must read that list after this call returns, because
 * each call replaces it.
 */
package com.lorvora.selfcare_lite.parser;

import com.lorvora.selfcare_lite.model.Attribute;
import com.lorvora.selfcare_lite.model.ReportRow;
import com.lorvora.selfcare_lite.model.SharedCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillSummaryParser {

	public static ReportRow parse(String response) {
		try {
			ReportRow model = new ReportRow();
			// The list is replaced before any parsing. An error or a false status therefore leaves
			// it empty, or partly filled if a later element throws, instead of holding the
			// previous entries.
			SharedCache.items = new ArrayList<Attribute>();
			JSONObject json = new JSONObject(response);
			boolean status = json.getBoolean("status");
			if (status) {
				JSONObject jsonData = new JSONObject(json.getString("data"));
				boolean dataStatus = jsonData.getBoolean("status");
				if (dataStatus) {
					model.setVisible(jsonData.getBoolean("status"));
					model.setProductName(jsonData.getString("un_billed_total"));
					model.setQuantity(jsonData.getString("idd"));
					model.setUnitPrice(jsonData.getString("roaming"));
					model.setTotal(jsonData.getString("date_time"));
					model.setDiscount(jsonData.getString("local_calls"));
					model.setTax(jsonData.getString("internet"));
					model.setNotes(jsonData.getString("mms"));
					model.setCreatedAt(jsonData.getString("sms"));
					model.setCurrency(jsonData.getString("local_usage"));
					model.setGroup(jsonData.getString("roaming_usage"));
					model.setOwner(jsonData.getString("nrc_total"));
					
					JSONArray jsonArray =  new JSONArray(jsonData.getString("nrc"));
					for (int i = 0; i < jsonArray.length(); i++) {
						Attribute attribute = new Attribute();
						JSONObject object  = jsonArray.getJSONObject(i);
						attribute.setValue(object.getString("amount"));
						attribute.setColor(object.getString("nrcdate"));
						attribute.setGroup(object.getString("desc"));
						// A leading zero is prefixed to the mobile value, so 771234567 is stored
						// as 0771234567.
						attribute.setKey("0"+object.getString("mobile"));
						SharedCache.items.add(attribute);
					}

				} else {
					model.setVisible(jsonData.getBoolean("status"));
					model.setMessage(jsonData.getString("message"));
					
				}
			} else {
				model.setVisible(json.getBoolean("status"));
				model.setMessage(json.getString("msg"));
			}
			return model;
		} catch (JSONException e) {
			// unparseable response
		}
		return null;
	}

}
