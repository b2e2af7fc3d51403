/*
 * Turns each Notice into one row of list_item_balance and shows only its body text in the amount
 * view. The activity that owns the list supplies the items.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Notice;

import java.util.List;

/**
 * List of data usage lines, one Notice per row.
 */
public class DataUsageAdapter extends ArrayAdapter {

    private Context context;
    private List items;

    public DataUsageAdapter( Context context, int layoutResourceId, int textViewResourceId, List items ) {
        super( context, layoutResourceId, textViewResourceId, items );
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        // Entries must be Notice objects, or the cast throws ClassCastException; position indexes
        // the same list ArrayAdapter counts.
        Notice item = (Notice) items.get( position );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        // A fresh row is inflated with no parent on every call, and convertView is not reused.
        View rowView = inflater.inflate( R.layout.list_item_balance, null );

        TextView textView = (TextView) rowView.findViewById( R.id.amount );

        textView.setText( item.getBody() );

        return rowView;
    }

}
