package app.ads.admob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * All fields except listener are static. register() and unregister() therefore use the context and
 * filter from the most recently constructed watcher.
 */
public class HomeKeyWatcher {
    private static Context appContext;
    private static IntentFilter intentFilter;
    public HomeKeyListener listener;
    private static HomeKeyReceiver receiver;

    public HomeKeyWatcher(Context context) {
        appContext = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * Does nothing until setOnHomePressedListener has created a receiver.
     */
    public static void register() {
        if (receiver != null) {
            appContext.registerReceiver(receiver, intentFilter);
        }
    }

    public static void unregister() {
        if (receiver != null) {
            appContext.unregisterReceiver(receiver);
        }
    }

    public void setOnHomePressedListener(HomeKeyListener listener) {
        this.listener = listener;
        // Each call replaces the static receiver. A later unregister() targets the new receiver,
        // not one that was registered earlier.
        receiver = new HomeKeyReceiver();
    }

    class HomeKeyReceiver extends BroadcastReceiver {
        private final String homeKeyValue = "homekey";
        private final String reasonKey = "reason";
        private final String recentAppsValue = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "reason" extra tells home from recent apps. Other reasons, or a missing extra,
            // are ignored.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null && listener != null) {
                    if (reason.equals(homeKeyValue)) {
                        listener.onHomePressed();
                    } else if (reason.equals(recentAppsValue)) {
                        listener.onRecentAppsPressed();
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {
        void onHomePressed();

        void onRecentAppsPressed();
    }
}
