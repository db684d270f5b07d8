package app.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.admob.AppOpenAds;
import app.ads.admob.HomeKeyWatcher;
import app.ads.config.AdConfigManager;

/**
 * Base of every screen: sets the layout, binds the views, then calls initViews, initData and
 * initListeners in that order. While a screen is in the foreground it watches the home key, and on
 * resume it hands over to the resume open ad.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HomeKeyWatcher keeps one static receiver, so the foreground screen makes its own.
        new HomeKeyWatcher(getApplicationContext()).setOnHomePressedListener(new HomeKeyWatcher.HomeKeyListener() {
            @Override
            public void onHomePressed() {
                AdConfigManager.setHomeClick(BaseActivity.this, true);
            }

            @Override
            public void onRecentAppsPressed() {
            }
        });
        HomeKeyWatcher.register();
        AppOpenAds.onResume(this);
    }

    @Override
    protected void onPause() {
        HomeKeyWatcher.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
