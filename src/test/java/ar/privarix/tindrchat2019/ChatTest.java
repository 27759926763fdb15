/*
 * Drives the chat screen under Robolectric. Each test starts a fresh ChatActivity and drains the
 * main looper so the list is laid out, then inspects or taps its rows. tapRow checks the dialog's
 * title and icon before returning it, so both button tests also verify the dialog. nextStarted
 * drains the looper again so that any activity a click launches is recorded before it is read. The
 * last test builds its own DatabaseHelper to check that prepareDatabase lets an IOException reach
 * the caller.
 */
package ar.privarix.tindrchat2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import ar.privarix.tindrchat2019.a.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Chat list, redirect dialog and the database copy they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private RecyclerView list;

    @Before
    public void start() {
        list = Robolectric.buildActivity(ChatActivity.class).setup().get().findViewById(R.id.recycler_view);
        // Idling runs the queued layout work; without it the RecyclerView may not have created its
        // children yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog tapRow(int row) {
        // getChildAt counts laid-out views, not adapter positions; here they coincide because all
        // four stored messages are on screen at once.
        list.getChildAt(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Continue the chat", shadowOf(dialog).getTitle().toString());
        assertEquals(R.drawable.redirect, shadowOf(dialog).getIconId());
        return dialog;
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsEveryStoredMessage() {
        assertEquals(4, list.getChildCount());
        View row = list.getChildAt(1);
        TextView name = row.findViewById(R.id.name);
        assertEquals("Lucia", name.getText().toString());
        assertEquals("Did you see my photos?", ((TextView) row.findViewById(R.id.msg)).getText().toString());
        // Comparing against DEFAULT only proves that some custom typeface was applied, not which
        // one.
        assertNotEquals(Typeface.DEFAULT, name.getTypeface());
        assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void positiveButtonClosesAndRedirects() {
        AlertDialog dialog = tapRow(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = nextStarted();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=ar.privarix.tindrchat2019", store.getDataString());
    }

    @Test
    public void negativeButtonOnlyCloses() {
        AlertDialog dialog = tapRow(2);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A null next start shows that the negative button launches nothing.
        assertNull(nextStarted());
        assertFalse(dialog.isShowing());
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void failedDatabaseCopyReachesTheCaller() {
        // The database is given a folder that does not exist, so the copy cannot succeed.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "/no/such/folder");
        assertThrows(IOException.class, db::prepareDatabase);
    }
}
