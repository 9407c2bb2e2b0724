/*
 * ViewPager that leaves a horizontal drag to a TouchImageView page while that image can still
 * scroll in the drag's direction, so panning a zoomed image does not turn the page; other views
 * use the default check.
 */
package com.lorvetro.app.ui.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ImageGalleryViewPager extends ViewPager {

    public ImageGalleryViewPager(Context context) {
        super(context);
    }

    public ImageGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryViewPager.class, "canScroll", View.class, boolean.class, int.class, int.class, int.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v, new Boolean(checkV), new Integer(dx), new Integer(x), new Integer(y)}).toPatchJoinPoint()));
        }
        // ViewPager calls canScroll before taking a horizontal drag, and a true result leaves the
        // drag to the child. The default walks nested children through this same method, so a
        // TouchImageView deep in a page is still reached. The image is asked with the negated
        // delta.
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canScrollImageHorizontally(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
