/*
 * Connects TEPCreationDetailActivity's view fields to its layout and routes taps on the back,
 * share and delete icons to onViewClicked. The constructor looks up each required view by id,
 * casts it and stores it in the target. unbind reverses this, clearing those fields and the three
 * click listeners so the activity's views are no longer referenced. Each binding can be unbound
 * once; a second unbind throws IllegalStateException.
 */
package com.garnobex.veosv.tattoo.asdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPCreationDetailActivity_ViewBinding implements Unbinder {
    private TEPCreationDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove the listeners set on them.
     */
    private View ivBackClickView;
    private View ivShareClickView;
    private View ivDeleteClickView;

    @UiThread
    public TEPCreationDetailActivity_ViewBinding(TEPCreationDetailActivity target) {
        // The activity's whole decor view is used as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TEPCreationDetailActivity_ViewBinding(final TEPCreationDetailActivity target, View source) {
        this.target = target;

        View view;
        // This throws if the layout has no such view, and the description names the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The debouncing listener keeps a rapid double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv and the banner root get no listener, so unbind only clears their fields.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.rlBannerRoot = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'rlBannerRoot'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TEPCreationDetailActivity target = this.target;
        // target is nulled first, so a repeated unbind fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivShare = null;
        target.ivDelete = null;
        target.iv = null;
        target.rlBannerRoot = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        ivDeleteClickView.setOnClickListener(null);
        ivDeleteClickView = null;
    }
}
