/*
 * Shows one gallery image that the user can fling vertically off the screen. bindImage resolves
 * the URL, stores the drag, swipe and double-tap listeners, records where the image sits and
 * starts the load, with a loading indicator shown until the bitmap arrives. onInterceptTouchEvent
 * watches each touch without taking it from the children: it moves the image with the finger,
 * reports drags past the swipe threshold, and on release either animates the image off screen and
 * reports a finished swipe or springs it back. A zoomed image is never moved. Every method except
 * the constructor first asks HanselCrashReporter for a patch and runs that instead when one
 * exists.
 */
package com.lorvetro.app.ui.customviews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.OnDragInterface;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Inject;

@HanselInclude
public class ImageGalleryView extends FrameLayout {

    /**
     * Minimum vertical travel for a swipe, 60 dp in pixels; at a density of 2.0 that is 120 px. It
     * is read once, when the class is initialised.
     */
    private static final int minSwipeDistance = (int) (60 * InShortsApp.getDensity());
    /**
     * Set by the component's inject call in init, so it is available to bindImage and loadImage.
     */
    @Inject
    ImageLoadingManager imageLoadingManager;
    @Inject
    PreferenceManager preferenceManager;
    /**
     * The three bound views are looked up by ButterKnife.bind in init, after the layout is
     * inflated.
     */
    @BindView(R.id.item_image_container)
    ViewGroup itemImageContainer;
    @BindView(R.id.img_news_list_item)
    TouchImageView imgNewsListItem;
    @BindView(R.id.image_loading_indicator)
    AppLoadingIndicator imageLoadingIndicator;
    /**
     * Touch-down point in this view's coordinates; every move measures dx and dy from here.
     */
    private float startX, startY;
    /**
     * Image position recorded in bindImage; resetPosition animates back to it, and the move step
     * compares against originalY to set direction.
     */
    private float originalX, originalY;
    /**
     * Image position minus the raw screen touch at touch-down, so adding a later raw y keeps the
     * grabbed point under the finger.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Set only by a single-finger swipe on an unzoomed image; chooses between flinging off and
     * springing back at release, and is cleared on each touch-down.
     */
    private boolean dragging;
    /**
     * Set during moves and read at release, so the release uses the value from the last qualifying
     * move.
     */
    private int direction;
    private OnDragInterface dragListener;
    private SwipeTouchActionInterface swipeListener;
    private String imageUrl;

    @OnClick(R.id.item_image_container)
    void onClickItemImageContainer() {
        // When HanselCrashReporter returns a patch for this method, the patch runs with this view
        // and the arguments and the body below is skipped. The view's context must be a
        // NativeImageSliderActivity, or the cast throws ClassCastException.
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "onClickItemImageContainer", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((NativeImageSliderActivity) getContext()).controller.onImageClicked();
    }

    public ImageGalleryView(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A patched version supplies the boolean result in place of the logic below.
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "onInterceptTouchEvent", MotionEvent.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ev}).toPatchJoinPoint()));
        }

        // The default result is taken first and returned unchanged at the end, so this method only
        // observes the stream and the children still receive the events.
        boolean superResult = super.onInterceptTouchEvent(ev);
        float x = ev.getX();
        float y = ev.getY();
        // Exact comparison with 1: any other zoom level disables both dragging and moving the
        // image.
        boolean isZoomed = imgNewsListItem.getCurrentZoom() != 1;
        // Only a single pointer can start a drag, so a pinch never becomes a swipe.
        boolean nonMultiTouch = (ev.getPointerCount() == 1);

        LogUtils.logInfo("IMAGE_GALLERY", "MOTION EVENT" + ev.getActionMasked());

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.startX = x;
                this.startY = y;
                // Reset for each gesture. Example: image top at 0 and raw touch y 500 give offsetY
                // -500; a later raw y of 620 moves the image to 120.
                dragging = false;
                offsetX = imgNewsListItem.getX() - ev.getRawX();
                offsetY = imgNewsListItem.getY() - ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the touch-down point, not the previous move, so a swipe is
                // judged on total travel.
                float dx = x - this.startX;
                float dy = y - this.startY;

                // Once dragging becomes true it stays true until the next touch-down, even if
                // later moves drop back under the threshold.
                if (isSwipeGesture(dx, dy)) {
                    if (!isZoomed && nonMultiTouch) {
                        dragging = true;
                    }
                }

                // Without a drag listener the image neither follows the finger nor reports drags.
                if (dragListener != null) {
                    if (isSwipeGesture(dx, dy) && !isZoomed) {
                        // 1 when the image has been dragged above its original position, else 0
                        direction = originalY > imgNewsListItem.getY() ? 1 : 0;
                        // onDrag fires on every qualifying move, not once, and does not require a
                        // single pointer; only dragging does.
                        dragListener.onDrag(ev, direction, dx, dy);
                    }
                    if (!isZoomed) {
                        // The image follows the finger vertically on every move, even below the
                        // swipe threshold; a zero duration makes it jump straight to raw y plus
                        // offsetY.
                        imgNewsListItem.animate()
                                .y(ev.getRawY() + offsetY)
                                .setDuration(0)
                                .start();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {

                    // direction 1 sends the image up by one screen height, 0 sends it down; the
                    // animator starts from the current y.
                    float translationModifier = direction == 1 ? -InShortsApp.getScreenHeight() : InShortsApp.getScreenHeight();
                    ObjectAnimator verticalAnimator = UIUtils.createYAnimator(imgNewsListItem, imgNewsListItem.getY(), translationModifier, 200, 0, new LinearInterpolator());
                    verticalAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // getClass() here is the anonymous listener, so the callback patches
                            // are looked up on that class and target the listener, not the view.
                            Patch patch = HanselCrashReporter.getPatch(getClass(), "onAnimationStart", Animator.class);
                            if (patch != null) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                                return;
                            }
                            ((NativeImageSliderActivity) getContext()).imgBackground.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Patch patch = HanselCrashReporter.getPatch(getClass(), "onAnimationEnd", Animator.class);
                            if (patch != null) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                                return;
                            }
                            verticalAnimator.addListener(null);
                            // The swipe is reported only after the fly-out finishes, so the
                            // listener is called with the image already off screen.
                            swipeListener.onSwipeComplete();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            Patch patch = HanselCrashReporter.getPatch(getClass(), "onAnimationCancel", Animator.class);
                            if (patch != null) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            Patch patch = HanselCrashReporter.getPatch(getClass(), "onAnimationRepeat", Animator.class);
                            if (patch != null) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                            }
                        }
                    });
                    verticalAnimator.start();

                } else {
                    // A release that never became a drag returns the image to its recorded
                    // position.
                    resetPosition(ev);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always springs back, even while dragging.
                resetPosition(ev);
                break;
        }

        return superResult;
    }

    private boolean isSwipeGesture(float dx, float dy) {
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "a", float.class, float.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Float(dx), new Float(dy)}).toPatchJoinPoint()));
        }
        // Vertical travel must exceed 1.3 times the horizontal and also minSwipeDistance. At
        // density 2.0: dx 50, dy 150 passes (150 > 65 and 150 > 120); dx 100, dy 120 fails because
        // 120 < 130.
        return (Math.abs(dy) > 1.3 * Math.abs(dx)) && Math.abs(dy) > minSwipeDistance;
    }

    private void resetPosition(MotionEvent ev) {
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "a", MotionEvent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ev}).toPatchJoinPoint());
            return;
        }
        // Any release without a drag and any cancel reach this call, so dragListener must already
        // be set by bindImage.
        dragListener.onDragRelease(ev);
        // Both axes animate back over 200 ms to the position recorded in bindImage.
        imgNewsListItem.animate()
                .x(originalX)
                .y(originalY)
                .setDuration(200)
                .start();
    }

    private void init() {
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Injection comes first so the managers exist before bindImage. The layout is attached to
        // this view, and ButterKnife.bind must come after it because it finds the bound children
        // in that layout.
        InShortsApp.getInstance().getAppComponent().inject(this);
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_gallery, this, true);
        ButterKnife.bind(this);
    }

    public void bindImage(String url, GestureDetector.OnDoubleTapListener onDoubleTapListener, OnDragInterface dragListener, SwipeTouchActionInterface swipteListener) {
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "a", String.class, GestureDetector.OnDoubleTapListener.class, OnDragInterface.class, SwipeTouchActionInterface.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url, onDoubleTapListener, dragListener, swipteListener}).toPatchJoinPoint());
            return;
        }

        // The stored URL is derived from the given one, the preference manager's image setting and
        // the loader.
        this.imageUrl = Utilities.getImageUrl(url, preferenceManager.getImageSetting(), imageLoadingManager.getImageLoader());

        this.swipeListener = swipteListener;
        this.dragListener = dragListener;
        this.swipeListener = swipteListener;
        // Double taps are handled by the image view itself.
        this.imgNewsListItem.setOnDoubleTapListener(onDoubleTapListener);

        // The start position is read at bind time, so it is wherever the image sits in layout at
        // this moment; resetPosition and the direction test both use it.
        originalX = this.imgNewsListItem.getX();
        originalY = this.imgNewsListItem.getY();

        loadImage();
    }

    private void loadImage() {
        Patch patch = HanselCrashReporter.getPatch(ImageGalleryView.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Only the start and completion callbacks are overridden; the others keep
        // SimpleImageLoadingListener's behaviour.
        imageLoadingManager.getImageLoader().displayImage(imageUrl, imgNewsListItem,
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "onLoadingStarted", String.class, View.class);
                        if (patch != null) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUri, view}).toPatchJoinPoint());
                            return;
                        }
                        super.onLoadingStarted(imageUri, view);
                        imageLoadingIndicator.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "onLoadingComplete", String.class, View.class, Bitmap.class);
                        if (patch != null) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUri, view, loadedImage}).toPatchJoinPoint());
                            return;
                        }
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // The indicator is detached from the container rather than hidden; the
                        // image is then shown and stretched to fill its parent.
                        itemImageContainer.removeView(imageLoadingIndicator);
                        imgNewsListItem.setVisibility(VISIBLE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        imgNewsListItem.setLayoutParams(layoutParams);
                    }
                });
    }
}
