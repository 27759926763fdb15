/*
 * Runs the app as a scripted session and asserts nothing. start builds either the launch activity
 * or a named service from system properties, replays a semicolon-separated list of steps against
 * whatever is on screen, and finally prints the view tree and renders it to a PNG. The screens
 * list is the shared state: open pushes each activity, settle adds activities the app starts and
 * drops finished ones, and current, roots, act and print all read its last entry. Each step is
 * followed by settle, so activities started by one step are on the list before the next step looks
 * for views.
 */
package ar.privarix.tindrchat2019;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android starts this app by its launcher activity, and here Robolectric is that host.
 * `mvn -q test -Dtest=Launch` starts it, prints what the screen shows and draws it to
 * target/screen.png. Optional properties:
 * -Dextras="url=https://example.org" puts string extras on the start intent;
 * -Dstarts=N starts the app N times and shows the last start;
 * -Dsteps="next;Like;drag:item_spot_card_image=-200" acts on the screen in turn: a name taps the
 * view whose id name, text or class name it is (the open dialogs first), name=value sets a rating
 * bar or a text field, drag:name=dx drags that view dx pixels; after each step 4 s pass and an
 * activity of the app that was started opens;
 * -Dservice=notification.MyFirebaseMessagingService starts that service with the extras, as the
 * push service would, and prints the notifications and logs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities in the order they were opened; the last one is the screen that steps act on.
     * current fails on an empty list.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // An empty service property selects the launch activity. Any other value is appended to
        // the package name, so notification.MyFirebaseMessagingService names
        // <package>.notification.MyFirebaseMessagingService.
        String service = System.getProperty("service", "");
        Intent intent = service.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + service);
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        if (!service.isEmpty()) {
            // startCommand(0, 1) passes no flags and start id 1, which is a single delivery of the
            // intent.
            Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1);
            printServiceResults();
            return;
        }
        // Each start builds a fresh activity from the same intent, so state the app keeps across
        // starts, such as preferences, accumulates just as it would over repeated real launches.
        for (int n = 0; n < Integer.getInteger("starts", 1); n++) {
            // The user leaves the app before the next start.
            ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
            screens.forEach(Activity::finish);
            screens.clear();
            open(intent);
        }
        // Settling before the first step lets delayed work from the last start run, and picks up
        // any activity that work launches.
        settle();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isEmpty()) {
                System.out.println("> " + step);
                act(step);
                settle();
                System.out.println("  on " + current().getClass().getSimpleName());
            }
        }
        print();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here because getComponent must be set; this holds for the
        // launch intent and for the same-package starts that settle passes in.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so the activity is fully
        // shown when it is added.
        screens.add(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets 4 s pass, follows started activities of the app and drops finished ones. */
    private void settle() throws Exception {
        // Eight rounds of 500 ms of looper time make up the 4 s. The short real sleep in each
        // round gives work on other threads a chance to post back to the main looper.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Intent started;
            // Drains every start recorded so far. Starts aimed at other packages, such as a store
            // link, cannot be hosted here and are only printed.
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                    open(started);
                } else {
                    System.out.println("started: " + started);
                }
            }
            // isFinishing turns true once finish() is called, so an activity that closed itself
            // leaves the list and the one beneath it becomes current again.
            screens.removeIf(Activity::isFinishing);
        }
    }

    private Activity current() {
        return screens.get(screens.size() - 1);
    }

    /**
     * Sets the search order for act: each showing dialog is inserted at the front, which reverses
     * the order getShownDialogs returns, and the current activity's window always comes last.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private void act(String step) {
        boolean drag = step.startsWith("drag:");
        // For drag:card=-200 the name is card and the value is -200. The name is the text before
        // the first '=', and the value is everything after it.
        String name = (drag ? step.substring(5) : step).split("=")[0];
        String value = step.contains("=") ? step.substring(step.indexOf('=') + 1) : null;
        View view = null;
        // Only the first root with a match counts; once view is set, later roots are skipped, so a
        // dialog's view hides a same-named view beneath it.
        for (View root : roots()) {
            if (view == null) {
                view = find(root, name);
            }
        }
        if (view == null) {
            throw new AssertionError("nothing on the screen is named " + name);
        }
        // Branches in order: a drag, then a rating value, then any other value, which is cast to
        // TextView and so fails with ClassCastException on a view that is neither; a step with no
        // value is a tap.
        if (drag) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The drag starts at the view's centre in window coordinates. For dx=-200 on a view
            // 300 wide at x 0, the down event is at 150, the moves go to 50 and -50, and the up
            // event is at -50.
            float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, dx = Float.parseFloat(value);
            Activity screen = current();
            // Events go to the activity rather than the view, so they pass through the normal
            // dispatch chain from the window down.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, x + dx, y, 0));
        } else if (value != null && view instanceof RatingBar) {
            ((RatingBar) view).setRating(Float.parseFloat(value));
        } else if (value != null) {
            ((TextView) view).setText(value);
        } else {
            // A match is often a label inside a clickable row, so the search climbs to the nearest
            // ancestor with a click listener. If no ancestor has one, the topmost view reached is
            // clicked.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    /**
     * Searches depth-first in child order. isShown is false when the view or any ancestor is not
     * visible, so hidden subtrees are skipped. A view matches by id entry name, simple class name
     * or exact text.
     */
    private View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view)) || name.equals(view.getClass().getSimpleName())
                || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
        try {
            // Ids of zero or below have no resource entry. getResourceEntryName throws
            // Resources.NotFoundException, a RuntimeException, for positive ids it cannot resolve,
            // such as those from View.generateViewId; both cases yield null.
            return view.getId() <= 0 ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() throws Exception {
        Activity screen = current();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        List<View> roots = roots();
        // The walk runs in reverse of roots(), so the activity prints first and each dialog that
        // follows gets a dialog: heading.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                System.out.println("dialog:");
            }
            print(roots.get(i), "  ");
        }
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the activity decor's size, so the decor must already be laid out; a
        // zero width makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            canvas.save();
            // Each root is centred on the activity's area, placing a dialog where a centred dialog
            // window appears; the activity's own decor gets an offset of zero. Roots are drawn
            // back to front, so dialogs end up on top.
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, which is the project root when Maven runs
        // the test.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Only views with an id name or non-empty text are printed, but their children are still
        // visited, so unnamed layouts just add one level of indentation.
        if (id != null || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private void printServiceResults() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Lists every notification the service posted in this run. The saved intent behind
        // contentIntent shows what a tap on the notification would open.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("notification on " + notification.getChannelId() + ": \""
                    + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\" opens "
                    + shadowOf(notification.contentIntent).getSavedIntent().getData());
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only REG_TOKEN entries are printed, the tag the token service writes to.
            if (item.tag.equals("REG_TOKEN")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
    }
}
