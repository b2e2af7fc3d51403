/*
 * Shows the products of one package category picked on an earlier screen. onCreate reads the pack
 * id and category name from the launching Intent and the user's numbers from the user_session_data
 * preferences, then fetchProducts posts them to the service/package/products endpoint through a
 * SubPackLoadTask. showProducts turns a response string into a list backed by SubPackAdapter, with
 * item clicks handled by SubPackItemClickListener. Data that cannot be parsed shows a toast and
 * closes the screen, while a null response opens a retry or cancel dialog.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.OfferListParser;

import java.util.List;

public class DataSubPackActivity extends BaseSessionActivity {

    /**
     * Overwritten in onCreate by the pack_id extra, which becomes null if the Intent lacks it, so
     * the "0" default only holds before onCreate runs.
     */
    String packId = "0";
    String catName = "";
    /**
     * Static, so it is shared by every instance of this activity; each onCreate reassigns it from
     * the server_address string resource before it is used.
     */
    static String serverAddress = "";
    String primaryNo;

    /**
     * primaryNo is sent as primary_no and catId as catId, so the argument order at the call site
     * decides which field each value fills.
     */
    final void fetchProducts(String serverUrl, String verificationCode,
                             String primaryNo, String catId){
        RequestParams params = new RequestParams();
        params.setMethod("POST");
        params.setUrl(serverUrl);
        params.addParam("verification_code", verificationCode);
        params.addParam("primary_no", primaryNo);
        params.addParam("catId", catId);
        SubPackLoadTask subpackLoadTask = new SubPackLoadTask(this);
        subpackLoadTask.execute(params);
    }

    protected void showProducts(String data){


        // A null response is treated as a network failure; a non-null one that OfferListParser
        // cannot turn into a list is treated as missing data.
        if(data!=null)
        {
            List products;
            if((products=OfferListParser.parse(data))!=null){
                SubPackAdapter adapter= new SubPackAdapter(this,android.R.layout.simple_list_item_1,R.id.textView1,products);
                ListView lv =(ListView)findViewById(R.id.list);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new SubPackItemClickListener(this));
                Log.d("server response",data);
            }else{
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found,Toast.LENGTH_LONG).show();
                // Unlike the network failure case, unparseable data ends this screen right after
                // the toast.
                finish();
            }
        }
        else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            // setCancelable(false) stops back presses and outside touches from dismissing the
            // dialog, so the user has to pick Retry (SubPackReloadListener) or Cancel
            // (SubPackExitListener).
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new SubPackReloadListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new SubPackExitListener(this));

            AlertDialog alert = builder.create();
            alert.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView; its result decides below
        // whether the custom title layout is installed.
        boolean isSuccess = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_subdata_pack);
        if(isSuccess) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
        // myTitle belongs to the custom title layout, so it can be absent when that window feature
        // was refused.
        if(myTitleText != null) {
            myTitleText.setText("Selfcare Portal");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(),"RonniaReg.otf" );
            myTitleText.setTypeface(myTypeface);
        }
        // heading_icon serves both as the home button and, further down, as the heading icon whose
        // image is replaced.
        ImageView menuBtn = (ImageView) findViewById(R.id.heading_icon);
        menuBtn.setOnClickListener(new HomeClickListener(this));

        ImageView logoBtn = (ImageView) findViewById(R.id.mainLogo);
        logoBtn.setOnClickListener(new HomeRestartClickListener(this));

        TextView heading = (TextView) findViewById(R.id.heading);
        ImageView icon = (ImageView) findViewById(R.id.heading_icon);

        heading.setText(R.string.activity_data_pack_heading);
        icon.setImageResource(R.drawable.data_packs);

        Intent intent = getIntent();
        packId = intent.getStringExtra("pack_id");
        catName = intent.getStringExtra("cat_name");

        TextView subHeading = (TextView) findViewById(R.id.subHeading);
        subHeading.setText(catName);

        SharedPreferences sp = getSharedPreferences("user_session_data", MODE_PRIVATE);
        String id = sp.getString("infocus_no", null);
        primaryNo= sp.getString("primary_no", null);

        TextView textView = (TextView) findViewById(R.id.infocusMobileCommon);
        if(id!=null){
            textView.setText(id);
        }

        serverAddress =getResources().getString(R.string.server_address);
        // Argument order matters: primaryNo fills primary_no and packId fills catId. The path is
        // appended with no separator, so server_address is expected to end in a slash.
        fetchProducts(serverAddress +"service/package/products","123456", primaryNo, packId);

    }

}
