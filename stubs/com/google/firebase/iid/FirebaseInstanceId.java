// Stand-in for Firebase's FirebaseInstanceId: the app's instance holds a registration token made
// once at random, since no push server can issue one here.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    /**
     * A new token on each process start, unlike Firebase, which keeps its token across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId b() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The registration token. */
    public String c() {
        return token;
    }
}
