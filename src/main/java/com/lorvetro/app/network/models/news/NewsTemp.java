/*
 * Carries a news reference received as JSON, with hash ids, tenant, country code, title, image,
 * creation time, CDN URL and version, and can be passed between Android components as a
 * Parcelable. fromOldHashId builds a minimal instance for deep links. The two static validators
 * decide whether an instance is usable as a deep link or as a notification.
 */
package com.lorvetro.app.network.models.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

public class NewsTemp implements Parcelable {
    @SerializedName("hash_id")
    private String hashId;
    @SerializedName("old_hash_id")
    private String oldHashId;
    @SerializedName("tenant")
    private String tenant;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("news_cdn_url")
    private String newsCdnUrl;
    @SerializedName("version")
    private int version;

    public NewsTemp() {}

    public NewsTemp(String hashId, String oldHashId, String tenant, String countryCode, String title, String imageUrl, long createdAt, String newsCdnUrl, int version) {
        this.hashId = hashId;
        this.oldHashId = oldHashId;
        this.tenant = tenant;
        this.countryCode = countryCode;
        this.title = title;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
        this.newsCdnUrl = newsCdnUrl;
        this.version = version;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with createdAt as a long and
     * version as an int; reordering or retyping one side without the other shifts every later
     * value.
     */
    protected NewsTemp(Parcel in) {
        hashId = in.readString();
        oldHashId = in.readString();
        tenant = in.readString();
        countryCode = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        createdAt = in.readLong();
        newsCdnUrl = in.readString();
        version = in.readInt();
    }

    public static final Creator<NewsTemp> CREATOR = new Creator<NewsTemp>() {
        @Override
        public NewsTemp createFromParcel(Parcel in) {
            return new NewsTemp(in);
        }

        @Override
        public NewsTemp[] newArray(int size) {
            return new NewsTemp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hashId);
        dest.writeString(oldHashId);
        dest.writeString(tenant);
        dest.writeString(countryCode);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeLong(createdAt);
        dest.writeString(newsCdnUrl);
        dest.writeInt(version);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getHashId() {
        return hashId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNewsCdnUrl() {
        return newsCdnUrl;
    }

    public String getOldHashId() {
        return oldHashId;
    }

    public String getTenant() {
        return tenant;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Sets only oldHashId; every other field keeps its default. The result therefore passes
     * isValidDeeplink when the id is non-empty but fails isValidNotification, which needs hashId.
     */
    public static NewsTemp fromOldHashId(String oldHashId) {
        NewsTemp newsTemp = new NewsTemp();
        newsTemp.oldHashId = oldHashId;
        return newsTemp;
    }

    /**
     * Needs only a non-null instance with a non-empty oldHashId; hashId, tenant and country code
     * are not checked.
     */
    public static boolean isValidDeeplink(NewsTemp newsTemp) {
        return newsTemp != null && !TextUtils.isEmpty(newsTemp.oldHashId);
    }

    /**
     * Rejects null input or an empty hashId, tenant or countryCode, then requires both
     * Tenant.fromEnumName and Region.fromCodeOrNull to return non-null. For example, a known
     * tenant with an unrecognised country code returns false. oldHashId plays no part here.
     */
    public static boolean isValidNotification(NewsTemp newsTemp) {
        if (newsTemp == null || TextUtils.isEmpty(newsTemp.hashId)
            || TextUtils.isEmpty(newsTemp.tenant) || TextUtils.isEmpty(newsTemp.countryCode)) {

            return false;
        }

        Tenant tenant = Tenant.fromEnumName(newsTemp.tenant);
        Region region = Region.fromCodeOrNull(newsTemp.countryCode);

        if (tenant == null || region == null) {
            return false;
        }

        return true;
    }
}
