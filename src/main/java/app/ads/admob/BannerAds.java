/*
 * Loads one AdMob banner into a container supplied by the caller. If the load fails, it passes the
 * same container to BannerFanController. If the network is down or a dialog is showing, the
 * container is hidden and nothing is requested.
 */
package app.ads.admob;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.config.AdConfigManager;
import app.ads.config.Logger;
import app.ads.fan.BannerFanController;
import app.ads.dialog.DialogUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAds {
    private static final String TAG = BannerAds.class.getName();

    public static void loadBanner(final Activity activity, final LinearLayout bannerContainer) {
        if (DialogUtils.isNetworkAvailable(activity) && !DialogUtils.isDialogShowing(activity)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // A new AdView is built on every call with the standard BANNER size and the configured
            // unit id.
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdConfigManager.getIdBannerAdmob(activity));

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Logger.logDebug(TAG, "initBannerAdMob:  onAdLoaded");
                    // The container is made visible only once an ad arrives. Removing old views
                    // first keeps repeat calls from stacking banners.
                    bannerContainer.setVisibility(View.VISIBLE);
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e(TAG, "initBannerAdMob: onAdFailedToLoad: ");
                    // The FAN controller receives the same activity and container to try its own
                    // banner.
                    BannerFanController.getInstance().loadBanner(activity, bannerContainer);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdImpression() {
                }
            });
            adView.loadAd(adRequest);
        } else {
            // Offline or with a dialog showing, the slot is collapsed with GONE rather than left
            // empty.
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
