/*
 * List adapter that renders Product items as store-type rows. The description is the main text,
 * the category sits before it and the price after it, and the product name is put into the
 * hiddenId view.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Product;

import java.util.List;

public class StoreTypeAdapter extends ArrayAdapter {
    private Context context;
    private List storeTypes;

    public StoreTypeAdapter(Context context, int resource, int textViewResourceId, List storeTypes) {
        super(context, resource, textViewResourceId, storeTypes);
        this.context = context;
        this.storeTypes = storeTypes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be a Product, or this cast throws.
        Product storeType = (Product) this.storeTypes.get(position);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call with a null parent, so convertView is not reused.
        View row = inflater.inflate(R.layout.store_types, null);
        TextView nameView = row.findViewById(R.id.name);
        TextView preNameView = row.findViewById(R.id.preName);
        TextView postNameView = row.findViewById(R.id.postName);
        TextView hiddenIdView = row.findViewById(R.id.hiddenId);
        hiddenIdView.setText(storeType.getName());
        nameView.setText(storeType.getDescription());
        // A category equal to the text "null" leaves the view with its layout text; an actual null
        // category would throw on this call.
        if(!storeType.getCategory().equals("null")) {
            preNameView.setText(storeType.getCategory());
        }

        // The same rule applies to the price: the text "null" leaves postName unset.
        if(!storeType.getPrice().equals("null")) {
            postNameView.setText(storeType.getPrice());
        }

        return row;
    }
}
