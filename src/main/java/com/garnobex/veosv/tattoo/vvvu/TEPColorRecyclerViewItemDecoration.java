/*
 * Gives every RecyclerView item 10dp of space on each side, converted to pixels through
 * TEPDPUtils.dip2px with the stored context. Adjacent items each contribute their own margin, so
 * the gap between neighbours is 20dp while the list edges get 10dp.
 */
package com.garnobex.veosv.tattoo.vvvu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPDPUtils;

public class TEPColorRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public TEPColorRecyclerViewItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The same value is recomputed on every layout pass for every item, with no dependence on
        // position.
        outRect.top = TEPDPUtils.dip2px(context, 10);
        outRect.bottom = TEPDPUtils.dip2px(context, 10);
        outRect.left = TEPDPUtils.dip2px(context, 10);
        outRect.right = TEPDPUtils.dip2px(context, 10);
    }
}
