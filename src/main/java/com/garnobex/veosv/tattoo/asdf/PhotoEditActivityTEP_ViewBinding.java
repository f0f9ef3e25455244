/*
 * Connects PhotoEditActivityTEP to its layout. The constructor fills sixteen activity fields from
 * required views and puts a debouncing click listener on eleven views, all of which call the same
 * onViewClicked(View). Because the clicked view is passed along, the activity tells the buttons
 * apart by id. Lookups run in order; a missing or mistyped view throws partway, so fields assigned
 * before it stay set while no binding object is returned. unbind() nulls every field the
 * constructor set, detaches every listener, and must be called only once.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;
import com.garnobex.veosv.tattoo.stk.view.imagezoom.ImageViewTouch;
import com.garnobex.veosv.tattoo.stk.view.sticker.StickerView;

public class PhotoEditActivityTEP_ViewBinding implements Unbinder {
  private PhotoEditActivityTEP target;

  /**
   * Each of these private fields holds a clicked view so unbind can clear its listener, including
   * views the activity has no field for.
   */
  private View viewRlEdit;

  private View viewIvEditFont;

  private View viewIvEditColor;

  private View viewIvSave;

  private View viewIvBack;

  private View viewLlColor;

  private View viewLlBw;

  private View viewLlText;

  private View viewLlMusic;

  private View viewIvEditDelete;

  private View viewIvEditSure;

  @UiThread
  public PhotoEditActivityTEP_ViewBinding(PhotoEditActivityTEP target) {
    // The decor view is the search root, so views anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoEditActivityTEP_ViewBinding(final PhotoEditActivityTEP target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates the view and checks its class; a wrong widget type in
    // the layout throws here.
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.ivt, "field 'mainView'", ImageViewTouch.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", StickerView.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.ivBW = Utils.findRequiredViewAsType(source, R.id.iv_bw, "field 'ivBW'", ImageView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    target.rvSucai = Utils.findRequiredViewAsType(source, R.id.rv_sucai, "field 'rvSucai'", RecyclerView.class);
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field. The same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    viewRlEdit = view;
    // p0 is the clicked view itself, so onViewClicked can switch on its id. Rapid repeat taps are
    // dropped by the debouncer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The font and color lists are fields only; clicks on their items are not wired here.
    target.rvEditFont = Utils.findRequiredViewAsType(source, R.id.rv_edit_font, "field 'rvEditFont'", RecyclerView.class);
    target.rvEditColor = Utils.findRequiredViewAsType(source, R.id.rv_edit_color, "field 'rvEditColor'", RecyclerView.class);
    // ivEditFont and ivEditColor are bound like rlEdit: a field assignment plus a listener on the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_edit_font, "field 'ivEditFont' and method 'onViewClicked'");
    target.ivEditFont = Utils.castView(view, R.id.iv_edit_font, "field 'ivEditFont'", ImageView.class);
    viewIvEditFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_color, "field 'ivEditColor' and method 'onViewClicked'");
    target.ivEditColor = Utils.castView(view, R.id.iv_edit_color, "field 'ivEditColor'", ImageView.class);
    viewIvEditColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llEdit is bound as a field only; clicks on it are not routed here.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // The save button is both the ivSave field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    viewIvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view gets only a listener and is remembered in a private field. The
    // activity receives no reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color, "method 'onViewClicked'");
    viewLlColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bw, "method 'onViewClicked'");
    viewLlBw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "method 'onViewClicked'");
    viewLlText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music, "method 'onViewClicked'");
    viewLlMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is used exactly as declared in the layout resources.
    view = Utils.findRequiredView(source, R.id.iv_edit_delet, "method 'onViewClicked'");
    viewIvEditDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_sure, "method 'onViewClicked'");
    viewIvEditSure = view;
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
    PhotoEditActivityTEP target = this.target;
    // Clearing target first makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view hierarchy.
    target.llAd = null;
    target.mainView = null;
    target.sv = null;
    target.ivColor = null;
    target.ivBW = null;
    target.ivMusic = null;
    target.ivText = null;
    target.rvSucai = null;
    target.etEdit = null;
    target.rlEdit = null;
    target.rvEditFont = null;
    target.rvEditColor = null;
    target.ivEditFont = null;
    target.ivEditColor = null;
    target.llEdit = null;
    target.ivSave = null;

    // Each listener is cleared before its holder field is nulled. Reversing these two steps would
    // lose the view and leave its listener attached.
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewIvEditFont.setOnClickListener(null);
    viewIvEditFont = null;
    viewIvEditColor.setOnClickListener(null);
    viewIvEditColor = null;
    viewIvSave.setOnClickListener(null);
    viewIvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlColor.setOnClickListener(null);
    viewLlColor = null;
    viewLlBw.setOnClickListener(null);
    viewLlBw = null;
    viewLlText.setOnClickListener(null);
    viewLlText = null;
    viewLlMusic.setOnClickListener(null);
    viewLlMusic = null;
    viewIvEditDelete.setOnClickListener(null);
    viewIvEditDelete = null;
    viewIvEditSure.setOnClickListener(null);
    viewIvEditSure = null;
  }
}
