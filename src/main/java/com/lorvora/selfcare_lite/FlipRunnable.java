/*
 * Advances the owning FlipperHost's banner flipper by one child, using the reverse flip-in and
 * flip-out animations, and records the new displayed index in GlobalState.
 */
package com.lorvora.selfcare_lite;

class FlipRunnable implements Runnable {
    final FlipTimerTask task;

    FlipRunnable( FlipTimerTask task ) {
        this.task = task;
    }

    @Override
    public void run() {
        // Any exception is swallowed, so a failed flip leaves bannerIndex at its previous value.
        try {
            task.owner.flipper.clearAnimation();

            task.owner.flipper.setInAnimation( task.owner.context, R.anim.flipin_reverse );
            task.owner.flipper.setOutAnimation( task.owner.context, R.anim.flipout_reverse );
            task.owner.flipper.showNext();

            // The shared bannerIndex holds the index of the displayed child.
            GlobalState.bannerIndex = task.owner.flipper.getDisplayedChild();

        } catch ( Exception ignored ) {
        }
    }

}
