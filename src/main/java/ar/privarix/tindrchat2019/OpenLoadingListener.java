/*
 * Click handler for the MainActivity next button. It starts LoadingAnimActivity without finishing
 * MainActivity, so MainActivity stays in the back stack.
 */
package ar.privarix.tindrchat2019;

import android.content.Intent;
import android.view.View;

class OpenLoadingListener implements View.OnClickListener {
    final MainActivity mainActivity;

    OpenLoadingListener(MainActivity owner) {
        mainActivity = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivity, LoadingAnimActivity.class);
        mainActivity.startActivity(intent);
    }
}
