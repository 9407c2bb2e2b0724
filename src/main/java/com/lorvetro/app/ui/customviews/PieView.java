/*
 * Draws a pie chart of progress out of maxProgress: a wedge in the fill color starting at
 * startAngle, the rest of the circle in the secondary color, and an optional outline ring.
 * Construction reads styled attributes into fields, builds the three paints from them and derives
 * sweepAngle. onSizeChanged then sizes the bounds that onDraw needs, so nothing is drawn before
 * the first layout. setProgress and the two-color a method change state afterwards and trigger a
 * redraw. Each method other than the constructors first asks HanselCrashReporter for a patch and,
 * when one is returned, runs it instead of its own body.
 */
package com.lorvetro.app.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

// a class to display the amount of a percentile with a fill color and secondary color
@HanselInclude
public class PieView extends View {

    private final int defaultProgress = 0;
    /**
     * With the defaults of progress 0 and maxProgress 1000 the sweep is 0 degrees, so the whole
     * disc gets the secondary color, which defaults to transparent.
     */
    private final int defaultMaxProgress = 1000;
    private final int defaultStartAngle = 0;
    private final int defaultFillColor = Color.BLACK;
    private final int defaultSecondaryColor = Color.TRANSPARENT;
    private final int defaultStrokeColor = Color.BLACK;
    private final float defaultStrokeWidth = 0f;

    private int progress;
    private int maxProgress;
    private int startAngle;
    @ColorInt
    private int fillColor;
    @ColorInt
    private int secondaryColor;
    @ColorInt
    private int strokeColor;
    private float strokeWidth;

    /**
     * Degrees of the filled wedge; b() recomputes it after the attributes are read and on every
     * setProgress call.
     */
    private float sweepAngle;

    private Paint fillPaint;
    private Paint secondaryPaint;
    private Paint strokePaint;

    private RectF arcBounds;
    private RectF ovalBounds;


    public PieView(Context context) {
        super(context);

        a(context, null, 0, 0);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);

        a(context, attrs, 0, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        a(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument View constructor exists only from API level 21, so this overload can be
     * used only on those devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PieView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        a(context, attrs, defStyleAttr, defStyleRes);
    }

    // read the attributes, set up the paints and compute the sweep angle
    private void a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "a", Context.class, AttributeSet.class, int.class,
                int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)})
                    .toPatchJoinPoint());
        } else {
            // Resolving through the theme lets defStyleAttr and defStyleRes supply values the
            // layout leaves out; anything still unset falls back to the defaults in a(TypedArray).
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PieView, defStyleAttr, defStyleRes);
            a(a);
            a.recycle();

            // Paints are built after the attributes are read because they copy the colors and
            // stroke width when created; later field changes reach the paints only when a() runs
            // again.
            a();

            b();

            invalidate();
        }
    }

    // read the layout attributes
    private void a(TypedArray a) {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "a", TypedArray.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{a})
                    .toPatchJoinPoint());
        } else {
            // Each index is a position in the R.styleable.PieView array, so the order of that
            // array decides which attribute lands in which field.
            progress = a.getInt(0, defaultProgress);
            maxProgress = a.getInt(1, defaultMaxProgress);
            startAngle = a.getInt(2, defaultStartAngle);
            fillColor = a.getColor(3, defaultFillColor);
            secondaryColor = a.getColor(4, defaultSecondaryColor);
            strokeColor = a.getColor(5, defaultStrokeColor);
            strokeWidth = a.getDimension(6, defaultStrokeWidth);
        }
    }

    // setup the paint used to draw the fill, secondaryfill and stroke
    private void a() {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(fillColor);

            secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondaryPaint.setStyle(Paint.Style.FILL);
            secondaryPaint.setColor(secondaryColor);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * The value is not clamped, so a progress above maxProgress gives a sweep beyond 360 degrees;
     * b() also requests the redraw.
     */
    public void setProgress(int progress) {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "setProgress", int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(progress)})
                    .toPatchJoinPoint());
        } else {
            this.progress = progress;
            b();
        }
    }

    // update the sweepAngle with percentage of the progress from the maxProgress
    private void b() {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Casting to float before dividing keeps fractions: 250 of 1000 gives 360 * 250 / 1000
            // = 90 degrees, and 1 of 1000 gives 0.36 where integer math would give 0.
            sweepAngle = (float) 360 * (float) progress / (float) maxProgress;
            invalidate();
        }
    }

    // set the fill and secondary colors and rebuild the paints
    public void a(@ColorInt int fillColor, @ColorInt int secondaryColor) {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "a", int.class, int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(fillColor), new Integer(secondaryColor)}).toPatchJoinPoint());
        } else {
            // Only the two colors change, but a() recreates all three paints, so strokePaint is
            // also rebuilt from the current strokeColor and strokeWidth.
            this.fillColor = fillColor;
            this.secondaryColor = secondaryColor;
            a();
            invalidate();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "onDraw", Canvas.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{canvas})
                    .toPatchJoinPoint());
        } else {
            try {
                super.onDraw(canvas);
                // Bounds are null until onSizeChanged has run, so a draw before layout paints
                // nothing.
                if (ovalBounds != null && arcBounds != null) {
                    //Don't draw stroke if no stroke is required
                    if (strokeWidth > 0) {
                        canvas.drawOval(ovalBounds, strokePaint);
                    }
                    // Angles run clockwise from the positive x axis; with startAngle 0 and
                    // sweepAngle 90 the fill covers 0 to 90 and the secondary wedge 90 to 360, and
                    // useCenter true closes each arc through the center.
                    canvas.drawArc(arcBounds, startAngle, sweepAngle, true, fillPaint);
                    canvas.drawArc(arcBounds, startAngle + sweepAngle, 360 - sweepAngle, true, secondaryPaint);
                }
            } catch (Exception e) {
                // An exception while drawing is logged and swallowed so it does not leave the draw
                // pass.
                LogUtils.logError("PieView", "caught exception in onDraw", e);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Patch patch = HanselCrashReporter.getPatch(PieView.class, "onSizeChanged", int.class, int.class, int.class,
                int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)})
                    .toPatchJoinPoint());
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
            ovalBounds = new RectF(0f, 0f, w, h);
            // Half the stroke width rounded to the nearest pixel: a width of 5 gives (int)(2.5 +
            // 0.5) = 3, and a width of 0 gives no inset.
            int indent = (int) (strokePaint.getStrokeWidth() / 2f + 0.5f);
            // The outline is drawn centered on the oval edge, so insetting by half its width keeps
            // it inside the view; a 100 by 100 view with width 5 gives an oval from 3,3 to 97,97.
            ovalBounds.inset(indent, indent);
            arcBounds = new RectF(ovalBounds);
            // The arcs are inset by the same amount again, to 6,6 to 94,94 in that example, so the
            // wedges sit inside the outline ring.
            arcBounds.inset(indent, indent);
        }
    }
}
