/*
 * Posted by SwipImages.onLoaded through a Handler. It builds a fresh SpotCardAdapter from the
 * loaded profiles, installs it on the card stack and makes the stack visible again, undoing the
 * GONE set by hideAndLoad.
 */
package ar.privarix.tindrchat2019;

import android.view.View;

import java.util.ArrayList;

class LoadCardsRunnable implements Runnable {
    final SwipImages swipImages;
    final ArrayList cards;

    LoadCardsRunnable(SwipImages owner, ArrayList cards) {
        swipImages = owner;
        this.cards = cards;
    }

    @Override
    public void run() {
        // Replacing the shared adapter field means later reads in SwipImages and
        // CardStackEventListener see only the new batch.
        swipImages.adapter = swipImages.createAdapter(cards);
        swipImages.cardStackView.setAdapter(swipImages.adapter);
        swipImages.cardStackView.setVisibility(View.VISIBLE);
    }
}
