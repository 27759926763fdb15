// Stand-in for Firebase's RemoteMessage, made from a push's extras: "title" and "body" form the
// notification part (none when both are missing, as in a data-only push), every other string extra
// is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle extras;

    RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /** The data entries. */
    public Map<String, String> b() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals("title") && !key.equals("body")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification c() {
        return extras.getString("title") != null || extras.getString("body") != null ? new Notification() : null;
    }

    public class Notification {
        /** The body. */
        public String a() {
            return extras.getString("body");
        }

        /** The title. */
        public String b() {
            return extras.getString("title");
        }
    }
}
