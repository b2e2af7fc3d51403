/*
 * Builds each row of the my-activities list from the platform and is_cocp values saved in
 * user_session_data. Platform "1" uses myactivity_items with three icons. Otherwise, is_cocp "1"
 * uses myactivity_post_cocp_items with two icons, and any other value uses myactivity_post_items
 * with four. MyActivityItemClickListener maps taps in the same order.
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

public class MyActivityListAdapter extends ArrayAdapter {

	private Context context;
	
	public MyActivityListAdapter(Context context, int resource,
			int textViewResourceId, String[] values) {
		super(context, resource, textViewResourceId, values);
		
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated each time, and the preferences are read again for every row.
		View rowView = inflater.inflate(R.layout.list_item_common, parent,
				false);
		
		SharedPreferences sp = context.getSharedPreferences("user_session_data", context.MODE_PRIVATE);
		String pltVal = sp.getString("platform", null);
		String iscocpVal = sp.getString("is_cocp", null);
		
		TextView tv = (TextView) rowView.findViewById(R.id.textView1);
		
		// Both keys must be present. Platform is compared exactly, while is_cocp ignores case. The
		// label is taken from the chosen string array at the row's position, so that array needs
		// at least as many entries as the list has rows.
		if (pltVal.equals("1"))
		{
			tv.setText(context.getResources().getStringArray(R.array.myactivity_items)[position]);
		}
		else 
		{
			if (iscocpVal.equalsIgnoreCase("1"))
			{
				tv.setText(context.getResources().getStringArray(R.array.myactivity_post_cocp_items)[position]);				
			}
			else
			{
				tv.setText(context.getResources().getStringArray(R.array.myactivity_post_items)[position]);
			}
		}
		
		
		ImageView iView = (ImageView) rowView.findViewById(R.id.imageView1);
				
		// Icons follow the same branches; for example, with platform "2" and is_cocp "0", row 3
		// gets the payment icon.
		if (pltVal.equals("1"))
		{
			if (position==0) iView.setImageResource(R.drawable.balance_check);
			if (position==1) iView.setImageResource(R.drawable.payment);
			if (position==2) iView.setImageResource(R.drawable.data_usage);	
		}
		else 
		{
			if (iscocpVal.equalsIgnoreCase("1"))
			{
				if (position==0) iView.setImageResource(R.drawable.unbilled);
				if (position==1) iView.setImageResource(R.drawable.call_history);				
			}
			else
			{
				if (position==0) iView.setImageResource(R.drawable.outstanding);
				if (position==1) iView.setImageResource(R.drawable.unbilled);
				if (position==2) iView.setImageResource(R.drawable.call_history);
				if (position==3) iView.setImageResource(R.drawable.payment);				
			}
		}
		
		return rowView;
	}

}
