/*
 * Handles OK on the email-address prompt. It validates the typed address, stores it on the
 * activity, and then either submits at once or asks whether to save the changed address. The
 * answer to that question goes to EmailSaveListener or EmailChangeDeclineListener.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lorvora.selfcare_lite.validation.EmailTextValidator;

import java.util.List;

class EmailConfirmListener implements DialogInterface.OnClickListener {

	final EmailSendClickListener parent;
	final EditText input;
	
	EmailConfirmListener(EmailSendClickListener parent, EditText input){
		 this.parent = parent;
		 this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		parent.activity.email = input.getText().toString();
		EmailTextValidator emailValidator = new EmailTextValidator();
		// The validator returns its result as the first list element; "false" shows the
		// empty-email toast, and nothing is submitted.
		List emailStatus = emailValidator.validate(parent.activity.email);
		if(emailStatus.get(0)=="false")
		{
			ToastUtil.showStyledToast(parent.activity.getResources().getString(R.string.empty_email), parent.activity.context, parent.activity.languagePos);
		}
		else
		{
			
			// No stored copy, or the same address as the copy, counts as unchanged. The address
			// then becomes the copy and is sent with flag "0" without asking.
			if(parent.activity.copyEmail==null || parent.activity.copyEmail.equals(parent.activity.email)){
				parent.activity.copyEmail = parent.activity.email;
				parent.activity.isMailUpdate = "0";
				parent.activity.submitEmail();
			}
			else {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity.context);
            builder.setTitle(R.string.activity_customerservice_emailconfirm_heading);
            builder.setMessage(R.string.activity_customerservice_emailconfirm_msg)
                   .setCancelable(false)
                   .setPositiveButton(R.string.activity_customerservice_emailconfirm_btnpossitive, new EmailSaveListener(this))
                   .setNegativeButton(R.string.activity_customerservice_emailconfirm_btnnegative, new EmailChangeDeclineListener(this));
                   
              	
            
            AlertDialog alert = builder.create();
            alert.show();
			
			
			}
			
			
			
			// The body field is cleared once the address passes, even while the save question is
			// still open.
			parent.activity.bodyInput.setText("");
  			
		}
	}
}
