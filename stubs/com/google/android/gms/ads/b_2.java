// Stand-in for the ad service's AdListener: both callbacks do nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Holds no failure, opening or click callbacks.
 */
public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** An ad was loaded. */
    public void d() {
    }
}
