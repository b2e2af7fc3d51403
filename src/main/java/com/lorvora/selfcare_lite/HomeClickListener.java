/*
 * Finishes the activity given at construction when clicked. The context passed in must be an
 * Activity, or the cast fails.
 */
package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class HomeClickListener implements View.OnClickListener {
	
	private Context context;
	
	public HomeClickListener(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onClick(View arg0) {
        ((Activity) context).finish();
    }

}
