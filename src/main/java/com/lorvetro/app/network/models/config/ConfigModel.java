/*
 * Holds the configuration object the app receives as JSON and turns into Java values through Gson,
 * with one private field for each JSON key named in its SerializedName annotation. Gson builds the
 * object through the implicit no-argument constructor and then fills the fields by reflection.
 * That means the one field initializer runs first, the boxed and reference fields start as null,
 * and the single primitive boolean starts as false. After parsing, the class only hands values
 * back through plain getters: it computes nothing, checks no range, converts no unit and keeps no
 * state beyond what one parse wrote.
 */
package com.lorvetro.app.network.models.config;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.notification.NotificationPreference;
import com.lorvetro.app.network.models.overlay.OverlayData;

import java.util.ArrayList;
import java.util.List;

/**
 * A key missing from the JSON leaves its field at its default, so nearly every getter can return
 * null, and each caller chooses its own fallback. The annotation string fixes the JSON key, not
 * the field name. A field can be renamed freely, but changing an annotation string silently stops
 * that value from arriving, because Gson ignores unknown keys by default. A value with the wrong
 * shape, for example a string where a list is declared, makes the whole parse throw rather than
 * dropping that one field.
 */
public class ConfigModel {

    /**
     * Null rather than an empty list when other_cards_data is absent, because this field has no
     * initializer. A caller that iterates it directly throws NullPointerException in that case.
     */
    @SerializedName("other_cards_data")
    private List<OtherCardData> otherCardsData;

    /**
     * The only field with an initializer. Because Gson builds the object through the no-argument
     * constructor, a response without image_host_names leaves this empty list in place. A JSON
     * array under the key replaces the list object rather than adding to it.
     */
    @SerializedName("image_host_names")
    private List<String> imageHostNames = new ArrayList<>();

    /**
     * DFP and AdMob slots map to separate element types under separate keys, so each list is
     * parsed on its own, and one can be present while the other is null.
     */
    @SerializedName("dfp_ad_slots")
    private List<AdSlotDfp> dfpAdSlots;

    @SerializedName("ad_slots")
    private List<AdSlotAdMob> adSlots;

    /**
     * Entries keep the order and any duplicates exactly as the JSON array gave them; nothing here
     * sorts, trims or deduplicates them.
     */
    @SerializedName("ads_disabled_categories")
    private List<String> adsDisabledCategories;

    /**
     * Boxed, so an absent key stays distinct from zero: a missing key gives null, while an
     * explicit 0 gives 0. Unboxing a null into an int, for example in a comparison with a read
     * count, throws NullPointerException.
     */
    @SerializedName("cards_read_before_reset")
    private Integer cardsReadBeforeReset;

    /**
     * Version numbers are boxed Integers. Comparing two of them with == compares object identity,
     * which happens to hold for values Integer caches (-128 to 127) but can be false for two
     * separately parsed values of 200. Use equals or intValue for a correct comparison.
     */
    @SerializedName("major_app_version")
    private Integer majorAppVersion;

    @SerializedName("minor_app_version")
    private Integer minorAppVersion;

    @SerializedName("save_state_hours")
    private Integer saveStateHours;

    @SerializedName("last_major_version")
    private Integer lastMajorVersion;

    /**
     * Parsed independently of last_major_version and the major and minor fields. Nothing in this
     * class relates these values or orders them, so any comparison between them happens in the
     * caller.
     */
    @SerializedName("latest_version")
    private Integer latestVersion;

    @SerializedName("device_group")
    private String deviceGroup;

    /**
     * Three distinct states arrive here: true, false, and null for an absent key. Which behaviour
     * null maps to is decided wherever the getter is read.
     */
    @SerializedName("disable_relevancy_pattern")
    private Boolean disableRelevancyPattern;

    @SerializedName("placeholder_image")
    private String placeholderImage;

    @SerializedName("tenant")
    private String tenant;

    /**
     * The Java name ends in En but the JSON key does not. The annotation decides what is read, so
     * this field holds whatever text the force_update_message key carries.
     */
    @SerializedName("force_update_message")
    private String forceUpdateMessageEn;

    @SerializedName("notification_preference")
    private NotificationPreference notificationPreference;

    @SerializedName("preemptive_feed_fetch_time")
    private Integer preemptiveFeedFetchTime;

    @SerializedName("relevancy_sync_id")
    private String relevancySyncId;

    @SerializedName("read_sync_id")
    private String readSyncId;

    @SerializedName("manual_refresh_threshold_seconds")
    private Integer manualRefreshThresholdSeconds;

    /**
     * Long rather than Integer. A JSON number above 2147483647, such as 3000000000, parses into
     * this field, whereas Gson rejects an out-of-range number for an Integer field and fails the
     * whole parse.
     */
    @SerializedName("sync_feed_interval")
    private Long syncFeedInterval;

    @SerializedName("read_sync_interval_seconds")
    private Integer readSyncIntervalSeconds;

    @SerializedName("refresh_interval_seconds")
    private Integer refreshIntervalSeconds;

    @SerializedName("max_notifications_count")
    private Integer maxNotificationsCount;

    @SerializedName("quote_enabled")
    private Boolean quoteEnabled;

    /**
     * Filled from the override_user_agent key, not from a key named after the field. It is null
     * when the response sends no such key.
     */
    @SerializedName("override_user_agent")
    private String userAgent;

    @SerializedName("insights_enabled")
    private Boolean insightsEnabled;

    @SerializedName("change_region_enabled")
    private Boolean changeRegionEnabled;

    @SerializedName("full_page_ads_position_delay")
    private Integer fullPageAdsPositionDelay;

    @SerializedName("full_page_ads_fetch_range")
    private Integer fullPageAdsFetchRange;

    @SerializedName("dfp_custom_card_disabled")
    private Boolean dfpCustomCardDisabled;

    /**
     * A singular field name over a plural key. A fractional JSON number such as 2.5 fails the
     * whole parse instead of being rounded, because Gson's int reading rejects values that lose
     * precision.
     */
    @SerializedName("discover_num_insights_cards")
    private Integer discoverNumInsightsCard;

    @SerializedName("discover_num_notis")
    private Integer discoverNumNotis;

    /**
     * A list of nested objects, each parsed by PlatformMilestoneConfig's own field mapping. The
     * elements keep the order the JSON array gave them.
     */
    @SerializedName("platform_milestone_configs")
    private List<PlatformMilestoneConfig> platformMilestoneConfigs;

    /**
     * Filled from time_spent_front_milestone_positions. The elements are boxed, so a JSON null
     * inside the array becomes a null element, and unboxing that element throws.
     */
    @SerializedName("time_spent_front_milestone_positions")
    private List<Integer> timespentFrontMilestonePositions;

    @SerializedName("enable_renbetix")
    private Boolean enableRenbetix;

    @SerializedName("show_day_streak_on")
    private Integer showDayStreakOn;

    @SerializedName("deep_active_day_metrics")
    private List<DeepActiveDayMetric> deepActiveDayMetrics;

    @SerializedName("show_new_ui")
    private Boolean showNewUi;

    @SerializedName("bookmark_tracker")
    private String bookmarkTracker;

    @SerializedName("unbookmark_tracker")
    private String unbookmarkTracker;

    @SerializedName("clear_notifications_on_app_open")
    private Boolean clearNotificationsOnAppOpen;

    @SerializedName("video_feed_refresh_time")
    private Integer videoFeedRefreshTime;

    /**
     * Kept as text although the key reads as a time. Gson's string handling also accepts a bare
     * JSON number here and stores its digits as text, and nothing in this class parses the result.
     */
    @SerializedName("progress_reset_time")
    private String progressResetTime;

    @SerializedName("progress_bar_max_value")
    private Integer progressBarMaxValue;

    @SerializedName("header_enabled")
    private Boolean headerEnabled;

    @SerializedName("dfp_video_ads_start_muted")
    private Boolean dfpVideoAdsStartMuted;

    @SerializedName("news_card_num_tags")
    private Integer newsCardNumTags;

    @SerializedName("news_share_text")
    private String newsShareText;

    @SerializedName("opinion_share_text")
    private String opinionShareText;

    @SerializedName("app_share_message")
    private String appShareMessage;

    @SerializedName("app_share_image_url")
    private String appShareImageUrl;

    /**
     * Long, so a value such as 5000000000, which exceeds the int range, still parses. This class
     * attaches no unit to the number.
     */
    @SerializedName("privacy_policy_update_time")
    private Long privacyPolicyUpdateTime;

    @SerializedName("similar_feed_enabled")
    private Boolean similarFeedEnabled;

    @SerializedName("feedback_email")
    private String feedbackEmail;

    @SerializedName("read_news_enabled")
    private Boolean readNewsEnabled;

    @SerializedName("video_opinion_enabled")
    private Boolean videoOpinionEnabled;

    @SerializedName("user_bucket")
    private String userBucket;

    @SerializedName("force_register_device_id")
    private String forceRegisterDeviceId;

    @SerializedName("profile_view_enabled")
    private Boolean profileViewEnabled;

    @SerializedName("ga_auto_activity_tracking")
    private Boolean gaAutoActivityTracking;

    @SerializedName("manual_sync_interval")
    private Long manualSyncInterval;

    @SerializedName("bookmark_toast_duration")
    private Integer bookmarkToastDuration;

    /**
     * Long like manual_sync_interval and sync_feed_interval, so all three accept values beyond the
     * int range, and callers must narrow them explicitly if they need an int.
     */
    @SerializedName("flurry_continue_session_time")
    private Long flurryContinueSessionTime;

    @SerializedName("create_short_enabled")
    private Boolean createShortEnabled;

    @SerializedName("bookmark_message")
    private String bookmarkMessage;

    @SerializedName("unbookmark_message")
    private String unbookmarkMessage;

    @SerializedName("prirador_login_enabled")
    private Boolean priradorLoginEnabled;

    @SerializedName("inbox_valid_time")
    private Integer inboxValidTime;

    @SerializedName("puzzle_enabled")
    private Boolean puzzleEnabled;

    @SerializedName("disable_screenshots")
    private Boolean disableScreenshots;

    @SerializedName("gcm_update_gap_hours")
    private Integer gcmUpdateGapHours;

    @SerializedName("mqtt_notification_topic")
    private String mqttNotificationTopic;

    @SerializedName("mqtt_notification_host")
    private String mqttNotificationHost;

    @SerializedName("mqtt_notification_username")
    private String mqttNotificationUsername;

    @SerializedName("mqtt_notification_password")
    private String mqttNotificationPassword;

    @SerializedName("mqtt_notification_disabled")
    private Boolean mqttNotificationDisabled;

    @SerializedName("polls_enabled")
    private Boolean pollsEnabled;

    @SerializedName("poll_notification_disabled")
    private Boolean pollNotificationDisabled;

    @SerializedName("user_categories")
    private List<String> userCategories;

    @SerializedName("location_enabled")
    private Boolean locationEnabled;

    @SerializedName("location_register_interval")
    private Integer locationRegisterInterval;

    @SerializedName("register_location_version")
    private Integer registerLocationVersion;

    @SerializedName("location_update_days")
    private Integer locationUpdateDays;

    @SerializedName("mqtt_notification_topic_device_hash")
    private String mqttNotificationTopicDeviceHash;

    @SerializedName("relevancy_alert_message")
    private String relevancyAlertMessage;

    @SerializedName("relevancy_enabled")
    private Boolean relevancyEnabled;

    @SerializedName("image_used_for_representation")
    private String imageUsedForRepresentation;

    @SerializedName("new_time_ago_byline_enabled")
    private Boolean newTimeAgoByLineEnabled;

    @SerializedName("enable_my_feed_after_session_number")
    private Integer enableMyFeedAfterSessionNumber;

    @SerializedName("enable_my_feed_after_card_read")
    private Integer enableMyFeedAfterCardRead;

    @SerializedName("user_streak_feature_active")
    private Boolean userStreakFeatureActive;

    /**
     * A nested object parsed by SponsoredFooterButton's own mapping. When the key is absent the
     * whole reference is null, so callers must check it before reading any of its members.
     */
    @SerializedName("sponsored_footer_button")
    private SponsoredFooterButton sponsoredFooterButton;

    @SerializedName("video_news_tab_in_home_screen_enabled")
    private Boolean videoNewsTabInHomeScreenEnabled;

    @SerializedName("enable_external_links")
    private Boolean enableExternalLinks;

    /**
     * Parsed with the overlay package's model class; the entire reference is null when
     * overlay_data is absent.
     */
    @SerializedName("overlay_data")
    private OverlayData overlayData;

    /**
     * Read from the match_details key, while the field and getter use a different name. Searching
     * the code by JSON key therefore has to go through this annotation.
     */
    @SerializedName("match_details")
    private MatchLiveData matchLiveData;

    /**
     * The field name starts with "is" and the getter is getIsCategoryPrefix. Gson maps by the
     * annotation, so the prefix has no effect on parsing.
     */
    @SerializedName("is_category_prefix")
    private Boolean isCategoryPrefix;

    @SerializedName("discover_num_suggested_news")
    private Integer discoverNumSuggestedNews;

    @SerializedName("should_show_read_tab_first")
    private Boolean shouldShowReadTabFirst;

    @SerializedName("enable_hw_acc_hack")
    private Boolean enableHwAccHack;

    @SerializedName("new_go_to_top_design_enabled")
    private Boolean newGoToTopDesignEnabled;

    @SerializedName("inbox_app_side_cache_time")
    private Integer inboxAppSideCacheTime;

    @SerializedName("block_refresh_feed")
    private Boolean blockRefreshFeed;

    @SerializedName("block_refresh_time_auto")
    private Integer blockRefreshTimeAuto;

    @SerializedName("block_refresh_time_manual")
    private Integer blockRefreshTimeManual;

    @SerializedName("new_feed_button_swipes_default")
    private Integer newFeedButtonSwipesDefault;

    @SerializedName("new_feed_button_swipes_new")
    private Integer newFeedButtonSwipesNew;

    @SerializedName("new_feed_button_display_time")
    private Integer newFeedButtonDisplayTime;

    @SerializedName("switch_to_my_feed_hours")
    private Integer switchToMyFeedHours;

    @SerializedName("rate_us_enabled")
    private Boolean rateUsEnabled;

    @SerializedName("topic_selection_enabled")
    private Boolean topicSelectionEnabled;

    @SerializedName("enable_null_notification")
    private Boolean enableNullNotification;

    @SerializedName("flurry_disabled")
    private Boolean flurryDisabled;

    @SerializedName("is_premium_user")
    private Boolean isPremiumUser;

    /**
     * Nested settings objects parsed by their own classes; each reference is null as a whole when
     * its key is absent.
     */
    @SerializedName("crypto_tracker")
    private CryptoConfig cryptoTracker;

    @SerializedName("datadog_config")
    private DatadogConfig datadogConfig;

    @SerializedName("premium_user_id")
    private String premiumUserId;

    @SerializedName("premium_user_name")
    private String premiumUserName;

    @SerializedName("premium_user_description")
    private String premiumUserDescription;

    @SerializedName("premium_user_image")
    private String premiumUserImage;

    @SerializedName("recent_category_time")
    private Integer recentCategoryTime;

    @SerializedName("top_bottom_bar_show_on_launch")
    private Boolean topBottomBarShowOnLaunch;

    @SerializedName("settings_menu_items")
    private List<SettingsMenuItem> settingsMenuItems;

    @SerializedName("category_response_valid_time")
    private Integer categoryResponseValidTime;

    @SerializedName("enable_segment")
    private Boolean enableSegment;

    @SerializedName("enable_mixpanel")
    private Boolean enableMixpanel;

    @SerializedName("back_button_video_feed_refresh_enabled")
    private Boolean backButtonVideoFeedRefreshEnabled;

    @SerializedName("back_button_main_feed_refresh_enabled")
    private Boolean backButtonMainFeedRefreshEnabled;

    /**
     * The JSON key says id in the singular, while the field and getter say Ids. The value itself
     * is a single integer, not a list of ids.
     */
    @SerializedName("latest_read_id_count")
    private Integer latestReadIdsCount;

    @SerializedName("top_ads_notification_open_fetch")
    private Boolean topAdsNotificationOpenFetch;

    @SerializedName("stack_ads_notification_open_fetch")
    private Boolean stackAdsNotificationOpenFetch;

    @SerializedName("other_card_quote")
    private String otherCardQuote;

    @SerializedName("header_topic_refresh_time")
    private Integer headerTopicRefreshTime;

    @SerializedName("top_image_dfp")
    private TopImageDfp topImageDfp;

    @SerializedName("bottom_bar_dfp")
    private BottomBarDfp bottomBarDfp;

    @SerializedName("enable_email_feedback")
    private Boolean enableEmailFeedback;

    /**
     * Declared Boolean although the key names a config. A JSON object sent under bucketing_config
     * makes the whole parse throw, because Gson's Boolean reading accepts no object.
     */
    @SerializedName("bucketing_config")
    private Boolean bucketingConfig;

    @SerializedName("should_break_news_title")
    private Boolean shouldBreakNewsTitle;

    @SerializedName("auto_new_feed_switch")
    private Boolean autoNewFeedSwitch;

    @SerializedName("auto_play_youtube_video_enabled")
    private Boolean autoPlayYoutubeVideoEnabled;

    @SerializedName("ads_in_video_feed_enabled")
    private Boolean adsInVideoFeedEnabled;

    @SerializedName("analytics_send_every_screen")
    private Boolean analyticsSendEveryScreen;

    /**
     * The only primitive field. A missing key leaves it false instead of null, so its getter can
     * be used directly in a condition, unlike the Boolean getters around it.
     */
    @SerializedName("analytics_screens_foreground_check")
    private boolean analyticsScreensForegroundCheck;

    /**
     * Boxed, unlike the field just above. It is null when ads_enabled is absent, so an if
     * statement on its getter unboxes the value and throws in that case.
     */
    @SerializedName("ads_enabled")
    private Boolean adsEnabled;

    /**
     * Returns the parsed list itself, not a copy. A caller that adds or removes entries changes
     * what every other holder of this instance sees.
     */
    public List<OtherCardData> getOtherCardsData() {
        return otherCardsData;
    }

    /**
     * Not null for a response that lacks the key, thanks to the initializer. It is still the same
     * list object, so sorting or clearing it in place alters this instance's configuration.
     */
    public List<String> getImageHostNames() {
        return imageHostNames;
    }

    public List<AdSlotDfp> getDfpAdSlots() {
        return dfpAdSlots;
    }

    public List<AdSlotAdMob> getAdSlots() {
        return adSlots;
    }

    public List<String> getAdsDisabledCategories() {
        return adsDisabledCategories;
    }

    /**
     * A pass-through of the boxed value. A null result means the key was not sent, so check for
     * null before unboxing it.
     */
    public Integer getCardsReadBeforeReset() {
        return cardsReadBeforeReset;
    }

    public List<SettingsMenuItem> getSettingsMenuItems() {
        return settingsMenuItems;
    }

    public Integer getCategoryResponseValidTime() {
        return categoryResponseValidTime;
    }

    public Integer getRecentCategoryTime() {
        return recentCategoryTime;
    }

    /**
     * Boolean getters like this one return null when the key was absent.
     * Boolean.TRUE.equals(getTopBottomBarShowOnLaunch()) reads that case as false without
     * throwing.
     */
    public Boolean getTopBottomBarShowOnLaunch() {
        return topBottomBarShowOnLaunch;
    }

    /**
     * The major and minor getters can each be null independently. A check such as
     * getMajorAppVersion() > 1 auto-unboxes and throws when only minor_app_version was sent.
     */
    public Integer getMajorAppVersion() {
        return majorAppVersion;
    }

    public Integer getMinorAppVersion() {
        return minorAppVersion;
    }

    public Integer getSaveStateHours() {
        return saveStateHours;
    }

    public Integer getLastMajorVersion() {
        return lastMajorVersion;
    }

    public Integer getLatestVersion() {
        return latestVersion;
    }

    public Boolean getDisableRelevancyPattern() {
        return disableRelevancyPattern;
    }

    public String getPlaceholderImage() {
        return placeholderImage;
    }

    public Boolean getPollNotificationDisabled() {
        return pollNotificationDisabled;
    }

    public String getDeviceGroup() {
        return deviceGroup;
    }

    public Boolean getQuoteEnabled() {
        return quoteEnabled;
    }

    public String getTenant() {
        return tenant;
    }

    /**
     * Returns the text exactly as sent. No language selection happens here despite the En suffix.
     */
    public String getForceUpdateMessageEn() {
        return forceUpdateMessageEn;
    }

    public NotificationPreference getNotificationPreference() {
        return notificationPreference;
    }

    public Boolean getGaAutoActivityTracking() {
        return gaAutoActivityTracking;
    }

    public Boolean getEnableExternalLinks() {
        return enableExternalLinks;
    }

    public Integer getPreemptiveFeedFetchTime() {
        return preemptiveFeedFetchTime;
    }

    public String getRelevancySyncId() {
        return relevancySyncId;
    }

    public String getReadSyncId() {
        return readSyncId;
    }

    /**
     * Returns the number unchanged. No conversion to milliseconds or any other unit happens in
     * this class, so scaling belongs to the caller.
     */
    public Integer getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public Integer getMaxNotificationsCount() {
        return maxNotificationsCount;
    }

    public Integer getReadSyncIntervalSeconds() {
        return readSyncIntervalSeconds;
    }

    public Integer getManualRefreshThresholdSeconds() {
        return manualRefreshThresholdSeconds;
    }

    /**
     * A Long result. Casting it to int silently wraps values above 2147483647, so a caller storing
     * it as an int must range-check it first.
     */
    public Long getSyncFeedInterval() {
        return syncFeedInterval;
    }

    public Boolean getInsightsEnabled() {
        return insightsEnabled;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Boolean getAdsEnabled() {
        return adsEnabled;
    }

    public Boolean getChangeRegionEnabled() {
        return changeRegionEnabled;
    }

    /**
     * A primitive return that is never null, because the backing field is primitive; an absent key
     * reads as false.
     */
    public boolean isAnalyticsScreensForegroundCheck() {
        return analyticsScreensForegroundCheck;
    }

    public Integer getFullPageAdsPositionDelay() {
        return fullPageAdsPositionDelay;
    }

    public Integer getFullPageAdsFetchRange() {
        return fullPageAdsFetchRange;
    }

    public Boolean getDfpCustomCardDisabled() {
        return dfpCustomCardDisabled;
    }

    public Integer getDiscoverNumInsightsCard() {
        return discoverNumInsightsCard;
    }

    public Integer getDiscoverNumNotis() {
        return discoverNumNotis;
    }

    public Integer getDiscoverNumSuggestedNews() {
        return discoverNumSuggestedNews;
    }

    /**
     * Returns the milestone list as parsed, in server order and possibly null. This class does not
     * inspect the elements' contents.
     */
    public List<PlatformMilestoneConfig> getPlatformMilestoneConfigs() {
        return platformMilestoneConfigs;
    }

    public List<Integer> getTimespentFrontMilestonePositions() {
        return timespentFrontMilestonePositions;
    }

    public Boolean getEnableRenbetix() {
        return enableRenbetix;
    }

    public Integer getShowDayStreakOn() {
        return showDayStreakOn;
    }

    public List<DeepActiveDayMetric> getDeepActiveDayMetrics() {
        return deepActiveDayMetrics;
    }

    public Boolean getShowNewUi() {
        return showNewUi;
    }

    public String getBookmarkTracker() {
        return bookmarkTracker;
    }

    public String getUnbookmarkTracker() {
        return unbookmarkTracker;
    }

    public Integer getVideoFeedRefreshTime() {
        return videoFeedRefreshTime;
    }

    /**
     * Text, not a parsed time; any format rules are applied by the caller.
     */
    public String getProgressResetTime() {
        return progressResetTime;
    }

    public Integer getProgressBarMaxValue() {
        return progressBarMaxValue;
    }

    public Boolean getHeaderEnabled() {
        return headerEnabled;
    }

    public Boolean getDfpVideoAdsStartMuted() {
        return dfpVideoAdsStartMuted;
    }

    public Integer getNewsCardNumTags() {
        return newsCardNumTags;
    }

    public String getNewsShareText() {
        return newsShareText;
    }

    public String getOpinionShareText() {
        return opinionShareText;
    }

    public String getAppShareMessage() {
        return appShareMessage;
    }

    public String getAppShareImageUrl() {
        return appShareImageUrl;
    }

    public Long getPrivacyPolicyUpdateTime() {
        return privacyPolicyUpdateTime;
    }

    public Boolean getSimilarFeedEnabled() {
        return similarFeedEnabled;
    }

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public Boolean getReadNewsEnabled() {
        return readNewsEnabled;
    }

    public Boolean getVideoOpinionEnabled() {
        return videoOpinionEnabled;
    }

    public String getForceRegisterDeviceId() {
        return forceRegisterDeviceId;
    }

    public Long getManualSyncInterval() {
        return manualSyncInterval;
    }

    public Integer getBookmarkToastDuration() {
        return bookmarkToastDuration;
    }

    public Long getFlurryContinueSessionTime() {
        return flurryContinueSessionTime;
    }

    public String getBookmarkMessage() {
        return bookmarkMessage;
    }

    public String getUnbookmarkMessage() {
        return unbookmarkMessage;
    }

    public String getUserBucket() {
        return userBucket;
    }

    public Boolean getProfileViewEnabled() {
        return profileViewEnabled;
    }

    public Integer getInboxValidTime() {
        return inboxValidTime;
    }

    public Boolean getPuzzleEnabled() {
        return puzzleEnabled;
    }

    public Boolean getDisableScreenshots() {
        return disableScreenshots;
    }

    public Integer getGcmUpdateGapHours() {
        return gcmUpdateGapHours;
    }

    public String getMqttNotificationTopic() {
        return mqttNotificationTopic;
    }

    public String getMqttNotificationHost() {
        return mqttNotificationHost;
    }

    public String getMqttNotificationUsername() {
        return mqttNotificationUsername;
    }

    public String getMqttNotificationPassword() {
        return mqttNotificationPassword;
    }

    public Boolean getMqttNotificationDisabled() {
        return mqttNotificationDisabled;
    }

    public Boolean getPollsEnabled() {
        return pollsEnabled;
    }

    public List<String> getUserCategories() {
        return userCategories;
    }

    public Boolean getLocationEnabled() {
        return locationEnabled;
    }

    public Integer getLocationRegisterInterval() {
        return locationRegisterInterval;
    }

    public String getMqttNotificationTopicDeviceHash() {
        return mqttNotificationTopicDeviceHash;
    }

    public String getRelevancyAlertMessage() {
        return relevancyAlertMessage;
    }

    public Boolean getRelevancyEnabled() {
        return relevancyEnabled;
    }

    public Integer getRegisterLocationVersion() {
        return registerLocationVersion;
    }

    public Integer getLocationUpdateDays() {
        return locationUpdateDays;
    }

    public String getImageUsedForRepresentation() {
        return imageUsedForRepresentation;
    }

    public Boolean getNewTimeAgoByLineEnabled() {
        return newTimeAgoByLineEnabled;
    }

    public Integer getEnableMyFeedAfterSessionNumber() {
        return enableMyFeedAfterSessionNumber;
    }

    public Integer getEnableMyFeedAfterCardRead() {
        return enableMyFeedAfterCardRead;
    }

    public Boolean getUserStreakFeatureActive() {
        return userStreakFeatureActive;
    }

    /**
     * Null when sponsored_footer_button was absent. Otherwise it returns the instance Gson built,
     * shared with every other caller.
     */
    public SponsoredFooterButton getSponsoredFooterButton() {
        return sponsoredFooterButton;
    }

    public Boolean getCreateShortEnabled() {
        return createShortEnabled;
    }

    public Boolean getIsPremiumUser() {
        return isPremiumUser;
    }

    public Boolean getRateUsEnabled() {
        return rateUsEnabled;
    }

    public Boolean getEnableNullNotification() {
        return enableNullNotification;
    }

    public Boolean getFlurryDisabled() {
        return flurryDisabled;
    }

    public Boolean getClearNotificationsOnAppOpen() {
        return clearNotificationsOnAppOpen;
    }

    public CryptoConfig getCryptoTracker() {
        return cryptoTracker;
    }

    public DatadogConfig getDatadogConfig() {
        return datadogConfig;
    }

    public String getPremiumUserId() {
        return premiumUserId;
    }

    public String getPremiumUserName() {
        return premiumUserName;
    }

    public String getPremiumUserDescription() {
        return premiumUserDescription;
    }

    public String getPremiumUserImage() {
        return premiumUserImage;
    }

    public Boolean getAdsInVideoFeedEnabled() {
        return adsInVideoFeedEnabled;
    }

    public Integer getInboxAppSideCacheTime() {
        return inboxAppSideCacheTime;
    }

    /**
     * Backed by the latest_read_id_count key. It is an integer count and may be null.
     */
    public Integer getLatestReadIdsCount() {
        return latestReadIdsCount;
    }

    public Boolean getAutoPlayYoutubeVideoEnabled() {
        return autoPlayYoutubeVideoEnabled;
    }

    public Boolean getShouldBreakNewsTitle() {
        return shouldBreakNewsTitle;
    }

    public Boolean getShouldShowReadTabFirst() {
        return shouldShowReadTabFirst;
    }

    public Boolean getTopAdsNotificationOpenFetch() {
        return topAdsNotificationOpenFetch;
    }

    public Boolean getStackAdsNotificationOpenFetch() {
        return stackAdsNotificationOpenFetch;
    }

    public Boolean getEnableHwAccHack() {
        return enableHwAccHack;
    }

    public Boolean getNewGoToTopDesignEnabled() {
        return newGoToTopDesignEnabled;
    }

    public Boolean getBackButtonVideoFeedRefreshEnabled() {
        return backButtonVideoFeedRefreshEnabled;
    }

    public Boolean getBackButtonMainFeedRefreshEnabled() {
        return backButtonMainFeedRefreshEnabled;
    }

    public String getOtherCardQuote() {
        return otherCardQuote;
    }

    public Integer getHeaderTopicRefreshTime() {
        return headerTopicRefreshTime;
    }

    public TopImageDfp getTopImageDfp() {
        return topImageDfp;
    }

    public BottomBarDfp getBottomBarDfp() {
        return bottomBarDfp;
    }

    public Boolean getEnableEmailFeedback() {
        return enableEmailFeedback;
    }

    public Boolean getBlockRefreshFeed() {
        return blockRefreshFeed;
    }

    public Integer getNewFeedButtonSwipesDefault() {
        return newFeedButtonSwipesDefault;
    }

    public Integer getNewFeedButtonSwipesNew() {
        return newFeedButtonSwipesNew;
    }

    public Integer getNewFeedButtonDisplayTime() {
        return newFeedButtonDisplayTime;
    }

    /**
     * Only true, false or null can come back, despite the name suggesting a settings object.
     */
    public Boolean getBucketingConfig() {
        return bucketingConfig;
    }

    public Boolean getAutoNewFeedSwitch() {
        return autoNewFeedSwitch;
    }

    public Boolean getTopicSelectionEnabled() {
        return topicSelectionEnabled;
    }

    public Integer getSwitchToMyFeedHours() {
        return switchToMyFeedHours;
    }

    public Integer getBlockRefreshTimeAuto() {
        return blockRefreshTimeAuto;
    }

    public Integer getBlockRefreshTimeManual() {
        return blockRefreshTimeManual;
    }

    public Boolean getEnableSegment() {
        return enableSegment;
    }

    public Boolean getEnableMixpanel() {
        return enableMixpanel;
    }

    public OverlayData getOverlayData() {
        return overlayData;
    }

    public Boolean getVideoNewsTabInHomeScreenEnabled() {
        return videoNewsTabInHomeScreenEnabled;
    }

    public Boolean getPriradorLoginEnabled() {
        return priradorLoginEnabled;
    }

    public Boolean getAnalyticsSendEveryScreen() {
        return analyticsSendEveryScreen;
    }

    /**
     * Returns the object parsed from match_details, or null when that key is absent.
     */
    public MatchLiveData getMatchLiveData() {
        return matchLiveData;
    }

    /**
     * Boxed and nullable like the other Boolean getters, with the "is" prefix kept in both the
     * field and the getter name.
     */
    public Boolean getIsCategoryPrefix() {
        return isCategoryPrefix;
    }
}
