// Stand-in for Facebook Audience Network, which can't be had here: a native banner ad. A filled
// one names its placement as the advertiser, so a test can see which placement was asked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(AdLoadConfig config) {
        config.answer(this, new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return loaded ? placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Audience Network" : null;
    }

    public String getSponsoredTranslation() {
        return loaded ? "Sponsored" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }
}
