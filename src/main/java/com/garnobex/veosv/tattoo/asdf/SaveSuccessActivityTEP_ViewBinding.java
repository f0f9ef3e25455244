/*
 * Links SaveSuccessActivityTEP's ivSave, llAd and ivSuccess fields to the layout. Clicks on
 * iv_save and iv_back go to onViewClicked along with the clicked view, and the activity switches
 * on that view's id. unbind clears the fields and both listeners, and throws if it is called a
 * second time.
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

public class SaveSuccessActivityTEP_ViewBinding implements Unbinder {
  private SaveSuccessActivityTEP target;

  /**
   * The two click sources are held only so unbind can remove their listeners.
   */
  private View saveView;

  private View ivBackView;

  @UiThread
  public SaveSuccessActivityTEP_ViewBinding(SaveSuccessActivityTEP target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveSuccessActivityTEP_ViewBinding(final SaveSuccessActivityTEP target, View source) {
    this.target = target;

    View view;
    // iv_save is looked up once and serves both as the ivSave field and as a click source, so a
    // layout without it fails on both counts with one error.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can tell the two sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    SaveSuccessActivityTEP target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSave = null;
    target.llAd = null;
    target.ivSuccess = null;

    // Both listeners are removed so the views no longer call into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
