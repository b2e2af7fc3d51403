/*
 * List adapter for shops. Each row shows a SubscriberInfo's name and address and gets a map button
 * whose ViewOnMapClickListener opens that shop's location.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class ShopListAdapter extends ArrayAdapter {
    /**
     * Package-visible, so ViewOnMapClickListener can use it to set fonts and start activities.
     */
    Context context;
    private List shops;

    public ShopListAdapter(Context context, int resource, int textViewResourceId, List shops) {
        super(context, resource, textViewResourceId, shops);
        this.context = context;
        this.shops = shops;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Every item must be a SubscriberInfo, or this cast throws.
        SubscriberInfo shop = (SubscriberInfo) this.shops.get(position);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view passed in is not reused: a new row is inflated on every call, and each row gets
        // a fresh listener bound to the shop at this position.
        View row = inflater.inflate(R.layout.shop, null);
        TextView nameView = row.findViewById(R.id.name);
        TextView addressView = row.findViewById(R.id.address);
        Button mapButton = row.findViewById(R.id.viewonmap);
        nameView.setText(shop.getName());
        addressView.setText(shop.getAddress());
        mapButton.setOnClickListener(new ViewOnMapClickListener(this, shop));
        return row;
    }
}
