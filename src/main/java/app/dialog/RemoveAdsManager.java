package app.dialog;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * The remove-ads purchase: its product id, and whether ads have been removed, kept in the app's
 * preferences.
 */
public class RemoveAdsManager {
    private static final String PRODUCT_ID = "remove_ads";

    public static String getProductId() {
        return PRODUCT_ID;
    }

    public static void setRemoveAds(Context context, boolean removed) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("REMOVE_ADS", removed).apply();
    }

    public static boolean isAdsRemoved(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("REMOVE_ADS", false);
    }

    public static boolean isBillingSupported(Context context) {
        return BillingProcessor.isIabServiceAvailable(context);
    }
}
