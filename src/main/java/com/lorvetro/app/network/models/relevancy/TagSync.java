/*
 * Converts tag sync records between JSON strings, database RelevancyTag rows and this class, using
 * the app-wide Gson instance from InShortsApp. Rows become TagSync objects through
 * fromRelevancyTag, and toJson writes a list of them as JSON that fromJson reads back. Both JSON
 * methods log any exception and return null instead of throwing.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.common.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TagSync {
    private static final String TAG = "TagSync";

    @SerializedName("relevancy")
    public String relevancy;
    @SerializedName("sync_time")
    public Long syncTime;
    @SerializedName("tag_id")
    public String tagId;

    public TagSync(String tagId, String relevancy, Long syncTime) {
        this.tagId = tagId;
        this.relevancy = relevancy;
        this.syncTime = syncTime;
    }

    public static List<TagSync> fromJson(String json) {
        List<TagSync> result = null;
        try {
            // The anonymous TypeToken subclass keeps the generic List<TagSync> type at runtime, so
            // Gson builds TagSync elements instead of plain maps.
            result = InShortsApp.getInstance().getGson().fromJson(json, new TypeToken<List<TagSync>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, e.getMessage(), e);
        }
        return result;
    }

    public static TagSync fromRelevancyTag(RelevancyTag tag) {
        // Maps the row's name to tagId, its type to relevancy and its updated time to syncTime.
        return new TagSync(tag.getName(), tag.getType(), tag.getUpdatedTime());
    }

    /**
     * The list must be non-null because the loop dereferences it; an empty list gives an empty
     * result.
     */
    public static List<TagSync> fromRelevancyTag(List<RelevancyTag> list) {
        List<TagSync> result = new ArrayList<>();
        for (RelevancyTag item : list) {
            result.add(fromRelevancyTag(item));
        }
        return result;
    }

    public static String toJson(List<TagSync> list) {
        String result = null;
        try {
            // When Utilities.isCollectionEmpty reports the list empty, no JSON is written and null
            // is returned, the same as after a serialization failure.
            if (!Utilities.isCollectionEmpty(list)) {
                result = InShortsApp.getInstance().getGson().toJson(list);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, e.getMessage(), e);
        }
        return result;
    }

    public String getRelevancy() {
        return relevancy;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public String getTagId() {
        return tagId;
    }
}
