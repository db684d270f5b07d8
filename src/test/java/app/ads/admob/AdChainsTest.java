/*
 * Robolectric tests of the ad chains as screens drive them: banner, interstitial, open and native
 * ads, each with fill switched on or off through AdRequest.fill or AdLoadConfig.fill. They also
 * cover the home-key watcher that arms the resume ad. Each test starts from AppCase's reset state
 * with no fill and records listener calls in the events list. It runs the main looper with idle or
 * idleFor so that loads and delayed steps finish before asserting.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdLoadConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.ui.activities.AddAppActivity;
import com.zenberia.parallel.ui.activities.MainActivity;
import com.zenberia.parallel.ui.activities.PolicyActivity;
import com.zenberia.parallel.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.AppCase;
import app.ads.config.AdConfigManager;
import app.ads.dialog.DialogUtils;
import app.ads.gam.AppOpenController;
import app.ads.gam.BannerGamController;
import app.ui.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdChainsTest extends AppCase {

    /**
     * Holds listener calls in the order they happen. JUnit makes a new instance for each test
     * method, so each test gets a fresh list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Takes MainActivity through create, start and resume, so its own ad loads have begun before
     * the test continues.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bannerFillShowsTheAdMobBannerAndNoFillFallsThroughToHidden() {
        // Fill is read when the screen asks for its banner, so it must be set before main() is
        // called.
        AdRequest.fill = true;
        LinearLayout banner = main().findViewById(R.id.ln_banner_ads);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A second screen under no fill: its banner container must end hidden and empty, so a
        // failed chain leaves nothing behind.
        AdRequest.fill = false;
        banner = main().findViewById(R.id.ln_banner_ads);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialDismissalReachesTheListenerAndReloads() {
        Activity activity = main();
        InterstitialAds interstitialAds = InterstitialAds.getInstance();
        AdRequest.fill = true;
        interstitialAds.loadInterstitial(activity);
        idle();
        InterstitialAd shown = interstitialAds.interstitialAd;
        assertNotNull(shown);

        interstitialAds.showInterstitial(activity, () -> events.add("admob"));
        idle();
        assertEquals(1, events.size());
        // After the dismissal the listener has been called once and a different ad object is in
        // the field, which shows that a reload took place.
        assertNotSame(shown, interstitialAds.interstitialAd);

        // A failed load drops the loaded ad, so FAN's path is next.
        AdRequest.fill = false;
        interstitialAds.loadInterstitial(activity);
        idle();
        // The FAN answer is checked before idling, so it must arrive synchronously.
        interstitialAds.showInterstitial(activity, () -> events.add("fan"));
        assertEquals("fan", events.get(1));
        // FAN's reload then fails too; the listener already answered is not called again.
        idle();
        assertEquals(2, events.size());
    }

    @Test
    public void offlinePremiumOrADialogShowingSkipBothFullScreenAds() {
        Activity activity = main();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        AdRequest.fill = true;
        // Each pass turns on one reason to skip, calls both full-screen ads, then undoes that
        // reason, so every pass tests a single reason alone.
        for (String exit : new String[]{"offline", "premium", "dialog"}) {
            // A new dialog is made for each pass, but only the dialog pass shows it. dismiss still
            // runs every time, so the static on-screen flag ends false.
            LoadingDialog dialog = new LoadingDialog(activity);
            if (exit.equals("offline")) shadowOf(connectivity).setActiveNetworkInfo(null);
            if (exit.equals("premium")) AdConfigManager.setPremium(activity, "true");
            if (exit.equals("dialog")) dialog.show();

            InterstitialAds.getInstance().showInterstitial(activity, () -> events.add("interstitial " + exit));
            AppOpenAds.initOpenAds(activity, "open-id", () -> events.add("open " + exit));
            // Both listeners must be answered at once, without idling, because a skipped ad calls
            // back straight away.
            assertEquals(2, events.size());

            dialog.dismiss();
            AdConfigManager.setPremium(activity, "false");
            shadowOf(connectivity).setActiveNetworkInfo(online);
            events.clear();
        }
        assertFalse(DialogUtils.isDialogShowing(activity));
    }

    @Test
    public void splashOpenAdFillIsShownAndItsDismissalMovesOn() {
        AdRequest.fill = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // adShown is the open-ad flag that AppCase resets; true here means the splash showed its
        // filled ad.
        assertTrue(AppOpenAds.adShown);
        // Dismissing that ad leads on to AddAppActivity, checked here as the next started intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AddAppActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homePressThenResumeShowsTheLoadingDialogAndTheAd() {
        AdRequest.fill = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        idle();
        // A CLOSE_SYSTEM_DIALOGS broadcast with reason homekey is how the watcher registered in
        // BaseActivity.onResume sees the home key.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(AdConfigManager.isHomeClick(main));

        // Pause unregisters the old watcher. Resume registers a new one and then hands over to
        // AppOpenAds.onResume with the home flag set.
        controller.pause().resume();
        idle();
        assertTrue(DialogUtils.isDialogShowing(main));
        assertTrue(AppOpenAds.resumeAdShowing);

        // 300 ms of main-looper time lets the dialog's delayed step run, after which the dialog,
        // the home flag and the resume flag must all be cleared.
        idleFor(300);
        assertFalse(DialogUtils.isDialogShowing(main));
        assertFalse(AdConfigManager.isHomeClick(main));
        assertFalse(AppOpenAds.resumeAdShowing);

        // A resume ad that fails to show, here on a closing screen, releases the dialog as well.
        AdConfigManager.setHomeClick(main, true);
        controller.pause().resume();
        idle();
        assertTrue(DialogUtils.isDialogShowing(main));
        // Finishing the activity leaves the ad unable to show, and the test expects the dialog and
        // the flag to be released all the same.
        main.finish();
        idleFor(300);
        assertFalse(DialogUtils.isDialogShowing(main));
        assertFalse(AppOpenAds.resumeAdShowing);
    }

    @Test
    public void homeKeyWatcherTellsHomeFromRecentAppsAndIgnoresOtherReasons() {
        HomeKeyWatcher watcher = new HomeKeyWatcher(app);
        watcher.setOnHomePressedListener(new HomeKeyWatcher.HomeKeyListener() {
            @Override
            public void onHomePressed() {
                events.add("home");
            }

            @Override
            public void onRecentAppsPressed() {
                events.add("recent");
            }
        });
        watcher.register();
        // A null reason and unknown reasons such as assist must reach neither callback.
        for (String reason : new String[]{"homekey", "recentapps", "assist", null}) {
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        }
        idle();
        watcher.unregister();
        // Broadcasts are delivered on the looper, so idle runs before the check. Exactly one home
        // call and one recent call must arrive, in the order they were sent.
        assertEquals(2, events.size());
        assertEquals("home", events.get(0));
        assertEquals("recent", events.get(1));
    }

    @Test
    public void anEarlierWatcherUnregistersOnlyItsOwnReceiver() {
        HomeKeyWatcher earlier = new HomeKeyWatcher(app);
        earlier.setOnHomePressedListener(homeRecorder("earlier"));
        earlier.register();
        HomeKeyWatcher later = new HomeKeyWatcher(app);
        later.setOnHomePressedListener(homeRecorder("later"));
        later.register();

        // Unregistering the earlier watcher must leave the later one's receiver registered, so
        // only the later one records the home press.
        earlier.unregister();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        later.unregister();
        assertEquals(1, events.size());
        assertEquals("later", events.get(0));
    }

    private HomeKeyWatcher.HomeKeyListener homeRecorder(final String watcher) {
        return new HomeKeyWatcher.HomeKeyListener() {
            @Override
            public void onHomePressed() {
                events.add(watcher);
            }

            @Override
            public void onRecentAppsPressed() {
            }
        };
    }

    @Test
    public void gamOpenAdWithNoAdReadyAnswersTheListenerGivenToShow() {
        // Fill stays off here, so no open ad is ready, yet the listener passed to show must still
        // be called once.
        AppOpenController.getInstance().showAdIfAvailable(main(), () -> events.add("no ad"));
        idle();
        assertEquals(1, events.size());
    }

    @Test
    public void gamBannersLoadingTogetherEachFillTheirOwnContainer() {
        Activity activity = main();
        AdRequest.fill = true;
        LinearLayout first = new LinearLayout(activity);
        LinearLayout second = new LinearLayout(activity);
        // Both loads go to the shared controller before any idle. Each container must still get
        // its own ad view, so the controller may not reuse one view across calls.
        BannerGamController.getInstance().loadBanner(activity, first);
        BannerGamController.getInstance().loadBanner(activity, second);
        idle();
        assertEquals(1, first.getChildCount());
        assertEquals(1, second.getChildCount());
        assertNotSame(first.getChildAt(0), second.getChildAt(0));
    }

    @Test
    public void nativeFanFillFillsTheAdLayoutAndNoFillFallsToGamThenHides() {
        AdLoadConfig.fill = true;
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        idle();
        LinearLayout nativeAds = policy.findViewById(R.id.ln_native_ads);
        // Under FAN fill, the title shows the placement id, the call-to-action is visible with
        // text, and the AdChoices container holds one view.
        assertEquals("FAN_NATIVE_PLACEMENT_ID", ((TextView) nativeAds.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, nativeAds.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertTrue(((Button) nativeAds.findViewById(R.id.native_ad_call_to_action)).getText().length() > 0);
        assertEquals(1, ((ViewGroup) nativeAds.findViewById(R.id.ad_choices_container)).getChildCount());

        // With no FAN fill the chain goes on to GAM, which has no fill either after AppCase's
        // reset, so the container must end hidden.
        AdLoadConfig.fill = false;
        policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, policy.findViewById(R.id.ln_native_ads).getVisibility());
    }
}
