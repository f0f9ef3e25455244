/*
 * Binds TEPFontAdapter.FontHolder's tvFont field to the R.id.tv_font text view of its row, and
 * clears it in unbind. The lookup throws if the view is missing or not a TextView, and a second
 * unbind throws IllegalStateException.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPFontAdapter$FontHolder_ViewBinding implements Unbinder {
    private TEPFontAdapter.FontHolder target;

    @UiThread
    public TEPFontAdapter$FontHolder_ViewBinding(TEPFontAdapter.FontHolder target, View source) {
        this.target = target;

        target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TEPFontAdapter.FontHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFont = null;
    }
}
