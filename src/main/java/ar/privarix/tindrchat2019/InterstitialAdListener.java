/*
 * Listener attached to the SwipImages interstitial. Its a() callback requests a fresh interstitial
 * through loadInterstitial, and d() does nothing.
 */
package ar.privarix.tindrchat2019;

class InterstitialAdListener extends com.google.android.gms.ads.b_2 {
    final SwipImages activity;

    InterstitialAdListener(SwipImages owner) {
        this.activity = owner;
    }
    @Override
    public void a() {
        activity.loadInterstitial();
    }

    @Override
    public void d() {
    }
}
