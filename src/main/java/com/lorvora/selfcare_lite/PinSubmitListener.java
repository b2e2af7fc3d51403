/*
 * Submit button for the PIN field. It copies the typed text into the activity's verifierCode, then
 * either starts verification or, for an empty entry, shows a message in three languages that the
 * user cannot cancel.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class PinSubmitListener implements View.OnClickListener {

    final PINInsertionActivity activity;
    final EditText input;

    PinSubmitListener(PINInsertionActivity activity, EditText input){

        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {


        // The value is stored before the check, so even an empty entry overwrites any earlier
        // verifierCode.
        activity.verifierCode = input.getText().toString();
        // Only the exact empty string is rejected; an entry of " " counts as present and goes on
        // to sendVerification.
        if (!activity.verifierCode.equals("")){

            activity.sendVerification();

            
        }else {
            
            LayoutInflater inflater = LayoutInflater.from(activity);
            View messageView = inflater.inflate(R.layout.common_msg, null);
            TextView en = (TextView) messageView.findViewById(R.id.english);
            TextView sl = (TextView) messageView.findViewById(R.id.sinhala);
            TextView ta = (TextView) messageView.findViewById(R.id.tamil);
            
            en.setText(activity.getString(R.string.en_pin_invalid));
            sl.setText(activity.getString(R.string.sl_pin_invalid));
            // The sinhala and tamil views get the activity's typefaces, while the english view
            // keeps the layout default.
            sl.setTypeface(activity.sinhalaTypeface);
            ta.setText(activity.getString(R.string.ta_pin_invalid));
            ta.setTypeface(activity.tamilTypeface);
            
            // Because setCancelable is false, only the OK button closes this dialog.
            new AlertDialog.Builder(activity)
                    .setView(messageView)
                    .setCancelable(false)
                    .setNegativeButton("OK", new PinInvalidDismissListener(this))
                    .show();
        }
    }
}
