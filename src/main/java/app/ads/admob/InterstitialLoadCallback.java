/*
 * Receives the result of an AdMob interstitial load and writes it into the InterstitialAds
 * singleton. It also keeps the activity so follow-up loads can use it.
 */
package app.ads.admob;

import android.app.Activity;

import app.ads.config.Logger;
import app.ads.fan.InterstitialFanController;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback{

    final InterstitialAds interstitialAds;
    final Activity activity;

    InterstitialLoadCallback(final InterstitialAds interstitialAds, final Activity activity) {
        this.interstitialAds = interstitialAds;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load clears any held ad and preloads a FAN interstitial in its place.
        interstitialAds.interstitialAd = null;
        InterstitialFanController.getInstance().loadAd(activity);
        Logger.logDebug("IntersAdCtr", "InterstitialAdMob: onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAds.interstitialAd = interstitialAd;
        Logger.logDebug("IntersAdCtr", "InterstitialAdMob: onAdLoaded");
        // Passing this lets FullScreenCallback reach the owner and activity to reload after
        // dismissal.
        interstitialAds.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
    }
}
