/*
 * Loads an Ad Manager ad of banner size into a given container, through a shared instance created
 * on first use. Each call builds its own AdManagerAdView, so each listener works only on its own
 * view and container. On load the view replaces whatever the container held; on failure the
 * container is hidden, which ends the chain.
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

/**
 * Last link of the native-ad chain: an Ad Manager ad in the container, which is hidden when that
 * fails.
 */
public class NativeGamController {
    private static NativeGamController instance;

    private NativeGamController() {

    }

    public static NativeGamController getInstance() {
        if (instance == null) {
            instance = new NativeGamController();
        }
        return instance;
    }

    public void loadNativeAd(Activity activity, final LinearLayout nativeContainer) {
        final AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(AdConfigManager.getIdNativeAdx(activity));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.logDebug("NativeGAM", "ADX: onAdLoaded");
                // Clearing first means a container reused for several loads shows only the newest
                // ad instead of stacking them.
                nativeContainer.removeAllViews();
                nativeContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.logDebug("NativeGAM", "ADX: onAdFailedToLoad: " + loadAdError.getMessage());
                // The container stays in the layout but is hidden, so the space it took collapses.
                nativeContainer.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }
}
