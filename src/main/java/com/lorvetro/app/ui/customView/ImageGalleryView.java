/*
 * Full-screen zoomable image page that loads its picture through ImageGalleryViewModel and turns
 * vertical drags into a dismiss gesture. setupGallery must run first: it stores the listeners,
 * records the image's resting position and the host activity, then starts the load, whose
 * completion reveals the image. onInterceptTouchEvent tracks each touch from down to up, dragging
 * the image vertically and then either flinging it off screen and notifying the swipe listener or
 * animating it back.
 */
package com.lorvetro.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ActivityNativeImageSliderBinding;
import com.lorvetro.app.databinding.ViewImageGalleryBinding;
import com.lorvetro.app.interfaces.OnDragInterface;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.UIUtils;

public class ImageGalleryView extends BaseFrameLayout<ViewImageGalleryBinding, ImageGalleryViewModel> implements ImageGalleryViewNavigator {

    private float initialViewX;
    private float initialViewY;

    /**
     * 60 dp in pixels; at density 2.0 it is 120 px, the minimum vertical travel isVerticalSwipe
     * accepts.
     */
    private static final int swipeDistanceThreshold= (int)(60*InShortsApp.getDisplayDensity());

    /*  Swipe Detection   */
    // 1 when the image was dragged upwards, 0 otherwise
    private int swipeDirection;
    /**
     * Touch point at ACTION_DOWN, plus the image position minus the raw touch position, so rawY +
     * offsetY keeps the image at the same spot under the finger.
     */
    private float downX,downY, offsetX, offsetY;

    /**
     * Set during a move only for a single-finger, unzoomed vertical swipe; decides at ACTION_UP
     * between flinging away and snapping back.
     */
    private boolean isSwiping;

    private NativeImageSliderActivity activity;

    public ImageGalleryView(Context context){
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The superclass result is returned unchanged, so the gesture handling below observes
        // events without changing whether they are intercepted.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        final float x = ev.getX();
        final float y = ev.getY();
        // A zoom other than 1 means zoomed in; then moves neither drag the image nor count as a
        // swipe.
        boolean isZoomedIn=binding.imageView.getCurrentZoom() != 1;
        boolean singleFinger=ev.getPointerCount()==1;

        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                isSwiping=false;
                offsetX = binding.imageView.getX() - ev.getRawX();
                offsetY = binding.imageView.getY() - ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                if(isVerticalSwipe(deltaX,deltaY) && !isZoomedIn && singleFinger)
                    isSwiping = true;
                if(viewModel.dragListener!=null) {
                    if(isVerticalSwipe(deltaX,deltaY) && !isZoomedIn) {
                        swipeDirection=initialViewY>binding.imageView.getY()?1:0;
                        viewModel.dragListener.onDrag(ev,swipeDirection, deltaX, deltaY);
                    }
                    //only Animate in case of translation/vertical motion
                    if (!isZoomedIn)
                        binding.imageView.animate().y(ev.getRawY() + offsetY).setDuration(0).start();
                }
                break;


            case MotionEvent.ACTION_CANCEL:
                animateBackToOrigin(ev);
                break;
            case MotionEvent.ACTION_UP:
                if(isSwiping) {
                    float toY = swipeDirection==1?
                            -InShortsApp.getScreenLongSidePx():
                            InShortsApp.getScreenLongSidePx();
                    ObjectAnimator objectAnimator = UIUtils.translateYAnimator(binding.imageView,binding.imageView.getY(), toY, 200, 0, new LinearInterpolator());
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        // On start, hides the activity's imageOne; this casts getContext() to
                        // NativeImageSliderActivity, so the view must be hosted by that activity.
                        @Override
                        public void onAnimationStart(Animator animator) {
                            ((ActivityNativeImageSliderBinding)((NativeImageSliderActivity)getContext()).getBinding()).imageOne.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            objectAnimator.addListener(null);
                            viewModel.swipeListener.onSwipeRight();
                        }
                    });
                    objectAnimator.start();
                }else
                    animateBackToOrigin(ev);
        }
        return intercepted;
    }
    /**
     * Used for cancel and for a release that was not a swipe: reports the end of the drag, then
     * animates the image back to its recorded origin over 200 ms.
     */
    private void animateBackToOrigin(MotionEvent ev) {
        viewModel.dragListener.onDragEnd(ev);
        binding.imageView.animate().x(initialViewX).y(initialViewY).setDuration(200).start();
    }


    /**
     * Vertical means |dy| over 1.3 times |dx| and past the threshold: at density 2, dx=50, dy=150
     * passes (150>65, 150>120) while dx=100, dy=125 fails since 125 is not over 130.
     */
    private boolean isVerticalSwipe(float deltaX,float deltaY){
        return Math.abs(deltaY)>1.3*Math.abs(deltaX) && Math.abs(deltaY)>swipeDistanceThreshold;
    }

    @Override
    public int getLayoutId() {
        return R.layout.T5;
    }

    public void setImageTransitionName(String transitionName) {

        binding.imageView.setTransitionName(transitionName);
    }

    @Override
    public ImageGalleryViewModel createViewModel() {
        return new ImageGalleryViewModel(this, getContext());
    }

    @Override
    public void showPlaceholder() {
        binding.loadingIndicator.setVisibility(VISIBLE);
    }

    /**
     * Called after the load whether it succeeded or failed, so the spinner is always replaced and
     * the transition always resumes.
     */
    @Override
    public void onTransitionReady() {
        binding.container.removeView(binding.loadingIndicator);
        binding.imageView.setVisibility(VISIBLE);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        binding.imageView.setLayoutParams(params);
        activity.startPostponedEnterTransition();
    }

    /**
     * The activity is stored before loadImage starts, because the load callback calls
     * onTransitionReady, which uses it.
     */
    public void setupGallery(String imageUrl, GestureDetector.OnDoubleTapListener onDoubleTapListener, OnDragInterface onDragInterface, SwipeTouchActionInterface swipeTouchActionInterface, NativeImageSliderActivity activity) {
        viewModel.swipeListener=swipeTouchActionInterface;
        viewModel.dragListener=onDragInterface;
        viewModel.swipeListener=swipeTouchActionInterface;
        binding.imageView.setOnDoubleTapListener(onDoubleTapListener);
        initialViewX=binding.imageView.getX();
        initialViewY=binding.imageView.getY();
        this.activity=activity;
        viewModel.loadImage(imageUrl,binding.imageView);
    }
}
