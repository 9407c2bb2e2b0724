/*
 * Renders one native ad inside the card feed, using an app-install layout or a content layout
 * depending on the runtime class of the ad object. createView inflates the card, sets the day or
 * night background and wires clicks. It then hands the ad to one of two bind methods, which size
 * and color the text views from display dimensions, register each asset view with the ad view,
 * fill in text and start image loads. When the main image finishes loading, it goes to showImage,
 * which feeds it through the Dali instance into a background ImageView and records its URL in
 * loadedImageUrl; onStart uses that URL in clearImage. Nearly every method first asks
 * HanselCrashReporter for a patch, and when one exists the patch runs with the same arguments.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import at.favre.lib.dali.Dali;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Presenter for a single ad card. It is also the click listener for both its root view and the
 * card container.
 */
@HanselInclude
public class AdCardPresenter extends CardPresenter implements View.OnClickListener {

    /**
     * Set once by the constructor. Read only in createView, to fetch the native ad.
     */
    private AdCard adCard;
    /**
     * Inflated card layout; it stays null until createView runs.
     */
    private View rootView;
    /**
     * The view with id card inside rootView. applyTheme dereferences it, so applyTheme must not
     * run before createView assigns this field.
     */
    private View cardContainer;
    /**
     * Fetched in createView and used only by showImage. Image listeners are registered only after
     * this is assigned, so their callbacks find it non-null.
     */
    private Dali dali;
    /**
     * URL of the last bitmap handed to the Dali chain in showImage. clearImage reads it and resets
     * it to null, so it is non-null only between a showImage call and the next clearImage.
     */
    private String loadedImageUrl;
    /**
     * Target view for showImage on app-install ads. It is a field so the anonymous load listener
     * reads the view assigned during binding.
     */
    ImageView installAdBackground;
    /**
     * Plays the same role as installAdBackground, for content ads.
     */
    ImageView contentAdBackground;

    /**
     * The cast throws ClassCastException if the card is not an AdCard, so callers must create this
     * presenter only for ad cards.
     */
    public AdCardPresenter(Card adCard) {
        this.adCard = (AdCard) adCard;
    }

    @Override
    public void applyTheme() {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", null);
        // A found patch replaces the theme logic entirely; the early return skips the background
        // change below.
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        boolean nightModeOn = preferenceManager.isNightMode();
        // The night-mode preference is read on every call, so calling applyTheme again after the
        // preference changes updates the card background.
        cardContainer.setBackgroundResource(nightModeOn ? R.color.night_mode_bg : R.color.white);
    }

    /**
     * Apart from the patch hook this method has no body, so the like-button setting has no effect
     * on ad cards. createView still calls it with the current preference.
     */
    @Override
    public void onSettingsChanged(boolean likeButtonSetting) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", boolean.class);
        // No return follows the patch here, but nothing comes after it, so the outcome matches the
        // other hooks.
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(likeButtonSetting)}).toPatchJoinPoint());
        }
/** End Hansel Auto-managed block **/
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", LayoutInflater.class, ViewGroup.class);
        // A patch here must return the root view itself. In that case none of the fields below are
        // assigned, and later calls to applyTheme would find cardContainer null.
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container}).toPatchJoinPoint());
        }
/** End Hansel Auto-managed block **/
        rootView = inflater.inflate(R.layout.card_ad, container, false);
        // Assigned before either bind method starts, so image callbacks that reach showImage have
        // an instance to use.
        dali = InShortsApp.getInstance().getAppModule().getDali();
        cardContainer = rootView.findViewById(R.id.card);

        // Must follow the lookup of cardContainer, because applyTheme dereferences it.
        applyTheme();
        // Both views report to onClick, but only a click whose view id is card reaches the
        // activity. A click on the root falls through the switch and does nothing.
        rootView.setOnClickListener(this);
        cardContainer.setOnClickListener(this);
        onSettingsChanged(preferenceManager.isLikeButtonEnabled());
        // The layout holds both ad views. One is shown and the other hidden according to the ad's
        // class. If the ad is neither type, or is null, both keep their layout visibility and
        // nothing is bound.
        NativeContentAdView contentAdView = (NativeContentAdView) rootView.findViewById(R.id.content_ad);
        NativeAppInstallAdView appInstallView = (NativeAppInstallAdView) rootView.findViewById(R.id.install_ad);
        NativeAd nativeAd = adCard.getAd();
        // instanceof is false for null, so a null ad skips both branches.
        if (nativeAd instanceof NativeAppInstallAd) {
            contentAdView.setVisibility(View.GONE);
            appInstallView.setVisibility(View.VISIBLE);
            bindAppInstallAd((NativeAppInstallAd) nativeAd, appInstallView);
        } else if (nativeAd instanceof NativeContentAd) {
            appInstallView.setVisibility(View.GONE);
            contentAdView.setVisibility(View.VISIBLE);
            bindContentAd((NativeContentAd) nativeAd, contentAdView);
        }
        // Returned whether or not an ad was bound.
        return rootView;
    }

    @Override
    public void onClick(View v) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "onClick", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        switch (v.getId()) {
            case R.id.card:
                // Passes this presenter, so the activity knows which card was tapped.
                cardActivity.onCardClicked(this);
                break;
        }
    }

    @Override
    public void onStart() {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        clearImage();
    }

    /**
     * Outside the patch hook this method ignores the tenant. The bind methods pass Tenant.ENGLISH
     * directly instead of using a stored tenant.
     */
    public void setTenant(Tenant tenant) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant})
                    .toPatchJoinPoint());
        }
/** End Hansel Auto-managed block **/
    }

    /**
     * HINDI uses its own title-size dimension. Every other tenant gets the default, including
     * ENGLISH, which both bind methods pass.
     */
    private float getTitleFontSize(Tenant tenant) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "b", Tenant.class);
        if (patch != null) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tenant}).toPatchJoinPoint()));
        }
/** End Hansel Auto-managed block **/
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        // cardActivity supplies the context for resolving the dimension, so this runs only after
        // the presenter is attached to an activity.
        return displayAgent.getDimension(cardActivity, tenant == Tenant.HINDI ?
                R.dimen.news_title_font_size_hi :
                R.dimen.news_title_font_size);
    }

    /**
     * Worked example: if news_image_height resolves to 300 px and news_image_add_hi to 40 px,
     * HINDI gets 340 and any other tenant gets 300. Both bind methods pass ENGLISH, so the extra
     * offset never applies to ad cards.
     */
    private int getImageHeight(Tenant tenant) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "c", Tenant.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tenant}).toPatchJoinPoint()));
        }
/** End Hansel Auto-managed block **/
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        int height = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_image_height);
        return tenant == Tenant.HINDI ?
                height + displayAgent.getDimensionPixelOffset(cardActivity, R.dimen.news_image_add_hi) :
                height;
    }

    /**
     * Returns a resolved ARGB color, not a resource id, so the result can go straight into
     * setTextColor.
     */
    @ColorInt
    private int getTitleColor(boolean isNightMode) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "b", boolean.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(isNightMode)}).toPatchJoinPoint()));
        }
/** End Hansel Auto-managed block **/
        return UIUtils.getColor(cardActivity, isNightMode ?
                R.color.news_title_night :
                R.color.news_title_day);
    }

    /**
     * Body-text counterpart of getTitleColor. Both depend only on the flag passed in, so a
     * night-mode change reaches the text only when a bind method runs again.
     */
    @ColorInt
    private int getTextColor(boolean isNightMode) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "c", boolean.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(isNightMode)}).toPatchJoinPoint()));
        }
/** End Hansel Auto-managed block **/
        return UIUtils.getColor(cardActivity, isNightMode ?
                R.color.news_text_night :
                R.color.news_text_day);
    }

    /**
     * Static, so the patch target is the class rather than an instance. A null image and an image
     * with a null URI both return null, and callers treat null and empty alike through
     * TextUtils.isEmpty.
     */
    public static String getImageUrl(NativeAd.Image image) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", NativeAd.Image.class);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(AdCardPresenter.class).setArguments(new Object[]{image}).toPatchJoinPoint());
        }
/** End Hansel Auto-managed block **/
        if (image != null) {
            Uri uri = image.getUri();
            return uri != null ? uri.toString() : null;
        }
        return null;
    }

    /**
     * Only the first image is used. A list that Utilities.isEmpty reports as empty gives null, and
     * so does a first entry without a URI; in either case the bind methods start no image load.
     */
    public static String getFirstImageUrl(List<NativeAd.Image> images) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", List.class);
        if (patch != null) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(AdCardPresenter.class).setArguments(new Object[]{images}).toPatchJoinPoint());
        }
/** End Hansel Auto-managed block **/
        return Utilities.isEmpty(images) ?
                null :
                getImageUrl(images.get(0));
    }

    /**
     * Loads through the shared image loader with fade-in display options. The listener may be
     * null, as it is for the logo and icon loads, and then no completion callback comes back into
     * this class.
     */
    private void loadImage(String url, ImageView imageView, ImageLoadingListener imageLoadingListener) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", String.class, ImageView.class,
                ImageLoadingListener.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{url, imageView, imageLoadingListener}).toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        imageLoadingManager.getImageLoader().displayImage(url, imageView,
                ImageLoadingManager.getFadeInOptions(), imageLoadingListener);
    }

    /**
     * Called from the main-image listeners with the bitmap the loader delivered and a background
     * ImageView as the target.
     */
    void showImage(Bitmap image, String url, ImageView into) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", Bitmap.class, String.class,
                ImageView.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{image, url, into})
                    .toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        try {
            // Recorded before the chain runs, so even if the chain throws, clearImage still tries
            // to release this URL later.
            loadedImageUrl = url;
            // Passes the bitmap and URL to the Dali instance, then continues the chain with the
            // number 8, the URL again and finally the target view. Any exception from the chain
            // ends up in the catch below.
            dali.a(image, loadedImageUrl)
                    .a(8)
                    .a(url)
                    .a(into);
        } catch (Exception e) {
            // the blurred background is optional, failures are ignored
        }
    }

    /**
     * Uses the static Dali.b() accessor rather than the dali field, so it does not depend on
     * createView having run.
     */
    private void clearImage() {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        if (!TextUtils.isEmpty(loadedImageUrl)) {
            try {
                Dali.b().a(loadedImageUrl);
            } catch (Exception e) {
                // failures while clearing the blurred image are ignored
            }
        }
        // Reset even when the call above threw, so the same URL is not cleared a second time.
        loadedImageUrl = null;
    }

    /**
     * The order is: compute all sizes and colors, register and style each asset view, fill in text
     * and start image loads, and hand the ad to the view last. The ad parameter is an app-install
     * ad despite its name.
     */
    private void bindAppInstallAd(NativeAppInstallAd nativeContentAd, NativeAppInstallAdView adView) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", NativeAppInstallAd.class,
                NativeAppInstallAdView.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nativeContentAd, adView})
                    .toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        boolean isNightMode = preferenceManager.isNightMode();
        // Fixed to ENGLISH, so the HINDI branches of getImageHeight and getTitleFontSize are never
        // taken from here.
        int imageHeight = getImageHeight(Tenant.ENGLISH);
        int titleColor = getTitleColor(isNightMode);
        int textColor = getTextColor(isNightMode);
        float titleFontSize = getTitleFontSize(Tenant.ENGLISH);
        float titleLineSpacing = displayAgent.getDimension(cardActivity, R.dimen.news_title_line_spacing);
        int titleMarginTop = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_title_margin_top);
        float textFontSize = displayAgent.getDimension(cardActivity, R.dimen.news_text_font_size);
        float textLineSpacing = displayAgent.getDimension(cardActivity, R.dimen.news_text_line_spacing);
        int textMarginTop = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_text_margin_top);
        int newsItemMarginLeft = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_margin_left);
        int newsItemMarginRight = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_margin_right);

        // Gives the media container the height getImageHeight computes, the same value used for
        // news images.
        Utilities.setHeight(adView.findViewById(R.id.install_ad_media_container), imageHeight);
        TextView headlineView = (TextView) adView.findViewById(R.id.appinstall_headline);
        adView.setHeadlineView(headlineView);
        Utilities.setTextSize(headlineView, titleFontSize);
        headlineView.setTextColor(titleColor);
        // With a multiplier of 0, TextView line height comes only from the added amount.
        // titleLineSpacing therefore sets the full line height, not extra space between lines.
        headlineView.setLineSpacing(titleLineSpacing, 0f);
        Utilities.setTopMargin(headlineView, titleMarginTop);
        Utilities.setHorizontalMargins(headlineView, newsItemMarginLeft, newsItemMarginRight);

        TextView bodyView = (TextView) adView.findViewById(R.id.appinstall_body);
        adView.setBodyView(bodyView);
        Utilities.setTextSize(bodyView, textFontSize);
        bodyView.setTextColor(textColor);
        // The body follows the same pattern as the headline, using text dimensions and the body
        // color, so its line height equals textLineSpacing.
        bodyView.setLineSpacing(textLineSpacing, 0f);
        Utilities.setTopMargin(bodyView, textMarginTop);
        Utilities.setHorizontalMargins(bodyView, newsItemMarginLeft, newsItemMarginRight);

        Button callToActionButton = (Button) adView.findViewById(R.id.appinstall_call_to_action);
        adView.setCallToActionView(callToActionButton);
        Utilities.setHorizontalMargins(callToActionButton, newsItemMarginLeft, newsItemMarginLeft);

        ImageView logoView = (ImageView) adView.findViewById(R.id.appinstall_app_icon);
        adView.setIconView(logoView);

        TextView priceView = (TextView) adView.findViewById(R.id.appinstall_price);
        adView.setPriceView(priceView);
        // Price, store name and the ad label take the title color, not the body color.
        priceView.setTextColor(titleColor);
        RatingBar ratingBar = (RatingBar) adView.findViewById(R.id.appinstall_stars);
        adView.setStarRatingView(ratingBar);
        TextView accountName = (TextView) adView.findViewById(R.id.appinstall_store);
        adView.setStoreView(accountName);
        accountName.setTextColor(titleColor);

        // Assigned before loadImage registers its listener, so the callback sees this view.
        installAdBackground = (ImageView) adView.findViewById(R.id.install_ad_bg);
        ImageView imageView = (ImageView) adView.findViewById(R.id.install_ad_image);
        adView.setImageView(imageView);

        Utilities.setHorizontalMargins(adView.findViewById(R.id.install_ad_extra_text), newsItemMarginLeft, newsItemMarginLeft);
        TextView adLabel = (TextView) adView.findViewById(R.id.install_ad_label);
        adLabel.setTextColor(titleColor);

        headlineView.setText(nativeContentAd.getHeadline());
        bodyView.setText(nativeContentAd.getBody());
        callToActionButton.setText(nativeContentAd.getCallToAction());
        // Declared final so the anonymous listener can capture it.
        final String imageUrl = getFirstImageUrl(nativeContentAd.getImages());
        if (!TextUtils.isEmpty(imageUrl)) {
            // The loader itself shows the image in imageView. The listener also sends the same
            // bitmap to showImage, which renders it into the background view.
            loadImage(imageUrl, imageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
/** Start Hansel Auto-managed block **/
                    Patch listenerPatch = HanselCrashReporter.getPatch(getClass(), "onLoadingComplete",
                            String.class, View.class, Bitmap.class);
                    if (listenerPatch != null) {
                        listenerPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(listenerPatch.getClassForPatch()).setMethod(listenerPatch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{imageUri, view, loadedImage}).toPatchJoinPoint());
                        return;
                    }
/** End Hansel Auto-managed block **/
                    showImage(loadedImage, imageUrl, installAdBackground);
                }
            });
        }

        // The icon load runs only for a non-empty URL. Otherwise the icon view keeps its layout
        // state, because this branch never changes its visibility.
        String logoUrl = getImageUrl(nativeContentAd.getIcon());
        if (!TextUtils.isEmpty(logoUrl)) {
            loadImage(logoUrl, logoView, null);
        }
        // Each optional asset's view is shown only when the ad supplies a value, and is hidden
        // otherwise.
        if (nativeContentAd.getPrice() == null) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(nativeContentAd.getPrice());
        }

        if (nativeContentAd.getStore() == null) {
            accountName.setVisibility(View.GONE);
        } else {
            accountName.setVisibility(View.VISIBLE);
            accountName.setText(nativeContentAd.getStore());
        }

        if (nativeContentAd.getStarRating() == null) {
            // Reaches the rating bar through the ad view's registered star-rating view, which is
            // the same ratingBar registered above.
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            // getStarRating returns a boxed number, unboxed here with floatValue. The null check
            // above keeps this from throwing NullPointerException.
            ratingBar.setRating(nativeContentAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad view has its full set
        // of views when the ad is attached.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Follows the same steps as bindAppInstallAd for a content ad. A logo and an advertiser take
     * the place of the icon, price, store and rating.
     */
    private void bindContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
/** Start Hansel Auto-managed block **/
        Patch patch = HanselCrashReporter.getPatch(AdCardPresenter.class, "a", NativeContentAd.class,
                NativeContentAdView.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nativeContentAd, adView})
                    .toPatchJoinPoint());
            return;
        }
/** End Hansel Auto-managed block **/
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        boolean isNightMode = preferenceManager.isNightMode();
        // As with app-install ads, ENGLISH is fixed, so the image height and title size match the
        // non-HINDI values.
        int imageHeight = getImageHeight(Tenant.ENGLISH);
        int titleColor = getTitleColor(isNightMode);
        int textColor = getTextColor(isNightMode);
        float titleFontSize = getTitleFontSize(Tenant.ENGLISH);
        float titleLineSpacing = displayAgent.getDimension(cardActivity, R.dimen.news_title_line_spacing);
        int titleMarginTop = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_title_margin_top);
        float textFontSize = displayAgent.getDimension(cardActivity, R.dimen.news_text_font_size);
        float textLineSpacing = displayAgent.getDimension(cardActivity, R.dimen.news_text_line_spacing);
        int textMarginTop = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_text_margin_top);
        int newsItemMarginLeft = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_margin_left);
        int newsItemMarginRight = displayAgent.getDimensionPixelSize(cardActivity, R.dimen.news_margin_right);

        Utilities.setHeight(adView.findViewById(R.id.content_ad_media_container), imageHeight);

        TextView headlineView = (TextView) adView.findViewById(R.id.contentad_headline);
        adView.setHeadlineView(headlineView);
        Utilities.setTextSize(headlineView, titleFontSize);
        headlineView.setTextColor(titleColor);
        headlineView.setLineSpacing(titleLineSpacing, 0f);
        Utilities.setTopMargin(headlineView, titleMarginTop);
        Utilities.setHorizontalMargins(headlineView, newsItemMarginLeft, newsItemMarginRight);

        TextView bodyView = (TextView) adView.findViewById(R.id.contentad_body);
        adView.setBodyView(bodyView);
        Utilities.setTextSize(bodyView, textFontSize);
        bodyView.setTextColor(textColor);
        bodyView.setLineSpacing(textLineSpacing, 0f);
        Utilities.setTopMargin(bodyView, textMarginTop);
        Utilities.setHorizontalMargins(bodyView, newsItemMarginLeft, newsItemMarginRight);

        Button callToActionButton = (Button) adView.findViewById(R.id.contentad_call_to_action);
        adView.setCallToActionView(callToActionButton);
        Utilities.setHorizontalMargins(callToActionButton, newsItemMarginLeft, newsItemMarginLeft);

        ImageView logoView = (ImageView) adView.findViewById(R.id.contentad_logo);
        adView.setLogoView(logoView);

        ImageView imageView = (ImageView) adView.findViewById(R.id.contentad_image);
        adView.setImageView(imageView);

        TextView accountName = (TextView) adView.findViewById(R.id.contentad_advertiser);
        adView.setAdvertiserView(accountName);
        accountName.setTextColor(titleColor);

        Utilities.setHorizontalMargins(adView.findViewById(R.id.content_ad_extra_text), newsItemMarginLeft, newsItemMarginLeft);
        TextView adLabel = (TextView) adView.findViewById(R.id.content_ad_label);
        adLabel.setTextColor(titleColor);

        // Assigned before the image listener is registered below, so showImage gets this view as
        // its target.
        contentAdBackground = (ImageView) adView.findViewById(R.id.content_ad_bg);
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        headlineView.setText(nativeContentAd.getHeadline());
        bodyView.setText(nativeContentAd.getBody());
        callToActionButton.setText(nativeContentAd.getCallToAction());
        // The advertiser view is never hidden. When the ad has no advertiser, setText(null) leaves
        // it showing empty text.
        accountName.setText(nativeContentAd.getAdvertiser());
        final String imageUrl = getFirstImageUrl(nativeContentAd.getImages());
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl, imageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
/** Start Hansel Auto-managed block **/
                    Patch listenerPatch = HanselCrashReporter.getPatch(getClass(), "onLoadingComplete",
                            String.class, View.class, Bitmap.class);
                    if (listenerPatch != null) {
                        listenerPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(listenerPatch.getClassForPatch()).setMethod(listenerPatch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{imageUri, view, loadedImage}).toPatchJoinPoint());
                        return;
                    }
/** End Hansel Auto-managed block **/
                    showImage(loadedImage, imageUrl, contentAdBackground);
                }
            });
        }

        // Unlike the app-install icon, the logo view is explicitly hidden when the ad has no logo
        // URL and shown otherwise.
        String logoUrl = getImageUrl(nativeContentAd.getLogo());
        if (!TextUtils.isEmpty(logoUrl)) {
            logoView.setVisibility(View.VISIBLE);
            loadImage(logoUrl, logoView, null);
        } else {
            logoView.setVisibility(View.GONE);
        }

        // As in bindAppInstallAd, the ad is attached only after every asset view has been
        // registered and filled.
        adView.setNativeAd(nativeContentAd);
    }

}
