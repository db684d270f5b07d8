/*
 * Lets the user pick installed apps from a three-column grid and records each pick in three
 * places: the local selectedPackages list, the shared MainActivity.appList, and StorageDatabase.
 * The app list is loaded on an io thread and delivered on the main thread, where the adapter is
 * built and bound to the grid. Each grid tap toggles the row, then enables or disables the Clone
 * button from the size of MainActivity.appList. The back key, the back image and the Clone button
 * all wait for an interstitial's dismiss callback before finishAndReturn sets the result and
 * closes the screen. Banner, database helper and source screen are set up only once the storage
 * permission is held, either at startup or after it is granted.
 */
package com.zenberia.parallel.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenberia.dualaccount.multispace.space.R;

import app.base.BaseActivity;
import app.model.AppInfo;
import app.adapter.AppListAdapter;
import app.ads.admob.BannerAds;
import app.ads.admob.InterstitialAds;
import app.dialog.RemoveAdsDialog;
import app.dialog.RemoveAdsManager;
import app.shared.core.support.util.AppLoader;
import app.shared.core.support.util.PermissionUtils;
import app.shared.core.support.util.StorageDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Receives the adapter's click callback, so every grid tap reaches onItemClick with the row's
 * position in appList.
 */
public class AddAppActivity extends BaseActivity implements AppListAdapter.OnItemClickListener {

    @BindView(R.id.img_back_add_screen)
    ImageView imgBackScreen;
    @BindView(R.id.ic_remove_ads)
    ImageView imgRemoveAds;
    @BindView(R.id.rv_list_app)
    RecyclerView rvListApp;
    @BindView(R.id.btn_clone)
    Button btnCloneApp;
    @BindView(R.id.ln_banner_ads)
    LinearLayout lnBannerAd;
    private AppListAdapter adapter;
    private StorageDatabase dbHelper;
    /**
     * Package names picked during this visit; selectApp's contains check keeps each name in it at
     * most once.
     */
    private ArrayList<String> selectedPackages = new ArrayList<>();
    /**
     * Filled by the background load; adapter positions index straight into it.
     */
    private ArrayList<AppInfo> appList;
    /**
     * Set in onSubscribe so the load can be cancelled from onNext and onDestroy.
     */
    private Disposable disposable;
    /**
     * Replaced by the "ACTIVITY" extra in initDataAfterPermission.
     */
    private String sourceActivity = "";
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_app;
    }

    @Override
    public void initData() {

    }

    /**
     * The result is OK only while the shared list holds at least one app, and it carries back the
     * launching intent. When the source screen name contains "Splash", MainActivity is started
     * before this screen finishes; otherwise the screen simply finishes.
     */
    private void finishAndReturn() {
        if (MainActivity.appList.size() == 0) {
            setResult(Activity.RESULT_CANCELED, getIntent());
        } else setResult(Activity.RESULT_OK, getIntent());
        if (sourceActivity.contains("Splash")) {
            startActivity(new Intent(AddAppActivity.this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Runs from initViews when the permission is already held, or from onRequestPermissionsResult
     * after it is granted.
     */
    private void initDataAfterPermission() {
        BannerAds.loadBanner(this, lnBannerAd);
        if (RemoveAdsManager.isAdsRemoved(this)) {
            imgRemoveAds.setVisibility(View.GONE);
        } else imgRemoveAds.setVisibility(View.VISIBLE);
        // Clears selections so a repeated setup does not keep packages from an earlier run.
        selectedPackages.clear();
        dbHelper = new StorageDatabase(this);
        if (getIntent() != null)
            sourceActivity = getIntent().getStringExtra("ACTIVITY");
    }

    @Override
    public void initListeners() {
        // Load the installed apps in the background and show them in a three-column grid.
        Observable.create(new ObservableOnSubscribe<ArrayList<AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<AppInfo>> emitter) {
                // Runs on an io thread because of subscribeOn. The result is stored in the field
                // so that later taps index the same list the adapter shows.
                appList = AppLoader.loadInstalledApps(AddAppActivity.this);
                emitter.onNext(appList);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<AppInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ArrayList<AppInfo> list) {
                pbLoading.setVisibility(View.GONE);
                // Runs on the main thread because of observeOn, so touching views here is allowed.
                adapter = new AppListAdapter(list, AddAppActivity.this, dbHelper);
                adapter.setOnItemClickListener(AddAppActivity.this);
                rvListApp.setLayoutManager(new GridLayoutManager(AddAppActivity.this, 3));
                rvListApp.setAdapter(adapter);
                adapter.refreshList();
                // The list arrives once, so the subscription is ended as soon as it has been
                // shown.
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner is hidden and the grid stays empty.
                pbLoading.setVisibility(View.GONE);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initViews() {
        // 273 is the request code used when asking for the storage permission.
        if (PermissionUtils.hasPermissions(this, 273)) {
            initDataAfterPermission();
        }
    }

    /**
     * Does nothing if the package is already selected, so duplicates never reach the shared list
     * or storage. Otherwise a new AppInfo carrying only the package name and label is added. For
     * example, tapping a row with package "p" marks the row selected and adds "p" to
     * selectedPackages, MainActivity.appList and storage.
     */
    public void selectApp(int position) {
        if (!selectedPackages.contains(appList.get(position).packageName)) {
            AppInfo appSelected = new AppInfo();
            appSelected.setPackageName(appList.get(position).packageName);
            appSelected.label = appList.get(position).label;
            appList.get(position).setSelected(true);
            selectedPackages.add(appList.get(position).packageName);
            MainActivity.appList.add(appSelected);
            StorageDatabase.addApp(this, appSelected);
            adapter.refreshList();
        }
    }

    /**
     * Removes every matching entry from all three places. MainActivity.appList may also hold apps
     * from earlier visits, so its entries are matched by package name.
     */
    public void deselectApp(int position) {
        // Because selectApp keeps names unique, at most one index matches, so removing inside the
        // forward loop skips nothing that matters.
        for (int i = 0; i < selectedPackages.size(); i++) {
            if (appList.get(position).packageName != null && selectedPackages.get(i).equals(appList.get(position).packageName)) {
                AppInfo appSelected = new AppInfo();
                appSelected.setPackageName(appList.get(position).packageName);
                appSelected.label = appList.get(position).label;
                appList.get(position).setSelected(false);
                selectedPackages.remove(i);
                // Walks backward so that remove(j) shifts only entries already visited. With three
                // entries, removing index 2 leaves indexes 0 and 1 still to check.
                for (int j = MainActivity.appList.size() - 1; j >= 0; j--) {
                    if (appSelected.packageName.equals(MainActivity.appList.get(j).packageName)) MainActivity.appList.remove(j);
                }
                StorageDatabase.removeApp(this, appSelected);
                adapter.refreshList();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The row's own selected flag decides whether this tap selects or deselects.
        if (!appList.get(position).isSelected())
            selectApp(position);
        else {
            deselectApp(position);
        }
        // Counts apps saved on earlier visits too, so Clone can be enabled before anything is
        // tapped here.
        if (MainActivity.appList.size() == 0) {
            btnCloneApp.setEnabled(false);
            btnCloneApp.setBackgroundResource(R.drawable.bg_disable_clone);
        } else {
            btnCloneApp.setEnabled(true);
            btnCloneApp.setBackgroundResource(R.drawable.bg_start_btn);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen is not closed directly; the dismiss callback calls finishAndReturn.
        InterstitialAds.getInstance().showInterstitial(AddAppActivity.this, new InterstitialAds.InterstitialDismissListener() {
            @Override
            public void onDismiss() {
                finishAndReturn();
            }
        });
    }

    @OnClick({R.id.img_back_add_screen, R.id.ic_remove_ads, R.id.btn_clone})
    public void onCLickItem(View view) {
        switch (view.getId()) {
            case R.id.ic_remove_ads:
                new RemoveAdsDialog(this).show();
                break;
            // Back and Clone both just leave, because each tap has already saved the selection.
            case R.id.img_back_add_screen:
            case R.id.btn_clone:
                InterstitialAds.getInstance().showInterstitial(AddAppActivity.this, new InterstitialAds.InterstitialDismissListener() {
                    @Override
                    public void onDismiss() {
                        finishAndReturn();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a load still running, so it neither keeps this screen nor reaches its unbound views.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request delivers empty arrays, so this check avoids reading
        // index 0. Only the first permission in the request is examined.
        if (grantResults.length > 0) {
            String permission = permissions[0];
            int result = grantResults[0];

            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Checking whether user granted the permission or not.
                if (result == PackageManager.PERMISSION_GRANTED) initDataAfterPermission();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
