/*
 * Loads a standard banner with the Google Mobile Ads SDK's Ad Manager view and places it in a
 * container supplied by the caller. When the load fails, it hides the container instead. Each call
 * builds a new request and view using the unit id from AdConfigManager, and the singleton holds no
 * other state. BannerFanController calls it as its fallback.
 */
package app.ads.gam;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.config.AdConfigManager;
import app.ads.config.Logger;

public class BannerGamController {
    private static BannerGamController instance;

    private BannerGamController() {

    }

    public static BannerGamController getInstance() {
        if (instance == null) {
            instance = new BannerGamController();
        }
        return instance;
    }

    public void loadBanner(Activity context, final LinearLayout bannerContainer) {
        Logger.logDebug("BannerGAM", "ADX: " + " init");
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        final AdManagerAdView adView = new AdManagerAdView(context);
        // The size has to be set before loadAd. BANNER is the fixed 320x50 size.
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(AdConfigManager.getIdBannerAdx(context));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.logDebug("BannerGAM", "ADX: " + " onAdLoaded");
                // Replaces whatever the container held, so only the new banner remains. Visibility
                // is left as the caller set it.
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.logDebug("BannerGAM", "ADX: " + "onAdFailedToLoad: " + loadAdError.getMessage());
                // GONE takes the container out of the layout, so a failed banner uses no space.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                Logger.logDebug("BannerGAM", "ADX: " + " onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Logger.logDebug("BannerGAM", "ADX: " + " onAdClicked");
            }

            @Override
            public void onAdImpression() {
                Logger.logDebug("BannerGAM", "ADX: " + " onAdImpression");
            }

            @Override
            public void onAdClosed() {
                Logger.logDebug("BannerGAM", "ADX: " + " onAdClosed");
            }
        });
        adView.loadAd(adRequest);

    }
}
