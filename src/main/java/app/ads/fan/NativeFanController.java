/*
 * Requests a native banner ad from the com.facebook.ads SDK and renders it into a NativeAdLayout
 * found inside the caller's LinearLayout. On error it falls back to NativeGamController with the
 * same arguments. loadNativeAd shows the layout, creates the ad and its listener, and starts the
 * asynchronous load. onAdLoaded then hands the captured ad and views to populateNativeAdView,
 * which inflates the layout_nb_fan row, fills its text and AdChoices views, and registers the
 * clickable parts. The singleton has no fields besides itself, so each call works only on the
 * objects it is given.
 */
package app.ads.fan;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenberia.dualaccount.multispace.space.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import app.ads.config.AdConfigManager;
import app.ads.gam.NativeGamController;

import java.util.ArrayList;
import java.util.List;

public class NativeFanController {
    private static NativeFanController instance;

    private NativeFanController() {

    }

    public static NativeFanController getInstance() {
        if (instance == null) {
            instance = new NativeFanController();
        }

        return instance;
    }

    /**
     * Builds the ad row from the loaded ad's metadata. It first unregisters the ad from any
     * earlier views, so the registration at the end binds it to this row alone.
     */
    private void populateNativeAdView(final Activity activity, final LinearLayout lnNativeAd, final NativeAdLayout nativeAdLayout, final NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.layout_nb_fan, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdOptionsView needs the NativeAdLayout as well as the ad. Clearing the container before
        // adding keeps exactly one options view in it.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // You can use the following to specify the clickable assets.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to clicks, while the social context
        // and sponsored label stay passive. adView is the root the ad is bound to, and the icon
        // view receives the ad's icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    public void loadNativeAd(final Activity activity, final LinearLayout lnNativeAd) {
        Log.e("NativeAdCtr", "FAN: init");
        // lnNativeAd must contain a NativeAdLayout with the id native_ad_container; otherwise this
        // lookup returns null and setVisibility on the next line fails.
        final NativeAdLayout nativeAdLayout = lnNativeAd.findViewById(R.id.native_ad_container);
        // The layout is made visible before any ad has arrived.
        nativeAdLayout.setVisibility(View.VISIBLE);
        //  load native ads
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AdConfigManager.getNativeFan(activity));
        // Create a listener and set it to the ad
        com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("NativeAdCtr", "FAN: onMediaDownloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("NativeAdCtr", "FAN: onError: " + adError.getErrorMessage());
                // Hands the same container to the other network; this controller does nothing
                // further for this request.
                NativeGamController.getInstance().loadNativeAd(activity, lnNativeAd);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.e("NativeAdCtr", "FAN: onAdLoaded");
                // Renders only when the callback is for the ad created by this call. Because
                // nativeBannerAd is final and non-null, the test comes down to the identity
                // comparison.
                if (nativeBannerAd == null || nativeBannerAd != ad) return;
                populateNativeAdView(activity, lnNativeAd, nativeAdLayout, nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e("NativeAdCtr", "FAN: onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e("NativeAdCtr", "FAN: onLoggingImpression");
            }
        };
        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }
}
