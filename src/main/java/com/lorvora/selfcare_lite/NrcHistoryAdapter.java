/*
 * List adapter that shows each Attribute as one single_nrc row. A view is inflated only when
 * convertView is null, and its four TextViews are cached in an NrcRowHolder stored as the view's
 * tag, so recycled rows skip findViewById.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Attribute;

import java.util.ArrayList;

public class NrcHistoryAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy, so its changes show up after
     * notifyDataSetChanged. Every element must be an Attribute.
     */
    private ArrayList items;
    private Context context;

    public NrcHistoryAdapter(Context context, ArrayList rowItem) {
        super();
        this.context = context;
        this.items = rowItem;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        try {
            NrcRowHolder holder;
            if (convertView != null) {
                holder = (NrcRowHolder) view.getTag();
            } else {
                view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_nrc, null);
                holder = new NrcRowHolder();
                holder.mobileView = (TextView) view.findViewById(R.id.mobile);
                holder.dateView = (TextView) view.findViewById(R.id.date);
                holder.descriptionView = (TextView) view.findViewById(R.id.des);
                holder.amountView = (TextView) view.findViewById(R.id.amount);
                view.setTag(holder);
            }

            // Fields map by position, not by name: key goes to mobile, color to date, group to
            // description and value to amount.
            holder.mobileView.setText(((Attribute) this.items.get(position)).getKey());
            holder.dateView.setText(((Attribute) this.items.get(position)).getColor());
            holder.descriptionView.setText(((Attribute) this.items.get(position)).getGroup());
            holder.amountView.setText(((Attribute) this.items.get(position)).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
