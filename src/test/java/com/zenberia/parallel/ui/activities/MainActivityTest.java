/*
 * Checks MainActivity, the grid of cloned apps, together with the LoadingActivity it opens.
 * addClonedApp seeds the static MainActivity.appList and installs each package; open then builds
 * the screen and waits for its adapter. Navigation is read from the application's queue of started
 * activities through nextStarted, and settle draws frames so drawer animations finish. Tests cover
 * the empty panel, the remove-ads icon, launching through LoadingActivity, the add-app result on
 * request code 274, the drawer's links and the two-step exit on back.
 */
package com.zenberia.parallel.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.AppStart;
import com.zenberia.parallel.ui.custom_view.EatBeansView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.AppCase;
import app.dialog.RemoveAdsDialog;
import app.dialog.RemoveAdsManager;
import app.model.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppCase {

    /**
     * appList supplies the grid's entries; installing the package as well means the package
     * manager knows the app when it is later opened.
     */
    private static void addClonedApp(String packageName, String label) {
        AppStart.installApp(packageName, label);
        AppInfo cloned = new AppInfo();
        cloned.setPackageName(packageName);
        cloned.label = label;
        MainActivity.appList.add(cloned);
    }

    private MainActivity open() throws InterruptedException {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each call builds a new activity that reads appList afresh, which is how the first test
        // sees the cleared list.
        idleUntil(() -> main.rvListApp.getAdapter() != null);
        idle();
        return main;
    }

    /** DrawerLayout's slide moves only when the window is drawn. */
    private static void settle(Activity activity) {
        // Each pass idles 16 ms, about one 60 Hz frame, then draws. Sixty passes give about 960 ms
        // of animation time.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            decor.draw(canvas);
        }
    }

    private Intent nextStarted() {
        // Reads the application's shadow, so starts made from any context are seen; each call
        // removes one intent from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gridShowsTheClonedAppsOrTheEmptyPanelAndTheRemoveAdsIconFollowsBilling() throws InterruptedException {
        addClonedApp("com.example.mail", "Mail");
        addClonedApp("com.example.notes", "Notes");
        MainActivity main = open();
        assertEquals(2, main.rvListApp.getChildCount());
        assertEquals(View.GONE, main.lnNoApp.getVisibility());
        // Ads are not marked removed yet, so the remove-ads icon shows.
        assertEquals(View.VISIBLE, main.imgRemoveAds.getVisibility());

        MainActivity.appList.clear();
        // Set before reopening, so the new screen reads the flag as true and hides the icon.
        RemoveAdsManager.setRemoveAds(app, true);
        main = open();
        assertEquals(View.VISIBLE, main.lnNoApp.getVisibility());
        assertEquals(View.GONE, main.imgRemoveAds.getVisibility());
    }

    @Test
    public void aTapOpensTheClonedAppThroughLoading() throws InterruptedException {
        addClonedApp("com.example.mail", "Mail");
        MainActivity main = open();

        click(main.rvListApp.getChildAt(0));
        Intent loading = nextStarted();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("Mail", loading.getStringExtra("NAME"));
        // The tap passes the label as NAME and the package name as PATH.
        assertEquals("com.example.mail", loading.getStringExtra("PATH"));

        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, loading).create();
        LoadingActivity loadingActivity = controller.get();
        EatBeansView loadingView = loadingActivity.loadingView;
        // The loading animation is already running after create alone, before start and resume.
        assertTrue(loadingView.animator.isRunning());
        controller.start().resume().visible();
        assertEquals("Mail", loadingActivity.tvNameApp.getText().toString());
        assertNotNull(loadingActivity.imgAppIcon.getDrawable());
        // 2.5 s of simulated time passes LoadingActivity's wait; it then starts the cloned app's
        // launch intent and finishes.
        idleFor(2500);
        Intent launched = nextStarted();
        assertEquals("com.example.mail", launched.getComponent().getPackageName());
        assertTrue(loadingActivity.isFinishing());
        controller.destroy();
        // stop() ends the animator with no cycles left.
        assertEquals(0, loadingView.animator.getRepeatCount());
    }

    @Test
    public void addAppOpensAddAppAndAnOkResultRebuildsTheGrid() throws InterruptedException {
        MainActivity main = open();
        click(main.findViewById(R.id.btn_add_app));
        ShadowActivity.IntentForResult addApp = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddAppActivity.class.getName(), addApp.intent.getComponent().getClassName());
        assertEquals("MAIN", addApp.intent.getStringExtra("ACTIVITY"));
        assertEquals(274, addApp.requestCode);

        addClonedApp("com.example.mail", "Mail");
        // Delivers RESULT_OK for the add-app request, so the grid is rebuilt from appList, which
        // now holds the Mail entry added just before.
        shadowOf(main).receiveResult(addApp.intent, Activity.RESULT_OK, addApp.intent);
        idleUntil(() -> main.rvListApp.getChildCount() == 1);
        assertEquals(1, main.rvListApp.getChildCount());
        assertEquals(View.GONE, main.lnNoApp.getVisibility());
    }

    @Test
    public void drawerOpensClosesAndLeadsToRateShareFeedbackPolicyAndRemoveAds() throws InterruptedException {
        MainActivity main = open();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        click(main.findViewById(R.id.img_menu_main));
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        click(main.findViewById(R.id.img_menu_main));
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        while (nextStarted() != null) ;

        click(main.findViewById(R.id.ln_rate));
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a VIEW intent for this package's store page.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()), rate.getData());

        click(main.findViewById(R.id.ln_share));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share wraps a SEND intent in a chooser, and its text ends with this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        click(main.findViewById(R.id.ln_feedback));
        Intent feedback = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());

        click(main.findViewById(R.id.ln_policy_drawer));
        Intent policy = nextStarted();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://docs.example/privacy", policy.getStringExtra("LINK"));

        click(main.findViewById(R.id.ic_remove_ads));
        // The remove-ads entry in the drawer shows a dialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesAnOpenDrawerElseSaysGoodbyeAndFinishes() throws InterruptedException {
        MainActivity main = open();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        click(main.findViewById(R.id.img_menu_main));
        settle(main);

        // With the drawer open, the first back only closes it: the goodbye panel stays hidden and
        // the activity keeps running.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.GONE, main.lnGoodBye.getVisibility());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A second back with the drawer closed shows the goodbye panel. The screen finishes 2000
        // ms later: it is still running at 1900 ms and finished by 2000 ms.
        assertEquals(View.VISIBLE, main.lnGoodBye.getVisibility());
        idleFor(1900);
        assertFalse(main.isFinishing());
        idleFor(100);
        assertTrue(main.isFinishing());
    }
}
