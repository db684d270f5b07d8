/*
 * Builds the list of apps a user can pick from by asking the package manager for launcher
 * activities.
 */
package app.shared.core.support.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.model.AppInfo;

import java.util.ArrayList;

public class AppLoader {

    /**
     * The apps on the device that the launcher can start, leaving this app out.
     */
    public static ArrayList<AppInfo> loadInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Flags 0 adds no extra filtering. An app with several launcher activities yields one
        // AppInfo per activity, so its package can appear more than once.
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.packageName.equals(context.getPackageName())) continue;
            AppInfo app = new AppInfo();
            app.setPackageName(info.activityInfo.packageName);
            app.label = info.loadLabel(packageManager).toString();
            apps.add(app);
        }
        return apps;
    }
}
