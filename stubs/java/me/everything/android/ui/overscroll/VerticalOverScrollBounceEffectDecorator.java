// Stand-in for the overscroll library me.everything:overscroll-decor-android (not served by the registry).
// A plain decorator: it draws no bounce effect, but reports a drag past the view's top or bottom
// edge to its listeners as the library does (drag state and offsets, then bounce back and idle).
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor {
    protected final IOverScrollDecoratorAdapter viewAdapter;
    protected IOverScrollStateListener stateListener;
    protected IOverScrollUpdateListener updateListener;
    private final float touchDragRatioFwd;
    private int state = IOverScrollState.STATE_IDLE;
    private float downY;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter) {
        this(viewAdapter, 3f, 1f, -2f);
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        this.viewAdapter = viewAdapter;
        this.touchDragRatioFwd = touchDragRatioFwd;
        viewAdapter.getView().setOnTouchListener((v, event) -> onTouch(event));
    }

    private boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (state == IOverScrollState.STATE_IDLE) {
                    if (dy > 0 && viewAdapter.isInAbsoluteStart()) {
                        setState(IOverScrollState.STATE_DRAG_START_SIDE);
                    } else if (dy < 0 && viewAdapter.isInAbsoluteEnd()) {
                        setState(IOverScrollState.STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                if (updateListener != null) {
                    updateListener.onOverScrollUpdate(this, state, dy / touchDragRatioFwd);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IOverScrollState.STATE_IDLE) {
                    return false;
                }
                setState(IOverScrollState.STATE_BOUNCE_BACK);
                if (updateListener != null) {
                    updateListener.onOverScrollUpdate(this, state, 0f);
                }
                setState(IOverScrollState.STATE_IDLE);
                return true;
            default:
                return false;
        }
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (stateListener != null) {
            stateListener.onOverScrollStateChange(this, oldState, newState);
        }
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
