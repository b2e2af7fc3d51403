/*
 * Opens the detail screen for the IDD pack the user taps. It passes the pack's id, name and
 * description, read from the tapped row, together with the category id held by IDDPacksActivity.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class IddPacksItemClickListener implements AdapterView.OnItemClickListener {
    final IDDPacksActivity activity;

    IddPacksItemClickListener(IDDPacksActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String packId = ((TextView)view.findViewById(R.id.hiddenId)).getText().toString();
        String packName = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
        String packDesc = ((TextView)view.findViewById(R.id.hiddenDescription)).getText().toString();

        Log.d("packId", packId);

        Intent intent = new Intent();
        try {
            // The event key joins "20.", the category id and the pack id, so category 3 and pack
            // 12 give "20.3.12"; a logging exception is ignored and the screen still opens.
            EventLogger.logEvent(this.activity, "20."+this.activity.packId+"."+packId);
        } catch(Exception ee) { }

        intent.setClass(this.activity, IDDPacksInfoActivity.class);
        intent.putExtra("pack_id", packId);
        intent.putExtra("pack_cat_id",this.activity.packId);
        intent.putExtra("pack_name", packName);
        intent.putExtra("pack_desc", packDesc);

        this.activity.startActivity(intent);
    }
}
