/*
 * Button listener of the MainActivity privacy dialog. It dismisses the dialog and stores
 * shouldShow=false in the MY_PREFE preferences, which MainActivity reads on start to skip the
 * dialog on later launches.
 */
package ar.privarix.tindrchat2019;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class PrivacyDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    PrivacyDialogListener(MainActivity owner) {
        mainActivity = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final String PREFS_NAME = "MY_PREFE";
        SharedPreferences settings = mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("shouldShow", false);
        // apply() commits to memory at once and writes to disk in the background, so the next
        // getSharedPreferences read in this process already sees false.
        editor.apply();
    }
}
