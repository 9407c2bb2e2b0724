/*
 * Describes one milestone rule read from remote config: a JSON array string becomes a list of
 * these objects through the app's shared Gson instance, and the list can be written back to a
 * string the same way. Both conversions catch parse failures, log them under TAG and return null,
 * so callers must handle null as well as a result. Most flags and numbers are boxed types, so a
 * key missing from the JSON can be told apart from an explicit false or zero. isEnabled is the one
 * accessor that turns a missing value into a default.
 */
package com.lorvetro.app.network.models.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class PlatformMilestoneConfig {
    /**
     * Constants for the "trigger" field; the class keeps whatever string the JSON holds and does
     * not check it against these.
     */
    public static final String TRIGGER_DECK_CARD_VIEW = "deck_card_view";
    public static final String TRIGGER_TOOLBAR_TOPIC_CLICK = "toolbar_topic_click";
    public static final String TRIGGER_CARD_READ = "card_read";

    /**
     * Constants for the "match" field; like the trigger constants, nothing here validates the
     * parsed value.
     */
    public static final String MATCH_HEADER_TOPIC_IDS = "header_topic_ids";
    public static final String MATCH_MY_FEED = "my_feed";

    @SerializedName("id")
    private final String id;

    @SerializedName("enabled")
    private final Boolean enabled;

    @SerializedName("trigger")
    private final String trigger;

    @SerializedName("requires_second_day")
    private final Boolean requiresSecondDay;

    /**
     * Boxed so an absent "read_threshold" stays null instead of reading as 0.
     */
    @SerializedName("read_threshold")
    private final Integer readThreshold;

    @SerializedName("requires_continuous_session")
    private final Boolean requiresContinuousSession;

    @SerializedName("deck_cover_types")
    private final List<String> deckCoverTypes;

    @SerializedName("match")
    private final String match;

    @SerializedName("topic_ids") private final List<String> topicIds;

    @SerializedName("language_supported")
    private final Boolean languageSupported;

    @SerializedName("event_af_fb_prefix")
    private final String eventAfFbPrefix;

    @SerializedName("event_firebase_prefix")
    private final String eventFirebasePrefix;

    @SerializedName("append_topic_analytics_name")
    private final Boolean appendTopicAnalyticsName;

    @SerializedName("event_suffix")
    private final String eventSuffix;

    /**
     * Stores every argument as given, including the list references, so later changes to a
     * caller's list show through the getters.
     */
    public PlatformMilestoneConfig(String id, Boolean enabled, String trigger, Boolean requiresSecondDay, Integer readThreshold,
                                   Boolean requiresContinuousSession, List<String> deckCoverTypes, String match,
                                   List<String> topicIds, Boolean languageSupported,
                                   String eventAfFbPrefix, String eventFirebasePrefix,
                                   Boolean appendTopicAnalyticsName, String eventSuffix) {
        this.id = id;
        this.enabled = enabled;
        this.trigger = trigger;
        this.requiresSecondDay = requiresSecondDay;
        this.readThreshold = readThreshold;
        this.requiresContinuousSession = requiresContinuousSession;
        this.deckCoverTypes = deckCoverTypes;
        this.match = match;
        this.topicIds = topicIds;
        this.languageSupported = languageSupported;
        this.eventAfFbPrefix = eventAfFbPrefix;
        this.eventFirebasePrefix = eventFirebasePrefix;
        this.appendTopicAnalyticsName = appendTopicAnalyticsName;
        this.eventSuffix = eventSuffix;
    }

    /**
     * Returns null for null or empty input and for JSON that fails to parse, so a null result does
     * not say which case happened.
     */
    @Nullable public static List<PlatformMilestoneConfig> fromJson(String listString) {
        try {
            // Skips Gson for null or "" and returns null straight away.
            if (TextUtils.isEmpty(listString)) {
                return null;
            }
            Gson gson = InShortsApp.getInstance().getGson();
            return gson.fromJson(listString, new TypeToken<List<PlatformMilestoneConfig>>() {}.getType());
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e);
        }
        return null;
    }

    /**
     * A null list gives null, but an empty list reaches Gson and is written as "[]", unlike
     * SettingsMenuItem.toJson.
     */
    @Nullable public static String toJson(List<PlatformMilestoneConfig> configList) {
        if (configList == null) {
            return null;
        }
        try {
            Gson gson = InShortsApp.getInstance().getGson();
            return gson.toJson(configList);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e);
        }
        return null;
    }

    public Boolean getAppendTopicAnalyticsName() {
        return appendTopicAnalyticsName;
    }

    public List<String> getDeckCoverTypes() {
        return deckCoverTypes;
    }

    /**
     * Raw value that may be null; use isEnabled for the defaulted reading.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    // A missing "enabled" value counts as enabled
    public boolean isEnabled() {
        // The null check must come first, because unboxing a null enabled would throw
        // NullPointerException; null gives true, Boolean.FALSE gives false.
        return enabled == null || enabled;
    }

    public String getEventAfFbPrefix() {
        return eventAfFbPrefix;
    }

    public String getEventFirebasePrefix() {
        return eventFirebasePrefix;
    }

    public String getEventSuffix() {
        return eventSuffix;
    }
    public String getId() {
        return id;
    }

    public Boolean getLanguageSupported() {
        return languageSupported;
    }

    public String getMatch() {
        return match;
    }

    public Integer getReadThreshold() {
        return readThreshold;
    }

    public Boolean getRequiresContinuousSession() {
        return requiresContinuousSession;
    }

    public Boolean getRequiresSecondDay() {
        return requiresSecondDay;
    }

    public List<String> getTopicIds() {
        return topicIds;
    }

    public String getTrigger() {
        return trigger;
    }

    /**
     * Used only in the log calls; being static, it can be read by methods declared above it.
     */
    private static final String TAG = "PlatformMilestoneConfig";
}
