/*
 * Keeps one preloaded full-screen interstitial from the com.facebook.ads SDK and shows it on
 * demand. loadAd replaces the held ad with a new request. showAd records the dismiss listener,
 * then either shows the ad or calls the listener at once when nothing is ready; a shown ad calls
 * the listener when it is dismissed. The listener sits in a field shared with the load callbacks,
 * so loadAd has to run before showAd for an ad to appear. On dismissal, the listener from the
 * latest showAd call is the one notified.
 */
package app.ads.fan;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.admob.InterstitialAds;
import app.ads.config.AdConfigManager;
import app.ads.config.Logger;

public class InterstitialFanController {
    private static InterstitialFanController instance;
    /**
     * Replaced on every loadAd and set to null when a load fails; showAd treats null the same as
     * an ad that has not loaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * Written by showAd and read in onInterstitialDismissed, so only the most recent showAd caller
     * hears the dismissal.
     */
    private InterstitialAds.InterstitialDismissListener closeListener;

    private InterstitialFanController() {

    }

    public static InterstitialFanController getInstance() {
        if (instance == null) {
            instance = new InterstitialFanController();
        }

        return instance;
    }

    public void loadAd(final Activity activity) {
        // Create interstitial full screen ad
        Logger.logDebug("IntersController", "FAN: init: ");
        // Each call drops the reference to any earlier ad, whether or not that ad had loaded.
        interstitialAd = new InterstitialAd(activity, AdConfigManager.getInterstitialFan(activity));
        InterstitialAdListener interstitialADListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.logDebug("IntersController", "FAN: onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.logDebug("IntersController", "FAN: onInterstitialDismissed");
                // Lets the caller continue only after the user closes an ad that was shown.
                if (closeListener != null) closeListener.onDismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.logDebug("IntersController", "FAN: " + "onError: " + adError.getErrorMessage());
                // showAd has already answered its listener, so a failed load calls none.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.logDebug("IntersController", "FAN: onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.logDebug("IntersController", "FAN: onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };


        // Load a new interstitial.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialADListener)
                        .build());

    }

    public void showAd(InterstitialAds.InterstitialDismissListener closeListener) {
        this.closeListener = closeListener;

        // Showing needs both a non-null ad and a finished load, so an ad still loading takes the
        // else branch.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Show the ad
            interstitialAd.show();

        } else {
            // With no ready ad the caller is released at once, so its flow never waits on an ad.
            if (closeListener != null) closeListener.onDismiss();
        }
    }
}
