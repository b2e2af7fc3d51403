/*
 * List adapter that builds one row for each OtherConnection and writes the entry's mobile number
 * into both the visible mobile view and the hiddenId view.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.OtherConnection;

import java.util.List;

public class OtherConnectionAdapter extends ArrayAdapter {

    private Context context;
    /**
     * This is the same list passed to the superclass, and getView reads rows from it by position,
     * so every element must be an OtherConnection.
     */
    private List items;

    public OtherConnectionAdapter(Context context, int resource, int textViewResourceId, List items) {

        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OtherConnection item = (OtherConnection) items.get(position);
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated without a parent on every call, and convertView is not used.
        View view = inflator.inflate(R.layout.list_item_otherconnection_add, null);

        TextView mobile = (TextView) view.findViewById(R.id.mobile);
        TextView hiddenId = (TextView) view.findViewById(R.id.hiddenId);

        mobile.setText(item.getMobile());
        hiddenId.setText(item.getMobile());

        return view;
    }
}
