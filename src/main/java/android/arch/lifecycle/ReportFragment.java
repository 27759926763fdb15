/*
 * Reports the host activity's lifecycle from a headless fragment. injectIfNeededIn attaches one
 * tagged instance to an activity. From then on the fragment manager runs this fragment's callbacks
 * in step with the activity, and each callback hands one Lifecycle.Event to dispatch. Only the
 * create, start and resume paths read the listener field, so pause and stop events go out with no
 * listener call.
 */
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Headless fragment that turns its own lifecycle callbacks into events for the host activity.
 * Activities that are neither i nor LifecycleOwner, or whose Lifecycle is not an h, receive
 * nothing.
 */
public class ReportFragment extends Fragment {

    /**
     * Optional and may be null; each dispatch helper checks for null before calling it.
     */
    private ActivityInitializationListener initializationListener;

    // Adds the reporting fragment to the activity once, keyed by its tag.
    public static void injectIfNeededIn(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls for the same activity from adding a second fragment.
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            // commit only queues the add, so the fragment is not yet findable by its tag when this
            // line returns.
            fragmentManager.beginTransaction().add(new ReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Executing now makes the add visible at once, so a quick second call finds the tag
            // instead of queuing a duplicate.
            fragmentManager.executePendingTransactions();
        }

    }

    /**
     * The fragment manager re-creates fragments by reflection when it restores state, so this
     * public no-argument constructor is required.
     */
    public ReportFragment() {
    }

    /**
     * An i is checked first, so it takes precedence even if it is also a LifecycleOwner.
     * getActivity() can return null once the fragment is detached, and instanceof on null is
     * false, so in that case nothing is sent.
     */
    private void dispatch(Lifecycle.Event event) {
        Activity activity = this.getActivity();
        if (activity instanceof i) {
            ((i)activity).a().b(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner)activity).getLifecycle();
            if (lifecycle instanceof h) {
                ((h)lifecycle).b(event);
            }
        }

    }

    /**
     * These three helpers receive the listener as an argument and skip the call when it is null,
     * which is the field's initial value.
     */
    private void dispatchCreate(ActivityInitializationListener listener) {
        if(listener != null) {
            listener.onCreate();
        }

    }

    private void dispatchResume(ActivityInitializationListener listener) {
        if(listener != null) {
            listener.onResume();
        }

    }

    private void dispatchStart(ActivityInitializationListener listener) {
        if(listener != null) {
            listener.onStart();
        }

    }

    /**
     * The listener runs before the event is dispatched. In onDestroy the listener is cleared, so
     * the null checks turn later calls into no-ops.
     */
    public void onActivityCreated(Bundle bundle) {
        // ON_CREATE is sent from onActivityCreated, after the activity's own onCreate has
        // returned, rather than from the fragment's onCreate.
        super.onActivityCreated(bundle);
        this.dispatchCreate(this.initializationListener);
        this.dispatch(Lifecycle.Event.ON_CREATE);
    }

    public void onDestroy() {
        super.onDestroy();
        // The event goes out before the field is cleared, and dispatch never reads the listener,
        // so this order has no effect on delivery.
        this.dispatch(Lifecycle.Event.ON_DESTROY);
        this.initializationListener = null;
    }

    public void onPause() {
        super.onPause();
        // Pause and stop forward only the event; no listener method exists for them.
        this.dispatch(Lifecycle.Event.ON_PAUSE);
    }

    public void onResume() {
        super.onResume();
        this.dispatchResume(this.initializationListener);
        this.dispatch(Lifecycle.Event.ON_RESUME);
    }

    public void onStart() {
        super.onStart();
        this.dispatchStart(this.initializationListener);
        this.dispatch(Lifecycle.Event.ON_START);
    }

    public void onStop() {
        super.onStop();
        this.dispatch(Lifecycle.Event.ON_STOP);
    }

    /**
     * Holds only the three forward steps, so a listener hears create, start and resume but none of
     * the teardown steps.
     */
    interface ActivityInitializationListener {
        void onStart();

        void onCreate();

        void onResume();
    }
}
