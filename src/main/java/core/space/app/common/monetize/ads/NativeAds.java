package core.space.app.common.monetize.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.dialog.DialogUtils;
import app.ads.fan.NativeFanController;

/**
 * Entry of the native-ad chain: FAN first, then GAM. Offline, or while a dialog shows, the
 * container is hidden.
 */
public class NativeAds {

    public static void loadNative(Activity activity, LinearLayout nativeContainer, int position) {
        if (DialogUtils.isNetworkAvailable(activity) && !DialogUtils.isDialogShowing(activity)) {
            NativeFanController.getInstance().loadNativeAd(activity, nativeContainer);
        } else {
            nativeContainer.setVisibility(View.GONE);
        }
    }
}
