/*
 * Fills each category row from a Message, on a layout inflated for every position. The body goes
 * into textView1 and the subject into catName.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Message;

import java.util.List;

public class RingToneCatAdapter extends ArrayAdapter {
    private Context context;
    private List items;

    public RingToneCatAdapter( Context context, int resource, int textViewResourceId, List  items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The list must hold Message instances, or this cast throws.
        final Message item = (Message)items.get(position);

        // create the view
        LayoutInflater li = (LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.list_item_ringtone_cat, null);

        // fill in the category texts
        TextView title = (TextView )view.findViewById(R.id.textView1);
        // RingToneCatItemListener reads catName back as the pack id and textView1 as the pack
        // name, so these two views carry the row's identity.
        TextView name = (TextView )view.findViewById(R.id.catName);

        title.setText(item.getBody());
        name.setText(item.getSubject());

        return view;
    }
}
