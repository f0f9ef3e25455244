/*
 * Links PhotoSelectActivityTEP's ivSave, rvPhoto and llAd fields to the views with matching ids,
 * and wires the iv_back view to onViewClicked. The fields are usable only after a constructor has
 * run. unbind clears them along with the listener, and can be called just once.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class PhotoSelectActivityTEP_ViewBinding implements Unbinder {
  private PhotoSelectActivityTEP target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View ivBackView;

  @UiThread
  public PhotoSelectActivityTEP_ViewBinding(PhotoSelectActivityTEP target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectActivityTEP_ViewBinding(final PhotoSelectActivityTEP target, View source) {
    this.target = target;

    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectActivityTEP target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSave = null;
    target.rvPhoto = null;
    target.llAd = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
