package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare_lite.model.Product;

import java.util.List;

/**
 * Opens the shops of the store type chosen in the town's list.
 */
class StoreTypeClickListener implements AdapterView.OnItemClickListener {
    final AirtelMultiLocationActivity activity;
    /**
     * Must hold the rows in the order the list shows them, or a click opens the wrong type or
     * throws IndexOutOfBoundsException.
     */
    final List storeTypes;

    StoreTypeClickListener(AirtelMultiLocationActivity activity, List storeTypes) {
        super();
        this.activity = activity;
        this.storeTypes = storeTypes;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Same fields as StoreTypeAdapter shows for this row: name is the type id.
        Product storeType = (Product) this.storeTypes.get(position);
        Intent intent = new Intent();
        intent.setClass(this.activity, ShopActivity.class);
        // Keys differ from field names: category goes as "pre", description as "name", price as
        // "post"; the receiving screen must read these keys.
        intent.putExtra("type", storeType.getName());
        intent.putExtra("town_id", this.activity.disId);
        intent.putExtra("disc_name", this.activity.disName);
        intent.putExtra("pre", storeType.getCategory());
        intent.putExtra("name", storeType.getDescription());
        intent.putExtra("post", storeType.getPrice());
        this.activity.startActivity(intent);
    }
}
