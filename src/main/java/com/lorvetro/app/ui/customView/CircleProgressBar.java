/*
 * Draws a ring: a full circle in the color at 30% alpha, with an arc on top that sweeps
 * progress/max of 360 degrees from startAngle. Setters update the paints and invalidate the view.
 * setProgressWithAnimation animates the "progress" property, which reaches setProgress by name.
 */
package com.lorvetro.app.ui.customView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

public class CircleProgressBar extends View {
    private int animationDuration;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF arcBounds;

    private float progress;


    private float strokeWidth;
    private int startAngle;
    private int max;
    private int min;

    private int color;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcBounds = new RectF();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // The constructor reads no attributes, so color and strokeWidth are still 0 here; the
        // paints only get real values once setColor and setStrokeWidth run.
        backgroundPaint.setColor(applyAlpha(color, 0.3f));
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(color);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public int applyAlpha(int color, float alphaValue) {
        // Scales only the alpha channel. For example, alpha 255 × 0.3 = 76.5, which rounds to 77,
        // while red, green and blue stay the same.
        int alpha = Math.round(Color.alpha(color) * alphaValue);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getColor() {
        return color;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the stroke stays inside the top-left square of side
        // min(width, height). For example, size 100 and stroke 10 give bounds 5..95.
        arcBounds.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);

        // The background ring is always a full circle, whatever the progress.
        canvas.drawOval(arcBounds, backgroundPaint);

        // Example: progress 25 with max 100 gives a 90 degree sweep, a quarter ring clockwise from
        // startAngle.
        float sweepAngle = 360 * progress / max;
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);

    }
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Updates both paints, so the background keeps its 30% alpha of the new color.
     */
    public void setColor(int color) {
        this.color = color;
        backgroundPaint.setColor(applyAlpha(color, 0.3f));
        progressPaint.setColor(color);

        invalidate();
        requestLayout();
    }


    public void setMax(int max) {
        this.max = max;

        invalidate();
    }

    public void setMin(int min) {
        this.min = min;

        invalidate();
    }
    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // A single target value makes the animator read the start value through getProgress. The
        // duration is animationDuration, which is 0 until setAnimationDuration is called.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress);

        animator.setDuration(this.animationDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);

        invalidate();
        requestLayout();
    }
}
