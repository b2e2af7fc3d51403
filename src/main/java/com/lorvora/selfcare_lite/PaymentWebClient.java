/*
 * Web view callback for the payment page. When a page finishes loading it may switch the app back
 * to English, and it then hides the progress indicator and shows the close button and the warning.
 */
package com.lorvora.selfcare_lite;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

class PaymentWebClient extends WebViewClient {

    final PaymentActivity activity;

    PaymentWebClient(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {

        // Any languageIndex other than 0 resets the default locale and the resource configuration
        // to English and applies the RonniaReg.otf font to SERIF again.
        if (activity.languageIndex != 0) {

            Locale locale  = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
            FontOverrider.setCustomFont(activity.getApplicationContext(),"SERIF", "RonniaReg.otf");
        }

        ProgressHelper.hide(activity);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.warningView.setVisibility(View.VISIBLE);
    }
}
