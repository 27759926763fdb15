// Stand-in for the support library's FragmentActivity: an Activity that owns a lifecycle and
// starts the report fragment (android.arch.lifecycle.m) that feeds it.
package android.support.v4.app;

import android.app.Activity;
import android.arch.lifecycle.f;
import android.arch.lifecycle.h;
import android.arch.lifecycle.m;
import android.os.Bundle;

public class n extends Activity implements f {
    private final h lifecycle = new h();

    @Override
    public h a() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m.a(this);
    }
}
