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
    private HomeKeyWatcher homeKeyWatcher;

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
        // The foreground screen makes its own watcher and unregisters it when it pauses.
        homeKeyWatcher = new HomeKeyWatcher(getApplicationContext());
        homeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.HomeKeyListener() {
            @Override
            public void onHomePressed() {
                AdConfigManager.setHomeClick(BaseActivity.this, true);
            }

            @Override
            public void onRecentAppsPressed() {
            }
        });
        homeKeyWatcher.register();
        AppOpenAds.onResume(this);
    }

    @Override
    protected void onPause() {
        homeKeyWatcher.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
