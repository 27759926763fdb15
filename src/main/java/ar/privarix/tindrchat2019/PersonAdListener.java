/*
 * Banner ad listener for PersonShowDataActivity. The activity sets the AdView to GONE before the
 * ad loads, and the d() callback sets it to VISIBLE.
 */
package ar.privarix.tindrchat2019;

import android.view.View;

import com.google.android.gms.ads.AdView;

class PersonAdListener extends com.google.android.gms.ads.b_2 {
    final PersonShowDataActivity activity;
    final AdView adView;

    PersonAdListener(PersonShowDataActivity owner, AdView view) {
        this.activity = owner;
        this.adView = view;
    }

    @Override
    public void d() {
        adView.setVisibility(View.VISIBLE);
    }
}
