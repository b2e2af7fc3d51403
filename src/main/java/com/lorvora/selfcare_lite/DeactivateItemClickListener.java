/*
 * Handles taps on subscription rows. It reads the row's hidden id, deactivation flag, ring-tone
 * flag and code from its TextViews, and asks for confirmation only on rows that can be
 * deactivated. The confirm dialog hands those values to VasDeactivationClickListener on yes and
 * the id to VasCodeLogClickListener on no.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DeactivateItemClickListener implements AdapterView.OnItemClickListener {
	final MySubscriptionActivity activity;
	DeactivateItemClickListener(MySubscriptionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TextView idView = (TextView) view.findViewById(R.id.hiddenId);
		String idValue = idView.getText().toString();

		TextView deactFlagView = (TextView) view.findViewById(R.id.hiddenDeactFlag);
		String deactFlag = deactFlagView.getText().toString();

		TextView ringToneFlagView = (TextView) view.findViewById(R.id.hiddenRingToneFlag);
		String rtFlag = ringToneFlagView.getText().toString();

        TextView vasCodeView = (TextView) view.findViewById(R.id.hiddenVCode);
        final String vasCode = vasCodeView.getText().toString();

		// Only a flag of "1" in any case reacts; other rows ignore the tap. The event name joins
		// the row id, so id 42 logs "9.1.42".
		if ( deactFlag.equalsIgnoreCase("1")) {
			try {
				EventLogger.logEvent(activity, "9.1." + idValue);
			} catch (Exception e) {

			}

			AlertDialog.Builder b = new AlertDialog.Builder(activity.context);
			b.setTitle(R.string.activity_vasdeact_confirmprompt_heading);

			// With setCancelable(false), back or an outside touch does not close the dialog, so
			// the user has to pick one of the two buttons.
			b.setMessage(R.string.activity_vasdeact_confirmprompt_msg)
					.setCancelable(false)
					.setPositiveButton(
							R.string.activity_vasdeact_confirmprompt_btnpossitive,
							new VasDeactivationClickListener(this,idValue,rtFlag, vasCode))
					.setNegativeButton(
							R.string.activity_vasdeact_confirmprompt_btnnegative,
							new VasCodeLogClickListener(this,idValue));

			AlertDialog dialog = b.create();
			dialog.show();
		}
	}
	
}
