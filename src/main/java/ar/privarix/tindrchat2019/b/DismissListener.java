/*
 * Handles the dialog button it is attached to by dismissing the dialog and then calling the
 * adapter's refresh, which it reaches through the RedirectClickListener that created it.
 */
package ar.privarix.tindrchat2019.b;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener 
{
    final RedirectClickListener parent;
    
    DismissListener(RedirectClickListener parent) 
    {
        this.parent = parent;
    }
    
    public void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
        parent.adapter.refresh();
    }
}
