/*
 * Gson target for one card object from the API, turned into a CustomCard database row by convert.
 * The static convert maps a list by calling the instance convert on each element and dropping
 * rejected results. The instance convert validates card id, tenant and country code, resolves
 * Tenant and Region, then copies the top-level fields and the nested Data fields into setters. The
 * getters only read deserialized fields, except getExpiryTimeForDb and getTrackersJson, which
 * derive storage values.
 */
package com.lorvetro.app.network.models.news;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.utils.JsonUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Custom card json format from api
 */
public class CustomCardFromApi {
    @SerializedName("card_id")
    private String cardId;
    @SerializedName("data")
    private Data data;
    @SerializedName("card_type_id")
    private String cardTypeId;
    @SerializedName("fall_back_url")
    private String fallbackUrl;
    @SerializedName("expiry_time")
    private String expiryTime;
    @SerializedName("ad_campaign_name")
    private String adCampaignName;
    @SerializedName("tenant")
    private String tenant;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("enable_cache")
    private Boolean enableCache;
    @SerializedName("trackers")
    private List<String> trackers;
    @SerializedName("header_image")
    String headerImage;
    @SerializedName("webview_link_handler")
    private String webviewLinkHandler;
    /**
     * Like the other Boolean wrappers read in convert, this stays null when the key is missing;
     * convert passes it through Utilities.firstNonNull with false as the fallback.
     */
    @SerializedName("webview_consume_touches")
    private Boolean webviewConsumeTouches;
    @SerializedName("webview_consume_vertical_touches")
    private Boolean webviewConsumeVerticalTouches;
    @SerializedName("webview_consume_horizontal_touches")
    private Boolean webviewConsumeHorizontalTouches;
    @SerializedName("is_video")
    private Boolean isVideo;
    @SerializedName("share_images")
    private List<String> shareImages;
    @SerializedName("magazine_id")
    private String magazineId;
    @SerializedName("is_native_supported")
    private Boolean isNativeSupported;
    /**
     * Primitive, so a missing key leaves 0, which convert copies as is into the card's version.
     */
    @SerializedName("version")
    private int version;


    /**
     * Null or empty input yields a new, empty ArrayList, never null. Each element is converted on
     * its own, and results for which CustomCard.isCardIdEmpty is true are left out, so the output
     * can be shorter than the input but keeps its order.
     */
    public static List<CustomCard> convert(List<CustomCardFromApi> cdsFromApi) {
        List<CustomCard> cds = new ArrayList<CustomCard>();

        if (!Utilities.isCollectionEmpty(cdsFromApi)) {
            for (CustomCardFromApi cd : cdsFromApi) {
                CustomCard c = cd.convert();
                if (!CustomCard.isCardIdEmpty(c)) {
                    cds.add(c);
                }
            }
        }

        return cds;
    }

    /**
     * Returns the shared CustomCard.EMPTY rather than null when card id, tenant or country code is
     * empty, or when either lookup below finds no match; otherwise builds a new CustomCard. For
     * example, a tenant string that Tenant.fromEnumName does not recognise returns EMPTY even if
     * every other field is set.
     */
    public CustomCard convert() {
        if (TextUtils.isEmpty(getCardId()) || TextUtils.isEmpty(getTenant()) || TextUtils.isEmpty(getCountryCode())) {
            return CustomCard.EMPTY;
        }

        // A null from either lookup is turned into a rejection by the check below, so an
        // unrecognised string never reaches the setters.
        Tenant tenant = Tenant.fromEnumName(getTenant());
        Region region = Region.fromCodeOrNull(getCountryCode());

        if (tenant == null || region == null) {
            return CustomCard.EMPTY;
        }

        CustomCard customCard = new CustomCard();
        customCard.setCardId(getCardId());
        // The card's title and source hold the tenant's language code and the region's code, not
        // text taken from the JSON.
        customCard.setTitle(tenant.getLanguageCode());
        customCard.setSource(region.getCode());
        customCard.setVersion(getVersion());

        customCard.setCardSource(getFallbackUrl());
        // Stored as epoch milliseconds; an unparsable or missing expiry_time becomes 0.
        customCard.setTimestamp(getExpiryTimeForDb());
        customCard.setCardType(getCardTypeId());
        customCard.setEnabled(getEnableCache());
        customCard.setTrackers(getTrackersJson());
        customCard.setActionText(getAdCampaignName());

        // All fourteen locals start as null so that a card without a data object still calls every
        // setter below, with null.
        String cardStyle = null;
        String bannerUrl = null;
        String imageUrl = null;
        String gifImageUrl = null;
        String titleText = null;
        String subtitleText = null;
        String descriptionText = null;
        String footerText = null;
        String iconUrl = null;
        String backgroundUrl = null;
        String colorCode = null;
        String logoUrl = null;
        String thumbnailUrl = null;
        String sponsorUrl = null;
        // The pairing is by position, not by name: title becomes the card style, text the banner
        // URL, share_event_name the title text, dynamic_click_height the subtitle, and so on down
        // to playing_btn as the sponsor URL.
        if (data != null) {
            cardStyle = data.getTitle();
            bannerUrl = data.getText();
            imageUrl = data.getImageUrl();
            gifImageUrl = data.getGifImageUrl();
            titleText = data.getShareEventName();
            subtitleText = data.getDynamicClickHeight();
            descriptionText = data.getShareImageUrl();
            footerText = data.getShareText();
            iconUrl = data.getAfterBackgroundImage();
            backgroundUrl = data.getAudio();
            colorCode = data.getBackgroundImage();
            logoUrl = data.getDuration();
            thumbnailUrl = data.getPlayBtn();
            sponsorUrl = data.getPlayingBtn();
        }
        customCard.setCardStyle(cardStyle);
        customCard.setBannerUrl(bannerUrl);
        customCard.setImageUrl(imageUrl);
        customCard.setGifImageUrl(gifImageUrl);
        customCard.setTitleText(titleText);
        customCard.setSubtitleText(subtitleText);
        customCard.setDescriptionText(descriptionText);
        customCard.setFooterText(footerText);
        customCard.setIconUrl(iconUrl);
        customCard.setBackgroundUrl(backgroundUrl);
        customCard.setColorCode(colorCode);
        customCard.setLogoUrl(logoUrl);
        customCard.setThumbnailUrl(thumbnailUrl);
        customCard.setSponsorUrl(sponsorUrl);
        customCard.setLinkText(getWebviewLinkHandler());
        // These also cross names: the three webview touch flags set audio, video and image, and
        // is_video sets hasLink, each with false when the JSON value is null.
        customCard.setHasAudio(Utilities.firstNonNull(getWebviewConsumeTouches(), false));
        customCard.setHasVideo(Utilities.firstNonNull(getWebviewConsumeVerticalTouches(), false));
        customCard.setHasImage(Utilities.firstNonNull(getWebviewConsumeHorizontalTouches(), false));
        customCard.setHasLink(Utilities.firstNonNull(getIsVideo(), false));
        // Utilities.joinList is given "||" as the separator for the share image list, and the
        // empty string is the fallback handed to firstNonNull.
        customCard.setShareImages(Utilities.firstNonNull(Utilities.joinList("||", getShareImages()), ""));
        customCard.setSticky(Utilities.firstNonNull(getIsNativeSupported(), false));
        // magazine_id and header_image end up in the card's extra text and category label.
        customCard.setExtraText(getMagazineId());
        customCard.setCategoryLabel(getHeaderImage());

        return customCard;
    }

    public String getAdCampaignName() {
        return adCampaignName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Data getData() {
        return data;
    }

    public Boolean getEnableCache() {
        return enableCache;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    /**
     * Parses expiry_time as a yyyy-MM-dd date with a new SimpleDateFormat on each call, so
     * concurrent calls share no parser state; the result is milliseconds since the epoch at
     * midnight in the default time zone. Any exception, including the one thrown for a null
     * string, returns 0.
     */
    public long getExpiryTimeForDb() {

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = simpleDateFormat.parse(expiryTime);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public Boolean getIsNativeSupported() {
        return isNativeSupported;
    }

    public Boolean getIsVideo() {
        return isVideo;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public List<String> getShareImages() {
        return shareImages;
    }

    public String getTenant() {
        return tenant;
    }

    public List<String> getTrackers() {
        return trackers;
    }

    /**
     * Serialises the tracker list into one JSON string through JsonUtils, which convert stores as
     * the card's trackers value.
     */
    public String getTrackersJson() {
        return JsonUtils.toJsonStringList(trackers);
    }

    public int getVersion() {
        return version;
    }

    public Boolean getWebviewConsumeHorizontalTouches() {
        return webviewConsumeHorizontalTouches;
    }

    public Boolean getWebviewConsumeTouches() {
        return webviewConsumeTouches;
    }

    public Boolean getWebviewConsumeVerticalTouches() {
        return webviewConsumeVerticalTouches;
    }

    public String getWebviewLinkHandler() {
        return webviewLinkHandler;
    }

    /**
     * Nested "data" object, read only through the getters below; when the key is absent the outer
     * field stays null and convert leaves every derived field null.
     */
    static class Data {
        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        @SerializedName("text")
        private String text;

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("gif_image_url")
        private String gifImageUrl;

        @SerializedName("share_text")
        private String shareText;

        @SerializedName("after_background_image")
        private String afterBackgroundImage;

        @SerializedName("playing_btn")
        private String playingBtn;

        @SerializedName("dynamic_click_height")
        private String dynamicClickHeight;

        @SerializedName("duration")
        private String duration;

        @SerializedName("play_btn")
        private String playBtn;

        @SerializedName("audio")
        private String audio;

        @SerializedName("background_image")
        private String backgroundImage;

        @SerializedName("share_image_url")
        private String shareImageUrl;

        @SerializedName("share_event_name")
        private String shareEventName;

        public Data() {}

        public String getAfterBackgroundImage() {
            return afterBackgroundImage;
        }

        public String getAudio() {
            return audio;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getDuration() {
            return duration;
        }

        public String getDynamicClickHeight() {
            return dynamicClickHeight;
        }

        public String getGifImageUrl() {
            return gifImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPlayBtn() {
            return playBtn;
        }

        public String getPlayingBtn() {
            return playingBtn;
        }

        public String getShareEventName() {
            return shareEventName;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareText() {
            return shareText;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
