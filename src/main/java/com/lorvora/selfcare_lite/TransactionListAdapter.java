/*
 * Builds one list_item_transaction row per OrderItem: the title goes in the service view, and four
 * values (category, brand, color and size) each drive one table cell. A value of "0" puts an X in
 * its cell and gives the cell a red border; any other value leaves the cell as the layout defines
 * it. When the weight is anything other than the text "null", the row switches to message mode,
 * showing that text and removing the table sections.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.OrderItem;

import java.util.List;

public class TransactionListAdapter extends ArrayAdapter<OrderItem> {

    private Context context;
    private List<OrderItem> items;

    public TransactionListAdapter(Context context, int resource, int textViewResourceId, List<OrderItem> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // The list passed to the constructor is read by position; it is the same reference that
        // ArrayAdapter holds.
        OrderItem item = items.get(position);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated without a parent on every call, so convertView is not reused and
        // no earlier X or red border carries over.
        View row = inflater.inflate(R.layout.list_item_transaction, null);

        TextView service = (TextView) row.findViewById(R.id.service);
        TextView shop1 = (TextView) row.findViewById(R.id.shop1);
        TextView shop2 = (TextView) row.findViewById(R.id.shop2);
        TextView shop3 = (TextView) row.findViewById(R.id.shop3);
        TextView shop4 = (TextView) row.findViewById(R.id.shop4);
        LinearLayout shop1Box = (LinearLayout) row.findViewById(R.id.shop1box);
        LinearLayout shop2Box = (LinearLayout) row.findViewById(R.id.shop2box);
        LinearLayout shop3Box = (LinearLayout) row.findViewById(R.id.shop3box);
        LinearLayout shop4Box = (LinearLayout) row.findViewById(R.id.shop4box);
        TextView shop1text = (TextView) row.findViewById(R.id.shop1text);
        TextView shop2text = (TextView) row.findViewById(R.id.shop2text);
        TextView shop3text = (TextView) row.findViewById(R.id.shop3text);
        TextView shop4text = (TextView) row.findViewById(R.id.shop4text);



        service.setText(item.getTitle());


        // The match on "0" ignores case; for example category "0" with brand "1" marks only the
        // first cell. A null value throws here, because equalsIgnoreCase is called on it.
        if (item.getCategory().equalsIgnoreCase("0")) {
            shop1text.setText("X");
            shop1Box.setBackgroundResource(R.drawable.table_cell_border_red);
        }
        if (item.getBrand().equalsIgnoreCase("0")) {
            shop2text.setText("X");
            shop2Box.setBackgroundResource(R.drawable.table_cell_border_red);
        }
        if (item.getColor().equalsIgnoreCase("0")) {
            shop3text.setText("X");
            shop3Box.setBackgroundResource(R.drawable.table_cell_border_red);
        }
        if (item.getSize().equalsIgnoreCase("0")) {
            shop4text.setText("X");
            shop4Box.setBackgroundResource(R.drawable.table_cell_border_red);
        }

        // The weight is compared with the literal text "null", so a weight of "null" keeps the
        // table row. A real null reference is not equal to "null", so it enters this branch.
        if (!"null".equals(item.getWeight())) {
            TextView message = (TextView) row.findViewById(R.id.message);
            LinearLayout messageMain = (LinearLayout) row.findViewById(R.id.messageMain);
            message.setText(item.getWeight());
            messageMain.setVisibility(View.VISIBLE);
            LinearLayout layId1 = (LinearLayout) row.findViewById(R.id.layId1);
            LinearLayout layId2 = (LinearLayout) row.findViewById(R.id.layId2);
            // GONE removes both table sections from the layout rather than only hiding them, so
            // the message takes their space.
            layId1.setVisibility(View.GONE);
            layId2.setVisibility(View.GONE);
        }

        return (row);
    }


}
