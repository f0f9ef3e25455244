/*
 * Spaces items in a row: 10dp above and below each item, 10dp on the outer side of the first and
 * last items, and 5dp elsewhere. Two neighbours add up to a 10dp gap, the same as the edge
 * margins.
 */
package com.garnobex.veosv.tattoo.vvvu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnobex.veosv.tattoo.vcbcvxbxc.TEPDPUtils;

public class TEPSucaiRecyclerViewItemDecoration  extends RecyclerView.ItemDecoration {
    private Context context;

    public TEPSucaiRecyclerViewItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildLayoutPosition(view);


        outRect.top = TEPDPUtils.dip2px(context, 10f);
        outRect.bottom = TEPDPUtils.dip2px(context, 10f);

        // Only position 0 gets the wider left margin; every later item gets 5dp so it can pair
        // with its neighbour's right margin.
        if (itemPosition == 0) {
            outRect.left = TEPDPUtils.dip2px(context, 10f);
        } else {
            outRect.left = TEPDPUtils.dip2px(context, 5f);
        }


        // With 3 items only position 2 gets a 10dp right margin; with a single item, position 0
        // gets 10dp on both sides.
        if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.right = TEPDPUtils.dip2px(context, 10f);
        } else {
            outRect.right = TEPDPUtils.dip2px(context, 5f);
        }

    }
}
