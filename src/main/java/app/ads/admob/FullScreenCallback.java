/*
 * Fullscreen callback that InterstitialLoadCallback attaches to each loaded AdMob interstitial. It
 * reaches the owning InterstitialAds and the activity through that load callback. On dismissal it
 * starts the next load and then notifies the listener. On a show failure it drops the held ad and
 * preloads a FAN interstitial instead.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.config.Logger;
import app.ads.fan.InterstitialFanController;

class FullScreenCallback extends FullScreenContentCallback{

    final InterstitialLoadCallback loadCallback;

    FullScreenCallback(final InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Logger.logDebug("IntersAdCtr", "onAdDismissedFullScreenContent: ");
        // The next interstitial is requested before the listener runs, so a new ad may be loading
        // while the caller continues.
        loadCallback.interstitialAds.loadInterstitial(loadCallback.activity);
        if (loadCallback.interstitialAds.dismissListener != null) {
            loadCallback.interstitialAds.dismissListener.onDismiss();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clears the held ad so showInterstitial takes its fallback path next time. The listener
        // is not called on this path.
        loadCallback.interstitialAds.interstitialAd = null;
        InterstitialFanController.getInstance().loadAd(loadCallback.activity);
        Logger.logDebug("IntersAdCtr", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
    }

    @Override
    public void onAdImpression() {
        Logger.logDebug("IntersAdCtr", "onAdImpression: ");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.logDebug("IntersAdCtr", "onAdShowedFullScreenContent: ");
    }
}
