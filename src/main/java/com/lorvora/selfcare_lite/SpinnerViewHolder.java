/*
 * Caches a spinner row's visible label view and hidden id view so that recycled rows skip
 * findViewById.
 */
package com.lorvora.selfcare_lite;

import android.widget.TextView;

class SpinnerViewHolder {
	TextView label;
	TextView hiddenId;
}
