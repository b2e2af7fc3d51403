/*
 * Validate button handler on the number insertion screen. The built number is written to
 * activity.mobileNumber before it is checked, so the activity keeps it even when validation fails.
 * MobileValidator.validate returns a list, and the result is decided by its first element. A
 * failing number shows a three-language message.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvora.selfcare_lite.validation.MobileValidator;

/**
 * Prefixes the entered digits with "75", validates the number and sends the NIC request
 * when valid.
 */
class NumberValidateClickListener implements View.OnClickListener{

    final NumberInsertionActivity activity;
    final EditText input;
    /**
     * Fonts are passed in here, whereas NicVerifyClickListener reads them from its activity.
     */
    final Typeface sinhalaFont, tamilFont;

    NumberValidateClickListener(NumberInsertionActivity activity, EditText input,Typeface sinhalaFont,Typeface tamilFont) {
        this.activity=activity;
        this.input=input;
        this.sinhalaFont=sinhalaFont;
        this.tamilFont=tamilFont;
    }

    @Override
    public void onClick(View v) {
        // Example: typed "1234567" becomes "751234567". Nothing is trimmed, so typed spaces stay
        // in the number.
        this.activity.mobileNumber = "75" + this.input.getText().toString();
        if (new MobileValidator().validate(this.activity.mobileNumber).get(0) == "false") {
            View messageView = LayoutInflater.from(this.activity).inflate(R.layout.common_msg, null);
            TextView english = (TextView) messageView.findViewById(R.id.english);
            TextView sinhala = (TextView) messageView.findViewById(R.id.sinhala);
            TextView tamil = (TextView) messageView.findViewById(R.id.tamil);
            english.setText(this.activity.getString(R.string.eng_no_incorrect));
            sinhala.setText(this.activity.getString(R.string.sl_no_incorrect));
            sinhala.setTypeface(this.sinhalaFont);
            tamil.setText(this.activity.getString(R.string.ta_no_incorrect));
            tamil.setTypeface(this.tamilFont);
            // setCancelable(false) makes OK the only way to close the message.
            new AlertDialog.Builder(this.activity).setView(messageView).setCancelable(false).setNegativeButton("OK", new NumberInvalidDismissListener(this)).show();
        } else {
            this.activity.requestNic();
        }
    }
}
