/*
 * Opens the pack list of the IDD category the user taps, reading the category's id and name from
 * the tapped row's views.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class IddMainPacksItemClickListener implements AdapterView.OnItemClickListener {
    final IDDMainPacksActvity activity;

    IddMainPacksItemClickListener(IDDMainPacksActvity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from the row's hidden text view and is used both in the event key and as
        // the pack_id extra.
        String pack_id = ((TextView)view.findViewById(R.id.hiddenId)).getText().toString();
        String cat_name = ((TextView)view.findViewById(R.id.textView1)).getText().toString();
        try {
            // The event key is "20." followed by the id, so id 7 gives "20.7"; logging errors are
            // ignored.
            EventLogger.logEvent(this.activity, "20."+pack_id);
        } catch (Exception ee) { }

        Intent intent = new Intent();
        intent.setClass(this.activity, IDDPacksActivity.class);
        intent.putExtra("pack_id", pack_id);
        intent.putExtra("cat_name", cat_name);
        this.activity.startActivity(intent);
    }
}
