/*
 * Binds the ad row's adRoot layout onto a TEPPhotoAdapter.AdHolder and later releases it; the
 * constructor must run first, and unbind works only once.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPPhotoAdapter$AdHolder_ViewBinding implements Unbinder {
  private TEPPhotoAdapter.AdHolder target;

  @UiThread
  public TEPPhotoAdapter$AdHolder_ViewBinding(TEPPhotoAdapter.AdHolder target, View source) {
    this.target = target;

    // Lookup throws if the inflated row has no adRoot view or that view is not a LinearLayout.
    target.adRoot = Utils.findRequiredViewAsType(source, R.id.adRoot, "field 'adRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TEPPhotoAdapter.AdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adRoot = null;
  }
}
