/*
 * Shows a full-page custom ad as one card. The ad tag HTML runs in a WebView, the native ad's
 * video plays in a MediaView inside videoContainer, and a call-to-action bar, thumbnail and
 * background image are styled from the ad's fields. Inflation calls setupViews, which prepares the
 * WebView, binds the ad content and loads the HTML. Selecting the card attaches the video and may
 * show the non-skippable overlay; deselecting, onVisible and onHidden tear the media down. The
 * view model's mediaAttached flag is the shared state that keeps the video attached at most once
 * between resets.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.CardDfpVideoBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.listeners.MaxIterationsPreDrawListener;
import com.lorvetro.app.utils.AdTagHTMLBuilder;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPVideoCardView extends CardView<CardDfpVideoBinding, DFPVideoCardViewModel> implements DFPVideoCardViewNavigator {
    /**
     * Becomes true only after the CTA background colour parses. From then on the background view
     * stays hidden and the background image is no longer drawn into it.
     */
    boolean colorApplied;
    private MaxIterationsPreDrawListener preDrawListener;
    /**
     * Set by the overlay's visibility callback when its next button was clicked. Afterwards
     * updateVideoVisibility(true) keeps the overlay hidden for this view.
     */
    private boolean videoFinished = false;
    private final Function1<Boolean, Unit> muteChangedListener;
    private final Function2<Boolean, Boolean, Unit> visibilityListener;

    DFPVideoCardView(Card card, CardActivity activity) {
        super(activity);

        // Overlay callback: true re-enables paging in the host activity and false disables it.
        // Because of the cast, this card must be hosted by a HomeActivity.
        muteChangedListener = enabled -> {
            final HomeActivity homeActivity = (HomeActivity) viewModel.activity;
            if (enabled) {
                homeActivity.enablePaging();
            } else {
                homeActivity.disablePaging();
            }

            return Unit.INSTANCE;
        };
        // Overlay callback that shows or hides the overlay layout. It records a next-button click
        // in videoFinished before doing so.
        visibilityListener = (visible, nextButtonClickedParam) -> {
            if (nextButtonClickedParam) {
                videoFinished = true;
            }

            if (visible) {
                binding.nonSkippableLayout.setVisibility(View.VISIBLE);
            } else {
                binding.nonSkippableLayout.setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
        };
        // The card must be an AdCard, and later methods cast its ad to FullPageAdCustom. viewModel
        // must already exist when super(activity) returns.
        viewModel.adCard = (AdCard) card;
    }

    /**
     * Does nothing while mediaAttached is true. When the ad has video content, it clears the
     * container first and adds a fresh MediaView. Without video nothing is added and the flag
     * stays false, so the next selection tries again.
     */
    private void addMediaView() {
        if (!viewModel.mediaAttached) {
            final FullPageAdCustom ad = (FullPageAdCustom) viewModel.adCard.getAd();
            final MediaContent mediaContent = ad.getNativeCustomAd().getMediaContent();

            if (mediaContent != null && mediaContent.hasVideoContent()) {
                // Add the video only once.
                resetMedia();
                MediaView mediaView = new MediaView(binding.getRoot().getContext());
                mediaView.setMediaContent(mediaContent);
                binding.videoContainer.addView(mediaView);
                viewModel.mediaAttached = true;
            }
        }
    }

    /**
     * The height is the larger of a dimension-based minimum and the screen's short side minus 2,
     * divided by 1.25 and rounded. For a 1080 px short side, (1078 / 1.25) + 0.5 = 862.9, which
     * truncates to 862 px.
     */
    private int computeMediaHeight() {
        final DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        final int shortMediaHeight = displayAgent.getDimensionPixelSize(viewModel.activity, R.dimen.ad_media_min_height) +
                displayAgent.getDimensionPixelOffset(viewModel.activity, R.dimen.ad_media_extra_height);

        int mediaHeight = (int) (((InShortsApp.getScreenShortSidePx() - 2) / 1.25f) + 0.5f);
        mediaHeight = Math.max(shortMediaHeight, mediaHeight);
        return mediaHeight;
    }

    /**
     * Visible with a non-skip ad not yet finished: shows the overlay and configures it with true.
     * Visible otherwise: only hides it. Not visible: hides it and configures it with false,
     * passing the same duration, text and listeners.
     */
    private void updateVideoVisibility(boolean visible) {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        if (visible) {
            if (fullPageAdCustom.isNonSkipAd() && !videoFinished) {
                binding.nonSkippableLayout.setVisibility(View.VISIBLE);
                binding.nonSkippableLayout.configure(
                        true,
                        fullPageAdCustom.getNonSkipAdDuration(),
                        fullPageAdCustom.getNonSkipAdText(),
                        muteChangedListener,
                        visibilityListener
                );
            } else {
                binding.nonSkippableLayout.setVisibility(View.GONE);
            }
        } else {
            binding.nonSkippableLayout.setVisibility(View.GONE);
            binding.nonSkippableLayout.configure(
                    false,
                    fullPageAdCustom.getNonSkipAdDuration(),
                    fullPageAdCustom.getNonSkipAdText(),
                    muteChangedListener,
                    visibilityListener
            );
        }
    }

    /**
     * Order matters here: the WebView must be configured before bindData loads HTML into it.
     */
    private void setupViews() {
        setupWebView();
        bindAdContent();
        bindData();
    }

    /**
     * Enables JavaScript, DOM storage, cache-first loading, mixed content and third-party cookies
     * for the ad tag. It then installs the two inner clients and loads the HTML.
     */
    private void setupWebView() {
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new DFPAdTagWebViewClient());
        binding.webView.setWebChromeClient(new DFPWebChromeClient());

        bindData();
        // Posting defers the check until the current message finishes. The isAttached test skips
        // it if the activity has detached in the meantime.
        binding.getRoot().post(() -> {
            // Treat the card as selected if it is already the current card once the view is laid out.
            if (viewModel.activity.isAttached() && viewModel.activity.getCurrentCardView() == this) {
                onSelectedChanged(true);
            }
        });
    }

    /**
     * An empty or null tag loads nothing, and the WebView keeps its content on a transparent
     * background. Otherwise AdTagHTMLBuilder wraps the tag and the hand-picked URL, and the result
     * is loaded with no base or history URL.
     */
    private void loadAdHtml() {
        final FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        final String adTag = Utilities.firstNonNull(fullPageAdCustom.getAdTag(), "");
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(adTag)) {
            final String handPickedUrl = Utilities.firstNonNull(fullPageAdCustom.getHandPickedUrl(), "");
            final String html = new AdTagHTMLBuilder.Builder()
                    .setPostAdHtml(adTag)
                    .setExtraValue(handPickedUrl)
                    .build();
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * Sizes the video container through computeMediaHeight, and the ad container and title from
     * dimensions. It then applies the CTA text, colour, thumbnail and background. colorApplied
     * must be settled before the background request is built.
     */
    private void bindAdContent() {
        final FullPageAdCustom ad = (FullPageAdCustom) viewModel.adCard.getAd();
        ad.getNativeCustomAd();
        final DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();

        final int mediaHeight = computeMediaHeight();

        final float textSize = displayAgent.getDimension(viewModel.activity, R.dimen.ad_title_text_size);

        Utilities.setViewHeight(binding.videoContainer, mediaHeight);

        final int adContainerHeight = displayAgent.getDimensionPixelSize(viewModel.activity, R.dimen.ad_container_height);
        Utilities.setViewHeight(binding.adContainer, adContainerHeight);

        Utilities.setTextSizePx(binding.titleText, textSize);

        // An empty CTA keeps the layout's default title text.
        if (!TextUtils.isEmpty(ad.getCta())) {
            binding.titleText.setText(ad.getCta());
        }
        if (!TextUtils.isEmpty(ad.getCtaBackgroundColor())) {

            try {
                final int color = Color.parseColor(ad.getCtaBackgroundColor());
                // Reached only when parsing succeeds, since parseColor throws before this line on
                // a bad string.
                colorApplied = true;
                binding.titleText.setBackgroundColor(color);
                binding.backgroundView.setVisibility(View.GONE);
            } catch (Exception e) {
                // Invalid color string: keep the default background.
            }
        }

        // The thumbnail loads at its original size, and ThumbnailLoadListener calls onVideoReady
        // once it arrives.
        if (!TextUtils.isEmpty(ad.getImage())) {
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            GlideApp.with(binding.getRoot().getContext())
                    .load(ad.getImage())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(new ThumbnailLoadListener(this))
                    .into(binding.thumbnailImage);
        }
        final boolean showVideoBackground = ad.isShowVideoBackgroundImage();
        final String backgroundImageUrl = ad.getVideoBackgroundImage();

        // The image is requested only when there is a URL and it will land somewhere: in the video
        // container if showVideoBackground, or in the background view if no CTA colour was
        // applied. Example: showVideoBackground false with a parsed colour skips the request.
        if (!TextUtils.isEmpty(backgroundImageUrl) && (showVideoBackground || !colorApplied)) {
        RequestBuilder<Drawable> glideBuilder = GlideApp.with(binding.getRoot().getContext())
                    .load(backgroundImageUrl)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // Apply blur if background blur required
            if (ad.isBlurBackgroundImage()) {
                glideBuilder = glideBuilder.apply(GlideOptions.bitmapTransform(new BlurTransformation(16, 8)));
            }

            glideBuilder.into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition transition) {
                            // colorApplied is read when the image arrives, not when it was
                            // requested.
                            if (showVideoBackground) {
                                ViewCompat.setBackground(binding.videoContainer, resource);
                            }

                            if (!colorApplied) {
                                ViewCompat.setBackground(binding.backgroundView, resource);
                            }
                        }
                    });
        }
    }

    /**
     * Errors from detach are ignored and the field is cleared either way, so repeated calls do
     * nothing.
     */
    private void releasePreDrawListener() {
        if (preDrawListener != null) {
            try {
                preDrawListener.detach();
            } catch (Exception ignored) {
            }
            preDrawListener = null;
        }
    }

    /**
     * Clearing mediaAttached lets the next addMediaView build a new MediaView.
     */
    private void resetMedia() {
        viewModel.mediaAttached = false;
        releasePreDrawListener();
        // Remove any media views in the media container.
        binding.videoContainer.removeAllViews();
    }

    /**
     * Becoming visible does not attach video; that waits for selection.
     */
    @Override
    public void onVisible() {
        resetMedia();
        updateVideoVisibility(false);
    }

    @Override
    public void onHidden() {
        resetMedia();
    }

    @Override
    public void onDestroyView() {
        addMediaView();
        updateVideoVisibility(true);
    }

    /**
     * Selection attaches media before the overlay is configured; deselection removes it.
     */
    @Override
    public void onSelectedChanged(boolean selected) {
        if (selected) {
            addMediaView();
        } else {
            resetMedia();
        }
        updateVideoVisibility(selected);
    }

    @Override
    public void bindData() {
        loadAdHtml();
    }

    @Override
    protected DFPVideoCardViewModel createViewModel(CardActivity activity) {
        return new DFPVideoCardViewModel(this, activity);
    }

    @Override
    protected CardDfpVideoBinding inflateInternal(LayoutInflater inflater, ViewGroup viewGroup,
                                                  boolean toAttachToRoot) {
        // binding must be set by the super call, because setupViews uses it.
        super.inflateInternal(inflater, viewGroup, toAttachToRoot);

        setupViews();

        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_dfp_video;
    }

    /**
     * Runs after the thumbnail loads, and reads sizes only when the thumbnail is visible and has a
     * drawable.
     */
    void onVideoReady() {
        if(binding.thumbnailImage.getVisibility() == View.VISIBLE ) {
            Drawable drawable = binding.thumbnailImage.getDrawable();
            if (drawable != null) {
                int originalHeight = drawable.getIntrinsicHeight();
                int originalWidth = drawable.getIntrinsicWidth();

                int actualWidth = binding.clickableLayout.getWidth();

                int actualHeight = binding.thumbnailImage.getHeight();

                int videoViewHeight = binding.videoContainer.getHeight();

                MediaContent mediaContent = ((FullPageAdCustom) viewModel.adCard.getAd()).getNativeCustomAd()
                        .getMediaContent();
                if (mediaContent != null) {
                    mediaContent.hasVideoContent();
                }
            }
        }


    }

    /**
     * Both overrides defer to the default WebViewClient behaviour.
     */
    class DFPAdTagWebViewClient extends WebViewClient {
        DFPAdTagWebViewClient() {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    class DFPWebChromeClient extends WebChromeClient {

        DFPWebChromeClient() {

        }

        /**
         * When the page asks for a new window, the URL from the hit-test extra is opened through
         * IntentHelper in the hosting activity. Returning false tells the WebView that no window
         * was created. Any exception is logged instead of propagating.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            try {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result == null ? null : result.getExtra();
                if (!TextUtils.isEmpty(data)) {
                    IntentHelper.openUrl(Utilities.getActivity(view.getContext()), data);
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("DFPVideoCardView", "caught exception in onCreateWindow", e);
            }
            return false;
        }
    }
}
