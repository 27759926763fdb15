/*
 * Handles a row tap by building an AlertDialog on the adapter's context from string and drawable
 * resources, attaching a PositiveButtonListener and a DismissListener, and showing it. View and
 * position are never read, so every row opens the same dialog.
 */
package ar.privarix.tindrchat2019.b;

import android.support.v7.app.AlertDialog;
import android.view.View;

import ar.privarix.tindrchat2019.R;

class RedirectClickListener implements OnItemClickListener
{
    /**
     * Kept so that DismissListener can reach the adapter through parent.adapter.
     */
    final ChatAdapter adapter;

    RedirectClickListener(ChatAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onItemClick(View view, int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.b(adapter.context.getString(R.string.chatDialogTitle));
        builder.a(adapter.context.getString(R.string.chatDialogMsg));
        builder.a(false);
        builder.a(R.drawable.redirect);
        builder.b(adapter.context.getString(R.string.positiveButton), new PositiveButtonListener(this));
        builder.a(adapter.context.getString(R.string.negativeButton), new DismissListener(this));
        builder.a(). show();
    }
}
