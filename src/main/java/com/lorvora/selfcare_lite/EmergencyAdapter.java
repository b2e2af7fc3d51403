/*
 * Renders emergency-number rows from ContactRecord entries. The phone field is the visible label,
 * set in sans-serif. The website field goes into a hidden view, which EmergencyCallListener reads
 * as the number to dial.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.ContactRecord;

import java.util.List;

public class EmergencyAdapter extends ArrayAdapter {

    private Context context;
    private List items;

    public EmergencyAdapter( Context context, int layoutResourceId, int textViewResourceId, List items ) {
        super( context, layoutResourceId, textViewResourceId, items );
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        // Entries must be ContactRecord objects, or the cast throws ClassCastException.
        ContactRecord item = (ContactRecord) items.get( position );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // A fresh row is inflated with no parent on each call, and convertView is not reused.
        View rowView = inflater.inflate( R.layout.list_item_emmergency, null );

        TextView textView = (TextView) rowView.findViewById( R.id.textView1 );
        TextView hiddenTextView = (TextView) rowView.findViewById( R.id.hiddenId );

        textView.setText( item.getPhone() );
        // The shown value and the dialled value come from different fields, so they can differ.
        hiddenTextView.setText( item.getWebsite() );

        textView.setTypeface( Typeface.SANS_SERIF );

        return rowView;
    }

}
