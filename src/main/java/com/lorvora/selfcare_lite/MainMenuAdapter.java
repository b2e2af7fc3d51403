/*
 * Draws each row of the home menu with a label and an icon that depend on the stored account type.
 * getView reads platform and is_cocp from the user_session_data preferences on every call. It
 * takes the label from one of three string-array resources and the icon from a position table, so
 * the row order here must match HomeMenuItemClickListener. The constructor's label array, passed
 * to ArrayAdapter, sets the row count, but its text is not what is shown.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MainMenuAdapter extends ArrayAdapter<String> {
    private Context context;

    /**
     * mainMenuItemLabels decides how many rows exist; each chosen resource array must have at
     * least that many items, or getView indexes past its end.
     */
    public MainMenuAdapter(Context context, int resourceId, int textViewResourceId,String[] mainMenuItemLabels){
        super(context, resourceId,textViewResourceId, mainMenuItemLabels);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Preferences are read on each call, so a change to platform or is_cocp shows up the next
        // time a row is drawn.
        SharedPreferences sp = context.getSharedPreferences(
                "user_session_data", Context.MODE_PRIVATE);
        String platform = sp.getString("platform", null);
        String is_cocp  = sp.getString("is_cocp", null);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not used, so no recycled row keeps
        // an old icon.
        View slideView = inflater.inflate(R.layout.list_item, parent, false);
        // Both views are looked up by id in the freshly inflated list_item layout, so that layout
        // must contain imageView1 and textView1.
        ImageView mainMenuItemIcon = (ImageView) slideView.findViewById(R.id.imageView1);
        TextView mainMenuItemLabel = (TextView) slideView.findViewById(R.id.textView1);

        //Set main menu item label
        if(platform!= null && platform.equals("1")) {
            // platform "1" selects the prepaid labels; any other value, or none, falls through to
            // the is_cocp test, so platform "2" with is_cocp "1" gives the cocp postpaid labels.
            mainMenuItemLabel.setText(context.getResources().getStringArray(R.array.main_items_prepaid)[position]);
        } else {
            if(is_cocp.equalsIgnoreCase("1")) {
                mainMenuItemLabel.setText(context.getResources().getStringArray(R.array.main_items_postpaid_cocp)[position]);
            } else {
                mainMenuItemLabel.setText(context.getResources().getStringArray(R.array.main_items_postpaid)[position]);
            }
        }

        //Set main Menu itme icon
        if(platform!= null && platform.equals("1")) {
            /* "My Profile" */
            if (position==0) {
                // Prepaid rows have eight icons, positions 0 to 7, including the data and IDD pack
                // icons that the postpaid rows lack.
                mainMenuItemIcon.setImageResource(R.drawable.profile);
            }
            /* "My Activities" */
            if (position==1) {
                mainMenuItemIcon.setImageResource(R.drawable.activity);
            }

            /* "Data Pack Activation" */
            if (position==2) {
                mainMenuItemIcon.setImageResource(R.drawable.data_packs);
            }

            /* "IDD pack activation" */
            if (position==3) {
                mainMenuItemIcon.setImageResource(R.drawable.idd_plans);
            }

            /* "Vas" */
            if (position==4) {
                mainMenuItemIcon.setImageResource(R.drawable.vas);
            }

            /* "eServices" */
            if (position==5) {
                mainMenuItemIcon.setImageResource(R.drawable.e_service);
            }

            /* "Customer Service" */
            if (position==6) {
                mainMenuItemIcon.setImageResource(R.drawable.customer_service);
            }

            /* "Rate Us" */
            if (position==7) {
                mainMenuItemIcon.setImageResource(R.drawable.rateus);
            }
        } else {
            if(is_cocp.equalsIgnoreCase("1")) {
                /* "My Profile" */
                if (position==0) {
                    // The cocp and plain postpaid icon tables hold the same six entries; only
                    // their label arrays differ.
                    mainMenuItemIcon.setImageResource(R.drawable.profile);
                }
                /* "My Activities" */
                if (position==1) {
                    mainMenuItemIcon.setImageResource(R.drawable.activity);
                }

                /* "Vas" */
                if (position==2) {
                    mainMenuItemIcon.setImageResource(R.drawable.vas);
                }

                /* "eServices" */
                if (position==3) {
                    mainMenuItemIcon.setImageResource(R.drawable.e_service);
                }

                /* "Customer Service" */
                if (position==4) {
                    mainMenuItemIcon.setImageResource(R.drawable.customer_service);
                }

                /* "Rate Us" */
                if (position==5) {
                    mainMenuItemIcon.setImageResource(R.drawable.rateus);
                }

            } else {
                /* "My Profile" */
                if (position==0) {
                    mainMenuItemIcon.setImageResource(R.drawable.profile);
                }
                /* "My Activities" */
                if (position==1) {
                    mainMenuItemIcon.setImageResource(R.drawable.activity);
                }

                /* "Vas" */
                if (position==2) {
                    mainMenuItemIcon.setImageResource(R.drawable.vas);
                }

                /* "eServices" */
                if (position==3) {
                    mainMenuItemIcon.setImageResource(R.drawable.e_service);
                }

                /* "Customer Service" */
                if (position==4) {
                    mainMenuItemIcon.setImageResource(R.drawable.customer_service);
                }

                /* "Rate Us" */
                if (position==5) {
                    mainMenuItemIcon.setImageResource(R.drawable.rateus);
                }
            }
        } //if end of set of main menu item icon
        // A position with no icon case keeps whatever image the list_item layout gives the
        // ImageView.
        return slideView;
    }
}
