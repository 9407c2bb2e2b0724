/*
 * Holds one live card as read from the card_details JSON and converts it into a LiveCard database
 * row. convert accepts only cards of type LIVE_CARD_NATIVE that have an id, positive day and night
 * image sizes, and a tenant name that Tenant.fromEnumName resolves. Any other card yields null,
 * which LiveCardsResponse drops. The no-argument constructor lets Gson create instances, so int
 * fields missing from the JSON stay 0.
 */
package com.lorvetro.app.network.models.search;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.core.Tenant;

public class LiveCardData {

    /**
     * On conversion this is written back to a JSON string through MetadataItem.toJson.
     */
    @SerializedName("custom_card")
    private MetadataItem customCard;

    @SerializedName("day_image_height")
    private int dayImageHeight;

    @SerializedName("day_image_url")
    private String dayImageUrl;

    @SerializedName("day_image_width")
    private int dayImageWidth;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("night_image_height")
    private int nightImageHeight;

    @SerializedName("night_image_url")
    private String nightImageUrl;

    @SerializedName("night_image_width")
    private int nightImageWidth;

    /**
     * Copied into the row; LiveCardsResponse sorts the converted cards by this value in ascending
     * order.
     */
    @SerializedName("rank")
    private int rank;

    /**
     * Passed to Tenant.fromEnumName in convert; the row stores the resolved tenant's language code
     * instead of this string.
     */
    @SerializedName("tenant")
    private String tenant;

    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("type")
    private String type;

    public LiveCardData() {
    }

    public LiveCardData(String id, String name, String type, String dayImageUrl,
            String nightImageUrl, int dayImageHeight, int dayImageWidth, int nightImageHeight,
            int nightImageWidth, int rank,
            String tenant, MetadataItem customCard, String topicId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.dayImageUrl = dayImageUrl;
        this.nightImageUrl = nightImageUrl;
        this.dayImageHeight = dayImageHeight;
        this.dayImageWidth = dayImageWidth;
        this.nightImageHeight = nightImageHeight;
        this.nightImageWidth = nightImageWidth;
        this.rank = rank;
        this.tenant = tenant;
        this.customCard = customCard;
        this.topicId = topicId;
    }

    public LiveCard convert() {
        // Example: a LIVE_CARD_NATIVE card whose night_image_width key is missing keeps
        // nightImageWidth at 0 and returns null. A card of any other type also returns null, even
        // when all its sizes are set.
        if (!TextUtils.isEmpty(this.id)
                && "LIVE_CARD_NATIVE".equals(this.type)
                && dayImageHeight > 0
                && dayImageWidth > 0
                && nightImageHeight > 0
                && nightImageWidth > 0) {

            // A null tenant here marks the card as unusable and returns null rather than throwing.
            Tenant tenantLocal = Tenant.fromEnumName(getTenant());
            if (tenantLocal == null) {
                return null;
            }
            // The leading null and the order of the many String and int arguments must follow the
            // LiveCard constructor; the day and night sizes are all ints, so a swapped pair would
            // still compile.
            return new LiveCard(null, this.id, tenantLocal.getLanguageCode(), this.type, this.name,
                    this.dayImageUrl, this.nightImageUrl, this.dayImageHeight, this.dayImageWidth,
                    this.nightImageHeight,
                    this.nightImageWidth, this.rank, MetadataItem.toJson(this.customCard), this.topicId);
        }

        return null;
    }

    public MetadataItem getCustomCard() {
        return customCard;
    }

    public int getDayImageHeight() {
        return dayImageHeight;
    }

    public String getDayImageUrl() {
        return dayImageUrl;
    }

    public int getDayImageWidth() {
        return dayImageWidth;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNightImageHeight() {
        return nightImageHeight;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    public int getNightImageWidth() {
        return nightImageWidth;
    }

    public int getRank() {
        return rank;
    }

    public String getTenant() {
        return tenant;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

}
