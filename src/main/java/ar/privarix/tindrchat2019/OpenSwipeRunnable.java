/*
 * Run by LoadingAnimActivity's handler after the 3000 ms delay. It opens SwipImages, then finishes
 * the loading screen so that going back from SwipImages skips it.
 */
package ar.privarix.tindrchat2019;

import android.content.Intent;

class OpenSwipeRunnable implements Runnable {
    final LoadingAnimActivity loadingActivity;

    OpenSwipeRunnable(LoadingAnimActivity owner) {
        loadingActivity = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(loadingActivity, SwipImages.class);
        loadingActivity.startActivity(intent);
        loadingActivity.finish();
    }
}
