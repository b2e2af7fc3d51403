/*
 * Submit button for a rating. It logs the click, reads the star rating and the comment, clears the
 * comment field, and sends both with the primary number to the rating insert endpoint.
 */
package com.lorvora.selfcare_lite;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

class RateUsSubmitListener implements View.OnClickListener {

    final RateUsActivity activity;

    RateUsSubmitListener(RateUsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Logging failures are swallowed so they cannot stop the rating from being sent.
        try {
            EventLogger.logEvent(activity, R.string.key_customerservice_rateus_submitbtn);
        }catch (Exception e){
        }

        // getRating returns a float, so 4 stars becomes "4.0" and 3.5 stars becomes "3.5".
        String rating = String.valueOf(((RatingBar) activity.findViewById(R.id.ratingBar1)).getRating());
        EditText editText = (EditText) activity.findViewById(R.id.comment);
        String comment = editText.getText().toString();
        editText.setText("");
        activity.submitRating(RateUsActivity.serverAddress + "service/rating/insert", "123456", activity.primaryNo,rating, comment);
    }

}
