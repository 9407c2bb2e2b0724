/*
 * Runs a ValueAnimator whose value, progress, places a light gradient band; each update
 * invalidates, and dispatchDraw paints the children into a layer at baseAlpha, then fills a
 * rectangle with the band shader from makeShader. Shape and angle setters only redraw, while
 * timing setters rebuild a running animator through restartIfRunning. Progress past 1 is the pause
 * between sweeps, when the children are drawn as they are. startShimmer and stopShimmer just call
 * the animation methods.
 */
package com.lorvetro.app.ui.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that sweeps a light band over its children while the animation runs. The band is
 * drawn only where the children have drawn (SRC_ATOP on a layer), so the background stays still.
 */
public class ShimmerFrameLayout extends FrameLayout {

    public enum MaskAngle { CW_0, CW_90, CW_180, CW_270 }

    public enum MaskShape { LINEAR, RADIAL }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MaskAngle angle = MaskAngle.CW_0;
    private MaskShape maskShape = MaskShape.LINEAR;
    private int duration = 1000;
    private int repeatCount = ValueAnimator.INFINITE;
    private int repeatDelay = 0;
    private int repeatMode = ValueAnimator.RESTART;
    private float baseAlpha = 1f;
    private ValueAnimator animator;
    private float progress;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setAngle(MaskAngle angle) {
        this.angle = angle;
        invalidate();
    }

    public void setMaskShape(MaskShape maskShape) {
        this.maskShape = maskShape;
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
        restartIfRunning();
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        restartIfRunning();
    }

    public void setRepeatDelay(int repeatDelay) {
        this.repeatDelay = repeatDelay;
        restartIfRunning();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        restartIfRunning();
    }

    /**
     * Alpha of the content under the band while the shimmer runs.
     */
    public void setBaseAlpha(float baseAlpha) {
        // Clamped to 0..1: 1.5 becomes 1 and -0.2 becomes 0.
        this.baseAlpha = Math.max(0f, Math.min(1f, baseAlpha));
        invalidate();
    }

    public void startShimmerAnimation() {
        // A running shimmer is left as it is, so repeated calls do not stack animators.
        if (animator != null && animator.isStarted()) {
            return;
        }
        // The delay between runs is part of each cycle: the band stays off screen for it.
        float end = 1f + (float) repeatDelay / Math.max(1, duration);
        // The value still moves 1 per duration: with 1000 ms and a 500 ms delay it runs 0 to 1.5
        // over 1500 ms, sweeping for 1000 ms and pausing for 500; Math.max keeps a zero duration
        // from dividing by zero.
        animator = ValueAnimator.ofFloat(0f, end);
        animator.setDuration(duration + repeatDelay);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets dispatchDraw draw plainly and lets restartIfRunning tell a
            // stopped shimmer from a running one.
            animator = null;
        }
        invalidate();
    }

    public void startShimmer() {
        startShimmerAnimation();
    }

    public void stopShimmer() {
        stopShimmerAnimation();
    }

    private void restartIfRunning() {
        // Only a shimmer that was started and not stopped is rebuilt with the new timing;
        // otherwise the values wait for the next start.
        if (animator != null) {
            stopShimmerAnimation();
            startShimmerAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates the view once it has left the window.
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no animation, no size, or during the pause after a sweep, the children draw at full
        // alpha with no band.
        if (animator == null || width == 0 || height == 0 || progress > 1f) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        // The children go into an inner layer composited at baseAlpha, so 0.5 gives 128 of 255 and
        // the content dims under the band.
        int content = canvas.saveLayerAlpha(0, 0, width, height, Math.round(baseAlpha * 255));
        super.dispatchDraw(canvas);
        canvas.restoreToCount(content);
        // The shader is rebuilt on every frame from the current progress.
        maskPaint.setShader(makeShader(width, height));
        canvas.drawRect(0, 0, width, height, maskPaint);
        // Restoring the outer layer puts the dimmed content and the band onto the canvas together.
        canvas.restoreToCount(layer);
    }

    private Shader makeShader(int width, int height) {
        int clear = Color.TRANSPARENT;
        // White at alpha 140; each gradient fades from clear to this at its middle and back to
        // clear.
        int light = Color.argb(140, 255, 255, 255);
        if (maskShape == MaskShape.RADIAL) {
            // The ring grows from the centre to the larger side as progress reaches 1, never below
            // 1 px so the gradient has a size; the light sits at half the radius, and CLAMP leaves
            // everything outside clear.
            float radius = Math.max(1f, Math.max(width, height) * progress);
            return new RadialGradient(width / 2f, height / 2f, radius,
                    new int[]{clear, light, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        }
        // CW_0 sweeps left to right, CW_180 right to left, CW_90 top to bottom and CW_270 bottom
        // to top.
        boolean horizontal = angle == MaskAngle.CW_0 || angle == MaskAngle.CW_180;
        boolean reverse = angle == MaskAngle.CW_180 || angle == MaskAngle.CW_270;
        float length = horizontal ? width : height;
        // The band is half the sweep length, so a width of 400 gives a 200 px band.
        float band = length / 2f;
        // The band enters from one side and leaves at the other as progress runs from 0 to 1.
        float start = -band + (length + band) * (reverse ? 1f - progress : progress);
        // With width 400, progress 0 puts the band at -200..0 and progress 1 at 400..600, both
        // just outside the view; past the band's ends CLAMP keeps the clear end color.
        float end = start + band;
        return horizontal
                ? new LinearGradient(start, 0, end, 0, new int[]{clear, light, clear}, null, Shader.TileMode.CLAMP)
                : new LinearGradient(0, start, 0, end, new int[]{clear, light, clear}, null, Shader.TileMode.CLAMP);
    }
}
