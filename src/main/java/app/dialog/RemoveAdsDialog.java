/*
 * Shows a dialog that sells a remove-ads purchase through the anjlab BillingProcessor and records
 * each step with AnalyticsTracker. onCreate sets up the layout, window, views, click handler and
 * billing, in that order. When billing initializes or a purchase completes, the billing handler
 * writes the owned state to RemoveAdsManager. The processor lives in a static field that
 * handleActivityResult and releaseBilling reach without a dialog instance, so purchase results and
 * release can be handled after the dialog is gone. Tapping the pay view starts the purchase and
 * closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.ui.activities.SplashActivity;

import app.ads.analytics.AnalyticsTracker;

public class RemoveAdsDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView payNowView;

    /**
     * Static, and replaced each time a dialog's onCreate runs, so the static methods use the
     * processor of the most recent dialog.
     */
    private static BillingProcessor billingProcessor;
    private static final String TAG = RemoveAdsDialog.class.getName();

    public RemoveAdsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove_ad);

        // configureWindow needs the window after setContentView. initViews must run before
        // bindClickListener, which dereferences payNowView.
        configureWindow();
        initViews();
        bindClickListener();
        initBilling();
    }

    private void configureWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Full width and content height. The transparent background lets the layout's own shape
        // show without the default dialog frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Logged on every dismissal, including the one onClick triggers after starting a
                // purchase.
                AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "Dismiss_Dialog");
            }
        });
    }

    /**
     * Forwards the result to the current processor. Exceptions are printed and swallowed, and
     * nothing happens before some dialog has created a processor.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (getBillingProcessor() != null)
                getBillingProcessor().handleActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    private void bindClickListener() {
        payNowView.setOnClickListener(this);
    }

    private void initBilling() {
        billingProcessor = new BillingProcessor(activity, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            @Override
            public void onPurchaseHistoryRestored() {
                AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "History");
            }

            @Override
            public void onBillingInitialized() {
                AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "Initialized");
                try {
                    if (billingProcessor.isInitialized() && billingProcessor != null) {
                        // store the current remove ads purchase state
                        if (billingProcessor.isPurchased(RemoveAdsManager.getProductId())) {
                            // Either branch stores the result of isPurchased as the remove-ads
                            // flag, so a product not found writes false.
                            RemoveAdsManager.setRemoveAds(activity, billingProcessor.isPurchased(RemoveAdsManager.getProductId()));
                        } else {
                            RemoveAdsManager.setRemoveAds(activity, billingProcessor.isPurchased(RemoveAdsManager.getProductId()));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "Purchased");

                // check status remove ads before setRemoveAds
                boolean alreadyPurchaseRemoveAds = billingProcessor.isPurchased(RemoveAdsManager.getProductId());

                RemoveAdsManager.setRemoveAds(activity, true);
                // The app restarts only if the processor already listed the product as owned when
                // the purchase callback ran. Otherwise the flag is saved and the current screens
                // stay.
                if (alreadyPurchaseRemoveAds) {
                    // refresh App
                    restartApp();
                }
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
                Log.e(TAG, "onBillingError: " + throwable.getMessage());
                AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "Error: " + throwable.getMessage());
            }
        });

        billingProcessor.isIabServiceAvailable(activity);
        // Refreshes the processor's list of owned purchases, which isPurchased checks in the
        // handler callbacks.
        billingProcessor.loadOwnedPurchasesFromGoogle();
        setBillingProcessor(billingProcessor);
    }


    private void initViews() {
        payNowView = findViewById(R.id.tv_pay_now);
        AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "open_remove_ads");
    }

    /**
     * Frees the processor held in the static field; exceptions are printed and swallowed.
     */
    public static void releaseBilling() {
        try {
            if (billingProcessor != null) {
                billingProcessor.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void restartApp() {
        AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "refresh_app");
        if (activity != null) {
            // Starts SplashActivity, then finishes this activity and those below it in the task,
            // so every screen is rebuilt starting from the splash screen.
            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finish();
            activity.finishAffinity();
        }
    }

    private static void setBillingProcessor(BillingProcessor bp) {
        billingProcessor = bp;
    }

    @Override
    public void onClick(View view) {
        // The purchase starts before dismiss. Its result comes back through handleActivityResult
        // and onProductPurchased after the dialog has closed.
        if (view == payNowView) {
            AnalyticsTracker.trackEvent(activity, "event_remove_ads", "action_remove_ads", "click_remove_ads");
            billingProcessor.purchase(activity, RemoveAdsManager.getProductId());
            dismiss();
        }
    }
}
