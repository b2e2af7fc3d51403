/*
 * Builds one category row per PersonName entry. Each row gets an icon looked up by drawable name,
 * a visible label, and hidden text views carrying values that a row click handler can read back
 * from the row.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.PersonName;

import java.util.List;

public class MainVasAdapter extends ArrayAdapter
{

  private Context context;

  private List items;

  public MainVasAdapter(Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    this.context = context;
    this.items = objects;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView;
    // The cast assumes every element is a PersonName; any other type throws ClassCastException.
    PersonName personName = (PersonName) this.items.get(position);

    LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A new row is inflated for every position, and convertView is not reused.
    rowView = mInflater.inflate(R.layout.list_item_mainvas, null);

    ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);

    // The drawable name is "vas_" followed by the given value, so a given value of 12 looks up the
    // drawable vas_12.
    String imageName = "vas_" + personName.getGiven();

    try {
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) throws,
            // so the catch then falls back to vas_default. The same happens for a null given
            // value, which yields the name "vas_null".
            imageView.setImageDrawable(this.context.getResources().getDrawable(this.context.getResources().getIdentifier(imageName, "drawable", this.context.getPackageName())));
    } catch (Exception ex) {
        imageView.setImageDrawable(this.context.getResources().getDrawable(this.context.getResources().getIdentifier("vas_default", "drawable", this.context.getPackageName())));
    }

    TextView textView = (TextView) rowView.findViewById(R.id.textView1);
    TextView textViewHiddenId = (TextView) rowView.findViewById(R.id.hiddenId);
    TextView textViewHiddenId2 = (TextView) rowView.findViewById(R.id.hiddenId2);
    TextView textViewHiddenId3 = (TextView) rowView.findViewById(R.id.hiddenId3);

    // The middle value is the visible label, given goes to hiddenId and family goes to hiddenId2;
    // code reading these rows depends on that mapping.
    textView.setText(personName.getMiddle());
    textViewHiddenId.setText(personName.getGiven());
    textViewHiddenId2.setText(personName.getFamily());

    return rowView;
  }
}
