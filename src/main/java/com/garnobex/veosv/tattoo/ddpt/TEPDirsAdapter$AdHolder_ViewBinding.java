/*
 * Binds TEPDirsAdapter.AdHolder's adRoot field to the R.id.adRoot view of its row and clears it
 * again in unbind. A second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPDirsAdapter$AdHolder_ViewBinding implements Unbinder {
    private TEPDirsAdapter.AdHolder target;

    @UiThread
    public TEPDirsAdapter$AdHolder_ViewBinding(TEPDirsAdapter.AdHolder target, View source) {
        this.target = target;

        // This throws if the row has no adRoot view or it is not a LinearLayout.
        target.adRoot = Utils.findRequiredViewAsType(source, R.id.adRoot, "field 'adRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TEPDirsAdapter.AdHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adRoot = null;
    }
}
