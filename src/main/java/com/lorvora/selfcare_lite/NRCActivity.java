/*
 * Shows a history list for the in-focus number inside the common account-center layout. onCreate
 * sets the custom title and the home and logo click handlers, reads the primary and in-focus
 * numbers from the "user_session_data" preferences, sets the heading texts and icon, and binds
 * NrcHistoryAdapter to SharedCache.items. This screen makes no network call and shows whatever the
 * shared cache holds when it opens.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.SharedCache;

public class NRCActivity extends BaseSessionActivity{

    String primaryNo;
    String infocusNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the custom title cannot be
        // requested.
        boolean customTitleSupported = requestWindowFeature( Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_nrc);

        if(customTitleSupported){

            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        }

        TextView textView = (TextView) findViewById(R.id.myTitle);
        if (textView != null) {
            textView.setText("Account Center");
            Typeface myTypeface = Typeface.createFromAsset(
                    getAssets(),"RonniaReg.otf");
            textView.setTypeface(myTypeface);
        }
        ImageView homeImage = (ImageView)findViewById(R.id.heading_icon);
        homeImage.setOnClickListener(new HomeClickListener(this));
        ImageView imageView = (ImageView)findViewById(R.id.mainLogo);
        imageView.setOnClickListener(new HomeRestartClickListener(this));

        SharedPreferences sharedpreferences = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        // Both values are null when the session preferences lack them.
        primaryNo  = sharedpreferences.getString("primary_no", null);
        infocusNo  = sharedpreferences.getString("infocus_no", null);


        TextView infocusTextView = (TextView) findViewById(R.id.infocusMobileCommon);
        // When no in-focus number is stored, the text view keeps its layout default.
        if(infocusNo !=null){
            infocusTextView.setText(infocusNo);
        }
        TextView textHeading = (TextView) findViewById(R.id.heading);
        TextView textSubHeading = (TextView) findViewById(R.id.subHeading);
        ImageView headIm = (ImageView)findViewById(R.id.heading_icon);
        textHeading.setText(R.string.activity_myactivity_heading);
        textSubHeading.setText(R.string.activity_nrc);
        headIm.setImageResource(R.drawable.activity);


        ListView listView = (ListView)findViewById(R.id.list);
        // The adapter takes the static SharedCache.items list as it stands at creation.
        NrcHistoryAdapter adapter = new NrcHistoryAdapter(this, SharedCache.items);
        listView.setAdapter(adapter);

    }

}
