// Stand-in for Google Mobile Ads, which can't be had here: a banner view that shows nothing but
// its place, and loads as AdRequest answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        }, new AdRequest.LoadFailure() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
