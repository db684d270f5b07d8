/*
 * Relies on BaseActivity's order of calls. First initViews reads the package from the intent,
 * loads the icon, starts the animation and requests a native ad. Then initData posts the launch
 * 2.5 s later. When that delay ends, the target's launch intent is started if the package manager
 * returns one, and this screen finishes either way.
 */
package com.zenberia.parallel.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.ui.custom_view.EatBeansView;

import app.base.BaseActivity;

import core.space.app.common.monetize.ads.NativeAds;

/**
 * Shows the chosen app (extras NAME and PATH, its label and package) with the loading animation
 * and a native ad, then starts that app and finishes.
 */
public class LoadingActivity extends BaseActivity {
    /**
     * Milliseconds the loading screen stays up before the target app is started.
     */
    private static final long LAUNCH_DELAY = 2500;

    @BindView(R.id.app_icon)
    ImageView imgAppIcon;
    @BindView(R.id.app_name)
    TextView tvNameApp;
    @BindView(R.id.loading_anim)
    EatBeansView loadingView;
    @BindView(R.id.ln_native_ads)
    LinearLayout lnNativeAd;
    private String packageName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initViews() {
        // The PATH extra carries the package name that both the icon lookup and the delayed launch
        // use.
        packageName = getIntent().getStringExtra("PATH");
        tvNameApp.setText(getIntent().getStringExtra("NAME"));
        try {
            imgAppIcon.setImageDrawable(getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        loadingView.start();
        NativeAds.loadNative(this, lnNativeAd, 0);
    }

    @Override
    public void initData() {
        // A Handler made here binds to the main looper, because initData runs on the main thread
        // from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                finish();
            }
        }, LAUNCH_DELAY);
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void onDestroy() {
        // Stops the loading animation when the screen is destroyed.
        loadingView.stop();
        super.onDestroy();
    }
}
