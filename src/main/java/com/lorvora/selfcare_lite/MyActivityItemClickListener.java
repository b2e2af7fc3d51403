/*
 * Opens the screen for a tapped row of the my-activities list. What each row means depends on
 * activity.platform and activity.isCocp, and the order must match MyActivityListAdapter, which
 * picks labels and icons from the same two values read from shared preferences. Each matching row
 * logs its event, ignoring logging errors, then starts its activity with the one shared Intent.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyActivityItemClickListener implements AdapterView.OnItemClickListener {
	final MyActivity activity;
	MyActivityItemClickListener(MyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent i = new Intent();

		// Platform "1" has three rows, which open balance, recharge and data usage in that order.
		if (activity.platform.equals("1"))
		{
			if (position==0)
			{
				try {
					EventLogger.logEvent(activity, R.string.key_myactivities_balancecheck);
				}catch(Exception e){

				}
				i.setClass(activity, BalanceActivity.class);
				activity.startActivity(i);
			}

			if (position==1)
			{
				try {
					EventLogger.logEvent(activity, R.string.key_payment);
				}catch(Exception e){

				}
				i.setClass(activity, RechargeActivity.class);
				activity.startActivity(i);
			}

			if (position==2)
			{
				try {
					EventLogger.logEvent(activity, R.string.key_myactivities_datausage);
				}catch(Exception e){ }
				i.setClass(activity, DataUsageActivity.class);
				activity.startActivity(i);
			}
		}
		else
		{
			// Other platforms with isCocp "1" in any case have two rows, unbilled usage and
			// billing information.
			if ( activity.isCocp.equalsIgnoreCase("1"))
			{
				if (position==0)
				{
					try {
						EventLogger.logEvent(activity,R.string.key_myactivities_unbilled);
					}catch(Exception e){}
					i.setClass(activity, UnbilledUsageActivity.class);
					activity.startActivity(i);
				}

				if (position==1)
				{
					try {
						EventLogger.logEvent(activity,R.string.key_billing_infomation);
					}catch(Exception e){}
					i.setClass(activity, BillingInformationActivity.class);
					activity.startActivity(i);
				}
			}
			else
			{
				// Otherwise there are four rows: outstanding, unbilled, billing information and
				// recharge. Position 3 here opens the same screen as position 1 on platform "1",
				// and positions past the last row do nothing.
				if (position==0)
				{
					try {
						EventLogger.logEvent(activity,R.string.key_myactivities_outstanding);
					}catch(Exception e){}
					i.setClass(activity, OutstandingActivity.class);
					activity.startActivity(i);
				}

				if (position==1)
				{
					try {
						EventLogger.logEvent(activity, R.string.key_myactivities_unbilled);
					}catch(Exception e){}
					i.setClass(activity, UnbilledUsageActivity.class);
					activity.startActivity(i);
				}

				if (position==2)
				{
					try {
						EventLogger.logEvent(activity, R.string.key_billing_infomation);
					}catch(Exception e){}
					i.setClass(activity, BillingInformationActivity.class);
					activity.startActivity(i);
				}

				if (position==3)
				{
					try {
						EventLogger.logEvent(activity, R.string.key_payment);
					}catch(Exception e){}
					i.setClass(activity, RechargeActivity.class);
					activity.startActivity(i);
				}
			}

		}

	}
	
}
