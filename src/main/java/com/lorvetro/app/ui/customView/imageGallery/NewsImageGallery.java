/*
 * Pages through a list of images in a ViewPager and keeps an indicator strip, an "n/total" counter
 * and two step arrows in step with the current page. setImages resets everything, builds a new
 * NewsImageGalleryPagerAdapter that gets this view as its step listener, and registers the view as
 * the page listener. All mutable state (adapter, selected indicator, swipe count, hint and arrow
 * flags, saved position) lives in NewsImageGalleryVM, so setImages must run before anything that
 * reads viewModel.adapter. onNext and onPrevious move one page, count the step and play hints, and
 * onInterceptTouchEvent withholds touches from the children while the view is not interactive.
 */
package com.lorvetro.app.ui.customView.imageGallery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ImageGalleryViewBinding;
import com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel;
import com.lorvetro.app.ui.adapters.NewsImageGalleryPagerAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

public class NewsImageGallery extends BaseFrameLayout<ImageGalleryViewBinding, NewsImageGalleryVM>
        implements NewsImageGalleryNavigator, ViewPager.OnPageChangeListener, GalleryItemActionsListener {
    /**
     * Starts true. Only onInterceptTouchEvent reads it.
     */
    private boolean interactive = true;

    public NewsImageGallery(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reset all UI elements to initial state for next data load
     */
    private void resetGallery() {
        // Removing the listener before setImages adds it again means it is registered once.
        // Without this step, each reload would add another copy and onPageSelected would run once
        // per copy.
        binding.galleryViewPager.removeOnPageChangeListener(this);

        // Clear all indicators
        binding.indicatorContainer.removeAllViews();
        // rightArea is left at alpha 0 so that showIndicatorHint can fade it in. leftArea and
        // bottomBar go back to alpha 1 because hideArrowsAfterSwipes may have faded them out.
        binding.rightArea.setVisibility(GONE);
        binding.rightArea.setAlpha(0);
        binding.bottomBar.setVisibility(GONE);
        binding.bottomBar.setAlpha(1f);
        binding.leftArea.setVisibility(GONE);
        binding.leftArea.setAlpha(1f);

        // Reset state variables
        viewModel.hintShown = false;
        // Clearing these lets the indicator hint play again and lets the arrows hide again after
        // three more steps on the new images.
        viewModel.swipeCount = 0;
        viewModel.arrowsHidden = false;

        // Reset indicator top margin
        setIndicatorTopMargin(0);
    }

    /**
     * Builds one indicator bar per page, but only when there are at least two pages. Each bar has
     * width 0 and weight 1, so the bars share the container width equally. Each is 3dp tall with
     * 1dp margins all round. With one page the container stays empty.
     */
    private void populateIndicators() {
        int pageCount = viewModel.adapter.getCount();

        if (pageCount > 1) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            binding.indicatorContainer.removeAllViews();
            // Reset to 0 to match the first bar, which is drawn with the selected image S3.
            viewModel.selectedIndex = 0;
            for(int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        Utilities.dpToPxWithMetrics(3, metrics),
                        1
                );

                int margin = Utilities.dpToPxWithMetrics(1, metrics);

                params.setMargins(
                        margin,
                        margin,
                        margin,
                        margin
                );

                imageView.setLayoutParams(params);

                int imageResource = (i == 0) ? R.drawable.S3 : R.drawable.T3;
                imageView.setImageResource(imageResource);
                binding.indicatorContainer.addView(imageView);
            }
        }
    }

    private void updateIndicatorVisibility() {
        int pageCount = viewModel.adapter.getCount();
        // rightArea becomes VISIBLE here but keeps the alpha 0 set by resetGallery, so it only
        // shows during showIndicatorHint.
        if (pageCount > 1) {
            binding.rightArea.setVisibility(VISIBLE);
        } else {
            binding.rightArea.setVisibility(GONE);
        }

        updateCounterText(0);
    }

    private void updateIndicatorSelection(int position) {
        int pageCount = binding.indicatorContainer.getChildCount();
        // Both the new index and the old index must point to existing bars. With no bars (a single
        // page) every call returns here.
        if (position >= pageCount || viewModel.selectedIndex >= pageCount) {
            return;
        }

        // The new bar is marked selected first and the old bar is then reset to T3. After that,
        // selectedIndex follows the page.
        View indicatorView = binding.indicatorContainer.getChildAt(position);
        if (indicatorView != null && indicatorView instanceof ImageView) {
            ((ImageView) indicatorView).setImageResource(R.drawable.S3);
        }

        indicatorView = binding.indicatorContainer.getChildAt(viewModel.selectedIndex);
        if (indicatorView != null && indicatorView instanceof ImageView) {
            ((ImageView) indicatorView).setImageResource(R.drawable.T3);
        }

        viewModel.selectedIndex = position;
    }

    private void updateCounterText(int position) {
        int pageCount = viewModel.adapter.getCount();
        // Shows the page number starting from 1. Position 2 of 5 pages shows "3/5".
        String count = (position + 1) + "/" + pageCount;
        binding.pageCountText.setText(count);
    }

    private void updateNavigationArrows(int position) {
        int totalPages = viewModel.adapter.getCount();

        // With at most one page, both arrows are hidden and the position checks below are skipped.
        if (totalPages <= 1) {
            binding.leftArea.setVisibility(GONE);
            binding.bottomBar.setVisibility(GONE);
            return;
        }

        // leftArea shows whenever a later page exists and bottomBar whenever an earlier one does.
        // With 3 pages, position 0 shows only leftArea, position 1 shows both, and position 2
        // shows only bottomBar.
        if (position < (totalPages - 1)) {
            binding.leftArea.setVisibility(VISIBLE);
        } else {
            binding.leftArea.setVisibility(GONE);
        }

        if (position > 0) {
            binding.bottomBar.setVisibility(VISIBLE);
        } else {
            binding.bottomBar.setVisibility(GONE);
        }
    }

    /**
     * Runs at most once per image set. The guard needs swipeCount of at least 3, and arrowsHidden
     * then blocks any repeat. Only alpha is animated, so updateNavigationArrows can still change
     * the arrows' visibility while they are transparent.
     */
    private void hideArrowsAfterSwipes() {
        // Hide arrows after 3 swipes with animation
        if (viewModel.swipeCount >= 3 && !viewModel.arrowsHidden) {
            binding.bottomBar.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            binding.leftArea.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            viewModel.arrowsHidden = true;
        }
    }

    /**
     * Fades in for 300ms, waits 200ms, then fades out for 300ms. The view ends at alpha 0 whatever
     * its alpha was before.
     */
    private void flashView(View hintAnimatedView, float maxAlpha) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(hintAnimatedView, View.ALPHA, 0f, maxAlpha);
        fadeIn.setDuration(300);
        fadeIn.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(hintAnimatedView, View.ALPHA, maxAlpha, 0f);
        fadeOut.setDuration(300);
        fadeOut.setStartDelay(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeIn, fadeOut);
        animatorSet.start();
    }

    private void showNextHint(){
        UIUtils.pulseView(binding.leftArrow);
        hideArrowsAfterSwipes();
        // The arrow pulses on every step. The touch-area flash plays only until the preference
        // flag is set, and the flag is set right after the first flash.
        if(!viewModel.preferenceManager.isLearnedAboutImageGalleryNext()) {
            flashView(binding.leftTouchArea, 0.27f);
            viewModel.preferenceManager.setLearnedAboutImageGalleryNext(true);
        }
    }

    private void showPreviousHint(){
        UIUtils.pulseView(binding.rightArrow);
        hideArrowsAfterSwipes();
        // Mirrors showNextHint, with separate preference flags for the two directions.
        if(!viewModel.preferenceManager.isLearnedAboutImageGalleryPrev()) {
            flashView(binding.rightTouchArea, 0.27f);
            viewModel.preferenceManager.setLearnedAboutImageGalleryPrev(true);
        }
    }

    /**
     * The order matters. resetGallery detaches the listener and clears state, the adapter must be
     * in place before populateIndicators reads its count, and arrows start at page 0. The list is
     * passed to the adapter without a type.
     */
    public void setImages(List images, DebouncedClickListener clickListener) {
        // Reset gallery state for fresh data
        resetGallery();
        viewModel.adapter = new NewsImageGalleryPagerAdapter(getContext(), this, clickListener);
        viewModel.adapter.setImages(images);
        binding.galleryViewPager.setAdapter(viewModel.adapter);
        binding.galleryViewPager.addOnPageChangeListener(this);

        populateIndicators();
        updateIndicatorVisibility();
        updateNavigationArrows(0);
    }

    /**
     * While not interactive, touches are kept from the pager and its images and go on to the card.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While not interactive this returns true, so ViewGroup sends the gesture away from the
        // pager and its images. Otherwise FrameLayout's default decision applies.
        return !interactive || super.onInterceptTouchEvent(ev);
    }

    public void setCurrentPosition(int position) {
        // Jumps without animation. savedPosition is also written here because ViewPager does not
        // call onPageSelected when the pager is already on that page.
        binding.galleryViewPager.setCurrentItem(position, false);
        viewModel.savedPosition = position;
    }

    public void onImageGalleryUpdate(NativeImageSliderActivityViewModel.UpdateImageGalleryEvent event) {
        // Jumps without animation. savedPosition is updated only if the page really changes and
        // onPageSelected fires.
        binding.galleryViewPager.setCurrentItem(event.getPosition(), false);
    }

    @Override
    public void onNext() {
        if (null != binding.galleryViewPager) {
            int currentItem = binding.galleryViewPager.getCurrentItem();
            // Moves only when there is a later page. Only these button steps raise swipeCount, so
            // finger swipes never count toward hiding the arrows.
            if (currentItem < viewModel.adapter.getCount() - 1) {
                // Smooth scroll. Indicators, counter and arrows are updated later by
                // onPageSelected, not here.
                binding.galleryViewPager.setCurrentItem(currentItem + 1);
                viewModel.swipeCount++;
                showNextHint();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Unused
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Unused
    }

    @Override
    public void onPageSelected(int position) {
        // Every page change, whether from a swipe, a button or a jump, goes through here. It
        // updates the indicators, counter and arrows and records the position in the view model.
        updateIndicatorSelection(position);
        updateCounterText(position);
        updateNavigationArrows(position);
        viewModel.savedPosition = position;
    }

    public int getCurrentPosition() {
        if (null == binding.galleryViewPager) {
            // Returns 0 when the pager binding is missing.
            return 0;
        }
        return binding.galleryViewPager.getCurrentItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.O2;
    }

    @Override
    public void onPrevious() {
        if (null != binding.galleryViewPager) {
            int currentItem = binding.galleryViewPager.getCurrentItem();
            // Moves only when there is an earlier page, then counts the step as in onNext.
            if (currentItem > 0) {
                binding.galleryViewPager.setCurrentItem(currentItem - 1);
                viewModel.swipeCount++;
                showPreviousHint();
            }
        }
    }

    public void setIndicatorTopMargin(int marginTop) {
        // The cast expects rightArea's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rightArea.getLayoutParams();
        int marginInDp = Utilities.dpToPxWithMetrics(10, InShortsApp.getInstance().getResources().getDisplayMetrics());
        // marginTop is in pixels and has 10dp added. At density 2 with marginTop 20, the top
        // margin is 40px, the right margin is 20px, and left and bottom are 0.
        params.setMargins(0, marginTop + marginInDp, marginInDp, 0);
        binding.rightArea.setLayoutParams(params);
    }

    @NonNull
    @Override
    public NewsImageGalleryVM createViewModel() {
        return new NewsImageGalleryVM(this, getContext());
    }

    public void showIndicatorHint(boolean show) {
        // Plays once per image set (resetGallery clears hintShown) and only when show is true. It
        // fades in over 300ms, holds for 1s, then fades out over 500ms back to alpha 0, so
        // rightArea stays VISIBLE but transparent.
        if (!viewModel.hintShown && show) {
            binding.rightArea.setAlpha(0.0f);
            binding.rightArea.setVisibility(VISIBLE);

            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.rightArea, View.ALPHA,
                    0f, 1f);
            fadeIn.setDuration(300);
            fadeIn.setInterpolator(new AccelerateInterpolator());

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.rightArea, View.ALPHA,
                    1f, 0f);
            fadeOut.setDuration(500);
            fadeOut.setStartDelay(1000);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(fadeIn, fadeOut);
            animatorSet.start();
            viewModel.hintShown = true;
        }
    }
}
