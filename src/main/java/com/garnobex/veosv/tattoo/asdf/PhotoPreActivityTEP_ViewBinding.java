/*
 * Binds PhotoPreActivityTEP's views for Butter Knife: four required views go into the activity's
 * fields. The confirm, back and cancel buttons get debouncing listeners that all call
 * onViewClicked(View) with the clicked view. Views are looked up in order, and any absent id
 * throws during construction. unbind() must follow construction exactly once; it nulls the four
 * fields and detaches all three listeners.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class PhotoPreActivityTEP_ViewBinding implements Unbinder {
  private PhotoPreActivityTEP target;

  private View viewIvSaveDone;

  private View viewIvBack;

  private View viewIvCancel;

  @UiThread
  public PhotoPreActivityTEP_ViewBinding(PhotoPreActivityTEP target) {
    // Using the decor view as the root lets lookups reach the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreActivityTEP_ViewBinding(final PhotoPreActivityTEP target, View source) {
    this.target = target;

    View view;
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    // The iv_save_done view serves as both the ivYes field and a click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_save_done, "field 'ivYes' and method 'onViewClicked'");
    target.ivYes = Utils.castView(view, R.id.iv_save_done, "field 'ivYes'", ImageView.class);
    viewIvSaveDone = view;
    // The clicked view is forwarded so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and cancel have no activity fields; only this binding holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel = view;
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
    PhotoPreActivityTEP target = this.target;
    // After the first unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSave = null;
    target.llAd = null;
    target.ivPre = null;
    target.ivYes = null;

    // Listeners are removed before the holders are nulled so no view keeps a click path into the
    // activity.
    viewIvSaveDone.setOnClickListener(null);
    viewIvSaveDone = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
