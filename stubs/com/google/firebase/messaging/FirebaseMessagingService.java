// Replacement for Firebase Cloud Messaging's service, which can't be had here; the push server
// and the system's delivery are the host. The host starts the service with an Intent whose action
// is com.google.firebase.MESSAGING_EVENT and whose string extras are the message:
//   gcm.notification.title  the notification's title
//   gcm.notification.body   the notification's body
//   any other key           a data pair, such as param_fcm
// A message with neither notification key is data-only.
// The service builds the RemoteMessage and calls onMessageReceived on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
