/*
 * Binds AddAppActivity's view fields by resource id and routes clicks on the back image, the
 * remove-ads icon and the Clone button to onCLickItem. The constructor looks up every view as
 * required, and a lookup failure message names the field or method that needed it. unbind reverses
 * this: it clears the activity's fields and the three click listeners, and a second call throws
 * because the target has already been dropped.
 */
package com.zenberia.parallel.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenberia.dualaccount.multispace.space.R;

public class AddAppActivity_ViewBinding implements Unbinder {
  private AddAppActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View viewBackScreen;

  private View viewRemoveAds;

  private View viewClone;

  public AddAppActivity_ViewBinding(final AddAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_add_screen, "field 'imgBackScreen' and method 'onCLickItem'");
    target.imgBackScreen = Utils.castView(view, R.id.img_back_add_screen, "field 'imgBackScreen'", ImageView.class);
    viewBackScreen = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_remove_ads, "field 'imgRemoveAds' and method 'onCLickItem'");
    target.imgRemoveAds = Utils.castView(view, R.id.ic_remove_ads, "field 'imgRemoveAds'", ImageView.class);
    viewRemoveAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickItem(v);
      }
    });
    // Views without a click handler are found and cast in a single call, with nothing kept for
    // unbind.
    target.rvListApp = Utils.findRequiredViewAsType(source, R.id.rv_list_app, "field 'rvListApp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clone, "field 'btnCloneApp' and method 'onCLickItem'");
    target.btnCloneApp = Utils.castView(view, R.id.btn_clone, "field 'btnCloneApp'", Button.class);
    viewClone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickItem(v);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.lnBannerAd = Utils.findRequiredViewAsType(source, R.id.ln_banner_ads, "field 'lnBannerAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAppActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackScreen = null;
    target.imgRemoveAds = null;
    target.rvListApp = null;
    target.btnCloneApp = null;
    target.pbLoading = null;
    target.lnBannerAd = null;

    // Clearing the listeners stops these views from calling into the activity after the bindings
    // are released.
    viewBackScreen.setOnClickListener(null);
    viewBackScreen = null;
    viewRemoveAds.setOnClickListener(null);
    viewRemoveAds = null;
    viewClone.setOnClickListener(null);
    viewClone = null;
  }
}
