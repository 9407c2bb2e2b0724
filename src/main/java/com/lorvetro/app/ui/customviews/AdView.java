/*
 * Renders the footer area of a news card in one of three stacked panels: a default panel filled
 * from StackData or from the News footer fields, a Google native content ad panel, or a Facebook
 * native ad panel. Each show or bind method first hides all panels, fills and shows one, and then
 * replaces analyticsData with a record of what is shown. It hands that record to the
 * AdFetchedListener when one is set, and later click tracking logs that same record. The news must
 * be set through setNews before any show or bind call, because they read its colours, tenant,
 * footer fields and id. The view registers with NativeAdManager while attached to a window, and
 * handles its background image and darkening overlay separately from the panels.
 */
package com.lorvetro.app.ui.customviews;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import at.favre.lib.dali.Dali;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.interfaces.AdFetchedListener;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.StackData;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.WebViewActivity;
import com.lorvetro.app.ui.listeners.DebouncedOnClickListener;
import com.lorvetro.app.utils.NativeAdManager;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import nis_main_db.News;

/**
 * Implements the Google content-ad listener, so an ad loaded for this view is shown at once
 * through onContentAdLoaded.
 */
@HanselInclude
public class AdView extends RelativeLayout implements NativeContentAd.OnContentAdLoadedListener {

    /**
     * These injected fields are filled by the component injection in initView, so they are only
     * usable once a constructor has finished.
     */
    @Inject
    NativeAdManager nativeAdManager;
    @Inject
    Dali imageLoader;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    DataManager dataManager;
    @BindView(R.id.img_ad_background)
    ImageView imgAdBackground;
    @BindView(R.id.view_black_transparency)
    View blackTransparency;
    @BindView(R.id.ad_stack_google)
    NativeContentAdView googleAdView;
    @BindView(R.id.google_action)
    TextView googleHeadline;
    @BindView(R.id.google_letter)
    TextView googleBody;
    @BindView(R.id.ad_stack_default)
    View defaultAdView;
    @BindView(R.id.default_action)
    TextView defaultAction;
    @BindView(R.id.default_letter)
    TextView defaultAdBody;
    @BindView(R.id.default_summary)
    TextView defaultAdTitle;
    @BindView(R.id.ad_stack_facebook)
    View fbAdView;
    @BindView(R.id.facebook_letter)
    TextView fbAdBody;
    @BindView(R.id.facebook_action)
    TextView fbAction;
    @BindView(R.id.facebook_summary)
    TextView fbAdTitle;
    @BindView(R.id.facebook_sponsor)
    TextView fbSponsor;
    /**
     * Supplies colours, tenant, footer fields and the news id for analytics; most binding methods
     * dereference it directly, so setNews must be called first.
     */
    News news;
    /**
     * Describes the panel currently shown; every show or bind call replaces it, and trackAdClick
     * and the click handlers read it at click time, so a click logs the latest binding. Null until
     * the first bind.
     */
    AdAnalyticsData analyticsData;
    /**
     * Only stored and returned by its getter and setter here.
     */
    private boolean adViewFocused;
    /**
     * URL last passed to setBackgroundImage, kept so clearBackgroundImage can hand it back to
     * Dali; setBackgroundImageWithoutBlur and clearBackgroundImage reset it to null.
     */
    private String backgroundImageUrl;
    private AdFetchedListener fetchedListener;

    /**
     * Every constructor ends in initView, so injection, inflation and view binding happen
     * whichever one the framework or caller uses.
     */
    public AdView(Context context) {
        super(context, null);
        initView(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Order matters: injection first, then inflating view_ad into this layout so the child views
     * exist, and only then ButterKnife.bind, which looks those children up.
     */
    private void initView(Context context) {
        InShortsApp.getInstance().getAppComponent().inject(this);
        inflate(context, R.layout.view_ad, this);
        ButterKnife.bind(this);
        analyticsData = null;
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering on attach and removing on detach keeps the manager's set limited to views
        // currently in a window.
        nativeAdManager.addAdView(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        nativeAdManager.removeAdView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Fills the default panel from StackData: title and body appear only when non-empty, the
     * action button is always hidden, and tapping the panel opens the stack link in
     * WebViewActivity under the news tenant. The context must be an Activity for the cast in the
     * click handler.
     */
    public void showStackAd(@NonNull final StackData stackData) {
        hideAdViews();
        defaultAdView.setVisibility(View.VISIBLE);
        styleDefaultAction();
        disableDefaultAction();

        setTextColors(Color.WHITE, defaultAdTitle, defaultAdBody, defaultAction);
        // Drops any panel listener left by an earlier binding before the new one is installed
        // below.
        defaultAdView.setOnClickListener(null);

        if (!TextUtils.isEmpty(stackData.getTitle())) {
            defaultAdTitle.setVisibility(View.VISIBLE);
            defaultAdTitle.setText(stackData.getTitle());
        } else {
            defaultAdTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(stackData.getBody())) {
            defaultAdBody.setVisibility(View.VISIBLE);
            defaultAdBody.setText(stackData.getBody());
        } else {
            defaultAdBody.setVisibility(View.GONE);
        }

        defaultAction.setVisibility(View.GONE);
        // Recorded as type "custom_config" with the stack title and link, so click logs identify
        // the configured stack.
        analyticsData = new AdAnalyticsData("custom_config", stackData.getTitle(), stackData.getLink(), news.getNewsId());
        defaultAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAdClick();
                String adType = analyticsData != null ? analyticsData.getAdType() : null;
                analyticsManager.logAdOpened("Footer", adType);
                WebViewActivity.start((Activity) getContext(), stackData.getLink(),
                        Tenant.fromString(news.getTenant()));
            }
        });
        // The listener hears about this ad only when both it and the injected analytics manager
        // are present.
        if (fetchedListener != null && analyticsManager != null) {
            fetchedListener.onAdFetched(analyticsData);
        }
    }

    /**
     * Removes any tick icon set by setActionStyle, restores the white rounded background, then
     * tints its stroke with the secondary news colour. If tinting throws, the untinted background
     * stays.
     */
    private void styleDefaultAction() {
        defaultAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        defaultAction.setBackgroundResource(R.drawable.rounded_corner_white);
        int color = getSecondaryNewsColor(news);
        try {
            // Update the stroke colour of the rounded corner background
            Drawable background = defaultAction.getBackground();
            Drawable updatedBackground = tintStrokeDrawable(background, color);
            UIUtils.setBackground(defaultAction, updatedBackground);
        } catch (Exception e) {
        }
    }

    /**
     * Leaves the action button inert; only the FOLLOW_TAG branch installs a listener on it, which
     * makes it clickable again.
     */
    private void disableDefaultAction() {
        defaultAction.setOnClickListener(null);
        defaultAction.setClickable(false);
    }

    /**
     * Used for the following state: a right-hand compound drawable plus a different background.
     */
    private void setActionStyle(@DrawableRes int rightDrawable, @DrawableRes int background) {
        defaultAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0);
        defaultAction.setBackgroundResource(background);
    }

    /**
     * Chooses content by footer type, checked in order: FOLLOW_TAG with a follow tag; TAGS with
     * id, name and type all non-empty; ADV or DEFAULT with an ad URL; otherwise a localized
     * default title alone. Example: footer type "TAGS" with an empty tag type fails the second
     * test and the third, and ends in the default branch.
     */
    public void bindNews() {
        hideAdViews();
        defaultAdView.setVisibility(View.VISIBLE);
        styleDefaultAction();
        disableDefaultAction();

        setTextColors(getPrimaryNewsColor(news), defaultAdTitle, defaultAdBody, defaultAction);
        defaultAdView.setOnClickListener(null);

        Tenant tenant = Tenant.fromString(news.getTenant());
        // Title and body use the footer texts through StringUtils.orDefault, with localized follow
        // strings as the fallback.
        if ("FOLLOW_TAG".equals(news.getFooterType())
                && !TextUtils.isEmpty(news.getFooterFollowTag())) {
            String rawText = Utilities.getLocalizedString(getContext(), tenant, R.string.footer_follow_title);
            String footerTitle = StringUtils.orDefault(news.getFooterTitle(), rawText);
            defaultAdTitle.setText(footerTitle);
            defaultAdTitle.setVisibility(View.VISIBLE);

            rawText = Utilities.getLocalizedString(getContext(), tenant, R.string.footer_follow_body);
            String footerText = StringUtils.orDefault(news.getFooterBody(), rawText);
            defaultAdBody.setText(footerText);
            defaultAdBody.setVisibility(View.VISIBLE);

            defaultAction.setVisibility(View.VISIBLE);
            updateFollowButton();
            // Each tap reads the stored follow state from DataManager before flipping it, so
            // repeated taps alternate follow and unfollow, and the button is redrawn from that
            // stored state.
            defaultAction.setOnClickListener(new DebouncedOnClickListener(300L) {
                @Override
                public void onDebouncedClick(View v) {
                    if (isFollowing(news)) {
                        setFollowing(news, false);
                    } else {
                        setFollowing(news, true);
                    }

                    updateFollowButton();
                }
            });
            // No panel click listener is set in this branch, so tapping the panel logs no ad click
            // here.
            analyticsData = new AdAnalyticsData("custom_follow", footerTitle, news.getFooterTagName(), news.getNewsId());
        } else if ("TAGS".equals(news.getFooterType())
                && !TextUtils.isEmpty(news.getFooterTagId())
                && !TextUtils.isEmpty(news.getFooterTagName())
                && !TextUtils.isEmpty(news.getFooterTagType())) {

            if (!TextUtils.isEmpty(news.getFooterTitle())) {
                defaultAdTitle.setVisibility(View.VISIBLE);
                defaultAdTitle.setText(news.getFooterTitle());
            } else {
                defaultAdTitle.setVisibility(View.GONE);
            }

            String rawText = Utilities.getLocalizedString(getContext(), tenant, R.string.footer_topics_body);
            defaultAdBody.setText(StringUtils.orDefault(news.getFooterBody(), rawText));
            defaultAdBody.setVisibility(View.VISIBLE);

            rawText = Utilities.getLocalizedString(getContext(), tenant, R.string.footer_topics_button);
            defaultAction.setText(StringUtils.orDefault(news.getFooterButtonText(), rawText));
            defaultAction.setVisibility(View.VISIBLE);

            // The action button was made non-clickable above, so taps on it fall through to this
            // panel listener and also open the tag's search results.
            defaultAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSearchResults(news);
                }
            });

            // Recorded as "custom_tag" with tag name and id; this listener does not call
            // trackAdClick.
            analyticsData = new AdAnalyticsData("custom_tag", news.getFooterTagName(), news.getFooterTagId(), news.getNewsId());
        } else if (("ADV".equals(news.getFooterType()) || "DEFAULT".equals(news.getFooterType()))
                && !TextUtils.isEmpty(news.getAdUrl())) {

            // Title, body and action text are each shown only when the matching ad field is
            // non-empty.
            if (!TextUtils.isEmpty(news.getAdTitle())) {
                defaultAdTitle.setVisibility(View.VISIBLE);
                defaultAdTitle.setText(news.getAdTitle());
            } else {
                defaultAdTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(news.getAdBody())) {
                defaultAdBody.setVisibility(View.VISIBLE);
                defaultAdBody.setText(news.getAdBody());
            } else {
                defaultAdBody.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(news.getAdActionText())) {
                defaultAction.setVisibility(View.VISIBLE);
                defaultAction.setText(news.getAdActionText());
            } else {
                defaultAction.setVisibility(View.GONE);
            }

            defaultAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the click from the current analyticsData, logs an ad open under
                    // "Footer", then opens the ad URL in WebViewActivity.
                    trackAdClick();
                    String adType = analyticsData != null ? analyticsData.getAdType() : null;
                    analyticsManager.logAdOpened("Footer", adType);
                    WebViewActivity.start((Activity) getContext(), news.getAdUrl(),
                            Tenant.fromString(news.getTenant()));
                }
            });

            // Example: footer type "ADV" gives "custom"; "DEFAULT" gives "custom_default".
            String adType = "ADV".equals(news.getFooterType()) ? "custom" : "custom_default";
            analyticsData = new AdAnalyticsData(adType, news.getAdTitle(), news.getAdUrl(), news.getNewsId());
        } else {
            // Fallback: only a localized default title; the analytics record carries null title
            // and link.
            defaultAdTitle.setVisibility(View.VISIBLE);
            Utilities.setLocalizedText(getContext(), tenant, defaultAdTitle, R.string.footer_default_title);
            defaultAdBody.setVisibility(View.GONE);
            defaultAction.setVisibility(View.GONE);

            analyticsData = new AdAnalyticsData("default", null, null, news.getNewsId());
        }
        if (fetchedListener != null && analyticsManager != null) {
            fetchedListener.onAdFetched(analyticsData);
        }
    }

    /**
     * Redraws the follow button from the stored state. Following prefers the following-button
     * text, otherwise the localized label padded by two spaces, for example "Go" becomes "  Go  ",
     * on the green tick style. Not following prefers the footer button text, otherwise five spaces
     * each side, "     Go     ", and restores the default style.
     */
    void updateFollowButton() {
        Tenant tenant = Tenant.fromString(news.getTenant());
        String frBtnText = Utilities.getLocalizedString(getContext(), tenant, R.string.footer_follow_button);
        // Pad the button text on both sides
        String frPaddedStateText = "  " + frBtnText + "  ";
        String frPaddedDefaultText = "     " + frBtnText + "     ";
        if (isFollowing(news)) {
            defaultAction.setText(StringUtils.orDefault(news.getFooterFollowingButtonText(), frPaddedStateText));
            setActionStyle(R.drawable.tick, R.drawable.back_green);
        } else {
            defaultAction.setText(StringUtils.orDefault(news.getFooterButtonText(), frPaddedDefaultText));
            styleDefaultAction();
        }
    }

    /**
     * Uses the Google ad held by NativeAdManager, and falls back to the news footer via bindNews
     * when there is none.
     */
    public void showGoogleAdOrDefault() {
        hideAdViews();
        NativeContentAd googleAd = nativeAdManager.getGoogleAd();
        if (googleAd != null) {
            showGoogleAd(googleAd);
        } else {
            bindNews();
        }
    }

    public void showFacebookAdOrDefault() {
        hideAdViews();
        NativeAd fbAd = nativeAdManager.getFacebookAd();
        if (fbAd != null) {
            showFacebookAd(fbAd);
        } else {
            bindNews();
        }
    }

    /**
     * Called first by every show path, so at most one panel is visible at a time.
     */
    void hideAdViews() {
        fbAdView.setVisibility(GONE);
        defaultAdView.setVisibility(GONE);
        googleAdView.setVisibility(GONE);
    }

    /**
     * Fills the Facebook panel from the ad object's accessors with a fixed "SPONSORED" label.
     * Title and body use the primary news colour; the action text and its rounded stroke use the
     * secondary colour.
     */
    public void showFacebookAd(NativeAd nativeAd) {
        hideAdViews();
        fbAdView.setVisibility(VISIBLE);
        fbSponsor.setText("SPONSORED");
        fbAction.setText(nativeAd.k());
        fbAdTitle.setText(nativeAd.h());
        fbAdBody.setText(nativeAd.j());
        int primaryNewsColor = getPrimaryNewsColor(news);
        setTextColors(primaryNewsColor, fbAdTitle, fbAdBody);
        int secondaryNewsColor = getSecondaryNewsColor(news);
        setTextColors(secondaryNewsColor, fbAction);
        try {
            // Update the stroke colour of the rounded corner background
            Drawable background = fbAction.getBackground();
            Drawable updatedBackground = tintStrokeDrawable(background, secondaryNewsColor);
            UIUtils.setBackground(fbAction, updatedBackground);
        } catch (Exception e) {
        }

        nativeAd.a(fbAdView);
        // Logs a click on ACTION_DOWN and returns false, so the touch is not consumed and normal
        // click handling still runs.
        nativeAd.a(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    trackAdClick();
                }

                return false;
            }
        });

        // Recorded as "facebook" with an empty link; unlike the default paths, the listener is
        // notified without checking the analytics manager.
        analyticsData = new AdAnalyticsData("facebook", nativeAd.h(), "", news.getNewsId());
        if (fetchedListener != null) {
            fetchedListener.onAdFetched(analyticsData);
        }
    }

    /**
     * Headline and body views are registered with the NativeContentAdView before setNativeAd, so
     * the SDK sees the asset views when the ad is attached.
     */
    public void showGoogleAd(NativeContentAd googleAd) {
        hideAdViews();
        googleAdView.setVisibility(VISIBLE);
        googleHeadline.setText(googleAd.getHeadline());
        googleBody.setText(googleAd.getBody());
        setTextColors(getPrimaryNewsColor(news), googleHeadline, googleBody);

        googleAdView.setHeadlineView(googleHeadline);
        googleAdView.setBodyView(googleBody);
        // Registers this whole AdView as the call-to-action view, so a tap anywhere on it goes to
        // the ad SDK.
        googleAdView.setCallToActionView(this);

        googleAdView.setNativeAd(googleAd);
        analyticsData = new AdAnalyticsData("google", googleAd.getHeadline().toString(), "", news.getNewsId());
        if (fetchedListener != null) {
            fetchedListener.onAdFetched(analyticsData);
        }
    }

    public void trackAdImpression() {
        trackAdClick();
    }

    /**
     * Shows the bitmap as given, clears the overlay by setting its alpha to zero, and forgets any
     * URL so clearBackgroundImage will not pass a stale one to Dali. Failures are ignored.
     */
    public void setBackgroundImageWithoutBlur(Bitmap bitmap) {
        try {
            backgroundImageUrl = null;
            imgAdBackground.setImageBitmap(bitmap);
            blackTransparency.setAlpha(0.0f);
        } catch (Exception ignored) {
        }
    }

    /**
     * Remembers the URL before loading so clearBackgroundImage can pass it to Dali later; if the
     * load chain throws, the previous image stays.
     */
    public void setBackgroundImage(Bitmap bitmap, String imageUrl) {
        try {
            backgroundImageUrl = imageUrl;
            imageLoader.a(bitmap, imageUrl).a(8).a(imageUrl).a(imgAdBackground);
        } catch (Exception ignored) {
        }
    }

    public News getNews() {
        return news;
    }

    /**
     * The overlay is updated here only when the news has no image URL; otherwise it keeps its
     * current alpha.
     */
    public void setNews(News news) {
        this.news = news;
        if (TextUtils.isEmpty(news.getImageUrl())) {
            updateOverlayAlpha();
        }
    }

    /**
     * Alpha is 0.6 when darkOverlay is true, and 0.3 otherwise, including when news is null or
     * darkOverlay is unset, because false is the default.
     */
    public void updateOverlayAlpha() {
        if (news != null && Utilities.valueOrDefault(news.getDarkOverlay(), false)) {
            this.blackTransparency.setAlpha(0.6f);
        } else {
            this.blackTransparency.setAlpha(0.3f);
        }
    }

    /**
     * Horizontal padding is applied to all three panels, but text sizes only to the default
     * panel's title and body.
     */
    public void updateTextSizes() {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        int padding = displayAgent.getScaledDimension(getContext(), R.dimen.news_margin_left);
        setHorizontalPadding(padding);

        int titleSp = displayAgent.getScaledDimension(getContext(), R.dimen.stack_title_font_size);
        int bodySp = displayAgent.getScaledDimension(getContext(), R.dimen.stack_body_font_size);
        Utilities.setTextSize(defaultAdTitle, titleSp);
        Utilities.setTextSize(defaultAdBody, bodySp);
    }

    private void setHorizontalPadding(int padding) {
        fbAdView.setPadding(padding, 0, padding, 0);
        defaultAdView.setPadding(padding, 0, padding, 0);
        googleAdView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        showGoogleAd(ad);
    }

    public void setOnAdFetchedListener(AdFetchedListener adFetchedListener) {
        this.fetchedListener = adFetchedListener;
    }

    /**
     * Does nothing until some bind has produced analyticsData.
     */
    void trackAdClick() {
        if (analyticsData != null) {
            analyticsManager.logAdClick(analyticsData);
        }
    }

    public boolean isAdViewFocused() {
        return adViewFocused;
    }

    public void setAdViewFocused(boolean adViewFocused) {
        this.adViewFocused = adViewFocused;
    }

    /**
     * Clears the displayed image, passes the remembered URL to Dali if there is one, then resets
     * the URL so a second call does not repeat that step.
     */
    public void clearBackgroundImage() {
        imgAdBackground.setImageDrawable(null);
        if (!TextUtils.isEmpty(backgroundImageUrl)) {
            try {
                Dali.b().a(backgroundImageUrl);
            } catch (Exception ignored) {
            }
        }
        backgroundImageUrl = null;
    }

    /**
     * Parses the news primary colour, falling back to opaque light grey 0xFFD9D9D9 when news is
     * null, the string is empty, or parseColor uses its fallback argument.
     */
    @ColorInt
    private static int getPrimaryNewsColor(News news) {
        return news != null && !TextUtils.isEmpty(news.getPrimaryColor()) ?
                UIUtils.parseColor(news.getPrimaryColor(), 0xFFD9D9D9) :
                0xFFD9D9D9;
    }

    /**
     * Same rule as the primary colour, applied to the secondary colour string.
     */
    @ColorInt
    private static int getSecondaryNewsColor(News news) {
        return news != null && !TextUtils.isEmpty(news.getSecondaryColor()) ?
                UIUtils.parseColor(news.getSecondaryColor(), 0xFFD9D9D9) :
                0xFFD9D9D9;
    }

    /**
     * Applies one colour to any number of text views; a null array is skipped.
     */
    private static void setTextColors(@ColorInt int textColor, TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                view.setTextColor(textColor);
            }
        }
    }

    /**
     * Only a GradientDrawable is changed: it is mutated first so the 1-pixel stroke colour does
     * not spread to other views sharing the same drawable state. Other drawable types, or any
     * exception, return the input unchanged.
     */
    private static Drawable tintStrokeDrawable(Drawable drawable, @ColorInt int color) {
        Drawable updatedDrawable = drawable;
        try {
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                gradientDrawable.setStroke(1, color);
                updatedDrawable = gradientDrawable;
            }
        } catch (Exception e) {
        }
        return updatedDrawable;
    }

    /**
     * Follow state lives in DataManager and is keyed by the footer follow tag, so every card with
     * the same tag shares it.
     */
    boolean isFollowing(News news) {
        return dataManager.isTagFollowed(news.getFooterFollowTag());
    }

    void setFollowing(News news, boolean following) {
        dataManager.setTagFollowed(news.getFooterFollowTag(), following);
    }

    /**
     * Needs an Activity context for the cast; passes the footer tag name, id and type to the
     * search screen.
     */
    void openSearchResults(News news) {
        SearchResultActivity.start((Activity) getContext(), null,
                news.getFooterTagName(), news.getFooterTagId(), news.getFooterTagType());
    }

    /**
     * Uses the same condition as the FOLLOW_TAG branch of bindNews, so only a follow footer is
     * redrawn, for example after the stored follow state changed elsewhere.
     */
    public void refreshFollowButton() {
        if ("FOLLOW_TAG".equals(news.getFooterType()) && !TextUtils.isEmpty(news.getFooterFollowTag())) {
            updateFollowButton();
        }
    }
}
