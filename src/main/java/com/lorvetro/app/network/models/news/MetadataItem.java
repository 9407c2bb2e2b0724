/*
 * Models one feed entry as it arrives from the network, lets Gson map JSON keys onto its fields,
 * and turns it into a Metadata row for the local database. The static convert walks a list, skips
 * nulls and calls the instance convert, which uses a short Metadata constructor for most card
 * types and a long one that copies every display field for NEWS and VIDEO_NEWS. fromJson and
 * toJson wrap the Gson instance held by the application object and return null instead of
 * throwing. isValid accepts only a fixed set of type strings. feedId is transient, so it has to be
 * set through setFeedId after parsing. RankComparator sorts items by rank.
 */
package com.lorvetro.app.network.models.news;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.network.models.vendor.PublisherInteractionMeta;
import com.lorvetro.app.network.models.video_opinion.NewsVideosMeta;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;
import com.lorvetro.app.utils.JsonUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Silences the IDE inspection that flags public members which could have narrower visibility.
 */
@SuppressWarnings("WeakerAccess")
public class MetadataItem {

    /**
     * Log tag used only by the fromJson and toJson error paths.
     */
    private static final String TAG = "MetadataItem";

    @SerializedName("hash_id")
    private String hashId;

    /**
     * Ordering key read by RankComparator. A primitive int, so an entry whose JSON lacks "rank"
     * parses as 0 and sorts as if it had rank 0.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("version")
    private int version;

    /**
     * Decides both validity and conversion. isValid matches it against a whitelist, and the
     * instance convert uses it to choose between the short and the long Metadata constructor.
     */
    @SerializedName("type")
    private String type;

    /**
     * Primitive booleans such as this one and fixedRank become false when the key is absent. The
     * boxed Boolean, Integer and Long fields below stay null instead, so "absent" can still be
     * told apart once they are passed into Metadata.
     */
    @SerializedName("read_override")
    private boolean readOverride;

    @SerializedName("fixed_rank")
    private boolean fixedRank;

    @SerializedName("news_obj")
    private NewsFromApi news;

    @SerializedName(value = "video_obj")
    private VideoOpinionNetwork videoObj;

    @SerializedName(value = "card_obj")
    private CustomCardFromApi card;

    @SerializedName(value = "video_opinions")
    private List<NewsVideosMeta> videoOpinions;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("shortened_url")
    private String shortenedUrl;

    @SerializedName("trackers")
    private List<String> trackers;

    @SerializedName("created_at")
    private Long createdAt;

    @SerializedName("thumbnail_image")
    private String thumbnailImage;

    @SerializedName("thumbnail_link")
    private String thumbnailLink;

    @SerializedName("trending_label")
    private String trendingLabel;

    @SerializedName("trending_label_link")
    private String trendingLabelLink;

    @SerializedName("bottom_headline")
    private String bottomHeadline;

    @SerializedName("bottom_text")
    private String bottomText;

    @SerializedName("bottom_panel_link")
    private String bottomPanelLink;

    @SerializedName("footer_image_background")
    private String footerImageBackground;

    @SerializedName("footer_image_large_background")
    private String footerImageLargeBackground;

    @SerializedName("footer_deck_id")
    private String footerDeckId;

    @SerializedName("footer_deck_tag_label")
    private String footerDeckTagLabel;

    @SerializedName("cta_button_text")
    private String ctaButtonText;

    @SerializedName("cta_button_link")
    private String ctaButtonLink;

    @SerializedName("bottom_font_color")
    private String bottomFontColor;

    @SerializedName("ads_vendor_tag")
    private String adsVendorTag;

    @SerializedName("darker_fonts")
    private boolean darkerFonts;

    @SerializedName("bottom_text_color")
    private String bottomTextColor;

    @SerializedName("bottom_type")
    private String bottomType;


    @SerializedName("footer_headline")
    private String footerHeadline;

    @SerializedName("footer_body")
    private String footerBody;

    @SerializedName("footer_follow_id")
    private String footerFollowId;

    @SerializedName("footer_btn_text")
    private String footerBtnText;

    @SerializedName("footer_btn_posttext")
    private String footerBtnPostText;

    @SerializedName("footer_tag_label")
    private String footerTagLabel;

    @SerializedName("footer_tag_id")
    private String footerTagId;

    @SerializedName("footer_tag_type")
    private String footerTagType;

    @SerializedName("raw_url")
    private String rawUrl;

    @SerializedName("byline_1")
    private List<NewsCustomText> byline1;

    @SerializedName("byline_2")
    private List<NewsCustomText> byline2;

    @SerializedName("cta_show_sponsored")
    private boolean ctaShowSponsored;

    @SerializedName("show_exact_text")
    private Boolean showExactText;

    @SerializedName("dfp_tags")
    private String dfpTags;

    @SerializedName("webview_link_handler")
    private String webviewLinkHandler;

    @SerializedName("footer_click_action_id")
    private String footerClickActionId;

    @SerializedName("footer_click_action_type")
    private String footerClickActionType;

    @SerializedName("redirect_button_text")
    private String redirectButtonText;

    @SerializedName("redirect_button_sub_text")
    private String redirectButtonSubText;

    @SerializedName("like_details")
    private Long likeDetails;

    @SerializedName("bookmark_details")
    private Long bookmarkDetails;

    @SerializedName("like_count")
    private Integer likeCount;

    @SerializedName("bucket_id")
    private Integer bucketId;

    @SerializedName("gif_image_url")
    private String gifImageUrl;

    @SerializedName("show_inshorts_brand_name")
    private Boolean showInshortsBrandName;

    @SerializedName("is_full_story_enabled")
    private Boolean isFullStoryEnabled;

    @SerializedName("show_capsule_image")
    private Boolean showCapsuleImage;

    @SerializedName("publisher_interaction_meta")
    private PublisherInteractionMeta publisherInteractionsMeta;

    @SerializedName("footer_logo")
    private String footerLogo;

    @SerializedName("footer_btn_color")
    private String footerBtnColor;

    @SerializedName("footer_btn_bg_color")
    private String footerBtnBgColor;

    @SerializedName("footer_video_banner_cta_bg_color")
    private String footerVideoBannerCtaBgColor;

    @SerializedName("footer_video_banner_cta_text_color")
    private String footerVideoBannerCtaTextColor;

    @SerializedName("footer_campaign")
    private String footerCampaign;

    @SerializedName("byline")
    private List<NewsCustomText> byline;

    @SerializedName("cube_ads_images")
    private List<String> cubeAdsImages;

    @SerializedName("cube_ads_urls")
    private List<String> cubeAdsUrls;

    @SerializedName("cube_ads_enable_user_swipe")
    private Boolean cubeAdsEnableUserSwipe;

    /**
     * Gson reads this object from either "other_card_obj" or "other_card", whichever is present,
     * but writes it back only under "other_card_obj".
     */
    @SerializedName(value = "other_card_obj", alternate = "other_card")
    private OtherCardData otherCardData;

    @SerializedName("actions")
    private List<Action> actions;

    @SerializedName("footer_entity_url")
    private String footerEntityUrl;

    @SerializedName("bottom_bar_progress")
    private BottomBarProgress bottomBarProgress;

    /**
     * Package-private rather than private, yet Gson still maps it under "title". It is not passed
     * to Metadata by either branch of convert.
     */
    @SerializedName("title")
    String title;

    /**
     * Transient, so Gson skips it by default on both parse and serialize. It is filled only
     * through setFeedId and is lost on a JSON round trip.
     */
    private transient String feedId;

    /**
     * No-arg constructor that Gson can use when building instances. Every field starts at null,
     * false or 0 until the JSON fills it.
     */
    public MetadataItem() {
    }

    /**
     * Builds an item carrying only identity and ordering data. Converting one whose type is NEWS
     * therefore yields a Metadata whose display fields are all null or false.
     */
    public MetadataItem(String hashId, int rank, int version, String type, boolean readOverride, boolean fixedRank) {
        this.hashId = hashId;
        this.rank = rank;
        this.version = version;
        this.type = type;
        this.readOverride = readOverride;
        this.fixedRank = fixedRank;
    }

    /**
     * Convenience overload that passes a null feedId argument. Any feedId stored on the items
     * themselves is still forwarded by the instance convert through getFeedId().
     */
    @NonNull
    public static List<Metadata> convert(List<MetadataItem> metadataItems, NewsTag newsTag, Tenant tenant, Region region) {
        return convert(metadataItems, newsTag, null, tenant, region);
    }

    /**
     * metadataItems must be non-null, or the for-each loop throws a NullPointerException. Null
     * elements are skipped, and the rest keep their input order. For example, [A of type NEWS,
     * null, B of type DECK] yields two rows: A built with the long constructor and B with the
     * short one. newsTag, tenant and region are dereferenced for every element, so they must be
     * non-null whenever the list has one.
     */
    public static List<Metadata> convert(List<MetadataItem> metadataItems, NewsTag newsTag, String feedId,
                                         Tenant tenant, Region region) {
        List<Metadata> resultList = new ArrayList<>();
        for (MetadataItem metadataItem : metadataItems) {
            // Skipping nulls here keeps one bad element from failing the whole batch. The result
            // can therefore be shorter than the input.
            if (metadataItem == null) continue;
            Metadata metadata = metadataItem.convert(tenant, region, newsTag, feedId);
            resultList.add(metadata);
        }
        return resultList;
    }

    /**
     * Returns null for null or empty input, and also when parsing throws. Callers must handle a
     * null result either way.
     */
    public static MetadataItem fromJson(String json) {
        try {
            if (TextUtils.isEmpty(json)) return null;
            // The anonymous TypeToken subclass captures MetadataItem as a reflective Type for
            // Gson. For a non-generic class this gives the same result as passing
            // MetadataItem.class.
            Type type = new TypeToken<MetadataItem>() {
            }.getType();
            return InShortsApp.getInstance().getGson().fromJson(json, type);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e);
            return null;
        }
    }

    /**
     * A whitelist of 22 exact, case-sensitive type strings. A null item or a null type returns
     * false because the constant's equals is called with null. "news" in lower case is rejected,
     * and NOTIFICATION_PERMISSION_CARD_V2 needs its own entry because equals does no prefix
     * matching. A new card type is rejected until it is added here. The instance convert does not
     * call this check, so filtering is up to callers.
     */
    public static boolean isValid(MetadataItem metadataItem) {
        return null != metadataItem &&
                ("NEWS".equals(metadataItem.getType()) ||
                        "VIDEO_NEWS".equals(metadataItem.getType())
                        || "CUSTOM_CARD".equals(metadataItem.getType())
                        || "VIDEO_OPINION".equals(metadataItem.getType())
                        || "LOCATION_PERMISSION_CARD".equals(metadataItem.getType())
                        || "NOTIFICATION_PERMISSION_CARD".equals(metadataItem.getType())
                        || "DECK".equals(metadataItem.getType())
                        || "DECK_EXPLORE".equals(metadataItem.getType())
                        || "SPONSORED_RATE_US".equals(metadataItem.getType())
                        || "RATE_US".equals(metadataItem.getType())
                        || "SHARE_US".equals(metadataItem.getType())
                        || "SUCCESS".equals(metadataItem.getType())
                        || "FINISHED".equals(metadataItem.getType())
                        || "RELEVANCY_CARD".equals(metadataItem.getType())
                        || "DISCUSSIONS_CARD".equals(metadataItem.getType())
                        || "STOCKS_CARD".equals(metadataItem.getType())
                        || "PAYMENT_CARD".equals(metadataItem.getType())
                        || "SUBSCRIPTION_CARD".equals(metadataItem.getType())
                        || "MULTI_VIDEO".equals(metadataItem.getType())
                        || "RENBETIX_CARD".equals(metadataItem.getType())
                        || "NOTIFICATION_PERMISSION_CARD_V2".equals(metadataItem.getType())
                        || "NAVIGATE_NEXT_HEADER".equals(metadataItem.getType()));
    }

    public static String toJson(MetadataItem metadataItem) {
        if (null == metadataItem) return null;
        try {
            return InShortsApp.getInstance().getGson().toJson(metadataItem);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e);
            return null;
        }
    }

    /**
     * newsTag, tenant and region must be non-null because both branches dereference them. Two feed
     * ids reach Metadata: the feedId parameter and this item's own transient feedId from
     * getFeedId(). These can differ, for example when the parameter is null from the shorter
     * static overload. The news, videoObj, card, videoOpinions, otherCardData and title fields are
     * not passed in either branch.
     */
    public Metadata convert(Tenant tenant, Region region, NewsTag newsTag, String feedId) {
        //Database Conversion
        if (!"NEWS".equals(getType()) && !"VIDEO_NEWS".equals(getType())) {
            // Every type other than NEWS and VIDEO_NEWS, including types that isValid would
            // reject, lands here. Only identity, ordering, locale and bucket fields are kept,
            // along with actions and bottomBarProgress serialized to JSON strings. All image,
            // footer and byline fields are dropped.
            return new Metadata(getHashId(), newsTag.getId(), feedId, getType(), getRank(),
                    getVersion(), isReadOverride(), tenant.getLanguageCode(), region.getCode(), isFixedRank(),
                    getFeedId(), getBucketId(), Action.Companion.toJson(actions), BottomBarProgress.toJson(getBottomBarProgress()));
        } else {
            // The follow-button flag is the only value read from publisherInteractionsMeta. It
            // stays null when the meta object is absent, so an unknown state is not stored as
            // false.
            Boolean showFollowButton = publisherInteractionsMeta != null ? publisherInteractionsMeta.getShowFollowButton() : null;
            // The arguments are positional, and many neighbours are plain Strings, so swapping two
            // of them still compiles but stores values in the wrong columns. Any field added here
            // must match the Metadata constructor's order exactly. Lists such as byline1, byline2,
            // trackers, cubeAdsImages, cubeAdsUrls, actions and byline are flattened to JSON
            // strings by their helpers before storage.
            return new Metadata(null, getHashId(), newsTag.getId(), feedId, getType(), getRank(),
                    getVersion(), isReadOverride(), tenant.getLanguageCode(), region.getCode(), isFixedRank(),
                    getImageUrl(), getShortenedUrl(), getCreatedAt(), getThumbnailImage(),
                    getThumbnailLink(), getRawUrl(), getTrendingLabel(), getTrendingLabelLink(), getBottomHeadline(),
                    getBottomText(), getBottomPanelLink(), getFooterImageBackground(), getFooterImageLargeBackground(),
                    getFooterDeckId(), getFooterDeckTagLabel(), getCtaButtonText(), getCtaButtonLink(), getBottomFontColor(),
                    getAdsVendorTag(), isDarkerFonts(), getBottomTextColor(), getBottomType(), getFooterHeadline(),
                    getFooterBody(), getFooterFollowId(), getFooterBtnText(), getFooterBtnPostText(),
                    getFooterTagLabel(), getFooterTagId(), getFooterTagType(), NewsCustomText.toJson(getByline1()),
                    NewsCustomText.toJson(getByline2()), isCtaShowSponsored(), getTrackersJson(),
                    getShowExactText(), getDfpTags(), getWebviewLinkHandler(), getFooterClickActionId(),
                    getFooterClickActionType(), getRedirectButtonText(), getRedirectButtonSubText(), getFeedId(),
                    getBucketId(), getLikeDetails(), getBookmarkDetails(), getLikeCount(), getGifImageUrl(),
                    getShowInshortsBrandName(), getIsFullStoryEnabled(), showFollowButton, getShowCapsuleImage(),
                    getFooterLogo(), getFooterBtnColor(), getFooterBtnBgColor(), getFooterVideoBannerCtaBgColor(),
                    getFooterVideoBannerCtaTextColor(), getFooterCampaign(), Utilities.listToJson(getCubeAdsImages()),
                    Utilities.listToJson(getCubeAdsUrls()), getCubeAdsEnableUserSwipe(), Action.toJson(getActions()),
                    BottomBarProgress.toJson(getBottomBarProgress()), NewsCustomText.toJson(getByline()),
                    getFooterEntityUrl());
        }
    }

    /**
     * this is never null, so the result depends only on type matching the static whitelist.
     */
    public boolean isValid() {
        return isValid(this);
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReadOverride() {
        return readOverride;
    }

    public void setReadOverride(boolean readOverride) {
        this.readOverride = readOverride;
    }

    public boolean isFixedRank() {
        return fixedRank;
    }

    public void setFixedRank(boolean fixedRank) {
        this.fixedRank = fixedRank;
    }

    public NewsFromApi getNews() {
        return news;
    }

    public void setNews(NewsFromApi news) {
        this.news = news;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }

    public void setShortenedUrl(String shortenedUrl) {
        this.shortenedUrl = shortenedUrl;
    }

    public List<String> getTrackers() {
        return trackers;
    }

    public void setTrackers(List<String> trackers) {
        this.trackers = trackers;
    }

    public VideoOpinionNetwork getVideoObj() {
        return videoObj;
    }

    public void setVideoObj(VideoOpinionNetwork videoObj) {
        this.videoObj = videoObj;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public String getTrendingLabel() {
        return trendingLabel;
    }

    public void setTrendingLabel(String trendingLabel) {
        this.trendingLabel = trendingLabel;
    }

    public String getTrendingLabelLink() {
        return trendingLabelLink;
    }

    public void setTrendingLabelLink(String trendingLabelLink) {
        this.trendingLabelLink = trendingLabelLink;
    }

    public String getBottomHeadline() {
        return bottomHeadline;
    }

    public void setBottomHeadline(String bottomHeadline) {
        this.bottomHeadline = bottomHeadline;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomPanelLink() {
        return bottomPanelLink;
    }

    public void setBottomPanelLink(String bottomPanelLink) {
        this.bottomPanelLink = bottomPanelLink;
    }

    public String getFooterImageBackground() {
        return footerImageBackground;
    }

    public void setFooterImageBackground(String footerImageBackground) {
        this.footerImageBackground = footerImageBackground;
    }

    public String getFooterDeckId() {
        return footerDeckId;
    }

    public void setFooterDeckId(String footerDeckId) {
        this.footerDeckId = footerDeckId;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
    }

    public void setCtaButtonText(String ctaButtonText) {
        this.ctaButtonText = ctaButtonText;
    }

    public String getCtaButtonLink() {
        return ctaButtonLink;
    }

    public void setCtaButtonLink(String ctaButtonLink) {
        this.ctaButtonLink = ctaButtonLink;
    }

    public String getBottomFontColor() {
        return bottomFontColor;
    }

    public void setBottomFontColor(String bottomFontColor) {
        this.bottomFontColor = bottomFontColor;
    }

    public boolean isDarkerFonts() {
        return darkerFonts;
    }

    public void setDarkerFonts(boolean darkerFonts) {
        this.darkerFonts = darkerFonts;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public String getBottomType() {
        return bottomType;
    }

    public void setBottomType(String bottomType) {
        this.bottomType = bottomType;
    }

    public String getFooterDeckTagLabel() {
        return footerDeckTagLabel;
    }

    public void setFooterDeckTagLabel(String footerDeckTagLabel) {
        this.footerDeckTagLabel = footerDeckTagLabel;
    }

    public String getFooterHeadline() {
        return footerHeadline;
    }

    public void setFooterHeadline(String footerHeadline) {
        this.footerHeadline = footerHeadline;
    }

    public String getFooterBody() {
        return footerBody;
    }

    public void setFooterBody(String footerBody) {
        this.footerBody = footerBody;
    }

    public String getFooterFollowId() {
        return footerFollowId;
    }

    public void setFooterFollowId(String footerFollowId) {
        this.footerFollowId = footerFollowId;
    }

    public String getFooterBtnText() {
        return footerBtnText;
    }

    public void setFooterBtnText(String footerBtnText) {
        this.footerBtnText = footerBtnText;
    }

    public String getFooterBtnPostText() {
        return footerBtnPostText;
    }

    public void setFooterBtnPostText(String footerBtnPostText) {
        this.footerBtnPostText = footerBtnPostText;
    }

    public String getFooterTagLabel() {
        return footerTagLabel;
    }

    public void setFooterTagLabel(String footerTagLabel) {
        this.footerTagLabel = footerTagLabel;
    }

    public String getFooterTagId() {
        return footerTagId;
    }

    public void setFooterTagId(String footerTagId) {
        this.footerTagId = footerTagId;
    }

    public String getFooterTagType() {
        return footerTagType;
    }

    public void setFooterTagType(String footerTagType) {
        this.footerTagType = footerTagType;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public CustomCardFromApi getCard() {
        return card;
    }

    public void setCard(CustomCardFromApi card) {
        this.card = card;
    }

    public List<NewsCustomText> getByline1() {
        return byline1;
    }

    public void setByline1(List<NewsCustomText> byline1) {
        this.byline1 = byline1;
    }

    public List<NewsCustomText> getByline2() {
        return byline2;
    }

    public void setByline2(List<NewsCustomText> byline2) {
        this.byline2 = byline2;
    }

    public boolean isCtaShowSponsored() {
        return ctaShowSponsored;
    }

    public void setCtaShowSponsored(boolean ctaShowSponsored) {
        this.ctaShowSponsored = ctaShowSponsored;
    }

    /**
     * Serializes the trackers list through JsonUtils for the Metadata column. The raw list itself
     * is not passed to convert.
     */
    public String getTrackersJson() {
        return JsonUtils.toJsonStringList(trackers);
    }

    public Boolean getShowExactText() {
        return showExactText;
    }


    public void setShowExactText(Boolean showExactText) {
        this.showExactText = showExactText;
    }

    public String getDfpTags() {
        return dfpTags;
    }

    public void setDfpTags(String dfpTags) {
        this.dfpTags = dfpTags;
    }

    public String getFooterImageLargeBackground() {
        return footerImageLargeBackground;
    }

    public void setFooterImageLargeBackground(String footerImageLargeBackground) {
        this.footerImageLargeBackground = footerImageLargeBackground;
    }

    public String getAdsVendorTag() {
        return adsVendorTag;
    }

    public void setAdsVendorTag(String adsVendorTag) {
        this.adsVendorTag = adsVendorTag;
    }

    public String getWebviewLinkHandler() {
        return webviewLinkHandler;
    }

    public void setWebviewLinkHandler(String webviewLinkHandler) {
        this.webviewLinkHandler = webviewLinkHandler;
    }

    public String getFooterClickActionId() {
        return footerClickActionId;
    }

    public void setFooterClickActionId(String footerClickActionId) {
        this.footerClickActionId = footerClickActionId;
    }

    public String getFooterClickActionType() {
        return footerClickActionType;
    }

    public void setFooterClickActionType(String footerClickActionType) {
        this.footerClickActionType = footerClickActionType;
    }

    public String getRedirectButtonText() {
        return redirectButtonText;
    }

    public void setRedirectButtonText(String redirectButtonText) {
        this.redirectButtonText = redirectButtonText;
    }

    public String getRedirectButtonSubText() {
        return redirectButtonSubText;
    }

    public void setRedirectButtonSubText(String redirectButtonSubText) {
        this.redirectButtonSubText = redirectButtonSubText;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * Since the field is transient, this setter is the only way feedId gets a value. Call it after
     * fromJson and before convert if the value should reach Metadata.
     */
    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public Long getLikeDetails() {
        return likeDetails;
    }

    public void setLikeDetails(Long likeDetails) {
        this.likeDetails = likeDetails;
    }

    public Long getBookmarkDetails() {
        return bookmarkDetails;
    }

    public void setBookmarkDetails(Long bookmarkDetails) {
        this.bookmarkDetails = bookmarkDetails;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getBucketId() {
        return bucketId;
    }

    public void setBucketId(Integer bucketId) {
        this.bucketId = bucketId;
    }

    public String getGifImageUrl() {
        return gifImageUrl;
    }

    public void setGifImageUrl(String gifImageUrl) {
        this.gifImageUrl = gifImageUrl;
    }

    public Boolean getShowInshortsBrandName() {
        return showInshortsBrandName;
    }

    public void setShowInshortsBrandName(Boolean showInshortsBrandName) {
        this.showInshortsBrandName = showInshortsBrandName;
    }

    public Boolean getIsFullStoryEnabled() {
        return isFullStoryEnabled;
    }

    public void setIsFullStoryEnabled(Boolean fullStoryEnabled) {
        isFullStoryEnabled = fullStoryEnabled;
    }

    public Boolean getShowCapsuleImage() {
        return showCapsuleImage;
    }

    public void setShowCapsuleImage(Boolean showCapsuleImage) {
        this.showCapsuleImage = showCapsuleImage;
    }

    /**
     * The getter and setter use the plural "Interactions" name, while the JSON key is
     * "publisher_interaction_meta".
     */
    public PublisherInteractionMeta getPublisherInteractionsMeta() {
        return publisherInteractionsMeta;
    }

    public void setPublisherInteractionsMeta(PublisherInteractionMeta publisherInteractionMeta) {
        this.publisherInteractionsMeta = publisherInteractionMeta;
    }

    public String getFooterLogo() {
        return footerLogo;
    }

    public void setFooterLogo(String footerLogo) {
        this.footerLogo = footerLogo;
    }

    public String getFooterBtnColor() {
        return footerBtnColor;
    }

    public void setFooterBtnColor(String footerBtnColor) {
        this.footerBtnColor = footerBtnColor;
    }

    public String getFooterBtnBgColor() {
        return footerBtnBgColor;
    }

    public void setFooterBtnBgColor(String footerBtnBgColor) {
        this.footerBtnBgColor = footerBtnBgColor;
    }

    public String getFooterVideoBannerCtaBgColor() {
        return footerVideoBannerCtaBgColor;
    }

    public void setFooterVideoBannerCtaBgColor(String footerVideoBannerCtaBgColor) {
        this.footerVideoBannerCtaBgColor = footerVideoBannerCtaBgColor;
    }

    public String getFooterVideoBannerCtaTextColor() {
        return footerVideoBannerCtaTextColor;
    }

    public void setFooterVideoBannerCtaTextColor(String footerVideoBannerCtaTextColor) {
        this.footerVideoBannerCtaTextColor = footerVideoBannerCtaTextColor;
    }

    public String getFooterCampaign() {
        return footerCampaign;
    }

    public void setFooterCampaign(String footerCampaign) {
        this.footerCampaign = footerCampaign;
    }

    public List<NewsCustomText> getByline() {
        return byline;
    }

    public void setByline(List<NewsCustomText> byline) {
        this.byline = byline;
    }

    public List<NewsVideosMeta> getVideoOpinions() {
        return videoOpinions;
    }

    public void setVideoOpinions(List<NewsVideosMeta> videoOpinions) {
        this.videoOpinions = videoOpinions;
    }

    public List<String> getCubeAdsImages() {
        return cubeAdsImages;
    }

    public void setCubeAdsImages(List<String> cubeAdsImages) {
        this.cubeAdsImages = cubeAdsImages;
    }

    public List<String> getCubeAdsUrls() {
        return cubeAdsUrls;
    }

    public void setCubeAdsUrls(List<String> cubeAdsUrls) {
        this.cubeAdsUrls = cubeAdsUrls;
    }

    public Boolean getCubeAdsEnableUserSwipe() {
        return cubeAdsEnableUserSwipe;
    }

    public void setCubeAdsEnableUserSwipe(Boolean cubeAdsEnableUserSwipe) {
        this.cubeAdsEnableUserSwipe = cubeAdsEnableUserSwipe;
    }

    /**
     * Holds whichever of "other_card_obj" or "other_card" was present in the JSON.
     */
    public OtherCardData getOtherCardData() {
        return otherCardData;
    }

    public void setOtherCardData(OtherCardData otherCardData) {
        this.otherCardData = otherCardData;
    }

    /**
     * The same list is serialized into Metadata by both branches of convert, so actions persist
     * for every card type.
     */
    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public String getFooterEntityUrl() {
        return footerEntityUrl;
    }

    public void setFooterEntityUrl(String footerEntityUrl) {
        this.footerEntityUrl = footerEntityUrl;
    }
    /**
     * Like actions, this value is serialized in both branches of convert.
     */
    public BottomBarProgress getBottomBarProgress() {
        return bottomBarProgress;
    }

    public void setBottomBarProgress(BottomBarProgress bottomBarProgress) {
        this.bottomBarProgress = bottomBarProgress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Orders items by the int rank alone through Utilities.compareInts. fixedRank, type and
     * version are ignored, so items with equal rank compare as equal. A null element throws a
     * NullPointerException when getRank is called.
     */
    public static class RankComparator implements Comparator<MetadataItem> {

        @Override
        public int compare(MetadataItem a, MetadataItem b) {
            return Utilities.compareInts(a.getRank(), b.getRank());
        }
    }
}
