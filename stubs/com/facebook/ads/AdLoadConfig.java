// Stand-in for Facebook Audience Network, which can't be had here: the load config that
// buildLoadAdConfig().withAdListener(...).build() makes. A load answers on the main looper, never
// inside the call: with no fill by default, as an unreachable ad network gives, or with a fill
// once a test's own call has set fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoadConfig {
    public static boolean fill = false;

    private AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() {
        return this;
    }

    void answer(final Ad ad, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    onFill.run();
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, new AdError("No fill: the ad network can't be reached."));
                }
            }
        });
    }

    AdListener getListener() {
        return listener;
    }
}
