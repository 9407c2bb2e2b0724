/*
 * Describes one insights card by rank, hash id, type, version, read override and header image,
 * either read from JSON by Gson or built from a stored CustomCard. fromCustomCard keeps only the
 * card id, the version and the first share image, leaving rank, type and read override null.
 */
package com.lorvetro.app.network.models.insights;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.utils.Utilities;

import java.util.Arrays;
import java.util.List;

public class InsightsCard {

    @SerializedName("rank")
    Integer rank;
    @SerializedName("hash_id")
    String hashId;
    @SerializedName("type")
    String type;
    @SerializedName("version")
    Integer version;
    @SerializedName("read_override")
    Boolean readOverride;
    @SerializedName("header_image")
    String headerImage;

    public InsightsCard() {
    }

    /**
     * Returns a new instance with every field null, not a shared constant.
     */
    public static InsightsCard empty() {
        return new InsightsCard();
    }

    public static InsightsCard fromCustomCard(@NonNull CustomCard customCard) {
        String imageUrl = null;
        // Share images are stored as one string joined by double pipes, which the regex escapes;
        // "a.png||b.png" yields header image "a.png". An empty string splits into one empty
        // element, so the header image becomes an empty string rather than null.
        List<String> imageUrlList = Arrays.asList(customCard.getShareImages().split("\\|\\|"));
        if (!Utilities.isCollectionEmpty(imageUrlList)) {
            imageUrl = imageUrlList.get(0);
        }
        return new InsightsCard(null, customCard.getCardId(), null, customCard.getVersion(), null, imageUrl);
    }

    public InsightsCard(Integer rank, String hashId, String type, Integer version, Boolean readOverride, String headerImage) {
        this.rank = rank;
        this.hashId = hashId;
        this.type = type;
        this.version = version;
        this.readOverride = readOverride;
        this.headerImage = headerImage;
    }

    public String getHashId() {
        return hashId;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public Integer getRank() {
        return rank;
    }

    public Boolean getReadOverride() {
        return readOverride;
    }

    public String getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }
}
