// Stand-in for the support library's NotificationCompat: its Builder hands on to the framework's
// Notification.Builder on the given channel.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    @SuppressWarnings("deprecation")
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Needs API level 26, where the framework builder takes a channel; the support
            // library's builder also runs on older levels, where it ignores the channel.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder b(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder a(long when) {
            builder.setWhen(when);
            return this;
        }

        public Builder d(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Builder c(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder a(boolean showWhen) {
            builder.setShowWhen(showWhen);
            return this;
        }

        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder c(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder e(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder d(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder c(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder b(CharSequence subText) {
            builder.setSubText(subText);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
