/*
 * Entry screen that sets up remote ad configuration and analytics when its views are initialised,
 * then initialises the VPN manager. When the VPN manager reports finished, an app-open ad is
 * requested, and dismissing that ad calls goNext. The start button follows the same ad-then-goNext
 * path, and the policy and terms links open PolicyActivity. goNext may preload an interstitial,
 * launches AddAppActivity and finishes this screen after a delay. A static reference to the live
 * instance is set in initViews and cleared in onDestroy, so getInstance returns null before setup
 * and after destruction.
 */
package com.zenberia.parallel.ui.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenberia.dualaccount.multispace.space.R;
import com.flurry.android.FlurryAgent;

import app.ads.config.AdConfigManager;
import app.ads.dialog.DialogUtils;
import app.ads.admob.AppOpenAds;
import app.ads.admob.InterstitialAds;
import app.base.BaseActivity;
import app.vpn.VpnManager;

public class SplashActivity extends BaseActivity {

    /**
     * Returns the instance stored by initViews, or null before that runs or after onDestroy.
     */
    public static SplashActivity getInstance() {
        return current;
    }

    private static SplashActivity current = null;


    @BindView(R.id.ln_policy)
    LinearLayout lnPolicy;
    @BindView(R.id.btn_go_main)
    Button btnStart;
    @BindView(R.id.tv_loading_ads)
    TextView tvLoadingAds;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        current = this;
        AdConfigManager.initRemoteConfig(this);
        new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");

        // The app-open ad is requested only after the VPN manager calls onFinished, and goNext
        // runs only from that ad's dismiss callback, so the screen does not move on until the ad
        // is dismissed.
        VpnManager.getInstance().init(this, new VpnManager.VpnCallback() {
            @Override
            public void onFinished() {
                AppOpenAds.initOpenAds(SplashActivity.this, AdConfigManager.getIdOpenAdsStart(SplashActivity.this), new AppOpenAds.AppOpenDismissListener() {
                    @Override
                    public void onDismiss() {
                        goNext();
                    }
                });
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    public void goNext() {
        // An interstitial is preloaded only when the premium flag is exactly the string "false",
        // the dialog helper allows a dialog, and no dialog is currently showing.
        if (AdConfigManager.getPremium(this).equals("false") && DialogUtils.canShowDialog(this) && !DialogUtils.isDialogShowing(this) ) {
            InterstitialAds.getInstance().loadInterstitial(this);
        }
        Intent intent = new Intent(SplashActivity.this, AddAppActivity.class);
        intent.putExtra("ACTIVITY", "Splash");
        // Request code 274 is shared with the policy screen launch below.
        startActivityForResult(intent, 274);
        // This screen finishes 1500 ms after AddAppActivity is started, so it is removed from the
        // back stack once the next screen is on its way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @OnClick({
            R.id.btn_go_main,
            R.id.tv_policy,
            R.id.tv_term_of_service
    })
    public void onCLickItem(View v) {
        switch (v.getId()) {
            case R.id.btn_go_main:
                AppOpenAds.initOpenAds(this, AdConfigManager.getIdOpenAdsStart(this), new AppOpenAds.AppOpenDismissListener() {
                    @Override
                    public void onDismiss() {
                        goNext();
                    }
                });
                break;
            case R.id.tv_policy:
            // Both the policy and terms links fall through to one branch and open the same page.
            case R.id.tv_term_of_service:
                Intent intentPolicy = new Intent(this, PolicyActivity.class);
                intentPolicy.putExtra("LINK", "https://policy.example/privacy");
                startActivityForResult(intentPolicy, 274);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        current = null;
    }
}
