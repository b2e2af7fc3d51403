/*
 * Renders one row per Pair for the data-pack category list. The first value picks an icon and is
 * stored in a hidden text view, and the second is the visible label. DataPackItemClickListener
 * later reads both views back from the clicked row to open the chosen category.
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

import com.lorvora.selfcare_lite.model.Pair;

import java.util.List;

public class DataPackAdapter extends ArrayAdapter {

    private Context context;
    private List items;

    public DataPackAdapter( Context context, int layoutResourceId, int textViewResourceId, List items ) {
        super( context, layoutResourceId, textViewResourceId, items );
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        // The items list is the same one handed to ArrayAdapter, so positions line up with the row
        // count; an entry that is not a Pair makes the cast throw ClassCastException.
        Pair item = (Pair) items.get( position );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // A new row is inflated with no parent on each call, and convertView is not used.
        View rowView = inflater.inflate( R.layout.list_item_packs, null );

        ImageView imageView = (ImageView) rowView.findViewById( R.id.imageView1 );

        if ( item.getFirst() != null ) {
            // For a first value of "5", the drawable looked up is data_pack_5.
            String imageName = "data_pack_" + item.getFirst();

            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) throws,
            // so the catch falls back to data_pack_default.
            try {
                Drawable image = context.getResources().getDrawable(
                        context.getResources().getIdentifier( imageName, "drawable", context.getPackageName() ) );
                imageView.setImageDrawable( image );
            } catch ( Exception ex ) {
                Drawable image = context.getResources().getDrawable(
                        context.getResources().getIdentifier( "data_pack_default", "drawable", context.getPackageName() ) );
                imageView.setImageDrawable( image );
            }
        } else {
            // A null first value shows data_pack_1 instead.
            Drawable image = context.getResources().getDrawable(
                    context.getResources().getIdentifier( "data_pack_1", "drawable", context.getPackageName() ) );
            imageView.setImageDrawable( image );
        }

        TextView textView = (TextView) rowView.findViewById( R.id.textView1 );
        TextView hiddenTextView = (TextView) rowView.findViewById( R.id.hiddenId );

        textView.setText( item.getSecond() );
        // hiddenId carries the first value, which the click listener sends on as pack_id.
        hiddenTextView.setText( item.getFirst() );

        return rowView;
    }

}
