/*
 * Base activity for session screens. On create, each subclass is locked to portrait, loads the
 * server address from resources and reads the saved primary number. Pause and resume are reported
 * to the MyAppMain application object. On resume, if its idleTimeout flag is set, a launch report
 * is posted through ResumeReportTask before onActivityResumed is called.
 */
package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

public abstract class BaseSessionActivity extends Activity
{

  /**
   * Static, so every subclass shares it; each onCreate overwrites it, and it stays empty until the
   * first onCreate runs.
   */
  static String serverAddress = "";

  protected static final String TAG = BaseSessionActivity.class.getName();

  String primaryNumber;

  private void sendFirstTimeLaunch() {
    RequestParams request = new RequestParams();
    request.setMethod("POST");
    request.setUrl(serverAddress + "service/firsttime/launch");
    request.addParam("verification_code", "123456");
    request.addParam("mobile_no", primaryNumber);
    request.addParam("primary_no", primaryNumber);
    request.addParam("device_type", "1");
    new ResumeReportTask(this).execute(request);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    serverAddress = getResources().getString(R.string.server_address);

    SharedPreferences prefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
    // Falls back to an empty string when nothing was saved, so the launch report would then send
    // empty numbers.
    primaryNumber = prefs.getString("primary_no", "");
  }

  @Override
  public void onPause() {
    super.onPause();
    MyAppMain userData = (MyAppMain) getApplication();
    userData.onActivityPaused();
  }

  @Override
  public void onResume() {
    super.onResume();

    MyAppMain userData = (MyAppMain) getApplication();
    if (userData.idleTimeout) {
      Log.d(TAG, "App comming from Background");
      sendFirstTimeLaunch();
    }
    userData.onActivityResumed();

  }
}
