package app.vpn;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The app holds no VPN to set up, so init reports finished at once, on the main looper.
 */
public class VpnManager {
    private static VpnManager instance;

    public static VpnManager getInstance() {
        if (instance == null) {
            instance = new VpnManager();
        }
        return instance;
    }

    public void init(Activity activity, final VpnCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        });
    }

    public interface VpnCallback {
        void onFinished();
    }
}
