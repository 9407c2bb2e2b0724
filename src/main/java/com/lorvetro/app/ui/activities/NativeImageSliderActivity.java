/*
 * Shows one News item's images in a full-screen, swipeable ViewPager gallery and hands the page
 * being shown back to the caller when it closes. The caller opens it with a slide animation or a
 * shared-element transition, passing the news as JSON plus a start page. onCreate loads both into
 * the view model, and onPostCreate applies the orientation layout through onConfigurationChanged.
 * setupGallery builds the pages and swipe handling when showImageAt runs, which the navigator
 * interface exposes and onRestoreInstanceState also calls. Swiping left or right closes the screen
 * and swiping down toggles the text overlay. Each page change updates viewModel.initialPosition
 * and posts an event on the view model's rxBus.
 */
package com.lorvetro.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.databinding.ActivityNativeImageSliderBinding;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.ui.adapters.ImageGalleryPagerAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.TouchImageView;
import com.lorvetro.app.ui.listeners.SwipeTouchListener;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view model's navigator, because createViewModel passes this activity in both
 * constructor arguments.
 */
public class NativeImageSliderActivity extends BaseAppCompatActivity<ActivityNativeImageSliderBinding, NativeImageSliderActivityViewModel> implements NativeImageSliderActivityNavigator {

    /**
     * Holds the latest overlay fade so toggleOverlay can cancel one that is still running before
     * it starts the next.
     */
    private AnimatorSet animatorSet;

    /**
     * Returns the current page under "IMAGE_GALLERY_POSITION_EXTRA" with RESULT_OK.
     * finishAfterTransition calls it so the result is set before the activity closes.
     */
    private void setResultWithPosition() {
        int currentPosition = binding.gallery.getCurrentItem();
        Intent intent = new Intent();
        intent.putExtra("IMAGE_GALLERY_POSITION_EXTRA", currentPosition);
        setResult(RESULT_OK, intent);
    }

    /**
     * Picks the view for the shared image on the enter and return transitions. It searches only
     * pages currently attached to the pager, and matches each page's transition name against the
     * key built from viewModel.initialPosition.
     */
    private void setupSharedElementCallback() {
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List list, Map map) {
                // Map the shared element name to the page image matching the current position
                TouchImageView sharedElement = null;
                int childCount = binding.gallery.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = binding.gallery.getChildAt(i);
                    if (view != null) {
                        sharedElement = view.findViewById(R.id.gallery_image);
                        if (sharedElement.getTransitionName().equals(UIUtils.getNewsImageSharedKey(viewModel.initialPosition))) {
                            break;
                        }
                        // Cleared so that, if no attached page matches, nothing gets put into the
                        // map.
                        sharedElement = null;
                    }
                }
                if (sharedElement != null) {
                    // Returns the image to its base zoom before it becomes the transition target.
                    // Only the first shared name in the list is mapped.
                    sharedElement.resetZoom();
                    map.put((String) list.get(0), sharedElement);
                }
            }
        });
    }

    /**
     * Launches without a shared element and uses the slider_enter and slider_exit animations. The
     * news goes across as a JSON string.
     */
    public static void start(AppCompatActivity baseActivity, News news, int position) {
        Intent starter = new Intent(baseActivity, NativeImageSliderActivity.class);
        starter.putExtra("TAG_NEWS", NewsUtils.newsToJson(news));
        starter.putExtra("TAG_CURRENT_IMAGE_POSITION", position);
        baseActivity.startActivity(starter);
        baseActivity.overridePendingTransition(R.anim.slider_enter, R.anim.slider_exit);
    }

    /**
     * The transition name of sharedImageView has to equal UIUtils.getNewsImageSharedKey(position).
     * Otherwise onMapSharedElements finds no matching page to map.
     */
    public static void startWithTransition(AppCompatActivity activity, News news, int position, View sharedImageView) {
        Intent starter = new Intent(activity, NativeImageSliderActivity.class);
        starter.putExtra("TAG_NEWS", NewsUtils.newsToJson(news));
        starter.putExtra("TAG_CURRENT_IMAGE_POSITION", position);
        ActivityOptionsCompat transitionOption = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                sharedImageView, sharedImageView.getTransitionName());
        activity.startActivity(starter, transitionOption.toBundle());
    }

    /**
     * Gives the imageTwo and textTwo overlays the same margins and sets the gallery's height,
     * changing their layout params in place.
     */
    private void setLayoutMargins(int paddingLeft, int paddingTopDp, int paddingRight, int paddingBottom, int height) {
        RelativeLayout.LayoutParams imageOverlayLayoutParam = (RelativeLayout.LayoutParams) binding.imageTwo.getLayoutParams();
        RelativeLayout.LayoutParams textOverlayLayoutParam = (RelativeLayout.LayoutParams) binding.textTwo.getLayoutParams();
        RelativeLayout.LayoutParams imageLayoutParam = (RelativeLayout.LayoutParams) binding.gallery.getLayoutParams();
        imageOverlayLayoutParam.setMargins(paddingLeft, paddingTopDp, paddingRight, paddingBottom);
        textOverlayLayoutParam.setMargins(paddingLeft, paddingTopDp, paddingRight, paddingBottom);
        imageLayoutParam.height = height;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_native_image_slider;
    }

    @Override
    public void showImageAt(int currentImage) {
        setupGallery(viewModel.news);
        setCurrentImage(currentImage);
    }

    /**
     * Fades five views at once over 200 ms with a linear curve. Every animator starts from
     * imageTwo's alpha rather than from each view's own alpha. The visibility changes only happen
     * when the fade starts at exactly 0 or exactly 1. For example, a fade from 1 to 0 sets the
     * three overlay views to GONE when it ends, while the two dividers are only faded.
     */
    public void animateOverlay(float alpha) {
        float oldAlpha = binding.imageTwo.getAlpha();

        ObjectAnimator opacityAnimatorTopOL = UIUtils.alphaAnimator(binding.imageTwo
                , oldAlpha, alpha, 200, 0, new LinearInterpolator());
        ObjectAnimator opacityAnimatorNewsOL1 = UIUtils.alphaAnimator(binding.textTwo
                , oldAlpha, alpha, 200, 0, new LinearInterpolator());
        ObjectAnimator opacityAnimatorNewsOL2 = UIUtils.alphaAnimator(binding.textThree
                , oldAlpha, alpha, 200, 0, new LinearInterpolator());
        ObjectAnimator opacityAnimatorTopLine = UIUtils.alphaAnimator(binding.dividerTwo
                , oldAlpha, alpha, 200, 0, new LinearInterpolator());
        ObjectAnimator opacityAnimatorBottomLine = UIUtils.alphaAnimator(binding.dividerOne
                , oldAlpha, alpha, 200, 0, new LinearInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(opacityAnimatorTopOL
                , opacityAnimatorNewsOL1
                , opacityAnimatorNewsOL2
                , opacityAnimatorTopLine
                , opacityAnimatorBottomLine);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Fading in from hidden: show the views first
                if (oldAlpha == 0f) {
                    binding.imageTwo.setVisibility(View.VISIBLE);
                    binding.textTwo.setVisibility(View.VISIBLE);
                    binding.textThree.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Faded out from fully visible: hide the views
                if (oldAlpha == 1f) {
                    binding.imageTwo.setVisibility(View.GONE);
                    binding.textTwo.setVisibility(View.GONE);
                    binding.textThree.setVisibility(View.GONE);
                }
            }
        });
        animatorSet.start();
    }

    public void toggleOverlay() {
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // The direction comes from textThree. An alpha of exactly 0 fades in to 1, and any other
        // value, such as 0.5 partway through a fade, fades out to 0.
        float alpha = binding.textThree.getAlpha() == 0 ? 1 : 0;
        animateOverlay(alpha);
    }

    @Override
    public NativeImageSliderActivityViewModel createViewModel() {
        return new NativeImageSliderActivityViewModel(this, this);
    }

    /**
     * Changes only the background imageOne. The overlay views keep their alpha.
     */
    public void setBackgroundAlpha(float alpha) {
        binding.imageOne.setAlpha(alpha);
    }

    /**
     * Builds the swipe handling and the pager adapter from the news. Images are added to any list
     * the view model already holds, not replacing it.
     */
    public void setupGallery(News news) {
        viewModel.swipeTouchAction = new SwipeTouchActionInterface() {
            @Override
            public void onSwipeLeft() {
                // Marks the close as gesture-driven so onBackPressed reports "gesture" rather than
                // "button".
                viewModel.loaded = true;
                binding.imageOne.setVisibility(View.GONE);
                onBackPressed();
            }

            @Override
            public void onSwipeRight() {
                viewModel.loaded = true;
                binding.imageOne.setVisibility(View.GONE);
                onBackPressed();
            }

            @Override
            public void onSwipeDown() {
                toggleOverlay();
            }
        };
        viewModel.swipeTouchListener = new SwipeTouchListener(this, viewModel.swipeTouchAction);
        if (null == viewModel.images) {
            viewModel.images = new ArrayList<>();
        }
        // If splitNewsList returns null, an empty list takes its place, so addAll never gets null.
        viewModel.images.addAll(Utilities.firstNonNull(NewsUtils.splitNewsList(news), new ArrayList<>()));
        // With no split images, a single URL is built from the tag label, or the author when the
        // tag label is empty, using the HD image preference.
        if (viewModel.images.size() == 0) {
            boolean savePref = viewModel.preferenceManager.isHdImagePreferenceEnabled();
            viewModel.images.add(0, viewModel.imageUtils.getImageUrl(
                    StringUtils.firstNonEmpty(news.getTagLabel(), news.getAuthor()), savePref));
        }
        viewModel.openImageGallery = new ImageGalleryPagerAdapter(this, this, binding.textTwo, binding.textOne);
        viewModel.openImageGallery.setImages(viewModel.images);
        binding.gallery.setAdapter(viewModel.openImageGallery);
        // The offscreen limit is capped at 3. Five images give 3 and two images give 2. The
        // fallback above keeps the list at one or more images.
        binding.gallery.setOffscreenPageLimit(Math.min(3, viewModel.images.size()));
        binding.textThree.setText(news.getImageUrl());
        // Swipes are detected on layoutThree, not on the pager.
        binding.layoutThree.setOnTouchListener(viewModel.swipeTouchListener);
    }

    /**
     * Top margin is 10 dp converted with display density, so a density of 2.0 gives 20 px. The
     * gallery gets the current display height.
     */
    public void setLandscapeLayout() {
        float scale = InShortsApp.getDisplayDensity();
        int paddingSideDp = (int) getResources().getDimension(R.dimen.slider_side_margin);
        setLayoutMargins(paddingSideDp, (int) (10 * scale), paddingSideDp, 0, getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Top margin is 20 dp, so a density of 3.0 gives 60 px. The gallery height is the screen's
     * long side.
     */
    public void setPortraitLayout() {
        float scale = InShortsApp.getDisplayDensity();
        int paddingSideDp = (int) getResources().getDimension(R.dimen.slider_side_margin);
        setLayoutMargins(paddingSideDp, (int) (20 * scale), paddingSideDp, 0, InShortsApp.getScreenLongSidePx());
    }

    @Override
    public void finishAfterTransition() {
        setResultWithPosition();
        super.finishAfterTransition();
    }


    /**
     * Negative indexes are ignored, and the pager keeps its current page.
     */
    public void setCurrentImage(int currentImage) {
        if (currentImage > -1) {
            binding.gallery.setCurrentItem(currentImage);
        }
    }

    @Override
    public void onBackPressed() {
        // loaded is set only by the swipe-left and swipe-right handlers, so any other close counts
        // as "button".
        String tracker = viewModel.loaded ? "gesture" : "button";
        viewModel.trackViewSession(tracker);
        // Where this reaches finishAfterTransition, the overridden version above sets the result
        // first.
        supportFinishAfterTransition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentImage = binding.gallery.getCurrentItem();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitLayout();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeLayout();
        }
        // Setting the adapter again rebuilds the pages, which is why the current page is read
        // beforehand and restored afterwards.
        binding.gallery.setAdapter(viewModel.openImageGallery);
        setCurrentImage(currentImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition back until startPostponedEnterTransition is called.
        postponeEnterTransition();
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("TAG_NEWS")) {
            String news = getIntent().getStringExtra("TAG_NEWS");
            // An empty news extra becomes News.EMPTY instead of being parsed.
            viewModel.news = TextUtils.isEmpty(news) ? News.EMPTY : NewsUtils.newsFromJson(news);
        }
        if (null != intent && intent.hasExtra("TAG_CURRENT_IMAGE_POSITION")) {
            int currentImage = getIntent().getIntExtra("TAG_CURRENT_IMAGE_POSITION", 0);
            viewModel.initialPosition = currentImage;
            binding.gallery.setCurrentItem(viewModel.initialPosition);
        }
        binding.gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping initialPosition on the page now shown lets onMapSharedElements pick that
                // page's image on exit rather than the one first opened; the card's gallery
                // follows the page.
                viewModel.initialPosition = position;
                // Tells listeners on the bus which page is now showing.
                NativeImageSliderActivityViewModel.UpdateImageGalleryEvent event = new NativeImageSliderActivityViewModel.UpdateImageGalleryEvent();
                event.position = position;
                viewModel.rxBus.post(event);
            }
        });

        setupSharedElementCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Brings the position used for shared-element mapping in line with the page now showing.
        viewModel.initialPosition = binding.gallery.getCurrentItem();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs the orientation layout and adapter setup once at startup by reusing
        // onConfigurationChanged.
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The news is saved as a serializable String of JSON. It is parsed again here, the gallery
        // is rebuilt, and the saved page is reopened.
        if (null != savedInstanceState && savedInstanceState.containsKey("TAG_NEWS")) {
            String newsJson = (String) savedInstanceState.getSerializable("TAG_NEWS");
            viewModel.news = NewsUtils.newsFromJson(newsJson);
            showImageAt(savedInstanceState.getInt("TAG_CURRENT_IMAGE_POSITION"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the news as JSON and the current page under the same keys the launch intent uses.
        outState.putSerializable("TAG_NEWS", NewsUtils.newsToJson(viewModel.news));
        outState.putInt("TAG_CURRENT_IMAGE_POSITION", binding.gallery.getCurrentItem());
    }
}
