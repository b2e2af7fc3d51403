/*
 * Handles a tap in the secondary-number picker. It takes the mobile number shown on the row,
 * closes the picker dialog and submits the number to the secondary-create service for the primary
 * number.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SecondaryNumberItemClickListener implements AdapterView.OnItemClickListener {
	final MyProfileActivity activity;
	final AlertDialog dialog;
	SecondaryNumberItemClickListener(MyProfileActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
							long id) {


		TextView tvHidden = view.findViewById(R.id.hiddenId);
		String id_temp = tvHidden.getText().toString();


		TextView mobileView = view.findViewById(R.id.mobile);

		String number = mobileView.getText().toString();
		// If the text is null, the picker stays open and a toast reports that no data was found.
		if (number != null) {
			dialog.cancel();

			activity.submitSecondaryNumber(MyProfileActivity.serverAddress
					+ "service/secondary-con/secondary-create", "123456",
					activity.primaryNo, number);
		} else {

			ToastUtil.showStyledToast("Data not found",activity.context, 0);

		}
	}
	
}
