/*
 * Builds the rows of the district list. Each row is inflated from list_item_locations and shows a
 * Note's text as the visible name and its author in a hidden view. LocationItemClickListener later
 * reads both values back from the row views, so this row layout and that listener must use the
 * same view ids.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Note;

import java.util.List;

public class LocationAdapter extends ArrayAdapter<Note> {
    private Context context;
    /**
     * Indexed directly by position in getView, so it must hold the entries the adapter reports.
     */
    private List<Note> items;

    public LocationAdapter(Context context, int resource, int textViewResourceId, List<Note> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position throws from List.get.
        Note item = items.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so convertView is not reused. Inflating with a null
        // parent drops the root's layout parameters from the XML.
        View row = inflater.inflate(R.layout.list_item_locations, null);

        TextView disName = (TextView) row.findViewById(R.id.disName);
        TextView hiddenId = (TextView) row.findViewById(R.id.hiddenId);

        // The visible name is the district name, and the hidden view holds the district id for
        // the click handler to read back.
        disName.setText(item.getText());
        hiddenId.setText(item.getAuthor());

        return (row);
    }
}
