package com.lorvetro.app.ui.animation.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers for the vertical pager: undoes the horizontal pager's own slide,
 * makes the page opaque again and hands it to {@link #applyTransform(View, float)}; when paging is
 * enabled, the page then slides vertically by its position, and the subclass's translation is an
 * offset on that slide.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void applyTransform(View view, float position);

    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-page.getWidth() * position);
        page.setAlpha(1f);
        applyTransform(page, position);
        if (isPagingEnabled()) {
            page.setTranslationY(page.getTranslationY() + page.getHeight() * position);
        }
    }
}
