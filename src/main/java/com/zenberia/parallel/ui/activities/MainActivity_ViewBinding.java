/*
 * Connects a MainActivity's layout to its fields and its click handler. Five views are looked up
 * and assigned directly, two are assigned and also given click listeners, and five more get click
 * listeners only; every listener forwards to onCLickItem. The click views are kept in fields so
 * that unbind can detach their listeners before dropping them. Every lookup is required, so a
 * missing id makes construction throw, naming the field or method.
 */
package com.zenberia.parallel.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenberia.dualaccount.multispace.space.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clickable view is kept here because five of them have no activity field, and unbind still
   * has to remove their listeners.
   */
  private View imgMenuView;
  private View removeAdsView;
  private View addAppView;
  private View rateView;
  private View shareView;
  private View feedbackView;
  private View policyDrawerView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.lnNoApp = Utils.findRequiredViewAsType(source, R.id.ln_no_app, "field 'lnNoApp'", LinearLayout.class);
    target.lnBannerAd = Utils.findRequiredViewAsType(source, R.id.ln_banner_ads, "field 'lnBannerAd'", LinearLayout.class);
    target.lnGoodBye = Utils.findRequiredViewAsType(source, R.id.ln_bg_exit_app, "field 'lnGoodBye'", LinearLayout.class);
    target.rvListApp = Utils.findRequiredViewAsType(source, R.id.rv_list_app, "field 'rvListApp'", RecyclerView.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);

    // The view is fetched once and then cast, so the same instance serves as both the typed field
    // and the holder of the listener.
    View imgMenuButton = Utils.findRequiredView(source, R.id.img_menu_main, "field 'imgMenuMain' and method 'onCLickItem'");
    target.imgMenuMain = Utils.castView(imgMenuButton, R.id.img_menu_main, "field 'imgMenuMain'", ImageView.class);
    imgMenuView = imgMenuButton;
    // The debouncing listener lets a rapid double tap reach onCLickItem only once.
    imgMenuButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });

    View removeAdsButton = Utils.findRequiredView(source, R.id.ic_remove_ads, "field 'imgRemoveAds' and method 'onCLickItem'");
    target.imgRemoveAds = Utils.castView(removeAdsButton, R.id.ic_remove_ads, "field 'imgRemoveAds'", ImageView.class);
    removeAdsView = removeAdsButton;
    removeAdsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });

    // Views bound only for clicks get no activity field; onCLickItem tells them apart by id.
    addAppView = Utils.findRequiredView(source, R.id.btn_add_app, "method 'onCLickItem'");
    addAppView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });

    rateView = Utils.findRequiredView(source, R.id.ln_rate, "method 'onCLickItem'");
    rateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });

    shareView = Utils.findRequiredView(source, R.id.ln_share, "method 'onCLickItem'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });

    feedbackView = Utils.findRequiredView(source, R.id.ln_feedback, "method 'onCLickItem'");
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });

    policyDrawerView = Utils.findRequiredView(source, R.id.ln_policy_drawer, "method 'onCLickItem'");
    policyDrawerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLickItem(view);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnNoApp = null;
    target.lnBannerAd = null;
    target.lnGoodBye = null;
    target.rvListApp = null;
    target.dlMain = null;
    target.imgMenuMain = null;
    target.imgRemoveAds = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
    addAppView.setOnClickListener(null);
    addAppView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    policyDrawerView.setOnClickListener(null);
    policyDrawerView = null;
  }
}
