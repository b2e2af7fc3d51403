/*
 * Spinner adapter that builds both the closed spinner view and each drop-down row with the
 * spinner_row layout, choosing a flag image by position.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class VasLanguageSpinnerAdapter extends ArrayAdapter {

  final VasInfoActivity activity;

  String[] languages;

  public VasLanguageSpinnerAdapter(VasInfoActivity activity, Context context, int textViewResourceId, String[] objects) {
    super(context, textViewResourceId, objects);
    this.activity = activity;
    languages = objects;
  }

  public View createLanguageView(int position, View convertView, ViewGroup parent) {
    // Inflates a new row on every call, ignoring convertView; no text is set on the row here.
    View row = activity.getLayoutInflater().inflate(R.layout.spinner_row, parent, false);
    ImageView imgflag;

    imgflag = (ImageView) row.findViewById(R.id.icon);

    // Positions 0, 1 and 2 get the English, Sinhala and Tamil images; any later position keeps the
    // layout's default icon.
    if (position == 0) {
      imgflag.setImageResource(R.drawable.english_lang);
    } else if (position == 1) {
      imgflag.setImageResource(R.drawable.sinhala_lang);
    } else if (position == 2) {
      imgflag.setImageResource(R.drawable.tamil_lang);
    }

    return row;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // The drop-down rows and the closed view use the same builder, so they look the same.
    return createLanguageView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return createLanguageView(position, convertView, parent);
  }

}
