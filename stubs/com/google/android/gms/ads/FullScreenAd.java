// Stand-in for Google Mobile Ads, which can't be had here: what the app-open and interstitial
// stand-ins share. Showing reports shown and impression at once, and dismissal on the main looper,
// as a user closing the ad would. On a finishing activity, the app is no longer in the foreground
// and the show fails.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (shown == null) return;
        if (activity.isFinishing()) {
            shown.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground."));
            return;
        }
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
