/*
 * ArrayAdapter that renders each Survey as a list_item_mysubscriptionlist row. It shows the name
 * and dates, and writes description, priority, status and deadline into the hiddenId,
 * hiddenDeactFlag, hiddenRingToneFlag and hiddenVCode views. The deactivate button stays visible
 * only when priority equals "1".
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Survey;

import java.util.List;

public class SubscriptionListAdapter extends ArrayAdapter {

    /**
     * This is the same list passed to the superclass; every element must be a Survey.
     */
    private List items;
    private Context context;

    public SubscriptionListAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Survey survey = (Survey)this.items.get(position);
        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // between positions and the INVISIBLE setting below never needs resetting.
        View rowView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_mysubscriptionlist, null);
        ImageView image = (ImageView) rowView.findViewById(R.id.imageView2);
        TextView vasName = (TextView) rowView.findViewById(R.id.vasName);
        TextView renewDate = (TextView) rowView.findViewById(R.id.renewDate);
        TextView actDate = (TextView) rowView.findViewById(R.id.actDate);
        TextView vDes = (TextView) rowView.findViewById(R.id.hiddenId);
        TextView deactFlag = (TextView) rowView.findViewById(R.id.hiddenDeactFlag);
        TextView ringToneFlag = (TextView) rowView.findViewById(R.id.hiddenRingToneFlag);
        TextView vCode = (TextView) rowView.findViewById(R.id.hiddenVCode);
        LinearLayout deActivateBtn = (LinearLayout) rowView.findViewById(R.id.btndeact);
        // Fields map by position, not name: owner fills vasName, updatedBy fills renewDate and
        // createdBy fills actDate.
        vasName.setText(survey.getOwner());
        renewDate.setText(survey.getUpdatedBy());
        actDate.setText(survey.getCreatedBy());
        vDes.setText(survey.getDescription());
        // A null priority throws here. "1" in any case keeps the button visible, while "0" or "2"
        // hides it.
        if (!survey.getPriority().equalsIgnoreCase("1")) {
            deActivateBtn.setVisibility(View.INVISIBLE);
        }

        deactFlag.setText(survey.getPriority());
        ringToneFlag.setText(survey.getStatus());
        vCode.setText(survey.getDeadline());
        return rowView;
    }

}
