package com.lorvetro.app.ui.animation.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.utils.EasingUtils;

public class RelevancyBottomSheetTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);
        } else if (position <= 0) { // [-1,0]
            // Fades out as the page moves either way. Both branches compute the same value,
            // mirrored around 0, with full opacity only at 0.
            double t = EasingUtils.easeOutCubic(Math.abs(position));
            float alpha = 1 - (float) t;
            view.setAlpha(alpha);

        } else if (position <= 1) { // (0,1]
            double t = EasingUtils.easeOutCubic(Math.abs(position));
            float alpha = 1 - (float) t;
            view.setAlpha(alpha);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }

}
