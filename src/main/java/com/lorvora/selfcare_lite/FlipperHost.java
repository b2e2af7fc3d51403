package com.lorvora.selfcare_lite;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Fills a ViewFlipper with one remotely loaded image per item and turns its pages on a timer.
 */
public class FlipperHost {

	ArrayList items = new ArrayList();
	ViewFlipper flipper;
	Context context;
	/**
	 * Overwritten from the flipper before each move, so its starting value of 1 is never read.
	 */
	int displayedIndex = 1;
	Timer timer;

	public FlipperHost(ArrayList items, Context context, ViewFlipper flipper) {

		this.items = items;
		this.context = context;
		this.flipper = flipper;

	}

	public void populate() {
		try {
			for (int index = 0; index < items.size(); index++) {
				ImageView flipperImage = new ImageView(context);
				// The image source is each TextPair's label; the loader drawable shows while it
				// loads and not_available shows if it fails.
				com.squareup.picasso.Picasso.with(context).load(((TextPair) items.get(index)).getLabel()).placeholder(R.drawable.loader).error(R.drawable.not_available).into(flipperImage);
				flipper.addView(flipperImage);
			}

			// Started only after every view is added, so the first flip already has all pages; an
			// exception part-way skips it.
			startAutoFlip();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void startAutoFlip()
	{
		final Handler handler = new Handler();
		stopAutoFlip();
		timer = new Timer();
		
		
		// Flips the pages every four seconds
		FlipTimerTask flipPages = new FlipTimerTask(this, handler);
		// No delay, then every 4000 ms, until stopAutoFlip or the next start cancels it.
		timer.schedule(flipPages, 0, 4000);
		

	}

	public void stopAutoFlip()
	{
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Jumps two ahead and then steps back one, landing one page forward with the reverse
	 * animation; at the last child it wraps to child 1 and steps back to child 0.
	 * GlobalState.bannerIndex follows the page that ends up shown.
	 */
	void showPrevious() {
		try {
			
			displayedIndex = flipper.getDisplayedChild();

			if (flipper.getChildCount() != (displayedIndex + 1)) {
				flipper.setDisplayedChild((displayedIndex + 2));
				GlobalState.bannerIndex = (displayedIndex + 1);
			} else {
				flipper.setDisplayedChild(1);
				GlobalState.bannerIndex = 0;
			}
			flipper.clearAnimation();
			flipper.setInAnimation(context, R.anim.flipin_reverse);
			flipper.setOutAnimation(context, R.anim.flipout_reverse);
			flipper.showPrevious();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Jumps two back and then steps forward one, landing one page back with the forward animation.
	 * From child 0 it goes to count - 2 and then count - 1, the last page; with 5 children that is
	 * 3, then 4.
	 */
	void showNext() {

		try {
			displayedIndex = flipper.getDisplayedChild();

			if (displayedIndex != 0) {
				flipper.setDisplayedChild((displayedIndex - 2));
				GlobalState.bannerIndex = (displayedIndex - 1);
			} else {
				flipper.setDisplayedChild((flipper.getChildCount() - 2));
				GlobalState.bannerIndex = (flipper.getChildCount() - 1);
			}

			flipper.clearAnimation();
			flipper.setInAnimation(context, R.anim.flipin);
			flipper.setOutAnimation(context, R.anim.flipout);
			flipper.showNext();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
