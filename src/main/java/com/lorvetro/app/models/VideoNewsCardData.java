/*
 * Builds the display fields of a video news card from a News row, optionally overlaid by a
 * Metadata record. The news-only path (init) copies every field straight from News. The
 * two-argument constructor passes each Metadata value first and the News value second to
 * firstNonEmpty or firstNonNull. The bottom-panel and footer-style group comes from Metadata only
 * when its volume is non-empty. Every field is set once during construction and then only read
 * back through getters.
 */
package com.lorvetro.app.models;

import android.text.TextUtils;

import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoNewsCardData extends CardData {
    /**
     * Public and assigned on every construction path; Card.isSame and VideoNewsCard.getId read its
     * news id through this field.
     */
    public News news;
    private Long createdAt;
    private String rawUrl;
    private Boolean darkerFonts;
    private String footerHeadline;
    private String footerBody;
    private String footerFollowId;
    private String footerBtnText;
    private String footerBtnPostText;
    private String footerTagLabel;
    private String footerTagId;
    private String footerTagType;
    private String byline1;
    private String byline2;
    private String trackers;
    private Boolean showExactText;
    /**
     * Null rather than an empty set when no tag survives parsing, so readers of getDfpTags must
     * check for null.
     */
    private Set<String> dfpTags;
    private String bottomFontColor;
    private String bottomType;
    private String bottomTextColor;
    private String footerImageBackground;
    private String footerImageLargeBackground;
    private String bottomPanelLink;
    private String bottomHeadline;
    private String bottomText;
    private String ctaButtonText;
    /**
     * Never null after construction, because fromString maps empty or unknown text to DEFAULT.
     */
    private WebviewLinkHandler webviewLinkHandler;
    private String footerLogo;
    private String footerBtnColor;
    private String footerBtnBgColor;
    private String footerVideoBannerCtaBgColor;
    private String footerVideoBannerCtaTextColor;
    private String footerEntityUrl;
    private String footerCampaign;
    private String cubeAdImageUrls;
    private String cubeAdClickUrls;
    private Boolean cubeAdEnableUserSwipe;
    private String shortenedUrl;
    /**
     * Assigned only in the Metadata branch of the two-argument constructor; the news-only path
     * leaves it null.
     */
    private String thumbnailUrl;

    /**
     * News-only path: CardData is built through its no-argument constructor, and then init fills
     * every field except thumbnailUrl.
     */
    public VideoNewsCardData(News news) {
        init(news);
    }

    /**
     * CardData receives the metadata even when it is null. In that case the result matches the
     * one-argument constructor apart from that super call.
     */
    public VideoNewsCardData(News news, Metadata metadata) {
        super(metadata);
        // With no Metadata to overlay, init copies the News values as the news-only path does.
        if (metadata == null) {
            init(news);
        } else {
            this.news = news;
            // Here and below, the Metadata getter comes first and the News getter second, so a
            // Metadata value is preferred wherever one is present.
            this.shortenedUrl = StringUtils.firstNonEmpty(metadata.getSeries(), news.getCategory());
            this.createdAt = Utilities
                    .firstNonNull(metadata.getSizeBytes(), news.getCreateTime());
            this.rawUrl = news.getTagLabel();
            this.darkerFonts = news.getPinned();
            this.footerHeadline = news.getExt13();
            this.footerBody = news.getExt14();
            this.footerFollowId = news.getExt15();
            this.footerBtnText = news.getExt16();
            this.footerBtnPostText = news.getExt17();
            this.footerTagLabel = news.getExt18();
            this.footerTagId = news.getExt19();
            this.footerTagType = news.getExt20();
            this.byline1 = StringUtils.firstNonEmpty(metadata.getReviewer(), news.getExt21());
            this.byline2 = StringUtils.firstNonEmpty(metadata.getReference(), news.getExt22());
            this.trackers = StringUtils.firstNonEmpty(metadata.getSeriesIndex(), news.getExt25());
            this.showExactText = Utilities.firstNonNull(metadata.getArchived(), news.getExt26());
            // Only place thumbnailUrl is set; init never assigns it.
            this.thumbnailUrl = Utilities.firstNonNull(metadata.getGenre(), news.getAuthor());
            // The chosen comma-separated string goes through getDfpTags, so an empty choice yields
            // null here as well.
            this.dfpTags = getDfpTags(
                    StringUtils.firstNonEmpty(metadata.getOwnerName(), news.getExt28()))
            ;
            this.webviewLinkHandler = WebviewLinkHandler.fromString(
                    StringUtils.firstNonEmpty(metadata.getShelf(), news.getExt27()));

            // Gate for the whole bottom-panel group. If volume is null or "", every field in the
            // group, bottomType included, comes from News alone with no Metadata overlay.
            if (!TextUtils.isEmpty(metadata.getVolume())) {
                // bottomType takes the volume text directly; news.getLayoutStyle is not consulted
                // on this branch.
                this.bottomType = metadata.getVolume();
                this.bottomFontColor = Utilities
                        .firstNonNull(metadata.getIllustrator(), news.getExt10());
                this.bottomTextColor = Utilities.firstNonNull(metadata.getChapter(), news.getExt12());
                this.footerImageBackground = Utilities
                        .firstNonNull(metadata.getChecksum(), news.getExt4());
                this.footerImageLargeBackground = Utilities
                        .firstNonNull(metadata.getCopyright(), news.getExt5());
                this.bottomPanelLink = Utilities
                        .firstNonNull(metadata.getMimeType(), news.getExt3());
                this.bottomHeadline = Utilities
                        .firstNonNull(metadata.getThumbnailUrl(), news.getExt1());
                this.bottomText = Utilities.firstNonNull(metadata.getSourceUrl(), news.getExt2());
                this.ctaButtonText = Utilities.firstNonNull(metadata.getEditor(), news.getExt8());
                this.footerLogo = Utilities.firstNonNull(metadata.getSortKey(), news.getExt59());
                this.footerBtnColor = Utilities.firstNonNull(metadata.getCacheKey(), news.getExt60());
                this.footerBtnBgColor = Utilities.firstNonNull(metadata.getHashKey(), news.getExt61());
                this.footerVideoBannerCtaBgColor = Utilities
                        .firstNonNull(metadata.getGroupKey(), news.getExt62());
                this.footerVideoBannerCtaTextColor = Utilities
                        .firstNonNull(metadata.getParentKey(), news.getExt63());
                this.footerEntityUrl = Utilities
                        .firstNonNull(metadata.getLastError(), news.getExt77());
                this.footerCampaign = Utilities.firstNonNull(metadata.getSiblingKey(), news.getExt64());
                this.cubeAdImageUrls = Utilities.firstNonNull(
                        metadata.getThumbPath(), news.getExt65());
                this.cubeAdClickUrls = Utilities
                        .firstNonNull(metadata.getCoverPath(), news.getExt66());
                // Nested fallback: the Metadata value, then ext67, then Boolean.FALSE as the final
                // argument.
                this.cubeAdEnableUserSwipe = Utilities.firstNonNull(metadata.getPrintable(),
                        Utilities.firstNonNull(news.getExt67(), Boolean.FALSE));

            } else {
                // Same assignments as the matching lines in init. Keep the two in step when adding
                // a field.
                this.bottomType = news.getLayoutStyle();
                this.bottomFontColor = news.getExt10();
                this.bottomTextColor = news.getExt12();
                this.footerImageBackground = news.getExt4();
                this.footerImageLargeBackground = news.getExt5();
                this.bottomPanelLink = news.getExt3();
                this.bottomHeadline = news.getExt1();
                this.bottomText = news.getExt2();
                this.ctaButtonText = news.getExt8();
                this.footerLogo = news.getExt59();
                this.footerBtnColor = news.getExt60();
                this.footerBtnBgColor = news.getExt61();
                this.footerVideoBannerCtaBgColor = news.getExt62();
                this.footerVideoBannerCtaTextColor = news.getExt63();
                this.footerEntityUrl = news.getExt77();
                this.footerCampaign = news.getExt64();
                this.cubeAdImageUrls = news.getExt65();
                this.cubeAdClickUrls = news.getExt66();
                // Boolean.FALSE is the last argument here, as in init, so this flag is filled even
                // when ext67 is null.
                this.cubeAdEnableUserSwipe = Utilities
                        .firstNonNull(news.getExt67(), Boolean.FALSE);
            }
        }
    }

    /**
     * Returns a new ArrayList, never null. When isCollectionEmpty reports the input empty, the
     * list is empty. Each item uses the news-only constructor, so no Metadata overlay is applied.
     */
    public static List<CardData> getCardData(List<News> news) {
        List<CardData> modelCards = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(news)) {
            for (News item : news) {
                modelCards.add(new VideoNewsCardData(item));
            }
        }
        return modelCards;
    }

    /**
     * Returns null, not an empty set, when the input is empty or no non-empty piece remains.
     * Example: "a,b,a" splits into ["a","b","a"], and the HashSet collapses it to {a, b}.
     */
    private static Set<String> getDfpTags(String commaSeparatedString) {
        if (!TextUtils.isEmpty(commaSeparatedString)) {
            // String.split drops trailing empty strings, so "a,b," gives ["a","b"]. Inner empties
            // such as in "a,,b" are kept here and passed on to nonEmptyList.
            String[] splitArray = commaSeparatedString.split(",");
            List<String> stringList = StringUtils.nonEmptyList(splitArray);
            if (!Utilities.isCollectionEmpty(stringList)) {
                return new HashSet<>(stringList);
            }
        }
        return null;
    }

    /**
     * Shared by the one-argument constructor and the null-metadata case of the two-argument one.
     * It does not touch thumbnailUrl.
     */
    private void init(News news) {
        this.news = news;
        this.shortenedUrl = news.getCategory();
        this.createdAt = news.getCreateTime();
        this.rawUrl = news.getTagLabel();
        this.darkerFonts = news.getPinned();
        this.footerHeadline = news.getExt13();
        this.footerBody = news.getExt14();
        this.footerFollowId = news.getExt15();
        this.footerBtnText = news.getExt16();
        this.footerBtnPostText = news.getExt17();
        this.footerTagLabel = news.getExt18();
        this.footerTagId = news.getExt19();
        this.footerTagType = news.getExt20();
        this.byline1 = news.getExt21();
        this.byline2 = news.getExt22();
        this.trackers = news.getExt25();
        this.showExactText = news.getExt26();
        this.dfpTags = getDfpTags(news.getExt28());
        this.bottomFontColor = news.getExt10();
        this.bottomType = news.getLayoutStyle();
        this.bottomTextColor = news.getExt12();
        this.footerImageBackground = news.getExt4();
        this.footerImageLargeBackground = news.getExt5();
        this.bottomPanelLink = news.getExt3();
        this.bottomHeadline = news.getExt1();
        this.bottomText = news.getExt2();
        this.ctaButtonText = news.getExt8();
        // fromString turns null, "" or unrecognised text into DEFAULT, so webviewLinkHandler is
        // always set.
        this.webviewLinkHandler = WebviewLinkHandler.fromString(news.getExt27());
        this.footerLogo = news.getExt59();
        this.footerBtnColor = news.getExt60();
        this.footerBtnBgColor = news.getExt61();
        this.footerVideoBannerCtaBgColor = news.getExt62();
        this.footerVideoBannerCtaTextColor = news.getExt63();
        this.footerEntityUrl = news.getExt77();
        this.footerCampaign = news.getExt64();
        this.cubeAdImageUrls = news.getExt65();
        this.cubeAdClickUrls = news.getExt66();
        // Boolean.FALSE as the fallback keeps this flag filled when ext67 is null. Other Boolean
        // fields such as showExactText may stay null.
        this.cubeAdEnableUserSwipe = Utilities.firstNonNull(news.getExt67(), Boolean.FALSE);
    }

    public String getBottomFontColor() {
        return bottomFontColor;
    }

    public String getBottomHeadline() {
        return bottomHeadline;
    }

    public String getBottomPanelLink() {
        return bottomPanelLink;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public String getBottomType() {
        return bottomType;
    }

    public String getByline1() {
        return byline1;
    }

    public String getByline2() {
        return byline2;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
    }

    public String getCubeAdClickUrls() {
        return cubeAdClickUrls;
    }

    public Boolean getCubeAdEnableUserSwipe() {
        return cubeAdEnableUserSwipe;
    }

    public String getCubeAdImageUrls() {
        return cubeAdImageUrls;
    }

    public Boolean getDarkerFonts() {
        return darkerFonts;
    }

    /**
     * May return null; see getDfpTags(String).
     */
    public Set<String> getDfpTags() {
        return dfpTags;
    }

    public String getFooterBody() {
        return footerBody;
    }

    public String getFooterBtnBgColor() {
        return footerBtnBgColor;
    }

    public String getFooterBtnColor() {
        return footerBtnColor;
    }

    public String getFooterBtnPostText() {
        return footerBtnPostText;
    }

    public String getFooterBtnText() {
        return footerBtnText;
    }

    public String getFooterCampaign() {
        return footerCampaign;
    }

    public String getFooterEntityUrl() {
        return footerEntityUrl;
    }

    public String getFooterFollowId() {
        return footerFollowId;
    }

    public String getFooterHeadline() {
        return footerHeadline;
    }

    public String getFooterImageBackground() {
        return footerImageBackground;
    }

    public String getFooterImageLargeBackground() {
        return footerImageLargeBackground;
    }

    public String getFooterLogo() {
        return footerLogo;
    }

    public String getFooterTagId() {
        return footerTagId;
    }

    public String getFooterTagLabel() {
        return footerTagLabel;
    }

    public String getFooterTagType() {
        return footerTagType;
    }

    public String getFooterVideoBannerCtaBgColor() {
        return footerVideoBannerCtaBgColor;
    }

    public String getFooterVideoBannerCtaTextColor() {
        return footerVideoBannerCtaTextColor;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }

    public Boolean getShowExactText() {
        return showExactText;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTrackers() {
        return trackers;
    }

    public WebviewLinkHandler getWebviewLinkHandler() {
        return webviewLinkHandler;
    }
}
