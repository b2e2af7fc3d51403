/*
 * Shows the user's data usage history. onCreate reads the primary number, the in-focus number and
 * the platform from the user_session_data preferences, and fetchUsage posts the two numbers
 * through a DataUsageLoadTask to a prepaid or postpaid history endpoint chosen by platform.
 * showUsage parses a response string with KeyValueListParser into a list backed by
 * DataUsageAdapter. Failures only show a toast and leave the screen open; there is no retry
 * dialog.
 */
package com.lorvora.selfcare_lite;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.KeyValueListParser;

import java.util.List;

public class DataUsageActivity extends BaseSessionActivity {
    /**
     * Private and static; reset from the server_address resource in every onCreate before it is
     * used.
     */
    private static String serverAddress = "";

    /**
     * primaryNo is sent as primary_no and infocusNo as infocus_no. onCreate passes the primary
     * number first.
     */
    private void fetchUsage(String serverUrl, String verificationCode,
                            String primaryNo, String infocusNo){
        RequestParams params = new RequestParams();
        params.setMethod("POST");
        params.setUrl(serverUrl);
        params.addParam("verification_code", verificationCode);
        params.addParam("infocus_no", infocusNo);
        params.addParam("primary_no", primaryNo);
        DataUsageLoadTask dataLoadTask = new DataUsageLoadTask(this);
        dataLoadTask.execute(params);
    }

    protected void showUsage(String data){


        // A null response shows the network failure toast, and non-null data the parser rejects
        // shows the data-not-found toast; in both cases the activity stays open with no adapter
        // set on the list.
        if(data!=null)
        {
            List usageList;
            if((usageList= KeyValueListParser.parse(data))!=null){
                DataUsageAdapter adapter= new DataUsageAdapter(this,android.R.layout.simple_list_item_1,R.id.textView1,usageList);
                ListView lv =(ListView)findViewById(R.id.list);
                lv.setAdapter(adapter);
                Log.d("server response",data);
            }else{
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found,Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            Toast.makeText(getApplicationContext(),R.string.error_network_failure,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the window feature API requires; the custom title
        // layout is only installed if the request succeeded.
        boolean isSuccess = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);;
        setContentView(R.layout.activity_datausage);
        if(isSuccess) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
        if(myTitleText != null) {
            myTitleText.setText("Selfcare Portal");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(),"RonniaReg.otf" );
            myTitleText.setTypeface(myTypeface);
        }
        ImageView menuBtn = (ImageView) findViewById(R.id.heading_icon);
        menuBtn.setOnClickListener(new HomeClickListener(this));

        ImageView logoBtn = (ImageView) findViewById(R.id.mainLogo);
        logoBtn.setOnClickListener(new HomeRestartClickListener(this));

        SharedPreferences sp = getSharedPreferences("user_session_data", MODE_PRIVATE);
        String primaryNo= sp.getString("primary_no", null);
        String id = sp.getString("infocus_no", null);
        String platform = sp.getString("platform", null);

        TextView textView = (TextView) findViewById(R.id.infocusMobileCommon);
        // With no stored in-focus number, the label keeps the text from the layout.
        if(id!=null){
            textView.setText(id);
        }

        TextView heading = (TextView) findViewById(R.id.heading);
        TextView subHeading = (TextView) findViewById(R.id.subHeading);
        ImageView icon = (ImageView) findViewById(R.id.heading_icon);

        heading.setText(R.string.activity_myactivity_heading);
        subHeading.setText(R.string.activity_datausage_heading);
        icon.setImageResource(R.drawable.profile);

        serverAddress =getResources().getString(R.string.server_address);
        // A platform of "1" selects get-data-his-pre, and any other value, such as "2", selects
        // get-data-his-post. Both calls pass the primary number before the in-focus number to
        // match fetchUsage's parameter order.
        if(platform.equals("1")){
            fetchUsage(serverAddress +"service/my-activity/get-data-his-pre","123456", primaryNo, id);
        }else{
            fetchUsage(serverAddress +"service/my-activity/get-data-his-post","123456", primaryNo, id);
        }
    }

}
