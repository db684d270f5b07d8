/*
 * Binds four views of a LoadingActivity's layout into the activity's fields on construction and
 * clears them again on unbind. Each lookup is required, so a layout that lacks any of the four ids
 * makes the constructor throw, and the exception names the field.
 */
package com.zenberia.parallel.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenberia.dualaccount.multispace.space.R;
import com.zenberia.parallel.ui.custom_view.EatBeansView;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'imgAppIcon'", ImageView.class);
    target.tvNameApp =  Utils.findRequiredViewAsType(source, R.id.app_name, "field 'tvNameApp'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_anim, "field 'loadingView'", EatBeansView.class);
    target.lnNativeAd = Utils.findRequiredViewAsType(source, R.id.ln_native_ads, "field 'lnNativeAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // Unbinding twice is an error: the first call drops the target reference, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.tvNameApp = null;
    target.loadingView = null;
    target.lnNativeAd = null;
  }
}
