/*
 * Loads and shows AdMob app-open ads in two flows: a launch flow, initOpenAds, and a resume flow,
 * onResume into loadAndShowOnResume, which runs only while the stored home-click flag is set. All
 * state is static and shared by both flows: the dismiss listener, the latest load callback, the
 * loading dialog and the flags adShown, loadFinished and resumeAdShowing. Each early exit in the
 * launch flow calls the dismiss listener so the caller can move on. When a resume ad fails, the
 * resume flow hands off to AppOpenController.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.Handler;

import app.ads.config.AdConfigManager;
import app.ads.config.Logger;
import app.ads.gam.AppOpenController;
import app.ads.dialog.DialogUtils;
import app.ui.LoadingDialog;

import com.zenberia.parallel.ui.activities.MainActivity;
import com.zenberia.parallel.ui.activities.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAds {
    public static final String TAG = AppOpenAds.class.getName();

    private static AppOpenAd appOpenAd = null;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Replaced on every initOpenAds call. The callbacks read this field when they fire, so a later
     * init call sends pending callbacks to the newer listener.
     */
    private static AppOpenDismissListener dismissListener;
    /**
     * Set by the launch flow's fullscreen callback on impression or show, and never reset in this
     * class.
     */
    public static boolean adShown = false;
    /**
     * Set to true when a launch load finishes, whether it succeeded or failed. It is set before
     * the dismiss listener runs.
     */
    public static boolean loadFinished = false;

    private static LoadingDialog loadingDialog;
    /**
     * Blocks loadAndShowOnResume from starting another load. It is set as soon as a resume ad
     * loads and cleared when that ad is dismissed or fails to show.
     */
    public static boolean resumeAdShowing = false;
    /**
     * Epoch milliseconds compared against the current time in isAdFresh.
     */
    public static long lastAdTime = 0L;

    /**
     * Creates and returns ad request.
     */
    private static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Each branch that does not load an ad calls the dismiss listener. These branches cover no
     * activity, no network, a premium user, a dialog already showing, or an ad already available.
     */
    public static void initOpenAds(final Activity activity, String idOpenAdsAdmob, AppOpenDismissListener dismiss) {
        Logger.logDebug(TAG, "init_open_ads: ");
        AppOpenAds.dismissListener = dismiss;
        if (activity != null && DialogUtils.isNetworkAvailable(activity)) {
            // Clears the home-click flag, so onResume will not start a resume ad until something
            // sets the flag again.
            AdConfigManager.setHomeClick(activity, false);
            // Premium is stored as a string. Only the exact value "false" allows ads, and any
            // other value ends the flow through the listener.
            if (AdConfigManager.getPremium(activity).equals("false")) {
                if (!DialogUtils.isDialogShowing(activity) && !isAdAvailable()) {

                    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(final AppOpenAd ad) {
                            loadFinished = true;
                            Logger.logDebug(TAG, "onAppOpenAdLoaded: ");
                            // The ad is shown only while SplashActivity has an instance. If
                            // neither splash nor main has an instance, the listener is called. If
                            // main exists, the ad is dropped with no callback.
                            if (SplashActivity.getInstance() != null) {
                                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Logger.logDebug(TAG, "onAdDismissedFullScreenContent: ");
                                        // Dismissal and a failure to show both end the launch flow
                                        // the same way, through the listener.
                                        if (dismissListener != null) {
                                            dismissListener.onDismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Logger.logDebug(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                                        if (dismissListener != null) {
                                            dismissListener.onDismiss();
                                        }
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        adShown = true;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        adShown = true;
                                        Logger.logDebug(TAG, "onAdShowedFullScreenContent: ");
                                    }
                                });
                                // Shows on the activity passed to initOpenAds, which the callback
                                // captured.
                                ad.show(activity);
                            } else {
                                if (MainActivity.getInstance() == null) {
                                    if (dismissListener != null) {
                                        dismissListener.onDismiss();
                                    }
                                }
                            }
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Logger.logDebug(TAG, "onAdFailedToLoad: " + adError.getMessage());
                            loadFinished = true;
                            if (dismissListener != null) {
                                dismissListener.onDismiss();
                            }
                        }
                    };
                    // Requests a portrait app-open ad for the unit id given by the caller. The
                    // result arrives in loadCallback.
                    AppOpenAd.load(activity, idOpenAdsAdmob, createAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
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
        } else {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    /**
     * Both conditions must hold: an ad is held, and lastAdTime is within four hours. initOpenAds
     * skips loading while this is true.
     */
    private static boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh();
    }

    /**
     * Any exception is logged and swallowed, so a failure here does not break the activity's
     * resume.
     */
    public static void onResume(Activity activity) {
        try {
            Logger.logDebug(TAG, "OpenAdsOnResume: init: " + AdConfigManager.isHomeClick(activity));
            // A resume ad is requested only when no dialog is showing, the home-click flag is set
            // and the network is up.
            if (!DialogUtils.isDialogShowing(activity) && AdConfigManager.isHomeClick(activity)
                    && DialogUtils.isNetworkAvailable(activity)) {
                loadAndShowOnResume(activity);
            }
        } catch (Exception exception) {
            Logger.logDebug(TAG, "OpenAdsOnResume: onHomeOpenAds_Exception: " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    public static void loadAndShowOnResume(final Activity activity) {
        Logger.logDebug(TAG, "OpenAdsOnResume  INIT: ");
        // Calls made while resumeAdShowing is true do nothing.
        if (!resumeAdShowing) {
            // Reused across calls. It is dismissed and released when a resume ad is dismissed or
            // fails to show.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            // Replaces the shared loadCallback that the launch flow may also have set.
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(final AppOpenAd ad) {
                    // Set at load time rather than at show time, so a second resume during the 300
                    // ms delay does not start another load.
                    resumeAdShowing = true;
                    Logger.logDebug(TAG, "OpenAdsOnResume:  onAdLoaded: ");
                    // Posts the dialog show to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                    });
                    // The Handler uses the calling thread's looper. The ad is shown 300 ms later,
                    // after the dialog show has been posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    resumeAdShowing = false;
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                        // Clearing the field makes the next resume create a new
                                        // dialog for its own activity.
                                        loadingDialog = null;
                                    }
                                    // Clears home-click so later resumes show nothing until the
                                    // flag is set again.
                                    AdConfigManager.setHomeClick(activity, false);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Logger.logDebug(TAG, "OpenAdsOnResume: AdFailed: " + adError.getMessage());
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    // Falls back to AppOpenController's loader, with null as its
                                    // second argument.
                                    AppOpenController.getInstance().loadAd(activity, null);
                                    resumeAdShowing = false;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Logger.logDebug(TAG, "OpenAdsOnResume: onAdShowed: ");
                                }

                                @Override
                                public void onAdImpression() {
                                }
                            });
                            ad.show(activity);
                        }
                    }, 300);
                }


                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Logger.logDebug(TAG, "OpenAdsOnResume  onAdFailedToLoad: " + adError.getMessage());
                    resumeAdShowing = true;
                    // On load failure, the request is passed to AppOpenController instead.
                    AppOpenController.getInstance().loadAd(activity, null);
                }
            };
            // Uses the resume unit id from AdConfigManager, not the id given to initOpenAds.
            AppOpenAd.load(activity, AdConfigManager.getIdOpenAdsResume(activity), createAdRequest(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * The threshold is 4 × 3,600,000 = 14,400,000 ms. A lastAdTime 3 hours ago gives 10,800,000,
     * which is fresh. One 5 hours ago gives 18,000,000, which is not.
     */
    private static boolean isAdFresh() {
        return (new Date().getTime() - lastAdTime) < 4l * 3600000;
    }

    public interface AppOpenDismissListener {
        void onDismiss();
    }
}
