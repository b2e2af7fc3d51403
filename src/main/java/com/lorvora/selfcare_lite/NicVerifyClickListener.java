package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Checks the entered NIC against the activity's NIC, counting failed attempts and falling back
 * when they run out.
 */
class NicVerifyClickListener implements View.OnClickListener{

    final NICInsertionActivity activity;
    final EditText input;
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
        // With no attempts left, the check is skipped and the first-launch request is sent.
        switch (this.activity.maxAttempts) {
            case 0:
                this.activity.showAttemptExceededDialog();
                break;
            default:
                // An empty entry shows an error and does not use up an attempt.
                if (this.activity.enteredNic.equals("")) {
                    View alSermessage3 = LayoutInflater.from(this.activity).inflate(R.layout.common_msg, null);
                    TextView meng = (TextView) alSermessage3.findViewById(R.id.english);
                    TextView mSihala1 = (TextView) alSermessage3.findViewById(R.id.sinhala);
                    TextView mTamil1 = (TextView) alSermessage3.findViewById(R.id.tamil);
                    meng.setText(this.activity.getString(R.string.eng_nic_incorrect));
                    mSihala1.setText(this.activity.getString(R.string.sl_nic_incorrect));
                    mSihala1.setTypeface(this.activity.sinhalaFont);
                    mTamil1.setText(this.activity.getString(R.string.ta_nic_incorrect));
                    mTamil1.setTypeface(this.activity.tamilFont);
                    new AlertDialog.Builder(this.activity).setView(alSermessage3).setCancelable(false).setNegativeButton("OK", new NicErrorDismissListener(this)).show();
                } else if (this.activity.enteredNic.equalsIgnoreCase(this.activity.nic)) {
                    this.activity.sendVerificationCode();
                } else {
                    // Each mismatch costs one attempt and every language label shows the new
                    // count; starting at 3, a miss shows 2.
                    this.activity.maxAttempts--;
                    this.attemptsEnglish.setText(this.activity.maxAttempts+"");
                    this.attemptsSinhala.setText(this.activity.maxAttempts+"");
                    this.attemptsTamil.setText(this.activity.maxAttempts+"");
                    // While attempts remain, an invalid-NIC message is shown; on reaching 0 the
                    // first-launch request is sent.
                    if (this.activity.maxAttempts != 0) {
                        View alSermessage2 = LayoutInflater.from(this.activity).inflate(R.layout.common_msg, null);
                        TextView meng1 = (TextView) alSermessage2.findViewById(R.id.english);
                        TextView mSihala = (TextView) alSermessage2.findViewById(R.id.sinhala);
                        TextView mTamil = (TextView) alSermessage2.findViewById(R.id.tamil);
                        meng1.setText(this.activity.getString(R.string.en_nic_invalid));
                        mSihala.setText(this.activity.getString(R.string.sl_nic_invalid));
                        mSihala.setTypeface(this.activity.sinhalaFont);
                        mTamil.setText(this.activity.getString(R.string.ta_nic_invalid));
                        mTamil.setTypeface(this.activity.tamilFont);
                        new AlertDialog.Builder(this.activity).setView(alSermessage2).setCancelable(false).setNegativeButton("OK", new NicRetryDismissListener(this)).show();
                        break;
                    } else {
                        this.activity.showAttemptExceededDialog();
                    }
                }
        }
    }
}
