// Stand-in for the support library's FragmentActivity: an Activity that owns a lifecycle and
// starts the report fragment (android.arch.lifecycle.ReportFragment) that feeds it.
package android.support.v4.app;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ReportFragment;
import android.arch.lifecycle.h;
import android.os.Bundle;

/**
 * Unlike FragmentActivity, this gives no support fragment manager; only lifecycle tracking is
 * kept.
 */
public class n extends Activity implements LifecycleOwner {
    private final h lifecycle = new h();

    @Override
    public h getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }
}
