/*
 * Links TEPCreationActivity's rv, rlBannerRoot and ivBack fields to the layout, and routes clicks
 * on iv_back to onViewClicked with the clicked view. The fields are set only after a constructor
 * has run. unbind clears them and the listener, and throws if it is called twice.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPCreationActivity_ViewBinding implements Unbinder {
  private TEPCreationActivity target;

  /**
   * Kept so unbind can remove the listener set on the back icon.
   */
  private View ivBackView;

  @UiThread
  public TEPCreationActivity_ViewBinding(TEPCreationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TEPCreationActivity_ViewBinding(final TEPCreationActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlBannerRoot = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'rlBannerRoot'", RelativeLayout.class);
    View view;
    // iv_back is looked up once and serves both as the ivBack field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TEPCreationActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlBannerRoot = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
