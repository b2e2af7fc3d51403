/*
 * Builds one row per PostalAddress entry. Each row shows one string and keeps seven more in hidden
 * text views, so a click handler can read an item's details back from the row without holding the
 * list.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.PostalAddress;

import java.util.List;

public class VasListAdapter extends ArrayAdapter
{

  private Context context;

  private List items;

  public VasListAdapter(Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    this.context = context;
    this.items = objects;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView;
    // The cast assumes every element is a PostalAddress; other types throw ClassCastException.
    PostalAddress vasItem = (PostalAddress) this.items.get(position);

    LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // A fresh row is inflated for every position, and convertView is not reused.
    rowView = mInflater.inflate(R.layout.list_item_vas, null);

    TextView textView = (TextView) rowView.findViewById(R.id.textView1);
    TextView textViewHiddenId = (TextView) rowView.findViewById(R.id.hiddenId);
    TextView textViewHiddenDesc = (TextView) rowView.findViewById(R.id.hiddenDesc);
    TextView textViewHiddenMagic = (TextView) rowView.findViewById(R.id.hiddenIsMagic);
    TextView textViewHiddenSms = (TextView) rowView.findViewById(R.id.hiddenIsSms);
    TextView textViewHiddenRing = (TextView) rowView.findViewById(R.id.hiddenIsRingtone);
    TextView textViewHiddenUrl = (TextView) rowView.findViewById(R.id.hiddenIsUrl);
    TextView textViewHiddenUrlUrl = (TextView) rowView.findViewById(R.id.hiddenUrl);

    // Mapping: street2 is the visible text, and street, city, state, zip, country, phone and fax
    // fill hiddenId, hiddenDesc, hiddenIsMagic, hiddenIsSms, hiddenIsRingtone, hiddenIsUrl and
    // hiddenUrl in that order. Code that reads these views depends on this exact pairing.
    textView.setText(vasItem.getStreet2());
    textViewHiddenId.setText(vasItem.getStreet());
    textViewHiddenDesc.setText(vasItem.getCity());
    textViewHiddenMagic.setText(vasItem.getState());
    textViewHiddenSms.setText(vasItem.getZip());
    textViewHiddenRing.setText(vasItem.getCountry());
    textViewHiddenUrl.setText(vasItem.getPhone());
    textViewHiddenUrlUrl.setText(vasItem.getFax());

    return rowView;
  }
}
