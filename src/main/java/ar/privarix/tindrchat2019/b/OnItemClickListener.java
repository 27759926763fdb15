/*
 * Callback a row holder invokes on tap with the tapped view and an int position.
 */
package ar.privarix.tindrchat2019.b;

import android.view.View;

public interface OnItemClickListener
{
    void onItemClick(View view, int pos);
}
