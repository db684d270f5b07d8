/*
 * Loads and shows a portrait app open ad through the Google Mobile Ads SDK, holding at most one
 * loaded ad, which stays usable for four hours. loadAd and showAdIfAvailable call each other. A
 * successful load immediately tries to show, and a show attempt with no usable ad starts a load.
 * The caller's dismiss listener runs when the ad is closed, fails to show, or fails to load. The
 * appOpenAd, isShowing and loadTime fields are shared by these calls and the SDK callbacks, which
 * also set static flags on AppOpenAds.
 */
package app.ads.gam;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.admob.AppOpenAds;
import app.ads.config.AdConfigManager;

import java.util.Date;

public class AppOpenController {
    private static AppOpenController instance;

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * True while the ad is on screen. A show call during that time falls through to loadAd, which
     * returns early because the ad is still held.
     */
    private boolean isShowing = false;
    /**
     * Milliseconds since the epoch at the last successful load; stays 0 until the first load.
     */
    private long loadTime = 0L;

    private AppOpenAds.AppOpenDismissListener closeListener;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AppOpenController() {

    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static AppOpenController getInstance() {
        if (instance == null) {
            instance = new AppOpenController();
        }

        return instance;
    }

    /**
     * Compares the ad's age with the limit in milliseconds. For 4 hours the limit is 4 × 3,600,000
     * = 14,400,000 ms, so an ad loaded 14,400,001 ms ago is no longer available.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;

        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void loadAd(Activity activity, AppOpenAds.AppOpenDismissListener listener) {
        Log.e("OpenAdCtr", "ADX: " + "onListener: " + listener);
        this.closeListener = listener;
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Reached when a fresh ad is already held; the method returns without calling the
            // listener.
            Log.e("OpenAdCtr", "ADX: " + "isAdAvailable: " + this.appOpenAd);
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                Log.e("OpenAdCtr", "ADX: " + "onAdLoaded: ");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                // Shows right after loading with the same listener, so a load started from
                // showAdIfAvailable ends in a show attempt.
                showAdIfAvailable(activity, listener);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("OpenAdCtr", "ADX: " + "onAdFailedToLoad: " + loadAdError.getMessage());
                // The caller's flow continues without an ad.
                if (listener != null) listener.onDismiss();
            }
        };
        Log.e("OpenAdCtr", "ADX: " + "loadAds: ");
        AppOpenAd.load(
                activity, AdConfigManager.getIdOpenAdAdx(activity), buildAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable(Activity activity, AppOpenAds.AppOpenDismissListener listener) {
        Log.e("OpenAdCtr", "ADX: " + "showAdIfAvailable ");
        // Shows only when no ad is on screen and the held ad is under four hours old. Otherwise it
        // asks for a load, which returns at once if a fresh ad is already held.
        if (!isShowing && isAdAvailable()) {
            Log.e("OpenAdCtr", "ADX: " + "Start show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e("OpenAdCtr", "ADX: " + "onAdDismissedFullScreenContent: " + listener);
                            appOpenAd = null;
                            isShowing = false;
                            AppOpenAds.resumeAdShowing = false;

                            if (listener != null) listener.onDismiss();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("OpenAdCtr", "ADX: " + "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            // Dropping the ad means the next show attempt starts a new load.
                            appOpenAd = null;

                            if (listener != null) listener.onDismiss();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the SDK reports the ad on screen, not when show is
                            // called.
                            isShowing = true;
                            AppOpenAds.adShown = true;
                        }
                    };

            // The callback has to be attached before show, so that dismissal and show failures
            // reach the listener.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);

        } else {
            Log.e("OpenAdCtr", "ADX: " + "Can not show ad.");
            loadAd(activity, listener);
        }

    }
}
