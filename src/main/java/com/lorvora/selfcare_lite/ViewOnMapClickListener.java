package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class ViewOnMapClickListener implements View.OnClickListener {
    final ShopListAdapter adapter;
    final SubscriberInfo ci;

    ViewOnMapClickListener(ShopListAdapter adapter, SubscriberInfo ci) {
        super();
        this.adapter = adapter;
        this.ci = ci;
    }

    @Override
    public void onClick(View view) {
        FontOverrider.setCustomFont(this.adapter.context, "SERIF", "RonniaReg.otf");
        Intent intent = new Intent();
        intent.setClass(view.getContext(), SingleMapLocationActivity.class);
        intent.putExtra("lati", this.ci.getLatitude());
        intent.putExtra("long", this.ci.getLongitude());
        intent.putExtra("name", this.ci.getName());
        this.adapter.context.startActivity(intent);
    }
}
