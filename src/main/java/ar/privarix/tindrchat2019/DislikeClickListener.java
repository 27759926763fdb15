/*
 * Click handler for the dislike button that asks the owning SwipImages to animate its top card off
 * to the left.
 */
package ar.privarix.tindrchat2019;

import android.view.View;

class DislikeClickListener implements View.OnClickListener {
    final SwipImages swipImages;

    DislikeClickListener(SwipImages owner) {
        swipImages = owner;
    }

    @Override
    public void onClick(View v) {
        swipImages.swipeLeft();
    }
}
