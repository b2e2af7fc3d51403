/*
 * Switches the app language from a spinner, where positions 0, 1 and 2 select English, Sinhala and
 * Tamil. When the choice differs from the static MyProfileActivity.languagePosition, it updates
 * that field, sets the default locale and the resources' configuration, and swaps the SERIF font.
 * It then restarts at HomeActivity and finishes the profile screen. The position is saved
 * afterwards under "pos" through the editor given at construction.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.Locale;

class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {

	final SharedPreferences.Editor editor;
	final MyProfileActivity activity;
	final Spinner spinner;
	LanguageSelectedListener(MyProfileActivity activity, Spinner spinner, SharedPreferences.Editor editor ){
		this.activity = activity;
		this.spinner = spinner;
		this.editor = editor;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		int pos = spinner.getSelectedItemPosition();
		Locale locale;
		Configuration config;
		Intent intent;
		// Comparing with the stored position stops a reselection of the current language from
		// restarting the app; that case, and any position above 2, falls through to the save
		// below. For example, with 0 stored, picking 2 runs the Tamil branch and saves 2.
		if(pos == 0 && MyProfileActivity.languagePosition != pos) {
			// English
			MyProfileActivity.languagePosition = 0;
			locale = new Locale("en");
			Locale.setDefault(locale);
			config = new Configuration();
			config.locale = locale;
			// updateConfiguration applies the new locale to the base context's resources, so
			// strings loaded by the restarted screens use it.
			activity.getBaseContext().getResources()
					.updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
			// reload font
			FontOverrider.setCustomFont(activity.getApplicationContext(), "SERIF", "RonniaReg.otf");
			// reload activity
			intent = new Intent(activity, HomeActivity.class);
			// CLEAR_TOP with NEW_TASK removes the activities above HomeActivity, so the screens
			// are rebuilt under the new locale.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.finish();
		}else if(pos == 1  && MyProfileActivity.languagePosition != pos) {
			// Sinhala
			MyProfileActivity.languagePosition = 1;
			locale = new Locale("si");
			Locale.setDefault(locale);
			config = new Configuration();
			config.locale = locale;
			activity.getBaseContext().getResources()
					.updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
			// reload font
			try {
				FontOverrider.setCustomFont(activity.getApplicationContext(), "SERIF", "fm_abhay.otf");
			}catch(Exception e) {

			}
			// reload activity
			intent = new Intent(activity, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.finish();
		}else if(pos == 2  && MyProfileActivity.languagePosition != pos) {
			// Tamil
			MyProfileActivity.languagePosition = 2;
			locale = new Locale("ta");
			Locale.setDefault(locale);
			config = new Configuration();
			config.locale = locale;
			activity.getBaseContext().getResources()
					.updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
			// reload font
			FontOverrider.setCustomFont(activity.getApplicationContext(), "SERIF", "Bamini.otf");
			// reload activity
			intent = new Intent(activity, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.finish();
		}
		// Runs on every selection, even when no branch matched. It also runs after finish(),
		// because that call does not end this method.
		editor.putInt("pos", MyProfileActivity.languagePosition);
		editor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
		
	}
	
}
