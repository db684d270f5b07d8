/*
 * Singleton that holds at most one preloaded AdMob interstitial in interstitialAd.
 * loadInterstitial requests an ad, and InterstitialLoadCallback stores it into that
 * package-visible field or clears it on failure. showInterstitial shows the held ad. If none is
 * held, it starts a new load and asks the FAN controller to show with the same listener. The
 * listener is kept in dismissListener, which FullScreenCallback reads when the ad closes.
 */
package app.ads.admob;

import android.app.Activity;

import app.ads.config.AdConfigManager;
import app.ads.config.Logger;
import app.ads.fan.InterstitialFanController;
import app.ads.dialog.DialogUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAds {

    public InterstitialDismissListener dismissListener;
    InterstitialAd interstitialAd;
    private static InterstitialAds instance;

    /**
     * Lazily creates the single shared instance on first use.
     */
    public static InterstitialAds getInstance() {
        if (instance == null) {
            instance = new InterstitialAds();
        }
        return instance;
    }

    public void loadInterstitial(final Activity activity) {
        if (activity == null) return;
        // A load is requested only when online, not premium (the exact string "false") and no
        // dialog is showing. Otherwise the call does nothing.
        if (DialogUtils.isNetworkAvailable(activity) && AdConfigManager.getPremium(activity).equals("false") && !DialogUtils.isDialogShowing(activity)) {
            Logger.logDebug("IntersAdCtr", "initInterstitialAdMob: ");
            AdRequest adRequest = new AdRequest.Builder().build();
            // Each load gets a new callback bound to this instance and the activity, which later
            // callbacks use for reloading.
            InterstitialAd.load(activity, AdConfigManager.getIdInterstitialAdmob(activity), adRequest, new InterstitialLoadCallback(this, activity));
        }
    }

    public void showInterstitial(Activity activity, InterstitialDismissListener listener) {
        Logger.logDebug("IntersAdCtr", "showInterstitialAdMob: ");
        // Stored before any check, so every branch below and FullScreenCallback see this listener.
        this.dismissListener = listener;
        if (DialogUtils.isNetworkAvailable(activity)) {
            if (AdConfigManager.getPremium(activity).equals("false")) {
                if (!DialogUtils.isDialogShowing(activity)) {
                    try {
                        if (interstitialAd != null) {
                            // The held ad is not cleared here. FullScreenCallback replaces it
                            // through a reload after dismissal, or nulls it on a show failure.
                            interstitialAd.show(activity);
                        } else {
                            Logger.logDebug("IntersAdCtr", "error_full_admob: ");
                            loadInterstitial(activity);
                            // With no AdMob ad, a reload is started and the FAN controller gets
                            // the same listener.
                            InterstitialFanController.getInstance().showAd(dismissListener);
                        }
                    } catch (Exception e) {
                        // Exceptions from show or the fallback are only printed.
                        e.printStackTrace();
                    }
                } else {
                    // A showing dialog, a premium user or no network each call the listener at
                    // once, so the caller proceeds without an ad.
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            } else {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        } else {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    public interface InterstitialDismissListener{
        void onDismiss();
    }
}
