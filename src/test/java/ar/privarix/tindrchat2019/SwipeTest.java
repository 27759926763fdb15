/*
 * Tests the swipe screen with background work held back. A PausedExecutorService keeps AsyncTask
 * jobs queued until loadBatch runs them and drains the main looper, so each test controls when a
 * batch of database profiles arrives. Every click or drag is followed by a second of looper time,
 * so card motion has ended before the next check. Swipes are counted from CardStackView log lines,
 * and started activities are read one at a time from the application's record.
 */
package ar.privarix.tindrchat2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Swipe screen: database load, buttons, drag, restore, next batch, profile screen and ads. */
@RunWith(RobolectricTestRunner.class)
public class SwipeTest {
    /**
     * Every AsyncTask the screen starts is queued here and runs only when runAll is called.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private SwipImages screen;

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        screen = Robolectric.buildActivity(SwipImages.class).setup().get();
        loadBatch();
    }

    @After
    public void stop() {
        // The override is static, so restoring it keeps it from carrying over into later tests.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    private void loadBatch() {
        // runAll executes the queued background work; idling the looper then delivers the results
        // that work posted to the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // One second of looper time covers the swipe that a button triggers, so the top card has
        // changed before the caller looks.
        idle(1000);
    }

    private String topName() {
        return ((TextView) screen.cardStackView.getTopView().findViewById(R.id.item_spot_card_name)).getText().toString();
    }

    private void drag(float dx) {
        View card = screen.cardStackView.getTopView();
        // Events go straight to the top card, starting at (100,100). Only the x coordinate
        // changes, and the up event lands at the moved point.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
        idle(1000);
    }

    private List<String> swipes() {
        // Keeps only onCardSwiped messages, in the order they were logged; other CardStackView
        // lines are dropped.
        return ShadowLog.getLogsForTag("CardStackView").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("onCardSwiped")).collect(Collectors.toList());
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsDatabasePersonsAsCardStack() {
        assertEquals(View.VISIBLE, screen.cardStackView.getVisibility());
        // Each batch holds six profiles; the like-and-dislike test counts on this to reach the end
        // of the stack.
        assertEquals(6, screen.adapter.getCount());
        assertEquals(screen.adapter.getItem(0).getName(), topName());
        ImageView photo = screen.cardStackView.getTopView().findViewById(R.id.item_spot_card_image);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void likeAndDislikeSwipeRightAndLeftUntilNoCardRemains() {
        click(R.id.likeButton);
        assertEquals(screen.adapter.getItem(1).getName(), topName());
        click(R.id.dislikeButton);
        assertEquals(2, screen.cardStackView.getTopIndex());
        assertEquals("onCardSwiped: Right", swipes().get(0));
        assertEquals("onCardSwiped: Left", swipes().get(1));
        // Four more likes swipe cards 2 to 5 and empty the stack. The like and dislike after the
        // loop find no card, so the top index stays at 6 and the top view is null.
        for (int i = 2; i < 6; i++) {
            click(R.id.likeButton);
        }
        SpotCardAdapter finished = screen.adapter;
        click(R.id.likeButton);
        click(R.id.dislikeButton);
        assertEquals(6, screen.cardStackView.getTopIndex());
        assertNull(screen.cardStackView.getTopView());

        // The last swipe of the batch loaded the next one.
        loadBatch();
        // assertNotSame shows that a new adapter replaced the old one rather than the old one
        // being refilled.
        assertNotSame(finished, screen.adapter);
        assertEquals(0, screen.cardStackView.getTopIndex());
        assertEquals(screen.adapter.getItem(0).getName(), topName());
    }

    @Test
    public void longDragSwipesAndShortDragReturns() {
        // A 20 px drag is too short to swipe, so the card returns to translation 0 and the index
        // stays 0; the 200 px drag swipes right.
        drag(-20);
        assertEquals(0, screen.cardStackView.getTopIndex());
        assertEquals(0f, screen.cardStackView.getTopView().getTranslationX(), 0.01f);
        drag(200);
        assertEquals(1, screen.cardStackView.getTopIndex());
        assertEquals(Arrays.asList("onCardSwiped: Right"), swipes());
    }

    @Test
    public void restoreBringsBackLastSwipedCard() {
        String first = topName();
        click(R.id.likeButton);
        click(R.id.restoreButton);
        assertEquals(0, screen.cardStackView.getTopIndex());
        assertEquals(first, topName());
    }

    @Test
    public void cardAndInfoButtonOpenProfileThatReturnCloses() {
        Profile top = screen.adapter.getItem(0);
        // The info button's start is read first. drag(0) is then a touch with no movement, which
        // acts as a tap on the card and starts the profile screen.
        screen.cardStackView.getTopView().findViewById(R.id.infoButton).performClick();
        assertEquals(top.getName(), nextStarted().getStringExtra("Name"));
        drag(0);
        Intent intent = nextStarted();
        assertEquals(PersonShowDataActivity.class.getName(), intent.getComponent().getClassName());

        PersonShowDataActivity profile = Robolectric.buildActivity(PersonShowDataActivity.class, intent).setup().get();
        assertEquals(top.getName(), ((TextView) profile.findViewById(R.id.namePerson)).getText().toString());
        assertEquals(top.getDetails(), ((TextView) profile.findViewById(R.id.Details)).getText().toString());
        assertNotNull(((ImageView) profile.findViewById(R.id.image)).getDrawable());
        View banner = profile.findViewById(R.id.adView);
        // The profile banner stays GONE until 600 ms of looper time pass, whereas the swipe
        // screen's banner starts INVISIBLE.
        assertEquals(View.GONE, banner.getVisibility());
        idle(600);
        assertEquals(View.VISIBLE, banner.getVisibility());
        profile.findViewById(R.id.returnButton).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void bannerShowsOnceLoaded() {
        View banner = screen.findViewById(R.id.adView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idle(600);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void everyFourthSwipeShowsLoadedInterstitial() {
        // Three swipes show no dialog; the fourth shows the first interstitial dialog.
        for (int i = 1; i <= 3; i++) {
            click(R.id.likeButton);
        }
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.likeButton);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // b() reads false right after the dismissal and true again after 600 ms of looper time.
        assertFalse(screen.interstitialAd.b());
        idle(600);
        assertTrue(screen.interstitialAd.b());
        // Swipes five and six end the batch, and loadBatch brings in the next six. The seventh
        // swipe shows no new dialog but the eighth does, so the count of four carries across
        // batches.
        click(R.id.likeButton);
        click(R.id.likeButton);
        loadBatch();
        click(R.id.likeButton);
        assertSame(first, ShadowDialog.getLatestDialog());
        click(R.id.likeButton);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messageButtonOpensChat() {
        click(R.id.messageButton);
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
