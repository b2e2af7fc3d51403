/*
 * Runs an hourly background job. It gathers usage activities from the local database and clears
 * them once the server confirms them. onCreate reads the server address and the primary number,
 * then starts a Timer that fires ServiceTimerTask at once and then every hour. buildDataLogJson
 * turns the stored activities into one JSON object per infocus number. handleDataLogResponse
 * deletes the activities only when the parsed status says so. onDestroy cancels the timer that
 * onCreate created.
 */
package com.lorvora.selfcare_lite;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lorvora.selfcare_lite.model.SelectableItem;
import com.lorvora.selfcare_lite.model.TransferRequest;
import com.lorvora.selfcare_lite.parser.StatusOnlyParser;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackService extends Service {

	private static String serverAddress = "";
	String primaryNo;

	Context context;
	Timer timer;

	/**
	 * Returns null when there are no infocus numbers or when JSON building fails. Example: caller
	 * A with transfers A→B 100, A→B 50 and A→C 20 gives {"B":150,"C":20,"infocusNo":"A"}. optInt
	 * yields 0 for a destination not seen yet.
	 */
	final String buildDataLogJson() {
		String dataLogJson = null;

		UsageDatabaseHelper db = new UsageDatabaseHelper(
				getApplicationContext());

		ArrayList<String> infocusNumbers = new ArrayList<String>();
		ArrayList<TransferRequest> activities = new ArrayList<TransferRequest>();
		try {
			infocusNumbers = db.getInfocusNumbers();
			activities = db.getAllActivities();

			JSONArray dataLogJsonArray = new JSONArray();
			for (String caller : infocusNumbers) {
				JSONObject jsonObject = new JSONObject();
				for (TransferRequest activity : activities) {
					// A repeated destination for the same caller adds to the earlier amount.
					if (caller.equals(activity.getFromAccount())) {
						jsonObject.put(activity.getToAccount(),
								jsonObject.optInt(activity.getToAccount()) + activity.getAmountCents());
					}
				}
				jsonObject.put("infocusNo", caller);

				// A caller with no matching activities still produces an entry holding only
				// infocusNo.
				dataLogJsonArray.put(jsonObject);

			}
			// An empty array gives null rather than "[]".
			if (dataLogJsonArray.length() != 0) {
				dataLogJson = dataLogJsonArray.toString();
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}

		return dataLogJson;

	}

	private void scheduleDataLog(String url, String verificationCode,
			String primaryNo) {
		Log.d("request api service", "service triggered");

		// new Handler() binds to the Looper of the calling thread, which is the main thread when
		// called from onCreate.
		final Handler handler = new Handler();

		// The Timer thread keeps firing until onDestroy cancels it.
		timer = new Timer();

		// runs immediately, then once every hour
		long period = 60 *60* 1000L;

		// A delay of 0 runs the task at once. Timer.schedule uses fixed-delay timing, so a late
		// run pushes the later ones back.
		timer.schedule(new ServiceTimerTask(this, handler, url, verificationCode, primaryNo), 0, period);
	}

	/**
	 * Rows are kept for the next hourly send unless the response parses and its status is
	 * selected.
	 */
	protected void handleDataLogResponse(String response) {

		if (response != null) {
			SelectableItem si = StatusOnlyParser.parse(response);

			if (si != null) {
				if (si.isSelected()) {

					UsageDatabaseHelper db = new UsageDatabaseHelper(
							getApplicationContext());
					db.clearActivities();
					
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service only runs when started.
		return null;
	}

	@Override
	public void onDestroy() {
		// timer is assigned in onCreate, so this relies on onCreate having run; cancel stops all
		// future runs.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onCreate() {

		context = this;
		serverAddress = getResources().getString(R.string.server_address);

		SharedPreferences settings = getSharedPreferences("user_session_data",
				MODE_PRIVATE);
		primaryNo = settings.getString("primary_no", null);

		Log.d("run service", "service triggered");
		scheduleDataLog(serverAddress + "service/datalog/writelognew",
				"123456", primaryNo);
	}

}// end class
