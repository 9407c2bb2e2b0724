/*
 * Holds one card's data as plain fields, extending CardData and marked Serializable, with static
 * helpers that classify a card by comparing its type string against fixed names. Objects are
 * filled either by the 47-argument constructor or field by field through setters, and no method
 * here derives one field from another. isNavigateNextHeader and isNotificationPermissionCard
 * return false for a null card or a null type, and isMissingCardId treats a null card as missing.
 * The other checks call getType() directly, so both the card and its type must be non-null.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

import com.lorvetro.app.models.cards.CardData;

import java.io.Serializable;

/**
 * Every field declared here is a String or a boxed Long, Integer or Boolean, and all of these
 * types are serializable.
 */
public class OtherCard extends CardData implements Serializable {

    /**
     * Only getLocalId and setLocalId touch this field; none of the static checks read it.
     */
    private Long localId;
    private String hashId;
    /**
     * This is the value every static is*Card check compares. cardType is a separate field that
     * none of them read.
     */
    private String type;
    /**
     * isMissingCardId reads this field directly rather than through getCardId.
     */
    private String cardId;
    private String title;
    private String description;
    private Integer version;
    private String tag;
    private Long time;
    private String cardType;
    private String layout;
    private String header;
    private String imageUrl;
    /**
     * Like every Boolean field here, this is boxed, so it can be null as well as true or false.
     * Unboxing a null in a condition such as if (card.getPinned()) throws NullPointerException.
     */
    private Boolean dismissible;
    private String trackers;
    private String ctaLabel;
    private String ctaUrl;
    private String ctaText;
    private String ctaAction;
    private String footerLabel;
    private String link;
    private Boolean pinned;
    private Boolean hidden;
    private Boolean enabled;
    private Boolean seen;
    private String gifImageUrl;
    private String shareImages;
    private Boolean expanded;
    private String extra;
    private String bodyText;
    private String footerText;
    private String footerUrl;
    private String detailText;
    private String detailUrl;
    private String detailAction;
    private String feature;
    private String category;
    private Boolean sponsored;
    private String bannerText;
    private String topicId;
    private String badge;
    private String badgeColor;
    private String actionLabel;
    private String actionPayload;
    private String actionExtra;
    private String actionMeta;
    private String actionFooter;

    /**
     * Leaves every field null, including type. On such a card, isPaymentCard and the other
     * unguarded checks throw until setType is called.
     */
    public OtherCard() {
    }

    /**
     * Each parameter is stored in the field of the same name, and many neighbouring parameters
     * share the String type. Swapping two arguments therefore compiles and silently puts values in
     * the wrong fields, so callers must follow this exact order.
     */
    public OtherCard(Long localId, String hashId, String type, String cardId, String title, String description, Integer version, String tag, Long time, String cardType, String layout, String header, String imageUrl, Boolean dismissible, String trackers, String ctaLabel, String ctaUrl, String ctaText, String ctaAction, String footerLabel, String link, Boolean pinned, Boolean hidden, Boolean enabled, Boolean seen, String gifImageUrl, String shareImages, Boolean expanded, String extra, String bodyText, String footerText, String footerUrl, String detailText, String detailUrl, String detailAction, String feature, String category, Boolean sponsored, String bannerText, String topicId, String badge, String badgeColor, String actionLabel, String actionPayload, String actionExtra, String actionMeta, String actionFooter) {
        this.localId = localId;
        this.hashId = hashId;
        this.type = type;
        this.cardId = cardId;
        this.title = title;
        this.description = description;
        this.version = version;
        this.tag = tag;
        this.time = time;
        this.cardType = cardType;
        this.layout = layout;
        this.header = header;
        this.imageUrl = imageUrl;
        this.dismissible = dismissible;
        this.trackers = trackers;
        this.ctaLabel = ctaLabel;
        this.ctaUrl = ctaUrl;
        this.ctaText = ctaText;
        this.ctaAction = ctaAction;
        this.footerLabel = footerLabel;
        this.link = link;
        this.pinned = pinned;
        this.hidden = hidden;
        this.enabled = enabled;
        this.seen = seen;
        this.gifImageUrl = gifImageUrl;
        this.shareImages = shareImages;
        this.expanded = expanded;
        this.extra = extra;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.footerUrl = footerUrl;
        this.detailText = detailText;
        this.detailUrl = detailUrl;
        this.detailAction = detailAction;
        this.feature = feature;
        this.category = category;
        this.sponsored = sponsored;
        this.bannerText = bannerText;
        this.topicId = topicId;
        this.badge = badge;
        this.badgeColor = badgeColor;
        this.actionLabel = actionLabel;
        this.actionPayload = actionPayload;
        this.actionExtra = actionExtra;
        this.actionMeta = actionMeta;
        this.actionFooter = actionFooter;
    }

    public static boolean isPaymentCard(OtherCard card) {
        // Calls equals on getType(), so a null card or a null type throws NullPointerException
        // instead of returning false. The match is exact and case-sensitive: "payment_card" gives
        // false.
        return card.getType().equals("PAYMENT_CARD");
    }

    public static boolean isStocksCard(OtherCard card) {
        // Has the same precondition as isPaymentCard: both the card and its type must be non-null.
        return card.getType().equals("STOCKS_CARD");
    }

    public static boolean isSubscriptionCard(OtherCard card) {
        // Also unguarded; a card built with the no-argument constructor throws here.
        return card.getType().equals("SUBSCRIPTION_CARD");
    }

    public static boolean isLoginCard(OtherCard card) {
        return card.getType().equals("LOGIN_CARD");
    }

    public static boolean isNavigateNextHeader(OtherCard card) {
        // Returns false for a null card or a null type. The && order matters, because getType() is
        // only reached once card != null.
        return card != null && card.getType() != null && card.getType().equals("NAVIGATE_NEXT_HEADER");
    }

    public static boolean isNotificationPermissionCard(OtherCard card) {
        // Matches only the exact string with the "_V2" suffix; the same name without that suffix
        // returns false.
        return card != null && card.getType() != null && card.getType().equals("NOTIFICATION_PERMISSION_CARD_V2");
    }

    public static boolean isMissingCardId(OtherCard card) {
        // TextUtils.isEmpty is true for null and for "", so a cardId of "" counts as missing,
        // while " " (one space) does not.
        return card == null || TextUtils.isEmpty(card.cardId);
    }

    public static boolean isSpacesCard(OtherCard card) {
        // Unguarded like isPaymentCard: a null card or null type throws.
        return card.getType().equals("SPACES_CARD");
    }

    public String getDescription() {
        return description;
    }

    public void setCtaAction(String ctaAction) {
        this.ctaAction = ctaAction;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    public void setTrackers(String trackers) {
        this.trackers = trackers;
    }

    public String getTitle() {
        return title;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setFooterUrl(String footerUrl) {
        this.footerUrl = footerUrl;
    }

    public void setDismissible(Boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setFooterLabel(String footerLabel) {
        this.footerLabel = footerLabel;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    public String getFooterUrl() {
        return footerUrl;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public Boolean getDismissible() {
        return dismissible;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public String getFooterLabel() {
        return footerLabel;
    }

    public void setActionPayload(String actionPayload) {
        this.actionPayload = actionPayload;
    }

    public String getHeader() {
        return header;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public String getLayout() {
        return layout;
    }

    public void setActionMeta(String actionMeta) {
        this.actionMeta = actionMeta;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        // Independent of getType, so a card can hold different values in type and cardType.
        return cardType;
    }

    public String getCategory() {
        return category;
    }

    public String getFeature() {
        return feature;
    }

    public String getGifImageUrl() {
        return gifImageUrl;
    }

    public String getHashId() {
        return this.hashId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareImages() {
        return shareImages;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTrackers() {
        // Returns the single stored String as it is; this class does no parsing of it.
        return trackers;
    }

    public String getType() {
        // Returns the raw field with no default, so it can be null, which the unguarded static
        // checks do not allow.
        return this.type;
    }

    public Integer getVersion() {
        // The Integer can be null, and unboxing it to int then throws.
        return version;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public void setActionExtra(String actionExtra) {
        this.actionExtra = actionExtra;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getActionPayload() {
        return actionPayload;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBadgeColor() {
        return badgeColor;
    }

    public void setGifImageUrl(String gifImageUrl) {
        this.gifImageUrl = gifImageUrl;
    }

    public String getActionMeta() {
        return actionMeta;
    }

    public void setActionFooter(String actionFooter) {
        this.actionFooter = actionFooter;
    }

    public String getBadge() {
        return badge;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getActionExtra() {
        return actionExtra;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    public Long getTime() {
        // Null until a time is set either by the constructor or by setTime.
        return time;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public String getTag() {
        return tag;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public String getActionFooter() {
        return actionFooter;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Boolean getSponsored() {
        return sponsored;
    }

    public void setDetailAction(String detailAction) {
        this.detailAction = detailAction;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getSeen() {
        return seen;
    }

    public String getExtra() {
        return extra;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getDetailAction() {
        return detailAction;
    }

    public void setShareImages(String shareImages) {
        this.shareImages = shareImages;
    }

    public void setCardId(String cardId) {
        // Setting null or "" makes isMissingCardId return true for this card.
        this.cardId = cardId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(String type) {
        // Changing type changes what every is*Card helper returns. For example,
        // setType("SPACES_CARD") makes isSpacesCard true and isPaymentCard false.
        this.type = type;
    }
}
