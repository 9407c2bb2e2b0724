/*
 * Reads the asset texts of an Ad Manager custom native format ad for a full-page placement. Every
 * getter passes a fixed asset key to getText, which goes through the static helpers and yields
 * null when no ad is wrapped. Flag getters are true only for the exact text "1", so "true" or "01"
 * count as false. The slot must be an AdSlotDfp, which the constructor passes up as the base slot.
 */
package com.lorvetro.app.ads.models;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.network.models.config.AdSlotDfp;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.utils.StringUtils;

/**
 * This is where the wiring of dfp template is happening for the different fields.
 */

public class FullPageAdCustom extends FullPageAd {

    private NativeCustomFormatAd nativeCustomAd;

    public FullPageAdCustom(AdSlotDfp adSlotDfp, long startTime, long endTime, boolean enabled, int position,
                            NativeCustomFormatAd nativeCustomAd) {
        super(adSlotDfp, startTime, endTime, enabled, position);
        this.nativeCustomAd = nativeCustomAd;
    }

    /**
     * Null when there is no ad; otherwise the asset text for the key is converted by
     * StringUtils.toStringOrNull.
     */
    public static String getTextFromAd(final NativeCustomFormatAd nativeCustomAd, final String key) {
        return nativeCustomAd == null ? null : StringUtils.toStringOrNull(nativeCustomAd.getText(key));
    }

    /**
     * Entry point used by getText: both a null wrapper and a wrapper without an ad give null.
     */
    public static String getCustomAdText(final FullPageAdCustom fullPageAd, final String key) {
        return fullPageAd == null ? null : getTextFromAd(fullPageAd.getNativeCustomAd(), key);
    }

    public boolean isNonSkipAd() {
        return "1".equals(getText("NonSkipAd"));
    }

    public String getNonSkipAdDuration() {
        // Returned as raw text; no parsing into a number happens here.
        return getText("NonSkipAdDuration");
    }

    public String getNonSkipAdText() {
        return getText("NonSkipAdText");
    }

    public String getOmSdkHtml() {
        return getText("OmSdkHtml");
    }

    public String getPlacementId() {
        // Falls back to an empty string when the slot is null, unlike the text getters, which give
        // null.
        return adSlot != null ? adSlot.getPlacementId() : "";
    }

    public boolean isShowVideoBackgroundImage() {
        return "1".equals(getText("ShowVideoBackgroundImage"));
    }

    public String getCustomFormatId() {
        // Unlike getText, this reads the wrapped ad directly, so it requires one to be present.
        return nativeCustomAd.getCustomFormatId();
    }

    public String getText(String key) {
        return getCustomAdText(this, key);
    }

    public String getThirdPartyClickTracker() {
        return getText("ThirdPartyClickTracker");
    }

    public String getThirdPartyImpressionTracker() {
        return getText("ThirdPartyImpressionTracker");
    }

    public String getThirdPartyImpressionTracker2() {
        return getText("ThirdPartyImpressionTracker2");
    }

    public String getThirdPartyImpressionTracker3() {
        return getText("ThirdPartyImpressionTracker3");
    }

    /**
     * Missing or empty text maps to 0f. Any other text must parse as a float, e.g. "1.78" gives 1.78f, or
     * parseFloat throws NumberFormatException.
     */
    public float getVideoAspectRatio() {
        final String ratio = getText("VideoAspectRatio");
        return ratio == null || ratio.isEmpty() ? 0f : Float.parseFloat(ratio);
    }

    public String getVideoBackgroundImage() {
        return getText("VideoBackgroundImage");
    }

    public String getVideoPosition() {
        return getText("VideoPosition");
    }

    public String getVideoUrl() {
        return getText("VideoUrl");
    }

    public boolean isWebViewConsumeHorizontalTouches() {
        return "1".equals(getText("WebViewConsumeHorizontalTouches"));
    }

    public boolean isWebViewConsumeTouches() {
        return "1".equals(getText("WebViewConsumeTouches"));
    }

    public boolean isWebViewConsumeVerticalTouches() {
        return "1".equals(getText("WebViewConsumeVerticalTouches"));
    }

    public String getWebViewLinkHandler() {
        return getText("WebViewLinkHandler");
    }

    public boolean isVideoCard() {
        return "1".equals(getText("IsVideoCard"));
    }

    public NativeCustomFormatAd getNativeCustomAd() {
        return nativeCustomAd;
    }


    //CHECKSTYLE:OFF


    public String getAdTag() {
        return getText("AdTag");
    }


    public String getAdTagOmSdk() {
        return getText("AdTagOmSdk");
    }


    public String getAudioType() {
        return getText("AudioType");
    }


    public boolean isBlurBackgroundImage() {
        return "1".equals(getText("BlurBackgroundImage"));
    }


    public String getBottomImage() {
        return getText("BottomImage");
    }


    public String getCta() {
        return getText("CTA");
    }


    public String getCtaBackgroundColor() {
        return getText("CTABackgroundColor");
    }


    public String getCampaign() {
        return getText("Campaign");
    }


    public String getClickThroughUrl() {
        return getText("ClickThroughUrl");
    }


    public String getCustomCardUrl() {
        return getText("CustomCardURL");
    }


    public String getDeeplink() {
        return getText("Deeplink");
    }


    public String getDeeplinks() {
        return getText("Deeplinks");
    }


    public float getDisplayPosition() {
        // The raw text, which may be null, is handed to CustomImageView.parsePosition to turn it
        // into a float.
        return CustomImageView.parsePosition(getText("DisplayPosition"));
    }


    public int getDisplayType() {
        // Likewise the raw DisplayType text is mapped to an int by CustomImageView.parseType.
        return CustomImageView.parseType(getText("DisplayType"));
    }


    public boolean isEnableUserSwipe() {
        return "1".equals(getText("EnableUserSwipe"));
    }


    public boolean isEnableVideoClick() {
        // Defaults to true when the ad sets no EnableVideoClick text; once any text is set, only
        // "1" enables it, so an empty string disables it.
        if (getText("EnableVideoClick") != null) {
            return "1".equals(getText("EnableVideoClick"));
        }
        return true;
    }


    public String getGifImage() {
        return getText("GifImage");
    }


    public String getImage() {
        return getText("Image");
    }


    public String getImages() {
        // Returned as one raw string; unlike StackAd.getImages, no comma splitting is done here,
        // and the same holds for getDeeplinks.
        return getText("Images");
    }


    public String getHandPickedUrl() {
        return getText("HandPickedUrl");
    }


//CHECKSTYLE:ON

}
