/*
 * Adapts a NestedScrollView for the over-scroll decorator library, which asks whether the view
 * sits at its top or bottom edge to decide when to over-scroll. Both checks use
 * canScrollVertically, where 1 tests downward and -1 tests upward.
 */
package com.lorvetro.app.ui.animation;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class NestedScrollViewOverScrollDecorAdapter implements
        IOverScrollDecoratorAdapter {

    protected final NestedScrollView scrollView;

    public NestedScrollViewOverScrollDecorAdapter(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !scrollView.canScrollVertically(1);
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !scrollView.canScrollVertically(-1);
    }

    @Override
    public View getView() {
        return scrollView;
    }
}
