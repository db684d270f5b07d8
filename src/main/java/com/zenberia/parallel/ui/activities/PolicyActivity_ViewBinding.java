/*
 * Binds the native-ad container of a PolicyActivity on construction and clears it on unbind. The
 * lookup is required, so a layout without that id makes construction throw.
 */
package com.zenberia.parallel.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenberia.dualaccount.multispace.space.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    target.lnNativeAd = Utils.findRequiredViewAsType(source, R.id.ln_native_ads, "field 'lnNativeAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnNativeAd = null;
  }
}
