package com.lorvora.selfcare_lite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts drawn in a custom view so a language-specific font can be used.
 */
public class ToastUtil {

    /**
     * This method display a toast with language type face
     *
     * @param string      text to show
     * @param context     context used for the toast and the font assets
     * @param languagePos 0 English, 1 and 2 other language fonts
     */
    public static void showStyledToast(String string, Context context,
                                       int languagePos) {
        try {

            Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
            TextView tv = new TextView(context);

            // A custom view replaces the default toast look, so the colors and padding must be set
            // here.
            tv.setBackgroundColor(Color.BLACK);
            tv.setTextColor(Color.WHITE);

            if (languagePos == 0)
            /* For English */
            {
                Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "RonniaReg.otf");
                tv.setTypeface(fontRegular);
            } else if (languagePos == 1) {
                Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "fm_abhay.otf");
                tv.setTypeface(fontRegular);
            } else if (languagePos == 2) {
                Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "Bamini.otf");
                tv.setTypeface(fontRegular);
            } else {
                Typeface fontRegular = Typeface.createFromAsset(context.getAssets(), "RonniaReg.otf");
                tv.setTypeface(fontRegular);
            }

            tv.setPadding(10, 10, 10, 10);
            tv.setText(string);
            toast.setView(tv);
            toast.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
