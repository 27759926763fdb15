/*
 * Click handler for the SwipImages message button. It opens ChatActivity without finishing
 * SwipImages, so going back returns to the cards.
 */
package ar.privarix.tindrchat2019;

import android.content.Intent;
import android.view.View;

class OpenChatListener implements View.OnClickListener {
    final SwipImages swipImages;

    OpenChatListener(SwipImages owner) {
        swipImages = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(swipImages, ChatActivity.class);
        swipImages.startActivity(i);
    }
}
