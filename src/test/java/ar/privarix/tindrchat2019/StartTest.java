/*
 * Covers the first screen and the screens it leads to. Each test builds MainActivity or
 * LoadingAnimActivity under Robolectric and checks views, dialogs and launched intents. Some tests
 * depend on state kept across starts within one test: the privacy notice is remembered in shared
 * preferences, and the b.a.a.i dialog appears only on the tenth start. Launched activities are
 * read one at a time from the application's record through nextStarted, so earlier starts must be
 * drained before a later one can be checked.
 */
package ar.privarix.tindrchat2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Start screen, privacy notice, rating dialog, url extra, loading screen and lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void nextButtonSlidesUpInTheFontAndOpensLoading() {
        // Before the first frame, which starts the animation and clears it once it has ended.
        Button next = Robolectric.buildActivity(MainActivity.class).create().get().findViewById(R.id.next);
        assertTrue(next.getAnimation() instanceof TranslateAnimation);
        assertNotEquals(Typeface.DEFAULT, next.getTypeface());
        // performClick calls the listener directly, so the click works even though the activity
        // was only created.
        next.performClick();
        assertEquals(LoadingAnimActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void privacyNoticeShowsUntilItsButtonIsPressed() {
        start(null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy notice", shadowOf(notice).getTitle().toString());
        // The positive button closes the notice and stores shouldShow=false in MY_PREFE; the
        // second start reads that value and skips the notice.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFE", 0).getBoolean("shouldShow", true));
        // reset clears the recorded latest dialog, so the null check below sees only dialogs from
        // the second start.
        ShadowAlertDialog.reset();
        start(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private b.a.a.i ratingDialogOfTenStarts() {
        // n runs from 1 to 9, so these are nine starts with no b.a.a.i shown, and the start after
        // the loop is the tenth.
        for (int n = 1; n < 10; n++) {
            start(null);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof b.a.a.i);
        }
        start(null);
        b.a.a.i rating = null;
        // The last matching dialog is kept. The list also holds the privacy notice shown by every
        // start, because none was ever dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof b.a.a.i) {
                rating = (b.a.a.i) dialog;
            }
        }
        assertTrue(rating.isShowing());
        return rating;
    }

    /**
     * Searches depth-first and returns the first view of the type. The loop condition doubles as
     * the ViewGroup check, so a leaf has no children to visit.
     */
    private <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tenthStartAsksForRatingAndGoodRatingOpensStore() {
        b.a.a.i rating = ratingDialogOfTenStarts();
        // Drains starts recorded during the ten launches, so the next read can only come from the
        // rating.
        while (nextStarted() != null) {
        }
        // A rating of 4 opens the store and closes the dialog at once, with no button press; a
        // rating of 2 goes to the feedback path instead.
        find(rating.getWindow().getDecorView(), RatingBar.class).setRating(4);
        assertEquals("market://details?id=ar.privarix.tindrchat2019", nextStarted().getDataString());
        assertFalse(rating.isShowing());
    }

    @Test
    public void lowRatingAsksForFeedbackAndSubmitCloses() {
        b.a.a.i rating = ratingDialogOfTenStarts();
        View root = rating.getWindow().getDecorView();
        find(root, RatingBar.class).setRating(2);
        EditText feedback = find(root, EditText.class);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.setText("too slow");
        // The submit button is located by position, as the third child of the feedback field's
        // parent, and its text check confirms that the position still holds.
        Button submit = (Button) ((ViewGroup) feedback.getParent()).getChildAt(2);
        assertEquals("Submit", submit.getText().toString());
        submit.performClick();
        assertFalse(rating.isShowing());
    }

    @Test
    public void urlExtraOpensThatAddressOnly() {
        // An intent with only an unrelated extra must start nothing, which shows that the url
        // extra alone triggers the view intent.
        start(new Intent().putExtra("other", "x"));
        assertNull(nextStarted());
        start(new Intent().putExtra("url", "https://example.org/a"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/a", view.getDataString());
    }

    @Test
    public void loadingScreenRipplesThenOpensSwipeScreen() {
        // Frames follow the clock, so the ripple is seen midway.
        ShadowChoreographer.setPaused(true);
        LoadingAnimActivity loading = Robolectric.buildActivity(LoadingAnimActivity.class).create().start().resume().get();
        assertNotEquals(Typeface.DEFAULT, ((TextView) loading.findViewById(R.id.loadingTv)).getTypeface());
        // The first frame starts the ripple; a frame 1.5 s later finds it midway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // The ripple is the first child of the content layout; midway through, it has grown past
        // scale 1 and faded below full alpha.
        View ripple = ((ViewGroup) loading.findViewById(R.id.content)).getChildAt(0);
        assertTrue(ripple.getScaleX() > 1 && ripple.getAlpha() < 1);
        // At 1.5 s nothing has started yet; by 3.1 s in total (100 + 1400 + 1600 ms) the swipe
        // screen has been started and the loading screen is finishing.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(SwipImages.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void lifecycleEventsReachTheActivitysLifecycle() {
        // The state moves from RESUMED to DESTROYED only if each forwarded event reaches the
        // activity's Lifecycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, controller.get().getLifecycle().getCurrentState());
    }
}
