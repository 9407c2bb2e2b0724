/*
 * Shows a full-page custom ad whose body is HTML ad-tag markup in a WebView, together with the
 * native ad's video in a container, a CTA strip and an optional background image. Inflation
 * configures the WebView, binds the CTA and background, and loads the HTML. It then posts a check
 * that selects the card if it is already the activity's current card. Selection attaches one
 * MediaView per attach cycle, tracked by the view model's videoAttached flag, and deselection or
 * hiding removes it. The non-skippable overlay follows the same rules as in the other ad views.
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
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.CardDfpFullscreenVideoBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.AdTagHTMLBuilder;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPFullScreenVideoCardView extends CardView<CardDfpFullscreenVideoBinding, DFPFullScreenVideoCardViewModel>
    implements DFPFullScreenVideoCardViewNavigator {

    /**
     * Set true only when the CTA colour string parses. When true, backgroundView is hidden,
     * thumbnailImage is never loaded, and the background image is fetched only if
     * showVideoBackgroundImage is set.
     */
    boolean hasColorBackground;
    private final Function1<Boolean, Unit> onOverlayToggle;
    private final Function2<Boolean, Boolean, Unit> onAdVisibilityChanged;
    /**
     * Latched by the first load-success report from the overlay and never reset here.
     */
    private boolean adLoaded = false;

    public DFPFullScreenVideoCardView(Card card, CardActivity activity) {
        super(activity);
        onOverlayToggle = this::setOverlay;
        onAdVisibilityChanged = this::setAdVisibility;
        viewModel.adCard = (AdCard) card;
    }

    /**
     * show=true unlocks paging and show=false locks it. The cast requires a HomeActivity host.
     */
    private Unit setOverlay(boolean show) {
        HomeActivity homeActivity = (HomeActivity) viewModel.activity;
        if (show) {
            homeActivity.setPagingLocked(false);
        } else {
            homeActivity.setPagingLocked(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * A false adLoadSuccess does not undo an earlier success.
     */
    private Unit setAdVisibility(boolean isVisible, boolean adLoadSuccess) {
        if (adLoadSuccess) {
            adLoaded = true;
        }
        if (isVisible) {
            binding.nonSkippableLayout.setVisibility(View.VISIBLE);
        } else {
            binding.nonSkippableLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    /**
     * videoAttached is set even when there is no media content or no video, so later calls return
     * early until clearVideo resets it. When video exists, the container is emptied first and then
     * one MediaView is added.
     */
    private void setupVideo() {

        if (viewModel.videoAttached) return;

        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        NativeCustomFormatAd nativeCustomFormatAd = fullPageAdCustom.getNativeCustomAd();
        MediaContent mediaContent = nativeCustomFormatAd.getMediaContent();
        if (mediaContent != null) {
            if (mediaContent.hasVideoContent()) {
                // clearVideo also sets videoAttached to false, but the flag is set to true again
                // at the end of this method.
                clearVideo();
                MediaView mediaView = new MediaView(binding.getRoot().getContext());
                mediaView.setMediaContent(mediaContent);
                binding.videoContainer.addView(mediaView);
            }
        }
        viewModel.videoAttached = true;
    }

    /**
     * Same case table as the other ad views: the overlay is shown and armed only when the card is
     * selected, the ad is non-skippable and no success has been latched.
     */
    private void updateAdVisibility(boolean isSelected) {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        if (isSelected) {
            if (fullPageAdCustom.isNonSkipAd() && !adLoaded) {
                binding.nonSkippableLayout.setVisibility(View.VISIBLE);
                binding.nonSkippableLayout.configure(true,
                    fullPageAdCustom.getNonSkipAdDuration(),
                    fullPageAdCustom.getNonSkipAdText(),
                    onOverlayToggle,
                    onAdVisibilityChanged);
            } else {
                binding.nonSkippableLayout.setVisibility(View.GONE);
            }
        } else {
            binding.nonSkippableLayout.setVisibility(View.GONE);
            binding.nonSkippableLayout.configure(false,
                fullPageAdCustom.getNonSkipAdDuration(),
                fullPageAdCustom.getNonSkipAdText(),
                onOverlayToggle,
                onAdVisibilityChanged);
        }
    }

    @Override
    protected DFPFullScreenVideoCardViewModel createViewModel(CardActivity activity) {
        return new DFPFullScreenVideoCardViewModel(this, activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_dfp_fullscreen_video;
    }

    @Override
    protected CardDfpFullscreenVideoBinding inflateInternal(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        super.inflateInternal(inflater, container, attachToParent);
        // Views are set up only after the superclass inflation returns, because they all go
        // through binding.
        initViews();
        return binding;
    }

    private void initViews() {
        setupWebView();
        bindAdContent();
        // bindData is also called inside setupWebView, so loadAdHtml runs twice during inflation.
        bindData();
    }

    /**
     * JavaScript and DOM storage are on for the ad markup. The cache is preferred over the
     * network, mixed content is always allowed, and third-party cookies are accepted for this
     * WebView.
     */
    private void setupWebView() {
        WebSettings webviewSettings = binding.webView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webviewSettings.setDomStorageEnabled(true);
        webviewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new DFPAdTagWebViewClient());
        binding.webView.setWebChromeClient(new DFPWebChromeClient());
        bindData();
        // Posted so that it runs after inflation finishes. It selects the card only if the
        // activity is still attached and this view is its current card, so a card inflated while
        // already on screen still gets its video and overlay set up.
        binding.getRoot().post(() -> {
            if (viewModel.activity.isAttached() && viewModel.activity.getCurrentCardView() == DFPFullScreenVideoCardView.this) {
                onSelectedChanged(true);
            }
        });
    }

    @Override
    public void bindData() {
        loadAdHtml();
    }

    /**
     * A null or empty ad tag leaves the WebView transparent and blank. Otherwise the tag is
     * wrapped by AdTagHTMLBuilder with the campaign as title, where a null campaign gives an empty
     * title, and loaded as UTF-8 HTML with a null base URL.
     */
    private void loadAdHtml() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        String adHtmlContent = Utilities.firstNonNull(fullPageAdCustom.getAdTag(), "");
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        if (TextUtils.isEmpty(adHtmlContent)) {
            return;
        }
        String campaign = Utilities.firstNonNull(fullPageAdCustom.getCampaign(), "");
        String HtmlContent = new AdTagHTMLBuilder.Builder().setPostAdHtml(adHtmlContent).setTitle(campaign).build();

        binding.webView.loadDataWithBaseURL(null, HtmlContent, "text/html", "utf-8", null);
    }

    /**
     * Sizes the CTA strip and its text from dimension resources, then applies the CTA text and
     * colour and loads the background image.
     */
    private void bindAdContent() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        NativeCustomFormatAd nativeCustomFormatAd = fullPageAdCustom.getNativeCustomAd();
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        float contentTextSizeInPx = displayAgent.getDimension(viewModel.activity, R.dimen.content_text_size);
        int ctaHeightInPx = displayAgent.getDimensionPixelSize(viewModel.activity, R.dimen.cta_height);
        Utilities.setViewHeight(binding.adContainer, ctaHeightInPx);
        Utilities.setTextSizePx(binding.actionText, contentTextSizeInPx);

        if (!TextUtils.isEmpty(fullPageAdCustom.getCta())) {
            binding.actionText.setText(fullPageAdCustom.getCta());
        }

        if (!TextUtils.isEmpty(fullPageAdCustom.getCtaBackgroundColor())) {
            try {
                // Color.parseColor throws on strings it does not recognise. The empty catch then
                // keeps the default CTA look and leaves hasColorBackground false.
                int colorInt = Color.parseColor(fullPageAdCustom.getCtaBackgroundColor());
                hasColorBackground = true;
                binding.actionText.setBackgroundColor(colorInt);
                binding.backgroundView.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }

        boolean showVideoBackgroundImage = fullPageAdCustom.isShowVideoBackgroundImage();
        String videoBackgroundImage = fullPageAdCustom.getVideoBackgroundImage();
        boolean blurImage = fullPageAdCustom.isBlurBackgroundImage();

        if (!TextUtils.isEmpty(videoBackgroundImage)) {

            // The image is fetched only if it will be used: behind the video, or as the thumbnail
            // when there is no CTA colour. Example: with no colour and showVideoBackgroundImage
            // false, it is loaded only into thumbnailImage.
            if (showVideoBackgroundImage || !hasColorBackground) {
                RequestBuilder<Drawable> drawableBuilder = GlideApp.with(binding.getRoot().getContext())
                        .load(videoBackgroundImage)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                if (blurImage) {
                    // Blur radius 16, applied after downsampling by 8.
                    drawableBuilder = drawableBuilder.apply(GlideOptions
                            .bitmapTransform(new BlurTransformation(16, 8)));
                }
                drawableBuilder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The two uses are independent, so one decoded image can fill both the
                        // video container background and the thumbnail.
                        if (showVideoBackgroundImage) {
                            ViewCompat.setBackground(binding.videoContainer, resource);
                        }

                        if (!hasColorBackground) {
                            // Loads the already-decoded drawable into the thumbnail rather than
                            // fetching the URL again.
                            GlideApp.with(binding.getRoot().getContext()).load(resource).into(binding.thumbnailImage);
                        }
                    }
                });
            }
        }
    }

    /**
     * Both overrides only defer to the superclass.
     */
    class DFPAdTagWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    class DFPWebChromeClient extends WebChromeClient {

        /**
         * Handles window-open requests from the ad. Only user gestures are acted on: the link
         * under the touch point is taken from the hit test and passed to
         * IntentHelper.openIntentUri. Returning false tells the WebView that no new window was
         * created. Any exception is logged under ADS_DEBUG instead of propagating.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            if (!isUserGesture) {
                return false;
            }
            try {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result == null ? null : result.getExtra();
                if (!TextUtils.isEmpty(data)) {
                    IntentHelper.openIntentUri(view.getContext(), data);
                }
            } catch (Exception ex) {
                LogUtils.logErrorWithThrowable("ADS_DEBUG", "caught exception in onCreateWindow", ex);
            }
            return false;
        }
    }

    /**
     * Resets videoAttached so that the next setupVideo adds the MediaView again.
     */
    private void clearVideo() {
        binding.videoContainer.removeAllViews();
        viewModel.videoAttached = false;
    }

    /**
     * These lifecycle overrides do not call the superclass versions. Becoming visible removes the
     * video and takes the unselected overlay path.
     */
    @Override
    public void onVisible() {
        clearVideo();
        updateAdVisibility(false);
    }

    @Override
    public void onHidden() {
        // Hiding only removes the MediaView; the overlay is left as it is.
        clearVideo();
    }

    @Override
    public void onDestroyView() {
        // Teardown attaches the video and takes the selected overlay path.
        setupVideo();
        updateAdVisibility(true);
    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        // Selection attaches the video at most once per attach cycle, and deselection removes it
        // so it can be attached again later.
        if (isSelected) {
            setupVideo();
        } else {
            clearVideo();
        }
        updateAdVisibility(isSelected);
    }
}
