/*
 * Checks MyFirebaseMessagingService by delivering MESSAGING_EVENT intents carrying message extras:
 * gcm.notification.* for title and body, and param_fcm for data. It then reads the posted
 * notifications from the NotificationManager shadow. A message with a picture posts a big-picture
 * notification on the app's channel, and a data-only message still posts one. In both cases the
 * tap opens SplashActivity with param_fcm carried over.
 */
package com.zenberia.parallel.ui.ads.fmc;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import app.AppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFirebaseMessagingServiceTest extends AppCase {

    @Test
    public void aMessagePostsTheAppsNotificationWithItsPicture() throws Exception {
        // A file URL to the app's launcher icon, resolved from the working directory, so the
        // picture loads without a network.
        String picture = new File("src/main/res/drawable/ic_launcher.png").toURI().toURL().toString();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New clone ready")
                .putExtra("gcm.notification.body", "Open it from the grid")
                .putExtra("param_fcm", picture);
        // startCommand hands the intent to the created service as a delivered message.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_channel_id), notification.getChannelId());
        assertEquals("New clone ready", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Open it from the grid", notification.extras.getString(Notification.EXTRA_TEXT));
        // The template class name ending in BigPictureStyle shows the picture style was applied.
        assertTrue(notification.extras.getString(Notification.EXTRA_TEMPLATE).endsWith("BigPictureStyle"));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(picture, tap.getStringExtra("param_fcm"));
    }

    @Test
    public void dataOnlyMessagesPostANotificationWhoseTapCarriesTheirOwnValue() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String value : new String[]{"first", "second"}) {
            Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("param_fcm", value);
            Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

            // Index 0 must hold the current value in each round, so the second message's
            // notification does not keep the first message's extra.
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals(value, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("param_fcm"));
        }
    }
}
