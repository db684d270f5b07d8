/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived passes the message's notification part and data map to showNotification. That
 * method builds a notification that opens SplashActivity with the data's "param_fcm" value as an
 * extra. If that value is non-empty, it is also fetched as a URL and decoded into a big picture.
 * On Android 8 and later the channel is created before posting, and each post uses id 0, so a new
 * message replaces the one already shown while the counter keeps growing.
 */
package com.zenberia.parallel.ui.ads.fmc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.zenberia.parallel.ui.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenberia.dualaccount.multispace.space.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Incremented before each post and shown as the notification number. It lives on this service
     * instance, so it starts again at zero whenever a new instance is created.
     */
    private int notificationCount = 0;

    private void showNotification(RemoteMessage.Notification notificationBody, Map<String, String> data) {
        Bundle extras = new Bundle();
        // The same value is read again below as a picture URL; if the key is absent, the extra is
        // stored as null.
        extras.putString("param_fcm", data.get("param_fcm"));
        Intent hostActivity = new Intent(this, SplashActivity.class);
        hostActivity.putExtras(extras);
        int pendingFlags;
        // From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT is used on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // A data-only message has no notification part; its notification has no title or text.
        String title = notificationBody == null ? null : notificationBody.getTitle();
        String text = notificationBody == null ? null : notificationBody.getBody();
        // Request code 0 with the same target every time. FLAG_UPDATE_CURRENT replaces the extras
        // of the existing intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, hostActivity, pendingFlags);
        // The channel id read from resources must match the one used when the channel is created
        // below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(this.getResources().getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(++notificationCount)
                .setSmallIcon(R.drawable.ic_launcher);


        try {
            String fcmUrl = data.get("param_fcm");
            // A null or empty value skips the picture, and the notification is posted without the
            // big-picture style.
            if (fcmUrl != null && !"".equals(fcmUrl)) {
                // The picture is fetched synchronously on the calling thread. An IOException from
                // connecting or reading is printed, and the notification is still posted without
                // the picture.
                InputStream pictureStream = new URL(fcmUrl).openConnection().getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(pictureStream);
                pictureStream.close();
                builder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(text)
                );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8, and the channel is registered again on
        // every message before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id),
                    "FCM",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            manager.createNotificationChannel(notificationChannel);

        }
        // With the fixed id 0, each new notification replaces the previous one; with the counter
        // above, the first shows 1 and the second shows 2.
        manager.notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        RemoteMessage.Notification body = message.getNotification();
        Map<String, String> data = message.getData();
        showNotification(body, data);
    }
}
