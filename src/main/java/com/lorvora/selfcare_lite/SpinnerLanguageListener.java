/*
 * Applies a language picked in the sign-up spinner. For positions 0, 1 and 2 it sets the default
 * locale to en, si or ta, updates the base context's resource configuration, sets a SERIF font
 * through FontOverrider, and restarts SignUpActivity. The static SignUpActivity.languagePos holds
 * the current choice. It is saved under "pos" through the editor after every selection.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.Locale;

class SpinnerLanguageListener implements AdapterView.OnItemSelectedListener {
    final SignUpActivity activity;
    final Spinner language;
    final SharedPreferences.Editor prefsEditor;

    SpinnerLanguageListener(SignUpActivity activity, Spinner language, SharedPreferences.Editor prefsEditor) {
        super();
        this.activity = activity;
        this.language = language;
        this.prefsEditor = prefsEditor;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        Intent intent;
        // The spinner's own selected position decides the branch, not the position argument.
        int pos = this.language.getSelectedItemPosition();
        // Each branch runs only when the pick differs from languagePos, so choosing the language
        // already in effect does nothing. For example, with languagePos 0 and a pick of 1, the si
        // branch runs and the screen restarts; a later selection of 1 matches no branch and only
        // saves "pos" again.
        if(pos == 0 && SignUpActivity.languagePos != pos) {
            SignUpActivity.languagePos = 0;
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            // Updating the base context's resources means resources loaded afterwards resolve in
            // the new locale.
            this.activity.getBaseContext().getResources().updateConfiguration(configuration, this.activity.getBaseContext().getResources().getDisplayMetrics());
            FontOverrider.setCustomFont(this.activity.getApplicationContext(), "SERIF", "RonniaReg.otf");
            // restart the screen (clear top | single top) so the new locale takes effect
            intent = new Intent(this.activity, SignUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The current screen is finished and a new SignUpActivity is started, so it is built
            // from scratch with the updated configuration.
            this.activity.finish();
            this.activity.startActivity(intent);
        }
        else if(pos == 1 && SignUpActivity.languagePos != pos) {
            SignUpActivity.languagePos = 1;
            Locale locale = new Locale("si");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            this.activity.getBaseContext().getResources().updateConfiguration(configuration, this.activity.getBaseContext().getResources().getDisplayMetrics());
            FontOverrider.setCustomFont(this.activity.getApplicationContext(), "SERIF", "fm_abhay.otf");
            intent = new Intent(this.activity, SignUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.activity.finish();
            this.activity.startActivity(intent);
        }
        else if(pos == 2 && SignUpActivity.languagePos != pos) {
            SignUpActivity.languagePos = 2;
            Locale locale = new Locale("ta");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            this.activity.getBaseContext().getResources().updateConfiguration(configuration, this.activity.getBaseContext().getResources().getDisplayMetrics());
            FontOverrider.setCustomFont(this.activity.getApplicationContext(), "SERIF", "Bamini.otf");
            intent = new Intent(this.activity, SignUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.activity.finish();
            this.activity.startActivity(intent);
        }

        // Runs on every selection, including ones that matched no branch, so "pos" always ends
        // equal to languagePos; for example, it becomes 1 after switching to si.
        this.prefsEditor.putInt("pos", SignUpActivity.languagePos);
        this.prefsEditor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
