/*
 * Receives the card stack's callbacks on behalf of its owning SwipImages activity. The callback
 * taking an index opens PersonShowDataActivity with the image bytes, name and details of the
 * adapter item at that index. The swipe callback asks for a new batch once the stack is used up,
 * and it counts swipes toward an interstitial ad. The other three callbacks only log.
 */
package ar.privarix.tindrchat2019;

import android.content.Intent;
import android.util.Log;

import com.yuyakaido.android.cardstackview.CardStackView;

class CardStackEventListener implements CardStackView.a_2 {
    final SwipImages swipImages;

    CardStackEventListener(SwipImages owner) {
        swipImages = owner;
    }

    @Override
    public void a() {
        Log.d("CardStackView", "onCardReversed");
    }

    @Override
    public void a(float ratio, float direction) {
        Log.d("CardStackView", "onCardDragging");
    }

    @Override
    public void a(int index) {
        Log.d("CardStackView", "onCardClicked: " + index);
        // The extras use the keys Image, Name and Details, which PersonShowDataActivity reads back
        // in its onCreate.
        Intent intent = new Intent(swipImages, PersonShowDataActivity.class);
        intent.putExtra("Image", swipImages.adapter.getItem(index).getImageBytes());
        Log.v("Rowan", "Data: " + swipImages.adapter.getItem(index).getImageBytes());
        intent.putExtra("Name", swipImages.adapter.getItem(index).getName());
        intent.putExtra("Details", swipImages.adapter.getItem(index).getDetails());

        swipImages.startActivity(intent);
    }

    @Override
    public void a(com.yuyakaido.android.cardstackview.k direction) {
        Log.d("CardStackView", "onCardSwiped: " + direction.toString());
        Log.d("CardStackView", "topIndex: " + swipImages.cardStackView.getTopIndex());
        // A top index equal to the adapter's count means no unswiped card is left; for example,
        // with 10 cards a top index of 10 means all of them have been passed, so resetAndLoad runs
        // loadCards again.
        if (swipImages.cardStackView.getTopIndex() == swipImages.adapter.getCount()) {
            Log.d("CardStackView", "Paginate: " + swipImages.cardStackView.getTopIndex());
            swipImages.resetAndLoad();
        }

        // Show an interstitial once enough swipes have been counted, then start counting again.
        if (swipImages.swipeCount >= swipImages.swipesBeforeAd) {
            swipImages.showInterstitial();
            swipImages.swipeCount = 0;
        } else {
            // Example: with swipesBeforeAd 3, swipes 1 to 3 raise the count to 3, and swipe 4 shows
            // the ad and resets it.
            swipImages.swipeCount += 1;
        }
    }

    @Override
    public void b() {
        Log.d("CardStackView", "onCardMovedToOrigin");
    }
}
