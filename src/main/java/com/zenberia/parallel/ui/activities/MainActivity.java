/*
 * Home screen that shows the apps held in the shared static appList as a three-column grid and
 * turns taps into ads, navigation and drawer actions. getLayoutId, initData, initViews and
 * initListeners are hooks overridden from BaseActivity. initViews stores the instance and creates
 * the StorageDatabase, and it refreshes the banner, the remove-ads icon and the empty-state view
 * only when PermissionUtils.hasPermissions accepts code 273. initListeners builds the grid.
 * Tapping an app or the add button shows an interstitial first and navigates only when that ad is
 * dismissed. Returning with RESULT_OK to request code 274 refreshes the views and rebuilds the
 * grid.
 */
package com.zenberia.parallel.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenberia.dualaccount.multispace.space.R;

import app.base.BaseActivity;
import app.model.AppInfo;
import app.adapter.AppListAdapter;
import app.shared.core.support.util.PermissionUtils;
import app.shared.core.support.util.StorageDatabase;
import core.space.app.common.util.SystemUtils;

import app.ads.admob.BannerAds;
import app.ads.admob.InterstitialAds;
import app.dialog.RemoveAdsManager;
import app.dialog.RemoveAdsDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements AppListAdapter.OnItemClickListener, DrawerLayout.DrawerListener {
    /**
     * loadApps hands this same list object to the adapter, and onItemClick indexes it by grid
     * position, so the grid order must match the list order.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    /**
     * Set in initViews and cleared in onDestroy, so getInstance can return null.
     */
    public static MainActivity instance;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.img_menu_main)
    ImageView imgMenuMain;
    @BindView(R.id.rv_list_app)
    RecyclerView rvListApp;
    @BindView(R.id.ln_no_app)
    LinearLayout lnNoApp;
    @BindView(R.id.ln_banner_ads)
    LinearLayout lnBannerAd;
    @BindView(R.id.ln_bg_exit_app)
    LinearLayout lnGoodBye;
    @BindView(R.id.ic_remove_ads)
    ImageView imgRemoveAds;
    private Disposable disposable;
    private StorageDatabase appHelper;
    private AppListAdapter listAdapter;
    /**
     * Drives the menu button's toggle. The drawer listener callbacks also set it, so opening or
     * closing the drawer by swipe keeps it in step.
     */
    private boolean drawerClosed = true;
    /**
     * Saved so the interstitial dismiss callback, which runs later, can still read which row was
     * tapped.
     */
    private int selectedPosition;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Emits the static appList once from an io thread. On the main thread it builds a fresh
     * adapter over that list and attaches it with a three-column GridLayoutManager, so each call
     * replaces the previous adapter rather than updating it.
     */
    private void loadApps() {
        Observable.create(new ObservableOnSubscribe<ArrayList<AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AppInfo>> emitter) {
                emitter.onNext(appList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<AppInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<AppInfo> applicationInfos) {
                        listAdapter = new AppListAdapter(applicationInfos, MainActivity.this, appHelper);
                        listAdapter.setOnItemClickListener(MainActivity.this);
                        rvListApp.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                        rvListApp.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        // The stream carries only one value, so the subscription is disposed as
                        // soon as the grid is set up.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reloads the banner into lnBannerAd and shows the remove-ads icon only when billing is
     * supported and ads are not yet removed. It shows lnNoApp when appList is null or empty and
     * hides it otherwise; for example, a list of 2 apps gives GONE.
     */
    private void refreshViews() {
        BannerAds.loadBanner(MainActivity.this, lnBannerAd);
        if (RemoveAdsManager.isBillingSupported(this) && !RemoveAdsManager.isAdsRemoved(this)) {
            imgRemoveAds.setVisibility(View.VISIBLE);
        } else {
            imgRemoveAds.setVisibility(View.GONE);
        }
        if (appList != null && appList.size() > 0) {
            lnNoApp.setVisibility(View.GONE);
        } else {
            lnNoApp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Lets the drawer report open and close events back to this activity so that drawerClosed
        // stays accurate.
        dlMain.setDrawerListener(this);
    }

    @Override
    public void initViews() {
        instance = this;
        SystemUtils.setLightStatusBar(this, true);
        appHelper = new StorageDatabase(this);
        // When this check fails the views are not refreshed here; onRequestPermissionsResult
        // refreshes them later if storage write access is granted.
        if (PermissionUtils.hasPermissions(this, 273)) {
            refreshViews();
        }
    }

    @Override
    public void initListeners() {
        loadApps();
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        InterstitialAds.getInstance().showInterstitial(this, new InterstitialAds.InterstitialDismissListener() {
            @Override
            public void onDismiss() {
                Intent intent = new Intent(MainActivity.this, LoadingActivity.class);
                // NAME carries the app's label and PATH its package name, both taken from the row
                // saved before the ad was shown.
                intent.putExtra("NAME", appList.get(selectedPosition).label);
                intent.putExtra("PATH", appList.get(selectedPosition).packageName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to RemoveAdsDialog first, whatever its request code.
        RemoveAdsDialog.handleActivityResult(requestCode, resultCode, data);
        // Both the add-app screen and the policy screen are started with request code 274, so a
        // RESULT_OK from either one refreshes the views and rebuilds the grid from appList.
        if (requestCode == 274 && resultCode == RESULT_OK) {
            refreshViews();
            loadApps();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is shut does it show an
        // interstitial; after the ad is dismissed it shows the goodbye layout and finishes two
        // seconds later.
        if (dlMain.isDrawerOpen(Gravity.LEFT)) {
            dlMain.closeDrawer(Gravity.LEFT);
        } else {
            InterstitialAds.getInstance().showInterstitial(this, new InterstitialAds.InterstitialDismissListener() {
                @Override
                public void onDismiss() {
                    lnGoodBye.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            // finishAffinity also finishes the activities below this one in the
                            // task, so the app exits instead of returning to an earlier screen.
                            finishAffinity();
                        }
                    }, 2000L);
                }
            });
        }
    }

    /**
     * Single handler for every clickable view wired in MainActivity_ViewBinding; the view id picks
     * the action.
     */
    @OnClick
    public void onCLickItem(View v) {
        switch (v.getId()) {
            case R.id.img_menu_main:
                try {
                    if (drawerClosed) {
                        dlMain.openDrawer(Gravity.LEFT);
                    } else {
                        dlMain.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Flipped after the attempt even when the drawer call threw. onDrawerOpened and
                // onDrawerClosed also set the flag, so a swipe does not leave it stale.
                drawerClosed = !drawerClosed;
                break;
            case R.id.btn_add_app:
                InterstitialAds.getInstance().showInterstitial(this, new InterstitialAds.InterstitialDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, AddAppActivity.class);
                        intent.putExtra("ACTIVITY", "MAIN");
                        // Started for a result with code 274, so a RESULT_OK return reloads the
                        // grid.
                        startActivityForResult(intent, 274);
                    }
                });
                break;
            case R.id.ln_policy_drawer:
                Intent intent = new Intent(this, PolicyActivity.class);
                intent.putExtra("LINK", "https://docs.example/privacy");
                startActivityForResult(intent, 274);
                dlMain.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ln_rate:
                SystemUtils.rateApp(this, getPackageName());
                dlMain.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ln_share:
                SystemUtils.shareApp(this);
                dlMain.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ln_feedback:
                SystemUtils.sendFeedback(this);
                dlMain.closeDrawer(Gravity.LEFT);
                break;
            case R.id.ic_remove_ads:
                RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(this);
                removeAdsDialog.show();
                dlMain.closeDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the grid subscription, which loadApps normally disposes itself after its single
        // value.
        disposable.dispose();
        super.onDestroy();
        RemoveAdsDialog.releaseBilling();
        // Cleared last, so getInstance stops returning this destroyed activity.
        instance = null;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        drawerClosed = false;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        drawerClosed = true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of the result is checked. If it is storage write access and was
        // granted, the views are refreshed, covering the case that initViews skipped.
        if (grantResults.length > 0 && permissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshViews();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
