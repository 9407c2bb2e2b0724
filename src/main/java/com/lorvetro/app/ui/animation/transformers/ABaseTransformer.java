package com.lorvetro.app.ui.animation.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers: undoes the pager's own slide unless paging is enabled, makes the
 * page opaque again, then hands it to {@link #applyTransform(View, float)}.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void applyTransform(View view, float position);

    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(1f);
        applyTransform(page, position);
    }
}
