/*
 * Binds TEPAd_Dialog in ButterKnife style. The constructor finds views under a root view, stores
 * the ad container in the dialog's package-visible field, and routes clicks on both buttons to
 * onViewClicked through debounced listeners. unbind() undoes all of this and works only once.
 */
package com.garnobex.veosv.tattoo.vvsadf;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPAd_Dialog_ViewBinding implements Unbinder {
    private TEPAd_Dialog target;

    private View viewTvDialogYes;
    private View viewTvDialogNo;

    @UiThread
    public TEPAd_Dialog_ViewBinding(TEPAd_Dialog target) {
        // Uses the dialog's decor view as the search root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TEPAd_Dialog_ViewBinding(final TEPAd_Dialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field or
        // method in that error.
        target.llAdDialog = Utils.findRequiredViewAsType(source, R.id.ll_ad_dialog, "field 'llAdDialog'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_yes, "method 'onViewClicked'");
        viewTvDialogYes = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot trigger two
        // callbacks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_no, "method 'onViewClicked'");
        viewTvDialogNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TEPAd_Dialog target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAdDialog = null;

        viewTvDialogYes.setOnClickListener(null);
        viewTvDialogYes = null;
        viewTvDialogNo.setOnClickListener(null);
        viewTvDialogNo = null;
    }
}
