/*
 * Spinner adapter for the language picker that shows one icon per row: positions 0, 1 and 2 get
 * the English, Sinhala and Tamil drawables. The closed spinner and its drop-down both use the same
 * row builder, so they look alike.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class LanguageSpinnerAdapter extends ArrayAdapter {

	String[] items;
	final MyProfileActivity activity;

	public LanguageSpinnerAdapter(MyProfileActivity activity, Context context, int textViewResourceId, String[] objects)  {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		this.items = objects;
	}

	public View getRowView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// A new row is inflated on every call, and convertView is not reused. Positions above 2
		// keep whatever image the spinner_row layout sets.
		View row=inflater.inflate(R.layout.spinner_row, parent, false);

		ImageView icon=(ImageView)row.findViewById(R.id.icon);

		if(position==0) {
			icon.setImageResource(R.drawable.english_lang);
		}else if(position==1) {
			icon.setImageResource(R.drawable.sinhala_lang);
		}else if(position==2) {
			icon.setImageResource(R.drawable.tamil_lang);
		}


		return row;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		return getRowView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRowView(position, convertView, parent);
	}

}
