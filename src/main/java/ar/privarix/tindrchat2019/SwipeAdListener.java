/*
 * Banner ad listener for SwipImages. The activity sets the AdView to INVISIBLE before the ad
 * loads, and the d() callback sets it to VISIBLE.
 */
package ar.privarix.tindrchat2019;

import android.view.View;

import com.google.android.gms.ads.AdView;

class SwipeAdListener extends com.google.android.gms.ads.b_2 {
    final SwipImages activity;
    final AdView adView;

    SwipeAdListener(SwipImages owner, AdView view) {
        this.activity = owner;
        this.adView = view;
    }

    @Override
    public void d() {
        adView.setVisibility(View.VISIBLE);
    }
}
