/*
 * Info button handler that SpotCardAdapter creates for one Profile. On click it starts
 * PersonShowDataActivity with the profile's image bytes, name and details under the Image, Name
 * and Details keys that the detail screen reads.
 */
package ar.privarix.tindrchat2019;

import android.content.Intent;
import android.view.View;

class SpotCardClickListener implements View.OnClickListener {
    final SpotCardAdapter adapter;
    final Profile profile;

    SpotCardClickListener(SpotCardAdapter owner, Profile profile) {
        adapter = owner;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), PersonShowDataActivity.class);

        intent.putExtra("Image", profile.getImageBytes());
        intent.putExtra("Name", profile.getName());
        intent.putExtra("Details", profile.getDetails());

        // The adapter's context is the SwipImages activity passed in createAdapter, so the detail
        // screen starts from an activity context.
        adapter.getContext().startActivity(intent);
    }
}
