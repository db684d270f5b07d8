/*
 * Exercises AddAppActivity, the screen where installed apps are picked for cloning, and its effect
 * on the shared MainActivity.appList and the cloned_apps table. open starts the screen with an
 * ACTIVITY extra naming the caller, "Splash" or "MAIN", and waits for the grid's adapter. The
 * tests click grid cells and buttons, and check the selection against appList and the stored rows.
 * They also check how the screen leaves depending on its caller, and call
 * onRequestPermissionsResult directly with request code 273.
 */
package com.zenberia.parallel.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.AppStart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import app.AppCase;
import app.dialog.RemoveAdsManager;
import app.model.AppInfo;
import app.shared.core.support.util.StorageDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddAppActivityTest extends AppCase {

    private AddAppActivity open(String source) throws InterruptedException {
        Intent intent = new Intent(app, AddAppActivity.class).putExtra("ACTIVITY", source);
        final AddAppActivity addApp = Robolectric.buildActivity(AddAppActivity.class, intent).setup().get();
        // Waits for the adapter to be set, then idles once more so the grid has laid out its
        // children before tests click them.
        idleUntil(() -> addApp.rvListApp.getAdapter() != null);
        idle();
        return addApp;
    }

    /**
     * Opens its own StorageDatabase and counts rows for the package. try-with-resources closes the
     * cursor, and finally closes the helper, so each call leaves no database open.
     */
    private int storedRows(String packageName) {
        StorageDatabase storage = new StorageDatabase(app);
        try (Cursor cursor = storage.getReadableDatabase()
                .rawQuery("SELECT label FROM cloned_apps WHERE package_name = ?", new String[]{packageName})) {
            return cursor.getCount();
        } finally {
            storage.close();
        }
    }

    @Test
    public void tapsToggleAnAppAndCloneGoesOnToMain() throws InterruptedException {
        AppStart.installApp("com.example.mail", "Mail");
        AppStart.installApp("com.example.notes", "Notes");
        AppStart.installApp("com.example.camera", "Camera");
        AddAppActivity addApp = open("Splash");
        RecyclerView grid = addApp.findViewById(R.id.rv_list_app);
        Button clone = addApp.findViewById(R.id.btn_clone);
        // The picker grid is three columns wide.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The loading spinner is hidden once the apps are shown.
        assertEquals(View.GONE, addApp.findViewById(R.id.pb_loading).getVisibility());

        // Which app sits in the first cell depends on the adapter's order, so its package is read
        // back from appList rather than assumed.
        click(grid.getChildAt(0));
        String picked = MainActivity.appList.get(0).packageName;
        assertEquals(1, MainActivity.appList.size());
        assertEquals(1, storedRows(picked));
        assertTrue(clone.isEnabled());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.img_selected).getVisibility());

        // A second tap on the same cell removes the app from both appList and the table, and
        // disables clone again.
        click(grid.getChildAt(0));
        assertTrue(MainActivity.appList.isEmpty());
        assertEquals(0, storedRows(picked));
        assertFalse(clone.isEnabled());

        // Selects the app again so clone has something to pass on.
        click(grid.getChildAt(0));
        click(clone);
        assertEquals(Activity.RESULT_OK, shadowOf(addApp).getResultCode());
        // Coming from Splash, clone returns RESULT_OK, starts MainActivity and finishes this
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(addApp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(addApp.isFinishing());
    }

    @Test
    public void deselectingFromMainKeepsTheAppsClonedOnEarlierVisits() throws InterruptedException {
        AppStart.installApp("com.example.mail", "Mail");
        AppInfo earlier = new AppInfo();
        earlier.setPackageName("com.example.notes");
        earlier.label = "Notes";
        // Notes sits in appList before the screen opens, as if cloned on an earlier visit.
        // Selecting and deselecting a grid app must leave that very object in place.
        MainActivity.appList.add(earlier);
        RecyclerView grid = open("MAIN").findViewById(R.id.rv_list_app);

        click(grid.getChildAt(0));
        click(grid.getChildAt(0));
        assertEquals(1, MainActivity.appList.size());
        assertSame(earlier, MainActivity.appList.get(0));
    }

    @Test
    public void leavingBeforeTheAppsLoadDropsTheLoad() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go to this handler, so an empty list means the load
        // cancelled by destroy raised none. reset in finally restores the default handler for
        // later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Destroyed straight after create, before the load can finish; the sleep gives the
            // background work time to complete, and idle lets its result reach the main thread.
            Robolectric.buildActivity(AddAppActivity.class).create().destroy();
            Thread.sleep(200);
            idle();
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(errors.isEmpty());
    }

    @Test
    public void withoutThePermissionItAsksAndAGrantSetsTheScreenUp() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Ads are marked removed, yet the icon below still shows: before a grant the screen is not
        // set up, and it is the setup after the grant that hides the icon.
        RemoveAdsManager.setRemoveAds(app, true);
        AddAppActivity addApp = Robolectric.buildActivity(AddAppActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(addApp).getLastRequestedPermission();
        assertEquals(273, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(View.VISIBLE, addApp.imgRemoveAds.getVisibility());

        addApp.onRequestPermissionsResult(273, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, addApp.imgRemoveAds.getVisibility());
    }

    @Test
    public void backAndTheBackIconLeaveByTheClonePathWithResultZero() throws InterruptedException {
        AddAppActivity fromSplash = open("Splash");
        // Back from Splash goes the same way as clone, starting MainActivity and finishing, but
        // with result code 0, which is RESULT_CANCELED.
        fromSplash.onBackPressed();
        assertEquals(0, shadowOf(fromSplash).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromSplash.isFinishing());
        // Lets the first activity's pending work finish before the second one opens.
        idle();

        AddAppActivity fromMain = open("MAIN");
        click(fromMain.findViewById(R.id.img_back_add_screen));
        assertEquals(0, shadowOf(fromMain).getResultCode());
        // From MAIN nothing new is started; finishing simply returns to the caller.
        assertNull(shadowOf(fromMain).getNextStartedActivity());
        assertTrue(fromMain.isFinishing());
    }
}
