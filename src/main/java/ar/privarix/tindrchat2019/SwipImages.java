/*
 * Swipe screen of the app. It loads profiles from the database through LoadPersonsTask and shows
 * them as cards in a CardStackView. Cards leave by gesture or through the like and dislike
 * buttons, which animate the top card off to the right or left. onLoaded posts LoadCardsRunnable
 * to install each new batch, and CardStackEventListener calls resetAndLoad once the stack is used
 * up. A banner ad and an interstitial paced by swipeCount and swipesBeforeAd run alongside, and
 * the message button opens ChatActivity.
 */
package ar.privarix.tindrchat2019;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ar.privarix.tindrchat2019.a.DatabaseHelper;
import ar.privarix.tindrchat2019.a.LoadCallback;
import ar.privarix.tindrchat2019.a.LoadPersonsTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

public class SwipImages extends android.support.v4.app.n implements LoadCallback {

    CardStackView cardStackView;
    SpotCardAdapter adapter;
    private Button messageButton;
    private Button likeButton;
    private Button dislikeButton;
    private Button restoreButton;
    com.google.android.gms.ads.h interstitialAd;
    private LoadPersonsTask loadTask;

    /**
     * CardStackEventListener compares swipeCount against this value, then shows the interstitial
     * and resets swipeCount to 0; with 3, every fourth swipe tries to show the ad.
     */
    int swipesBeforeAd = 3;
    int swipeCount = 0;


    SpotCardAdapter createAdapter(ArrayList<Profile> cards) {
        SpotCardAdapter adapter = new SpotCardAdapter(this);

        adapter.addAll(cards);

        return adapter;
    }

    /**
     * Each call prepares the database and starts a new LoadPersonsTask with this activity as
     * listener, and results come back through onLoaded. An IOException from prepareDatabase is
     * rethrown as an Error.
     */
    private void loadCards() {
        final DatabaseHelper db = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        try {
            db.prepareDatabase();
        } catch (IOException e) {
            throw new Error("Unable to create Database");
        }
        loadTask = new LoadPersonsTask(db);
        loadTask.listener = this;
        loadTask.execute();
    }

    /**
     * Collects the profiles from the top index to the end of the adapter, which are the cards not
     * yet swiped; for example, 10 cards with top index 7 give items 7, 8 and 9. It reads adapter,
     * so it only works after LoadCardsRunnable has set it.
     */
    private LinkedList<Profile> getRemainingCards() {
        LinkedList<Profile> remainingCards = new LinkedList<>();
        for (int i = cardStackView.getTopIndex(); i < adapter.getCount(); i++)
        {
            remainingCards.add(adapter.getItem(i));
        }
        return remainingCards;
    }
    /**
     * Called by CardStackEventListener when the top index reaches the card count; it calls the
     * stack's b() before starting the next load.
     */
    final void resetAndLoad() {
        cardStackView.b();
        loadCards();
    }

    /**
     * Used for the first load: the stack stays hidden until LoadCardsRunnable makes it visible
     * with the cards.
     */
    private void hideAndLoad() {
        cardStackView.setVisibility(View.GONE);
        loadCards();
    }

    /**
     * Requests a new interstitial; this runs once in onCreate and again from
     * InterstitialAdListener's a() callback.
     */
    final void loadInterstitial() {
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();
        interstitialAd.a(adRequest);
    }
    private void setupCardStack() {
        cardStackView = findViewById(R.id.activity_main_card_stack_view);
        cardStackView.setCardEventListener(new CardStackEventListener(this));
    }

    /**
     * The interstitial is shown only when interstitialAd.b() returns true; otherwise the swipe
     * passes with no ad, and CardStackEventListener still resets the count.
     */
    final void showInterstitial() {
        if (interstitialAd.b()) {
            interstitialAd.c();
        }
    }

    @Override
    public void onLoaded(ArrayList<Profile> loadedCards, boolean success) {
        // A failed or empty load leaves the current adapter and visibility unchanged; on the first
        // load the stack therefore stays hidden.
        if (!success || loadedCards.size() <= 0) {
            return;
        }

        final android.os.Handler handler = new android.os.Handler();
        final Runnable cardUpdateRunnable = new LoadCardsRunnable(this, loadedCards);
        // A Handler created here uses the current thread's looper, so the 0 ms post swaps the
        // adapter on that thread once the current callback has returned.
        handler.postDelayed(cardUpdateRunnable, 0);
    }

    public void swipeLeft() {
        // With no cards left there is nothing to animate, so the button does nothing.
        if (getRemainingCards().isEmpty()) {
            return;
        }
        View target = cardStackView.getTopView();
        ViewGroup labelContainer = cardStackView.getTopView().getOverlayContainer();
        // Tilts the card 10 degrees counter-clockwise over 200 ms.
        ObjectAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("rotation", -10f)
        );
        rotation.setDuration(200);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(
                "translationX",
                0f,
                -2000f
        );
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(
                "translationY",
                0f,
                500f
        );
        ObjectAnimator translationX = ObjectAnimator.ofPropertyValuesHolder(
                target,
                holderX
        );
        ObjectAnimator translationY = ObjectAnimator.ofPropertyValuesHolder(
                target,
                holderY
        );
        // Both slides start 100 ms in and move the card 2000 px left and 500 px down over 500 ms,
        // so the move ends about 600 ms after the start.
        translationX.setStartDelay(100);
        translationY.setStartDelay(100);
        translationX.setDuration(500);
        translationY.setDuration(500);
        AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translationX, translationY);
        // Fades the top card's overlay container from transparent to opaque over 200 ms.
        ObjectAnimator labelAlpha = ObjectAnimator.ofFloat(
                labelContainer,
                "alpha",
                0f,
                1f
        );
        labelAlpha.setDuration(200);
        AnimatorSet labelAnimationSet = new AnimatorSet();
        labelAnimationSet.playTogether(labelAlpha);
        cardStackView.a(
                com.yuyakaido.android.cardstackview.k.Left,
                cardAnimationSet,
                labelAnimationSet
        );
    }

    /**
     * Mirror of swipeLeft: it uses a +10 degree tilt and a +2000 px slide on x, with the same
     * timings and overlay fade.
     */
    public void swipeRight() {
        if (getRemainingCards().isEmpty()) {
            return;
        }
        View target = cardStackView.getTopView();
        ViewGroup labelContainer = cardStackView.getTopView().getOverlayContainer();
        ObjectAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("rotation", 10f)
        );
        rotation.setDuration(200);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(
                "translationX",
                0f,
                2000f
        );
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(
                "translationY",
                0f,
                500f
        );
        ObjectAnimator translationX = ObjectAnimator.ofPropertyValuesHolder(
                target,
                holderX
        );
        ObjectAnimator translationY = ObjectAnimator.ofPropertyValuesHolder(
                target,
                holderY
        );
        translationX.setStartDelay(100);
        translationY.setStartDelay(100);
        translationX.setDuration(500);
        translationY.setDuration(500);
        AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translationX, translationY);
        ObjectAnimator labelAlpha = ObjectAnimator.ofFloat(
                labelContainer,
                "alpha",
                0f,
                1f
        );
        labelAlpha.setDuration(200);
        AnimatorSet labelAnimationSet = new AnimatorSet();
        labelAnimationSet.playTogether(labelAlpha);
        cardStackView.a(
                com.yuyakaido.android.cardstackview.k.Right,
                cardAnimationSet,
                labelAnimationSet
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swip_images);
        messageButton = findViewById(R.id.messageButton);
        likeButton = findViewById(R.id.likeButton);
        dislikeButton = findViewById(R.id.dislikeButton);
        restoreButton = findViewById(R.id.restoreButton);
        setupCardStack();
        // The cards start loading before the ads are set up; the stack stays GONE until onLoaded
        // delivers a non-empty batch.
        hideAndLoad();

        final AdView mAdView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
        // INVISIBLE keeps the banner's layout space reserved until SwipeAdListener makes it
        // visible.
        mAdView.setVisibility(View.INVISIBLE);
        mAdView.setAdListener(new SwipeAdListener(this, mAdView));

        // Set up in order: the ad unit id first, then the first request, then the listener whose
        // a() callback requests the next interstitial.
        interstitialAd = new com.google.android.gms.ads.h(SwipImages.this);
        interstitialAd.a(getResources().getString(R.string.interstitial_ad_unit_id));
        loadInterstitial();
        interstitialAd.a(new InterstitialAdListener(this));

        messageButton.setOnClickListener(new OpenChatListener(this));

        likeButton.setOnClickListener(new LikeClickListener(this));

        dislikeButton.setOnClickListener(new DislikeClickListener(this));

        restoreButton.setOnClickListener(new RestoreClickListener(this));
    }
}
