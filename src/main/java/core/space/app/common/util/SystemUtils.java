/*
 * Small system helpers for an activity: switching the status bar's light-icon flag, and firing
 * intents that open the app's store page, share it as text or start an email.
 */
package core.space.app.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenberia.dualaccount.multispace.space.R;

public class SystemUtils {
    /**
     * Store page prefix; the package name is appended to it to form the details address.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Dark status-bar icons for a light bar, or light icons when light is false.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags, so only the light-status-bar bit changes and the other
        // system UI flags stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void rateApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK + packageName)));
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + STORE_LINK + activity.getPackageName());
        // Wrapped in a chooser titled with the share string, so the user picks the target app each
        // time.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }

    public static void sendFeedback(Activity activity) {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(email);
    }
}
