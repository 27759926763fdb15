/*
 * Binds a list of ChatMessage to RecyclerView rows inflated from the list_item layout, showing
 * name, message text and an image decoded from bytes, in a font loaded from assets. Every row gets
 * a RedirectClickListener, so tapping any row opens the same dialog. The adapter keeps the
 * caller's list itself rather than a copy.
 */
package ar.privarix.tindrchat2019.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ar.privarix.tindrchat2019.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder>
{
    List<ChatMessage> list;
    Context context;

    public ChatAdapter(List<ChatMessage> list, Context context) 
    {
        super();
        this.list = list;
        this.context = context;
    }
    
    /**
     * DismissListener calls this after the dialog closes; with an empty body, dismissing leaves
     * the list and rows as they are.
     */
    final void refresh() { }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder chatViewHolder, int i)
    {
        ChatMessage ci = list.get(i);
        chatViewHolder.nameView.setText(ci.getUsername());
        chatViewHolder.messageView.setText(ci.getMessage());

        // Each message must carry a non-null image array, because its length is read here. Bytes
        // that do not decode give a null bitmap, which leaves the view without an image.
        Bitmap bmp = BitmapFactory.decodeByteArray(ci.getImage(), 0, ci.getImage().length);
        chatViewHolder.imageView.setImageBitmap(bmp);

        // The font is loaded from assets on every bind and applied to both text views, so a
        // recycled row always ends up with it.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/AraAqeeq-Bold.ttf");
        chatViewHolder.nameView.setTypeface(font);
        chatViewHolder.messageView.setTypeface(font);
        // A fresh listener replaces the one left on a recycled holder. Every listener is built
        // from the same adapter, so all rows behave alike.
        chatViewHolder.setClickListener(new RedirectClickListener(this));
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new ChatViewHolder(view);
    }

    class ChatViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener 
    {
        public TextView nameView;
        public TextView messageView;
        public ImageView imageView;
        /**
         * This stays null until the first bind, and onBindViewHolder sets it before a row is
         * shown.
         */
        private OnItemClickListener clickListener;
        
        public ChatViewHolder(View itemView) 
        {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            messageView = itemView.findViewById(R.id.msg);
            imageView = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }
        
        public void setClickListener(OnItemClickListener clickListener) { this.clickListener = clickListener; }
        
        @Override
        public void onClick(View view) { clickListener.onItemClick(view, l()); }
    }
}
