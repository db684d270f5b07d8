/*
 * Connects SplashActivity's view fields and click handler to its inflated layout. The constructor
 * looks up each required view by id, fills the three fields, and routes clicks on the start
 * button, policy link and terms link to onCLickItem through debouncing listeners. The clickable
 * views are kept so unbind can detach their listeners; unbind also nulls the target's fields and
 * may run only once.
 */
package com.zenberia.parallel.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenberia.dualaccount.multispace.space.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewGoMain;

  private View viewPolicy;

  private View viewTermOfService;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.lnPolicy = Utils.findRequiredViewAsType(source, R.id.ln_policy, "field 'lnPolicy'", LinearLayout.class);
    // This view is both the btnStart field and a click source, so it is looked up once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_go_main, "field 'btnStart' and method 'onCLickItem'");
    target.btnStart = Utils.castView(view, R.id.btn_go_main, "field 'btnStart'", Button.class);
    viewGoMain = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickItem(v);
      }
    });
    target.tvLoadingAds = Utils.findRequiredViewAsType(source, R.id.tv_loading_ads, "field 'tvLoadingAds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onCLickItem'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_of_service, "method 'onCLickItem'");
    viewTermOfService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnPolicy = null;
    target.btnStart = null;
    target.tvLoadingAds = null;

    viewGoMain.setOnClickListener(null);
    viewGoMain = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewTermOfService.setOnClickListener(null);
    viewTermOfService = null;
  }
}
