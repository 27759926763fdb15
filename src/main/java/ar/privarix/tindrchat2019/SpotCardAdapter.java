/*
 * ArrayAdapter of Profile items that builds the card views for the card stack. getView inflates
 * item_spot_card only when no view is offered for reuse, and caches its three child views in a
 * CardViewHolder stored as the view's tag. It then fills in the name, a bitmap decoded from the
 * image bytes, and an info button whose SpotCardClickListener opens the detail screen.
 */
package ar.privarix.tindrchat2019;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SpotCardAdapter extends ArrayAdapter<Profile> {
    public SpotCardAdapter(Context context) {
        super(context, 0);
    }
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        CardViewHolder viewHolder;
        // A null contentView means there is no view to reuse; otherwise the holder kept in its tag
        // avoids repeating the findViewById lookups.
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_spot_card, parent, false);
            viewHolder = new CardViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) contentView.getTag();
        }
        Profile card = getItem(position);
        viewHolder.nameText.setText(card.getName());
        // The image bytes are decoded again on every getView call and must not be null, because
        // their length is read.
        Bitmap bitmap = BitmapFactory.decodeByteArray(card.getImageBytes(), 0, card.getImageBytes().length);
        viewHolder.imageView.setImageBitmap(bitmap);
        // A new listener is set on every call, so a reused view opens the profile now at this
        // position, not the one it showed before.
        viewHolder.infoButton.setOnClickListener(new SpotCardClickListener(this, card));
        return contentView;
    }
    private class CardViewHolder {
        public TextView nameText;
        public ImageView imageView;
        public ImageView infoButton;
        public CardViewHolder(View view) {
            nameText = view.findViewById(R.id.item_spot_card_name);
            imageView = view.findViewById(R.id.item_spot_card_image);
            infoButton = view.findViewById(R.id.infoButton);
        }
    }
}
