/*
 * Spinner adapter over the customer-service screen's subjects list. Each entry's subject is shown
 * as the label and its id in a hidden text view, with each row inflated once and reused through a
 * SpinnerViewHolder tag.
 */
package com.lorvora.selfcare_lite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Coordinates;

class SubjectSpinnerAdapter extends BaseAdapter {

    final CustomerServiceActivity activity;

    private LayoutInflater inflater;

    public SubjectSpinnerAdapter(CustomerServiceActivity activity, CustomerServiceActivity context) {

        this.activity = activity;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is read from the activity's current list each time the spinner asks for it.
        return activity.subjects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers look entries up in
        // activity.subjects by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpinnerViewHolder holder;

        // A null convertView means no row is recycled, so one is inflated and tagged with a new
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.my_spinner_style, null);
            holder = new SpinnerViewHolder();
            holder.label = (TextView) convertView
                    .findViewById(R.id.textView1);

            holder.hiddenId = (TextView) convertView
                    .findViewById(R.id.hiddenId);

            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }

        // Concatenating with "" turns the values into strings, so a null subject or id shows as
        // "null".
        holder.label.setText(""+((Coordinates) activity.subjects.get(position)).getSubject());
        holder.hiddenId.setText(""+((Coordinates) activity.subjects.get(position)).getId());

        return convertView;
    }
}
