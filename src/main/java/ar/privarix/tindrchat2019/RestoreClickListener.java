/*
 * Click handler for the SwipImages restore button; its only action is to call the card stack's a()
 * method.
 */
package ar.privarix.tindrchat2019;

import android.view.View;

class RestoreClickListener implements View.OnClickListener {
    final SwipImages swipImages;

    RestoreClickListener(SwipImages owner) {
        swipImages = owner;
    }

    @Override
    public void onClick(View v) {
        swipImages.cardStackView.a();
    }
}
