/*
 * Swaps one of Typeface's static default fonts at runtime: it loads a font file from the app's
 * assets, then uses reflection to write that face into the named static field of Typeface, so code
 * that reads the field afterwards gets the custom font.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

//this is to overwrite typeface
//on android
public class FontOverrider {
    public static void setCustomFont(Context context, String defaultFontNameToOverride, String customFontFileName) {
        try {
            Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileName);

            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // A null target is allowed because the field is static; any failure, such as a missing
            // asset or an unknown field name, is only logged.
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("Localization error", "Can not set custom font " + customFontFileName + " instead of " + defaultFontNameToOverride);
        }
    }
}
