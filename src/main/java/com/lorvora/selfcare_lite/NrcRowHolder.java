/*
 * Holds the four TextViews of one history row so that NrcHistoryAdapter can reuse them.
 */
package com.lorvora.selfcare_lite;

import android.widget.TextView;

public class NrcRowHolder {

    TextView amountView;
    TextView dateView;
    TextView descriptionView;
    TextView mobileView;

    protected NrcRowHolder() {
    }
}
