package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Headless fragment that turns its own lifecycle callbacks into events for the host activity.
 * Activities that are neither i nor f, or whose d is not an h, receive nothing.
 */
public class m extends Fragment {

    private a_2 a;

    // Adds the reporting fragment to the activity once, keyed by its tag.
    public static void a(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls for the same activity from adding a second fragment.
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new m(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Executing now makes the add visible at once, so a quick second call finds the tag
            // instead of queuing a duplicate.
            fragmentManager.executePendingTransactions();
        }

    }

    public m() {
    }

    private void a(d.a_2 event) {
        Activity activity = this.getActivity();
        if (activity instanceof i) {
            ((i)activity).a().b(event);
        } else if (activity instanceof f) {
            d lifecycle = ((f)activity).a();
            if (lifecycle instanceof h) {
                ((h)lifecycle).b(event);
            }
        }

    }

    private void a(a_2 listener) {
        if(listener != null) {
            listener.onCreate();
        }

    }

    private void b(a_2 listener) {
        if(listener != null) {
            listener.onResume();
        }

    }

    private void c(a_2 listener) {
        if(listener != null) {
            listener.la();
        }

    }

    /**
     * The listener runs before the event is dispatched. In onDestroy the listener is cleared, so
     * the null checks turn later calls into no-ops.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.a(this.a);
        this.a(d.a_2.ON_CREATE);
    }

    public void onDestroy() {
        super.onDestroy();
        this.a(d.a_2.ON_DESTROY);
        this.a = null;
    }

    public void onPause() {
        super.onPause();
        this.a(d.a_2.ON_PAUSE);
    }

    public void onResume() {
        super.onResume();
        this.b(this.a);
        this.a(d.a_2.ON_RESUME);
    }

    public void onStart() {
        super.onStart();
        this.c(this.a);
        this.a(d.a_2.ON_START);
    }

    public void onStop() {
        super.onStop();
        this.a(d.a_2.ON_STOP);
    }

    interface a_2 {
        void la();

        void onCreate();

        void onResume();
    }
}
