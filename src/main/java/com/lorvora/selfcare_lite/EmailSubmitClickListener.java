/*
 * Submit button handler on the notice screen. It copies the typed address into the activity's
 * email field, then either calls checkEmail when isValidEmail accepts it or shows the empty-email
 * dialog.
 */
package com.lorvora.selfcare_lite;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

class EmailSubmitClickListener implements View.OnClickListener{

    final NoticeActivity activity;
    final EditText emailInput;

    EmailSubmitClickListener(NoticeActivity activity, EditText emailInput) {
        this.activity=activity;
        this.emailInput=emailInput;
    }

    @Override
    public void onClick(View v) {
        // isRegister is set to "1" before validation, so it stays "1" even when the address is
        // rejected.
        this.activity.isRegister = "1";
        this.activity.email = this.emailInput.getText().toString();
        if (this.activity.isValidEmail(this.activity.email)) {
            Log.i("email validity", "email address is valid" + this.activity.email);
            this.activity.checkEmail();
        } else {
            this.activity.showEmptyEmailDialog();
            Log.i("email validity", "email is not valid!");
        }
    }
}
