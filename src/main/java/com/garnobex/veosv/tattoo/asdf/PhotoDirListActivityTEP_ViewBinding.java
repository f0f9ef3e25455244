/*
 * Binds a PhotoDirListActivityTEP's views for Butter Knife: it finds the save icon, the ad
 * container and the directory list by id and stores them in the activity's fields. It also routes
 * back-button clicks to the activity's onViewClicked(). The constructor needs the layout already
 * inflated, because each lookup is required and throws when the id is absent. unbind() reverses
 * the work and may run only once.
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

public class PhotoDirListActivityTEP_ViewBinding implements Unbinder {
  private PhotoDirListActivityTEP target;

  private View viewIvBack;

  @UiThread
  public PhotoDirListActivityTEP_ViewBinding(PhotoDirListActivityTEP target) {
    // Searching from the window's decor view reaches every view the activity has inflated into its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDirListActivityTEP_ViewBinding(final PhotoDirListActivityTEP target, View source) {
    this.target = target;

    View view;
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.rvDirs = Utils.findRequiredViewAsType(source, R.id.rv_dirs, "field 'rvDirs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The activity has no field for the back button, so the binding keeps it here; unbind needs it
    // to detach the listener.
    viewIvBack = view;
    // The debouncing listener ignores repeated taps that arrive before the previous click has been
    // handled.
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
    PhotoDirListActivityTEP target = this.target;
    // A nulled target marks a finished unbind, so a second call throws instead of touching freed
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSave = null;
    target.llAd = null;
    target.rvDirs = null;

    // Removing the listener drops its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
