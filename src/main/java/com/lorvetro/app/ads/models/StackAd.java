/*
 * Wraps one loaded ad for a stacked placement, either an Ad Manager banner view or a custom native
 * format ad, together with its bottom-bar configuration, label, title, time window and enabled
 * flag. Each constructor sets only one of the two ad objects, and isBannerAd decides which path
 * the getters take: the native text getters return null for banners. matchesTargeting compares a
 * card's tags with the ad's include and exclude sets, which are computed lazily on first use.
 * destroy releases the SDK objects, after which the getters behave as if no ad were present.
 */
package com.lorvetro.app.ads.models;

import android.text.TextUtils;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.config.BottomBarDfp;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The StackAd is an object wrapper around a set of distinct types of dfp ads.
 */

public class StackAd {
    private boolean enabled;
    private long startTime;
    private long endTime;
    private String label;
    private String title;

    private BottomBarDfp bottomBarDfp;
    private NativeCustomFormatAd nativeCustomAd;
    private AdManagerAdView adManagerView;

    private Set<String> includeTags;
    private Set<String> excludeTags;

    public StackAd(final BottomBarDfp bottomBarDfp, final String label, final long startTime, final long endTime,
                   final boolean enabled, final String title, final NativeCustomFormatAd nativeCustomAd) {
        this.bottomBarDfp = bottomBarDfp;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.title = title;
        this.nativeCustomAd = nativeCustomAd;
        // Explicitly null so isBannerAd reports false for native ads.
        this.adManagerView = null;
    }

    public StackAd(final BottomBarDfp bottomBarDfp, final String label, final long startTime, final long endTime,
                   final boolean enabled, final String title, final AdManagerAdView adManagerView) {
        this.bottomBarDfp = bottomBarDfp;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.title = title;
        this.nativeCustomAd = null;
        this.adManagerView = adManagerView;
    }

    public static boolean matchesTargeting(final StackAd ad, final CardData cardData) {
        // Stays null for cards that are neither NewsCardData nor VideoNewsCardData and is then
        // judged by the emptiness check below.
        Set<String> cardDataTags = null;

        if (cardData instanceof NewsCardData) {
            cardDataTags = ((NewsCardData) cardData).getDfpTags();
        } else if (cardData instanceof VideoNewsCardData) {
            cardDataTags = ((VideoNewsCardData) cardData).getDfpTags();
        }

        if (Utilities.isCollectionEmpty(cardDataTags)) {
            // Show default banner if news card has no tags
            return ad.isBannerAd();
        }

        // Decide best result using include and excludes
        final Set<String> includeTags = ad.getIncludeTags();
        final Set<String> excludeTags = ad.getExcludeTags();
        // A null include set matches every tagged card. Otherwise the card needs all include tags
        // and none of the exclude tags: card {sports, cricket} with include {sports} and exclude
        // {politics} matches, but exclude {cricket} rejects it. An empty include set is contained
        // in any set, so then only the excludes decide.
        return includeTags == null ||
                (cardDataTags.containsAll(includeTags) &&
                        (excludeTags == null || Collections.disjoint(cardDataTags, excludeTags))
                );
    }

    public static Set<String> parseTagSet(final NativeCustomFormatAd ad, final String key) {
        // The list from StringUtils is copied into a new HashSet, so duplicates collapse and the
        // result is never null; native ads therefore always have a non-null include set and skip
        // the null-matches-all branch in matchesTargeting.
        return new HashSet<>(StringUtils.nonEmptyList(StringUtils.splitCommaSeparated(StringUtils.toStringOrNull(ad.getText(key)))));
    }

    public boolean hasVideoContent() {
        MediaContent mediaContent = getMediaContent();
        return mediaContent != null && mediaContent.hasVideoContent();
    }

    public boolean hasMedia() {
        // True when the media content carries video or, failing that, when a non-empty VideoUrl
        // text is set.
        return hasVideoContent() || hasVideoUrl();
    }

    public boolean hasVideoUrl() {
        return !TextUtils.isEmpty(getVideoUrl());
    }

    public boolean isBannerAd() {
        return adManagerView != null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(final String newTitle) {
        this.title = newTitle;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @SuppressWarnings("ConstantConditions")
    public void destroy() {
        // Each object is nulled after destroy, so a second call does nothing and later getters see
        // no ad; after this, isBannerAd also turns false.
        if (nativeCustomAd != null) {
            nativeCustomAd.destroy();
            nativeCustomAd = null;
        }

        if (adManagerView != null) {
            adManagerView.destroy();
            adManagerView = null;
        }
    }

    public Object getAd() {
        // Prefers the banner view and otherwise returns the native ad, which may also be null, for
        // example after destroy.
        return adManagerView != null ? adManagerView : nativeCustomAd;
    }

    public Set<String> getExcludeTags() {
        if (excludeTags == null) {
            // Banners take tags from the bottom-bar config, and native ads parse the ExcludeTags
            // asset. The result is cached in the field, but a null result is recomputed on each
            // call, and a cached set outlives destroy.
            excludeTags = isBannerAd() ? bottomBarDfp != null ? bottomBarDfp.getExcludeTags() : null :
                    nativeCustomAd != null ? parseTagSet(nativeCustomAd, "ExcludeTags") : null;
        }
        return excludeTags;
    }

    public Set<String> getIncludeTags() {
        if (includeTags == null) {
            // Same lookup as getExcludeTags, using the IncludeTags source.
            includeTags = isBannerAd() ? bottomBarDfp != null ? bottomBarDfp.getIncludeTags() : null :
                    nativeCustomAd != null ? parseTagSet(nativeCustomAd, "IncludeTags") : null;
        }
        return includeTags;
    }

    public String getLabel() {
        return label;
    }

    public AdManagerAdView getAdManagerView() {
        return adManagerView;
    }

    public String getBody() {
        // The native text getters share this guard: banners and absent or destroyed native ads
        // give null.
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("Body"));
    }

    public List<String> getDeeplinks() {
        if (!isBannerAd() && nativeCustomAd != null) {
            String multipleDeeplinks = StringUtils.toStringOrNull(nativeCustomAd.getText("Deeplinks"));
            if (!TextUtils.isEmpty(multipleDeeplinks)) {
                // Text "a,b," gives [a, b] because split drops trailing empty strings; entries are
                // not trimmed, and Arrays.asList returns a fixed-size list. Empty or missing text
                // gives null, not an empty list.
                return Arrays.asList(multipleDeeplinks.split(","));
            }
        }
        return null;
    }

    public List<String> getImages() {
        if (!isBannerAd() && nativeCustomAd != null) {
            String multipleImages = StringUtils.toStringOrNull(nativeCustomAd.getText("Images"));
            if (!TextUtils.isEmpty(multipleImages)) {
                // Same comma splitting and null rules as getDeeplinks.
                return Arrays.asList(multipleImages.split(","));
            }
        }
        return null;
    }

    // CHECKSTYLE:OFF

    public boolean isEnableUserSwipe() {
        if (!isBannerAd() && nativeCustomAd != null) {
            try {
                // Parsed as an integer, so "1" and "01" enable swiping; null, blank or non-numeric
                // text throws and is treated as false.
                return Integer.parseInt(StringUtils.toStringOrNull(nativeCustomAd.getText("EnableUserSwipe"))) == 1;
            } catch (Exception ignored) {
                // If Integer.parseInt threw Exception then return false.
            }
        }
        return false;
    }

    public String getCampaign() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("Campaign"));
    }

    public BottomBarDfp getBottomBarDfp() {
        return bottomBarDfp;
    }

    public String getCta() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("Cta"));
    }

    public String getDeeplink() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("Deeplink"));
    }

    public String getDisplayPosition() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("DisplayPosition"));
    }

    public String getDisplayType() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("DisplayType"));
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadline() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("Headline"));
    }

    public String getImage() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("Image"));
    }

    public MediaContent getMediaContent() {
        // Read without the banner check; banners have no native ad, so they still get null.
        if (nativeCustomAd == null) {
            return null;
        }
        return nativeCustomAd.getMediaContent();
    }

    public boolean isShowExactText() {
        if (!isBannerAd() && nativeCustomAd != null) {
            try {
                // Same integer parsing as isEnableUserSwipe: only values equal to 1 count as true.
                return Integer.parseInt(StringUtils.toStringOrNull(nativeCustomAd.getText("ShowExactText"))) == 1;
            } catch (Exception ignored) {
                // If Integer.parseInt threw Exception then return false.
            }
        }
        return false;
    }

    public String getThirdPartyClickTracker() {
        return isBannerAd() || nativeCustomAd == null ? null :
                StringUtils.toStringOrNull(nativeCustomAd.getText("ThirdPartyCLickTracker"));
    }

    public String getVideoUrl() {
        // Like getMediaContent, this relies on the native ad being null for banners rather than on
        // isBannerAd.
        if (nativeCustomAd == null) {
            return null;
        }

        return StringUtils.toStringOrNull(nativeCustomAd.getText("VideoUrl"));
    }

    //CHECKSTYLE:ON
}
