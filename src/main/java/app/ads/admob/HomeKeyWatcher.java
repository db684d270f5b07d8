package app.ads.admob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Each watcher keeps its own context, filter and receiver, so register() and unregister() act on
 * this watcher's receiver only.
 */
public class HomeKeyWatcher {
    private Context appContext;
    private IntentFilter intentFilter;
    public HomeKeyListener listener;
    private HomeKeyReceiver receiver;

    public HomeKeyWatcher(Context context) {
        appContext = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * Does nothing until setOnHomePressedListener has created a receiver.
     */
    public void register() {
        if (receiver != null) {
            appContext.registerReceiver(receiver, intentFilter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            appContext.unregisterReceiver(receiver);
        }
    }

    public void setOnHomePressedListener(HomeKeyListener listener) {
        this.listener = listener;
        // Made once: the receiver reads the current listener, so a second call keeps the receiver
        // that may already be registered, and unregister() still reaches it.
        if (receiver == null) receiver = new HomeKeyReceiver();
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
