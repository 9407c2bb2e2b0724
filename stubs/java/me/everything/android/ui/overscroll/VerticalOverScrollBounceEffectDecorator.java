// Stand-in for the overscroll library me.everything:overscroll-decor-android (not served by the registry).
// A plain decorator: it keeps the adapter and the listeners but draws no bounce effect.
package me.everything.android.ui.overscroll;

import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor {
    protected final IOverScrollDecoratorAdapter viewAdapter;
    protected IOverScrollStateListener stateListener;
    protected IOverScrollUpdateListener updateListener;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter) {
        this(viewAdapter, 3f, 1f, -2f);
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        this.viewAdapter = viewAdapter;
    }

    @Override
    public View getView() {
        return viewAdapter.getView();
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        updateListener = listener;
    }
}
