/*
 * Carries every field of one custom card, extends CardData and is Serializable. Most fields are
 * filled by the long constructor, and a few predicates read them to classify a card: magazine,
 * shareable greetings, or sticky with extra text. needsUpdate combines enabled, customDetail,
 * sortOrder and version to decide whether a card's detail must be refreshed. The nested
 * CardIdComparator orders cards by a rank looked up from their cardId.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.utils.Utilities;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CustomCard extends CardData implements Serializable {
	/**
	 * A single shared instance with every object field null and both primitive flags false;
	 * isCardIdEmpty reports it as empty. It is mutable through its setters, so changing it would
	 * affect every place that uses it.
	 */
	public final static CustomCard EMPTY = new CustomCard();

	private Long id;
	private String cardId;
	private String title;
	private String source;
	private Integer version;
	private String cardSource;
	private Long timestamp;
	private String cardType;
	private String cardStyle;
	private String bannerUrl;
	private String imageUrl;
	private Boolean enabled;
	private String trackers;
	private String titleText;
	private String subtitleText;
	private String descriptionText;
	private String footerText;
	private String actionText;
	private String linkText;
	private Boolean hasImage;
	private Boolean hasAudio;
	private Boolean hasVideo;
	private Boolean hasLink;
	private String shareImages;
	private String gifImageUrl;
	private Boolean sticky;
	private String extraText;
	private String iconUrl;
	private String backgroundUrl;
	private String colorCode;
	private String logoUrl;
	private String thumbnailUrl;
	private String sponsorUrl;
	private String categoryLabel;

	/**
	 * None of these seven fields is set by the constructor. The object fields start null, and
	 * nothing in this class assigns dismissed or expanded, so they stay false here.
	 */
	private Boolean liked;
	private Integer sortOrder;
	private String customDetail;
	private boolean dismissed;
	private boolean expanded;
	private Boolean read;
	private Boolean available;

	/**
	 * True for a null or empty cardId, as on EMPTY. The card itself must not be null, or a
	 * NullPointerException is thrown.
	 */
	public static boolean isCardIdEmpty(final CustomCard card) {
		return TextUtils.isEmpty(card.cardId);
	}

	public CustomCard() {
	}

	/**
	 * Arguments are assigned by name. gifImageUrl comes before shareImages here although the
	 * fields are declared the other way round, so callers must follow this parameter order.
	 */
	public CustomCard(Long id, String cardId, String title, String source, Integer version, String cardSource, Long timestamp, String cardType, String cardStyle, String bannerUrl, String imageUrl,
			Boolean enabled, String trackers, String titleText, String subtitleText, String descriptionText, String footerText, String actionText, String linkText, Boolean hasImage, Boolean hasAudio,
			Boolean hasVideo, Boolean hasLink, String gifImageUrl, String shareImages, Boolean sticky, String extraText, String iconUrl, String backgroundUrl, String colorCode, String logoUrl,
			String thumbnailUrl, String sponsorUrl, String categoryLabel) {
		this.id = id;
		this.cardId = cardId;
		this.title = title;
		this.source = source;
		this.version = version;
		this.cardSource = cardSource;
		this.timestamp = timestamp;
		this.cardType = cardType;
		this.cardStyle = cardStyle;
		this.bannerUrl = bannerUrl;
		this.imageUrl = imageUrl;
		this.enabled = enabled;
		this.trackers = trackers;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.descriptionText = descriptionText;
		this.footerText = footerText;
		this.actionText = actionText;
		this.linkText = linkText;
		this.hasImage = hasImage;
		this.hasAudio = hasAudio;
		this.hasVideo = hasVideo;
		this.hasLink = hasLink;
		this.shareImages = shareImages;
		this.gifImageUrl = gifImageUrl;
		this.sticky = sticky;
		this.extraText = extraText;
		this.iconUrl = iconUrl;
		this.backgroundUrl = backgroundUrl;
		this.colorCode = colorCode;
		this.logoUrl = logoUrl;
		this.thumbnailUrl = thumbnailUrl;
		this.sponsorUrl = sponsorUrl;
		this.categoryLabel = categoryLabel;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getCardSource() {
		return cardSource;
	}

	public void setCardSource(String cardSource) {
		this.cardSource = cardSource;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardStyle() {
		return cardStyle;
	}

	public void setCardStyle(String cardStyle) {
		this.cardStyle = cardStyle;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public String getTrackers() {
		return trackers;
	}

	public void setTrackers(String trackers) {
		this.trackers = trackers;
	}

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public String getSubtitleText() {
		return subtitleText;
	}

	public void setSubtitleText(String subtitleText) {
		this.subtitleText = subtitleText;
	}

	public String getDescriptionText() {
		return descriptionText;
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
	}

	public String getFooterText() {
		return footerText;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	public String getActionText() {
		return actionText;
	}

	public void setActionText(String actionText) {
		this.actionText = actionText;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public Boolean getHasImage() {
		return hasImage;
	}

	public void setHasImage(Boolean hasImage) {
		this.hasImage = hasImage;
	}

	public Boolean getHasAudio() {
		return hasAudio;
	}

	public void setHasAudio(Boolean hasAudio) {
		this.hasAudio = hasAudio;
	}

	public Boolean getHasVideo() {
		return hasVideo;
	}

	public void setHasVideo(Boolean hasVideo) {
		this.hasVideo = hasVideo;
	}

	public Boolean getHasLink() {
		return hasLink;
	}

	public void setHasLink(Boolean hasLink) {
		this.hasLink = hasLink;
	}

	public String getShareImages() {
		return shareImages;
	}

	public void setShareImages(String shareImages) {
		this.shareImages = shareImages;
	}

	public String getGifImageUrl() {
		return gifImageUrl;
	}

	public void setGifImageUrl(String gifImageUrl) {
		this.gifImageUrl = gifImageUrl;
	}

	public Boolean getSticky() {
		return sticky;
	}

	public void setSticky(Boolean sticky) {
		this.sticky = sticky;
	}

	public String getExtraText() {
		return extraText;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getSponsorUrl() {
		return sponsorUrl;
	}

	public void setSponsorUrl(String sponsorUrl) {
		this.sponsorUrl = sponsorUrl;
	}

	public Boolean getLiked() {
		return liked;
	}

	public void setLiked(Boolean liked) {
		this.liked = liked;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getCustomDetail() {
		return customDetail;
	}

	public void setCustomDetail(String customDetail) {
		this.customDetail = customDetail;
	}

	public String getCategoryLabel() {
		return categoryLabel;
	}

	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}

	public boolean isDismissed() {
		return dismissed;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public Boolean getRead() {
		return read;
	}

	public void setRead(final Boolean read) {
		this.read = read;
	}

	public void setAvailable(final Boolean available) {
		this.available = available;
	}

	/**
	 * All three must hold: the exact type "generic_share_greetings_card", a non-empty image URL
	 * and a non-empty description. A greetings card missing either value is not shareable.
	 */
	public boolean isShareableGreetingsCard() {
		final String cardType = getCardType();
		return "generic_share_greetings_card".equals(cardType) && !TextUtils.isEmpty(getImageUrl()) && !TextUtils.isEmpty(getDescriptionText());
	}

	public boolean isMagazine() {
		// Reads the field directly, so a null cardType simply gives false.
		return "magazine".equals(cardType) || "slider_magazine".equals(cardType);
	}

	public boolean isStickyWithExtra() {
		// A null sticky counts as not sticky, and empty extra text gives false even when sticky is
		// true.
		return sticky != null && sticky && !TextUtils.isEmpty(extraText);
	}

	/**
	 * True when the card is enabled (null counts as false), is not a shareable greetings card, and
	 * either has no customDetail or has a sortOrder below its version; both numbers default to 0.
	 * Example: enabled true, customDetail "x", sortOrder 2 and version 3 gives 2 < 3, so true.
	 * With sortOrder 3 it gives false.
	 */
	public boolean needsUpdate() {
		final Integer sortOrder = Utilities.firstNonNull(getSortOrder(), 0);
		return Utilities.firstNonNull(getEnabled(), false) && (TextUtils.isEmpty(getCustomDetail()) || sortOrder < Utilities.firstNonNull(getVersion(), 0)) && !isShareableGreetingsCard();
	}

	/**
	 * Looks up each card's rank in rankByCardId by cardId; a card not in the map, including one
	 * with a null cardId that is not mapped, gets defaultRank. The two ranks are then compared
	 * with Utilities.compareInts.
	 */
	public static class CardIdComparator implements Comparator<CustomCard> {

		/**
		 * Raw map whose values are cast to Integer on read, so a value of another type fails with
		 * a ClassCastException inside compare.
		 */
		private Map rankByCardId = new HashMap();
		/**
		 * Starts at 0, so every card missing from the map ranks as 0.
		 */
		private int defaultRank;

		@Override
		public int compare(CustomCard card1, CustomCard card2) {
			final Integer rank1 = Utilities.firstNonNull((Integer) rankByCardId.get(card1.getCardId()), defaultRank);
			final Integer rank2 = Utilities.firstNonNull((Integer) rankByCardId.get(card2.getCardId()), defaultRank);
			return Utilities.compareInts(rank1, rank2);
		}
	}
}
