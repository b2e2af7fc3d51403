package com.lorvora.selfcare_lite.model;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/*
 * Switches a box's typeface depending on whether it holds text.
 */
public class TypefaceTextWatcher implements TextWatcher {

	/**
	 * The watcher restyles this box, not the watched text, so it must be added to the same
	 * EditText.
	 */
	private EditText editText;
	private Typeface typeface;

	public TypefaceTextWatcher(EditText editText, Typeface typeface) {
		this.editText = editText;
		this.typeface = typeface;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editText.getText().toString().isEmpty()) {
			// Empty box keeps the given typeface, for the hint; typed text uses RonniaReg.
			editText.setTypeface(typeface);
		} else {
			// The font must exist in assets under this exact name, or createFromAsset throws while
			// the user types.
			editText.setTypeface(Typeface.createFromAsset(editText.getContext().getAssets(), "RonniaReg.otf"));
		}
	}
}
