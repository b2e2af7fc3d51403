/*
 * Fills each row of a history list from an Event. A location whose first character is "<" shows a
 * not-found message and hides the amount and both labels. Any other location is shown together
 * with the item's notes in the amount view. A fresh row is inflated from list_item_rechargehistory
 * for every position.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Event;

import java.util.List;

public class HistoryListAdapter extends ArrayAdapter {
    private Context context;
    private List items;

    public HistoryListAdapter( Context context, int resource, int textViewResourceId, List  items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The list must hold Event instances, or this cast throws ClassCastException.
        final Event item = (Event )items.get(position);

        // create the view
        LayoutInflater li = (LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.list_item_rechargehistory, null);

        // look up the row's views
        TextView dateView = (TextView )view.findViewById(R.id.date);
        TextView amountView = (TextView )view.findViewById(R.id.amount);
        TextView datelbl = (TextView )view.findViewById(R.id.datelbl);
        TextView amountlbl = (TextView )view.findViewById(R.id.amountlbl);
        LinearLayout ll = (LinearLayout ) view.findViewById(R.id.content);

        try {
            // An empty location makes charAt(0) throw. The catch below prints the stack trace and
            // returns the row as inflated, with its texts unset.
            if (String.valueOf(item.getLocation().charAt(0)).equalsIgnoreCase("<")) {
                amountView.setVisibility(View.GONE);
                datelbl.setVisibility(View.GONE);
                amountlbl.setVisibility(View.GONE);
                dateView.setText(R.string.mainactivity_address_not_found);

                // Shrinks the content block to fit its text, so the single not-found message does
                // not take the layout's set width.
                ll.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

            } else {
                // Visibility is set in both branches, so each row's state depends only on its own
                // item.
                amountView.setVisibility(View.VISIBLE);
                datelbl.setVisibility(View.VISIBLE);
                amountlbl.setVisibility(View.VISIBLE);
                dateView.setText(item.getLocation());
            }

            // Notes are written in both branches; in the not-found case the amount view stays
            // hidden.
            amountView.setText(item.getNotes());

        } catch(Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
