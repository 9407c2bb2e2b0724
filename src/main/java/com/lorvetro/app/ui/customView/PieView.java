/*
 * Draws a round progress chart with an optional ring outline: one wedge shows progress out of max
 * and a second wedge shows the rest. setProgress stores the value and recomputes the sweep angle,
 * which schedules a redraw. onSizeChanged must run first to create the bounds, because onDraw
 * draws nothing while they are null. Drawing errors are logged, not thrown.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvetro.core.utility.LogUtils;

public class PieView extends View {

    private Paint progressPaint;
    private Paint remainderPaint;
    private Paint borderPaint;
    private RectF outerBounds;
    private RectF arcBounds;
    private float sweepAngle;
    private int progress;
    private int max;
    private int startAngle;
    private float borderWidth;

    /**
     * Starts empty at twelve o'clock with a maximum of 100 and no border.
     */
    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        remainderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 0 makes the remainder wedge fully transparent, so only the progress wedge is
        // visible.
        remainderPaint.setAlpha(0);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        max = 100;
        startAngle = -90;
    }

    private void updateSweepAngle() {
        // Float math, e.g. progress 25 of max 100 gives 360 * 25 / 100 = 90 degrees, a quarter
        // pie.
        sweepAngle = ((float) 360) * progress / max;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (outerBounds != null && arcBounds != null) {
                if (borderWidth > 0) {
                    canvas.drawOval(this.outerBounds, borderPaint);
                }
                // Canvas angles run clockwise from three o'clock, so -90 starts at twelve;
                // useCenter true closes each arc into a wedge.
                canvas.drawArc(arcBounds, startAngle,
                        sweepAngle, true, progressPaint);

                canvas.drawArc(arcBounds, startAngle + sweepAngle,
                        360 - sweepAngle, true, remainderPaint);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("PieView", "caught exception in onDraw", e);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Both bounds share one rect, so the inset applies to each
        this.outerBounds = this.arcBounds = new RectF(0, 0, width, height);
        // Half the stroke, rounded to whole pixels: a 3 px stroke gives (int)(1.5 + 0.5) = 2, and
        // a zero stroke gives 0.
        int borderOffset = (int) ((this.borderPaint.getStrokeWidth() / 2) + 0.5f);
        this.arcBounds.inset(borderOffset, borderOffset);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateSweepAngle();
    }

}
