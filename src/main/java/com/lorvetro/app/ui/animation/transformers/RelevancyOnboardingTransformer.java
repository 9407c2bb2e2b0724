package com.lorvetro.app.ui.animation.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RelevancyOnboardingTransformer implements ViewPager.PageTransformer{

    private final static float MIN_ALPHA = 0.5f;
    private final static float MIN_SCALE = 0.71f;

    @Override
    public void transformPage(View view, float position) {


        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Alpha follows scale linearly: scale 0.71 gives 0.5, and 1 gives 1. Position 0.1
            // gives scale 0.9 and alpha of about 0.83.
            float alpha = MIN_ALPHA+
                    (scaleFactor-MIN_SCALE)/(1-MIN_SCALE)*(1-MIN_ALPHA);
            view.setAlpha(alpha);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
