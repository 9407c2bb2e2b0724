/*
 * Item decoration that spaces RecyclerView items evenly, splitting the spacing between item
 * offsets and parent padding.
 */
package com.lorvetro.app.ui.customView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LanguageFeedbackSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public LanguageFeedbackSpaceDecoration(int spacing) {
        // With spacing 16, items get 8 on each side, so neighbours are 16 apart and the outer edge
        // is 8 padding plus 8 offset, also 16.
        this.spacing = spacing/2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        if(parent.getPaddingLeft()!=spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }
        outRect.top    = spacing;
        outRect.bottom = spacing;
        outRect.left   = spacing;
        outRect.right  = spacing;
    }
}
