package app.shared.core.support.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils {

    /**
     * True when the storage permission is held. Otherwise it is requested with the given code, and
     * the screen carries on in onRequestPermissionsResult.
     */
    public static boolean hasPermissions(Activity activity, int requestCode) {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }
}
