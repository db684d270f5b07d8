/*
 * Loads a 50-dp-high banner through the com.facebook.ads SDK into a LinearLayout supplied by the
 * caller. When that load fails, it passes the same activity and container to BannerGamController.
 * The single instance keeps no state. Each loadBanner call builds a new AdView whose listener
 * captures the container, so the view is attached only after a successful load.
 */
package app.ads.fan;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads.config.AdConfigManager;
import app.ads.config.Logger;
import app.ads.gam.BannerGamController;

public class BannerFanController {
    private static BannerFanController instance;

    private BannerFanController() {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BannerFanController getInstance() {
        if (instance == null) {
            instance = new BannerFanController();
        }

        return instance;
    }

    public void loadBanner(final Activity activity, final LinearLayout bannerContainer) {
        Logger.logDebug("BannerAdCtr", "FAN: " + "initBannerFAN: ");

        final AdView adView = new AdView(activity, AdConfigManager.getBannerFan(activity),
                AdSize.BANNER_HEIGHT_50);
        // Create a listener and set it to the ad
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Logger.logDebug("BannerAdCtr", "FAN: " + "onError: " + adError.getErrorMessage());
                // On failure, starts a second request through the other controller with the same
                // container, which then fills or hides it.
                BannerGamController.getInstance().loadBanner(activity, bannerContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Logger.logDebug("BannerAdCtr", "FAN: " + "onAdLoaded: ");
                // The container is made visible only on success. removeAllViews drops any earlier
                // banner, so repeated loads leave a single child.
                bannerContainer.setVisibility(View.VISIBLE);

                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Logger.logDebug("BannerAdCtr", "FAN: " + "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Logger.logDebug("BannerAdCtr", "FAN: " + "onLoggingImpression: ");
            }
        };


        // Loading is asynchronous, so the callbacks above run after this method has returned.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
