/*
 * Connects MainActivityTEP to its layout. The constructor finds each required view under a root
 * and stores ll_ad, ll_my and ll_gift in the activity's fields. It gives the ll_my, ll_gift,
 * camera, gallery and privacy-policy views a debounced listener that calls onViewClicked. The
 * binding keeps its own references to these clickable views so that unbind can detach their
 * listeners, and unbind may run only once.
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

public class MainActivityTEP_ViewBinding implements Unbinder {
  private MainActivityTEP target;

  private View llMyView;
  private View llGiftView;
  private View ivCameraView;
  private View ivGalleryView;

  private View privacyPolicyView;

  @UiThread
  public MainActivityTEP_ViewBinding(MainActivityTEP target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content has
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityTEP_ViewBinding(final MainActivityTEP target, View source) {
    this.target = target;

    View view;
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    // ll_my is both a bound field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    llMyView = view;
    // Taps that arrive before the main thread re-enables clicks are dropped, so a double tap does
    // not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery, "method 'onViewClicked'");
    ivGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onViewClicked'");
    privacyPolicyView = view;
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
    MainActivityTEP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call throws instead of touching views
    // that were already released.
    this.target = null;

    target.llAd = null;
    target.llMy = null;
    target.llGift = null;

    // The listeners are removed because each one holds the activity; after that the views
    // themselves are released.
    llMyView.setOnClickListener(null);
    llMyView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
