/*
 * Builds the rows of a fixed customer-service menu. Each call inflates list_item_common, sets the
 * label from a string-array resource and picks an icon by the row's position.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomerServiceAdapter extends ArrayAdapter {

    private Context context;

    public CustomerServiceAdapter( Context context, int layoutResourceId, int textViewResourceId, String [] values ) {
        super( context, layoutResourceId, textViewResourceId, values );
        this.context = context;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // A new row is inflated on each call, and convertView is not used.
        View rowView = inflater.inflate( R.layout.list_item_common, parent, false );

        // Labels come from the cusservice_items resource array, not from the constructor's values.
        // The constructor array only sets the row count, so the resource array must be at least as
        // long and in the same order.
        String [] values = context.getResources().getStringArray( R.array.cusservice_items );
        ImageView imageView = (ImageView) rowView.findViewById( R.id.imageView1 );
        TextView textView = (TextView) rowView.findViewById( R.id.textView1 );

        textView.setText( values[ position ] );

        // Positions 0 to 3 each get a fixed icon; any later position keeps the image declared in
        // the layout.
        if ( position == 0 ) {
            imageView.setImageResource( R.drawable.customer_service2 );
        }

        if ( position == 1 ) {
            imageView.setImageResource( R.drawable.location_service );
        }

        if ( position == 2 ) {
            imageView.setImageResource( R.drawable.nearest_airtel );
        }

        if ( position == 3 ) {
            imageView.setImageResource( R.drawable.facility );
        }

        return rowView;
    }

}
