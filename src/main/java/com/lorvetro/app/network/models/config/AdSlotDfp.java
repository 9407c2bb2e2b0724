/*
 * Ad Manager variant of an ad slot: besides the shared JSON round-trip through AdSlot.getValid, it
 * keeps a set of custom-format template ids filtered against VALID_TEMPLATES and builds loaders
 * that accept both custom-format native ads and banner ad views. setDefaults prunes templates,
 * getAdLoader registers one custom-format handler per remaining template plus a banner request
 * sized by getAdSizes, and requestAd attaches app-specific custom targeting before loading.
 */
package com.lorvetro.app.network.models.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.ads.GoogleAdLoader;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.ads.AdSizeObj;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdSlotDfp extends AdSlot {

    private static final String TAG = "AdSlotDfp";

    public static final String TEMPLATE_IMAGE_AD = "10135696";

    public static final String TEMPLATE_GIF_AD = "11758771";

    public static final String TEMPLATE_VIDEO_AD = "11745512";

    public static final String TEMPLATE_CUSTOM_CARD = "11762823";

    public static final String TEMPLATE_FULLSCREEN_VIDEO_AD = "11801067";

    public static final String TEMPLATE_AD_TAG = "11765167";

    public static final String TEMPLATE_SCRIPT_AD_TAG = "11874194";

    public static final String TEMPLATE_FULLSCREEN_VIDEO = "11902939";

    public static final String TEMPLATE_TWO_IN_ONE_VIDEO = "11903555";

    public static final String TEMPLATE_SCRIPT_AD_TAG_DV = "12468006";

    public static final String TEMPLATE_DFP_THEATRE = "11962442";

    public static final String TEMPLATE_AD_TAG_OM_SDK = "12566156";

    public static final String TEMPLATE_FULLSCREEN_CUBE_AD = "12357160";

    public static final String TEMPLATE_FULLSCREEN_ANIMATED = "12366343";

    /**
     * Whitelist applied by setDefaults, so template ids outside it are dropped from every
     * validated slot; it is filled once in the static initializer below.
     */
    public static final Set<String> VALID_TEMPLATES = new HashSet<>();

    static {
        VALID_TEMPLATES.add(TEMPLATE_IMAGE_AD);
        VALID_TEMPLATES.add(TEMPLATE_GIF_AD);
        VALID_TEMPLATES.add(TEMPLATE_VIDEO_AD);
        VALID_TEMPLATES.add(TEMPLATE_CUSTOM_CARD);
        VALID_TEMPLATES.add(TEMPLATE_FULLSCREEN_VIDEO_AD);
        VALID_TEMPLATES.add(TEMPLATE_AD_TAG);
        VALID_TEMPLATES.add(TEMPLATE_SCRIPT_AD_TAG);
        VALID_TEMPLATES.add(TEMPLATE_SCRIPT_AD_TAG_DV);
        VALID_TEMPLATES.add(TEMPLATE_AD_TAG_OM_SDK);
        VALID_TEMPLATES.add(TEMPLATE_FULLSCREEN_VIDEO);
        VALID_TEMPLATES.add(TEMPLATE_TWO_IN_ONE_VIDEO);
        VALID_TEMPLATES.add(TEMPLATE_DFP_THEATRE);
        VALID_TEMPLATES.add(TEMPLATE_FULLSCREEN_CUBE_AD);
        VALID_TEMPLATES.add(TEMPLATE_FULLSCREEN_ANIMATED);
    }

    /**
     * Package-private and may be null before setDefaults; afterwards it is a possibly empty
     * filtered set.
     */
    @SerializedName("templates")
    Set<String> templates;

    /**
     * Same contract as the AdMob parser: null for empty input or any failure, otherwise only valid
     * slots with defaults applied.
     */
    public static List<AdSlotDfp> fromJson(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            Gson gson = InShortsApp.getInstance().getGson();
            List<AdSlotDfp> list = gson.fromJson(json, new TypeToken<List<AdSlotDfp>>() {
            }.getType());
            return AdSlot.getValid(list);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e);
            return null;
        }
    }

    /**
     * Collects banner sizes into a set: the inline adaptive size when showAdaptiveBanner is true,
     * then each configured size with positive width and height. This relies on setDefaults having
     * made showAdaptiveBanner non-null before unboxing. If nothing qualifies, for example sizes
     * [0x50] with the flag off, the single fallback is MEDIUM_RECTANGLE. The array order follows
     * HashSet iteration, not configuration order.
     */
    private AdSize[] getAdSizes() {
        Set<AdSize> sizeSet = new HashSet<>();
        List<AdSizeObj> sizes = getSize();
        if (getShowAdaptiveBanner()) {
            sizeSet.add(getInlineAdaptiveBannerAdSize());
        }
        if (!Utilities.isCollectionEmpty(sizes)) {

            for (AdSizeObj adSizeObj : sizes) {
                int width = adSizeObj.getAdWidth();
                int height = adSizeObj.getAdHeight();
                if (isValidSize(width, height)) {
                    sizeSet.add(new AdSize(width, height));
                }
            }
        }

        if (sizeSet.size() == 0) {
            sizeSet.add(AdSize.MEDIUM_RECTANGLE);
        }
        return sizeSet.toArray(new AdSize[0]);
    }

    private AdSize getInlineAdaptiveBannerAdSize() {
        DisplayMetrics displayMetrics = InShortsApp.getInstance().getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;

        // Use the full screen width in dp.
        float density = displayMetrics.density;
        // Converts the screen width from pixels to dp; for example 1080 px at density 2.75 gives
        // 392.7, truncated to 392 dp, which becomes the adaptive banner width for the current
        // orientation.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize
            .getCurrentOrientationInlineAdaptiveBannerAdSize(InShortsApp.getInstance(), adWidth);
    }

    /**
     * Returns a new set containing only whitelisted ids. Unlike the AdMob ad types there is no
     * default, so a missing or all-invalid set becomes empty and getAdLoader then registers only
     * the banner request.
     */
    private static Set<String> getValidTemplates(Set<String> templates) {
        Set<String> validTemplates = new HashSet<>();
        if (!Utilities.isCollectionEmpty(templates)) {
            for (String template : templates) {
                if (isValidTemplate(template)) {
                    validTemplates.add(template);
                }
            }
        }
        return validTemplates;
    }

    /**
     * Zero or negative dimensions are rejected so they never reach the AdSize constructor.
     */
    private boolean isValidSize(int width, int height) {
        return (width > 0 && height > 0);
    }

    private static boolean isValidTemplate(String template) {
        return VALID_TEMPLATES.contains(template);
    }

    /**
     * Validates, and so normalises in place, the passed slots; returns null when none are valid or
     * Gson throws.
     */
    public static String toJson(List<AdSlotDfp> adSlots) {
        try {
            List<AdSlotDfp> list = AdSlot.getValid(adSlots);
            if (Utilities.isCollectionEmpty(list)) {
                return null;
            }
            Gson gson = InShortsApp.getInstance().getGson();
            return gson.toJson(list);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdSlotDfp that = (AdSlotDfp) o;
        // Templates are compared null-tolerantly, matching the null check in hashCode.
        return Utilities.areEqual(templates, that.templates);
    }

    @Override
    public AdLoader getAdLoader(Context context, GoogleAdLoader googleAdLoader,
        boolean startMuted, boolean skipContent) {

        // Within this class, startMuted takes effect only here, through the native video options.
        AdLoader.Builder adBuilder = new AdLoader.Builder(context, getPlacementId())
            .withAdListener(new GoogleAdLoader.AdListener(googleAdLoader))
            .withNativeAdOptions(new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(true)
                .setRequestMultipleImages(false)
                .setAdChoicesPlacement(3)
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(startMuted).build())
                .build());

        // The cache flags are computed from the same set being iterated, so for any template the
        // loop visits, its matching flag is already true. The effective rule is that the custom
        // card, script tag, DV script tag and OM SDK tag templates get the custom click handler
        // unless skipContent is set, and the cube ad template always gets it.
        Set<String> templates = getTemplates();
        if (!Utilities.isCollectionEmpty(templates)) {
            boolean cacheJsonScriptAd = templates.contains(TEMPLATE_CUSTOM_CARD);
            boolean cacheScriptAd = templates.contains(TEMPLATE_SCRIPT_AD_TAG);
            boolean cacheScriptWithDvAd = templates.contains(TEMPLATE_SCRIPT_AD_TAG_DV);
            boolean cacheAdTagOmSdk = templates.contains(TEMPLATE_AD_TAG_OM_SDK);
            boolean cacheFullScreenCubeAd = templates.contains(TEMPLATE_FULLSCREEN_CUBE_AD);

            for (String template : templates) {
                boolean isJsonCustomCard = TEMPLATE_CUSTOM_CARD.equals(template);
                boolean isScriptAd = TEMPLATE_SCRIPT_AD_TAG.equals(template);
                boolean isDvAd = TEMPLATE_SCRIPT_AD_TAG_DV.equals(template);
                boolean isAdTagOmSdk = TEMPLATE_AD_TAG_OM_SDK.equals(template);
                boolean isFullScreenCubeAd = TEMPLATE_FULLSCREEN_CUBE_AD.equals(template);

                // Custom cards are not requested when content is skipped
                if (isJsonCustomCard && skipContent) {
                    continue;
                }

                // With skipContent true, the script, DV and OM SDK templates still register but
                // fall to the else branch without a click handler, while custom cards were already
                // skipped above.
                if ((isJsonCustomCard && (cacheJsonScriptAd && !skipContent))
                    || (isScriptAd && (cacheScriptAd && !skipContent))
                    || (isDvAd && (cacheScriptWithDvAd && !skipContent))
                    || (isAdTagOmSdk && (cacheAdTagOmSdk && !skipContent))
                    || (isFullScreenCubeAd && cacheFullScreenCubeAd)) {
                    // these templates need the custom click handler
                    adBuilder
                        .forCustomFormatAd(template,
                            new GoogleAdLoader.OnCustomTemplateAdLoadedListener(googleAdLoader),
                            new GoogleAdLoader.OnCustomClickHandler(googleAdLoader));

                } else {
                    //for other templates make a simple template ad request
                    adBuilder
                        .forCustomFormatAd(template, new GoogleAdLoader.OnCustomTemplateAdLoadedListener(
                            googleAdLoader), null);
                }
            }
        }

        // The banner request is added whatever the template set holds, so a slot with no valid
        // templates still loads banner ads.
        adBuilder
            .forAdManagerAdView(new GoogleAdLoader.BannerAdLoadedListener(googleAdLoader),
                getAdSizes());

        return adBuilder.build();
    }

    public Set<String> getTemplates() {
        return templates;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (templates != null ? templates.hashCode() : 0);
        return result;
    }

    @Override
    public void requestAd(InShortsApp inShortsApp, GoogleAdLoader googleAdLoader,
        boolean startMuted, boolean skipContent) {
        // Create ad request.
        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();

        // Targeting pairs a fixed version code and name with the tenant's language code, the
        // region enum's name and the device group read from the preference manager.
        adRequestBuilder
            .addCustomTargeting("version", Integer.toString(934))
            .addCustomTargeting("version_name", "6.12.34")
            .addCustomTargeting("tenant", inShortsApp
                .getPreferenceManager().getTenant().getLanguageCode())
            .addCustomTargeting("region", inShortsApp
                .getPreferenceManager().getRegion().name())
            .addCustomTargeting("device_group", inShortsApp.getPreferenceManager().getDeviceGroup());

        // The loader and the request are built on each call, and the request goes straight to
        // loadAd.
        AdLoader adLoader = getAdLoader(inShortsApp, googleAdLoader, startMuted, skipContent);
        adLoader.loadAd(adRequestBuilder.build());
    }

    @Override
    public void setDefaults() {
        super.setDefaults();
        // Replaces templates with the filtered whitelist copy, so later equality, hashing and
        // loader building see only recognised ids.
        templates = getValidTemplates(templates);
    }
}
