/*
 * Acts as the home menu screen. It applies the saved language and font, loads promotional banners
 * sized to the screen, and builds a menu list whose items depend on the account type. onCreate
 * reads the primary number, platform and is_cocp from user_session_data; loadBanners then picks a
 * size bucket from the screen width, and requestBanners posts it through a HomeDataTask. Touches
 * on the ads flipper go to HomeTouchListener, and onSingleTapConfirmed opens the banner at
 * GlobalState.bannerIndex from GlobalState.entries. The back key asks for exit confirmation.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Locale;

public class HomeActivity extends BaseSessionActivity implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    /**
     * This activity used as its own Context when building the gesture detector, the layout
     * inflater and the exit dialog.
     */
    Context context = this;

    String platform;
    String isCocp;
    ViewFlipper adsFlipper;
    /**
     * Replaced with a new empty list on every loadBanners call.
     */
    ArrayList banners;
    String bannerUrl;
    String bannerSize;
    String primaryNo;
    /**
     * Read only in onDestroy, where a null value skips stopping the auto flip.
     */
    FlipperHost helper;


    GestureDetector gestureDetector;
    /**
     * Built during field initialisation, so it already exists when onCreate creates
     * gestureDetector from it.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new HomeGestureListener(this);

    /**
     * catId is sent as cat_id and primaryNo as primary_no. loadBanners passes the banner
     * size bucket as catId.
     */
    final void requestBanners(String serverUrl, String catId,
                              String verificationCode, String primaryNo) {
        RequestParams params = new RequestParams();
        params.setMethod("POST");
        params.setUrl(serverUrl);
        params.addParam("verification_code", verificationCode);
        params.addParam("primary_no", primaryNo);
        params.addParam("cat_id", catId);
        HomeDataTask bannerLoadTask = new HomeDataTask(this);
        bannerLoadTask.execute(params);
    }

    /**
     * Opens the URL of the banner at GlobalState.bannerIndex, and nothing when the list is empty. Any
     * exception, such as no app able to view the URL, is printed and ignored so a tap cannot end
     * this screen.
     */
    private void openBanner() {
        try {
            if (GlobalState.entries.size() != 0) {
                // The entry's value is used as the URL to view.
                String currentUrl = GlobalState.entries.get(GlobalState.bannerIndex).getValue();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(currentUrl));
                startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every onCreate, even after the no-network dialog has been shown, because that dialog
     * does not stop the rest of onCreate.
     */
    public void loadBanners() {
        banners = new ArrayList();
        bannerUrl = (getString(R.string.server_address) + "service/banner/list");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // Banner size bucket chosen from the screen width
        if (width <= 480) {
            bannerSize = "1";
        }else if (width <= 540) {
            // For example, a 540-pixel-wide screen fails the first test and gets "2", while a
            // 600-pixel-wide one gets "3".
            bannerSize = "2";
        } else if (width <= 720) {
            bannerSize = "3";
        } else {
            // Widths above 720, such as 1080, share bucket "3" with the 541 to 720 range.
            bannerSize = "3";
        }

        // The bucket is passed as the second argument, which requestBanners sends as cat_id.
        requestBanners(bannerUrl, bannerSize, "123456", primaryNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView as the window API requires; the result is used further
        // down to install the custom title.
        boolean isSuccess = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_home);
        // gestureListener receives the gesture callbacks, and this activity receives the tap
        // callbacks, so confirmed single taps from this detector reach onSingleTapConfirmed here.
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setOnDoubleTapListener(this);
        adsFlipper = (ViewFlipper) findViewById(R.id.ads_flipper);
        SharedPreferences sp = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNo = sp.getString("primary_no", null);

        SharedPreferences languagePrefs = getSharedPreferences("language_prefrence", MODE_PRIVATE);
        // Position 0 selects "en" with RonniaReg.otf, 1 selects "si" with fm_abhay.otf and 2
        // selects "ta" with Bamini.otf. A missing preference reads as 0, and any other value
        // leaves the locale and font unchanged.
        Integer checkedID = languagePrefs.getInt("pos", 0);
        if (checkedID == 0) {

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            // Later resource lookups, such as the prompt layout, the dialog strings and the menu
            // arrays, use this locale; views already inflated by setContentView keep their text.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            FontOverrider.setCustomFont(getApplicationContext(), "SERIF", "RonniaReg.otf");
        } else if (checkedID == 1) {

            Locale locale = new Locale("si");
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            FontOverrider.setCustomFont(getApplicationContext(), "SERIF", "fm_abhay.otf");
        } else if (checkedID == 2) {
            Locale locale = new Locale("ta");
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            FontOverrider.setCustomFont(getApplicationContext(), "SERIF", "Bamini.otf");
        }

        // Reads the same preferences file as above; platform and is_cocp decide which menu array
        // is shown.
        SharedPreferences sessionData = getSharedPreferences("user_session_data", MODE_PRIVATE);
        platform = sessionData.getString("platform",null);
        isCocp = sessionData.getString("is_cocp", null);

        try {
            // Failures in event logging are swallowed so they cannot stop the home screen from
            // opening.
            EventLogger.logEvent(HomeActivity.this,R.string.key_home);
        }catch (Exception e){}

        if (isSuccess) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The prompt layout is inflated with no parent and appended at the end of mainLayout.
        mainLayout.addView(inflater.inflate(R.layout.prompt, null));

        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
        if (myTitleText != null) {
            myTitleText.setText("Selfcare Portal");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
            myTitleText.setTypeface(myTypeface);
        }

        /**
         * Checking the network connectivity
         */
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // The dialog only offers a button wired to HomeExitListener. Showing it does not
            // return from onCreate, so banner loading and menu setup below still run.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setNegativeButton(R.string.error_popup_btnlbl, new HomeExitListener(this));

            AlertDialog alert = builder.create();
            alert.show();
        }

        loadBanners();

        MainMenuAdapter adapter = null;

        // A platform of "1" selects the prepaid menu. Otherwise an is_cocp of "1" selects
        // main_items_postpaid_cocp, and any other value selects main_items_postpaid.
        if(platform.equalsIgnoreCase("1")){
            adapter = new MainMenuAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, getResources().getStringArray(R.array.main_items_prepaid));
        }else {
            if(isCocp.equalsIgnoreCase("1")){
                adapter = new MainMenuAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, getResources().getStringArray(R.array.main_items_postpaid_cocp));
            }else{
                adapter = new MainMenuAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, getResources().getStringArray(R.array.main_items_postpaid));
            }
        }
        ListView lv = (ListView) findViewById(R.id.list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new HomeMenuItemClickListener(this));
        adsFlipper.setOnTouchListener(new HomeTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        // helper is not assigned in the shown code paths, so this check keeps onDestroy from
        // failing when it is still null.
        if (helper != null) {
            helper.stopAutoFlip();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key opens the dialog. Returning true consumes the
        // event, so the default back handling does not finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.activity_exitconfirmprompt_heading);
            builder.setMessage(R.string.activity_exitconfirmprompt_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.activity_exitconfirmprompt_btnpossitive, new ExitDialogListener(this))
                    .setNegativeButton(R.string.activity_exitconfirmprompt_btnnegative, new CancelDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * These gesture callbacks return false and leave their events unconsumed; only the single-tap
     * callbacks report the event as handled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Log.d("Gestures", "onShowPress: " + e.toString());
    }

    /**
     * Android calls this only after the double-tap timeout passes with no second tap, so a double
     * tap does not open a banner.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        openBanner();

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.d("Gestures", "onSingleTapUp: " + e.toString());
        return true;
    }

}
