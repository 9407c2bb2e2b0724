/*
 * All drawing state is the zoom and the pan offsets. Every change (pinch, drag, double tap, a new
 * drawable, a new size) updates them and calls applyMatrix, which rebuilds the image matrix from
 * scratch and clamps the pan. onTouchEvent feeds both gesture detectors and, while zoomed, stops
 * the parent from intercepting, so a pager around the view leaves panning to it.
 * canScrollHorizontally answers from the matrix actually applied.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image in the view and lets the user zoom (pinch or double tap, from 1x
 * to 4x) and pan the zoomed image. The zoom is relative to the fitted image: 1 means not zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private float currentZoom = 1f;
    /**
     * Offsets in view pixels, added after fitting and zooming; applyMatrix clamps them each time,
     * so they can be set freely.
     */
    private float panX, panY;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply per event: at zoom 2, a factor of 1.1 asks for 2.2, and
                // zoomTo then clamps it.
                zoomTo(currentZoom * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentZoom == 1f) {
                    return false;
                }
                // distanceX is the previous position minus the current one, so subtracting it
                // moves the image with the finger.
                panX -= distanceX;
                panY -= distanceY;
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return doubleTapListener != null ? doubleTapListener.onSingleTapConfirmed(e) : performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean consumed = doubleTapListener != null && doubleTapListener.onDoubleTap(e);
                if (!consumed) {
                    // A listener that consumes the double tap replaces this toggle: from 1 it
                    // zooms to 2.5, and from any other zoom it goes back to 1.
                    zoomTo(currentZoom == 1f ? DOUBLE_TAP_ZOOM : 1f);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void resetZoom() {
        currentZoom = 1f;
        panX = 0;
        panY = 0;
        applyMatrix();
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    /**
     * Whether the zoomed image has room to pan by direction (negative: its left part is hidden,
     * positive: its right part is hidden).
     */
    public boolean canScrollHorizontallyBy(int direction) {
        if (currentZoom == 1f || !imageBounds()) {
            return false;
        }
        if (direction < 0) {
            // The one-pixel margins absorb float rounding at the clamped edges.
            return bounds.left < -1f;
        }
        return bounds.right > getWidth() + 1f;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return canScrollHorizontallyBy(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Re-evaluated on every event: once the zoom returns to 1, the parent may take swipes
        // again.
        getParent().requestDisallowInterceptTouchEvent(currentZoom != 1f);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    private void zoomTo(float zoom) {
        // Example: 5 becomes 4 and 0.8 becomes 1; reaching 1 also drops the pan, which re-centres
        // the image.
        currentZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
        if (currentZoom == 1f) {
            panX = 0;
            panY = 0;
        }
        applyMatrix();
    }

    /** Fits the drawable, scales it about the view centre and keeps it from leaving the view. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Nothing to fit until the view is sized and the drawable has an intrinsic size; the
        // previous matrix stays.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        drawMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        drawMatrix.postScale(currentZoom, currentZoom, width / 2f, height / 2f);
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Bounds are taken before the pan, so they describe the zoomed image centred in the view,
        // which clampPan needs.
        drawMatrix.mapRect(bounds);
        panX = clampPan(panX, bounds.left, bounds.right, width);
        panY = clampPan(panY, bounds.top, bounds.bottom, height);
        drawMatrix.postTranslate(panX, panY);
        setImageMatrix(drawMatrix);
    }

    /**
     * Example: with a view 1000 wide and a zoomed image from -500 to 1500, pan stays within
     * -500..500, so no image edge comes inside the view; an image no wider than the view keeps pan
     * 0 and stays centred.
     */
    private static float clampPan(float pan, float start, float end, int size) {
        if (end - start <= size) {
            return 0;
        }
        return Math.max(size - end, Math.min(-start, pan));
    }

    /**
     * Unlike applyMatrix, maps through the matrix currently set, pan included; returns false only
     * without a drawable.
     */
    private boolean imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        return true;
    }
}
