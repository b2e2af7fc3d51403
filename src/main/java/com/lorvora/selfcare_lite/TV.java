/*
 * Reads a vas_url extra and hands it to whatever app handles ACTION_VIEW for that URI. After the
 * user comes back from that app, it restarts VasMainCatActivity as the root of a new task. The
 * WebView is configured, but nothing is loaded into it.
 */
package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class TV extends Activity {
	
	boolean wasStopped = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv);
		WebView webView = (WebView) findViewById(R.id.tv);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		Bundle bundle = getIntent().getExtras();
		String vas_url = bundle.getString("vas_url");
		
		Uri uri = Uri.parse(vas_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);

	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// wasStopped becomes true only in onStop, so the first onResume after creation does
		// nothing. The restart fires only when the user returns after this screen was hidden.
		if (wasStopped) {
			Intent intent = new Intent();
			intent.setClass(this, VasMainCatActivity.class).setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		wasStopped = true;

	}


}
