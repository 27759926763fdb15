/*
 * Interim screen between MainActivity and the swipe screen. It styles the loading text with a
 * bundled font and posts OpenSwipeRunnable to open SwipImages after 3000 ms. The handler and
 * runnable are kept in fields so that onDestroy can cancel the pending post.
 */
package ar.privarix.tindrchat2019;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;

public class LoadingAnimActivity extends android.support.v7.app.m {
    TextView loadingText;
    android.os.Handler handler;
    Runnable openSwipeRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_anim);

        loadingText = findViewById(R.id.loadingTv);

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/AraAqeeq-Bold.ttf");

        loadingText.setTypeface(myFont);

        final RippleBackground rippleBackground = findViewById(R.id.content);
        rippleBackground.b();
        handler = new android.os.Handler();
        openSwipeRunnable = new OpenSwipeRunnable(this);
        // After the 3000 ms delay, OpenSwipeRunnable also finishes this activity, so going back
        // from SwipImages does not return here.
        handler.postDelayed(openSwipeRunnable, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 3 s pass must not open the swipe screen.
        handler.removeCallbacks(openSwipeRunnable);
        super.onDestroy();
    }
}
