/*
 * Holds one news item as Gson decodes it from the API's JSON, using each field's SerializedName
 * key, and turns it into the app's News database entity or into a NewsTemp. The static list
 * methods split a batch by news type. convert(List) and convertToNewsWithRank take every item
 * whose type is not "VIDEO_NEWS", while convertToVideoNews(List) takes "VIDEO_NEWS" items and
 * untyped ones. Each item then passes through the instance method convert() or
 * convertToVideoNews(). These return News.EMPTY for incomplete items or for an unknown tenant or
 * region; otherwise they copy fields one by one into News setters, pack lists into joined or JSON
 * strings and may build a poll Question. No state is shared between objects, and each conversion
 * reads only its own fields.
 */
package com.lorvetro.app.network.models.news;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.models.RelatedNewsWithRank;
import com.lorvetro.app.network.models.vendor.PublisherInteractionMeta;
import com.lorvetro.app.utils.JsonUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has getters and no setters, so fields are filled only by deserialization. Boxed fields
 * (Boolean, Integer, Long) stay null when their key is absent from the JSON. Primitive fields keep
 * Java defaults: version 0, imageHwRatio 0.0, darkerFonts and ctaShowSponsored false.
 */
public class NewsFromApi {

    /**
     * Enum name read by Tenant.fromEnumName in both converters, and an unresolvable value makes
     * them return News.EMPTY. News stores the tenant's language code rather than this string,
     * while NewsTemp receives the raw string.
     */
    @SerializedName("tenant")
    private String tenant;
    /**
     * Resolved by Region.fromCodeOrNull, and a null result rejects the item. News keeps the
     * resolved region's code through setUrl.
     */
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Primitive, so an absent key yields 0, which is copied into setCommentCount.
     */
    @SerializedName("version")
    private int version;
    /**
     * Required by both converters, so null rejects the item. It is also the base for a poll's
     * default expiry, and convertToNewsTemp substitutes 0 when it is null.
     */
    @SerializedName("created_at")
    private Long createdAt;
    /**
     * Must be non-empty. It becomes the News id, and the list methods test that id to decide
     * whether to keep an item.
     */
    @SerializedName("hash_id")
    private String hashId;
    /**
     * Must be non-empty in both converters, and it is stored through News.setTitle.
     */
    @SerializedName("old_hash_id")
    private String oldHashId;
    /**
     * Must be non-empty in both converters, and it is stored through News.setImageUrl.
     */
    @SerializedName("title")
    private String title;
    /**
     * convert() requires this or content_v2 to be non-empty, whereas convertToVideoNews() accepts
     * both empty.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("content_v2")
    private String contentV2;
    @SerializedName("raw_url")
    private String rawUrl;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("author_name")
    private String authorName;
    @SerializedName("video_length")
    private String videoLength;
    @SerializedName("source_name")
    private String sourceName;
    @SerializedName("source_url")
    private String sourceUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("score")
    private Integer score;
    @SerializedName("thumbnail_image")
    private String thumbnailImage;
    @SerializedName("thumbnail_link")
    private String thumbnailLink;
    @SerializedName("shortened_url")
    private String shortenedUrl;
    @SerializedName("video_opinion_enabled")
    private Boolean videoOpinionEnabled;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("fb_like_count")
    private Integer fbLikeCount;
    @SerializedName("show_video_as_image")
    private Boolean showVideoAsImage;
    @SerializedName("show_exact_image")
    private Boolean showExactImage;
    @SerializedName("show_exact_text")
    private Boolean showExactText;
    @SerializedName("native_source_url")
    private String nativeSourceUrl;
    /**
     * Stored as one string joined with "||", and the full gallery list below is stored the same
     * way.
     */
    @SerializedName("gallery_image_urls")
    private List<String> galleryImageUrls;
    @SerializedName("full_gallery_urls")
    private List<String> fullGalleryUrls;
    @SerializedName("news_cdn_url")
    private String newsCdnUrl;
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
    /**
     * Absent key gives 0.0, which is what News.setRating then receives.
     */
    @SerializedName("image_hw_ratio")
    private double imageHwRatio;
    @SerializedName("cta_button_link")
    private String ctaButtonLink;
    @SerializedName("cta_button_text")
    private String ctaButtonText;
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
    /**
     * Each of the three byline lists is serialized with NewsCustomText.toJson, going into Ext21,
     * Ext22 and Ext70 respectively.
     */
    @SerializedName("byline_1")
    private List<NewsCustomText> byline1;
    @SerializedName("byline_2")
    private List<NewsCustomText> byline2;
    @SerializedName("byline")
    private List<NewsCustomText> byline;
    @SerializedName("cta_show_sponsored")
    private boolean ctaShowSponsored;
    @SerializedName("embedded_video")
    private String embeddedVideoUrl;
    /**
     * Not copied as a list; getTrackersJson turns it into a JSON string for Ext25.
     */
    @SerializedName("trackers")
    private List<String> trackers;
    @SerializedName("webview_link_handler")
    private String webviewLinkHandler;
    @SerializedName("dfp_tags")
    private String dfpTags;
    @SerializedName("gif_image_url")
    private String gifImageUrl;
    /**
     * Stored comma-joined in Ext32. A null list leaves Ext32 unset.
     */
    @SerializedName("relevancy_tags")
    private List<String> relevancyTags;
    /**
     * Always copied to Ext30. A Question is built only when this id and the question text are
     * non-empty and there are at least two poll options.
     */
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("question")
    private String question;
    /**
     * Only the first two entries are read when building the Question.
     */
    @SerializedName("poll_options")
    private List<PollOption> pollOptions;
    /**
     * When null, the Question's expiry becomes createdAt plus 2,592,000,000 ms.
     */
    @SerializedName("poll_expiry")
    private Long pollExpiry;
    /**
     * If this does not name a known Tenant, the Question uses the item's own tenant language code.
     */
    @SerializedName("poll_tenant")
    private String pollTenant;
    @SerializedName("poll_header")
    private String pollHeader;
    @SerializedName("poll_image")
    private String pollImage;
    @SerializedName("poll_custom_card_id")
    private String pollCustomCardId;
    @SerializedName("poll_custom_card_url")
    private String pollCustomCardUrl;
    @SerializedName("poll_campaign")
    private String pollCampaign;
    /**
     * Read only for Question.setRequired, where null counts as true.
     */
    @SerializedName("share_show_title")
    private Boolean shareShowTitle;

    @SerializedName("image_for_representation")
    private Boolean imageForRepresentation;

    @SerializedName("show_inshorts_brand_name")
    private Boolean showInshortsBrandName;
    /**
     * Ext49 ends up true only when this is true and publisherInfo is present.
     */
    @SerializedName("show_publisher_info")
    private Boolean showPublisherInfo;
    @SerializedName("publisher_info")
    private PublisherInfoNewsResponse publisherInfo;
    /**
     * Drives routing in the list methods. The comparison with "VIDEO_NEWS" is exact and
     * case-sensitive, and a null type is treated as ordinary news.
     */
    @SerializedName("news_type")
    private String newsType;
    @SerializedName("is_sensitive_image")
    private Boolean isSensitiveImage;
    @SerializedName("is_overlay_supported")
    private Boolean isOverlaySupported;
    @SerializedName("is_muted")
    private Boolean isMuted;
    /**
     * Holds the JSON "video_audio_type" string, which is copied into Ext39.
     */
    @SerializedName("video_audio_type")
    private String isMutedVideo;
    @SerializedName("share_count")
    private Long shareCount;
    @SerializedName("auto_play_type")
    private String videoAutoplayType;
    /**
     * Copied into Ext43 by convert() only; convertToVideoNews() does not set Ext43.
     */
    @SerializedName("similar_threshold")
    private Integer similarThresholdTime;
    @SerializedName("show_did_you_know")
    private Boolean showDidYouKnowSticker;
    @SerializedName("is_similar_feed_available")
    private Boolean isSimilarFeedAvailable;
    @SerializedName("full_story_count")
    private Long fullStoryCount;
    /**
     * Only getShowFollowButton is read, into Ext52, and only when this object is present.
     */
    @SerializedName("publisher_interaction_meta")
    private PublisherInteractionMeta publisherInteractionsMeta;
    @SerializedName("is_profile_clickable")
    private Boolean isProfileClickable;
    /**
     * Copied into Ext51 by convert() only.
     */
    @SerializedName("is_full_story_enabled")
    private Boolean isFullStoryEnabled;
    @SerializedName("bookmark_count")
    private Long bookmarkCount;
    @SerializedName("views_count")
    private Long viewsCount;
    @SerializedName("capsule_image_url")
    private String capsuleImageUrl;
    @SerializedName("capsule_custom_card_id")
    private String capsuleCustomCardId;
    @SerializedName("capsule_custom_card_url")
    private String capsuleCustomCardUrl;
    @SerializedName("capsule_campaign")
    private String capsuleCampaign;
    @SerializedName("show_capsule_image")
    private Boolean showCapsuleImage;
    @SerializedName("publishing_status")
    private PublishingStatus publishingStatus;
    @SerializedName("footer_logo")
    private String footerLogo;
    @SerializedName("video_show_progress_bar")
    private Boolean videoShowProgressBar;
    @SerializedName("is_edit_enabled")
    private Boolean isEditEnabled;
    @SerializedName("footer_btn_color")
    private String footerBtnColor;
    @SerializedName("footer_btn_bg_color")
    private String footerBtnBgColor;
    @SerializedName("footer_video_banner_cta_bg_color")
    private String footerVideoBannerCtaBgColor;
    @SerializedName("footer_video_banner_cta_text_color")
    private String footerVideoBannerCtaTextColor;
    @SerializedName("footer_entity_url")
    private String footerEntityUrl;
    @SerializedName("footer_campaign")
    private String footerCampaign;
    /**
     * This list and the cube ads URLs are stored as JSON strings made by Utilities.listToJson
     * (Ext65, Ext66).
     */
    @SerializedName("cube_ads_images")
    private List<String> cubeAdsImages;
    @SerializedName("cube_ads_urls")
    private List<String> cubeAdsUrls;
    @SerializedName("cube_ads_enable_user_swipe")
    private Boolean cubeAdsEnableUserSwipe;
    @SerializedName("share_images")
    private List<String> shareImages;
    @SerializedName("is_market_watch_short")
    private Boolean isMarketWatchShort;
    @SerializedName("youtube_video_id")
    private String youtubeVideoId;

    /**
     * No-argument constructor that Gson can use to create the object before setting fields
     * reflectively.
     */
    public NewsFromApi() {
    }

    /**
     * Returns a new list in input order, with "VIDEO_NEWS" items skipped. When
     * Utilities.isCollectionEmpty reports the input empty, the result is an empty list.
     */
    public static List<News> convert(List<NewsFromApi> newsFromApiList) {
        List<News> newsList = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(newsFromApiList)) {
            for (NewsFromApi newsFromApi : newsFromApiList) {
                // Null type passes as ordinary news. Because equals is exact, a type such as
                // "video_news" also passes.
                if (newsFromApi.getNewsType() == null
                        || !newsFromApi.getNewsType().equals("VIDEO_NEWS")) {
                    News news = newsFromApi.convert();
                    // convert() returns News.EMPTY for rejected input, and this id check decides
                    // which results are kept.
                    if (!News.isNewsIdEmpty(news)) {
                        newsList.add(news);
                    }
                }
            }
        }
        return newsList;
    }

    /**
     * Same filtering as convert(List), with ranks starting at 0.
     */
    public static List<RelatedNewsWithRank> convertToNewsWithRank(List<NewsFromApi> newsFromApiList) {
        return convertToNewsWithRank(newsFromApiList, 0);
    }

    /**
     * startRank is a local copy, so advancing it does not affect the caller's value.
     */
    public static List<RelatedNewsWithRank> convertToNewsWithRank(List<NewsFromApi> newsFromApiList, int startRank) {
        List<RelatedNewsWithRank> newsWithRanks = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(newsFromApiList)) {
            for (NewsFromApi newsFromApi : newsFromApiList) {
                if (newsFromApi.getNewsType() == null
                        || !newsFromApi.getNewsType().equals("VIDEO_NEWS")) {
                    News news = newsFromApi.convert();
                    if (!News.isNewsIdEmpty(news)) {
                        newsWithRanks.add(new RelatedNewsWithRank(news, startRank));
                        // Rank advances only after an item is kept, so skipped items leave no
                        // gaps. With startRank 5 and items [text, VIDEO_NEWS, text], the results
                        // are ranked 5 and 6.
                        startRank++;
                    }
                }
            }
        }
        return newsWithRanks;
    }

    /**
     * Keeps items whose news type is "VIDEO_NEWS" or absent. An item with no type is therefore
     * returned both here and by convert(List), through convert() as there, so both rows match.
     * A "VIDEO_NEWS" item goes through convertToVideoNews(), so it is kept even when content and
     * content_v2 are both empty.
     */
    public static List<News> convertToVideoNews(List<NewsFromApi> newsFromApiList) {
        List<News> newsList = new ArrayList<>();
        if (!Utilities.isCollectionEmpty(newsFromApiList)) {
            for (NewsFromApi newsFromApi : newsFromApiList) {
                if (newsFromApi.getNewsType() == null
                        || newsFromApi.getNewsType().equals("VIDEO_NEWS")) {
                    News news = newsFromApi.getNewsType() == null
                            ? newsFromApi.convert() : newsFromApi.convertToVideoNews();
                    if (!News.isNewsIdEmpty(news)) {
                        newsList.add(news);
                    }
                }
            }
        }

        return newsList;
    }

    /**
     * Shared by both converters. It sets Ext49 as the combined visibility flag and, when publisher
     * info exists, Ext45 to Ext48 from its name, image URL, user id and user type.
     */
    private void setNewsEntityPublisherInfo(News news) {
        // firstNonNull maps a missing flag to false. Example: flag null with info present gives
        // false, and flag true with info null also gives false.
        news.setExt49(Utilities.firstNonNull(getShowPublisherInfo(), false)
                && publisherInfo != null);
        if (getPublisherInfo() != null) {
            // Local variable shadows the field but refers to the same object the getter returns.
            PublisherInfoNewsResponse publisherInfo = getPublisherInfo();
            news.setExt45(publisherInfo.getPublisherName());
            news.setExt46(publisherInfo.getPublisherImageUrl());
            news.setExt48(publisherInfo.getUserId());
            news.setExt47(publisherInfo.getUserType());
        }
    }

    /**
     * Validates first, then copies every field into a fresh News. Any failed check returns the
     * shared News.EMPTY instead of a partial entity.
     */
    public News convert() {

        // TextUtils.isEmpty is true for null and "". With content "" and contentV2 "x", the
        // content check passes.
        if (TextUtils.isEmpty(getHashId())
                || TextUtils.isEmpty(getOldHashId())
                || getCreatedAt() == null
                || (TextUtils.isEmpty(getContent()) && TextUtils.isEmpty(getContentV2()))
                || TextUtils.isEmpty(getTitle())) {
            // Returned before the Tenant and Region lookups, so those run only for complete items.
            return News.EMPTY;
        }

        // Check for valid tenant & country code
        Tenant tenant = Tenant.fromEnumName(this.getTenant());
        Region region = Region.fromCodeOrNull(this.getCountryCode());
        if (tenant == null || region == null) {
            return News.EMPTY;
        }

        // The same field-to-setter pairing is repeated in convertToVideoNews(). Changing a pairing
        // in only one place makes the two paths store that field in different News properties.
        News news = new News();
        news.setNewsId(this.getHashId());
        news.setTitle(this.getOldHashId());
        // Stores the tenant's language code, not the raw tenant string.
        news.setSource(tenant.getLanguageCode());
        news.setUrl(region.getCode());
        news.setCommentCount(this.getVersion());
        news.setCreateTime(this.getCreatedAt());
        news.setImageUrl(this.getTitle());
        news.setThumbnailUrl(this.getContent());
        news.setExt71(this.getContentV2());
        news.setExt72(this.getIsMarketWatchShort());
        news.setSummary(this.getAuthorName());
        news.setAuthor(this.getImageUrl());
        news.setCategory(this.getShortenedUrl());
        news.setTag(this.getSourceName());
        news.setRegion(this.getSourceUrl());
        news.setCover(this.getVideoUrl());
        news.setViewCount(this.getScore());
        // A missing Boolean becomes false here; the same applies to showVideoAsImage below.
        news.setLiked(Utilities.firstNonNull(this.getShowExactImage(), false));
        news.setContent(this.getBackgroundColor());
        news.setSortOrder(this.getFbLikeCount());
        news.setExtra(this.getNativeSourceUrl());
        news.setTop(Utilities.firstNonNull(this.getShowVideoAsImage(), false));
        news.setShareUrl(this.getVideoLength());
        news.setSourceIcon(this.getThumbnailImage());
        news.setSourceName(this.getThumbnailLink());
        news.setTagLabel(this.getRawUrl());

        // Gallery URLs are stored joined by ||
        List<String> imageUrlList = this.getGalleryImageUrls();
        if (!Utilities.isCollectionEmpty(imageUrlList)) {
            // Example: ["a.jpg", "b.jpg"] becomes "a.jpg||b.jpg". A null or empty list leaves tag
            // color unset.
            news.setTagColor(TextUtils.join("||", imageUrlList));
        }
        List<String> fullGalleryUrls = this.getFullGalleryUrls();
        if (!Utilities.isCollectionEmpty(fullGalleryUrls)) {
            news.setTitleShort(TextUtils.join("||", fullGalleryUrls));
        }

        news.setSubtitle(getTrendingLabel());
        news.setSubContent(getTrendingLabelLink());
        news.setExt1(this.getBottomHeadline());
        news.setExt2(this.getBottomText());
        news.setExt3(this.getBottomPanelLink());
        news.setExt4(this.getFooterImageBackground());
        news.setExt5(this.getFooterImageLargeBackground());
        news.setExt6(this.getFooterDeckId());
        news.setExt7(this.getFooterDeckTagLabel());
        news.setRating(this.getImageHwRatio());
        news.setExt8(this.getCtaButtonText());
        news.setExt9(this.getCtaButtonLink());
        news.setExt10(this.getBottomFontColor());
        news.setExt11(this.getAdsVendorTag());
        // darkerFonts is primitive, so an absent key stores false.
        news.setPinned(isDarkerFonts());
        news.setExt12(getBottomTextColor());
        news.setLayoutStyle(getBottomType());
        news.setExt13(getFooterHeadline());
        news.setExt14(getFooterBody());
        news.setExt15(getFooterFollowId());
        news.setExt16(getFooterBtnText());
        news.setExt17(getFooterBtnPostText());
        news.setExt18(getFooterTagLabel());
        news.setExt19(getFooterTagId());
        news.setExt20(getFooterTagType());
        news.setExt21(NewsCustomText.toJson(getByline1()));
        news.setExt22(NewsCustomText.toJson(getByline2()));
        news.setExt70(NewsCustomText.toJson(getByline()));
        news.setExt23(isCtaShowSponsored());
        news.setExt24(getEmbeddedVideoUrl());
        // JSON form of the trackers list, produced through JsonUtils.toJsonStringList.
        news.setExt25(getTrackersJson());
        news.setExt26(getShowExactText());
        news.setExt27(getWebviewLinkHandler());
        news.setExt28(getDfpTags());
        news.setExt29(getGifImageUrl());
        // Null leaves Ext32 unset. An empty list yields "", and ["x", "y"] yields "x,y".
        if (getRelevancyTags() != null) {
            news.setExt32(TextUtils.join(",", getRelevancyTags()));
        }
        news.setExt30(getQuestionId());

        Question question = null;
        // All four conditions must hold. Checking for null before calling size() avoids
        // dereferencing a missing options list.
        if (!TextUtils.isEmpty(getQuestionId()) && !TextUtils.isEmpty(getQuestion())
                && getPollOptions() != null && getPollOptions().size() >= 2) {
            question = new Question();
            question.setPrompt(getQuestionId());
            question.setDetail(getQuestion());
            question.setKey(getPollImage());
            question.setCategory(getPollHeader());
            question.setOrder(getCreatedAt());
            // Poll language prefers pollTenant and falls back to the item's tenant, which was
            // already checked non-null.
            Tenant placeholderTenant = Tenant.fromEnumName(getPollTenant());
            if (placeholderTenant != null) {
                question.setPlaceholder(placeholderTenant.getLanguageCode());
            } else {
                question.setPlaceholder(tenant.getLanguageCode());
            }
            List<PollOption> pollOptions = getPollOptions();
            // Only options 0 and 1 are read; a third option is dropped. Labels go to label and
            // help, and tags go to hint and note.
            PollOption label0 = pollOptions.get(0);
            PollOption label1 = pollOptions.get(1);
            question.setLabel(label0.getLabel());
            question.setHelp(label1.getLabel());
            question.setHint(label0.getTag());
            question.setNote(label1.getTag());
            if (getPollExpiry() != null) {
                question.setUpdatedAt(getPollExpiry());
            } else {
                // 30 days after creation
                question.setUpdatedAt(getCreatedAt() + 2592000000L);
            }
            // Null shareShowTitle defaults to true here, unlike the Boolean defaults above, which
            // are false.
            question.setRequired(Utilities.firstNonNull(getShareShowTitle(), true));
            question.setOptions(getPollCustomCardId());
            question.setValidation(getPollCustomCardUrl());
            question.setFooter(getPollCampaign());
        }
        // Stays null when the poll conditions fail, so News always receives either a full Question
        // or null.
        news.setQuestion(question);
        news.setExt31(getImageForRepresentation());
        news.setExt33(getVideoOpinionEnabled());
        news.setExt34(getShowInshortsBrandName());
        news.setExt35(getIsSensitiveImage());
        news.setExt36(getIsOverlaySupported());
        news.setExt37(getIsMuted());
        news.setNewsType(getNewsType());
        news.setExt39(getIsMutedVideo());
        // Ext40 and Ext41 repeat the publisher name and image URL, which
        // setNewsEntityPublisherInfo also writes to Ext45 and Ext46 just below.
        if (getPublisherInfo() != null) {
            news.setExt40(getPublisherInfo().getPublisherName());
            news.setExt41(getPublisherInfo().getPublisherImageUrl());
        }
        news.setExt42(getVideoAutoplayType());
        news.setExt43(getSimilarThresholdTime());
        news.setExt44(getShowDidYouKnowSticker());
        setNewsEntityPublisherInfo(news);
        news.setExt51(getIsFullStoryEnabled());

        // Ext52 is left unset when the meta object is absent.
        if (getPublisherInteractionsMeta() != null) {
            news.setExt52(getPublisherInteractionsMeta().getShowFollowButton());
        }

        news.setExt53(getViewsCount());
        news.setExt54(getCapsuleImageUrl());
        news.setExt55(getCapsuleCustomCardId());
        news.setExt56(getCapsuleCustomCardUrl());
        news.setExt57(getCapsuleCampaign());
        news.setExt58(getShowCapsuleImage());
        news.setExt59(getFooterLogo());
        news.setExt60(getFooterBtnColor());
        news.setExt61(getFooterBtnBgColor());
        news.setExt62(getFooterVideoBannerCtaBgColor());
        news.setExt63(getFooterVideoBannerCtaTextColor());
        news.setExt77(getFooterEntityUrl());
        news.setExt64(getFooterCampaign());
        // listToJson converts this list and the following ones to JSON strings.
        news.setExt65(Utilities.listToJson(getCubeAdsImages()));
        news.setExt66(Utilities.listToJson(getCubeAdsUrls()));
        news.setExt67(getCubeAdsEnableUserSwipe());
        news.setExt68(Utilities.listToJson(getShareImages()));
        news.setExt69(getYoutubeVideoId());
        return news;
    }

    /**
     * Builds a NewsTemp from raw strings without resolving tenant or region, turning a null
     * createdAt into 0. It returns null when NewsTemp.isValidNotification rejects the result, so
     * callers must check for null.
     */
    public NewsTemp convertToNewsTemp() {

        NewsTemp newsTemp = new NewsTemp(this.getHashId(),
                this.getOldHashId(),
                this.getTenant(),
                this.getCountryCode(),
                this.getTitle(),
                this.getImageUrl(),
                Utilities.firstNonNull(this.getCreatedAt(), 0L),
                this.getNewsCdnUrl(),
                this.getVersion());

        // Validation belongs to NewsTemp, and this method only passes the instance through or
        // drops it.
        if (NewsTemp.isValidNotification(newsTemp)) {
            return newsTemp;
        }

        return null;
    }

    /**
     * Follows convert(), but content and content_v2 may both be empty. It also leaves Ext40,
     * Ext41, Ext43 and Ext51 unset, and does not copy the poll custom card id, card URL or
     * campaign into the Question.
     */
    public News convertToVideoNews() {
        // Same required fields as convert(), except content.
        if (TextUtils.isEmpty(getHashId())
                || TextUtils.isEmpty(getOldHashId())
                || getCreatedAt() == null
                || TextUtils.isEmpty(getTitle())) {
            return News.EMPTY;
        }

        Tenant tenant = Tenant.fromEnumName(this.getTenant());
        Region region = Region.fromCodeOrNull(this.getCountryCode());
        if (tenant == null || region == null) {
            return News.EMPTY;
        }

        News news = new News();
        news.setNewsId(this.getHashId());
        news.setTitle(this.getOldHashId());
        news.setSource(tenant.getLanguageCode());
        news.setUrl(region.getCode());
        news.setCommentCount(this.getVersion());
        news.setCreateTime(this.getCreatedAt());
        news.setImageUrl(this.getTitle());
        // May store null or "" here, because content was not checked.
        news.setThumbnailUrl(this.getContent());
        news.setExt71(this.getContentV2());
        news.setExt72(this.getIsMarketWatchShort());
        news.setSummary(this.getAuthorName());
        news.setAuthor(this.getImageUrl());
        news.setCategory(this.getShortenedUrl());
        news.setTag(this.getSourceName());
        news.setRegion(this.getSourceUrl());
        news.setCover(this.getVideoUrl());
        news.setViewCount(this.getScore());
        news.setLiked(Utilities.firstNonNull(this.getShowExactImage(), false));
        news.setContent(this.getBackgroundColor());
        news.setSortOrder(this.getFbLikeCount());
        news.setExtra(this.getNativeSourceUrl());
        news.setTop(Utilities.firstNonNull(this.getShowVideoAsImage(), false));
        news.setShareUrl(this.getVideoLength());
        news.setSourceIcon(this.getThumbnailImage());
        news.setSourceName(this.getThumbnailLink());
        news.setTagLabel(this.getRawUrl());
        List<String> imageUrlList = this.getGalleryImageUrls();
        if (!Utilities.isCollectionEmpty(imageUrlList)) {
            news.setTagColor(TextUtils.join("||", imageUrlList));
        }
        List<String> fullGalleryUrls = this.getFullGalleryUrls();
        if (!Utilities.isCollectionEmpty(fullGalleryUrls)) {
            news.setTitleShort(TextUtils.join("||", fullGalleryUrls));
        }

        news.setSubtitle(getTrendingLabel());
        news.setSubContent(getTrendingLabelLink());
        news.setExt1(this.getBottomHeadline());
        news.setExt2(this.getBottomText());
        news.setExt3(this.getBottomPanelLink());
        news.setExt4(this.getFooterImageBackground());
        news.setExt5(this.getFooterImageLargeBackground());
        news.setExt6(this.getFooterDeckId());
        news.setExt7(this.getFooterDeckTagLabel());
        news.setRating(this.getImageHwRatio());
        news.setExt8(this.getCtaButtonText());
        news.setExt9(this.getCtaButtonLink());
        news.setExt10(this.getBottomFontColor());
        news.setExt11(this.getAdsVendorTag());
        news.setPinned(isDarkerFonts());
        news.setExt12(getBottomTextColor());
        news.setLayoutStyle(getBottomType());
        news.setExt13(getFooterHeadline());
        news.setExt14(getFooterBody());
        news.setExt15(getFooterFollowId());
        news.setExt16(getFooterBtnText());
        news.setExt17(getFooterBtnPostText());
        news.setExt18(getFooterTagLabel());
        news.setExt19(getFooterTagId());
        news.setExt20(getFooterTagType());
        news.setExt21(NewsCustomText.toJson(getByline1()));
        news.setExt22(NewsCustomText.toJson(getByline2()));
        news.setExt70(NewsCustomText.toJson(getByline()));
        news.setExt23(isCtaShowSponsored());
        news.setExt24(getEmbeddedVideoUrl());
        news.setExt25(getTrackersJson());
        news.setExt26(getShowExactText());
        news.setExt27(getWebviewLinkHandler());
        news.setExt28(getDfpTags());
        news.setExt29(getGifImageUrl());
        if (getRelevancyTags() != null) {
            news.setExt32(TextUtils.join(",", getRelevancyTags()));
        }
        news.setExt30(getQuestionId());

        // Same rules as the poll block in convert(): at least two options are needed, only the
        // first two are used, and expiry defaults to 30 days.
        Question question = null;
        if (!TextUtils.isEmpty(getQuestionId()) && !TextUtils.isEmpty(getQuestion())
                && getPollOptions() != null && getPollOptions().size() >= 2) {
            question = new Question();
            question.setPrompt(getQuestionId());
            question.setDetail(getQuestion());
            question.setKey(getPollImage());
            question.setCategory(getPollHeader());
            question.setOrder(getCreatedAt());
            Tenant placeholderTenant = Tenant.fromEnumName(getPollTenant());
            if (placeholderTenant != null) {
                question.setPlaceholder(placeholderTenant.getLanguageCode());
            } else {
                question.setPlaceholder(tenant.getLanguageCode());
            }
            List<PollOption> pollOptions = getPollOptions();
            PollOption label0 = pollOptions.get(0);
            PollOption label1 = pollOptions.get(1);
            question.setLabel(label0.getLabel());
            question.setHelp(label1.getLabel());
            question.setHint(label0.getTag());
            question.setNote(label1.getTag());
            if (getPollExpiry() != null) {
                question.setUpdatedAt(getPollExpiry());
            } else {
                // 30 days after creation
                question.setUpdatedAt(getCreatedAt() + 2592000000L);
            }
            // The Question ends here without options, validation or footer being set.
            question.setRequired(Utilities.firstNonNull(getShareShowTitle(), true));
        }
        news.setQuestion(question);
        news.setExt31(getImageForRepresentation());
        news.setExt33(getVideoOpinionEnabled());
        news.setExt34(getShowInshortsBrandName());
        news.setExt35(getIsSensitiveImage());
        news.setExt36(getIsOverlaySupported());
        news.setExt37(getIsMuted());
        news.setNewsType(getNewsType());
        news.setExt39(getIsMutedVideo());
        // Called here before Ext42, while in convert() it runs after Ext44. Both orders write
        // different properties, so the result is unaffected.
        setNewsEntityPublisherInfo(news);
        news.setExt42(getVideoAutoplayType());
        news.setExt44(getShowDidYouKnowSticker());
        if (getPublisherInteractionsMeta() != null) {
            news.setExt52(getPublisherInteractionsMeta().getShowFollowButton());
        }

        news.setExt53(getViewsCount());
        news.setExt54(getCapsuleImageUrl());
        news.setExt55(getCapsuleCustomCardId());
        news.setExt56(getCapsuleCustomCardUrl());
        news.setExt57(getCapsuleCampaign());
        news.setExt58(getShowCapsuleImage());
        news.setExt59(getFooterLogo());

        news.setExt60(getFooterBtnColor());
        news.setExt61(getFooterBtnBgColor());
        news.setExt62(getFooterVideoBannerCtaBgColor());
        news.setExt63(getFooterVideoBannerCtaTextColor());
        news.setExt77(getFooterEntityUrl());
        news.setExt64(getFooterCampaign());
        news.setExt65(Utilities.listToJson(getCubeAdsImages()));
        news.setExt66(Utilities.listToJson(getCubeAdsUrls()));
        news.setExt67(getCubeAdsEnableUserSwipe());
        news.setExt68(Utilities.listToJson(getShareImages()));
        news.setExt69(getYoutubeVideoId());

        return news;
    }

    /**
     * Raw tenant string, unvalidated; only the converters resolve it.
     */
    public String getTenant() {
        return tenant;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getVersion() {
        return version;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getHashId() {
        return hashId;
    }

    public String getOldHashId() {
        return oldHashId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentV2() {
        return contentV2;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getScore() {
        return score;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }

    public Boolean getVideoOpinionEnabled() {
        return videoOpinionEnabled;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getFbLikeCount() {
        return fbLikeCount;
    }

    public Boolean getShowVideoAsImage() {
        return showVideoAsImage;
    }

    public Boolean getShowExactImage() {
        return showExactImage;
    }

    public Boolean getShowExactText() {
        return showExactText;
    }

    public String getNativeSourceUrl() {
        return nativeSourceUrl;
    }

    public List<String> getGalleryImageUrls() {
        return galleryImageUrls;
    }

    public List<String> getFullGalleryUrls() {
        return fullGalleryUrls;
    }

    public String getNewsCdnUrl() {
        return newsCdnUrl;
    }

    public String getTrendingLabel() {
        return trendingLabel;
    }

    public String getTrendingLabelLink() {
        return trendingLabelLink;
    }

    public String getBottomHeadline() {
        return bottomHeadline;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomPanelLink() {
        return bottomPanelLink;
    }

    public String getFooterImageBackground() {
        return footerImageBackground;
    }

    public String getFooterImageLargeBackground() {
        return footerImageLargeBackground;
    }

    public String getFooterDeckId() {
        return footerDeckId;
    }

    public String getFooterDeckTagLabel() {
        return footerDeckTagLabel;
    }

    public double getImageHwRatio() {
        return imageHwRatio;
    }

    public String getCtaButtonLink() {
        return ctaButtonLink;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
    }

    public String getBottomFontColor() {
        return bottomFontColor;
    }

    public String getAdsVendorTag() {
        return adsVendorTag;
    }

    public boolean isDarkerFonts() {
        return darkerFonts;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public String getBottomType() {
        return bottomType;
    }

    public String getFooterHeadline() {
        return footerHeadline;
    }

    public String getFooterBody() {
        return footerBody;
    }

    public String getFooterFollowId() {
        return footerFollowId;
    }

    public String getFooterBtnText() {
        return footerBtnText;
    }

    public String getFooterBtnPostText() {
        return footerBtnPostText;
    }

    public String getFooterTagLabel() {
        return footerTagLabel;
    }

    public String getFooterTagId() {
        return footerTagId;
    }

    public String getFooterTagType() {
        return footerTagType;
    }

    public List<NewsCustomText> getByline1() {
        return byline1;
    }

    public List<NewsCustomText> getByline2() {
        return byline2;
    }

    public List<NewsCustomText> getByline() {
        return byline;
    }

    public boolean isCtaShowSponsored() {
        return ctaShowSponsored;
    }

    public String getEmbeddedVideoUrl() {
        return embeddedVideoUrl;
    }

    public List<String> getTrackers() {
        return trackers;
    }

    /**
     * Recomputed from the trackers field on every call, and convert() stores this value in Ext25.
     */
    public String getTrackersJson() {
        return JsonUtils.toJsonStringList(trackers);
    }

    public String getWebviewLinkHandler() {
        return webviewLinkHandler;
    }

    public String getDfpTags() {
        return dfpTags;
    }

    public String getGifImageUrl() {
        return gifImageUrl;
    }

    public List<String> getRelevancyTags() {
        return relevancyTags;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public List<PollOption> getPollOptions() {
        return pollOptions;
    }

    public Long getPollExpiry() {
        return pollExpiry;
    }

    public String getPollTenant() {
        return pollTenant;
    }

    public String getPollHeader() {
        return pollHeader;
    }

    public String getPollImage() {
        return pollImage;
    }

    public String getPollCustomCardId() {
        return pollCustomCardId;
    }

    public String getPollCustomCardUrl() {
        return pollCustomCardUrl;
    }

    public String getPollCampaign() {
        return pollCampaign;
    }

    public Boolean getShareShowTitle() {
        return shareShowTitle;
    }

    public Boolean getImageForRepresentation() {
        return imageForRepresentation;
    }

    public Boolean getShowInshortsBrandName() {
        return showInshortsBrandName;
    }

    public Boolean getShowPublisherInfo() {
        return showPublisherInfo;
    }

    public PublisherInfoNewsResponse getPublisherInfo() {
        return publisherInfo;
    }

    public String getNewsType() {
        return newsType;
    }

    public Boolean getIsSensitiveImage() {
        return isSensitiveImage;
    }

    public Boolean getIsOverlaySupported() {
        return isOverlaySupported;
    }

    public Boolean getIsMuted() {
        return isMuted;
    }

    /**
     * Returns the JSON "video_audio_type" string, not a Boolean.
     */
    public String getIsMutedVideo() {
        return isMutedVideo;
    }

    public String getVideoAutoplayType() {
        return videoAutoplayType;
    }

    public Integer getSimilarThresholdTime() {
        return similarThresholdTime;
    }

    public Boolean getShowDidYouKnowSticker() {
        return showDidYouKnowSticker;
    }

    public Long getFullStoryCount() {
        return fullStoryCount;
    }

    public PublisherInteractionMeta getPublisherInteractionsMeta() {
        return publisherInteractionsMeta;
    }

    public Boolean getIsProfileClickable() {
        return isProfileClickable;
    }

    public Boolean getIsFullStoryEnabled() {
        return isFullStoryEnabled;
    }

    public Long getBookmarkCount() {
        return bookmarkCount;
    }

    public Long getViewsCount() {
        return viewsCount;
    }

    public String getCapsuleImageUrl() {
        return capsuleImageUrl;
    }

    public String getCapsuleCustomCardId() {
        return capsuleCustomCardId;
    }

    public String getCapsuleCustomCardUrl() {
        return capsuleCustomCardUrl;
    }

    public String getCapsuleCampaign() {
        return capsuleCampaign;
    }

    public Boolean getShowCapsuleImage() {
        return showCapsuleImage;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public PublishingStatus getPublishingStatus() {
        return publishingStatus;
    }

    public String getFooterLogo() {
        return footerLogo;
    }

    public Boolean getVideoShowProgressBar() {
        return videoShowProgressBar;
    }

    /**
     * Returns the same field as getIsEditEnabled. It may be null, so callers unboxing it must
     * handle that.
     */
    public Boolean isEditEnabled() {
        return isEditEnabled;
    }

    public Boolean getIsEditEnabled() {
        return isEditEnabled;
    }

    public String getFooterBtnColor() {
        return footerBtnColor;
    }

    public String getFooterBtnBgColor() {
        return footerBtnBgColor;
    }

    public String getFooterVideoBannerCtaBgColor() {
        return footerVideoBannerCtaBgColor;
    }

    public String getFooterVideoBannerCtaTextColor() {
        return footerVideoBannerCtaTextColor;
    }

    public Boolean getIsSimilarFeedAvailable() {
        return isSimilarFeedAvailable;
    }

    public String getFooterEntityUrl() {
        return footerEntityUrl;
    }

    public String getFooterCampaign() {
        return footerCampaign;
    }

    public List<String> getCubeAdsImages() {
        return cubeAdsImages;
    }

    public List<String> getCubeAdsUrls() {
        return cubeAdsUrls;
    }

    public Boolean getCubeAdsEnableUserSwipe() {
        return cubeAdsEnableUserSwipe;
    }

    public List<String> getShareImages() {
        return shareImages;
    }

    /**
     * Copied by both converters into Ext72.
     */
    public Boolean getIsMarketWatchShort() {
        return isMarketWatchShort;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }
}
