/*
 * Renders the bottom ad strip of a news or video news card, driven by AdViewModel through the
 * navigator methods it overrides. showAd lays out viewModel.stackAd in one of several forms: an ad
 * manager banner, an SDK video, a URL-played video, an image with a blurred copy behind it, or a
 * self-sliding cube pager. hideAd instead builds footer content from the card data according to
 * its bottom type. Both paths tear down the previous image and video content first, then fill
 * viewModel.analyticsData and pass it to adLoadedListener when one is set. The player view, SDK
 * video controller, cube count and the handler-posted slide runnable are shared state that
 * onPause, onResume, clearAd and resetAd pause, resume or tear down.
 */
package com.lorvetro.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.ViewAdBinding;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.adapters.BottomBarCubeAdsAdapter;
import com.lorvetro.app.ui.animation.transformers.BottomBarCubeAdsTransformer;
import com.lorvetro.app.ui.base.BaseRelativeLayout;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;

/**
 * Passes itself to AdViewModel in createViewModel, so the view model can call back into showAd,
 * hideAd, hideFooterBackground and setDefaultAdTextViewAutoFit; all view state lives in binding
 * and viewModel.
 */
public class AdView extends BaseRelativeLayout<ViewAdBinding, AdViewModel> implements AdViewNavigator {

  /**
   * Fallback for text and stroke colors. It is used when the card data is null, is neither news
   * nor video news data, or carries an empty color string, and it is also passed as the default to
   * the color parser.
   */
  private static final int DEFAULT_BOTTOM_TEXT_COLOR = 0xFFD9D9D9;
  /**
   * Divider alpha used when no footer image has been applied, and when media plays or no image
   * exists in showAd.
   */
  private static final float LOW_DIVIDER_ALPHA = 0.3f;
  /**
   * Divider alpha used when a footer video plays, or once an ad or footer image has actually
   * loaded for the current ad.
   */
  private static final float NO_DIVIDER_ALPHA = 0.0f;
  /**
   * Divider alpha used by hideFooterBackground when the card data sets darker fonts to true.
   */
  private static final float DARK_DIVIDER_ALPHA = 0.6f;

  /**
   * Holds the URL-based player currently attached to mediaContainer, or null. Each new video
   * releases the previous player before creating another.
   */
  private VideoPlayerView videoPlayerView;


  /**
   * Set only by setupSdkVideoPlayback, and only for controllers with custom controls enabled.
   * onPause and onResume act on the SDK video only while this is non-null.
   */
  private VideoController sdkVideoController;
  /**
   * Held so resetSdkVideo can drop the reference after detaching it from the controller.
   */
  private VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks;
  /**
   * Set by onPause and cleared by onResume and resetSdkVideo. While true, the onVideoEnd callback
   * does not restart playback.
   */
  private boolean sdkVideoPaused;

  /**
   * -1 means no cube pager is active, and slideRunnable then does nothing and stops rescheduling
   * itself. Otherwise it holds the number of cube images, which may be 0 for an empty DFP list.
   */
  private int cubeCount = -1;
  /**
   * Kept so that showing a new cube ad unregisters the previous callback first; otherwise every
   * earlier callback would keep rescheduling slideRunnable too.
   */
  private ViewPager2.OnPageChangeCallback cubePageChangeCallback;
  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * this view.
   */
  Handler handler = new Handler();
  // Auto-scrolls the cube ad pager by fake dragging it one page at a time
  Runnable slideRunnable = new Runnable() {
    // Previous animated value, so each update drags only by the difference since the last frame
    // instead of by the running total.
    int lastOffset = 0;

    @Override
    public void run() {
      // clearAd and resetAd set cubeCount back to -1, so a run that still fires afterwards neither
      // animates nor reposts itself.
      if (cubeCount != -1) {

        // The whole animation drags the pager by the screen's short side in pixels, split across
        // the animation frames.
        final ValueAnimator animator = ValueAnimator.ofInt(0, InShortsApp.getScreenShortSidePx());
        lastOffset = 0;
        animator.addUpdateListener(animation -> {
          int currentValue = (Integer) animator.getAnimatedValue();
          // Example: animated values 0, 120 and 300 give drags of 0, 120 and 180 pixels, which add
          // up to the value reached so far.
          final float currentOffset = currentValue - lastOffset;
          // A negative offset acts like a finger moving left, which moves the horizontal pager
          // toward its next page.
          binding.pagerView.fakeDragBy(-currentOffset);
          lastOffset = currentValue;
        });

        animator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Ends the drag only if one is still running, so the pager settles on the page it has
            // reached.
            if (binding.pagerView.isFakeDragging()) {
              binding.pagerView.endFakeDrag();
            }
          }

          @Override
          public void onAnimationStart(Animator animation) {
            // Starts a fake drag only when none is running, so the update listener's fakeDragBy
            // calls have an active drag to act on.
            if (!binding.pagerView.isFakeDragging()) {
              binding.pagerView.beginFakeDrag();
            }
          }
        });
        animator.setInterpolator(animator.getInterpolator());
        // Each slide lasts 750 ms. The repost below is timed from the start of the slide, so the
        // next slide begins about 2.25 s after this one ends.
        animator.setDuration(750);
        animator.start();
        // Reschedules itself every 3000 ms. The loop stops only through handler.removeCallbacks or
        // through cubeCount being -1 when it runs.
        handler.postDelayed(this, 3000);

      }
    }
  };

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Pads only the header row horizontally; top and bottom padding are forced to 0.
   */
  private void setHorizontalPadding(final int horizontalPadding) {
    binding.headerLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
  }

  /**
   * Detaches the lifecycle callbacks before dropping the controller, so an old ad's onVideoEnd
   * cannot restart its video. It also clears the paused flag for the next video.
   */
  private void resetSdkVideo() {
    if (sdkVideoController != null) {
      sdkVideoController.setVideoLifecycleCallbacks(null);
      sdkVideoController = null;
    }
    videoLifecycleCallbacks = null;
    sdkVideoPaused = false;
  }

  /**
   * Releases both kinds of video before emptying the container, so neither the native player nor
   * the SDK controller outlives its view.
   */
  private void clearVideoContainer() {
    releaseVideoPlayer();
    resetSdkVideo();
    binding.mediaContainer.removeAllViews();
    binding.mediaContainer.setVisibility(GONE);
  }


  /**
   * Returns the CTA stroke color. Only NewsCardData and VideoNewsCardData carry a bottom font
   * color. An empty string skips parsing and returns the default; a non-empty one is parsed with
   * the default as its fallback.
   */
  @ColorInt
  private static int resolveBottomFontColor(final CardData cardData) {
    if (cardData == null) {
      return DEFAULT_BOTTOM_TEXT_COLOR;
    }

    if (cardData instanceof NewsCardData) {
      NewsCardData newsCardData = ((NewsCardData) cardData);
      return TextUtils.isEmpty(newsCardData.getBottomFontColor()) ? DEFAULT_BOTTOM_TEXT_COLOR : UIUtils.parseColorOrDefault(newsCardData.getBottomFontColor(), DEFAULT_BOTTOM_TEXT_COLOR);
    } else if (cardData instanceof VideoNewsCardData) {
      VideoNewsCardData videoNewsCardData = ((VideoNewsCardData) cardData);
      return TextUtils.isEmpty(videoNewsCardData.getBottomFontColor()) ? DEFAULT_BOTTOM_TEXT_COLOR : UIUtils.parseColorOrDefault(videoNewsCardData.getBottomFontColor(), DEFAULT_BOTTOM_TEXT_COLOR);
    }
    return DEFAULT_BOTTOM_TEXT_COLOR;
  }

  /**
   * Same resolution as resolveBottomFontColor but reads the bottom text color. hideAd applies it
   * to the description, title and CTA label after its branches have run.
   */
  @ColorInt
  private static int resolveBottomTextColor(final CardData cardData) {
    if (cardData == null) {
      return DEFAULT_BOTTOM_TEXT_COLOR;
    }

    if (cardData instanceof NewsCardData) {
      NewsCardData newsCardData = ((NewsCardData) cardData);
      return TextUtils.isEmpty(newsCardData.getBottomTextColor()) ? DEFAULT_BOTTOM_TEXT_COLOR : UIUtils.parseColorOrDefault(newsCardData.getBottomTextColor(), DEFAULT_BOTTOM_TEXT_COLOR);
    } else if (cardData instanceof VideoNewsCardData) {
      VideoNewsCardData videoNewsCardData = ((VideoNewsCardData) cardData);
      return TextUtils.isEmpty(videoNewsCardData.getBottomTextColor()) ? DEFAULT_BOTTOM_TEXT_COLOR : UIUtils.parseColorOrDefault(videoNewsCardData.getBottomTextColor(), DEFAULT_BOTTOM_TEXT_COLOR);
    }
    return DEFAULT_BOTTOM_TEXT_COLOR;
  }


  // News card click handlers
  private void onNewsFooterTagClick(View v) {
    // Used by the TAGS footer branch; the header click opens search results instead of a link.
    viewModel.openSearchResults();
  }

  /**
   * The default, large banner and CTA handlers, and their video counterparts below, all open the
   * bottom panel link. The news and video branches of hideAd each attach their own handler.
   */
  private void onDefaultAdClick(View v) {
    viewModel.openBottomPanelLink();
  }

  private void onLargeBannerClick(View v) {
    viewModel.openBottomPanelLink();
  }

  private void onCtaBannerClick(View v) {
    viewModel.openBottomPanelLink();
  }

  // Video card click handlers
  private void onVideoFooterTagClick(View v) {
    viewModel.openSearchResults();
  }

  private void onVideoDefaultAdClick(View v) {
    viewModel.openBottomPanelLink();
  }

  private void onVideoLargeBannerClick(View v) {
    viewModel.openBottomPanelLink();
  }

  private void onVideoCtaBannerClick(View v) {
    viewModel.openBottomPanelLink();
  }

  /**
   * Records the interaction for every stack ad. Only native custom format ads also get
   * performClick, with an asset key that mirrors what tryPlayStackAd chose to show.
   */
  private void onStackAdClick(StackAd stackAd, View v) {
    viewModel.trackAdInteraction();
    if (stackAd.getAd() instanceof NativeCustomFormatAd) {
      String assetKey;
      // Example: an ad with SDK video content gets "Image"; an ad with only a video URL gets
      // "VideoUrl"; an ad with neither also gets "Image".
      if (stackAd.hasVideoContent() || !stackAd.hasVideoUrl()) {
        assetKey = "Image";
      } else {
        assetKey = "VideoUrl";
      }
      ((NativeCustomFormatAd) stackAd.getAd()).performClick(assetKey);
    }
  }

  /**
   * Hides every other child of the strip, so the banner view is the only visible content.
   */
  private void showDfpBannerAd(StackAd stackAd) {
    binding.iconView.setVisibility(GONE);
    binding.imageView.setVisibility(GONE);
    binding.mediaContainer.setVisibility(GONE);
    binding.dividerView.setVisibility(GONE);
    binding.headerLayout.setVisibility(GONE);
    binding.pagerView.setVisibility(GONE);
    binding.ctaView.setVisibility(GONE);
    binding.adContainer.setVisibility(VISIBLE);

    // A null view means the banner is not available. The else branch restores the default header
    // layout and falls back to hideAd's footer content.
    AdManagerAdView adManagerAdView = stackAd.getAdManagerView();
    if (adManagerAdView != null) {
      // A view can have only one parent, so the banner is detached from any previous container
      // before being added here.
      if (adManagerAdView.getParent() != null) {
        ((ViewGroup) adManagerAdView.getParent()).removeView(adManagerAdView);
      }
      binding.adContainer.removeAllViews();
      binding.adContainer.addView(adManagerAdView);
      // Banner ads always request the large bottom view type from the bottom bar.
      viewModel.bottomBarViewNavigator.showBottomView(BottomBarViewModel.BottomViewType.BANNER_AD_LARGE);
      // Stored so that onPause, onResume, clearAd, resetImageAd and resetAd can reach the banner
      // later.
      viewModel.adManagerAdView = adManagerAdView;
      // The news id comes from whichever card data is set. If neither is set, analyticsData keeps
      // its previous value and that value is reported.
      if (viewModel.newsCardData != null) {
        viewModel.analyticsData = new AdAnalyticsData("dfp", null, null, viewModel.newsCardData.news.getNewsId(), null, stackAd);
      } else if (viewModel.videoNewsCardData != null) {
        viewModel.analyticsData = new AdAnalyticsData("dfp", null, null, viewModel.videoNewsCardData.news.getNewsId(), null, stackAd);
      }
      if (viewModel.adLoadedListener != null) {
        viewModel.adLoadedListener.onAdLoaded(viewModel.analyticsData);
      }
    } else {
      // Undoes the hiding above for the header, icon and divider before hideAd redraws the footer.
      binding.adContainer.setVisibility(GONE);
      binding.iconView.setVisibility(VISIBLE);
      binding.dividerView.setVisibility(VISIBLE);
      binding.headerLayout.setVisibility(VISIBLE);
      hideAd();
    }
  }

  /**
   * A null or empty URL returns false without touching the media container, so callers fall
   * through to the image path.
   */
  private boolean playVideoIfNotEmpty(String videoUrl) {
    if (TextUtils.isEmpty(videoUrl)) {
      return false;
    }
    return playVideo(videoUrl);
  }

  /**
   * Returns true only when a video actually started. SDK video content is preferred over a URL
   * video, and false leaves the caller to show an image.
   */
  private boolean tryPlayStackAd(StackAd stackAd) {
    if (stackAd == null || !stackAd.hasMedia()) {
      return false;
    }
    // The SDK video result is returned directly, even if it is false, so the video URL is not
    // tried in that case.
    if (stackAd.hasVideoContent()) {
      return playSdkVideo(stackAd.getMediaContent());
    }
    if (stackAd.hasVideoUrl()) {
      return playVideoWithSizing(stackAd.getVideoUrl(), stackAd.getDisplayType(), stackAd.getDisplayPosition());
    }
    return false;
  }

  /**
   * Releases the player and nulls the reference, so onPause and onResume skip it afterwards.
   */
  private void releaseVideoPlayer() {
    if (videoPlayerView != null) {
      videoPlayerView.release();
      videoPlayerView = null;
    }
  }

  /**
   * Removes a banner that the view model tracks without destroying it, then empties and hides the
   * image view for the next layout.
   */
  private void resetImageAd() {
    // Reset ad content if present
    if (viewModel.adManagerAdView != null) {
      // Removal runs only when a banner was tracked; other views in adContainer stay until the
      // next banner or clear.
      binding.adContainer.removeAllViews();
      viewModel.adManagerAdView = null;
    }

    // Reset image visibility
    binding.adContainer.setVisibility(GONE);
    binding.imageView.setImageDrawable(null);
    binding.imageView.setVisibility(GONE);
  }

  /**
   * Only a GradientDrawable gets a 1-pixel stroke; any other drawable is returned unchanged. Any
   * exception is swallowed and the original drawable is returned.
   */
  private static Drawable applyStrokeColor(final Drawable drawable, final int strokeColor) {
    try {
      if (drawable instanceof GradientDrawable) {
        // mutate() gives this view its own drawable state, so the stroke does not change other
        // views built from the same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
        gradientDrawable.setStroke(1, strokeColor);
        return gradientDrawable;
      }
    } catch (Exception ignored) {
    }
    // Reached for non-gradient drawables and after a caught exception.
    return drawable;
  }

  /**
   * A null varargs array is skipped, so callers may pass no views.
   */
  private static void setTextColors(final int color, final TextView... textView) {
    if (textView != null) {
      for (TextView tv : textView) {
        tv.setTextColor(color);
      }
    }
  }

  /**
   * Passes null display type and position, which are handed to CustomImageView's parsers as they
   * stand.
   */
  private boolean playVideo(String VideoUrl) {
    return playVideoWithSizing(VideoUrl, null, null);
  }

  /**
   * Without custom controls, nothing is stored, so the video neither loops nor responds to onPause
   * and onResume.
   */
  private void setupSdkVideoPlayback(@Nullable VideoController videoController) {
    if (videoController == null || !videoController.isCustomControlsEnabled()) {
      return;
    }
    // Must be set before the callback runs, because onVideoEnd reads this field rather than the
    // parameter.
    sdkVideoController = videoController;
    // Loop the video unless playback was paused
    videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {
      @Override
      public void onVideoEnd() {
        // Restarts on end to loop the video. A pause from onPause suppresses the restart, and a
        // reset drops the controller.
        if (sdkVideoController != null && !sdkVideoPaused) {
          sdkVideoController.play();
        }
      }
    };
    sdkVideoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
    // Starts playback immediately after the callbacks are attached, so the first end event is
    // already handled.
    sdkVideoController.play();
  }

  /**
   * Replaces any header listener left from an earlier ad; the lambda captures this specific stack
   * ad.
   */
  private void setupStackAdClickListener(StackAd stackAd) {
    binding.headerLayout.setOnClickListener(v -> onStackAdClick(stackAd, v));
  }

  /**
   * Returns false for an empty URL without changing any state. Otherwise it always returns true
   * after replacing whatever the media container held.
   */
  private boolean playVideoWithSizing(String videoUrl, String displayType, String displayPosition) {
    if (TextUtils.isEmpty(videoUrl)) {
      return false;
    }
    // Clean up any existing native video player and SDK video state.
    releaseVideoPlayer();
    resetSdkVideo();
    // Clearing the old views first keeps exactly one player inside mediaContainer.
    binding.mediaContainer.removeAllViews();

    videoPlayerView = new VideoPlayerView(getContext());
    // The mute state is read from preferences each time a player is created.
    boolean shouldMuteVideo = InShortsApp.getInstance().getPreferenceManager().isDfpVideoAdsStartMuted();
    videoPlayerView.hidePlayPauseButton();
    videoPlayerView.setMuted(shouldMuteVideo);
    // Parse displayType and displayPosition then pass them on
    final int displayTypeParsed = CustomImageView.parseType(displayType);
    final float displayPositionParsed = CustomImageView.parsePosition(displayPosition);
    videoPlayerView.playVideo(videoUrl, displayTypeParsed, displayPositionParsed);
    // Attach video player and start playback
    binding.mediaContainer.addView(videoPlayerView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));
    // Playback resumes only after the player has been attached to the container.
    videoPlayerView.resumePlayback();

    // Hide image view
    binding.iconView.setImageDrawable(null);
    binding.iconView.setVisibility(GONE);
    binding.imageView.setVisibility(GONE);
    binding.mediaContainer.setVisibility(VISIBLE);
    return true;
  }

  /**
   * Returns false, leaving the current media untouched, when there is no media content or it has
   * no video.
   */
  private boolean playSdkVideo(MediaContent mediaContent) {
    if (mediaContent == null || !mediaContent.hasVideoContent()) {
      return false;
    }
    releaseVideoPlayer();
    resetSdkVideo();
    binding.mediaContainer.removeAllViews();

    // Create a new MediaView and assign the MediaContent to it
    MediaView mediaView = new MediaView(getContext());
    // The media view shows the SDK's content itself; this class only adds it to the container and
    // drives its controller.
    mediaView.setMediaContent(mediaContent);

    // Attach the MediaView to the container
    binding.mediaContainer.addView(mediaView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));

    // Called after the view is attached. It may do nothing if the controller lacks custom
    // controls, but the media view stays visible either way.
    setupSdkVideoPlayback(mediaContent.getVideoController());

    // Hide the image view
    binding.iconView.setImageDrawable(null);
    binding.iconView.setVisibility(GONE);
    binding.imageView.setVisibility(GONE);
    binding.mediaContainer.setVisibility(VISIBLE);
    return true;
  }

  // Clear ad content
  public void clearAd() {
    // Releases the view model first, then removes the banner, all video and the cube slide loop,
    // and finally hides the banner container.
    viewModel.release();

    // Remove ad content if present
    if (viewModel.adManagerAdView != null) {
      binding.adContainer.removeAllViews();
      viewModel.adManagerAdView = null;
    }

    clearVideoContainer();
    // Marks the cube pager inactive, so a slide already running exits without reposting.
    cubeCount = -1;
    // Drops any pending slide post, so no animation runs on a cleared strip.
    handler.removeCallbacks(slideRunnable);

    binding.adContainer.setVisibility(GONE);
  }

  @Override
  public AdViewModel createViewModel() {
    // Passes this view as the navigator, which is how the view model calls showAd and hideAd.
    return new AdViewModel(this, getContext());
  }

  public void setActivity(CardActivity activity) {
    // The activity is later handed to the cube pager adapters.
    viewModel.cardActivity = activity;
  }

  @Override
  protected void afterBindingInit() {
    // Clears analytics left from a previous binding before any ad or footer is shown.
    viewModel.analyticsData = null;
    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
    // All sizes come from the display agent in pixels.
    setHorizontalPadding(displayAgent.getDimensionPx(getContext(), R.dimen.O));
    int defaultTitleTextSize = displayAgent.getDimensionPx(getContext(), R.dimen.l1);
    int defaultBodyTextSize = displayAgent.getDimensionPx(getContext(), R.dimen.i1);
    Utilities.setTextSizePx(binding.descriptionText, defaultTitleTextSize);
    Utilities.setTextSizePx(binding.titleText, defaultBodyTextSize);
  }

  @Override
  public int getLayoutId() {
    // Layout whose views binding exposes as iconView, imageView, mediaContainer, pagerView,
    // headerLayout and the text views.
    return R.layout.K5;
  }

  // Show ad content
  @Override
  public void showAd() {
    // Clears the previous banner, image and video before anything else, so earlier content never
    // shows under the new ad.
    resetImageAd();
    clearVideoContainer();
    StackAd stackAd = viewModel.stackAd;
    // With no stack ad, the footer built from the card data is shown instead.
    if (stackAd == null) {
      hideAd();
      return;
    }
    // A banner ad skips the image and text setup below entirely.
    if (stackAd.isBannerAd()) {
      showDfpBannerAd(stackAd);
      return;
    }

    // Restores the header layout in case a banner or cube ad hid it earlier.
    binding.iconView.setVisibility(VISIBLE);
    binding.dividerView.setVisibility(VISIBLE);
    binding.headerLayout.setVisibility(VISIBLE);
    binding.ctaView.setVisibility(GONE);
    binding.adContainer.setVisibility(GONE);
    binding.pagerView.setVisibility(GONE);

    // Cube ads request the same large bottom view as large banners. Any format other than these
    // three requests the default view.
    if (viewModel.getAdFormat().equals("BANNER_AD_LARGE") || viewModel.getAdFormat().equals("BANNER_AD_CUBE")) {
      viewModel.bottomBarViewNavigator.showBottomView(BottomBarViewModel.BottomViewType.BANNER_AD_LARGE);
    } else if (viewModel.getAdFormat().equals("BANNER_AD_CTA")) {
      viewModel.bottomBarViewNavigator.showBottomView(BottomBarViewModel.BottomViewType.BANNER_AD_CTA);
    } else {
      viewModel.bottomBarViewNavigator.showBottomView(BottomBarViewModel.BottomViewType.DEFAULT);
    }

    // headline holds the image URL from getImage. It serves both as the image to load and as the
    // tag that marks stale image loads; text holds the headline.
    String headline = stackAd.getImage();
    String text = stackAd.getHeadline();
    String textCaption = stackAd.getBody();
    String ctaText = stackAd.getCta();
    String campaignTag = stackAd.getCampaign();
    boolean showExactText = stackAd.isShowExactText();
    String displayType = stackAd.getDisplayType();
    String displayPosition = stackAd.getDisplayPosition();
    boolean enableUserSwipe = stackAd.isEnableUserSwipe();
    List<String> cubeAdImageUrls = stackAd.getImages();
    List<String> cubeAdClickUrls = stackAd.getDeeplinks();

    // Low alpha by default; a successful image load later drops it to zero.
    binding.dividerView.setAlpha(LOW_DIVIDER_ALPHA);
    binding.iconView.setImageResource(R.drawable.o);

    // Mark ad tag to ignore stale image loads
    viewModel.adTag = headline;

    // The label is styled but not clickable, so taps fall through to the header layout's listener.
    applyCtaStyle();
    binding.ctaLabel.setClickable(false);

    // Set autofit for text views
    setDefaultAdTextViewAutoFit(showExactText);

    // Reset text color to default
    setTextColors(DEFAULT_BOTTOM_TEXT_COLOR, binding.descriptionText, binding.titleText, binding.ctaLabel);

    // Set description text - hide if empty
    if (!TextUtils.isEmpty(text)) {
      // Each of the three text views is shown only when its text is non-empty, so an empty field
      // leaves no blank row.
      binding.descriptionText.setVisibility(VISIBLE);
      binding.descriptionText.setText(text);
    } else {
      binding.descriptionText.setVisibility(GONE);
    }

    // Set body text - hide if empty
    if (!TextUtils.isEmpty(textCaption)) {
      binding.titleText.setVisibility(VISIBLE);
      binding.titleText.setText(textCaption);
    } else {
      binding.titleText.setVisibility(GONE);
    }

    if (!TextUtils.isEmpty(ctaText)) {
      binding.ctaLabel.setVisibility(VISIBLE);
      binding.ctaLabel.setText(ctaText);
    } else {
      binding.ctaLabel.setVisibility(GONE);
    }

    // Load image unless media is playing or there is no image
    if (tryPlayStackAd(stackAd) || TextUtils.isEmpty(headline)) {
      // tryPlayStackAd starts the media as a side effect. Because of short-circuiting, an image is
      // loaded only when no video started and an image URL exists.
      binding.dividerView.setAlpha(LOW_DIVIDER_ALPHA);
    } else {
      // Apply display type and position parameters
      binding.imageView.setDisplayType(CustomImageView.parseType(displayType));
      // Sets cropping and position before loading, so the first frame is drawn with these rules.
      binding.imageView.setDisplayPosition(CustomImageView.parsePosition(displayPosition));
      binding.imageView.setVisibility(View.VISIBLE);
      // The load result is checked against adTag in the listener below.
      viewModel.loadImage(headline, binding.imageView, new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(final GlideException e, final @Nullable Object model, final Target<Drawable> target, boolean isFirstResource) {
          // Returning false leaves failure handling to Glide's default behavior.
          return false;
        }


        @Override
        public boolean onResourceReady(Drawable resource, @Nullable Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          // Accepts the image only if adTag still equals this request's model. Returning true
          // tells Glide the resource was handled, so a stale image never reaches the view after
          // adTag changes.
          if (viewModel.adTag != null && viewModel.adTag.equals(model.toString())) {
            binding.dividerView.setAlpha(NO_DIVIDER_ALPHA);
            // Puts a blurred copy of the ad image into iconView as a backdrop and removes the
            // divider.
            viewModel.loadBlurredImage(resource, binding.iconView);
            return false;
          }
          return true;
        }
      });
    }

    if (cubeAdImageUrls != null) {
      // Example: three image URLs give cubeCount 3, which lets slideRunnable start. A non-null
      // empty list gives 0, which also counts as active.
      cubeCount = cubeAdImageUrls.size();
      binding.iconView.setVisibility(GONE);
      binding.imageView.setVisibility(GONE);
      // Stops any media that tryPlayStackAd just started, because the pager replaces it.
      clearVideoContainer();
      binding.dividerView.setVisibility(GONE);
      binding.headerLayout.setVisibility(GONE);
      binding.adContainer.setVisibility(GONE);
      binding.pagerView.setVisibility(VISIBLE);

      // When disabled, only slideRunnable's fake drags move the pager.
      binding.pagerView.setUserInputEnabled(enableUserSwipe);
      // The stack ad is passed with the "DFP_CUBE_AD" tag, while hideAd's cube branches pass null
      // and "DEFAULT_CUBE_AD".
      BottomBarCubeAdsAdapter adapter = new BottomBarCubeAdsAdapter(viewModel.newsCardData, viewModel.cardActivity, stackAd, cubeAdImageUrls, cubeAdClickUrls, "DFP_CUBE_AD");
      binding.pagerView.setAdapter(adapter);
      binding.pagerView.setPageTransformer(new BottomBarCubeAdsTransformer());
      // Avoids stacking callbacks when the same view shows cube ads repeatedly.
      if (cubePageChangeCallback != null) {
        binding.pagerView.unregisterOnPageChangeCallback(cubePageChangeCallback);
      }
      binding.pagerView.registerOnPageChangeCallback(cubePageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
          super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // A scroll that is not a fake drag, such as a user swipe, restarts the 3-second timer.
          // Fake drags are ignored because slideRunnable already reposts itself.
          if (!binding.pagerView.isFakeDragging()) {
            handler.removeCallbacks(slideRunnable);
            handler.postDelayed(slideRunnable, 3000);
          }
          super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
        }
      });
      // First automatic slide 3 seconds after the pager is shown.
      handler.postDelayed(slideRunnable, 3000);
    }

    // Set for every non-banner stack ad, including cube ads whose header is hidden.
    setupStackAdClickListener(stackAd);

    // Analytics use the headline text and campaign; with no card data set, the previous
    // analyticsData stays.
    if (viewModel.newsCardData != null) {
      viewModel.analyticsData = new AdAnalyticsData("dfp", text, null, viewModel.newsCardData.news.getNewsId(), campaignTag, stackAd);
    } else if (viewModel.videoNewsCardData != null) {
      viewModel.analyticsData = new AdAnalyticsData("dfp", text, null, viewModel.videoNewsCardData.news.getNewsId(), campaignTag, stackAd);
    }
    // Reported on every showAd call that reaches here, even if analyticsData is null.
    if (viewModel.adLoadedListener != null) {
      viewModel.adLoadedListener.onAdLoaded(viewModel.analyticsData);
    }
  }

  // Hide ad content
  @Override
  public void hideAd() {
    // Clears media and styling left from any ad. The header listener is removed so that only the
    // branch chosen below attaches a new one.
    resetImageAd();
    clearVideoContainer();
    applyCtaStyle();
    binding.ctaLabel.setClickable(false);
    // Branches that set no listener leave the header layout unclickable.
    binding.headerLayout.setOnClickListener(null);
    // A footer image is kept only if the card's news id still equals viewModel.adType, which is
    // set just before each load. Otherwise true is returned, so Glide does not apply the stale
    // image.
    final RequestListener<Drawable> stackAdLoadListener = new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(final GlideException e, final @Nullable Object model, final Target<Drawable> target, boolean isFirstResource) {
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, @Nullable Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The video flag picks which card data to compare; a null news object also counts as
        // stale.
        if ((!viewModel.isVideo && (viewModel.newsCardData.news == null || !viewModel.newsCardData.news.getNewsId().equals(viewModel.adType))) ||
                (viewModel.isVideo && (viewModel.videoNewsCardData.news == null || !viewModel.videoNewsCardData.news.getNewsId().equals(viewModel.adType)))) {
          return true;
        }
        // A footer image that has loaded removes the divider.
        binding.dividerView.setAlpha(NO_DIVIDER_ALPHA);
        return false;
      }
    };

    @ColorInt int bottomTextColor;
    // The news and video branches below run the same steps on newsCardData or videoNewsCardData,
    // with separate click handlers.
    if (!viewModel.isVideo) {
      // The tenant picks the localized default texts used by the TAGS branch.
      Tenant tenant = Tenant.fromLanguageCode(viewModel.newsCardData.news.getSource());
      String bottomType = viewModel.newsCardData.getBottomType();

      bottomTextColor = resolveBottomTextColor(viewModel.newsCardData);
      // A null showExactText is treated as false, which turns autofit off for both text views.
      setDefaultAdTextViewAutoFit((boolean) Utilities.firstNonNull(viewModel.newsCardData.getShowExactText(), false));

      // Fall back when live score is unavailable
      if ("LIVE_SCORE".equals(bottomType) && !viewModel.liveScoreManager.shouldShowLiveScore()) {
        // The layout style replaces the bottom type and goes through the same checks below,
        // including the VENDOR_USER_INTEREST rewrite.
        bottomType = viewModel.newsCardData.news.getLayoutStyle();
      }

      // Treat vendor user interest as default
      if ("VENDOR_USER_INTEREST".equals(bottomType)) {
        // DEFAULT then still needs a bottom panel link to match the ADV/DEFAULT branch; without
        // one it ends in the final else.
        bottomType = "DEFAULT";
      }

      // Play video if footer contains video
      String imageUrl = null;
      // A footer video takes priority; when one plays, no footer image URL is chosen.
      if (playVideoIfNotEmpty(viewModel.newsCardData.getFooterEntityUrl())) {
        binding.dividerView.setAlpha(NO_DIVIDER_ALPHA);
      } else {
        // If footer video not present, try footer image
        // if large banner type, load large image
        if ("BANNER_AD_LARGE".equals(bottomType) && !TextUtils.isEmpty(viewModel.newsCardData.getFooterImageLargeBackground())) {
          // Example: bottom type BANNER_AD_LARGE with a large background uses that image. Any
          // other type, or an empty large background, falls back to the regular footer background.
          imageUrl = viewModel.imageUtils.getImageUrl(viewModel.newsCardData.getFooterImageLargeBackground(), true);
        } else if (!TextUtils.isEmpty(viewModel.newsCardData.getFooterImageBackground())) {
          imageUrl = viewModel.imageUtils.getImageUrl(viewModel.newsCardData.getFooterImageBackground(), true);
        }
      }

      // Only reached with a URL when no footer video started.
      if (imageUrl != null) {
        hideFooterBackground();
        // adType is set before loading so that stackAdLoadListener can recognize this load as
        // current.
        viewModel.adType = viewModel.newsCardData.news.getNewsId();
        viewModel.loadImage(imageUrl, binding.iconView, stackAdLoadListener);
      }

      if ("TAGS".equals(bottomType) &&
          !TextUtils.isEmpty(viewModel.newsCardData.getFooterTagLabel()) &&
          !TextUtils.isEmpty(viewModel.newsCardData.getFooterTagId()) &&
          !TextUtils.isEmpty(viewModel.newsCardData.getFooterTagType())) {
        // Show custom tag
        if (!TextUtils.isEmpty(viewModel.newsCardData.getFooterHeadline())) {
          binding.descriptionText.setVisibility(VISIBLE);
          binding.descriptionText.setText(viewModel.newsCardData.getFooterHeadline());
        } else {
          binding.descriptionText.setVisibility(GONE);
        }

        // These tenant strings fill the title and CTA when the footer body or button text is
        // empty.
        String defaultFooterTagText = Utilities.getTenantString(getContext(), tenant, R.string.c3);
        String defaultFooterTagTextCaption = Utilities.getTenantString(getContext(), tenant, R.string.d3);
        binding.ctaView.setVisibility(GONE);
        binding.titleText.setText(StringUtils.firstNonEmpty(viewModel.newsCardData.getFooterBody(), defaultFooterTagText));
        binding.titleText.setVisibility(VISIBLE);

        binding.ctaLabel.setText(StringUtils.firstNonEmpty(viewModel.newsCardData.getFooterBtnText(), defaultFooterTagTextCaption));
        binding.ctaLabel.setVisibility(VISIBLE);
        // Tag footers open search results when tapped.
        binding.headerLayout.setOnClickListener(this::onNewsFooterTagClick);
        // Reports the tag id and label rather than a link.
        viewModel.analyticsData = new AdAnalyticsData("custom_tag", viewModel.newsCardData.getFooterTagId(), viewModel.newsCardData.getFooterTagLabel(), viewModel.newsCardData.news.getNewsId(), viewModel.newsCardData.getFooterCampaign());
      } else if ((("ADV".equals(bottomType) || "DEFAULT".equals(bottomType))) &&
          !TextUtils.isEmpty(viewModel.newsCardData.getBottomPanelLink())) {
        // Show bottom panel link ad
        if (!TextUtils.isEmpty(viewModel.newsCardData.getBottomHeadline())) {
          // This branch needs a non-empty bottom panel link; ADV and DEFAULT types without one
          // fall into the final else.
          binding.descriptionText.setVisibility(VISIBLE);
          binding.descriptionText.setText(viewModel.newsCardData.getBottomHeadline());
        } else {
          binding.descriptionText.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(viewModel.newsCardData.getBottomText())) {
          binding.titleText.setVisibility(VISIBLE);
          binding.titleText.setText(viewModel.newsCardData.getBottomText());
        } else {
          binding.titleText.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(viewModel.newsCardData.getCtaButtonText())) {
          binding.ctaLabel.setVisibility(VISIBLE);
          binding.ctaLabel.setText(viewModel.newsCardData.getCtaButtonText());
        } else {
          binding.ctaLabel.setVisibility(GONE);
        }

        binding.ctaView.setVisibility(GONE);
        binding.headerLayout.setOnClickListener(this::onDefaultAdClick);
        // Example: ADV is reported as "custom" and DEFAULT as "custom_default".
        String analyticTag = "ADV".equals(bottomType) ? "custom" : "custom_default";
        viewModel.analyticsData = new AdAnalyticsData(analyticTag, viewModel.newsCardData.getBottomHeadline(), viewModel.newsCardData.getBottomPanelLink(), viewModel.newsCardData.news.getNewsId(), viewModel.newsCardData.getFooterCampaign());
      } else if ("BANNER_AD_LARGE".equals(bottomType)) {
        // Show large banner type ad
        binding.descriptionText.setVisibility(GONE);
        // The large banner shows only the footer image, with no text; tapping the header opens the
        // panel link.
        binding.ctaLabel.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);
        binding.ctaView.setVisibility(GONE);
        binding.headerLayout.setOnClickListener(this::onLargeBannerClick);
        viewModel.analyticsData = new AdAnalyticsData("banner_ad_large", viewModel.newsCardData.news.getTitle(), viewModel.newsCardData.getBottomPanelLink(), viewModel.newsCardData.news.getNewsId(), viewModel.newsCardData.getFooterCampaign());
      } else if ("BANNER_AD_CTA".equals(bottomType)) {
        // The CTA strip replaces the whole header row, so the icon, image, divider and header are
        // all hidden.
        binding.descriptionText.setVisibility(GONE);
        binding.ctaLabel.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);
        binding.headerLayout.setVisibility(GONE);
        binding.iconView.setVisibility(GONE);
        binding.imageView.setVisibility(GONE);
        binding.dividerView.setVisibility(GONE);
        // Show CTA Strip
        binding.ctaView.setVisibility(VISIBLE);
        // The strip builds its own content from the card data.
        binding.ctaView.setup(viewModel.newsCardData);
        binding.ctaView.setOnClickListener(this::onCtaBannerClick);
        viewModel.analyticsData = new AdAnalyticsData("banner_ad_cta", viewModel.newsCardData.news.getTitle(), viewModel.newsCardData.getBottomPanelLink(), viewModel.newsCardData.news.getNewsId(), viewModel.newsCardData.getFooterCampaign());
      } else if ("BANNER_AD_CUBE".equals(bottomType)) {
        // Show cube ad
        List<String> imageUrls = Utilities.jsonToList(viewModel.newsCardData.getCubeAdImageUrls());
        // An empty image list renders nothing here and leaves analyticsData as it was.
        if (!imageUrls.isEmpty()) {
          viewModel.analyticsData = new AdAnalyticsData("banner_ad_cube", viewModel.newsCardData.news.getTitle(), viewModel.newsCardData.getBottomPanelLink(), viewModel.newsCardData.news.getNewsId(), viewModel.newsCardData.getFooterCampaign());
          List<String> clickUrls = Utilities.jsonToList(viewModel.newsCardData.getCubeAdClickUrls());
          // A non-negative count lets slideRunnable animate the pager.
          cubeCount = imageUrls.size();
          binding.iconView.setVisibility(GONE);
          binding.imageView.setVisibility(GONE);
          binding.dividerView.setVisibility(GONE);
          binding.descriptionText.setVisibility(GONE);
          binding.ctaLabel.setVisibility(GONE);
          binding.titleText.setVisibility(GONE);
          binding.ctaView.setVisibility(GONE);

          binding.pagerView.setVisibility(VISIBLE);
          // The card data decides whether users may swipe the cube pages.
          binding.pagerView.setUserInputEnabled(viewModel.newsCardData.getCubeAdEnableUserSwipe());

          // No stack ad is passed, and the "DEFAULT_CUBE_AD" tag is used.
          BottomBarCubeAdsAdapter adapter = new BottomBarCubeAdsAdapter(viewModel.newsCardData, viewModel.cardActivity, null, imageUrls, clickUrls, "DEFAULT_CUBE_AD");
          binding.pagerView.setAdapter(adapter);
          binding.pagerView.setPageTransformer(new BottomBarCubeAdsTransformer());
          if (cubePageChangeCallback != null) {
            binding.pagerView.unregisterOnPageChangeCallback(cubePageChangeCallback);
          }
          binding.pagerView.registerOnPageChangeCallback(cubePageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
              super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              // Same timer reset as the showAd pager callback: only scrolls that are not fake
              // drags restart the 3-second wait.
              if (!binding.pagerView.isFakeDragging()) {
                handler.removeCallbacks(slideRunnable);
                handler.postDelayed(slideRunnable, 3000);
              }
              super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
              super.onPageSelected(position);
            }
          });
          // Schedules the first slide for this cube ad.
          handler.postDelayed(slideRunnable, 3000);
        }
      } else {
        // Any unmatched bottom type shows the footer image alone and reports "default" analytics.
        binding.descriptionText.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);
        binding.ctaLabel.setVisibility(GONE);
        binding.ctaView.setVisibility(GONE);
        viewModel.analyticsData = new AdAnalyticsData("default", viewModel.newsCardData.news.getTitle(), null, viewModel.newsCardData.news.getNewsId(), viewModel.newsCardData.getFooterCampaign());
      }
    } else {
      // Mirrors the news branch using videoNewsCardData and the onVideo* click handlers.
      Tenant tenant = Tenant.fromLanguageCode(viewModel.videoNewsCardData.news.getSource());
      String bottomType = viewModel.videoNewsCardData.getBottomType();

      bottomTextColor = resolveBottomTextColor(viewModel.videoNewsCardData);

      // A null showExactText again means no autofit.
      setDefaultAdTextViewAutoFit((boolean) Utilities.firstNonNull(viewModel.videoNewsCardData.getShowExactText(), false));

      // Fall back when live score is unavailable
      if ("LIVE_SCORE".equals(bottomType) && !viewModel.liveScoreManager.shouldShowLiveScore()) {
        // Live score fallback for video cards, read from the video news layout style.
        bottomType = viewModel.videoNewsCardData.news.getLayoutStyle();
      }

      // Treat vendor user interest as default
      if ("VENDOR_USER_INTEREST".equals(bottomType)) {
        bottomType = "DEFAULT";
      }

      // Play video if footer contains video
      String imageUrl = null;
      // For video cards, a footer video also takes priority over a footer image.
      if (playVideoIfNotEmpty(viewModel.videoNewsCardData.getFooterEntityUrl())) {
        binding.dividerView.setAlpha(NO_DIVIDER_ALPHA);
      } else {
        // If footer video not present, try footer image
        // if large banner type, load large image
        if ("BANNER_AD_LARGE".equals(bottomType) && !TextUtils.isEmpty(viewModel.videoNewsCardData.getFooterImageLargeBackground())) {
          imageUrl = viewModel.imageUtils.getImageUrl(viewModel.videoNewsCardData.getFooterImageLargeBackground(), true);
        } else if (!TextUtils.isEmpty(viewModel.videoNewsCardData.getFooterImageBackground())) {
          imageUrl = viewModel.imageUtils.getImageUrl(viewModel.videoNewsCardData.getFooterImageBackground(), true);
        }
      }

      // adType is set before loading so the stale check in stackAdLoadListener applies.
      if (imageUrl != null) {
        hideFooterBackground();
        viewModel.adType = viewModel.videoNewsCardData.news.getNewsId();
        viewModel.loadImage(imageUrl, binding.iconView, stackAdLoadListener);
      }

      if ("TAGS".equals(bottomType) &&
          !TextUtils.isEmpty(viewModel.videoNewsCardData.getFooterTagLabel()) &&
          !TextUtils.isEmpty(viewModel.videoNewsCardData.getFooterTagId()) &&
          !TextUtils.isEmpty(viewModel.videoNewsCardData.getFooterTagType())) {
        // Show custom tag
        if (!TextUtils.isEmpty(viewModel.videoNewsCardData.getFooterHeadline())) {
          binding.descriptionText.setVisibility(VISIBLE);
          binding.descriptionText.setText(viewModel.videoNewsCardData.getFooterHeadline());
        } else {
          binding.descriptionText.setVisibility(GONE);
        }

        // Tenant default strings for video tag footers, used when the footer body or button text
        // is empty.
        String defaultFooterTagText = Utilities.getTenantString(getContext(), tenant, R.string.c3);
        String defaultFooterTagTextCaption = Utilities.getTenantString(getContext(), tenant, R.string.d3);

        binding.titleText.setText(StringUtils.firstNonEmpty(viewModel.videoNewsCardData.getFooterBody(), defaultFooterTagText));
        binding.titleText.setVisibility(VISIBLE);

        binding.ctaLabel.setText(StringUtils.firstNonEmpty(viewModel.videoNewsCardData.getFooterBtnText(), defaultFooterTagTextCaption));
        binding.ctaLabel.setVisibility(VISIBLE);
        binding.ctaView.setVisibility(GONE);
        // Video tag footers also open search results.
        binding.headerLayout.setOnClickListener(this::onVideoFooterTagClick);
        viewModel.analyticsData = new AdAnalyticsData("custom_tag", viewModel.videoNewsCardData.getFooterTagId(), viewModel.videoNewsCardData.getFooterTagLabel(), viewModel.videoNewsCardData.news.getNewsId(), viewModel.videoNewsCardData.getFooterCampaign());
      } else if ((("ADV".equals(bottomType) || "DEFAULT".equals(bottomType))) &&
          !TextUtils.isEmpty(viewModel.videoNewsCardData.getBottomPanelLink())) {
        // Show bottom panel link ad
        if (!TextUtils.isEmpty(viewModel.videoNewsCardData.getBottomHeadline())) {
          binding.descriptionText.setVisibility(VISIBLE);
          binding.descriptionText.setText(viewModel.videoNewsCardData.getBottomHeadline());
        } else {
          binding.descriptionText.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(viewModel.videoNewsCardData.getBottomText())) {
          binding.titleText.setVisibility(VISIBLE);
          binding.titleText.setText(viewModel.videoNewsCardData.getBottomText());
        } else {
          binding.titleText.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(viewModel.videoNewsCardData.getCtaButtonText())) {
          binding.ctaLabel.setVisibility(VISIBLE);
          binding.ctaLabel.setText(viewModel.videoNewsCardData.getCtaButtonText());
        } else {
          binding.ctaLabel.setVisibility(GONE);
        }

        binding.ctaView.setVisibility(GONE);
        binding.headerLayout.setOnClickListener(this::onVideoDefaultAdClick);
        // Example: ADV is reported as "custom" and DEFAULT as "custom_default", as in the news
        // branch.
        String analyticTag = "ADV".equals(bottomType) ? "custom" : "custom_default";
        viewModel.analyticsData = new AdAnalyticsData(analyticTag, viewModel.videoNewsCardData.getBottomHeadline(), viewModel.videoNewsCardData.getBottomPanelLink(), viewModel.videoNewsCardData.news.getNewsId(), viewModel.videoNewsCardData.getFooterCampaign());
      } else if ("BANNER_AD_LARGE".equals(bottomType)) {
        // Show large banner type ad
        binding.descriptionText.setVisibility(GONE);
        binding.ctaLabel.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);
        binding.ctaView.setVisibility(GONE);
        binding.headerLayout.setOnClickListener(this::onVideoLargeBannerClick);
        // Analytics for video large banners use the news title and the panel link.
        viewModel.analyticsData = new AdAnalyticsData("banner_ad_large", viewModel.videoNewsCardData.news.getTitle(), viewModel.videoNewsCardData.getBottomPanelLink(), viewModel.videoNewsCardData.news.getNewsId(), viewModel.videoNewsCardData.getFooterCampaign());
      } else if ("BANNER_AD_CTA".equals(bottomType)) {
        // The CTA strip replaces the header row for video cards as well.
        binding.descriptionText.setVisibility(GONE);
        binding.ctaLabel.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);
        binding.headerLayout.setVisibility(GONE);
        binding.iconView.setVisibility(GONE);
        binding.imageView.setVisibility(GONE);
        binding.dividerView.setVisibility(GONE);
        // Show CTA Strip
        binding.ctaView.setVisibility(VISIBLE);
        binding.ctaView.setup(viewModel.videoNewsCardData);
        binding.ctaView.setOnClickListener(this::onVideoCtaBannerClick);
        viewModel.analyticsData = new AdAnalyticsData("banner_ad_cta", viewModel.videoNewsCardData.news.getTitle(), viewModel.videoNewsCardData.getBottomPanelLink(), viewModel.videoNewsCardData.news.getNewsId(), viewModel.videoNewsCardData.getFooterCampaign());
      } else if ("BANNER_AD_CUBE".equals(bottomType)) {
        // Show cube ad
        List<String> imageUrls = Utilities.jsonToList(viewModel.videoNewsCardData.getCubeAdImageUrls());
        // Cube ads for video cards need at least one image URL.
        if (!imageUrls.isEmpty()) {
          viewModel.analyticsData = new AdAnalyticsData("banner_ad_cube", viewModel.videoNewsCardData.news.getTitle(), viewModel.videoNewsCardData.getBottomPanelLink(), viewModel.videoNewsCardData.news.getNewsId(), viewModel.videoNewsCardData.getFooterCampaign());
          List<String> clickUrls = Utilities.jsonToList(viewModel.videoNewsCardData.getCubeAdClickUrls());
          cubeCount = imageUrls.size();
          binding.iconView.setVisibility(GONE);
          binding.imageView.setVisibility(GONE);
          binding.dividerView.setVisibility(GONE);
          binding.descriptionText.setVisibility(GONE);
          binding.ctaLabel.setVisibility(GONE);
          binding.titleText.setVisibility(GONE);
          binding.ctaView.setVisibility(GONE);

          binding.pagerView.setVisibility(VISIBLE);
          binding.pagerView.setUserInputEnabled(viewModel.videoNewsCardData.getCubeAdEnableUserSwipe());

          // The adapter receives the video card data with no stack ad.
          BottomBarCubeAdsAdapter adapter = new BottomBarCubeAdsAdapter(viewModel.videoNewsCardData, viewModel.cardActivity, null, imageUrls, clickUrls, "DEFAULT_CUBE_AD");
          binding.pagerView.setAdapter(adapter);
          binding.pagerView.setPageTransformer(new BottomBarCubeAdsTransformer());
          if (cubePageChangeCallback != null) {
            binding.pagerView.unregisterOnPageChangeCallback(cubePageChangeCallback);
          }
          binding.pagerView.registerOnPageChangeCallback(cubePageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
              super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              // User scrolls on a video card's cube pager restart the auto-slide timer.
              if (!binding.pagerView.isFakeDragging()) {
                handler.removeCallbacks(slideRunnable);
                handler.postDelayed(slideRunnable, 3000);
              }
              super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
              super.onPageSelected(position);
            }
          });
          handler.postDelayed(slideRunnable, 3000);
        }
      } else {
        // Unmatched bottom types on video cards show no text and report "default".
        binding.descriptionText.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);
        binding.ctaLabel.setVisibility(GONE);
        binding.ctaView.setVisibility(GONE);
        viewModel.analyticsData = new AdAnalyticsData("default", viewModel.videoNewsCardData.news.getTitle(), null, viewModel.videoNewsCardData.news.getNewsId(), viewModel.videoNewsCardData.getFooterCampaign());
      }
    }

    // The card's text color is applied last, overriding the default color set by showAd or left
    // from earlier, on all three text views.
    setTextColors(bottomTextColor, binding.descriptionText, binding.titleText, binding.ctaLabel);
    // Reported even if no branch set new analytics, which then passes the previous or null value.
    if (viewModel.adLoadedListener != null) {
      viewModel.adLoadedListener.onAdLoaded(viewModel.analyticsData);
    }
  }

  @Override
  public void hideFooterBackground() {
    // Example: darker fonts true gives alpha 0.6; false or null gives 0.3.
    if (viewModel.newsCardData != null && (boolean) Utilities.firstNonNull(viewModel.newsCardData.getDarkerFonts(), false)) {
      binding.dividerView.setAlpha(DARK_DIVIDER_ALPHA);
    } else if (viewModel.videoNewsCardData != null && (boolean) Utilities.firstNonNull(viewModel.videoNewsCardData.getDarkerFonts(), false)) {
      binding.dividerView.setAlpha(DARK_DIVIDER_ALPHA);
    } else {
      binding.dividerView.setAlpha(LOW_DIVIDER_ALPHA);
    }
  }

  /**
   * Uses a loaded card background as the blurred backdrop, but only when the ad or footer has no
   * image of its own that would supply one.
   */
  public void onBackgroundLoaded(@Nullable final Drawable drawable) {
    if (drawable != null) {
      // An ad with an image URL keeps its own blurred image, set when that image loads.
      if (viewModel.hasAd()) {
        StackAd stackAd = viewModel.getStackAd();
        if (stackAd != null && !TextUtils.isEmpty(stackAd.getImage())) {
          return;
        }
      } else if (!TextUtils.isEmpty(viewModel.newsCardData.getFooterImageBackground())) {
        // A non-empty footer background will be loaded separately, so the card background is not
        // used.
        return;
      }
      // A null drawable is ignored entirely.
      viewModel.loadBlurredImage(drawable, binding.iconView);
    }
  }

  /**
   * The navigator is assigned before binding, so it is already in place for any showAd or hideAd
   * that binding triggers.
   */
  public void bindCard(Card card, BottomBarViewNavigator navigator) {
    viewModel.bottomBarViewNavigator = navigator;
    viewModel.bindCard(card);
  }

  @Override
  public void setDefaultAdTextViewAutoFit(boolean shouldAutoFit) {
    if (!shouldAutoFit) {
      binding.descriptionText.setAutoFit(false);
      binding.titleText.setAutoFit(false);
      return;
    }

    if (!binding.descriptionText.isAutoFit()) {
      binding.descriptionText.setAutoFit(true);
    }
    if (!binding.titleText.isAutoFit()) {
      binding.titleText.setAutoFit(true);
    }
  }

  /**
   * Fuller reset than clearAd. The banner is destroyed rather than just removed, the stack ad and
   * image tag are dropped, and the default visibility of the strip is restored.
   */
  public void resetAd() {
    binding.iconView.setImageDrawable(null);
    binding.imageView.setImageDrawable(null);
    clearVideoContainer();
    if (viewModel.adManagerAdView != null) {
      // Destroying the banner means it cannot be reused; the view model's reference is cleared
      // right after.
      viewModel.adManagerAdView.destroy();
      viewModel.adManagerAdView = null;
    }
    if (viewModel.stackAd != null) {
      // Clears the stack ad's title before dropping the view model's reference to it.
      viewModel.stackAd.setTitle(null);
      viewModel.stackAd = null;
    }
    // With a null adTag, any pending ad image load fails the check in showAd's listener and is
    // discarded.
    viewModel.adTag = null;
    // Together with removeCallbacks, this stops the cube slide loop.
    cubeCount = -1;
    handler.removeCallbacks(slideRunnable);
    // The default layout shows the icon, divider and header, and hides the image and pager.
    binding.iconView.setVisibility(VISIBLE);
    binding.imageView.setVisibility(GONE);
    binding.dividerView.setVisibility(VISIBLE);
    binding.headerLayout.setVisibility(VISIBLE);
    binding.pagerView.setVisibility(GONE);
  }

  /**
   * Pauses every media type that may be present and stops the cube auto-slide.
   */
  public void onPause() {
    if (viewModel.adManagerAdView != null) {
      viewModel.adManagerAdView.pause();
    }
    if (videoPlayerView != null) {
      videoPlayerView.pausePlayback();
    }
    if (sdkVideoController != null && sdkVideoController.isCustomControlsEnabled()) {
      // The flag is set before pausing, so an end event during the pause does not restart the
      // video.
      sdkVideoPaused = true;
      sdkVideoController.pause();
    }
    // Removing the pending slide keeps the pager still while paused.
    handler.removeCallbacks(slideRunnable);
  }

  /**
   * Resumes what onPause paused, clearing the SDK paused flag before playing so looping works
   * again.
   */
  public void onResume() {
    if (viewModel.adManagerAdView != null) {
      viewModel.adManagerAdView.resume();
    }
    if (videoPlayerView != null) {
      videoPlayerView.resumePlayback();
    }
    if (sdkVideoController != null && sdkVideoController.isCustomControlsEnabled()) {
      // Looping resumes because onVideoEnd checks this flag.
      sdkVideoPaused = false;
      sdkVideoController.play();
    }
    // Reschedules the slide even when no cube pager is shown; slideRunnable then returns at once
    // because cubeCount is -1.
    if (!binding.pagerView.isFakeDragging()) {
      handler.removeCallbacks(slideRunnable);
      handler.postDelayed(slideRunnable, 3000);
    }
  }

  /**
   * Clears compound drawables, sets the background resource, then adds a 1-pixel stroke in the
   * card's bottom font color.
   */
  void applyCtaStyle() {
    binding.ctaLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    // Must come before the stroke step, since the stroke is applied to this background.
    binding.ctaLabel.setBackgroundResource(R.drawable.N3);
    @ColorInt int bottomFontColor;
    if (!viewModel.isVideo) {
      bottomFontColor = resolveBottomFontColor(viewModel.newsCardData);
    } else {
      bottomFontColor = resolveBottomFontColor(viewModel.videoNewsCardData);
    }
    // Any exception here is swallowed, leaving the background set just above without a stroke.
    try {
      Drawable background = binding.ctaLabel.getBackground();
      ViewCompat.setBackground(binding.ctaLabel, applyStrokeColor(background, bottomFontColor));
    } catch (Exception ignored) {
    }
  }
}
