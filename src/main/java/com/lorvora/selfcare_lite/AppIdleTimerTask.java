/*
 * Runs on the Timer's thread when it fires and only sets idleTimeout on the app to true.
 */
package com.lorvora.selfcare_lite;

import java.util.TimerTask;

class AppIdleTimerTask extends TimerTask{
	final MyAppMain app;
	AppIdleTimerTask(MyAppMain app)
	{
		this.app = app; 
	}
	
	@Override
	public void run() {
		app.idleTimeout=true;
	}
}
