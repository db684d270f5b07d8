/*
 * Drives RemoveAdsDialog against billing to check that the stored remove-ads flag follows what
 * billing reports. The flag is first forced on, then the dialog's pay button is clicked twice.
 * With nothing purchased, the click closes the dialog and leaves the activity running. After the
 * product id is added to BillingProcessor.purchasedProducts, the click sets the flag, starts
 * SplashActivity and finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.AppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemoveAdsDialogTest extends AppCase {

    @Test
    public void billingAnswersUnpaidUntilTheProductIsPurchased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from true shows that showing the dialog actively resets the flag, not that it
        // merely stays at a false default.
        RemoveAdsManager.setRemoveAds(activity, true);
        RemoveAdsDialog dialog = new RemoveAdsDialog(activity);
        dialog.show();
        idle();
        // Initialised with nothing purchased: the stored flag follows billing.
        assertFalse(RemoveAdsManager.isAdsRemoved(activity));

        dialog.findViewById(R.id.tv_pay_now).performClick();
        assertFalse(dialog.isShowing());
        idle();
        assertFalse(RemoveAdsManager.isAdsRemoved(activity));
        assertFalse(activity.isFinishing());

        dialog = new RemoveAdsDialog(activity);
        dialog.show();
        idle();
        // Added only after show and idle, so the purchase is first seen by the click that follows.
        BillingProcessor.purchasedProducts.add(RemoveAdsManager.getProductId());
        dialog.findViewById(R.id.tv_pay_now).performClick();
        idle();
        assertTrue(RemoveAdsManager.isAdsRemoved(activity));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
