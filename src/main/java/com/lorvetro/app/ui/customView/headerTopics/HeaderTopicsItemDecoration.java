/*
 * Adds spacing around horizontal header topic items. Every item gets itemSpacing on its right and
 * bottomSpacing below. The first item also gets edgeSpacing on its left, and the last item gets
 * edgeSpacing on its right instead of itemSpacing.
 */
package com.lorvetro.app.ui.customView.headerTopics;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderTopicsItemDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpacing;
    private int itemSpacing;
    private int bottomSpacing;

    public HeaderTopicsItemDecoration(int edgeSpacing, int itemSpacing, int bottomSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();

        // Items in the middle get no left offset, so the gap between neighbours comes only from
        // the right offset of the earlier item.
        int itemPosition = parent.getChildAdapterPosition(view);


        if (itemPosition == 0) {
            outRect.left = edgeSpacing;
        }

        outRect.right = itemSpacing;
        outRect.bottom = bottomSpacing;

        // This check runs after the right offset is set, so it overrides it. Example: with edge
        // 16, item 8 and 3 items, the offsets are left 16/right 8, right 8, right 16. With a
        // single item, both edges are 16.
        if (itemPosition == itemCount - 1) {
            outRect.right = this.edgeSpacing;
        }
    }
}
