// Stand-in for the ad service's AdRequest and its builder.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        /**
         * Carries no targeting or test settings.
         */
        public d_2 a() {
            return new d_2();
        }
    }
}
