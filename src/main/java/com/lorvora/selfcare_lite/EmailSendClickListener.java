/*
 * Handles the send-email button. It reads the chosen subject and the trimmed body from the
 * customer-service screen, rejects a missing subject or an empty body with a toast, and otherwise
 * opens a non-cancelable address prompt. That prompt's OK and Cancel buttons continue the flow
 * through EmailConfirmListener and EmailCancelListener.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.lorvora.selfcare_lite.model.Coordinates;

class EmailSendClickListener implements View.OnClickListener {
	
	final CustomerServiceActivity activity;
	final SharedPreferences preferences;
	
	EmailSendClickListener(CustomerServiceActivity activity, SharedPreferences preferences){
		this.activity = activity;
		this.preferences = preferences;
	}
	
	@Override
	public void onClick(View view) {
		
		activity.subject = activity.subjectSpinner.getSelectedItem().toString();
		// The subject text and its id come from the subjects list entry at the spinner position,
		// and they replace the spinner string read on the line above.
		activity.subject = ((Coordinates) activity.subjects.get(activity.subjectSpinner.getSelectedItemPosition())).getSubject();
		activity.subjectId = ((Coordinates) activity.subjects.get(activity.subjectSpinner.getSelectedItemPosition())).getId();
			
		Log.d("email id", activity.subjectId);
		activity.message = activity.bodyInput.getText().toString().trim();
		
		// Position 0 counts as no subject chosen, so the first list entry is never sent.
		if(activity.subject ==null || activity.subjectSpinner.getSelectedItemPosition() == 0 )
		{
			ToastUtil.showStyledToast(activity.getResources().getString(R.string.no_subject), activity.context, activity.languagePos);
		}
		else if(activity.message ==null || activity.message.isEmpty())
		{
			ToastUtil.showStyledToast(activity.getResources().getString(R.string.empty_email_body), activity.context, activity.languagePos);
		}
		else 
		{
			// A previously saved address, if one exists, becomes the comparison copy and prefills
			// the prompt. With none saved, the field starts empty and copyEmail is left as it was.
			String copyEmailFetch = preferences.getString("email",null);
			
			try
			{
			// Logging runs only after validation passes, and its exceptions are dropped so that
			// the prompt still opens.
			EventLogger.logEvent(activity, R.string.key_customerservice_email);
			}catch(Exception ex){}
			
			
			LayoutInflater layoutInflater;
			layoutInflater = LayoutInflater.from(activity.context);
			
			View viewPrompt = layoutInflater.inflate(R.layout.prompt, null);
		    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		    builder.setView(viewPrompt);
			
		    final EditText userInput;
		    userInput = (EditText) viewPrompt.findViewById(R.id.editTextDialogUserInput);
		    
		    if(copyEmailFetch!=null){
		    	activity.copyEmail = copyEmailFetch;
		    	userInput.setText(activity.copyEmail);
		    }
		   
		    // Because the prompt is not cancelable, it closes only through one of its two buttons.
		    builder.setCancelable(false)
            		.setPositiveButton(R.string.activity_myprofile_otherconnection_Ok_lbl, new EmailConfirmListener(this, userInput))
            		.setNegativeButton(R.string.activity_myprofile_otherconnection_cancel_lbl, new EmailCancelListener(this));
            	
           
            
            AlertDialog alert = builder.create();
            alert.show();
            
			
			
			
		}	
	}
	
}
