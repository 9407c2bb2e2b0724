/*
 * Builds a flat card model from a News entity, optionally with a Metadata entity whose values
 * override the news values field by field. Constructors with no metadata, or with null metadata,
 * go through init, which copies news fields one to one and gives some flags defaults. The metadata
 * constructor repeats that mapping but picks the metadata value first. Values are resolved once,
 * at construction. Later changes to news show up only through getVendorInfo, which reads news on
 * each call, and resetBottomTypeToDefault, which updates both news and bottomType.
 */
package com.lorvetro.app.models;

import android.text.TextUtils;

import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.cards.CardData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import static com.lorvetro.app.models.WebviewLinkHandler.fromString;
import static com.lorvetro.app.utils.NewsUtils.areBothNonEmpty;
import static com.lorvetro.app.utils.StringUtils.firstNonEmpty;
import static com.lorvetro.app.utils.StringUtils.nonEmptyList;
import static com.lorvetro.app.utils.Utilities.firstNonNull;
import static com.lorvetro.app.utils.Utilities.isCollectionEmpty;

/**
 * The news-only constructors run CardData's no-arg constructor implicitly. The metadata
 * constructor hands metadata to CardData explicitly.
 */
public class NewsCardData extends CardData {

	/**
	 * Kept after construction. getVendorInfo and resetBottomTypeToDefault both read it, so it must
	 * be non-null for them to work.
	 */
	public News news;
	private String imageUrl;
	private String shortenedUrl;
	private Long createdAt;
	private String rawUrl;
	private String thumbnailImage;
	private String thumbnailLink;
	private String trendingLabel;
	private String trendingLabelLink;
	private String adsVendorTag;
	private String bottomType;
	private String bottomHeadline;
	private String bottomText;
	private String bottomPanelLink;
	private String footerImageBackground;
	private String footerImageLargeBackground;
	private String footerDeckId;
	private String footerDeckTagLabel;
	private String ctaButtonText;
	private String ctaButtonLink;
	/**
	 * Boxed Boolean fields such as this one may be null when no source supplies a value. The
	 * primitive fields further down always hold a resolved default.
	 */
	private Boolean ctaShowSponsored;
	private String bottomFontColor;
	private String bottomTextColor;
	private String footerHeadline;
	private String footerBody;
	private String footerFollowId;
	private String footerBtnText;
	private String footerBtnPostText;
	private String footerTagLabel;
	private String footerTagId;
	private String footerTagType;
	private String footerLogo;
	private String footerBtnColor;
	private String footerBtnBgColor;
	/**
	 * to display highlighted bg for the video banner cta overlay
	 */
	private String footerVideoBannerCtaBgColor;
	/**
	 * to display highlighted text color for the video banner cta overlay
	 */
	private String footerVideoBannerCtaTextColor;
	private String footerEntityUrl;
	private String footerCampaign;
	private String cubeAdImageUrls;
	private String cubeAdClickUrls;
	private Boolean cubeAdEnableUserSwipe;
	private String footerClickActionId;
	private String footerClickActionType;
	private String redirectButtonText;
	private String redirectButtonSubText;
	private String byline1;
	private String byline2;
	private String byline;
	private String trackers;
	/**
	 * May be null: neither construction path gives it a default.
	 */
	private Boolean showExactText;
	/**
	 * Null, not an empty set, when the source string has no usable comma-separated item. See
	 * getDfpTags.
	 */
	private Set<String> dfpTags;
	private WebviewLinkHandler webviewLinkHandler;
	private String gifImageUrl;
	private Boolean darkerFonts;
	private String[] relevancyTags;
	private Boolean videoOpinionEnabled;
	private Boolean showInshortsBrandName;
	/**
	 * whether image is sensitive or not
	 */
	private Boolean sensitiveImage;
	private Boolean isOverlaySupported;
	private Boolean isDeckContent;
	private boolean isSimilarNews;
	private boolean showPublisherInfo;
	private boolean isFullStoryEnabled;
	private boolean showFollowButton;
	/**
	 * Holds -1 when the news value is null, which is distinct from a real zero count.
	 */
	private long viewsCount;
	private String capsuleImageUrl;
	private String capsuleCustomCardId;
	private String capsuleCustomCardUrl;
	private String capsuleCampaign;
	private boolean showCapsuleImage;
	private String shareImages;

	/**
	 * Builds the card from news values only. The boolean is passed as init's second argument.
	 */
	public NewsCardData(News news, boolean isDeckContent) {
		// The isSimilarNews argument is false on this path.
		init(news, isDeckContent, false);
	}

	public NewsCardData(News news) {
		init(news, false, false);
	}

	/**
	 * Delegates with isDeckContent set to false.
	 */
	public NewsCardData(News news, Metadata metadata) {
		this(news, metadata, false);
	}

	/**
	 * News must be non-null, because both branches dereference it.
	 */
	public NewsCardData(News news, Metadata metadata, boolean isDeckContent) {

		// Java requires super to run first, so CardData receives metadata even when it is null.
		// Only after that does the null case fall back to the news-only mapping.
		super(metadata);

		if (metadata == null) {
			init(news, isDeckContent, false);
			return;
		}

		this.news = news;
		// Metadata values take precedence over the news values
		imageUrl = firstNonEmpty(metadata.getGenre(), news.getAuthor());
		shortenedUrl = firstNonEmpty(metadata.getSeries(), news.getCategory());
		// createdAt is a Long, so the choice here is made on null alone, not on emptiness.
		createdAt = firstNonNull(metadata.getSizeBytes(), news.getCreateTime());

		// The three thumbnail fields switch source as a group, so the two entities are never mixed
		// among them. Metadata wins only when areBothNonEmpty accepts format and publisher. In
		// that case thumbnailLink takes the metadata isbn even if it is null. Otherwise all three
		// come from news.
		if (areBothNonEmpty(metadata.getFormat(), metadata.getPublisher())) {
			rawUrl = metadata.getFormat();
			thumbnailImage = metadata.getPublisher();
			thumbnailLink = metadata.getIsbn();
		} else {
			rawUrl = news.getTagLabel();
			thumbnailImage = news.getSourceIcon();
			thumbnailLink = news.getSourceName();
		}

		// These use firstNonEmpty, so an empty metadata string does not hide the news value. For
		// example, a metadata subtitle of "" with a news subtitle of "Hi" gives "Hi".
		trendingLabel = firstNonEmpty(metadata.getSubtitle(), news.getSubtitle());
		trendingLabelLink = firstNonEmpty(metadata.getSummary(), news.getSubContent());
		adsVendorTag = firstNonEmpty(metadata.getCoverImagePath(), news.getExt11());

		// A non-empty metadata volume switches the whole bottom and footer block to metadata-first
		// selection through firstNonNull. Here an empty but non-null metadata string still beats
		// the news value, unlike the firstNonEmpty fields around it. Without a volume, every field
		// in the block comes from news alone, even where metadata has a value.
		if (!TextUtils.isEmpty(metadata.getVolume())) {
			// The volume itself becomes bottomType, replacing the news layout style.
			bottomType = metadata.getVolume();
			bottomHeadline = firstNonNull(metadata.getThumbnailUrl(), news.getExt1());
			bottomText = firstNonNull(metadata.getSourceUrl(), news.getExt2());
			bottomPanelLink = firstNonNull(metadata.getMimeType(), news.getExt3());
			footerImageBackground = firstNonNull(metadata.getChecksum(), news.getExt4());
			footerImageLargeBackground = firstNonNull(metadata.getCopyright(), news.getExt5());
			footerDeckId = firstNonNull(metadata.getDescription(), news.getExt6());
			footerDeckTagLabel = firstNonNull(metadata.getKeywords(), news.getExt7());
			ctaButtonText = firstNonNull(metadata.getEditor(), news.getExt8());
			ctaButtonLink = firstNonNull(metadata.getTranslator(), news.getExt9());
			bottomFontColor = firstNonNull(metadata.getIllustrator(), news.getExt10());
			adsVendorTag = firstNonNull(metadata.getCoverImagePath(), news.getExt11());
			// Pairs metadata downloaded with news pinned. The result is null when both are null.
			darkerFonts = firstNonNull(metadata.getDownloaded(), news.getPinned());
			bottomTextColor = firstNonNull(metadata.getChapter(), news.getExt12());
			footerHeadline = firstNonNull(metadata.getEdition(), news.getExt13());
			footerBody = firstNonNull(metadata.getRegion(), news.getExt14());
			footerFollowId = firstNonNull(metadata.getCategory(), news.getExt15());
			footerBtnText = firstNonNull(metadata.getTags(), news.getExt16());
			footerBtnPostText = firstNonNull(metadata.getLocation(), news.getExt17());
			footerTagLabel = firstNonNull(metadata.getNotes(), news.getExt18());
			footerTagId = firstNonNull(metadata.getRemarks(), news.getExt19());
			footerTagType = firstNonNull(metadata.getOrigin(), news.getExt20());
			ctaShowSponsored = firstNonNull(metadata.getLocked(), news.getExt23());
			footerLogo = firstNonNull(metadata.getSortKey(), news.getExt59());
			footerBtnColor = firstNonNull(metadata.getCacheKey(), news.getExt60());
			footerBtnBgColor = firstNonNull(metadata.getHashKey(), news.getExt61());
			footerVideoBannerCtaBgColor = firstNonNull(metadata.getGroupKey(), news.getExt62());
			footerVideoBannerCtaTextColor = firstNonNull(metadata.getParentKey(), news.getExt63());
			footerEntityUrl = firstNonNull(metadata.getLastError(), news.getExt77());
			footerCampaign = firstNonNull(metadata.getSiblingKey(), news.getExt64());
			cubeAdImageUrls = firstNonNull(metadata.getThumbPath(), news.getExt65());
			cubeAdClickUrls = firstNonNull(metadata.getCoverPath(), news.getExt66());
			// The nested firstNonNull guarantees a non-null result: metadata printable, else
			// ext67, else false.
			cubeAdEnableUserSwipe= firstNonNull(metadata.getPrintable(), firstNonNull(news.getExt67(), false));
			footerClickActionId = firstNonNull(metadata.getFolder(), news.getExt73());
			footerClickActionType = firstNonNull(metadata.getDueDate(), news.getExt74());
			redirectButtonText = firstNonNull(metadata.getBookmark(), news.getExt75());
			redirectButtonSubText = firstNonNull(metadata.getProgress(), news.getExt76());

		} else {
			// Matches init for this block, except that init defaults the two click-action fields
			// and the two redirect-button fields to "". This branch keeps them as news returns
			// them, possibly null.
			bottomType = news.getLayoutStyle();
			bottomHeadline = news.getExt1();
			bottomText = news.getExt2();
			bottomPanelLink = news.getExt3();
			footerImageBackground = news.getExt4();
			footerImageLargeBackground = news.getExt5();
			footerDeckId = news.getExt6();
			footerDeckTagLabel = news.getExt7();
			ctaButtonText = news.getExt8();
			ctaButtonLink = news.getExt9();
			bottomFontColor = news.getExt10();
			adsVendorTag = news.getExt11();
			darkerFonts = news.getPinned();
			bottomTextColor = news.getExt12();
			footerHeadline = news.getExt13();
			footerBody = news.getExt14();
			footerFollowId = news.getExt15();
			footerBtnText = news.getExt16();
			footerBtnPostText = news.getExt17();
			footerTagLabel = news.getExt18();
			footerTagId = news.getExt19();
			footerTagType = news.getExt20();
			ctaShowSponsored = news.getExt23();
			footerLogo = news.getExt59();
			footerBtnColor = news.getExt60();
			footerBtnBgColor = news.getExt61();
			footerVideoBannerCtaBgColor = news.getExt62();
			footerVideoBannerCtaTextColor = news.getExt63();
			footerEntityUrl = news.getExt77();
			footerCampaign = news.getExt64();
			cubeAdImageUrls = news.getExt65();
			cubeAdClickUrls = news.getExt66();
			cubeAdEnableUserSwipe= firstNonNull(news.getExt67(), false);
			footerClickActionId = news.getExt73();
			footerClickActionType = news.getExt74();
			redirectButtonText = news.getExt75();
			redirectButtonSubText = news.getExt76();
		}

		// The byline and tracker fields use firstNonEmpty, so an empty metadata string falls
		// through to the news value.
		byline1 = firstNonEmpty(metadata.getReviewer(), news.getExt21());
		byline2 = firstNonEmpty(metadata.getReference(), news.getExt22());
		byline = firstNonEmpty(metadata.getExtraInfo(), news.getExt70());

		trackers = firstNonEmpty(metadata.getSeriesIndex(), news.getExt25());
		showExactText = firstNonNull(metadata.getArchived(), news.getExt26());
		// The metadata owner name, else ext28, is parsed into the tag set. A result of null means
		// no tags.
		dfpTags = getDfpTags(firstNonEmpty(metadata.getOwnerName(), news.getExt28()));
		webviewLinkHandler = fromString(firstNonEmpty(metadata.getShelf(), news.getExt27()));
		gifImageUrl = firstNonEmpty(metadata.getDisplayName(), news.getExt29());
		// TextUtils.split returns an empty array for "", so relevancyTags is never null. Like the
		// next few flags, it reads news only, and metadata has no say.
		relevancyTags = TextUtils.split( firstNonNull(news.getExt32(), ""), ",");
		videoOpinionEnabled = firstNonNull(news.getExt33(), false);
		// Uses a three-level fallback: the metadata sync flag, then ext34, then false. The result
		// is never null.
		showInshortsBrandName = firstNonNull(metadata.getSyncPending(), firstNonNull(news.getExt34(), false));
		sensitiveImage = firstNonNull(news.getExt35(), false);
		isOverlaySupported = firstNonNull(news.getExt36(), false);
		// Comes only from the constructor argument, never from either entity.
		this.isDeckContent = isDeckContent;
		showPublisherInfo = firstNonNull(news.getExt49(), false);
		// Defaults to true, unlike the other flags here. When metadata deleted and ext51 are both
		// null, the full story stays enabled.
		isFullStoryEnabled = firstNonNull(metadata.getDeleted(), firstNonNull(news.getExt51(), Boolean.TRUE));
		showFollowButton = firstNonNull(metadata.getExpired(), firstNonNull(news.getExt52(), false));
		// The long field cannot hold null, so -1L marks a missing count.
		viewsCount = firstNonNull(news.getExt53(), -1L);
		capsuleImageUrl = news.getExt54();
		capsuleCustomCardId = news.getExt55();
		capsuleCustomCardUrl = news.getExt56();
		capsuleCampaign = news.getExt57();
		// This is the only capsule value metadata can override. The four capsule strings above
		// come from news alone.
		showCapsuleImage = firstNonNull(metadata.getVisible(), firstNonNull(news.getExt58(), false));
		// Gives an empty string, not null, when ext68 is missing.
		shareImages = firstNonNull(news.getExt68(), "");
	}

	/**
	 * Uses the news-only constructor for each item, so there is no metadata and isDeckContent is
	 * false. When isCollectionEmpty reports the input empty, the result is an empty ArrayList; it
	 * is never null.
	 */
	public static List<CardData> getCardData(List<News> newsList) {
		List<CardData> cardDatas = new ArrayList<>();
		if (!isCollectionEmpty(newsList)) {
			for (News news : newsList) {
				cardDatas.add(new NewsCardData(news));
			}
		}

		return cardDatas;
	}

	/**
	 * Splits on commas, filters the parts through nonEmptyList, and collapses duplicates in the
	 * HashSet, so parts a, b, a become {a, b}. String.split drops trailing empty parts, so "a,b,"
	 * gives two parts. Returns null, not an empty set, for empty input or an empty filtered list,
	 * so callers must null-check.
	 */
	private static Set<String> getDfpTags(String ownerName) {
		if (!TextUtils.isEmpty(ownerName)) {
			List<String> tagsList = nonEmptyList(ownerName.split(","));
			if (!isCollectionEmpty(tagsList)) {
				return new HashSet<>(tagsList);
			}
		}
		return null;
	}

	/**
	 * Maps news straight onto the fields whenever there is no metadata. Strings and the
	 * darkerFonts, ctaShowSponsored and showExactText flags stay as news returns them, possibly
	 * null. Most other flags get false, isFullStoryEnabled gets true, and the last four strings
	 * get "".
	 */
	private void init(News news, boolean isDeckContent, boolean isSimilarNews) {
		this.news = news;
		imageUrl = news.getAuthor();
		shortenedUrl = news.getCategory();
		createdAt = news.getCreateTime();
		thumbnailImage = news.getSourceIcon();
		thumbnailLink = news.getSourceName();
		rawUrl = news.getTagLabel();
		trendingLabel = news.getSubtitle();
		trendingLabelLink = news.getSubContent();
		bottomHeadline = news.getExt1();
		bottomText = news.getExt2();
		bottomPanelLink = news.getExt3();
		footerImageBackground = news.getExt4();
		footerImageLargeBackground = news.getExt5();
		footerDeckId = news.getExt6();
		footerDeckTagLabel = news.getExt7();
		ctaButtonText = news.getExt8();
		ctaButtonLink = news.getExt9();
		bottomFontColor = news.getExt10();
		adsVendorTag = news.getExt11();
		darkerFonts = news.getPinned();
		bottomTextColor = news.getExt12();

		bottomType = news.getLayoutStyle();
		footerHeadline = news.getExt13();
		footerBody = news.getExt14();
		footerFollowId = news.getExt15();
		footerBtnText = news.getExt16();
		footerBtnPostText = news.getExt17();
		footerTagLabel = news.getExt18();
		footerTagId = news.getExt19();
		footerTagType = news.getExt20();
		ctaShowSponsored = news.getExt23();
		byline1 = news.getExt21();
		byline2 = news.getExt22();
		byline = news.getExt70();
		trackers = news.getExt25();
		showExactText = news.getExt26();
		dfpTags = getDfpTags(news.getExt28());
		webviewLinkHandler = fromString(news.getExt27());
		gifImageUrl = news.getExt29();
		relevancyTags = TextUtils.split(firstNonNull(news.getExt32(), ""), ",");
		videoOpinionEnabled = firstNonNull(news.getExt33(), false);
		showInshortsBrandName = firstNonNull(news.getExt34(), false);
		sensitiveImage = firstNonNull(news.getExt35(), false);
		isOverlaySupported = firstNonNull(news.getExt36(), false);
		this.isDeckContent = isDeckContent;
		this.isSimilarNews = isSimilarNews;
		showPublisherInfo = firstNonNull(news.getExt49(), false);
		// Defaults to true, matching the metadata path, so a news item without ext51 shows the
		// full story.
		isFullStoryEnabled = firstNonNull(news.getExt51(), true);
		showFollowButton = firstNonNull(news.getExt52(), false);
		viewsCount = firstNonNull(news.getExt53(), -1L);
		capsuleImageUrl = news.getExt54();
		capsuleCustomCardId = news.getExt55();
		capsuleCustomCardUrl = news.getExt56();
		capsuleCampaign = news.getExt57();
		showCapsuleImage = firstNonNull(news.getExt58(), false);
		footerLogo = news.getExt59();
		footerBtnColor = news.getExt60();
		footerBtnBgColor = news.getExt61();
		footerVideoBannerCtaBgColor = news.getExt62();
		footerVideoBannerCtaTextColor = news.getExt63();
		footerEntityUrl = news.getExt77();
		footerCampaign = news.getExt64();
		cubeAdImageUrls = news.getExt65();
		cubeAdClickUrls = news.getExt66();
		cubeAdEnableUserSwipe= firstNonNull(news.getExt67(), false);
		shareImages = firstNonNull(news.getExt68(), "");
		footerClickActionId = firstNonNull(news.getExt73(), "");
		footerClickActionType = firstNonNull(news.getExt74(), "");
		redirectButtonText = firstNonNull(news.getExt75(), "");
		redirectButtonSubText = firstNonNull(news.getExt76(), "");
	}

	public String getAdsVendorTag() {
		return adsVendorTag;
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

	public String getByline() {
		return byline;
	}

	public String getByline1() {
		return byline1;
	}

	public String getByline2() {
		return byline2;
	}

	public String getCapsuleCampaign() {
		return capsuleCampaign;
	}

	public String getCapsuleCustomCardId() {
		return capsuleCustomCardId;
	}

	public String getCapsuleCustomCardUrl() {
		return capsuleCustomCardUrl;
	}

	public String getCapsuleImageUrl() {
		return capsuleImageUrl;
	}

	public Long getCreatedAt() {
		return createdAt;
	}

	public String getCtaButtonLink() {
		return ctaButtonLink;
	}

	public String getCtaButtonText() {
		return ctaButtonText;
	}

	public Boolean getCtaShowSponsored() {
		return ctaShowSponsored;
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

	public String getFooterClickActionId() {
		return footerClickActionId;
	}

	public String getFooterClickActionType() {
		return footerClickActionType;
	}

	public String getFooterDeckId() {
		return footerDeckId;
	}

	public String getFooterDeckTagLabel() {
		return footerDeckTagLabel;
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

	public String getGifImageUrl() {
		return gifImageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Boolean getIsDeckContent() {
		return isDeckContent;
	}

	public Boolean getIsOverlaySupported() {
		return isOverlaySupported;
	}

	public String getRawUrl() {
		return rawUrl;
	}

	public String getRedirectButtonSubText() {
		return redirectButtonSubText;
	}

	public String getRedirectButtonText() {
		return redirectButtonText;
	}

	public String[] getRelevancyTags() {
		return relevancyTags;
	}

	public Boolean getSensitiveImage() {
		return sensitiveImage;
	}

	public String getShareImages() {
		return shareImages;
	}

	public String getShortenedUrl() {
		return shortenedUrl;
	}

	public boolean getShowCapsuleImage() {
		return showCapsuleImage;
	}

	public Boolean getShowExactText() {
		return showExactText;
	}

	public Boolean getShowInshortsBrandName() {
		return showInshortsBrandName;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public String getThumbnailLink() {
		return thumbnailLink;
	}

	public String getTrackers() {
		return trackers;
	}

	public String getTrendingLabel() {
		return trendingLabel;
	}

	public String getTrendingLabelLink() {
		return trendingLabelLink;
	}

	/**
	 * Not cached: it rebuilds from news on every call and may return null.
	 */
	@Nullable
	public VendorInfo getVendorInfo() {
		return VendorInfo.fromNews(news);
	}

	public Boolean getVideoOpinionEnabled() {
		return videoOpinionEnabled;
	}

	public long getViewsCount() {
		return viewsCount;
	}

	public WebviewLinkHandler getWebviewLinkHandler() {
		return webviewLinkHandler;
	}

	public boolean isFullStoryEnabled() {
		return isFullStoryEnabled;
	}

	/**
	 * Treats a null field as false. getIsOverlaySupported returns the raw Boolean instead.
	 */
	public boolean isOverlaySupported() {
		return (isOverlaySupported != null) && (isOverlaySupported);
	}

	public boolean isShowFollowButton() {
		return showFollowButton;
	}

	public boolean isShowPublisherInfo() {
		return showPublisherInfo;
	}

	public boolean isSimilarNews() {
		return isSimilarNews;
	}

	/**
	 * Updates both the backing news and the cached bottomType. The cached copy is resolved only at
	 * construction and would otherwise keep the old value. Requires news to be non-null.
	 */
	public void resetBottomTypeToDefault() {
		news.setDefaultLayoutStyle();
		bottomType = "DEFAULT";
	}

	/**
	 * Returns the same value as isShowFollowButton.
	 */
	public boolean showFollowButton() {
		return showFollowButton;
	}
}
