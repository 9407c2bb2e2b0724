/*
 * A ViewPager whose paging can be switched off and which lets a VideoEnabledWebView keep
 * horizontal drags while its content can still scroll. With pagingEnabled false both touch entry
 * points return false, so the pager neither intercepts nor handles swipes and touches go to its
 * children. canScroll decides per child whether a drag belongs to that child or to the pager.
 * Every method except the constructors first looks up a HanselCrashReporter patch and runs it
 * instead, turning the patch result into the return value where there is one.
 */
package com.lorvetro.app.ui.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvetro.app.ui.customviews.webview.VideoEnabledWebView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

/**
 * custom view pager to control the horizontal scroll from the scrollable views
 * Ex : VideoEnabledWebView
 */
@HanselInclude
public class ScrollControlPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public ScrollControlPager(Context context) {
        super(context);
    }

    public ScrollControlPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Patch patch = HanselCrashReporter.getPatch(ScrollControlPager.class, "onTouchEvent", MotionEvent.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{event}).toPatchJoinPoint()));
        }

        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }

        // Returning false reports the event as unhandled, so no page drag starts.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Patch patch = HanselCrashReporter.getPatch(ScrollControlPager.class, "onInterceptTouchEvent", MotionEvent.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{event}).toPatchJoinPoint()));
        }

        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        Patch patch = HanselCrashReporter.getPatch(ScrollControlPager.class, "setPagingEnabled", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(pagingEnabled)})
                    .toPatchJoinPoint());
        } else {
            this.pagingEnabled = pagingEnabled;
        }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        Patch patch = HanselCrashReporter.getPatch(ScrollControlPager.class, "canScroll", View.class, boolean.class,
                int.class, int.class, int.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{v, new Boolean(checkV), new Integer(dx), new Integer(x), new Integer(y)})
                    .toPatchJoinPoint()));
        }

        // A GONE child never claims the drag, so a hidden web view cannot block paging.
        if (v.getVisibility() == GONE) {
            return false;
        }

        if (v instanceof VideoEnabledWebView) {
            // the pager only scrolls when the web view does not take the scroll itself
            boolean canScroll = ((VideoEnabledWebView) v).canScrollContent(-dx);
            if (!canScroll) {
                ((VideoEnabledWebView) v).onScrollEdgeReached(-dx);
            }
            return canScroll;
        } else {
            // The default implementation walks into child view groups by calling canScroll on each
            // child, so web views nested deeper still reach the branch above.
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
