/*
 * Fills each ringtone row from a Schedule, inflating list_item_ringtone for every position. It
 * writes the end time, reminder and repeat rule into three text views.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Schedule;

import java.util.List;

public class RingToneAdapter extends ArrayAdapter {
    private Context context;
    private List items;

    public RingToneAdapter( Context context, int resource, int textViewResourceId, List  items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The list must hold Schedule instances, or this cast throws.
        final Schedule item = (Schedule)items.get(position);

        // create the view
        LayoutInflater li = (LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.list_item_ringtone, null);

        // fill in the ringtone texts
        TextView title = (TextView )view.findViewById(R.id.textView1);
        // serviceId gets the reminder, which RingingToneItemListener reads back as the pack id
        // when a row is tapped.
        TextView subject = (TextView )view.findViewById(R.id.serviceId);
        TextView desc = (TextView )view.findViewById(R.id.album);

        title.setText(item.getEndTime());
        subject.setText(item.getReminder());
        desc.setText(item.getRepeatRule());

        return view;
    }
}
