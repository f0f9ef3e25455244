/*
 * Connects FinishActivityTEP to its layout. The constructor looks up the ll_ad container and the
 * yes and cancel buttons under a root view. It stores the container in the activity's llAd field
 * and routes both button clicks to onViewClicked. unbind undoes each of these steps and may run
 * only once per instance.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class FinishActivityTEP_ViewBinding implements Unbinder {
  private FinishActivityTEP target;

  private View ivYesView;
  private View ivCancelView;

  @UiThread
  public FinishActivityTEP_ViewBinding(FinishActivityTEP target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout has
    // to be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishActivityTEP_ViewBinding(final FinishActivityTEP target, View source) {
    this.target = target;

    View view;
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yes, "method 'onViewClicked'");
    ivYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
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
    FinishActivityTEP target = this.target;
    // target is checked and then cleared first, so a second call fails fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAd = null;

    ivYesView.setOnClickListener(null);
    ivYesView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
