/*
 * Adapter that turns each OutstandingItem in the list into a row showing only its message text.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.OutstandingItem;

import java.util.List;

public class OutstandingListAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Also given to the superclass. getView casts each element to OutstandingItem, so any other
     * type in the list throws ClassCastException when its row is drawn.
     */
    private List items;

    public OutstandingListAdapter(Context context, int resource, int textViewResourceId, List items) {

        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OutstandingItem item = (OutstandingItem) items.get(position);
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated with no parent on each call, and convertView is ignored.
        View view = inflator.inflate(R.layout.list_item_outsanding, null);

        TextView message = (TextView) view.findViewById(R.id.message);
        message.setText(item.getMessage());

        return view;
    }
}
