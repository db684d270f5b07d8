// Stand-in for Google Mobile Ads, which can't be had here: no ad network is reached.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad request. Every load answers through it on the main looper, never inside the call: with
 * no fill by default, as an unreachable ad network gives, or with a fill once a test's own call
 * has set {@link #fill}.
 */
public class AdRequest {
    public static boolean fill = false;

    protected AdRequest() {
    }

    public void answer(final Runnable onLoaded, final LoadFailure onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    onLoaded.run();
                } else {
                    onFailed.onAdFailedToLoad(new LoadAdError(3, "No fill: the ad network can't be reached."));
                }
            }
        });
    }

    public interface LoadFailure {
        void onAdFailedToLoad(LoadAdError error);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
