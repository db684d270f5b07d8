// Stand-in for Facebook Audience Network, which can't be had here: a banner view that shows
// nothing but its place.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd(AdLoadConfig config) {
        config.answer(this, new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
