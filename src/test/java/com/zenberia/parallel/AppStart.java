/*
 * Runs as a plain Robolectric test with native graphics, so views really draw into bitmaps.
 * installApp is public and static so other tests can seed the package manager with it. start
 * follows the chain of started activities from the launcher intent: it builds each one, polls
 * until it starts another, then prints and saves it. Screens are written relative to the working
 * directory, so FileOutputStream fails if target does not exist.
 */
package com.zenberia.parallel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would: the storage permission is granted, three sample apps are
 * installed, and the manifest's launcher activity is started. Every screen that the app itself
 * goes on to is printed with its visible texts and saved as target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Installs a launchable app into the package manager, as a device would have it. */
    public static void installApp(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo main = new ActivityInfo();
        main.packageName = packageName;
        main.name = packageName + ".MainActivity";
        main.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(main);
        // Taking the label's hash modulo 360 gives each label a fixed hue, so the same app always
        // gets the same icon colour.
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.HSVToColor(new float[]{label.hashCode() % 360, 0.6f, 0.8f})));
        // Without the MAIN and LAUNCHER filter, getLaunchIntentForPackage would not find the
        // installed activity.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(packageName, main.name), launcher);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installApp("com.example.mail", "Mail");
        installApp("com.example.notes", "Notes");
        installApp("com.example.camera", "Camera");

        // Starts from the launcher intent that the app's own manifest declares.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after five screens, or as soon as a screen starts nothing, so a chain of redirects
        // cannot loop forever.
        for (int screen = 1; next != null && screen <= 5; screen++) {
            // The class is loaded by name from the intent's component; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            // Polls up to 300 times with 10 ms sleeps, roughly three seconds. Sleeping gives
            // background threads time to post back, and idle runs what has reached the main
            // looper. peek leaves the intent queued for getNextStartedActivity below.
            for (int wait = 0; wait < 300 && next == null; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).peekNextStartedActivity();
            }
            // The screen is captured as it was when it started the next one, or when the wait ran
            // out.
            show(screen, activity);
            // Takes the intent off the queue; null ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " " + texts);
        // Sized from the decor view as laid out by setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add no
        // text and are not walked.
        if (!view.isShown()) return;
        // Buttons and other TextView subclasses count too; empty texts are skipped, and texts come
        // out depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
