/*
 * Shows subscription rows whose text comes from the my_subscriptions_items string array, indexed
 * by position, not from the strings given to the constructor. The constructor array only decides
 * how many rows the adapter reports.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MySubscriptionAdapter extends ArrayAdapter {

    private Context context;

    public MySubscriptionAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;

        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row to it.
        rowView = mInflater.inflate(R.layout.list_item_mysubscription, parent, false);

        String[] items = context.getResources().getStringArray(R.array.my_subscriptions_items);

        SharedPreferences prefs = context.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        String PLATFORM = prefs.getString("platform", null);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
        TextView textView = (TextView) rowView.findViewById(R.id.textView1);

        // A resource array shorter than the constructor array throws
        // ArrayIndexOutOfBoundsException for the later positions.
        textView.setText(items[position]);

        // Only the first row gets the mysubs image; other rows keep whatever image the layout
        // defines.
        if (position == 0) {
            imageView.setImageResource(R.drawable.mysubs);
        }

        return rowView;
    }

}
