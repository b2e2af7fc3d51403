/*
 * Verify button handler that checks the typed NIC against the activity's stored nic. The attempt
 * counter lives on the activity as maxAttempts, so it persists across clicks; this listener
 * decrements it and mirrors the value into three labels. A match calls sendVerificationCode. An
 * empty entry shows an error without costing an attempt. A mismatch costs one attempt and shows
 * either a retry message or, at zero, the attempt-exceeded dialog.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class NicVerifyClickListener implements View.OnClickListener{

    final NICInsertionActivity activity;
    final EditText input;
    /**
     * Labels for the remaining-attempt count in English, Sinhala and Tamil; all three always
     * receive the same number.
     */
    final TextView attemptsEnglish,attemptsSinhala,attemptsTamil;

    NicVerifyClickListener(NICInsertionActivity activity,EditText input,TextView attemptsEnglish,TextView attemptsSinhala, TextView attemptsTamil) {
        this.activity=activity;
        this.input=input;
        this.attemptsEnglish=attemptsEnglish;
        this.attemptsSinhala=attemptsSinhala;
        this.attemptsTamil=attemptsTamil;
    }

    @Override
    public void onClick(View v) {
        this.activity.enteredNic = this.input.getText().toString();
        // At zero the entry is stored but never compared, so even a correct NIC is refused.
        switch (this.activity.maxAttempts) {
            case 0:
                this.activity.showAttemptExceededDialog();
                break;
            default:
                if (this.activity.enteredNic.equals("")) {
                    // Each message dialog inflates common_msg and fills its English, Sinhala and
                    // Tamil views, applying the activity's fonts to the last two.
                    // setCancelable(false) makes OK the only way out.
                    View messageView = LayoutInflater.from(this.activity).inflate(R.layout.common_msg, null);
                    TextView english = (TextView) messageView.findViewById(R.id.english);
                    TextView sinhala = (TextView) messageView.findViewById(R.id.sinhala);
                    TextView tamil = (TextView) messageView.findViewById(R.id.tamil);
                    english.setText(this.activity.getString(R.string.eng_nic_incorrect));
                    sinhala.setText(this.activity.getString(R.string.sl_nic_incorrect));
                    sinhala.setTypeface(this.activity.sinhalaFont);
                    tamil.setText(this.activity.getString(R.string.ta_nic_incorrect));
                    tamil.setTypeface(this.activity.tamilFont);
                    new AlertDialog.Builder(this.activity).setView(messageView).setCancelable(false).setNegativeButton("OK", new NicErrorDismissListener(this)).show();
                } else if (this.activity.enteredNic.equalsIgnoreCase(this.activity.nic)) {
                    this.activity.sendVerificationCode();
                } else {
                    // Example: starting from 3, three wrong entries give 2 and then 1, each with
                    // the retry dialog, and then 0 with the attempt-exceeded dialog. Every later
                    // click takes case 0.
                    this.activity.maxAttempts--;
                    this.attemptsEnglish.setText(this.activity.maxAttempts+"");
                    this.attemptsSinhala.setText(this.activity.maxAttempts+"");
                    this.attemptsTamil.setText(this.activity.maxAttempts+"");
                    if (this.activity.maxAttempts != 0) {
                        View messageView = LayoutInflater.from(this.activity).inflate(R.layout.common_msg, null);
                        TextView english = (TextView) messageView.findViewById(R.id.english);
                        TextView sinhala = (TextView) messageView.findViewById(R.id.sinhala);
                        TextView tamil = (TextView) messageView.findViewById(R.id.tamil);
                        english.setText(this.activity.getString(R.string.en_nic_invalid));
                        sinhala.setText(this.activity.getString(R.string.sl_nic_invalid));
                        sinhala.setTypeface(this.activity.sinhalaFont);
                        tamil.setText(this.activity.getString(R.string.ta_nic_invalid));
                        tamil.setTypeface(this.activity.tamilFont);
                        new AlertDialog.Builder(this.activity).setView(messageView).setCancelable(false).setNegativeButton("OK", new NicRetryDismissListener(this)).show();
                        break;
                    } else {
                        this.activity.showAttemptExceededDialog();
                    }
                }
        }
    }
}
