/*
 * Adapter for the switch-view list of connections. Each AccountDetails row shows its number from
 * getBankName, Prepaid or Postpaid, and primary or secondary, and keeps the raw branch and status
 * values in hidden views. For every row it reads infocus_no from user_session_data and highlights
 * the matching number. SwitchViewItemClickListener later reads hiddenId, textView1 and isCocpId
 * back from the tapped row.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.AccountDetails;

import java.util.List;

public class SwitchConnectionAdapter extends ArrayAdapter {
    private Context context;
    private List connections;

    public SwitchConnectionAdapter(Context context, int resource, int textViewResourceId, List connections) {
        super(context, resource, textViewResourceId, connections);
        this.context = context;
        this.connections = connections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountDetails connection = (AccountDetails) this.connections.get(position);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not reused.
        View row = inflater.inflate(R.layout.list_item_switchview, null);
        // Read again for each row, so a change to infocus_no shows the next time rows are drawn.
        String infocusNo = this.context.getSharedPreferences("user_session_data", Context.MODE_PRIVATE).getString("infocus_no", null);
        // highlight the connection currently in focus
        if(infocusNo != null) {
            // The match ignores case. When infocus_no is null, no row is highlighted.
            if(infocusNo.equalsIgnoreCase(connection.getBankName())) {
                ((LinearLayout) row.findViewById(R.id.activeDn)).setBackgroundColor(Color.parseColor("#33CC33"));
            }
        }

        TextView numberView = row.findViewById(R.id.textView1);
        TextView platformView = row.findViewById(R.id.platform);
        TextView connectionTypeView = row.findViewById(R.id.connectionType);
        TextView hiddenIdView = row.findViewById(R.id.hiddenId);
        TextView isCocpView = row.findViewById(R.id.isCocpId);
        numberView.setText(connection.getBankName());
        // Only a getBranch of "1" shows Prepaid; any other value, such as "2", shows Postpaid.
        if(connection.getBranch().equals("1")) {
            platformView.setText("Prepaid");
        }
        else {
            platformView.setText("Postpaid");
        }

        connectionTypeView.setText(!connection.isPrimary() ? "Secondary Connection" : "Primary Connection");
        // The raw getBranch value goes into hiddenId, which SwitchViewItemClickListener reads back
        // and passes to showSwitchDialog.
        hiddenIdView.setText(connection.getBranch());
        // getStatus goes into isCocpId, which is also read back on click.
        isCocpView.setText(connection.getStatus());
        return row;
    }
}
