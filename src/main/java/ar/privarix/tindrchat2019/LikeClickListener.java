/*
 * Click handler for the like button that asks the owning SwipImages to animate its top card off to
 * the right.
 */
package ar.privarix.tindrchat2019;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final SwipImages swipImages;

    LikeClickListener(SwipImages owner) {
        swipImages = owner;
    }

    @Override
    public void onClick(View v) {
        swipImages.swipeRight();
    }
}
