/*
 * Lets the user drag the content down to refresh it. onInterceptTouchEvent claims a gesture once
 * the finger has gone down past the touch slop while the content is at its top and the check
 * handler agrees. From then on onTouchEvent moves the content and the head together through
 * applyOffset, and setState reports each change to the head. On release, settleTo animates the
 * shared offset either to the head's height in REFRESHING, calling the refresh listener, or back
 * to zero in RESET; finishRefresh later brings a refresh back to zero.
 */
package com.lorvetro.app.ui.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: a downward drag that starts where the content cannot scroll up
 * moves the content down (at half the finger's speed) and reveals the custom head view above it.
 * Released past the head's height it refreshes, otherwise it springs back. The head view hears
 * every state change; the refresh-check handler can refuse a pull before it starts.
 */
public class PullRefreshLayout extends FrameLayout {

    public enum State {
        RESET(0), PULL_TO_REFRESH(1), RELEASE_TO_REFRESH(2), REFRESHING(3);

        public final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface PullRefreshCustomHeadLayout {
        void onStateChanged(State oldState, State newState);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface RefreshCheckHandler {
        boolean canRefresh();
    }

    public interface ScrollUpHandler {
        boolean canScrollUp(View view);
    }

    /**
     * Milliseconds for the slide to zero or to the head height.
     */
    private static final int SETTLE_DURATION = 250;

    private View headView;
    private OnRefreshListener onRefreshListener;
    private RefreshCheckHandler refreshCheckHandler;
    private ScrollUpHandler scrollUpHandler;
    private State state = State.RESET;
    private final int touchSlop;
    /**
     * downY is where the gesture began and decides the slop check; lastY is the previous event's
     * y, used for the per-move delta.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Current downward shift of the content in pixels; drag moves clamp it at zero, and both
     * dragging and the settle animation write it.
     */
    private float offset;
    private ValueAnimator settleAnimator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts the head view above the content; it must implement PullRefreshCustomHeadLayout. */
    public void setCustomHeadview(View headView) {
        // Removing the old head first keeps a single head child, so contentView still finds the
        // content as the first other child.
        if (this.headView != null) {
            removeView(this.headView);
        }
        this.headView = headView;
        // Index 0 puts the head under the content in drawing order; both start at the top of the
        // frame and only their translations separate them.
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Applies the current offset to the new head too; before it is measured its height counts
        // as 0.
        applyOffset(offset);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setRefreshCheckHandler(RefreshCheckHandler handler) {
        this.refreshCheckHandler = handler;
    }

    public void setScroolUpHandler(ScrollUpHandler handler) {
        this.scrollUpHandler = handler;
    }

    /** Ends a refresh: the content slides back and the state returns to RESET. */
    public void finishRefresh() {
        // The state changes to RESET at once; only the slide takes SETTLE_DURATION.
        settleTo(0, State.RESET);
    }

    public void stopRefreshing() {
        finishRefresh();
    }

    /**
     * The content is the first child that is not the head; with only the head or no children it is
     * null and nothing moves.
     */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView) {
                return child;
            }
        }
        return null;
    }

    private boolean canContentScrollUp() {
        View content = contentView();
        if (content == null) {
            return false;
        }
        // The handler adds the views it knows of; the content's own scroll (the feed pager past its
        // first card) still counts.
        return (scrollUpHandler != null && scrollUpHandler.canScrollUp(content))
                || content.canScrollVertically(-1);
    }

    private int headHeight() {
        // Before the first layout getHeight is 0, so the measured height is used when larger; no
        // head gives 0.
        return headView == null ? 0 : Math.max(headView.getHeight(), headView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing no new pull starts, and the content stays at the head height until
        // finishRefresh.
        if (!isEnabled() || headView == null || state == State.REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so a slow drag still adds up; only downward motion
                // can pass the slop.
                float dy = ev.getY() - downY;
                // These checks run only until a drag starts; once this returns true, the rest of
                // the gesture goes to onTouchEvent.
                if (!dragging && dy > touchSlop && !canContentScrollUp()
                        && (refreshCheckHandler == null || refreshCheckHandler.canRefresh())) {
                    dragging = true;
                    // Restarting lastY here keeps the slop distance out of the offset, so the
                    // content starts from where it is rather than jumping.
                    lastY = ev.getY();
                    // A slide still running is stopped, so the drag continues from the offset it
                    // had reached.
                    if (settleAnimator != null) {
                        settleAnimator.cancel();
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Without a drag in progress the frame handles the event as usual.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Half the finger's movement: a 40 px move adds 20 px, and pushing back up stops
                // at zero.
                applyOffset(Math.max(0, offset + (y - lastY) / 2));
                lastY = y;
                // With a 120 px head the content must be 120 px down, about 240 px of finger
                // travel from zero, to arm the refresh.
                setState(offset >= headHeight() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The state left by the last move decides: past the head height it refreshes,
                // otherwise it springs back.
                if (state == State.RELEASE_TO_REFRESH) {
                    // Resting at the head height keeps the head fully in view during the refresh.
                    settleTo(headHeight(), State.REFRESHING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    settleTo(0, State.RESET);
                }
                return true;
            default:
                return true;
        }
    }

    private void settleTo(float target, State endState) {
        // Any running slide is cancelled first so two animators never write the offset at once.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // The state is set before the slide, so the head hears the end state as the slide begins.
        setState(endState);
        // Starts from the current offset, so a slide interrupted midway carries on from there.
        settleAnimator = ValueAnimator.ofFloat(offset, target).setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(a -> applyOffset((float) a.getAnimatedValue()));
        settleAnimator.start();
    }

    private void applyOffset(float newOffset) {
        offset = newOffset;
        View content = contentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headView != null) {
            // The head sits exactly its height above the content's top: at offset 0 it is moved
            // fully up, and at an offset equal to its height its top meets the frame's top.
            headView.setTranslationY(offset - headHeight());
        }
    }

    private void setState(State newState) {
        // Repeats are dropped, so the head hears each change once although every move calls this.
        if (newState == state) {
            return;
        }
        State old = state;
        state = newState;
        // A head that does not implement the interface still moves but hears no states.
        if (headView instanceof PullRefreshCustomHeadLayout) {
            ((PullRefreshCustomHeadLayout) headView).onStateChanged(old, newState);
        }
    }
}
