/*
 * Presents one news article as a card. The card layout is inflated once, then refilled from
 * whatever NewsCard bind() last supplied: tenant-specific fonts, sizes, margins and colours are
 * applied first, then the title, body, image, byline, labels and ad strip are filled. Small nested
 * helpers each own one region of the card, and most keep a back-reference to the presenter so they
 * read its current news instead of a copy. Most asynchronous image callbacks capture the news id
 * at the start and compare it with the presenter's news when they finish, so a presenter rebound
 * to another article ignores stale bitmaps. onStart and onSettingsChanged start or stop the image
 * slideshow, ad focus and embedded video together.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.animation.ValueAnimator;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.interfaces.AdFetchedListener;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.StackData;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.TrendingLabel;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.news.NewsCustomText;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import com.lorvetro.app.ui.customviews.AdView;
import com.lorvetro.app.ui.customviews.EmbeddedVideoPlayer;
import com.lorvetro.app.ui.customviews.PieView;
import com.lorvetro.app.ui.customviews.SocialActionView;
import com.lorvetro.app.ui.listeners.DebouncedOnClickListener;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nis_main_db.News;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Card presenter for a single NewsCard, and the click listener for the card root, title and
 * images, with onClick dispatching on view id. One instance can be reused: bind() swaps the card
 * and news, and a later createView() refreshes the views that are already inflated instead of
 * inflating again.
 */
@HanselInclude
public class NewsCardPresenter extends CardPresenter implements View.OnClickListener {
    /**
     * Records the tenant last applied by bindTenant.
     */
    private Tenant tenant;
    /**
     * False until the first createView finishes. It guards inflation and the one-time view lookups
     * and listener wiring in initViews, so later calls only rebind data.
     */
    private boolean initialized = false;
    private View cardView;
    /**
     * Package-private so the nested helpers can read it directly. bind() replaces it, and helpers
     * see the new value at once because they hold the presenter, not the card.
     */
    NewsCard card;
    News news;
    ImageView newsImage, newsImage2;
    private TextView titleView, textView;
    private View newsCardView, imageContainer;
    TextView sponsorView;
    /**
     * Every helper is created with the presenter but gets its views only in initViews, so calling
     * a helper method before the first createView reaches null views.
     */
    private ImageTrendingLabel trendingLabel = new ImageTrendingLabel();
    private CornerAd cornerAd = new CornerAd();
    ImageVideoButton imageVideoButton = new ImageVideoButton();
    Stack stack = new Stack();
    private ImageSlider imageSlider = new ImageSlider();
    NewsActions newsActions = new NewsActions();
    Byline byline = new Byline();
    private VideoAutoPlay videoAutoPlay = new VideoAutoPlay();

    public NewsCardPresenter(Card card) {
        super();
        bind(card);
    }

    /**
     * The cast means any card that is not a NewsCard fails here with ClassCastException. No view
     * is touched, so a caller must follow this with createView to show the new article.
     */
    public void bind(Card card) {
        this.card = (NewsCard) card;
        news = this.card.getNews();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {

        // Inflating only on the first call keeps one view per presenter, and the root click
        // listener is attached once with it.
        if (!initialized) {
            cardView = inflater.inflate(R.layout.main_card, parent, false);
            cardView.setOnClickListener(this);
        }

        // initViews runs before initialized flips to true, so its one-time lookup branch sees
        // false on the first call.
        initViews();
        initialized = true;
        return cardView;
    }


    @Override
    public void applyTheme() {
        // The tenant comes from the article itself, not from preferences, so each card is styled
        // for its own language.
        Tenant tenant = Tenant.fromString(news.getTenant());
        boolean isNightMode = isNightMode();
        boolean isHindi = Tenant.HINDI == tenant;
        int backgroundResId = isNightMode ? R.color.night_mode_bg : R.color.white;

        newsCardView.setBackgroundResource(backgroundResId);

        updateTitleColor();
        updateTextColor(isNightMode, isHindi);
        // The byline is rebuilt here because its custom texts are produced with the night-mode
        // flag.
        byline.setNews(cardActivity, news, isNightMode);
    }

    @Override
    public void onSettingsChanged(boolean translatingTenantChanged) {
        try {
            // When the flag is true the card is treated as becoming active: slideshow preload
            // begins, the ad gets focus and video playback starts. When false, the main image is
            // reloaded, the action overlay is hidden and the byline is returned to its first
            // child, then focus and playback are turned off. An exception in any step is caught,
            // which skips the steps after it.
            if (translatingTenantChanged) {
                imageSlider.preloadImages();
            } else {
                // Stops the slideshow and reloads the main image, with cache allowed.
                updateImages(true, false);
                newsActions.hide();
                byline.resetToFirst();
            }

            stack.setAdFocused(translatingTenantChanged);
            videoAutoPlay.setPlaybackActive(translatingTenantChanged);
        } catch (Exception e) {
        }
    }

    public View getCardView() {
        return cardView;
    }

    @Override
    public void onStart() {
        // With reset false only the slideshow is stopped and cleared; the main image already shown
        // stays.
        updateImages(false, false);
        stack.pauseAd();
        newsActions.hide();
        // The byline stays empty until applyTheme runs setNews again.
        byline.clearText();
    }

    private void initViews() {
        Tenant tenant = Tenant.fromString(news.getTenant());

        // Views are looked up under newsCardView and listeners wired only on the first call; later
        // calls reuse the cached references.
        if (!initialized) {
            newsCardView = cardView.findViewById(R.id.news_card);
            titleView = (TextView) newsCardView.findViewById(R.id.news_title);
            textView = (TextView) newsCardView.findViewById(R.id.news_text);
            imageContainer = newsCardView.findViewById(R.id.news_image_container);
            newsImage = (ImageView) newsCardView.findViewById(R.id.news_image);
            newsImage2 = (ImageView) newsCardView.findViewById(R.id.news_image_2);
            sponsorView = (TextView) newsCardView.findViewById(R.id.tv_sponsor);

            // Helpers must be bound before bindTenant runs, because it sets margins and heights on
            // byline.flipper and stack.adView.
            imageSlider.bind(newsCardView, this);
            trendingLabel.bind(newsCardView, this);
            cornerAd.bind(newsCardView, this);
            imageVideoButton.bind(newsCardView, this);
            stack.bind(newsCardView, this);
            newsActions.bind(newsCardView, this);
            byline.bindViews(newsCardView);
            videoAutoPlay.bind(newsCardView, this);

            titleView.setOnClickListener(this);
            // A 200 ms debounce on the images and the card body keeps a double tap from opening
            // the slider or toggling the actions twice. The title uses this presenter directly,
            // without a debounce.
            DebouncedOnClickListener imageListener = new DebouncedOnClickListener(200) {
                @Override
                public void onDebouncedClick(View view) {
                    NewsCardPresenter.this.onClick(view);
                }
            };
            newsImage.setOnClickListener(imageListener);
            newsImage2.setOnClickListener(imageListener);
            // The card body shares the image listener; onClick tells them apart by id, so a tap on
            // the body reaches the news_card case.
            newsCardView.setOnClickListener(imageListener);
        }

        // Order matters: fonts and sizes are set before any text is assigned, and loadImageUrls
        // must precede updateImages because updateGalleryButton decides visibility through
        // hasMultipleImages, which reads imageUrls.
        bindTenant(tenant);
        applyTheme();
        imageSlider.loadImageUrls();
        updateImages(true, true);

        String title = news.getTitle();
        // The title is measured with the same title font size that bindTenant just applied.
        setFormattedText(titleView, title);

        // A null body becomes an empty string, so Html.fromHtml always gets text.
        String text = Utilities.valueOrDefault(news.getContent(), "");
        textView.setText(Html.fromHtml(text));

        // The body line count is known only after layout, so the image height is computed in a
        // posted runnable that runs once the text view has been laid out with the new text.
        textView.post(new Runnable() {
            @Override
            public void run() {
                applyImageHeight(tenant);
            }
        });

        // updatePlayer runs after the button update, so when the article has an auto-play video it
        // hides the image/video button that may have just been shown.
        imageVideoButton.updateVisibility();
        cornerAd.update();
        stack.loadAd();
        trendingLabel.update();
        videoAutoPlay.updatePlayer();

        // A null sponsored flag counts as false, so the sponsor tag is hidden.
        if (Utilities.valueOrDefault(news.getSponsored(), false)) {
            sponsorView.setVisibility(View.VISIBLE);
        } else {
            sponsorView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the scaled base image height, adds an extra amount for Hindi, then subtracts
     * more the more lines the body wrapped into. For example, a Hindi body of 7 lines falls
     * between 6 and 7 and loses news_image_subtract_1, while a non-Hindi body of 10 lines passes 9
     * and loses news_image_subtract_2; 8 non-Hindi lines lose nothing.
     */
    void applyImageHeight(Tenant tenant) {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        int minLines, maxLines;

        int imageHeight = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.news_image_height);
        if (tenant == Tenant.HINDI) {
            imageHeight += displayAgent.getScaledDimensionPixelOffset(cardActivity, R.dimen.news_image_add_hi);
            minLines = 6;
            maxLines = 7;
        } else {
            minLines = 8;
            maxLines = 9;
        }

        int subtractPixels = 0;
        int lineCount = textView.getLineCount();
        if (lineCount <= minLines) {
            subtractPixels = 0;
        } else if (lineCount <= maxLines) {
            subtractPixels = displayAgent.getScaledDimensionPixelOffset(cardActivity, R.dimen.news_image_subtract_1);
        } else {
            subtractPixels = displayAgent.getScaledDimensionPixelOffset(cardActivity, R.dimen.news_image_subtract_2);
        }
        imageHeight -= subtractPixels;

        // The video player gets the same height as its content height, so the embedded player
        // matches the image area.
        Utilities.setHeight(imageContainer, imageHeight);
        videoAutoPlay.setPlaybackPosition(imageHeight);
    }

    private void bindTenant(Tenant tenant) {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();

        if (this.tenant == null || this.tenant != tenant) {
            this.tenant = tenant;
        }

        float titleFontSize;
        float textFontSize;
        int titleSidePadding = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.news_margin_left);
        int articleSidePadding = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.news_margin_right);
        Resources resources = cardActivity.getResources();
        AssetManager assets = resources.getAssets();
        String fontPath;

        // The body font is regular for Hindi, medium on the smallest display bucket and light
        // otherwise; the title is always regular.
        if (Tenant.HINDI == tenant) {
            fontPath = "fonts/Roboto-Regular.ttf";
        } else if (displayAgent.getBucket() == DisplayAgent.Bucket.xxs) {
            fontPath = "fonts/Roboto-Medium.ttf";
        } else {
            fontPath = "fonts/Roboto-Light.ttf";
        }

        textView.setTypeface(TypefaceUtils.load(assets, fontPath));
        titleView.setTypeface(TypefaceUtils.load(assets, "fonts/Roboto-Regular.ttf"));

        titleFontSize = getTitleFontSize(tenant);
        Utilities.setTextSize(titleView, titleFontSize);

        int titleLineSpacingId = (tenant == Tenant.HINDI) ?  R.dimen.news_title_line_spacing_hi : R.dimen.news_title_line_spacing;
        float titleLineSpacing = displayAgent.getScaledDimension(cardActivity, titleLineSpacingId);
        // With a multiplier of 0 the scaled dimension becomes the whole line height instead of
        // extra space added to it.
        titleView.setLineSpacing(titleLineSpacing, 0);


        int textSizeId = (tenant == Tenant.HINDI) ? R.dimen.news_text_font_size_hi : R.dimen.news_text_font_size;
        textFontSize = displayAgent.getScaledDimension(cardActivity, textSizeId);
        Utilities.setTextSize(textView, textFontSize);

        int textLineSpacingId = (tenant == Tenant.HINDI) ?  R.dimen.news_text_line_spacing_hi : R.dimen.news_text_line_spacing;
        float textLineSpacing = displayAgent.getScaledDimension(cardActivity, textLineSpacingId);
        textView.setLineSpacing(textLineSpacing, 0);

        // Title and body share the same side margins; the byline flipper takes only the left one,
        // so it lines up with the text.
        Utilities.setHorizontalMargins(titleView, titleSidePadding, articleSidePadding);
        Utilities.setHorizontalMargins(textView, titleSidePadding, articleSidePadding);
        Utilities.setLeftMargin(byline.flipper, titleSidePadding);

        int titleTopMarginId = (tenant == Tenant.HINDI) ? R.dimen.news_title_margin_top_hi : R.dimen.news_title_margin_top;
        int titleTopMargin = displayAgent.getScaledDimensionPixelSize(cardActivity, titleTopMarginId);
        Utilities.setTopMargin(titleView, titleTopMargin);

        int textTopMarginId = (tenant == Tenant.HINDI) ? R.dimen.news_text_margin_top_hi : R.dimen.news_text_margin_top;
        int textTopMargin = displayAgent.getScaledDimensionPixelSize(cardActivity, textTopMarginId);
        Utilities.setTopMargin(textView, textTopMargin);

        int bylineTopMargin = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.news_byline_margin_top);
        Utilities.setTopMargin(byline.flipper, bylineTopMargin);

        // The ad strip height is fixed here; NewsActions later sizes its overlay from the measured
        // height of this view.
        int stackHeight = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.stack_height);
        Utilities.setHeight(stack.adView, stackHeight);
    }

    /**
     * Delegates to cardActivity.openNews with the given flag; every caller in this file passes
     * true.
     */
    void updateBookmark(boolean bookmarked) {
        cardActivity.openNews(news, bookmarked);
    }

    private boolean isNightMode() {
        return preferenceManager.isNightMode();
    }

    /**
     * A highlighted title is always dark blue, whatever the theme; otherwise it takes the day or
     * night title colour. A null highlight flag counts as not highlighted.
     */
    public void updateTitleColor() {
        if (!Utilities.valueOrDefault(news.getTitleHighlighted(), false)) {
            titleView.setTextColor(UIUtils.getColor(cardActivity, preferenceManager.isNightMode() ? R.color.news_title_night : R.color.news_title_day));
        } else {
            titleView.setTextColor(UIUtils.getColor(cardActivity, R.color.darkBlue));
        }
    }

    /**
     * Picks one of four body colours from the night-mode and Hindi flags.
     */
    private void updateTextColor(boolean isNightMode, boolean isHindi) {
        int newsTextColor;
        if (isNightMode) {
            newsTextColor = isHindi ? R.color.news_text_hi_night : R.color.news_text_night;
        } else {
            newsTextColor = isHindi ? R.color.news_text_hi_day : R.color.news_text_day;
        }

        textView.setTextColor(UIUtils.getColor(cardActivity, newsTextColor));
    }

    private float getTitleFontSize(Tenant tenant) {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        int fontSizeId = (tenant == Tenant.HINDI) ? R.dimen.news_title_font_size_hi : R.dimen.news_title_font_size;

        return displayAgent.getScaledDimension(cardActivity, fontSizeId);
    }

    /**
     * Undoes the padding and fit-center scaling that loadImage3 may have applied, so gallery
     * slides placed into newsImage fill it. showSlide calls this at index 2, the first time a
     * gallery image goes into newsImage.
     */
    void resetImageLayout() {
        newsImage.setPadding(0, 0, 0, 0);
        newsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void release() {

    }

    public void clearAd() {
        stack.destroyAd();
    }

    /**
     * Shows the article's main image in the given view and feeds the ad strip a background. The
     * URL variant depends on low-data mode, and ignoreCache picks whether the manager's default
     * display options are passed.
     */
    private void loadImage3(final ImageView imageView, final News news, boolean ignoreCache) {
        boolean nightMode = preferenceManager.isNightMode();
        String imageUrl = Utilities.getNewsImageUrl(news, preferenceManager.isLowDataMode(), imageLoadingManager.getImageLoader());

        imageView.setPadding(0, 0, 0, 0);
        // The theme-matched placeholder background stays visible until a bitmap arrives;
        // fit-center images replace it with a solid colour once loaded.
        imageView.setBackgroundResource(nightMode ? R.drawable.placeholder_dark : R.drawable.placeholder_light);

        final boolean fitCenter = Utilities.valueOrDefault(news.getImageFitCenter(), false);
        if (fitCenter) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // A dedicated stack image sets the ad background without the main image. resumeAd runs
        // first, and the loaded bitmap is passed to the ad view's setBackgroundImageWithoutBlur.
        if (!TextUtils.isEmpty(news.getStackImageUrl())) {
            stack.resumeAd();
            imageLoadingManager.getImageLoader().loadImage(Utilities.formatImageUrl(news.getStackImageUrl(), true), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // getNews() is the presenter's current article, while news is the one this
                    // load started for; differing ids mean the presenter was rebound meanwhile, so
                    // the bitmap is dropped.
                    if (loadedImage == null || getNews() == null) return;
                    if (getNews().getNewsId().equals(news.getNewsId())) {
                        stack.setImageBackground(loadedImage);
                    }
                }
            });
        }

        // Passing null options lets the loader use its configured defaults instead of the
        // manager's default options.
        DisplayImageOptions options = ignoreCache ? null : ImageLoadingManager.getDefaultOptions();
        imageLoadingManager.getImageLoader().displayImage(imageUrl, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    if (getNews() != null && getNews().getNewsId().equals(news.getNewsId())) {
                        if (fitCenter) {
                            // A fit-center image gets the article's background colour, or white
                            // when that value cannot be parsed, plus 5 dp of padding on every
                            // side.
                            int bgColor = UIUtils.parseColor(news.getImageBackgroundColor(), Color.WHITE);
                            imageView.setBackgroundColor(bgColor);
                            int padding = Utilities.dpToPx(5, cardActivity.getResources().getDisplayMetrics());
                            imageView.setPadding(padding, padding, padding, padding);
                        }

                        // Without a dedicated stack image, the main image also becomes the ad
                        // strip background, together with its URI.
                        if (TextUtils.isEmpty(news.getStackImageUrl())) {
                            stack.setBackgroundImage(loadedImage, imageUri);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Available width for the title. Example: a 1080 px screen, 40 px side margins and a 16 px
     * card margin give 1080 − (40 + 40 + 2 × 16) = 968 px.
     */
    private int getTextWidth() {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        Resources resources = cardActivity.getResources();

        int titleLeftMargin = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.news_margin_left);
        int titleRightMargin = displayAgent.getScaledDimensionPixelSize(cardActivity, R.dimen.news_margin_right);
        int fixedPaddings = titleLeftMargin + titleRightMargin + (2 * resources.getDimensionPixelSize(R.dimen.margin_news_card_actual));
        // The larger of screen width and card width is used, so a card not yet measured (width 0)
        // still yields the screen width.
        int screenWidth = Math.max(InShortsApp.getScreenWidth(), getCardView().getWidth());

        return screenWidth - fixedPaddings;
    }

    /**
     * Strips HTML from the text, then asks Utilities.fitTextToWidth to fit it to the computed
     * width using the regular title font at the title size for the article's tenant.
     */
    public void setFormattedText(TextView textView, String text) {
        Tenant tenant = Tenant.fromString(news.getTenant());
        Typeface typeface = TypefaceUtils.load(cardActivity.getAssets(), "fonts/Roboto-Regular.ttf");
        String convertedText = Html.fromHtml(text).toString();
        float textSize = getTitleFontSize(tenant);
        int textWidth = getTextWidth();
        textView.setText(Utilities.fitTextToWidth(convertedText, typeface, textSize, textWidth));
    }

    @Override
    public void onClick(View v) {
        // This tenant comes from preferences, unlike rendering, which uses the article's tenant;
        // it is only passed on to the bookmark toggle.
        Tenant tenant = preferenceManager.getTenant();

        switch (v.getId()) {
            case R.id.news_image:
            case R.id.news_image_2:
                // For a gallery article, a tap opens the native slider at the slide on screen when
                // native slider images exist, and otherwise opens the article. For a single image
                // it toggles the action overlay.
                if (imageSlider.hasMultipleImages()) {
                    if (!Utilities.isEmpty(Utilities.getNativeSliderImages(news))) {
                        openImageSlider(imageSlider.currentIndex);
                    } else {
                        analyticsManager.trackEvent("Image", null);
                        updateBookmark(true);
                    }
                } else {
                    newsActions.show();
                }
                break;

            case R.id.news_card:
                newsActions.show();
                break;

            case R.id.news_title:
                // The pugmark is attempted only while preferences report it has not been shown; an
                // exception from showing it is swallowed so the bookmark toggle still happens.
                if (!preferenceManager.isBookmarkPugmarkShown()) {
                    try {
                        cardActivity.showPugmark(Pugmark.BOOKMARK_PUGMARK);
                    } catch (Exception e) {
                    }
                }
                NewsUtils.toggleBookmark(dataManager, news, cardActivity, tenant);
                // After toggling, the title is recoloured from the article's highlight flag, and
                // an open action overlay is refreshed.
                updateTitleColor();
                newsActions.refresh();
                break;

            case R.id.news_text:
                cardActivity.onNewsTextClicked(this);
                break;
        }
    }

    /**
     * Returns left, top, right and bottom for a pugmark highlight; only the bookmark pugmark fills
     * them, and any other value gets four zeros. Example: title bounds 100, 300, 1000, 400 with
     * the visible frame starting at 50 give 80, 255, 1020, 392.
     */
    public int[] getBookmarkBounds(Pugmark pugmark) {
        Rect visibleRect = new Rect();
        // The top of the visible display frame is subtracted from the top edge only, converting it
        // from screen to window coordinates.
        cardActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        int windowY = visibleRect.top;
        Rect bounds = new Rect();

        //  0: left, 1: top, 2: right, 3: bottom
        int[] params = new int[4];

        if (Pugmark.BOOKMARK_PUGMARK.equals(pugmark)) {
            titleView.getGlobalVisibleRect(bounds);
            params[0] = (int) (bounds.left * 0.8);
            params[1] = (int) ((bounds.top - windowY) * 1.02);
            params[2] = (int) (bounds.right * 1.02);
            params[3] = (int) (bounds.bottom * 0.98);
        }

        return params;
    }

    /**
     * The slideshow is always stopped and cleared; the main image and gallery button are refreshed
     * only when reset is true.
     */
    void updateImages(boolean reset, boolean ignoreCache) {
        imageSlider.reset();

        if (reset) {
            loadImage3(newsImage, news, ignoreCache);
            imageSlider.updateGalleryButton();
        }
    }

    public News getNews() {
        return news;
    }

    /**
     * Opens the native slider at the given index and records the index against the article id for
     * analytics.
     */
    void openImageSlider(int index) {
        NativeImageSliderActivity.start(cardActivity, this.news, index);
        analyticsManager.trackImageSliderOpened(this.news.getNewsId(), index);
    }

    /**
     * Drives the gallery slideshow on the news image. Once every image has been preloaded, a chain
     * of SliderRunnables posted on one handler cross-fades gallery images between newsImage and
     * newsImage2 while a pie timer counts each interval. The chain ends by fading in a four-cell
     * grid and a last button that opens the slider. reset() cancels the chain and undoes every
     * animation.
     */
    @HanselInclude
    static class ImageSlider {
        private TextView lastText;
        private View firstButton, lastButton, lastButtonContainer, gridView;
        private ImageView[] gridImages = new ImageView[4];
        /**
         * One animator is reused for every slide; its value from 0 to 1000 is the pie's progress.
         */
        private final ValueAnimator timerAnimator = ValueAnimator.ofInt(0, 1000);
        static final DecelerateInterpolator decelerator = new DecelerateInterpolator();
        PieView timerView;
        /**
         * Index of the slide last passed to showSlide; the presenter opens the native slider at
         * this index when the image is tapped.
         */
        int currentIndex;
        NewsCardPresenter presenter;
        /**
         * Gallery URLs from loadImageUrls, read by hasMultipleImages and the last-button click.
         */
        List<String> imageUrls;
        /**
         * A no-argument Handler is tied to the looper of the thread that constructs the presenter;
         * all slideshow steps run there, and reset() clears them with one call.
         */
        private Handler handler = new Handler();

        void bind(View view, NewsCardPresenter presenter) {
            this.presenter = presenter;

            firstButton = view.findViewById(R.id.photo_gallery_button_first);
            lastButton = view.findViewById(R.id.photo_gallery_button_last);
            lastButtonContainer = view.findViewById(R.id.photo_gallery_button_last_container);
            lastText = (TextView) view.findViewById(R.id.photo_gallery_button_last_text);

            timerView = (PieView) view.findViewById(R.id.pie_timer);
            gridView = view.findViewById(R.id.image_grid);
            gridImages[0] = (ImageView) view.findViewById(R.id.grid_image_0);
            gridImages[1] = (ImageView) view.findViewById(R.id.grid_image_1);
            gridImages[2] = (ImageView) view.findViewById(R.id.grid_image_2);
            gridImages[3] = (ImageView) view.findViewById(R.id.grid_image_3);

            lastButtonContainer.setOnClickListener(new DebouncedOnClickListener(300) {
                @Override
                public void onDebouncedClick(View view) {
                    // The slider opens on the last gallery image, so 5 URLs give index 4; a null
                    // or empty list gives 0.
                    int startIndex = !Utilities.isEmpty(imageUrls) ? imageUrls.size() - 1 : 0;
                    if (!Utilities.isEmpty(Utilities.getNativeSliderImages(ImageSlider.this.presenter.news))) {
                        ImageSlider.this.presenter.openImageSlider(startIndex);
                    } else {
                        ImageSlider.this.presenter.analyticsManager.trackEvent("Image", null);
                        ImageSlider.this.presenter.updateBookmark(true);
                    }
                }
            });

            // A linear interpolator keeps the pie's progress proportional to elapsed time.
            timerAnimator.setInterpolator(new LinearInterpolator());
        }

        void reset() {
            // A null token removes every pending callback and message, which ends any
            // SliderRunnable chain waiting on this handler.
            handler.removeCallbacksAndMessages(null);

            // Animations are cancelled and alpha, scale and visibility restored, otherwise an
            // interrupted fade would leave an image half transparent or the first button enlarged.
            presenter.newsImage.animate().cancel();
            presenter.newsImage.setAlpha(1f);
            presenter.newsImage.setVisibility(View.VISIBLE);

            presenter.newsImage2.animate().cancel();
            presenter.newsImage2.setVisibility(View.GONE);

            lastButtonContainer.animate().cancel();
            lastButtonContainer.setVisibility(View.GONE);

            firstButton.animate().cancel();
            firstButton.setAlpha(1f);
            firstButton.setScaleX(1);
            firstButton.setScaleY(1);

            lastButton.animate().cancel();
            lastButton.setScaleX(1);
            lastButton.setScaleY(1);

            timerView.setVisibility(View.GONE);
            timerView.animate().cancel();
            // Update listeners are removed before cancelling, so the next start does not stack an
            // old listener on top of a new one.
            timerAnimator.removeAllUpdateListeners();
            timerAnimator.cancel();

            clearImages();
        }

        /**
         * Hides the grid and empties its four cells; any exception, such as before bind, is
         * ignored.
         */
        void clearImages() {
            try {
                gridView.animate().cancel();
                gridView.setVisibility(View.GONE);

                for (ImageView imageView : gridImages) {
                    imageView.setImageDrawable(null);
                }
            } catch (Exception e) {
            }
        }

        void loadImageUrls() {
            this.imageUrls = Utilities.getGalleryImageUrls(presenter.news);
        }

        /**
         * The first gallery button shows only for multi-image articles, and the last button's
         * label is localised for the article's tenant.
         */
        void updateGalleryButton() {
            if (hasMultipleImages()) {
                firstButton.setVisibility(View.VISIBLE);
            } else {
                firstButton.setVisibility(View.GONE);
            }

            Tenant tenant = Tenant.fromString(presenter.news.getTenant());
            Utilities.setLocalizedText(presenter.cardActivity, tenant, lastText, R.string.gallery_text);
        }

        /**
         * Depends on loadImageUrls having run for the current article, since it passes the cached
         * URL list.
         */
        boolean hasMultipleImages() {
            return Utilities.hasGallery(presenter.news, imageUrls);
        }

        /**
         * Does nothing for single-image articles. Otherwise it resets the slider, preloads the
         * main image and every gallery image, and starts the slideshow only after all distinct
         * URLs have finished loading.
         */
        void preloadImages() {
            if (!hasMultipleImages()) return;
            presenter.updateImages(false, false);

            String newsId = presenter.news.getNewsId();
            List<String> urls = new ArrayList<>();

            // nightModeOn holds the low-data-mode flag, which picks the URL variant for each
            // image.
            boolean nightModeOn = presenter.preferenceManager.isLowDataMode();
            // The main image comes first, so slide index 0 is the image already on screen and
            // gallery images start at index 1.
            urls.add(Utilities.getNewsImageUrl(presenter.news, nightModeOn, presenter.imageLoadingManager.getImageLoader()));
            for (String url : imageUrls) {
                urls.add(Utilities.getImageUrl(url, nightModeOn, presenter.imageLoadingManager.getImageLoader()));
            }
            // The set removes repeats so the count matches the number of distinct loads. Example:
            // a main image plus three gallery URLs, one equal to the main image, give a list of 4
            // but a total of 3.
            final HashSet<String> urlSet = new HashSet<>(urls);
            final int total = urlSet.size();
            SimpleImageLoadingListener loadingListener = new SimpleImageLoadingListener() {
                int loadedCount = 0;

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Only successful completions add to the count, so a URL that fails or is
                    // cancelled keeps the slideshow from starting.
                    loadedCount++;

                    if (loadedCount == total) {
                        startSlideshow(urls, newsId);
                    }
                }
            };

            for (String url : urlSet) {
                ImageLoader.getInstance().loadImage(url, loadingListener);
            }
        }

        /**
         * Does nothing if the presenter has been rebound to another article. Otherwise the first
         * step runs after 1000 ms and each later step 2500 ms after the one before.
         */
        void startSlideshow(List<String> imageUrls, String newsId) {
            try {
                if (newsId == null || presenter.news == null || !newsId.equals(presenter.news.getNewsId())) {
                    return;
                }
                handler.postDelayed(new SliderRunnable(imageUrls, 0, handler, 2500, newsId), 1000);
            } catch (Exception e) {
                LogUtils.logMessage("NewsCP", "caught exception in playSliderImages");
            }
        }

        /**
         * The grid is made visible but fully transparent so the caller can fade it in. Cells are
         * filled up to the smaller of four and the list size, so 2 URLs fill two cells and leave
         * the rest cleared.
         */
        void showGrid(List<String> imageUrls) {
            gridView.setAlpha(0f);
            gridView.setVisibility(View.VISIBLE);

            try {
                if (!Utilities.isEmpty(imageUrls)) {
                    for (int i = 0; i < gridImages.length && i < imageUrls.size(); i++) {
                        presenter.imageLoadingManager.getImageLoader().displayImage(imageUrls.get(i), gridImages[i], ImageLoadingManager.getNoResetOptions());
                    }
                }
            } catch (Exception e) {
                // ignore it
            }
        }

        /**
         * One slideshow step in three phases: index 0 animates the first button away over the
         * image already shown, indices 1 to size − 1 cross-fade the next gallery image in, and
         * index equal to size fades in the grid and last button.
         */
        void showSlide(final List<String> imageUrls, final int index, final String newsId) {
            int imageCount = imageUrls.size();
            // At index 2 newsImage is about to receive a gallery image, and it may still carry
            // fit-center padding from loadImage3.
            if (index == 2) {
                presenter.resetImageLayout();
            }

            if (index == 0) {
                firstButton.setAlpha(1f);
                firstButton.setVisibility(View.VISIBLE);
                lastButtonContainer.setVisibility(View.GONE);
            }

            final ImageView currentImageView, nextImageView;
            // The two image views alternate. Example: at index 1, newsImage holds the main image
            // and urls[1] loads into newsImage2; at index 2 their roles swap and urls[2] loads
            // into newsImage.
            if (index % 2 != 0) {
                currentImageView = presenter.newsImage;
                nextImageView = presenter.newsImage2;
            } else {
                currentImageView = presenter.newsImage2;
                nextImageView = presenter.newsImage;
            }

            // The first button grows to three times its size while fading out over 500 ms.
            if (index == 0) {
                firstButton.animate()
                        .alpha(0f)
                        .scaleX(3)
                        .scaleY(3)
                        .setDuration(500)
                        .setInterpolator(decelerator);

                updateTimer(index, imageCount);

            } else if (index < imageCount) {
                currentImageView.setAlpha(1f);
                String imageUrl = imageUrls.get(index);
                final ImageView nextImage = nextImageView;
                final ImageView currentImage = currentImageView;
                nextImageView.setAlpha(0f);
                nextImageView.setVisibility(View.VISIBLE);

                // The cross-fade and timer start only after the bitmap arrives, and only if the
                // presenter still shows the same article, so the timer stays in step with the
                // visible image.
                ImageLoader.getInstance().loadImage(imageUrl, ImageLoadingManager.getNoResetOptions(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (newsId == null || ImageSlider.this.presenter.news == null
                                || !newsId.equals(ImageSlider.this.presenter.news.getNewsId())) {
                            return;
                        }
                        nextImage.setImageBitmap(loadedImage);

                        nextImage.animate()
                                .alpha(1f)
                                .setDuration(1500)
                                .setInterpolator(decelerator);

                        currentImage.animate()
                                .alpha(0f)
                                .setDuration(1500)
                                .setInterpolator(decelerator);

                        updateTimer(index, imageCount);
                    }
                });

            } else {
                // Past the last image, the grid and last button fade in over 1500 ms while the
                // current image fades out.
                currentImageView.setAlpha(1f);
                lastButtonContainer.setAlpha(0f);
                lastButtonContainer.setVisibility(View.VISIBLE);
                showGrid(imageUrls);

                lastButtonContainer.animate()
                        .alpha(1f)
                        .setDuration(1500)
                        .setInterpolator(decelerator);

                gridView.animate()
                        .alpha(1f)
                        .setDuration(1500)
                        .setInterpolator(decelerator);

                currentImageView.animate()
                        .alpha(0f)
                        .setDuration(1500)
                        .setInterpolator(decelerator);

                updateTimer(index, imageCount);
            }

            // Set at once even though the image for this index may still be loading.
            this.currentIndex = index;
        }

        /**
         * lastIndex receives the image count. While the slide index is below it, the pie's two
         * colours swap by parity so each interval fills from the opposite state, and it runs over
         * 2500 ms, matching the gap between steps. Example: with 3 URLs, indices 0 to 2 run the
         * timer and index 3 fades it out.
         */
        void updateTimer(int currentIndex, int lastIndex) {

            timerAnimator.removeAllUpdateListeners();
            timerAnimator.cancel();

            if (currentIndex < lastIndex) {
                int timerColor = UIUtils.getColor(presenter.cardActivity, R.color.pie_timer_color);
                if (currentIndex % 2 == 0) {
                    timerView.setColors(timerColor, Color.TRANSPARENT);
                } else {
                    timerView.setColors(Color.TRANSPARENT, timerColor);
                }
                timerView.setProgress(0);

                timerAnimator.setDuration(2500);
                timerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        timerView.setProgress((Integer) animation.getAnimatedValue());
                    }
                });

                // Only the first slide fades the pie in; later slides keep it visible.
                if (currentIndex == 0) {
                    timerView.setAlpha(0f);
                    timerView.setVisibility(View.VISIBLE);
                    timerView.animate()
                            .alpha(1f)
                            .setDuration(1500)
                            .setInterpolator(decelerator);
                } else {
                    timerView.setVisibility(View.VISIBLE);
                }

                timerAnimator.start();
            } else {
                timerView.setAlpha(1f);
                timerView.setVisibility(View.VISIBLE);
                timerView.animate()
                        .alpha(0f)
                        .setDuration(1500)
                        .setInterpolator(decelerator);
            }
        }

        /**
         * Each runnable shows one slide and posts the next with index + 1 until its index reaches
         * the list size, so a list of n URLs gives n + 1 runs. Example: 3 URLs run indices 0, 1, 2
         * and 3, and index 3 shows the grid and stops.
         */
        @HanselInclude
        class SliderRunnable implements Runnable {
            private final List<String> urls;
            private final int index;
            private final Handler handler;
            private final long delay;
            private final String newsId;

            public SliderRunnable(List<String> urls, int index, Handler handler, long delay, String newsId) {
                // The list is copied, so later changes to the caller's list do not affect the
                // running chain.
                this.urls = urls == null ? null : new ArrayList<>(urls);
                this.index = index;
                this.handler = handler;
                this.delay = delay;
                this.newsId = newsId;
            }

            @Override
            public void run() {
                try {
                    // A runnable whose article is no longer shown ends the chain without showing
                    // anything.
                    if (this.urls == null || this.newsId == null
                            || presenter.news == null
                            || !this.newsId.equals(presenter.news.getNewsId())) {
                        return;
                    }

                    showSlide(this.urls, this.index, this.newsId);
                    if (index < urls.size()) {
                        this.handler.postDelayed(new SliderRunnable(urls, index + 1, this.handler, this.delay, this.newsId), this.delay);
                    }

                } catch (Exception e) {
                    // A failure is logged and, since nothing is posted after it, the chain stops.
                    LogUtils.logError("NewsCP", "caught exception in SliderRunnable#run", e);
                }
            }
        }
    }

    /**
     * Toggles the social action overlay above the ad strip and flips the byline to match: the
     * second byline child while the overlay is open, the first when it closes.
     */
    @HanselInclude
    static class NewsActions {
        private SocialActionView actionView;
        private NewsCardPresenter presenter;

        void bind(View view, NewsCardPresenter presenter) {
            actionView = (SocialActionView) view.findViewById(R.id.social_action_view);
            this.presenter = presenter;
        }

        void hide() {
            actionView.setVisibility(View.GONE);
        }

        /**
         * Works as a toggle: an open overlay is closed, otherwise it is sized, bound and shown.
         */
        void show() {
            if (!tryHide()) {
                updateLayout();
            }
        }

        /**
         * Returns true only when it actually closed a visible overlay.
         */
        boolean tryHide() {
            if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
                actionView.hide();
                presenter.byline.showFirst();
                return true;
            }
            return false;
        }

        void updateLayout() {
            if (actionView != null) {
                ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
                // The overlay takes the measured height of the ad view so it covers the ad strip;
                // before layout that height is 0.
                layoutParams.height = presenter.stack.getAdHeight();
                actionView.setLayoutParams(layoutParams);
                actionView.bind(presenter.cardActivity, presenter.news, presenter);
                actionView.show();
                presenter.byline.showSecond();
            }
        }

        /**
         * Only an overlay already on screen is refreshed.
         */
        void refresh() {
            if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
                actionView.refresh();
            }
        }
    }

    /**
     * Two-line byline held in a ViewAnimator with two text children, switched with 300 ms fades.
     */
    @HanselInclude
    static class Byline {
        /**
         * Static, so every Byline instance shares the same two animation objects.
         */
        private static final Animation fadeIn = new AlphaAnimation(0f, 1f);
        private static final Animation fadeOut = new AlphaAnimation(1f, 0f);

        static {
            fadeIn.setDuration(300);
            fadeOut.setDuration(300);
        }

        ViewAnimator flipper;
        private TextView firstText, secondText;

        void bindViews(View view) {
            flipper = (ViewAnimator) view.findViewById(R.id.news_byline_flipper);
            firstText = (TextView) view.findViewById(R.id.flipper_child_1);
            secondText = (TextView) view.findViewById(R.id.flipper_child_2);
            flipper.setInAnimation(fadeIn);
            flipper.setOutAnimation(fadeOut);

            float textSize = InShortsApp.getInstance().getDisplayAgent().getScaledDimension(view.getContext(), R.dimen.news_byline_font_size);
            Utilities.setTextSize(firstText, textSize);
            Utilities.setTextSize(secondText, textSize);
        }

        /**
         * Does nothing when the flipper is unbound, hidden or already on child 0.
         */
        void showFirst() {
            if (flipper != null &&
                    (flipper.getVisibility() == View.VISIBLE) &&
                    (flipper.getDisplayedChild() == 1)) {
                flipper.setDisplayedChild(0);
            }
        }

        void showSecond() {
            if (flipper != null &&
                    (flipper.getVisibility() == View.VISIBLE) &&
                    (flipper.getDisplayedChild() == 0)) {
                flipper.setDisplayedChild(1);
            }
        }

        /**
         * Same conditions and effect as showFirst.
         */
        void resetToFirst() {
            if (flipper != null &&
                    (flipper.getVisibility() == View.VISIBLE) &&
                    (flipper.getDisplayedChild() == 1)) {
                flipper.setDisplayedChild(0);
            }
        }

        /**
         * Returns to child 0 even when the flipper is hidden; an exception before views are bound
         * is ignored.
         */
        void clearText() {
            try {
                firstText.setText("");
                secondText.setText("");
                flipper.setDisplayedChild(0);
            } catch (Exception e) {
                // no-op
            }
        }

        /**
         * Builds both lines from the article's two custom-text JSON values. The flipper shows when
         * at least one line is non-null, so a missing line leaves that child empty; when both are
         * null, or on any exception, the flipper is hidden.
         */
        void setNews(CardActivity cardActivity, News news, boolean isNightMode) {
            try {
                clearText();
                long timeStamp = news.getTimestamp();
                Tenant tenant = Tenant.fromString(news.getTenant());

                CharSequence firstText = NewsCustomText.getText(NewsCustomText.fromJson(news.getFirstCustomText()), cardActivity, isNightMode, timeStamp, tenant);
                CharSequence secondText = NewsCustomText.getText(NewsCustomText.fromJson(news.getSecondCustomText()), cardActivity, isNightMode, timeStamp, tenant);

                if (firstText != null || secondText != null) {
                    flipper.setVisibility(View.VISIBLE);
                    this.firstText.setText(firstText);
                    this.secondText.setText(secondText);
                } else {
                    flipper.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                if (flipper != null) flipper.setVisibility(View.GONE);
                LogUtils.logError("NewsCP", "exception in Byline.setNews", e);
            }
        }
    }

    /**
     * Binds the embedded video player to the article and plays or stops it as the card gains or
     * loses focus.
     */
    @HanselInclude
    static class VideoAutoPlay {
        NewsCardPresenter presenter;
        EmbeddedVideoPlayer player;

        void bind(View view, NewsCardPresenter presenter) {
            this.presenter = presenter;
            player = (EmbeddedVideoPlayer) view.findViewById(R.id.embedded_video_player);
        }

        void setPlaybackPosition(int contentHeight) {
            player.setContentHeight(contentHeight);
        }

        void updatePlayer() {
            // Auto-play is marked pending for every bound article before checking whether it has
            // an auto-play video at all.
            player.setAutoPlayPending(true);
            if (Utilities.hasAutoPlayVideo(presenter.news)) {
                presenter.imageVideoButton.hide();
                player.bind(presenter.news, presenter, presenter.cardActivity);
                // A tap notifies the activity, closes any open action overlay, then passes the
                // click to the player.
                player.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            if (presenter.cardActivity != null) {
                                presenter.cardActivity.onVideoPlayerClicked();
                            }
                            presenter.newsActions.tryHide();
                            player.handleClick();
                        }
                    }
                });
            } else {
                // Without auto-play video, the player is hidden, stopped and made unclickable.
                player.setVisibility(View.GONE);
                player.stop();
                player.setOnClickListener(null);
            }
        }

        /**
         * When activated, both scroll directions are enabled and the player is reset and rebound
         * to the current article before play, so it never plays a previous article; otherwise it
         * is only stopped.
         */
        void setPlaybackActive(boolean isActive) {
            player.setFocused(isActive, true);
            if (isActive) {
                player.setHorizontalScrollEnabled(true);
                player.setVerticalScrollEnabled(true);
                player.reset();
                player.bind(presenter.news, presenter, presenter.cardActivity);
                player.play();
            } else {
                player.stop();
            }
        }
    }

    /**
     * Shows an optional corner ad image on the card, linked to a URL when the article supplies
     * one.
     */
    @HanselInclude
    static class CornerAd {
        private ImageView imageView;
        NewsCardPresenter presenter;

        void bind(View view, NewsCardPresenter presenter) {
            this.presenter = presenter;
            imageView = (ImageView) view.findViewById(R.id.corner_ad);
        }

        void update() {
            if (!Utilities.hasCornerAd(presenter.news)) {
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
                return;
            }

            imageView.setVisibility(View.VISIBLE);
            int maxWidth = presenter.cardActivity.getResources().getDimensionPixelSize(R.dimen.corner_ad_width);
            // The image URL is resized to the corner_ad_width dimension in pixels.
            String adImageUrl = Utilities.getResizedImageUrl(presenter.news.getCornerAdImageUrl(), maxWidth);
            presenter.imageLoadingManager.getImageLoader().displayImage(adImageUrl, imageView);

            final String link = presenter.news.getCornerAdLink();
            if (!TextUtils.isEmpty(link)) {
                imageView.setOnClickListener(new DebouncedOnClickListener(300) {
                    @Override
                    public void onDebouncedClick(View view) {
                        IntentHelper.openUrl(presenter.cardActivity, link);
                    }
                });
            } else {
                // Without a link the image is also marked not clickable.
                imageView.setOnClickListener(null);
                imageView.setClickable(false);
            }
        }
    }

    /**
     * Shows the trending label the article and preferences provide, linked when it carries a URL.
     */
    @HanselInclude
    static class ImageTrendingLabel {
        private TextView labelView;
        NewsCardPresenter presenter;

        void bind(View view, NewsCardPresenter presenter) {
            this.presenter = presenter;
            labelView = (TextView) view.findViewById(R.id.trending_label);
        }

        void update() {
            final TrendingLabel label = Utilities.getTrendingLabel(presenter.news, presenter.preferenceManager);
            // The label shows only when it exists and reports itself valid; otherwise the view is
            // hidden.
            if (label != null && label.isValid()) {
                String labelText = label.getText();
                try {
                    // HTML is stripped to plain text; if parsing throws, the raw text is shown.
                    labelText = Html.fromHtml(labelText).toString();
                } catch (Exception e) {
                    // ignore
                }

                labelView.setText(labelText);
                final String link = label.getLink();

                if (!TextUtils.isEmpty(link)) {
                    final String labelText1 = labelText;
                    labelView.setOnClickListener(new DebouncedOnClickListener(300) {
                        @Override
                        public void onDebouncedClick(View v) {
                            // Analytics records the plain text that was displayed, along with the
                            // article id and link.
                            presenter.analyticsManager.trackTrendingLabelClicked(presenter.news.getNewsId(), labelText1, link);
                            IntentHelper.openUrl(presenter.cardActivity, link);
                        }
                    });
                } else {
                    labelView.setOnClickListener(null);
                    labelView.setClickable(false);
                }

                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Wraps the ad view below the article, choosing what it shows and relaying background images
     * and focus to it.
     */
    @HanselInclude
    static class Stack {
        NewsCardPresenter presenter;
        AdView adView;

        void bind(View view, NewsCardPresenter presenter) {
            this.presenter = presenter;
            adView = (AdView) view.findViewById(R.id.ad_view);
        }

        void loadAd() {
            adView.setNews(presenter.news);
            adView.updateTextSizes();

            // Analytics data is cleared before the listener is set, so a card whose ad never
            // reports a fetch keeps none from an earlier ad.
            presenter.card.setAdAnalyticsData(null);
            adView.setOnAdFetchedListener(new AdFetchedListener() {
                @Override
                public void onAdFetched(AdAnalyticsData analyticsData) {
                    presenter.card.setAdAnalyticsData(analyticsData);
                }
            });

            // Priority: valid stack data for the preference tenant first, then the article's ad
            // provider string, compared ignoring case, and finally the article itself. A null
            // provider matches neither comparison and falls to bindNews.
            StackData stackData = Utilities.getStackData(presenter.preferenceManager.getTenant(), presenter.preferenceManager);
            if (stackData != null && stackData.isValid()) {
                adView.showStackAd(stackData);
            } else if ("google".equalsIgnoreCase(presenter.news.getAdProvider())) {
                adView.showGoogleAdOrDefault();
            } else if ("facebook".equalsIgnoreCase(presenter.news.getAdProvider())) {
                adView.showFacebookAdOrDefault();
            } else {
                adView.bindNews();
            }

            // Any action overlay is closed whenever a new ad loads.
            presenter.newsActions.hide();
        }

        void setAdFocused(boolean focused) {
            adView.setAdViewFocused(focused);
        }

        void pauseAd() {
            adView.clearBackgroundImage();
        }

        void resumeAd() {
            adView.updateOverlayAlpha();
        }

        void setBackgroundImage(Bitmap image, String imageUrl) {
            adView.setBackgroundImage(image, imageUrl);
        }

        void setImageBackground(Bitmap image) {
            adView.setBackgroundImageWithoutBlur(image);
        }

        int getAdHeight() {
            return adView.getHeight();
        }

        void destroyAd() {
            adView.refreshFollowButton();
        }
    }

    /**
     * Optional labelled button on the image that opens the article when tapped.
     */
    @HanselInclude
    static class ImageVideoButton {
        NewsCardPresenter presenter;
        private View container;
        private TextView textView;

        void bind(View view, NewsCardPresenter presenter) {
            this.presenter = presenter;
            container = view.findViewById(R.id.image_video_button_container);
            textView = (TextView) view.findViewById(R.id.image_video_text);
            container.setOnClickListener(new DebouncedOnClickListener(300) {
                @Override
                public void onDebouncedClick(View v) {
                    presenter.analyticsManager.trackEvent("Image", null);
                    presenter.updateBookmark(true);
                }
            });
            applyShadow();
        }

        /**
         * Shadow radius, offsets and colour come from resources, so the label stays readable on
         * any image.
         */
        void applyShadow() {
            Resources resources = presenter.cardActivity.getResources();
            float radius = resources.getDimension(R.dimen.image_video_button_shadow_radius);
            float dx = resources.getDimension(R.dimen.image_video_button_shadow_dx);
            float dy = resources.getDimension(R.dimen.image_video_button_shadow_dy);
            int shadowColor = UIUtils.getColor(presenter.cardActivity, R.color.image_video_button_text_shadow);
            textView.setShadowLayer(radius, dx, dy, shadowColor);
        }

        /**
         * The container shows whenever the article qualifies, even when its text is empty; only
         * the label is hidden then.
         */
        void updateVisibility() {
            if (Utilities.hasImageVideoButton(presenter.news)) {
                if (TextUtils.isEmpty(presenter.news.getImageVideoButtonText())) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(presenter.news.getImageVideoButtonText());
                    textView.setVisibility(View.VISIBLE);
                }
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }

        void hide() {
            container.setVisibility(View.GONE);
        }
    }
}
