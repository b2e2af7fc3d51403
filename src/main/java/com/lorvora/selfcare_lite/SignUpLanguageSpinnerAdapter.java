/*
 * Spinner adapter for the sign-up language choice. The closed spinner and its drop-down rows both
 * come from buildRowView, which picks an icon by position and does not put the strings into the
 * row.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class SignUpLanguageSpinnerAdapter extends ArrayAdapter {
    final SignUpActivity activity;
    /**
     * Holds the same array that was handed to the superclass.
     */
    String[] strings;

    public SignUpLanguageSpinnerAdapter(SignUpActivity activity, Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        this.strings = objects;
    }

    /**
     * Positions 0, 1 and 2 take the english, sinhala and tamil drawables, the same order
     * SpinnerLanguageListener uses for the locales en, si and ta. Any other position keeps the
     * layout's default icon.
     */
    public View buildRowView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent and false takes layout parameters from the parent without
        // attaching the row; convertView is not reused.
        View row = this.activity.getLayoutInflater().inflate(R.layout.spinner_row, parent, false);
        ImageView icon = row.findViewById(R.id.icon);
        if(position == 0) {
            icon.setImageResource(R.drawable.english_lang);
        }
        else if(position == 1) {
            icon.setImageResource(R.drawable.sinhala_lang);
        }
        else if(position == 2) {
            icon.setImageResource(R.drawable.tamil_lang);
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.buildRowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.buildRowView(position, convertView, parent);
    }
}
