package app;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.AdLoadConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenberia.parallel.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.admob.AppOpenAds;
import app.ads.fan.InterstitialFanController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the app's static state is set back before each one (Robolectric keeps
 * statics between tests), the storage permission is granted and every ad network gets no fill.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected Application app;

    @Before
    public void resetSharedState() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdRequest.fill = false;
        AdLoadConfig.fill = false;
        FirebaseRemoteConfig.server = null;
        BillingProcessor.purchasedProducts.clear();
        MainActivity.appList.clear();
        MainActivity.instance = null;
        AppOpenAds.resumeAdShowing = false;
        AppOpenAds.adShown = false;
        InterstitialFanController.getInstance().interstitialAd = null;
    }

    /** Runs the main looper, and gives the io thread time, until done or about 3 s have passed. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks, then idles so that butterknife's debouncing lets the next click through. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }
}
