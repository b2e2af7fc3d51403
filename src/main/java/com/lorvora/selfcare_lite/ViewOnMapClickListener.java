/*
 * Map button handler for one shop row. It sets the SERIF font override, then starts
 * SingleMapLocationActivity with the shop's latitude, longitude and name as extras.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class ViewOnMapClickListener implements View.OnClickListener {
    final ShopListAdapter adapter;
    final SubscriberInfo shop;

    ViewOnMapClickListener(ShopListAdapter adapter, SubscriberInfo shop) {
        super();
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        // The font is set before the map screen opens; ExitMapClickListener and
        // HomeMapClickListener call applyLanguageFont when leaving that screen.
        FontOverrider.setCustomFont(this.adapter.context, "SERIF", "RonniaReg.otf");
        Intent intent = new Intent();
        intent.setClass(view.getContext(), SingleMapLocationActivity.class);
        intent.putExtra("lati", this.shop.getLatitude());
        intent.putExtra("long", this.shop.getLongitude());
        intent.putExtra("name", this.shop.getName());
        // The intent's target class is set with the view's context, but the adapter's context
        // starts it.
        this.adapter.context.startActivity(intent);
    }
}
