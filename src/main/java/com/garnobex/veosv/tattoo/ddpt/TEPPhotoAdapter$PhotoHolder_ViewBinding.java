/*
 * Wires the photo row's image view into a TEPPhotoAdapter.PhotoHolder when constructed and nulls
 * it again on unbind, so the holder stops referencing the view.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPPhotoAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private TEPPhotoAdapter.PhotoHolder target;

  @UiThread
  public TEPPhotoAdapter$PhotoHolder_ViewBinding(TEPPhotoAdapter.PhotoHolder target, View source) {
    this.target = target;

    target.ivItemPhoto = Utils.findRequiredViewAsType(source, R.id.iv_item_photo, "field 'ivItemPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TEPPhotoAdapter.PhotoHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPhoto = null;
  }
}
