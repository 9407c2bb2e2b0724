/*
 * Converts a JSON array of objects with deep_active_day and cutoff_day into a list of unchangeable
 * pairs and back, using the shared Gson instance. Both directions return null instead of throwing:
 * for null or empty input, and for parse or serialization errors, which are logged.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class DeepActiveDayMetric {
    private static final String TAG = "DeepActiveDayMetric";

    /**
     * The fields are final and have no setters, so entries never change after parsing; both may
     * still be null when a key is absent.
     */
    @SerializedName("deep_active_day")
    private final Integer deepActiveDay;

    @SerializedName("cutoff_day")
    private final Integer cutoffDay;

    public DeepActiveDayMetric(Integer deepActiveDay, Integer cutoffDay) {
        this.deepActiveDay = deepActiveDay;
        this.cutoffDay = cutoffDay;
    }

    @Nullable
    public static List<DeepActiveDayMetric> fromJson(String string) {
        try {
            if (TextUtils.isEmpty(string)){
                return null;
            }

            // The TypeToken keeps the element type, so Gson builds DeepActiveDayMetric entries;
            // the list and its entries are returned without checks.
            List<DeepActiveDayMetric> data = InShortsApp.getInstance().getGson().fromJson(
                    string, new TypeToken<List<DeepActiveDayMetric>>() {
                    }.getType());

            return data;
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", ex);
            return null;
        }
    }

    @Nullable
    public static String toJson(List<DeepActiveDayMetric> data) {
        if (null == data) {
            return null;
        }

        try {
            return InShortsApp.getInstance().getGson().toJson(data);
        } catch (Exception | IncompatibleClassChangeError ex) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", ex);
            return null;
        }
    }

    public Integer getCutoffDay() {
        return cutoffDay;
    }

    public Integer getDeepActiveDay() {
        return deepActiveDay;
    }
}
