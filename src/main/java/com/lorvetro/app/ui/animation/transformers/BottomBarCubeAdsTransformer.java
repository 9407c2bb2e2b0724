/*
 * Turns ViewPager2 paging into a cube rotation. Each page rotates 90 degrees per page of offset
 * about the edge it shares with the centre page, and fades as it leaves on the right.
 */
package com.lorvetro.app.ui.animation.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class BottomBarCubeAdsTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        float pivot = position < 0 ? page.getWidth() : 0;
        float pivotY = page.getHeight() * 0.5f;
        page.setPivotX(pivot);
        page.setPivotY(pivotY);

        page.setRotationY(90f * position);

        // Fade the page based on its position.
        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
        } else if (position <= 1) {
            // For example, position 0.5 gives alpha 0.75, and at position 1 the page is half
            // transparent.
            page.setAlpha(1f - position / 2);
        } else {
            page.setAlpha(0f);
        }
    }
}
