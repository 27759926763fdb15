// Stand-in for the card stack library's CardStackView: a FrameLayout that shows an adapter's cards
// from the top index on, swipes the top card away by animation or by dragging, and brings swiped
// cards back.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

public class CardStackView extends FrameLayout {

    public interface a_2 {
        /** A swiped card came back. */
        void a();

        /** The top card is being dragged. */
        void a(float ratio, float direction);

        /** The card at that index was tapped. */
        void a(int index);

        /** The top card was swiped that way. */
        void a(k direction);

        /** A dragged card went back to its place. */
        void b();
    }

    /** The top card's container: the card's view with an overlay laid over it. */
    public static class Card extends FrameLayout {
        private final FrameLayout overlay;

        Card(Context context, View content) {
            super(context);
            // Left empty here; the library fills it from overlay layouts given as attributes.
            overlay = new FrameLayout(context);
            addView(content);
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public ViewGroup getOverlayContainer() {
            return overlay;
        }
    }

    private ArrayAdapter<?> adapter;
    private a_2 listener;
    private int topIndex;
    private Card topView;
    private float downX, downY;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardEventListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Puts no observer on the adapter, unlike the library, so later changes to its items show only
     * after the next swipe, reverse or setAdapter call.
     */
    public void setAdapter(ArrayAdapter<?> adapter) {
        this.adapter = adapter;
        topIndex = 0;
        show();
    }

    public int getTopIndex() {
        return topIndex;
    }

    public Card getTopView() {
        return topView;
    }

    /** Plays both animations, then moves past the top card and reports the swipe. */
    public void a(final k direction, AnimatorSet cardAnimation, AnimatorSet overlayAnimation) {
        AnimatorSet swipe = new AnimatorSet();
        swipe.playTogether(cardAnimation, overlayAnimation);
        swipe.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                topIndex++;
                show();
                if (listener != null) {
                    listener.a(direction);
                }
            }
        });
        swipe.start();
    }

    /** Brings the last swiped card back on top. */
    public void a() {
        if (adapter == null || topIndex == 0) {
            return;
        }
        topIndex--;
        show();
        if (listener != null) {
            listener.a();
        }
    }

    /** Clears the stack until the next adapter is set. */
    public void b() {
        adapter = null;
        show();
    }

    private void show() {
        removeAllViews();
        topView = null;
        if (adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        // Only one card is laid behind the top one, where the library shows a configurable number
        // of stacked cards.
        if (topIndex + 1 < adapter.getCount()) {
            addView(adapter.getView(topIndex + 1, null, this));
        }
        topView = new Card(getContext(), adapter.getView(topIndex, null, this));
        topView.setOnTouchListener(this::onCardTouch);
        addView(topView);
    }

    private boolean onCardTouch(View card, MotionEvent event) {
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        float threshold = getWidth() / 4f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                card.setRotation(20 * dx / getWidth());
                if (listener != null) {
                    listener.a(Math.min(Math.abs(dx) / threshold, 1f), Math.signum(dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    if (listener != null) {
                        listener.a(topIndex);
                    }
                } else if (Math.abs(dx) > threshold) {
                    AnimatorSet cardAnimation = new AnimatorSet();
                    cardAnimation.play(ObjectAnimator.ofFloat(card, "translationX", dx, Math.signum(dx) * 2 * getWidth()));
                    AnimatorSet overlayAnimation = new AnimatorSet();
                    overlayAnimation.play(ObjectAnimator.ofFloat(topView.overlay, "alpha", 0f, 1f));
                    a(dx > 0 ? k.Right : k.Left, cardAnimation, overlayAnimation);
                } else {
                    card.animate().translationX(0).translationY(0).rotation(0).setDuration(200);
                    if (listener != null) {
                        listener.b();
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
