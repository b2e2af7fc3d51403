/*
 * Builds a usage pattern through the owning timer task's service and posts it to the task's URL
 * with the verification code and primary number. The request is sent through a ServiceCallTask.
 * When the service returns no pattern, nothing is sent.
 */
package com.lorvora.selfcare_lite;

import android.util.Log;

class PatternRequestRunnable implements Runnable {
	private final ServiceTimerTask task;

	PatternRequestRunnable(ServiceTimerTask task) {
		this.task = task;
	}

	public void run() {
		try {
			final String pattern = this.task.service.buildDataLogJson();
			if (pattern != null) {
				RequestParams requestParams = new RequestParams();
				requestParams.setMethod("POST");
				requestParams.setUrl(this.task.url);
				requestParams.addParam("verification_code", this.task.verificationCode);
				requestParams.addParam("primary_no", this.task.primaryNo);
				requestParams.addParam("user_pattern", pattern);
				Log.d("request time interval", "service triggered");
				// Any exception raised while building or starting the request ends the run without
				// output.
				new ServiceCallTask(this.task.service).execute(new RequestParams[] { requestParams });
				return;
			}
		} catch (Exception e) {
		}
	}
}
