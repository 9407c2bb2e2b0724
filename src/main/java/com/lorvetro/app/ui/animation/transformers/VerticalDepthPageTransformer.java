/*
 * Gives a vertical depth effect on top of ABaseTransformer. The page at or above centre stays
 * unchanged, while the page below is shifted by its own height to cancel the slide, then grows
 * from MIN_SCALE and fades in as it comes forward.
 */
package com.lorvetro.app.ui.animation.transformers;

import android.view.View;

public class VerticalDepthPageTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.92f;

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void applyTransform(View view, float position) {
        // Pages one page away or farther are reset, so one that moves out of range drops any
        // scale, alpha or offset left from an earlier call.
        if (position >= 1 || position <= -1) {
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setAlpha(1);
            return;
        }

        if (position <= 0) {
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) {
            view.setAlpha(1 - (0.8f * position));

            // Counteract the default slide transition
            view.setPivotX(view.getWidth() * .5f);
            view.setTranslationY(view.getHeight() * -position);

            // For example, position 0.5 gives scale 0.92 + 0.08 * 0.5 = 0.96 and alpha 1 - 0.4 =
            // 0.6.
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
