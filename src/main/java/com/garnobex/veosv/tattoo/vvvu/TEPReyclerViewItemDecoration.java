/*
 * Spaces items in a RecyclerView by position: 5.5dp left and right for each item, and 5.5dp top
 * and bottom except at the edges. The first four positions get no top space and the last four get
 * no bottom space, so the outer rows sit flush with the list.
 */
package com.garnobex.veosv.tattoo.vvvu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPDPUtils;

public class TEPReyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public TEPReyclerViewItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildLayoutPosition(view);

        outRect.left = TEPDPUtils.dip2px(context, 5.5f);
        outRect.right = TEPDPUtils.dip2px(context, 5.5f);
        // Positions 0 to 3 get top 0 and position 4 onward gets 5.5dp.
        if (itemPosition < 4) {
            outRect.top = 0;
        } else {
            outRect.top = TEPDPUtils.dip2px(context, 5.5f);
        }
        // With 10 items the threshold is 10 - 1 - 4 = 5, so positions 6 to 9 get bottom 0; this
        // needs an adapter to be attached.
        if (itemPosition > parent.getAdapter().getItemCount() - 1 - 4) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = TEPDPUtils.dip2px(context, 5.5f);
        }

    }
}
