/*
 * Connects the two image views of an item_sucai row, the picture and the selection marker, to a
 * TEPSucaiAdapter.SucaiHolder, and clears both fields again on unbind.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPSucaiAdapter$SucaiHolder_ViewBinding implements Unbinder {
  private TEPSucaiAdapter.SucaiHolder target;

  @UiThread
  public TEPSucaiAdapter$SucaiHolder_ViewBinding(TEPSucaiAdapter.SucaiHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not an ImageView, so the holder
    // never starts with a null field.
    target.ivItemSuCai = Utils.findRequiredViewAsType(source, R.id.iv_item_sucai, "field 'ivItemSuCai'", ImageView.class);
    target.ivItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_select, "field 'ivItemSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TEPSucaiAdapter.SucaiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSuCai = null;
    target.ivItemSelect = null;
  }
}
