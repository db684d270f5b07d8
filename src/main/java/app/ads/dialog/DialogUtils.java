/*
 * Checks that ad code runs before showing anything: whether there is a connection, whether the
 * loading dialog is up, and whether an activity can still host a dialog.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.LoadingDialog;

public class DialogUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline just like a network that exists
        // but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True while the ad flow's LoadingDialog is on screen; no other ad starts then.
     */
    public static boolean isDialogShowing(Context context) {
        return LoadingDialog.isOnScreen();
    }

    public static boolean canShowDialog(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
