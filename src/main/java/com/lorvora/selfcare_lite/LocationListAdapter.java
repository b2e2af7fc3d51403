/*
 * Adapter that turns a list of ShippingInfo into rows of the list_item_locations layout, showing
 * each item's postcode in disName and its city in the hiddenId view.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.ShippingInfo;

import java.util.List;

public class LocationListAdapter extends ArrayAdapter<ShippingInfo> {
    private Context context;
    private List<ShippingInfo> items;

    public LocationListAdapter(Context context, int resource, int textViewResourceId, List<ShippingInfo> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The list given to the constructor is read directly by position; it is the same list
        // reference handed to ArrayAdapter.
        ShippingInfo item = items.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated without a parent on every call, and convertView is not reused.
        View row = inflater.inflate(R.layout.list_item_locations, null);

        TextView disName = (TextView) row.findViewById(R.id.disName);
        TextView hiddenId = (TextView) row.findViewById(R.id.hiddenId);


        disName.setText(item.getPostcode());
        hiddenId.setText(item.getCity());

        return (row);
    }
}
