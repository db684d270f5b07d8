package app.ui;

import android.app.Activity;
import android.app.Dialog;

import com.zenberia.dualaccount.multispace.space.R;

/**
 * A progress indicator with a "loading ad" text, shown just before a resume ad.
 */
public class LoadingDialog extends Dialog {
    private static boolean onScreen = false;

    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public static boolean isOnScreen() {
        return onScreen;
    }

    @Override
    public void show() {
        super.show();
        onScreen = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onScreen = false;
    }
}
