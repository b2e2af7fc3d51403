/*
 * Handles the reload button of CardReloadActivity. It copies the PIN and mobile inputs into the
 * activity's fields and rejects a bad seven-digit mobile suffix or an empty PIN with a styled
 * toast. Otherwise it asks for confirmation in a dialog whose buttons are ConfirmReloadListener
 * and ConfirmCancelListener, both holding this listener.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;

import com.lorvora.selfcare_lite.validation.MobileValidator;

import java.util.List;

class CardReloadClickListener implements View.OnClickListener
{
  final CardReloadActivity activity;

  CardReloadClickListener(CardReloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The serial number is read from the card PIN input (layout id pgAmount).
    activity.serialNo = activity.cardPinInput.getText().toString();
    // The fields are written before validation, so they hold the latest input even when a check
    // fails.
    activity.mobileSuffix = activity.mobileInput.getText().toString();

    List msdin_valid = new MobileValidator().validateSevenDigits(activity.mobileSuffix);

    // The mobile check runs first, so when both inputs are wrong only the contact-number toast
    // appears.
    if (msdin_valid.get(0) == "false") {
    	ToastUtil.showStyledToast(activity.getResources().getString(R.string.invalid_contact_no), activity.getApplicationContext(), activity.languagePos);
    }
    else if (activity.serialNo.isEmpty()) {
    	ToastUtil.showStyledToast(activity.getResources().getString(R.string.invalid_pin), activity.getApplicationContext(), activity.languagePos);
    }
    else {
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    builder.setTitle(R.string.activity_pack_info_prompt_heading);
	    // With setCancelable(false), the back key and outside touches do not close the dialog, so
	    // one of the two buttons must be pressed.
	    builder.setMessage(activity.getResources().getString(R.string.recharge_confirm_msg))
	        .setCancelable(false).setPositiveButton(R.string.activity_pack_info_prompt_btnpositive, new ConfirmReloadListener(this))
	        .setNegativeButton(R.string.activity_pack_info_prompt_btnnagative, new ConfirmCancelListener(this));
	    AlertDialog alert = builder.create();
	    alert.show();
    }
  }
}
