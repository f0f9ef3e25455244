/*
 * Binds TEPDirsAdapter.DirsHolder's cover image, name text and count text fields to their views in
 * a directory row, and clears them in unbind. Each lookup requires the view to exist with the
 * stated type. unbind works only once per binding and then throws IllegalStateException.
 */
package com.garnobex.veosv.tattoo.ddpt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnobex.veosv.tattoo.R;

public class TEPDirsAdapter$DirsHolder_ViewBinding implements Unbinder {
    private TEPDirsAdapter.DirsHolder target;

    @UiThread
    public TEPDirsAdapter$DirsHolder_ViewBinding(TEPDirsAdapter.DirsHolder target, View source) {
        this.target = target;

        // Each id is looked up in the row view and cast to the field's type, or the lookup throws
        // with the field named.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_dir_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dir_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_dir_count, "field 'tvCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TEPDirsAdapter.DirsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvName = null;
        target.tvCount = null;
    }
}
