/*
 * Turns each received Firebase message into one posted notification. On Android 8.0 and later it
 * first registers the channel that the builder names, because posts to a channel that does not
 * exist are not shown there. A tap opens an ACTION_VIEW intent on the message's "url" data value,
 * and strings from the message's notification part go into the builder. The fixed notification id
 * means each new message replaces the previous notification instead of adding another.
 */
package ar.privarix.tindrchat2019.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import ar.privarix.tindrchat2019.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) 
    {
        super.onMessageReceived(remoteMessage);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Creating a channel that already exists only updates its name and description; its
        // importance, light and vibration settings stay as first created, so edits below reach
        // only fresh installs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) 
        {
            NotificationChannel notificationChannel = new NotificationChannel("ANY_CHANNEL_ID", "NotificationChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms, 2500
            // ms in all.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The channel id must match the one created above; older releases ignore it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "ANY_CHANNEL_ID");
        // A message without a "url" entry gives null here, and its intent then carries no data.
        String click_action = remoteMessage.b().get("url");
        Intent resultIntent = new Intent(Intent.ACTION_VIEW);
        // The ternary is needed because Uri.parse throws on null.
        resultIntent.setData(click_action == null ? null : Uri.parse(click_action));
        // The receiving activity gets the same value as an extra, including null when the message
        // has no "url".
        resultIntent.putExtra("url", click_action);
        // Every message uses request code 0, and FLAG_ONE_SHOT lets this pending intent be sent
        // only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,
                PendingIntent.FLAG_ONE_SHOT);
        // A data-only message has no notification part, and then no title or text.
        RemoteMessage.Notification notification = remoteMessage.c();
        String notification_title = notification == null ? null : notification.b();
        String notification_message = notification == null ? null : notification.a();

        notificationBuilder.b(Notification.PRIORITY_MAX);
        notificationBuilder.a(System.currentTimeMillis());
        notificationBuilder.d(R.drawable.baseline_alarm_white_18dp);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setSound(notificationSound);
        notificationBuilder.c(true);
        notificationBuilder.a(resultPendingIntent);
        notificationBuilder.e(notification_title);
        notificationBuilder.a(true);
        // This vibration setting counts before Android 8.0; from 8.0 the channel's settings apply
        // instead.
        notificationBuilder.setVibrate(new long[]{0, 1000, 500, 1000});
        notificationBuilder.c(Notification.DEFAULT_VIBRATE);
        notificationBuilder.d(notification_title);
        notificationBuilder.c(notification_message);
        notificationBuilder.b(notification_message);
        // Id 1 for every message, so a newer notification overwrites the one still showing.
        notificationManager.notify(1, notificationBuilder.a());
    }
}
