// Stand-in for Facebook Audience Network, which can't be had here: the ad-choices mark.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
