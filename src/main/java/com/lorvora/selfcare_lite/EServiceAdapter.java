/*
 * Renders e-service rows from Employee records by reusing that class's fields. firstName selects
 * an icon, lastName is the visible label, and department goes into a hidden view.
 * EServiceCallListener later reads that hidden view as the phone number to dial.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Employee;

import java.util.List;

public class EServiceAdapter extends ArrayAdapter {

    private Context context;
    private List items;

    public EServiceAdapter( Context context, int layoutResourceId, int textViewResourceId, List items ) {
        super( context, layoutResourceId, textViewResourceId, items );
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        // Entries must be Employee objects, or the cast throws ClassCastException.
        Employee item = (Employee) items.get( position );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Each call inflates a new row without a parent, and convertView is not reused.
        View rowView = inflater.inflate( R.layout.list_item_eservice, null );

        ImageView imageView = (ImageView) rowView.findViewById( R.id.imageView1 );

        // For a firstName of "bill" the lookup name is eservice_bill; a null firstName becomes
        // eservice_null through string concatenation.
        String imageName = "eservice_" + item.getFirstName();

        // getIdentifier yields 0 for an unknown name and getDrawable(0) throws, so the catch shows
        // eservice_default instead.
        try {
            Drawable image = context.getResources().getDrawable(
                    context.getResources().getIdentifier( imageName, "drawable", context.getPackageName() ) );
            imageView.setImageDrawable( image );
        } catch ( Exception ex ) {
            Drawable image = context.getResources().getDrawable(
                    context.getResources().getIdentifier( "eservice_default", "drawable", context.getPackageName() ) );
            imageView.setImageDrawable( image );
        }

        TextView textView = (TextView) rowView.findViewById( R.id.textView1 );
        TextView hiddenTextView = (TextView) rowView.findViewById( R.id.hiddenId );

        textView.setText( item.getLastName() );
        hiddenTextView.setText( item.getDepartment() );

        return rowView;
    }

}
