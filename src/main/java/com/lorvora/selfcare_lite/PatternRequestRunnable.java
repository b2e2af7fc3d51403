package com.lorvora.selfcare_lite;

import android.util.Log;

/**
 * Periodic job that posts the user's pattern when the service has one.
 */
class PatternRequestRunnable implements Runnable {
	private final ServiceTimerTask task;

	PatternRequestRunnable(ServiceTimerTask task) {
		this.task = task;
	}

	public void run() {
		try {
			// A null pattern, or any exception, makes the run do nothing.
			final String pattern = this.task.service.buildDataLogJson();
			if (pattern != null) {
				RequestParams requestParams = new RequestParams();
				requestParams.setMethod("POST");
				// The field named number is used as the request URL and token is sent as
				// primary_no; the names do not match their use.
				requestParams.setUrl(this.task.number);
				requestParams.addParam("verification_code", this.task.pin);
				requestParams.addParam("primary_no", this.task.token);
				requestParams.addParam("user_pattern", pattern);
				Log.d("request time interval", "service triggered");
				new ServiceCallTask(this.task.service).execute(new RequestParams[] { requestParams });
				return;
			}
		} catch (Exception e) {
		}
	}
}
