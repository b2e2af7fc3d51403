/*
 * Shows the pending registration details held under temporary_* keys in user_session_data, so the
 * user can review them before signing up. The screen font follows the stored language position,
 * and the email and alternate-number fields get a watcher that applies that font. SignUpListener
 * handles the sign-up button. The language spinner starts on the stored position, and
 * SpinnerLanguageListener receives an editor for language_prefrence so it can record a new choice.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.TypefaceTextWatcher;

public class SignUpActivity extends BaseSessionActivity {

	/**
	 * Static, so its value is shared by every instance of this activity and outlives any one of
	 * them; onCreate reloads it from language_prefrence each time.
	 */
	static int languagePos = 0;
	EditText emailInput;
	EditText alternateNumberInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_sign_up);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.my_title);
		}

		TextView myTitleTV = (TextView) findViewById(R.id.myTitle);
		if (myTitleTV != null) {
			myTitleTV.setText("My Carrier Lite");
			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitleTV.setTypeface(typeface);
		}

		SharedPreferences sp = getSharedPreferences("user_session_data",
				Context.MODE_PRIVATE);
		// Each temporary_* value is null when its key is absent, and setting a null text leaves
		// that view empty.
		String mobile = sp.getString("temporary_primary_no", null);
		String name = sp.getString("temporary_name", null);

		String formattedAddress = null;
		String address = sp.getString("temporary_address", null);
		if (address != null) {
			// Puts a line break after each comma, so "12,Main St,Town" becomes "12,\nMain
			// St,\nTown" and the scrollable address view shows one part per line.
			formattedAddress = address.replaceAll(",", ",\n");
		}

		String nic = sp.getString("temporary_nic", null);

		SharedPreferences pref = getSharedPreferences("language_prefrence",
				Context.MODE_PRIVATE);

		languagePos = pref.getInt("pos", 0);

		Typeface typeface;
		// Position 0 uses RonniaReg, 1 uses fm_abhay, and any other value, including out-of-range
		// ones, falls back to Bamini.
		if (languagePos == 0) {
			typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "RonniaReg.otf");
		} else if (languagePos == 1) {
			typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "fm_abhay.otf");
		} else {
			typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "Bamini.otf");
		}

		emailInput = (EditText) findViewById(R.id.signupEmail);
		alternateNumberInput = (EditText) findViewById(R.id.alternateNumber);
		// Each watcher holds its own input together with the chosen typeface.
		emailInput.addTextChangedListener(new TypefaceTextWatcher(emailInput,
				typeface));
		alternateNumberInput.addTextChangedListener(new TypefaceTextWatcher(
				alternateNumberInput, typeface));

		TextView mobileTV = (TextView) findViewById(R.id.my_mobile);
		mobileTV.setText(mobile);

		TextView nameTV = (TextView) findViewById(R.id.my_name);
		nameTV.setText(name);
		nameTV.setMovementMethod(new ScrollingMovementMethod());

		TextView addressTV = (TextView) findViewById(R.id.my_address1);
		addressTV.setText(formattedAddress);
		addressTV.setMovementMethod(new ScrollingMovementMethod());

		// Show lbl instead of a missing, empty, unavailable or markup address
		if (formattedAddress == null || formattedAddress.length() == 0
				|| formattedAddress.equalsIgnoreCase("unavailable")
				|| String.valueOf(formattedAddress.charAt(0)).equalsIgnoreCase(
						"<")) {
			// This label replaces the address text set just above.
			addressTV
					.setText(R.string.mainactivity_address_not_found);
		}

		TextView nicTV = (TextView) findViewById(R.id.nic);
		nicTV.setText(nic);

		Button signupBtn = (Button) findViewById(R.id.btn_sign_up);
		signupBtn.setOnClickListener(new SignUpListener(this));

		Spinner languageSelectionSpinner = (Spinner) findViewById(R.id.language_sel);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_selectable_list_item,
				getResources().getStringArray(R.array.languages_arrays));

		SharedPreferences preferences = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE);
		// This editor is not committed here; it goes to the spinner listener along with the
		// spinner.
		SharedPreferences.Editor edit = preferences.edit();

		String[] list = getResources().getStringArray(
				R.array.languages_arrays);

		SignUpLanguageSpinnerAdapter languageAdapter = new SignUpLanguageSpinnerAdapter(this,
				this, R.layout.spinner_row, list);
		languageSelectionSpinner.setAdapter(languageAdapter);
		// Restores the saved choice, so the position must fall within the languages_arrays range.
		languageSelectionSpinner.setSelection(languagePos);
		languageSelectionSpinner
				.setOnItemSelectedListener(new SpinnerLanguageListener(this, languageSelectionSpinner, edit));
	}

}
