/*
 * Switches the comment field's typeface as the user types: the activity's typeface while the field
 * is empty, and the RonniaReg.otf asset font once it holds text.
 */
package com.lorvora.selfcare_lite;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class RateUsTextWatcher implements TextWatcher {

    final RateUsActivity activity;

    RateUsTextWatcher(RateUsActivity activity){
        this.activity = activity;
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText comment = (EditText) activity.findViewById(R.id.comment);
        // Reads the field itself rather than s. After typing "a" the field is non-empty, and
        // deleting back to "" brings back activity.typeface.
        String text = comment.getText().toString();
        if (text.isEmpty()){
            comment.setTypeface(activity.typeface);
        }else {
            comment.setTypeface(Typeface.createFromAsset(activity.context.getAssets(), "RonniaReg.otf"));
        }
    }
}
