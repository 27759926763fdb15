package ar.privarix.tindrchat2019;

import android.view.View;

import com.google.android.gms.ads.AdView;

class PersonAdListener extends com.google.android.gms.ads.b_2 {
    final PersonShowDataActivity activity;
    final AdView adView;

    PersonAdListener(PersonShowDataActivity onwer, AdView view) {
        this.activity = onwer;
        this.adView = view;
    }

    /**
     * The banner becomes visible only here. Until d() is called it stays GONE.
     */
    @Override
    public void d() {
        adView.setVisibility(View.VISIBLE);
    }
}
