/*
 * Renders each MenuItem in the list as one balance row, copying three of the item's strings into
 * three text views. The items field is the same list given to the ArrayAdapter superclass, so row
 * positions line up with the adapter's count.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.MenuItem;

import java.util.List;

public class BalanceListAdapter extends ArrayAdapter
{

  private Context context;

  private List items;

  public BalanceListAdapter(Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    this.context = context;
    this.items = objects;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView;
    // The cast assumes every element is a MenuItem; any other element type throws
    // ClassCastException here.
    MenuItem menuItem = (MenuItem) this.items.get(position);

    LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A fresh row is inflated for every position, and convertView is not reused.
    rowView = mInflater.inflate(R.layout.list_item_balance, null);

    TextView textViewUnit = (TextView) rowView.findViewById(R.id.balName);
    TextView textViewDate = (TextView) rowView.findViewById(R.id.balDate);
    TextView textViewBal = (TextView) rowView.findViewById(R.id.balance);

    // The subtitle fills balName, the icon value fills balDate and the url value fills balance, so
    // whoever builds these MenuItems must put the data in those fields.
    textViewUnit.setText(menuItem.getSubtitle());
    textViewDate.setText(menuItem.getIcon());
    textViewBal.setText(menuItem.getUrl());

    return rowView;
  }
}
