/*
 * Handles the dialog's confirm button: it dismisses the dialog, then opens a view intent for the
 * store listing of the running app.
 */
package ar.privarix.tindrchat2019.b;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the dialog built in RedirectClickListener. It closes the dialog and redirects
 * to the app's store page from the adapter's context.
 */
class PositiveButtonListener implements DialogInterface.OnClickListener 
{
    final RedirectClickListener parent;
    
    PositiveButtonListener(RedirectClickListener parent) 
    {
        this.parent = parent;
    }
    
    public void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + parent.adapter.context.getPackageName()));
        parent.adapter.context.startActivity(intent);
    }
}
