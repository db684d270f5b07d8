// Stand-in for the Google Play billing library, which can't be had here. The service counts as
// present and initialises, but nothing is purchased: a purchase ends in onBillingError, unless a
// test's own call has put that product into purchasedProducts. Handlers run on the main looper.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    /** Filled only by a test's own call. */
    public static final Set<String> purchasedProducts = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IBillingHandler handler;
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (BillingProcessor.this.handler != null) BillingProcessor.this.handler.onBillingInitialized();
            }
        });
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        return purchasedProducts.contains(productId);
    }

    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    public boolean purchase(Activity activity, final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (handler == null) return;
                if (purchasedProducts.contains(productId)) {
                    handler.onProductPurchased(productId, new TransactionDetails(productId));
                } else {
                    handler.onBillingError(1, new IllegalStateException("Purchase of " + productId + " was not completed"));
                }
            }
        });
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // No purchase flow of this stand-in starts an activity, so no result is its own.
        return false;
    }

    public void release() {
        initialized = false;
        handler = null;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
