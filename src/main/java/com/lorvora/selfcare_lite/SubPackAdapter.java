/*
 * Renders product rows from ContactInfo entries by reusing its name fields. lastName is the
 * visible label, firstName goes into hiddenId as the product id, and middleName goes into
 * hiddenDescription. SubPackItemClickListener reads all three back from the clicked row.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.ContactInfo;

import java.util.List;

public class SubPackAdapter extends ArrayAdapter {

    private Context context;
    private List items;

    public SubPackAdapter( Context context, int layoutResourceId, int textViewResourceId, List items ) {
        super( context, layoutResourceId, textViewResourceId, items );
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        // Entries must be ContactInfo objects, or the cast throws ClassCastException.
        ContactInfo item = (ContactInfo) items.get( position );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        // A new row is inflated with no parent on every call, and convertView is not reused.
        View rowView = inflater.inflate( R.layout.list_item_subpacks, null );

        TextView textView = (TextView) rowView.findViewById( R.id.textView1 );
        TextView hiddenIdTextView = (TextView) rowView.findViewById( R.id.hiddenId );
        TextView hiddenDescriptionTextView = (TextView) rowView.findViewById( R.id.hiddenDescription );

        textView.setText( item.getLastName() );
        hiddenDescriptionTextView.setText( item.getMiddleName() );
        hiddenIdTextView.setText( item.getFirstName() );

        return rowView;
    }

}
