/*
 * ViewPagerFixed whose canScroll asks a TouchImageView about its own horizontal pan limits, with
 * dx negated; any other view falls back to the superclass rule.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ImageGalleryViewPager extends ViewPagerFixed {
    public ImageGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if(v instanceof TouchImageView) {
            TouchImageView touchImageView = (TouchImageView) v;
            return touchImageView.canScrollHorizontallyBy(-dx);
        } else return super.canScroll(v,checkV,dx,x,y);
    }

}
