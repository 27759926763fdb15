/*
 * Exercises the two push services the way the platform would, by building each one with an intent
 * and delivering one start command. The tests then read back what the services left behind: posted
 * notifications from the shadow notification manager, or REG_TOKEN log lines. push sets title,
 * body and url as string extras and returns every notification currently posted, so callers either
 * take index 0 or check the count.
 */
package ar.privarix.tindrchat2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.List;

import ar.privarix.tindrchat2019.notification.MyFirebaseInstanceIdService;
import ar.privarix.tindrchat2019.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages and token refreshes, started as the push service starts them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private List<Notification> push(String title, String body, String url) {
        Intent message = new Intent().putExtra("title", title).putExtra("body", body).putExtra("url", url);
        // Each call makes a new service instance, but notifications from earlier calls in the same
        // test stay in the manager, and the replacement check below relies on that.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void messageBecomesOneNotificationOpeningItsUrl() {
        Notification shown = push("Hi", "New match", "https://example.org/a").get(0);
        assertEquals("ANY_CHANNEL_ID", shown.getChannelId());
        assertEquals("Hi", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New match", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/a", open.getDataString());

        // A second push leaves a single notification carrying the new title, so each message
        // replaces the previous one instead of stacking.
        List<Notification> after = push("Hello", "Another match", "https://example.org/b");
        assertEquals(1, after.size());
        assertEquals("Hello", after.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void messageWithoutUrlOrNotificationPartStillNotifies() {
        Notification noUrl = push("Hi", "New match", null).get(0);
        assertEquals("Hi", noUrl.extras.getString(Notification.EXTRA_TITLE));
        // Without a url the content intent is still set; only its data is null.
        assertNull(shadowOf(noUrl.contentIntent).getSavedIntent().getData());

        // A message with only a url, and no title or body, still posts a notification, with a null
        // title.
        Notification dataOnly = push(null, null, "https://example.org/c").get(0);
        assertNull(dataOnly.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("https://example.org/c", shadowOf(dataOnly.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void tokenRefreshLogsTheSameToken() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent()).create().startCommand(0, 1);
        // Start id 2 on a fresh instance stands for a later refresh. Both log lines must be equal
        // and non-empty, so the logged token stays the same across refreshes.
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent()).create().startCommand(0, 2);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("REG_TOKEN");
        assertEquals(2, logs.size());
        assertFalse(logs.get(0).msg.isEmpty());
        assertEquals(logs.get(0).msg, logs.get(1).msg);
    }
}
