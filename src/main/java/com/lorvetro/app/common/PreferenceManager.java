/*
 * Stores and reads the app's settings, feature flags, counters, identifiers and cached server
 * values as typed key-value pairs, using the get and put methods inherited from
 * BasePreferenceManager. Nearly every member is a getter and setter pair over one fixed key with a
 * fixed default, so the getter's default is what callers see until something is written.
 * Per-language and per-region state uses keys built from the tenant, the region and sometimes the
 * news tag, so a caller must pass the same tenant, region and tag when writing and when reading. A
 * few methods hold real logic: the notification pause window and the daily progress reset period
 * are worked out from stored "HH:mm" strings against the device clock, some getters create and
 * persist a value on first use, and getNewsLoadTime clears its value once it has been read.
 */
package com.lorvetro.app.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.network.models.config.CryptoConfig;
import com.lorvetro.app.network.models.config.DatadogConfig;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.common.BasePreferenceManager;
import com.lorvetro.core.utility.CoreUtilities;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Singleton;

/**
 * All reads and writes go through the base class's get and put calls, which take a key and a
 * default. Each method here only picks the key and the default, plus any conversion such as an
 * enum ordinal, a JSON set or an "HH:mm" time.
 */
@Singleton
public class PreferenceManager extends BasePreferenceManager {

    private String cachedValue = "";

    /**
     * The context is handed unchanged to the base class, and this class keeps no reference to it.
     */
    public PreferenceManager(Context context) {
        super(context);
    }

    /**
     * Set when a region other than India forces the English tenant; cleared for India.
     */
    public void setTenantLocked(boolean locked) {
        // Nothing in this class reads TENANT_LOCKED back. The flag is only written here.
        putBoolean("TENANT_LOCKED", locked);
    }

    public boolean isVerified() {
        // Delegates to isUserVerified, which is true when both social verification flags are set
        // or when the phone verification flag is set.
        return isUserVerified();
    }

    public boolean isAlwaysEnabled() {
        return true;
    }

    public long getSyncFeedInterval() {
        // Default 1000 × 60 × 60 × 24 = 86 400 000 ms, one day. The long literals keep the product
        // in long arithmetic. setSyncFeedInterval writes the same key.
        return getLong("CONFIG_SYNC_FEED_INTERVAL",  1000L * 60L * 60L * 24L);
    }

    public String getFacebookUserProfileId() {
        return getString("facebook_user_profile_id", "");
    }

    public boolean hasFeedProgressPugmarkShown() {
        // Shown means a positive timestamp has been stored by setFeedProgressPugmarkShown.
        // getFeedProgressPugmarkTime defaults to 0, so an unset key reads as not shown.
        return getFeedProgressPugmarkTime() > 0;
    }

    public void setStreakPugmarkShown(boolean shown) {
        putBoolean("STREAK_PUGMARK_SHOWN", shown);
    }

    public int getInboxValidTime() {
        // Falls back to 3600 until setInboxValidTime stores a config value under the same key.
        return getInt("CONFIG_INBOX_VALID_TIME", 3600);
    }

    public int getNewsCardNumTags() {
        // 0 until setNewsCardNumTags stores a value.
        return getInt("CONFIG_NEWS_CARD_NUM_TAGS", 0);
    }

    public void setRegionSet(boolean isIndia) {
        // The value is stored as given under IS_REGION_SET, and isRegionSet reads it back with
        // false as the default.
        putBoolean("IS_REGION_SET", isIndia);
    }

    public boolean isRegionSet() {
        return getBoolean("IS_REGION_SET", false);
    }

    public int getNotificationPermissionDenied(){
        // Counts denials, starting from 0. Only incrementNotificationPermissionDenied changes it
        // in this class.
        return getInt("NOTIFICATION_PERMISSION_DENIED",0);
    }

    public boolean isNotifDeniedOnce() {
        return getBoolean("NOTIF_DENIED_ONCE", false);
    }

    public void markNotificationLastOpenTime() {
        putLong("NOTIFICATION_LAST_OPEN_TIME",System.currentTimeMillis());
    }

    public long getNotificationLastOpenTime() {
        // An unset key defaults to the current time, not 0. Until markNotificationLastOpenTime has
        // run, the value reads as "just opened", and any elapsed-time check on it gives about
        // zero.
        return getLong("NOTIFICATION_LAST_OPEN_TIME",System.currentTimeMillis());
    }

    public void incrementNotificationPermissionDenied() {
        // Read then write: the current count (0 when unset) is read through the getter and the sum
        // is stored, so the first call stores 1.
        putInt("NOTIFICATION_PERMISSION_DENIED", getNotificationPermissionDenied() + 1);
    }

    public void markNotifDeniedOnce() {
        putBoolean("NOTIF_DENIED_ONCE", true);
    }

    /**
     * Decides from the time of day alone. Both bounds and the current time become milliseconds
     * past local midnight, and then either a plain range or a range that wraps past midnight is
     * tested, with both ends excluded.
     */
    public boolean isWithinNotificationPause() {

        // A missing or unparsable bound makes its getter return null, which this method treats as
        // no pause at all.
        Date start = getNotificationPauseStartTime();
        Date end = getNotificationPauseEndTime();
        if(start == null || end == null)
            return false;

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.setTime(start);
        endTime.setTime(end);

        if (endTime.get(Calendar.HOUR_OF_DAY) == 0) endTime.set(Calendar.HOUR_OF_DAY, 24);

        Date curTime = new Date(System.currentTimeMillis());
        // The parsed bounds carry the 1970 base date that SimpleDateFormat fills in, while curTime
        // carries today's date. Only the time-of-day parts can be compared, which is why all three
        // go through getLocalTimeOfDay in the same device zone.
        long startOfDay = getLocalTimeOfDay(start);
        long endOfDay = getLocalTimeOfDay(end);
        long curOfDay = getLocalTimeOfDay(curTime);

        // A start later than the end means the window wraps past midnight. With 22:00 to 07:00,
        // 23:30 is paused because it is after the start, 06:00 is paused because it is before the
        // end, and 12:00 is not paused.
        if(startOfDay > endOfDay){
            if(endOfDay > curOfDay || curOfDay > startOfDay){
                // inside pause time period
                return true;
            } else {
                return false;
            }
        } else {
            // In a non-wrapping window both bounds are excluded. With 13:00 to 15:00, 14:00 is
            // paused but 13:00 exactly is not, and equal start and end never pause.
            if (curOfDay > startOfDay && endOfDay > curOfDay) {
                //we are currently inside a pause time
                return true;
            }
        }

        return false;
    }

    // Milliseconds past local midnight in the device's time zone, ignoring the date
    private static long getLocalTimeOfDay(Date date) {
        // Uses a Calendar in the default zone, the same zone SimpleDateFormat parsed the bounds
        // in, so the bounds and the current time are measured from the same midnight. For
        // 07:30:15.250: ((7 × 60 + 30) × 60 + 15) × 1000 + 250 = 27 015 250.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
                + calendar.get(Calendar.SECOND)) * 1000L + calendar.get(Calendar.MILLISECOND);
    }

    // Time-of-day difference in milliseconds (first minus second), ignoring the date
    public int getTimeOfDayDifference(Date lastTime, Date curTime) {
        // Taking epoch milliseconds modulo 86 400 000 gives the time since the last UTC midnight,
        // so the times of day here are UTC ones, not device-local. For 10:00 and 09:30 UTC the
        // result is 36 000 000 − 34 200 000 = 1 800 000. Swapping the arguments gives −1 800 000,
        // and 00:10 against 23:50 gives −85 200 000 rather than a 20-minute gap.
        return (int)(lastTime.getTime()%(1000*60*60*24))-(int)(curTime.getTime()%(1000*60*60*24));
    }
    public Date getNotificationPauseEndTime() {
        // An unset key reads as the empty string, and the check below returns null for it without
        // trying to parse.
        String strDate = getString("NOTIFICATION_PAUSE_END_TIME", "");

        if(strDate!=null && !strDate.equals("")) {

            // SimpleDateFormat is lenient by default, so an out-of-range value such as "25:00"
            // parses as 01:00 on the next day. getLocalTimeOfDay then sees 01:00.
            DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date = null;

            try {
                date = format.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("getNotificationEndPauseTime: " + strDate);
            }
            // date is still null when parsing failed. The failure is only printed, and callers get
            // the same null as for an unset time.
            return date;
        } else
            return null;
    }

    public boolean getResetPauseNotification() {
        // Defaults to true, so an unset flag reads as on. isMuteIgnored returns this value.
        return getBoolean("RESET_PAUSE_NOTIFICATION", true);
    }

    public void setResetPauseNotification(Boolean val) {
        putBoolean("RESET_PAUSE_NOTIFICATION", val);
    }

    public Date getNotificationPauseStartTime() {
        // Parsed the same way as the end time: "HH:mm" in the default locale, null when unset,
        // empty or unparsable.
        String strDate = getString("NOTIFICATION_PAUSE_START_TIME", "");

        if(strDate!=null && !strDate.equals("")) {

            DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date = null;

            try {
                date = format.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("getNotificationStartPauseTime: " + strDate);
            }
            return date;
        } else
            return null;
    }

    public void setNotificationPauseStartTime(String strDate) {
        // Stored as given. The getter reads it back only through "HH:mm" parsing, so any other
        // format later reads as null.
        putString("NOTIFICATION_PAUSE_START_TIME", strDate);
    }


    public void setNotificationPauseEndTime(String strDate) {
        putString("NOTIFICATION_PAUSE_END_TIME", strDate);
    }

    public String getPreferenceSubNotifications() {
        return getString("PREFERENCE_SUB_NOTIFICATIONS","");
    }

    public void setPreferenceSubNotifications(String preferences) {
        putString("PREFERENCE_SUB_NOTIFICATIONS", preferences);
    }

    public String getAuthToken() {
        // The default is the empty string, not null, so callers test for emptiness rather than for
        // null.
        return getString("auth_token", "");
    }

    public void setAuthToken(String authToken) {
        putString("auth_token", authToken);
    }

    public String getReferrerParams() {
        // The null default tells "never stored" apart from a stored empty value.
        return getString("referrer_params", null);
    }

    public void setReferrerParams(String referrerParams) {
        putString("referrer_params", referrerParams);
    }

    /**
     * The referrer of the install broadcast and when it arrived.
     */
    public String getInstallReferrer() {
        return getString("INSTALL_REFERRER", null);
    }

    public void setInstallReferrer(String referrer) {
        putString("INSTALL_REFERRER", referrer);
    }

    public void setInstallReferrerTime(long time) {
        putLong("INSTALL_REFERRER_TIME", time);
    }

    public boolean isEmailFeedbackEnabled() {
        return getBoolean("EMAIL_FEEDBACK_ENABLED", true);
    }

    public void setEmailFeedbackEnabled(Boolean val) {
        putBoolean("EMAIL_FEEDBACK_ENABLED", Utilities.firstNonNull(val, Boolean.TRUE));
    }

    public String getFeedbackEmail() {
        // A built-in address is returned until setFeedbackEmail stores one from the config.
        return getString("CONFIG_FEEDBACK_EMAIL", "feedback@dailybrief.example");
    }

    public void setFeedbackEmail(String feedbackEmail) {
        putString("CONFIG_FEEDBACK_EMAIL", feedbackEmail);
    }

    public int getAppOpeningCount() {
        return getInt("APP_OPENING_COUNT", 0);
    }

    public void incrementAppOpeningCount() {
        // Read then write starting from 0, so the first call stores 1.
        putInt("APP_OPENING_COUNT", getAppOpeningCount() + 1);
    }

    public boolean isPrivacyPolicyToastShown() {
        return getBoolean("SHOW_PRIVACY_POLICY_TOAST", false);
    }

    public void setShowPrivacyPolicyToast(boolean val) {
        putBoolean("SHOW_PRIVACY_POLICY_TOAST", val);
    }

    public boolean isAdsEnabled() {
        return getBoolean("CONFIG_ADS_ENABLED", true);
    }

    public void setAdsEnabled(boolean newVal) {
        putBoolean("CONFIG_ADS_ENABLED", newVal);
    }

    public boolean isExternalLinksEnabled() {
        return getBoolean("CONFIG_ENABLE_EXTERNAL_LINKS", true);
    }

    public void setEnableExternalLinks(boolean newVal) {
        putBoolean("CONFIG_ENABLE_EXTERNAL_LINKS", newVal);
    }

    public void incrementNumNewsRead() {
        putInt("NUM_NEWS_READ", getNumNewsRead() + 1);
    }

    public int getNumNewsRead() {
        return getInt("NUM_NEWS_READ", 0);
    }

    public boolean isAnalyticsSendEveryScreen() {
        return getBoolean("CONFIG_ANALYTICS_SEND_EVERY_SCREEN", true);
    }

    public void setAnalyticsSendEveryScreen(boolean newVal) {
        putBoolean("CONFIG_ANALYTICS_SEND_EVERY_SCREEN", newVal);
    }

    public void setAnalyticsScreensForegroundCheck(boolean newVal) {
        putBoolean("CONFIG_ANALYTICS_SCREENS_FOREGROUND_CHECK", newVal);
    }

    public String getAdSlots() {
        // The null default tells callers that no ad slot config has been stored yet.
        return getString("CONFIG_AD_SLOTS", null);
    }

    public void setConfigAdSlots(String val) {
        putString("CONFIG_AD_SLOTS", val);
    }

    public void setPlaceholderImage(String val) {
        putString("CONFIG_PLACEHOLDER_IMAGE", val);
    }

    public String getPlaceholderImage() {
        // null until setPlaceholderImage stores the config's image. getDownloadedPlaceholderImage
        // is a separate key.
        return getString("CONFIG_PLACEHOLDER_IMAGE", null);
    }

    public String getImageHosts() {
        return getString("CONFIG_IMAGE_HOSTS", null);
    }

    public void setImageHosts(String val) {
        putString("CONFIG_IMAGE_HOSTS", val);
    }

    public void setTagOffset(String val, Tenant tenant) {
        // A null val is stored as "". After a null write, getTagOffset returns "", and it returns
        // null only when the key was never written. The per-tag overload setTagOffset(String,
        // NewsTag, Tenant, Region) uses a different key.
        putString(appendTenantSuffix("TAG_OFFSET", tenant), val == null ? "" : val);
    }

    public String getTagOffset(Tenant tenant) {
        return getString(appendTenantSuffix("TAG_OFFSET", tenant), null);
    }

    public void setLastActiveTag(NewsTag tag, Tenant tenant, Region region) {
        // Only the enum ordinal is stored, so reordering or inserting NewsTag constants changes
        // which tag an already-stored number maps to.
        putInt(appendTenantAndRegionSuffix("LAST_ACTVE_TAG", tenant, region), tag.ordinal());
    }

    public NewsTag getLastActiveTag(Tenant tenant, Region region) {
        NewsTag defaultTag = NewsTag.MY_FEED;
        // MY_FEED's ordinal is the default, so an unset key resolves to MY_FEED.
        int ordinal = getInt(appendTenantAndRegionSuffix("LAST_ACTVE_TAG", tenant, region), defaultTag.ordinal());
        // A stored ordinal outside the current enum falls back to MY_FEED. For example, 9 stored
        // when NewsTag has 5 constants gives MY_FEED instead of throwing.
        if (ordinal >= 0 && ordinal < NewsTag.values().length) {
            return NewsTag.values()[ordinal];
        }
        return defaultTag;
    }

    public void setQuoteEnabled(boolean newVal) {
        // The key always uses getIndiaRegion(), never the current region, so one quote flag is
        // shared by all regions.
        putBoolean(appendRegionSuffix("QUOTE_ENABLED", getIndiaRegion()), newVal);
    }

    public boolean isQuoteEnabled() {
        // Defaults to true: quotes are on until a config turns them off.
        return getBoolean(appendRegionSuffix("QUOTE_ENABLED", getIndiaRegion()), true);
    }

    public void setBlockRefreshTimeAuto(int val) {
        putInt("CONFIG_BLOCK_REFRESH_TIME_AUTO", val);
    }

    public void setBlockRefreshTimeManual(int val) {
        putInt("CONFIG_BLOCK_REFRESH_TIME_MANUAL", val);
    }

    public void setBlockRefresh(boolean val) {
        putBoolean("CONFIG_BLOCK_REFRESH_FEED", val);
    }

    public void setCategoryPrefix(Boolean val) {
        // A null config value is stored as true, matching the getter's default.
        putBoolean("CONFIG_CATEGORY_PREFIX", val != null ? val : true);
    }

    public boolean isCategoryPrefix() {
        return getBoolean("CONFIG_CATEGORY_PREFIX", true);
    }

    public void setNewsCardNumTags(int newsCardNumTags) {
        putInt("CONFIG_NEWS_CARD_NUM_TAGS", newsCardNumTags);
    }

    public void setUseNewTimeStrings(boolean useNewTimeStrings) {
        putBoolean("CONFIG_USE_NEW_TIME_STRINGS", useNewTimeStrings);
    }

    public boolean isUseNewTimeStrings() {
        return getBoolean("CONFIG_USE_NEW_TIME_STRINGS", true);
    }

    public String getUserCategories() {
        return getString("CONFIG_USER_CATEGORIES", "");
    }

    public void setUserCategories(String val) {
        putString("CONFIG_USER_CATEGORIES", val);
    }

    public Boolean getBucketingImmersive() {
        // Unlike getBoolean, this can return null, so callers can tell an unset bucket apart from
        // an explicit false.
        return getNullableBoolean("BUCKETING_IMMERSIVE");
    }

    /** In the immersive bucket there is no status bar to pad the content below. */
    public boolean skipContentPadding() {
        // Boolean.TRUE.equals treats null as false, so content padding is skipped only for an
        // explicit true.
        return Boolean.TRUE.equals(getBucketingImmersive());
    }

    public void setBucketingImmersive(Boolean val) {
        putNullableBoolean("BUCKETING_IMMERSIVE", val);
    }

    public Float getBucketingRatio() {
        // −1 is the unset value. Any stored ratio of 0 or below also reads as null, so 0.5 comes
        // back as 0.5 while 0 comes back as null.
        Float ratio = getFloat("BUCKETING_RATIO", -1);
        return ratio <= 0 ? null : ratio;
    }

    public void setBucketingRatio(Float val) {
        // A null ratio is written as −1, which the getter turns back into null.
        putFloat("BUCKETING_RATIO", Utilities.firstNonNull(val, -1f));
    }

    public void setIsPremiumUser(Boolean val) {
        // A null config value is stored as false.
        putBoolean("CONFIG_IS_PREMIUM_USER", val != null ? val : false);
    }

    public String getUserAgent() {
        // The default template holds placeholders in braces ({release}, {model}, {build},
        // {app_version}), which this class returns unfilled.
        return getString("CONFIG_USER_AGENT",
                "Mozilla/5.0 (Linux; Android {release}; {model} {build}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.43 Mobile Safari/537.36 dailybrief(v,{app_version})");
    }

    public void setUserAgent(String val) {
        putString("CONFIG_USER_AGENT", val);
    }

    public void setAppShareImageUrl(String val, Tenant tenant) {
        // Each tenant has its own key through appendTenantSuffix, so one language's share image
        // doesn't replace another's.
        putString(appendTenantSuffix("APP_SHARE_IMAGE_URL", tenant), val);
    }

    public String getAppShareImageUrl(Tenant tenant) {
        return getString(appendTenantSuffix("APP_SHARE_IMAGE_URL", tenant), null);
    }

    public void setAppShareImageUrlDownloaded(String val, Tenant tenant) {
        putString(appendTenantSuffix("APP_SHARE_IMAGE_URL_DOWNLOADED", tenant), val);
    }

    public String getAppShareImageUrlDownloaded(Tenant tenant) {
        return getString(appendTenantSuffix("APP_SHARE_IMAGE_URL_DOWNLOADED", tenant), null);
    }

    public void setAppShareMessage(String val, Tenant tenant) {
        putString(appendTenantSuffix("APP_SHARE_MESSAGE", tenant), val);
    }


    public String getAppShareMessage(Tenant tenant, String message) {
        // The default joins the caller's message with a fixed link line. Once setAppShareMessage
        // has stored a value for the tenant, the message argument is ignored.
        String msg = message + "\nhttp://dailybrief.example/mobile";
        return getString(appendTenantSuffix("APP_SHARE_MESSAGE", tenant), msg);
    }


    public void setAppsflyerMediaSource(String val) {
        putString("APPSFLYER_MEDIA_SOURCE", val);
    }

    public String getAppsflyerMediaSource() {
        return getString("APPSFLYER_MEDIA_SOURCE", "");
    }

    public void setAppsflyerCampaign(String val) {
        putString("APPSFLYER_CAMPAIGN", val);
    }

    public String getAppsflyerCampaign() {
        return getString("APPSFLYER_CAMPAIGN", "");
    }
    public void setAppsflyerAdid(String val) { putString("APPSFLYER_ADID", val); }

    public String getAppsflyerAdid() { return getString("APPSFLYER_ADID", ""); }

    public void setAppsflyerCampaignAdgroupName(String val) { putString("APPSFLYER_CAMPAIGN_ADGROUP_NAME", val); }

    public String getAppsflyerCampaignAdgroupName() { return getString("APPSFLYER_CAMPAIGN_ADGROUP_NAME", ""); }

    public void setAppsflyerAdset(String val) { putString("APPSFLYER_ADSET", val); }

    public String getAppsflyerAdset() { return getString("APPSFLYER_ADSET", ""); }

    public void setQuickArticlePugmarkCardsCount(int count) {
        putInt("QUICK_ARTICLE_PUGMARK_CARDS_COUNT", count);
    }

    /**
     * Private, and written only by incrementQuickArticlePugmarkShownCount, so the count can only
     * grow by one from outside.
     */
    private void setQuickArticlePugmarkShownCount(int count) {
        putInt("QUICK_ARTICLE_PUGMARK_SHOWN_COUNT", count);
    }

    public void setQuickArticlePugmarkSessionCount(int count) {
        putInt("QUICK_ARTICLE_PUGMARK_SESSION_COUNT", count);
    }

    public void markQuickActionPugmarkShown() {
        putBoolean("QUICK_ACTION_PUGMARK_SHOWN", true);
    }

    public void markSharePugmarkShown() {
        putBoolean("SHARE_PUGMARK_SHOWN", true);
    }

    public void markNewsSwipeUpPugmarkShown() {
        putBoolean("NEWS_SWIPE_UP_PUGMARK_SHOWN", true);
    }

    public void incrementQuickArticlePugmarkShownCount() {
        // Read then write starting from 0, so the first call stores 1.
        int shownCount = getQuickArticlePugmarkShownCount();
        setQuickArticlePugmarkShownCount(shownCount + 1);
    }

    public boolean isSharePugmarkShown() {
        return getBoolean("SHARE_PUGMARK_SHOWN", false);
    }

    public boolean isNewsSwipeUpPugmarkShown() {
        return getBoolean("NEWS_SWIPE_UP_PUGMARK_SHOWN", false);
    }

    /** Whether the swipe-up pugmark was shown in the sub-topics card of the given topic. */
    public boolean isSwipeUpPugmarkShown(String topicId) {
        // topicId is joined to the key as is. A null topicId gives a key ending in "null", unlike
        // the header variant, which rejects empty ids.
        return getBoolean("SUB_TOPIC_SWIPE_UP_PUGMARK_SHOWN_" + topicId, false);
    }

    public void setSwipeUpPugmarkShown(String topicId) {
        // Always stores true, and nothing in this class clears the flag for a topic.
        putBoolean("SUB_TOPIC_SWIPE_UP_PUGMARK_SHOWN_" + topicId, true);
    }

    public boolean isTickerPugmarkShown() {
        return getBoolean("TICKER_PUGMARK_SHOWN", false);
    }

    public void setTickerPugmarkShown(boolean shown) {
        putBoolean("TICKER_PUGMARK_SHOWN", shown);
    }

    public boolean isPugmarkHintShown() {
        return getBoolean("PUGMARK_HINT_SHOWN", false);
    }

    public void setPugmarkHintShown(boolean shown) {
        putBoolean("PUGMARK_HINT_SHOWN", shown);
    }

    public boolean isLearnedAboutBookmarks() {
        return getBoolean("LEARNED_ABOUT_BOOKMARKS", false);
    }

    public boolean isLearnedAboutFullStory() {
        return getBoolean("LEARNED_ABOUT_FULL_STORY", false);
    }

    public boolean isLearnedAboutTopButton() {
        return getBoolean("LEARNED_ABOUT_TOP_BUTTON", false);
    }

    public boolean isLearnedAboutImageGalleryPrev() {
        return getBoolean("LEARNED_ABOUT_IMAGE_GALLERY_PREV", false);
    }

    public boolean isLearnedAboutImageGalleryNext() {
        return getBoolean("LEARNED_ABOUT_IMAGE_GALLERY_NEXT", false);
    }

    public boolean isLearnedAboutRelevancy() {
        return getBoolean("LEARNED_ABOUT_RELEVANCY", false);
    }

    public void setLearnedAboutBookmarks(boolean learned) {
        putBoolean("LEARNED_ABOUT_BOOKMARKS", learned);
    }

    public boolean isExploreSpacesPugmarkShown() {
        return getBoolean("EXPLORE_SPACES_PUGMARK_SHOWN", false);
    }

    public void markExploreSpacesPugmarkShown() {
        putBoolean("EXPLORE_SPACES_PUGMARK_SHOWN", true);
    }

    public void setLearnedAboutFullStory(boolean learned) {
        putBoolean("LEARNED_ABOUT_FULL_STORY", learned);
    }

    public void setLearnedAboutTopButton(boolean learned) {
        putBoolean("LEARNED_ABOUT_TOP_BUTTON", learned);
    }

    public void setLearnedAboutImageGalleryPrev(boolean learned) {
        putBoolean("LEARNED_ABOUT_IMAGE_GALLERY_PREV", learned);
    }

    public void setLearnedAboutImageGalleryNext(boolean learned) {
        putBoolean("LEARNED_ABOUT_IMAGE_GALLERY_NEXT", learned);
    }

    public void setLearnedAboutVideo(boolean learned) {
        putBoolean("LEARNED_ABOUT_VIDEO", learned);
    }

    public boolean isAskLocationEnabled(Tenant tenant){
        // Stored per tenant and off until set for that tenant.
        return getBoolean(appendTenantSuffix("ASK_LOCATION_ENABLED", tenant), false);
    }

    public void setAskLocationEnabled(boolean isAskLocationEnabled, Tenant tenant){
        putBoolean(appendTenantSuffix("ASK_LOCATION_ENABLED", tenant), isAskLocationEnabled);
    }

    public boolean isLoginStateSynced() {
        // Defaults to true: an unset state counts as already synced.
        return getBoolean("LOGIN_STATE_SYNCED", true);
    }

    public void setLoginStateSynced(boolean synced) {
        putBoolean("LOGIN_STATE_SYNCED", synced);
    }

    public String getLatestFeedId(Tenant tenant, Region region) {
        // Latest and current feed ids and times are kept apart, each keyed per tenant and region.
        return getString(appendTenantAndRegionSuffix("LATEST_FEED_ID", tenant, region), null);
    }

    public void setLatestFeedId(String val, Tenant tenant, Region region) {
        putString(appendTenantAndRegionSuffix("LATEST_FEED_ID", tenant, region), val);
    }

    public long getLatestFeedTime(Tenant tenant, Region region) {
        return getLong(appendTenantAndRegionSuffix("LATEST_FEED_TIME", tenant, region), 0);
    }

    public void setLatestFeedTime(long val, Tenant tenant, Region region) {
        putLong(appendTenantAndRegionSuffix("LATEST_FEED_TIME", tenant, region), val);
    }

    public String getLastSyncedRelevancyTags(Tenant tenant) {
        return getString(appendTenantSuffix("LAST_SYNCED_RELEVANCY_TAGS", tenant), "");
    }

    public void setLastSyncedRelevancyTags(String tags, Tenant tenant) {
        putString(appendTenantSuffix("LAST_SYNCED_RELEVANCY_TAGS", tenant), tags);
    }

    public String getFeedType(Tenant tenant, Region region, NewsTag tag) {
            // The key is the tenant-and-region key plus ":" and the tag's analytics name
            // (MY_FEED's name for a null tag). An unset value reads as "".
            return getString(appendNewsTagName(appendTenantAndRegionSuffix("FEED_TYPE", tenant, region), tag), "");
    }

    public void setFeedType(String newFeedType, Tenant tenant, Region region, NewsTag newsTag) {
         putString(appendNewsTagName(appendTenantAndRegionSuffix("FEED_TYPE", tenant, region), newsTag), newFeedType);
    }

    public Boolean isNewUserEligibleForPersonalizedFlow() {
        // Three states: null when nothing is stored, otherwise the stored flag.
        return getNullableBoolean("NEW_USER_ELIGIBLE_FOR_PERSONALIZED_FLOW");
    }

    public void setNewUserEligibleForPersonalizedFlow(boolean val) {
        // The parameter is a primitive boolean, so this setter never stores null.
        putNullableBoolean("NEW_USER_ELIGIBLE_FOR_PERSONALIZED_FLOW", val);
    }

    public void setNewFeedButtonSwipesDefault(int val) {
        putInt("CONFIG_NEW_FEED_BUTTON_SWIPES_DEFAULT", val);
    }

    public int getNewFeedButtonSwipesDefault() {
        return getInt("CONFIG_NEW_FEED_BUTTON_SWIPES_DEFAULT", 0);
    }

    public void setNewFeedButtonSwipesNew(int val) {
        putInt("CONFIG_NEW_FEED_BUTTON_SWIPES_NEW", val);
    }

    public void setNewFeedButtonDisplayTime(int val) {
        putInt("CONFIG_NEW_FEED_BUTTON_DISPLAY_TIME", val);
    }

    public String getCurrentFeedId(Tenant tenant, Region region) {
        return getString(appendTenantAndRegionSuffix("CURRENT_FEED_ID", tenant, region), null);
    }

    public void setCurrentFeedId(String val, Tenant tenant, Region region) {
        putString(appendTenantAndRegionSuffix("CURRENT_FEED_ID", tenant, region), val);
    }

    public long getCurrentFeedTime(Tenant tenant, Region region) {
        return getLong(appendTenantAndRegionSuffix("CURRENT_FEED_TIME", tenant, region), 0);
    }

    public void setCurrentFeedTime(long val, Tenant tenant, Region region) {
        putLong(appendTenantAndRegionSuffix("CURRENT_FEED_TIME", tenant, region), val);
    }

    public int getFeedOffset(Tenant tenant, Region region) {
        // −1 marks an offset that has never been stored, since 0 is a valid position.
        return getInt(appendTenantAndRegionSuffix("FEED_OFFSET", tenant, region), -1);
    }

    public void setFeedOffset(int feedOffset, Tenant tenant, Region region) {
        putInt(appendTenantAndRegionSuffix("FEED_OFFSET", tenant, region), feedOffset);
    }

    public int getFeedTempOffset(Tenant tenant, Region region) {
        // The temporary offset is a separate key with the same −1 default.
        return getInt(appendTenantAndRegionSuffix("FEED_TEMP_OFFSET", tenant, region), -1);
    }

    public void setFeedTempOffset(int feedOffset, Tenant tenant, Region region) {
        putInt(appendTenantAndRegionSuffix("FEED_TEMP_OFFSET", tenant, region), feedOffset);
    }

    public boolean isOnboardingCompleted() {
        // hasCompletedSetup also reads this flag.
        return getBoolean("ONBOARDING_COMPLETED_2", false);
    }

    public void setOnboardingCompleted(boolean completed) {
        putBoolean("ONBOARDING_COMPLETED_2", completed);
    }

    public boolean isOnboardingDataSynced() {
        // Defaults to true, so a user who never onboarded has nothing pending to sync.
        return getBoolean("ONBOARDING_DATA_SYNCED", true);
    }

    public void setOnboardingDataSynced(boolean ONBOARDING_DATA_SYNCED) {
        putBoolean("ONBOARDING_DATA_SYNCED", ONBOARDING_DATA_SYNCED);
    }

    public boolean isOnboardingLanguageSelected() {
        return getBoolean("ONBOARDING_LANGUAGE_SELECTED", false);
    }

    public void setOnboardingLanguageSelected(boolean completed) {
        putBoolean("ONBOARDING_LANGUAGE_SELECTED", completed);
    }

    public Set<String> getOnboardingSelectedFeatures(){
        Type type = new TypeToken<Set<String>>() {}.getType();
        Gson gson = new Gson();
        // Gson parses the stored JSON array of strings. For the unset default "" it returns null,
        // which the check below turns into an empty set. Malformed JSON throws and is not caught
        // here.
        Set<String> onboardingSelectedFeatures = gson.fromJson(getString("ONBOARDING_SELECTED_FEATURES", ""),type);

        // A fresh set comes back each call, so changing it doesn't update storage. The setter must
        // be called with new JSON.
        if(onboardingSelectedFeatures!=null)
            return onboardingSelectedFeatures;
        else
            return new HashSet<String>();
    }

    public void setOnboardingSelectedFeatures(String onboardingSelectedFeatures){
        // Takes an already-serialized JSON array. Any other string makes the getter fail to parse.
        putString("ONBOARDING_SELECTED_FEATURES", onboardingSelectedFeatures);
    }

    public Set getOnboardingSelectedTopics(){
        Type type = new TypeToken<Set<String>>() {}.getType();
        Gson gson = new Gson();
        // Parsed like the feature set, but returned as a raw Set.
        Set onboardingSelectedTopics = gson.fromJson(getString("ONBOARDING_SELECTED_TOPICS", ""),type);

        if(onboardingSelectedTopics!=null)
            return onboardingSelectedTopics;
        else
            return new HashSet<String>();
    }

    public void setOnboardingSelectedTopics(String onboardingSelectedTopics){
        putString("ONBOARDING_SELECTED_TOPICS", onboardingSelectedTopics);
    }
    public void setIsPuzzleEnabled(boolean isPuzzleEnabled) {
        // Keyed with the India region like the quote flag, so one puzzle flag is shared across
        // regions.
        putBoolean(appendRegionSuffix("PUZZLE_ENABLED", getIndiaRegion()), isPuzzleEnabled);
    }

    public boolean isPuzzleEnabled() {
        // Defaults to true.
        return getBoolean(appendRegionSuffix("PUZZLE_ENABLED", getIndiaRegion()), true);
    }

    public void setEnableHardwareAccHack(boolean enableHardwareAccHack) {
        putBoolean("ENABLE_HARDWARE_ACC_HACK", enableHardwareAccHack);
    }

    public boolean isHardwareAccHackEnabled() {
        return getBoolean("ENABLE_HARDWARE_ACC_HACK", false);
    }

    public void setOnboardingTypeFromDeeplink(String type) {
        putString("ONBOARDING_TYPE_FROM_DEEPLINK", type);
    }

    public String getOnboardingTypeFromDeeplink() {
        return getString("ONBOARDING_TYPE_FROM_DEEPLINK", null);
    }

    public boolean isOnboardingNewsLoaded(Tenant tenant) {
        return getBoolean(appendTenantSuffix("ONBOARDING_NEWS_LOADED", tenant), false);
    }

    public void setOnboardingNewsLoaded(boolean loaded, Tenant tenant) {
        putBoolean(appendTenantSuffix("ONBOARDING_NEWS_LOADED", tenant), loaded);
    }

    public boolean isTrendingTopicsLoadedOnce(Tenant tenant, Region region) {
        return getBoolean(appendTenantAndRegionSuffix("TRENDING_TOPICS_LOADED_ONCE", tenant, region), false);
    }

    public void setTrendingTopicsLoadedOnce(boolean loaded, Tenant tenant, Region region) {
        putBoolean(appendTenantAndRegionSuffix("TRENDING_TOPICS_LOADED_ONCE", tenant, region), loaded);
    }

    public boolean isHeaderTopicsLoadedOnce(Tenant tenant, Region region) {
        return getBoolean(appendTenantAndRegionSuffix("HEADER_TOPICS_LOADED_ONCE", tenant, region), false);
    }

    public void setHeaderTopicsLoadedOnce(boolean loaded, Tenant tenant, Region region) {
        putBoolean(appendTenantAndRegionSuffix("HEADER_TOPICS_LOADED_ONCE", tenant, region), loaded);
    }

    public boolean hasNewsLoadTime() {
        // The check passes only when splitting on ':' gives exactly two parts. The empty default
        // gives one part, so it reads false. Unlike getNewsLoadTime, this doesn't clear the value.
        String[] strNewsLoadTime = getString("NEWS_LOAD_TIME", "").split(":");
        if (strNewsLoadTime.length==2) {
            return true;
        } else {
            return false;
        }
    }

    public void setNewsLoadTime(String val) {
        // Stores the message, a colon and the current epoch milliseconds, for example
        // "Loaded:12345". A message containing ':' splits into more than two parts, and the
        // readers then treat it as absent.
        String newsLoadTime = val+":"+Long.toString(System.currentTimeMillis());
        putString("NEWS_LOAD_TIME", newsLoadTime);
    }

    public void setNewGoToTopDesignEnabled(boolean newGoToTopDesignEnabled) {
        putBoolean("NEW_GO_TO_TOP_DESIGN_ENABLED", newGoToTopDesignEnabled);
    }

    public boolean isNewGoToTopDesignEnabled() {
        return getBoolean("NEW_GO_TO_TOP_DESIGN_ENABLED", false);
    }

    public String getMaxNewsId(Tenant tenant, Region region) {
        // Keyed per tenant and region, and null when unset. No setter for this key appears in this
        // class.
        return getString(appendTenantAndRegionSuffix("MAX_NEWS_ID", tenant, region), null);
    }

    public boolean isFacebookVerified() {
        // Both the read and the publish flags must be set.
        return isFacebookReadVerified() && isFacebookPublishVerified();
    }

    public boolean isPhoneVerifiedByAccountKit() {
        return getBoolean("is_phone_verified_by_account_kit", false);
    }
    public boolean isFacebookReadVerified() {
        return getBoolean("is_facebook_read_verified", false);
    }

    public boolean isFacebookPublishVerified() {
        return getBoolean("is_facebook_publish_verified", false);
    }

    public void setPhoneVerifiedByAccountKit(boolean isPhoneVerifiedByAccountKit) {
        putBoolean("is_phone_verified_by_account_kit", isPhoneVerifiedByAccountKit);
    }
    public boolean isUserVerified() {
        // Either path counts: both social flags together, or the phone flag alone.
        return isFacebookVerified() || isPhoneVerifiedByAccountKit();
    }

    public String getFcmRegistrationToken() {
        // null means no push token has been stored yet.
        return getString("FCM_REGISTRATION_TOKEN", null);
    }

    public void setFcmRegistrationToken(String fcmRegistrationToken) {
        putString("FCM_REGISTRATION_TOKEN", fcmRegistrationToken);
    }

    public void setSentTokenToServer(boolean val) {
        putBoolean("SENT_TOKEN_TO_SERVER" , val);
    }

    public boolean isDfpCustomCardDisabled() {
        return getBoolean("CONFIG_DFP_CUSTOM_CARD_DISABLED", false);
    }

    public void setDfpCustomCardDisabled(boolean val) {
        putBoolean("CONFIG_DFP_CUSTOM_CARD_DISABLED", val);
    }

    public boolean isDfpVideoAdsStartMuted() {
        return getBoolean("CONFIG_DFP_VIDEO_ADS_START_MUTED", true);
    }

    public void setDfpVideoAdsStartMuted(boolean val) {
        putBoolean("CONFIG_DFP_VIDEO_ADS_START_MUTED", val);
    }

    public String getDfpAdSlots(Tenant tenant) {
        // Per tenant, null when unset.
        return getString(appendTenantSuffix("CONFIG_DFP_AD_SLOTS", tenant), null);
    }

    public void setDfpAdSlots(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_DFP_AD_SLOTS", tenant), val);
    }

    //Bookmark
    public void setBookmarkMessage(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_BOOKMARK_MESSAGE", tenant), val);
    }

    public String getBookmarkMessage(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_BOOKMARK_MESSAGE", tenant), null);
    }

    public void setBookmarkTracker(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_BOOKMARK_TRACKER", tenant), val);
    }

    public String getBookmarkTracker(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_BOOKMARK_TRACKER", tenant), null);
    }

    public void setBookmarkToastDuration(int val) {
        putInt("CONFIG_BOOKMARK_TOAST_DURATION", val);
    }

    public int getBookmarkToastDuration() {
        // 0 until the config stores a duration.
        return getInt("CONFIG_BOOKMARK_TOAST_DURATION", 0);
    }
//Un-Bookmark
    public void setUnbookmarkMessage(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_UNBOOKMARK_MESSAGE", tenant), val);
    }

    public String getUnbookmarkMessage(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_UNBOOKMARK_MESSAGE", tenant), null);
    }

    public void setUnbookmarkTracker(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_UNBOOKMARK_TRACKER", tenant), val);
    }

    public String getUnbookmarkTracker(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_UNBOOKMARK_TRACKER", tenant), null);
    }

// Sponsored Button Footer

    public String getSponsoredFooterButton(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_SPONSORED_FOOTER_BUTTON", tenant), null);
    }

    public void setSponsoredFooterButton(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_SPONSORED_FOOTER_BUTTON", tenant), val);
    }
    public boolean isRelevancyEnabled(Tenant tenant) {
        return getBoolean(appendTenantSuffix("CONFIG_RELEVANCY_ENABLED", tenant), false);
    }

    public void setRelevancyEnabled(Boolean val, Tenant tenant) {
        // A null config value is stored as false.
        putBoolean(appendTenantSuffix("CONFIG_RELEVANCY_ENABLED", tenant), val != null ? val : false);
    }

    public String getRelevancyAlertMessage(Context context, Tenant tenant) {
        // The default comes from a tenant-specific string resource. The stored key has no tenant
        // suffix, though, so a stored message applies to every tenant.
        String defaultMessage = Utilities.getTenantString(context, tenant, R.string.relevancy_alert_message);
        return getString("RELEVANCY_ALERT_MESSAGE", defaultMessage);
    }

    public void setRelevancyAlertMessage(String message) {
        putString("RELEVANCY_ALERT_MESSAGE", message);
    }


    public void setRelevancyPugmarkNoShown(int count) {
        putInt("RELEVANCY_PUGMARK_NO_SHOWN", count);
    }

    public String getRelevancySyncId() {
        return getString("RELEVANCY_SYNC_ID", "");
    }

    public void setRelevancySyncId(String id) {
        putString("RELEVANCY_SYNC_ID", id);
    }

    public String getLastRelevancySyncId() {
        return getString("LAST_RELEVANCY_SYNC_ID", "");
    }

    public void setLastRelevancySyncId(String id) {
        putString("LAST_RELEVANCY_SYNC_ID", id);
    }

    public void setBottomBarDfp(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_BOTTOM_BAR_DFP", tenant), val);
    }

    public String getBottomBarDfp(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_BOTTOM_BAR_DFP", tenant), null);
    }

    public void setTopImageDfp(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_TOP_IMAGE_DFP", tenant), val);
    }

    public String getTopImageDfp(Tenant tenant) {
        return getString(appendTenantSuffix("CONFIG_TOP_IMAGE_DFP", tenant), null);
    }

    public void setMinorAppVersion(int version) {
        putInt("MINOR_APP_VERSION", version);
    }

    public int getMinorAppVersion() {
        // −1 marks a version that has never been stored. getMajorAppVersion uses the same value.
        return getInt("MINOR_APP_VERSION", -1);
    }

    public void setMajorAppVersion(int version) {
        putInt("MAJOR_APP_VERSION", version);
    }

    public int getMajorAppVersion() {
        return getInt("MAJOR_APP_VERSION", -1);
    }

    public boolean isStackAdsNotificationOpenFetch() {
        return getBoolean("CONFIG_STACK_ADS_NOTIFICATION_OPEN_FETCH", true);
    }

    public void setStackAdsNotificationOpenFetch(boolean val) {
        putBoolean("CONFIG_STACK_ADS_NOTIFICATION_OPEN_FETCH", val);
    }

    public boolean isTopAdsNotificationOpenFetch() {
        return getBoolean("CONFIG_TOP_ADS_NOTIFICATION_OPEN_FETCH", true);
    }

    public void setTopAdsNotificationOpenFetch(boolean val) {
        putBoolean("CONFIG_TOP_ADS_NOTIFICATION_OPEN_FETCH", val);
    }

    public int getGcmUpdateGapHours() {
        // Default gap of 2 when no config is stored.
        return getInt("CONFIG_GCM_UPDATE_GAP_HOURS", 2);
    }

    public void setGcmUpdateGapHours(int val) {
        putInt("CONFIG_GCM_UPDATE_GAP_HOURS", val);
    }

    public void setUserLongitude(double val) {
        putDouble("USER_LONGITUDE", val);
    }

    public double getUserLongitude() {
        // 0.0 is the unset value for both coordinates. hasLocation relies on this.
        return getDouble("USER_LONGITUDE", 0.0);
    }

    public void setUserLatitude(double val) {
        putDouble("USER_LATITUDE", val);
    }

    public double getUserLatitude() {
        return getDouble("USER_LATITUDE", 0.0);
    }

    public void setUserLocality(String val) {
        putString("USER_LOCALITY", val);
    }

    public String getUserLocality() {
        return getString("USER_LOCALITY", null);
    }

    public void setUserSubadminArea(String val) {
        putString("USER_SUBADMIN_AREA", val);
    }

    public String getUserSubadminArea() {
        return getString("USER_SUBADMIN_AREA", null);
    }

    public void setUserAdminArea(String val) {
        putString("USER_ADMIN_AREA", val);
    }

    public String getUserAdminArea() {
        return getString("USER_ADMIN_AREA", null);
    }

    public void setUserPostalCode(String val) {
        putString("USER_POSTAL_CODE", val);
    }

    public String getUserPostalCode() {
        return getString("USER_POSTAL_CODE", null);
    }

    public void setCurrentDistrict(String currentDistrict) {
        putString("CURRENT_DISTRICT", currentDistrict);
    }

    public String getCurrentDistrict() {
        return getString("CURRENT_DISTRICT", null);
    }

    public void setCurrentDistrictLabel(String currentDistrictLabel) {
        putString("CURRENT_DISTRICT_LABEL", currentDistrictLabel);
    }

    public void setRegisterLocationRunning(boolean val) {
        putBoolean("REGISTER_LOCATION_RUNNING", val);
    }

    public String getCurrentDistrictLabel() {
        return getString("CURRENT_DISTRICT_LABEL", null);
    }

    public void setLocationRegisterInterval(int val) {
        putInt("CONFIG_LOCATION_REGISTER_INTERVAL", val);
    }

    public long getLocationRegisterInterval() {
        // Stored as an int and widened to long on return, with 24 as the default.
        return getInt("CONFIG_LOCATION_REGISTER_INTERVAL", 24);
    }

    public void setLastLocationUpdateTime(long val) {
        putLong("LAST_LOCATION_UPDATE_TIME", val);
    }

    public void setHasRegisteredLocation(boolean hasRegisteredLocation) {
        putBoolean("HAS_REGISTERED_LOCATION", hasRegisteredLocation);
    }

    public void setSelectedLocationMethod(String selectedLocationMethod) {
        putString("SELECTED_LOCATION_METHOD", selectedLocationMethod);
    }

    public void setSelectedManualLocation(String  selectedManualLocation) {
        putString("SELECTED_MANUAL_LOCATION", selectedManualLocation);
    }

    public long getLastLocationUpdateTime() {
        return getLong("LAST_LOCATION_UPDATE_TIME", 0);
    }

    public void setLastLocationRegisteredVersion(Integer val) {
        // val is unboxed, so it must not be null. It is stored as a long, which the long getter
        // reads back with 0 as the default.
        putLong("LAST_LOCATION_REGISTERED_VERSION", val.intValue());
    }

    public long getLastLocationRegisteredVersion() {
        return getLong("LAST_LOCATION_REGISTERED_VERSION", 0);
    }

    public void setHasSelectedDistrict(boolean val) {
        putBoolean("HAS_SELECTED_DISTRICT", val);
    }

    public boolean isLocationRegistered() {
        // Reads the flag that setHasRegisteredLocation writes.
        return getBoolean("HAS_REGISTERED_LOCATION", false);
    }

    public boolean registerLocationRunning() {
        return getBoolean("REGISTER_LOCATION_RUNNING", false);
    }

    public void setLocationRequestNextMilestone(int val) {
        putInt("LOCATION_REQUEST_NEXT_MILESTONE", val);
    }

    public int getLocationRequestNextMilestone() {
        // Defaults to 125 when no milestone is stored. The notification milestone uses the same
        // default.
        return getInt("LOCATION_REQUEST_NEXT_MILESTONE", 125);
    }

    public void setNotificationRequestNextMilestone(int val) {
        putInt("NOTIFICATION_REQUEST_NEXT_MILESTONE", val);
    }

    public int getNotificationRequestNextMilestone() {
        return getInt("NOTIFICATION_REQUEST_NEXT_MILESTONE", 125);
    }

    public long getSwitchToMyFeedHours() {
        // Stored as an int and returned widened to long, 1 by default.
        return getInt("CONFIG_SWITCH_TO_MY_FEED_HOURS", 1);
    }

    public void setSwitchToMyFeedHours(int val) {
        putInt("CONFIG_SWITCH_TO_MY_FEED_HOURS", val);
    }

    public void setDiscoverInsightsCard(int val) {
        putInt("CONFIG_DISCOVER_INSIGHTS_CARD", val);
    }

    public int getDiscoverInsightsCard() {
        // Defaults: 4 insights cards, 3 notifications and 4 suggested news, until the config
        // stores its own.
        return getInt("CONFIG_DISCOVER_INSIGHTS_CARD", 4);
    }

    public void setDiscoverNumNotis(int val) {
        putInt("CONFIG_DISCOVER_NUM_NOTIS", val);
    }

    public int getDiscoverNumNotis() {
        return getInt("CONFIG_DISCOVER_NUM_NOTIS", 3);
    }
    public void setDiscoverNumSuggestedNews(int val) {
        putInt("CONFIG_DISCOVER_NUM_SUGGESTED_NEWS", val);
    }

    public int getDiscoverNumSuggestedNews() {
        return getInt("CONFIG_DISCOVER_NUM_SUGGESTED_NEWS", 4);
    }

    public boolean isShowLiveScore(){
        return getBoolean("SHOW_LIVE_SCORE",true);
    }

    public void setShowLiveScore(boolean liveScore){
        putBoolean("SHOW_LIVE_SCORE", liveScore);
    }

    public boolean isVideoFeedOpenedLast() {
        return getBoolean("IS_VIDEO_FEED_OPENED_LAST", false);
    }

    public void setVideoFeedOpenedLast(boolean val) {
        putBoolean("IS_VIDEO_FEED_OPENED_LAST", val);
    }

    public boolean isStreakPugmarkShown() {
        return getBoolean("STREAK_PUGMARK_SHOWN", false);
    }

    public Pair getNewsLoadTime(){
        // Same format as setNewsLoadTime writes: message, colon, epoch milliseconds.
        String[] strNewsLoadTime = getString("NEWS_LOAD_TIME", "").split(":");
        if (strNewsLoadTime.length==2) {
            String msg = strNewsLoadTime[0];
            // The second part was written from System.currentTimeMillis, so it parses as a long.
            // For "Loaded:12345" the pair is ("Loaded", 12345L).
            long timer = Long.parseLong(strNewsLoadTime[1]);
            // Clearing the key makes the value one-shot: a second call, and hasNewsLoadTime, now
            // see a single part and report nothing.
            putString("NEWS_LOAD_TIME", "");
            return new Pair<>(msg, timer);
        } else {
            // Returns null for an unset key and for a message that contained ':'. In the second
            // case the key is left as it is.
            return null;
        }
    }

    public boolean isAutoPlayEnabled() {
        return getBoolean("CONFIG_AUTO_PLAY_ENABLED", true);
    }


    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        putBoolean("CONFIG_AUTO_PLAY_ENABLED", autoPlayEnabled);
    }

    /**
     * −1 marks an unset time-to-live timestamp.
     */
    public long getGcmPushTtlTime() { return getLong("GCM_PUSH_TTL_TIME" , -1);}

    public void setGcmPushTtlTime(long val) { putLong("GCM_PUSH_TTL_TIME", val);}

    /**
     * 1000 × 60 × 60 × 2 = 7 200 000 ms, two hours. It fits in int arithmetic before widening to
     * long.
     */
    public long getGcmPushTtlDuration() { return getLong("GCM_PUSH_TTL_DURATION", 1000 * 60 * 60 * 2);}

    public long getGcmTokenSentToServerTime() { return getLong("GCM_TOKEN_SENT_TO_SERVER_TIME", 0);}

    public void setGcmTokenSentToServerTime(long val) { putLong("GCM_TOKEN_SENT_TO_SERVER_TIME", val);}

    public String getGcmRegistrationObjectId() {
        return getString("GCM_REGISTRATION_OBJECT_ID", "");
    }

    public void setGcmRegistrationObjectId(String gcmregistraionObjectId) {
        putString("GCM_REGISTRATION_OBJECT_ID", gcmregistraionObjectId);
    }

    public boolean isNotificationPreferenceEnabled() {
        // Defaults to true: notifications are on until the user turns them off.
        return getBoolean("PREFERENCE_NOTIFICATION", true);
    }

    /**
     * The config's control_notification_switch (RESET_NOTIFICATION_SWITCH): notifications show regardless of the user's switch.
     */
    public boolean isNotificationForced() {
        return isResetNotificationSwitch();
    }

    public void setControlNotificationSwitch(Boolean val) {
        setResetNotificationSwitch(val);
    }

    /**
     * The config's control_pause_notification (RESET_PAUSE_NOTIFICATION): notifications show within the user's pause window too.
     */
    public boolean isMuteIgnored() {
        return getResetPauseNotification();
    }

    public void setControlPauseNotification(Boolean val) {
        setResetPauseNotification(val);
    }

    public boolean isHdImagePreferenceEnabled() {
        return getBoolean("PREFERENCE_HDIMAGE", true);
    }

    public int getTextSizePreference() {
        return getInt("PREFERENCE_TEXT_SIZE", 0);
    }

    public Integer getMaxNotificationsCount() {
        // Returned boxed, with 25 as the default.
        return getInt("CONFIG_MAX_NOTIFICATIONS_COUNT", 25);
    }

    public void setMaxNotificationsCount(Integer val) {
        putInt("CONFIG_MAX_NOTIFICATIONS_COUNT", val);
    }

    public String getTimeSpentFrontMilestonePositions() {
        return getString("TIME_SPENT_FRONT_MILESTONE_POSITIONS", "");
    }
    public void setTimeSpentFrontMilestonePositions(String timeSpentFrontMilestonePositions) {
        putString("TIME_SPENT_FRONT_MILESTONE_POSITIONS", timeSpentFrontMilestonePositions);
    }
    public int getOnboardingTimeSpendInterval(){
        return getInt("ONBOARDING_TIME_SPEND_INTERVAL", -1);
    }
    public void setOnboardingTimeSpendInterval(int onboardingTimeSpendInterval){
        putInt("ONBOARDING_TIME_SPEND_INTERVAL", onboardingTimeSpendInterval);
    }
    public void setTimeSpendSkipped(boolean isTimeSpendSkipped){
        putBoolean("TIME_SPEND_SKIPPED", isTimeSpendSkipped);
    }

    public void setTopicSelectSkipped(boolean topicSelectSkipped){
        putBoolean("TOPIC_SELECT_SKIPPED", topicSelectSkipped);
    }

    public void setProgressResetTime(String val) {
        // A null config value is stored as "05:30", the same value getProgressResetTime falls back
        // to.
        putString("CONFIG_PROGRESS_RESET_TIME", val == null ? "05:30" : val);
    }

    public void setRefreshIntervalSeconds(int val) {
        putInt("CONFIG_REFRESH_INTERVAL_SECONDS", val);
    }

    public void setPollsEnabled(Boolean val, Tenant tenant) {
        // Keyed by tenant but always with the India region, so polls don't vary with the selected
        // region.
        putBoolean(appendTenantAndRegionSuffix("CONFIG_POLLS_ENABLED", tenant, getIndiaRegion()), val != null ? val : false);
    }

    public boolean isPollsEnabled(Tenant tenant) {
        return getBoolean(appendTenantAndRegionSuffix("CONFIG_POLLS_ENABLED", tenant, getIndiaRegion()), false);
    }

    public void setCacheStorageSize(double val) {
        putDouble("CACHE_STORAGE_SIZE", val);
    }

    public double getCacheStorageSize() {
        // −1 marks a size that has not been measured. The app and data sizes use the same default.
        return getDouble("CACHE_STORAGE_SIZE", -1);
    }

    public void setAppStorageSize(double val) {
        putDouble("APP_STORAGE_SIZE", val);
    }
    public void setVideoNewsTabInHomeScreenEnabled(boolean videoNewsTabInHomeScreenEnabled) {
        putBoolean("VIDEO_NEWS_TAB_IN_HOME_SCREEN_ENABLED", videoNewsTabInHomeScreenEnabled);
    }

    public boolean isVideoNewsTabInHomeScreenEnabled() {
        return getBoolean("VIDEO_NEWS_TAB_IN_HOME_SCREEN_ENABLED", false);
    }

    public void setVideoNewsTabShowAdsEnabled(boolean videoNewsTabShowAdsEnabled) {
        putBoolean("VIDEO_NEWS_TAB_SHOW_ADS_ENABLED", videoNewsTabShowAdsEnabled);
    }

    public void setAdsInVideoFeedEnabled(Boolean val) {
        // These config setters store false for a null value.
        putBoolean("CONFIG_ADS_IN_VIDEO_FEED_ENABLED", val != null ? val : false);
    }

    public void setAutoPlayYoutubeVideoEnabled(Boolean val) {
        putBoolean("CONFIG_AUTO_PLAY_YOUTUBE_VIDEO_ENABLED", val != null ? val : false);
    }

    public void setSimilarFeedEnabled(Boolean val) {
        putBoolean("CONFIG_SIMILAR_FEED_ENABLED", val != null ? val : false);
    }

    public void setNewTimeAgoByLineEnabled(Boolean val) {
        putBoolean("CONFIG_NEW_TIME_AGO_BY_LINE_ENABLED", val != null ? val : false);
    }

    public boolean isVideoNewsTabShowAdsEnabled() {
        return getBoolean("VIDEO_NEWS_TAB_SHOW_ADS_ENABLED", false);
    }

    public double getAppStorageSize() {
        return getDouble("APP_STORAGE_SIZE", -1);
    }

    public void setDataStorageSize(double val) {
        putDouble("DATA_STORAGE_SIZE", val);
    }

    public double getDataStorageSize() {
        return getDouble("DATA_STORAGE_SIZE", -1);
    }

    public void setPollNotificationDisabled(boolean disabled) {
        putBoolean("POLL_NOTIFICATION_DISABLED", disabled);
    }

    public boolean isPollNotificationDisabled() {
        return getBoolean("POLL_NOTIFICATION_DISABLED", false);
    }

    public boolean isMuteVideoPreference() {
        return getBoolean("MUTE_VIDEO_PREFERENCE", true);
    }

    public void setMuteVideoPreference(boolean val) {
        putBoolean("MUTE_VIDEO_PREFERENCE", val);
    }

    /**
     * Whether the multi-video card shows its highlighted frame; off until stored.
     */
    public boolean isVideoFlagEnabled() {
        return getBoolean("VIDEO_FLAG_ENABLED", false);
    }

    public int getAutoplayPreference() {
       // Defaults to 1. shouldAutoPlay treats 1 like any value other than 0 and 2: no autoplay.
       return getInt("AUTOPLAY_PREFERENCE", 1);
    }

    public void setAutoplayPreference(int val) {
         putInt("AUTOPLAY_PREFERENCE", val);
    }

    public long getLastGcmPollingTime(){
        return getLong("LAST_GCM_POLLING_TIME", 0);
    }

    public void setLastGcmPollingTime(long lastGcmPollingTime) {
        putLong("LAST_GCM_POLLING_TIME", lastGcmPollingTime);
    }

    public String getDownloadedPlaceholderImage() {
        return getString("DOWNLOADED_PLACEHOLDER_IMAGE", null);
    }

    public void setDownloadedPlaceholderImage(String placeholderImage) {
        putString("DOWNLOADED_PLACEHOLDER_IMAGE", placeholderImage);
    }

    public String getDownloadedAppShareImage(Tenant tenant) {
        return getString(appendTenantSuffix("DOWNLOADED_APP_SHARE_IMAGE", tenant), null);
    }

    public void setDownloadedAppShareImage(String appShareImage, Tenant tenant) {
        putString(appendTenantSuffix("DOWNLOADED_APP_SHARE_IMAGE", tenant), appShareImage);
    }

    public String getTempMinNewsId(NewsTag newsTag, Tenant tenant, Region region) {
        // Per-tag keys come from getNewsTagSuffix, so the temporary and committed minimum ids are
        // kept per tenant, region and tag ordinal.
        return getString(getNewsTagSuffix("TEMP_MIN_NEWS_ID", tenant, region, newsTag), null);
    }

    public String getMinNewsId(NewsTag newsTag, Tenant tenant, Region region) {
        return getString(getNewsTagSuffix("MIN_NEWS_ID", tenant, region, newsTag), null);
    }

    public void setTempMinNewsId(String minNewsId, NewsTag newsTag, Tenant tenant, Region region) {
        putString(getNewsTagSuffix("TEMP_MIN_NEWS_ID", tenant, region, newsTag), minNewsId);
    }

    public void setMinNewsId(String minNewsId, NewsTag newsTag, Tenant tenant, Region region) {
        putString(getNewsTagSuffix("MIN_NEWS_ID", tenant, region, newsTag), minNewsId);
    }

    public void setLastCategoryUseTime(long lastCategoryUseTime, NewsTag newsTag, Tenant tenant, Region region) {
        // No getter for the use time appears in this class.
        putLong(getNewsTagSuffix("LAST_CATEGORY_USE_TIME", tenant, region, newsTag), lastCategoryUseTime);
    }

    public long getLastCategoryRefreshTime(NewsTag newsTag, Tenant tenant, Region region) {
        // 0 means never refreshed. isCategoryRefreshDue returns false for it.
        return getLong(getNewsTagSuffix("LAST_CATEGORY_REFRESH_TIME", tenant, region, newsTag), 0);
    }

    public void setLastCategoryRefreshTime(long lastCategoryRefreshTime, NewsTag newsTag, Tenant tenant, Region region) {
        putLong(getNewsTagSuffix("LAST_CATEGORY_REFRESH_TIME", tenant, region, newsTag), lastCategoryRefreshTime);
    }

    public String getLastActiveCustomCardHashId(NewsTag newsTag, Tenant tenant, Region region) {
        // Returns early for a null tag because getNewsTagSuffix calls tag.ordinal() and would
        // throw.
        if (newsTag == null) {
            return null;
        }
        return getString(getNewsTagSuffix("LAST_ACTIVE_CUSTOM_CARD_HASHID", tenant, region, newsTag), null);
    }

    public void setLastActiveCustomCardHashId(NewsTag newsTag, String lastActiveCustomCardHashId, Tenant tenant, Region region) {
        putString(getNewsTagSuffix("LAST_ACTIVE_CUSTOM_CARD_HASHID", tenant, region, newsTag), lastActiveCustomCardHashId);
    }

    public String getLastActiveNewsHashId(NewsTag newsTag, Tenant tenant, Region region) {
        if (newsTag == null) {
            return null;
        }
        return getString(getNewsTagSuffix("LAST_ACTIVE_NEWS_HASHID", tenant, region, newsTag), null);
    }

    public void saveLastActiveNewsHashId(NewsTag newsTag, String lastActiveNewsHashId, Tenant tenant, Region region) {
        putString(getNewsTagSuffix("LAST_ACTIVE_NEWS_HASHID", tenant, region, newsTag), lastActiveNewsHashId);
        // Saving a news position passes null as the custom-card hash id for the same tag, so a
        // custom-card position stored earlier for that tag is replaced.
        setLastActiveCustomCardHashId(newsTag, null, tenant, region);
    }

    public boolean isReloadRequired(NewsTag newsTag, Tenant tenant, Region region) {
            // Defaults to true: a tag with no stored flag needs a reload.
            return getBoolean(getNewsTagSuffix("RELOAD_REQUIRED", tenant, region, newsTag), true);
    }

    public void setReloadRequired(boolean reloadRequired, NewsTag newsTag, Tenant tenant, Region region) {
        putBoolean(getNewsTagSuffix("RELOAD_REQUIRED", tenant, region, newsTag), reloadRequired);
    }

    public String getBucketingBucket() {
        return getString("BUCKETING_BUCKET", null);
    }

    public void setBucketingBucket(String bucket){
        putString("BUCKETING_BUCKET", bucket);
    }

    public String getFirebaseUserId() {
        return getString("FIREBASE_USER_ID", null);
    }

    public void setFirebaseUserId(String val) {
        putString("FIREBASE_USER_ID", val);
    }

    public String getFirebaseUserToken() {
        return getString("FIREBASE_USER_TOKEN", null);
    }

    public void setFirebaseUserToken(String val) {
        putString("FIREBASE_USER_TOKEN", val);
    }

    public boolean isDisableScreenshots() {
        return getBoolean("CONFIG_DISABLE_SCREENSHOTS", false);
    }

    public void setDisableScreenshots(boolean val) {
        putBoolean("CONFIG_DISABLE_SCREENSHOTS", val);
    }

    public void setDisableRelevancyPattern(boolean val) {
        putBoolean("CONFIG_DISABLE_RELEVANCY_PATTERN", val);
    }

    public int getCardsReadBeforeReset() {
        return getInt("CARDS_READ_BEFORE_RESET", 100);
    }

    public void setCardsReadBeforeReset(int val) {
        putInt("CARDS_READ_BEFORE_RESET", val);
    }

    public void setPremiumUserId(String val) {
        putString("CONFIG_PREMIUM_USER_ID", val);
    }

    public void setPremiumUserImage(String val) {
        putString("CONFIG_PREMIUM_USER_IMAGE", val);
    }

    public void setPremiumUserName(String val) {
        putString("CONFIG_PREMIUM_USER_NAME", val);
    }

    public void setPremiumUserDescription(String val) {
        putString("CONFIG_PREMIUM_USER_DESCRIPTION", val);
    }

    public String getForceRegisterDeviceId() {
        return getString("FORCE_REGISTER_DEVICE_ID", "");
    }

    public void setForceRegisterDeviceId(String val) {
        putString("FORCE_REGISTER_DEVICE_ID", val);
    }

    public Region getIndiaRegion() {
        // Resolves the INDIA code through fromCodeOrDefault. getDefaultRegion does the same and
        // feeds getRegion's default.
        return Region.fromCodeOrDefault(Region.INDIA.getCode());
    }

    public Region getDefaultRegion() {
        return Region.fromCodeOrDefault(Region.INDIA.getCode());
    }

    public String getForceUpdateMessage(Tenant tenant, Region region) {
        return getString(appendTenantAndRegionSuffix("CONFIG_FORCE_UPDATE_MESSAGE", tenant, region), null);
    }

    public void setForceUpdateMessage(String val, Tenant tenant, Region region) {
        putString(appendTenantAndRegionSuffix("CONFIG_FORCE_UPDATE_MESSAGE", tenant, region), val);
    }

    public void setPreemptiveFeedFetchTime(int val) {
        putInt("CONFIG_PREEMPTIVE_FEED_FETCH_TIME", val);
    }

    public int getPreemptiveFeedFetchTime() {
        // 600 until the config stores a value.
        return getInt("CONFIG_PREEMPTIVE_FEED_FETCH_TIME", 600);
    }

    public boolean isEnableRenbetix() {
        return getBoolean("CONFIG_ENABLE_RENBETIX", false);
    }

    public void setEnableRenbetix(boolean val) {
        putBoolean("CONFIG_ENABLE_RENBETIX", val);
    }


    public void setInsightsEnabled(Boolean val, Tenant tenant) {
        putBoolean(appendTenantAndRegionSuffix("CONFIG_INSIGHTS_ENABLED", tenant, getIndiaRegion()), val != null ? val : false);
    }

    public boolean isInsightsEnabled(Tenant tenant) {
        return getBoolean(appendTenantAndRegionSuffix("CONFIG_INSIGHTS_ENABLED", tenant, getIndiaRegion()), false);
    }

    public void setShowNewUi(Boolean val) {
        putBoolean("SHOW_NEW_UI", val != null ? val : false);
    }

    public Boolean getNewUiState() {
        // The value comes from getBoolean, so it is never null, unlike getInitialNewUiState.
        return getBoolean("SHOW_NEW_UI", false);
    }

    /**
     * The new-UI state seen at the first config sync; null until it has been recorded.
     */
    public Boolean getInitialNewUiState() {
        return getNullableBoolean("INITIAL_NEW_UI_STATE");
    }

    public void setInitialNewUiState(Boolean val) {
        putNullableBoolean("INITIAL_NEW_UI_STATE", val);
    }

    public boolean isMqttNotificationDisabled() {
        return getBoolean("MQTT_NOTIFICATION_DISABLED", false);
    }

    public void setMqttNotificationDisabled(Boolean val) {
        putBoolean("MQTT_NOTIFICATION_DISABLED", val);
    }

    public String getMqttNotificationHost() {
        // A built-in host is returned until the config stores one.
        return getString("MQTT_NOTIFICATION_HOST", "mqtt.notifyhub.example");
    }

    public void setMqttNotificationHost(String val) {
        putString("MQTT_NOTIFICATION_HOST", val);
    }

    public String getMqttNotificationTopic(Tenant tenant) {
        // The default topic is a fixed prefix followed by the tenant's language code, so tenant
        // must not be null even when a topic is stored.
        return getString(appendTenantSuffix("MQTT_NOTIFICATION_TOPIC", tenant), "dailybrief/" + tenant.getLanguageCode());
    }

    public void setMqttNotificationTopic(String val, Tenant tenant) {
        putString(appendTenantSuffix("MQTT_NOTIFICATION_TOPIC", tenant), val);
    }

    public String getMqttNotificationTopicDeviceHash(Tenant tenant) {
        return getString(appendTenantSuffix("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH", tenant), "");
    }

    public void setMqttNotificationTopicDeviceHash(String val, Tenant tenant) {
        // setMqttDeviceHash writes this same key, so either setter replaces the other's value.
        putString(appendTenantSuffix("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH", tenant), val);
    }

    public void setMqttDeviceHash(String val, Tenant tenant) {
        putString(appendTenantSuffix("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH", tenant), val);
    }

    public String getMqttNotificationPassword() {
        return getString("MQTT_NOTIFICATION_PASSWORD", "YOUR_MQTT_PASSWORD");
    }

    public void setMqttNotificationPassword(String val) {
        putString("MQTT_NOTIFICATION_PASSWORD", val);
    }

    public String getMqttNotificationUsername() {
        return getString("MQTT_NOTIFICATION_USERNAME", "dailybrief");
    }

    public void setMqttNotificationUsername(String val) {
        putString("MQTT_NOTIFICATION_USERNAME", val);
    }

    public boolean isMixpanelEnabled() {
        return getBoolean("CONFIG_ENABLE_MIXPANEL", true);
    }

    public void setEnableMixpanel(boolean val) {
        putBoolean("CONFIG_ENABLE_MIXPANEL", val);
    }

    public void setOnboardingExperimentWithText(String experimentText , String experiment, Tenant tenant) {
        // Writes two keys for the tenant. setOnboardingExperiment passes null text, so the text
        // key gets null while the experiment is stored.
        putString(appendTenantSuffix("SELECTED_ONBOARDING_EXPERIMENT", tenant), experiment);
        putString(appendTenantSuffix("SELECTED_ONBOARDING_EXPERIMENT_TEXT", tenant), experimentText);
    }

    public void setOnboardingExperiment(String experiment, Tenant tenant) {
        setOnboardingExperimentWithText(null , experiment, tenant);
    }

    public String getSelectedOnboardingExperiment(Tenant tenant) {
        return getString(appendTenantSuffix("SELECTED_ONBOARDING_EXPERIMENT", tenant), null);
    }

    public String getSelectedOnboardingExperimentText(Tenant tenant) {
        return getString(appendTenantSuffix("SELECTED_ONBOARDING_EXPERIMENT_TEXT", tenant), null);
    }


    public boolean isNightMode() {
        return getBoolean("NIGHT_MODE", false);
    }

    public void setNightMode(boolean nightMode) {
        putBoolean("NIGHT_MODE", nightMode);
    }

    public boolean isBackButtonMainFeedRefreshEnabled() {
        return getBoolean("CONFIG_BACK_BUTTON_MAIN_FEED_REFRESH_ENABLED", false);
    }

    public void setBackButtonMainFeedRefreshEnabled(boolean backButtonMainFeedRefreshEnabled) {
        putBoolean("CONFIG_BACK_BUTTON_MAIN_FEED_REFRESH_ENABLED", backButtonMainFeedRefreshEnabled);
    }

    public boolean isBackButtonVideoFeedRefreshEnabled() {
        return getBoolean("CONFIG_BACK_BUTTON_VIDEO_FEED_REFRESH_ENABLED", false);
    }

    public void setBackButtonVideoFeedRefreshEnabled(boolean backButtonVideoFeedRefreshEnabled) {
        putBoolean("CONFIG_BACK_BUTTON_VIDEO_FEED_REFRESH_ENABLED", backButtonVideoFeedRefreshEnabled);
    }

    public void setManualRefreshThresholdSeconds(int val) {
        putInt("CONFIG_MANUAL_REFRESH_THRESHOLD_SECONDS", val);
    }

    public void setManualSyncInterval(Long val) {
        putLong("CONFIG_MANUAL_SYNC_INTERVAL", val);
    }

    public long getManualSyncInterval() {
        // 86 400 000 ms, one day.
        return getLong("CONFIG_MANUAL_SYNC_INTERVAL", 86400000L);
    }

    public void setVideoFeedRefreshTime(int val) {
        putInt("CONFIG_VIDEO_FEED_REFRESH_TIME", val);
    }

    public int getVideoFeedRefreshTime() {
        // 10 × 60 = 600 by default.
        return getInt("CONFIG_VIDEO_FEED_REFRESH_TIME", 10 * 60);
    }

    public void setHeaderTopicRefreshTime(int val) {
        putInt("HEADER_TOPIC_REFRESH_TIME", val);
    }

    public void setRegion(Region region) {
        // Only the region code is stored, so region must not be null.
        putString("REGION", region.getCode());
    }

    /**
     * The region stored by setRegion; an unset or unknown code gives the default region.
     */
    public Region getRegion() {
        return Region.fromCodeOrDefault(getString("REGION", getDefaultRegion().getCode()));
    }

    /**
     * Until the user picks a region, the app starts in the default one.
     */
    public boolean shouldUseDefaultRegion() {
        return getBoolean("USE_DEFAULT_REGION", true);
    }

    public void setDefaultRegionApplied(boolean val) {
        // No getter for DEFAULT_REGION_APPLIED appears in this class.
        putBoolean("DEFAULT_REGION_APPLIED", val);
    }

    public void setDetectedRegion(Region region) {
        putString("DETECTED_REGION", region.getCode());
    }

    public boolean isChangeRegionEnabled() {
        return getBoolean("CHANGE_REGION_ENABLED", true);
    }

    public void setChangeRegionEnabled(boolean val) {
        putBoolean("CHANGE_REGION_ENABLED", val);
    }

    public void setTenant(Tenant tenant) {
        // Stores the tenant's language code, and getTenant maps it back.
        putString("TENANT", tenant.getLanguageCode());
    }

    public Tenant getTenant() {
        // An unset key falls back to the English code, so getTenant can't tell a chosen English
        // apart from no choice. hasTenant checks the raw key for that.
        return Tenant.fromLanguageCode(getString("TENANT", Tenant.ENGLISH.getLanguageCode()));
    }

    public void setReadNewsEnabled(Boolean val) {
        putBoolean("READ_NEWS_ENABLED", Utilities.firstNonNull(val, Boolean.FALSE));
    }

    public boolean isReadNewsEnabled() {
        return getBoolean("READ_NEWS_ENABLED", false);
    }

    public boolean isSkipOnboardingOnInstall() {
        return getBoolean("SKIP_ONBOARDING_ON_INSTALL", false);
    }

    public void setSkipOnboardingOnInstall(Boolean val) {
        putBoolean("SKIP_ONBOARDING_ON_INSTALL", Utilities.firstNonNull(val, Boolean.FALSE));
    }

    public boolean isLanguageSetOnInstall() {
        return getBoolean("LANGUAGE_SET_ON_INSTALL", false);
    }

    public void setLanguageSetOnInstall(Boolean val) {
        putBoolean("LANGUAGE_SET_ON_INSTALL", Utilities.firstNonNull(val, Boolean.FALSE));
    }

    public boolean shouldShowReadTabFirst() {
        // The getter defaults to true, while the setter stores false for a null value, so a null
        // config write turns the read tab off.
        return getBoolean("SHOULD_SHOW_READ_TAB_FIRST", true);
    }

    public void setShouldShowReadTabFirst(Boolean val) {
        putBoolean("SHOULD_SHOW_READ_TAB_FIRST", Utilities.firstNonNull(val, Boolean.FALSE));
    }

    public boolean shouldAutoPlay(boolean wifiConnected) {
        // The config switch comes first: when autoplay is disabled, the stored preference is
        // ignored.
        if (!isAutoPlayEnabled()) {
            return false;
        }
        int preference = getAutoplayPreference();
        // Preference 0 plays on any network, and 2 plays only on Wi-Fi. Anything else, including
        // the default 1, gives false. For example, with 2 and no Wi-Fi the result is false, and
        // with 0 and no Wi-Fi it is true.
        if (preference == 0) {
            return true;
        }
        return wifiConnected && preference == 2;
    }

    public int getLastUpdateType() {
        return getInt("LAST_UPDATE_TYPE", -1);
    }

    public void setLastUpdateType(int updateType) {
        putInt("LAST_UPDATE_TYPE", updateType);
    }

    public Integer getUserStreakCount() {
        // −1 marks a streak count that has never been stored.
        return getInt("USER_STREAK_COUNT_NEW", -1);
    }

    public void setUserStreakCount(Integer userStreakCount) {
        putInt("USER_STREAK_COUNT_NEW", userStreakCount);
    }


    public int getProgressBarMaxValue() {
        return getInt("PROGRESS_BAR_MAX_VALUE", -1);
    }
    public void setProgressBarMaxValue(Integer progressBarMaxValue) {
        putInt("PROGRESS_BAR_MAX_VALUE", progressBarMaxValue);
    }
    public boolean hasProgressBarMaxValue() {
        // A positive maximum counts as present. The −1 default and 0 both read false.
        return getProgressBarMaxValue() > 0;
    }

    /**
     * The config's streak feature flag; off until a config turns it on.
     */
    public boolean isStreakEnabled() {
        return getBoolean("USER_STREAK_FEATURE_ACTIVE", false);
    }

    public void setUserStreakFeatureActive(Boolean val) {
        putBoolean("USER_STREAK_FEATURE_ACTIVE", val != null ? val : false);
    }

    public boolean isStreakReminderEnabled() {
        // Defaults to true. No setter for this key appears in this class.
        return getBoolean("STREAK_REMINDER_ENABLED", true);
    }

    public boolean isUserStreakActive() {
        return getBoolean("USER_STREAK_ACTIVE",false);
    }
    public void setUserStreakActive(Boolean isActive){
        putBoolean("USER_STREAK_ACTIVE",isActive != null ? isActive : false);
    }

    /**
     * The user's streak is active when the config turns the streak feature on and names a day
     * streak (DAY_STREAK_ON is -1 when the config sends none).
     */
    public void updateStreakState() {
        setUserStreakActive(isStreakEnabled() && getDayStreakOn() >= 0);
    }

    public String getLastOpenedNewsTag() {
        return getString("LAST_OPENED_NEWS_TAG", "");
    }

    public void setLastOpenedNewsTag(String tag) {
        putString("LAST_OPENED_NEWS_TAG", tag);
    }

    public int getFullPageAdsFetchRange() {
        // Default range 5 and default position delay 1500, until the config stores values.
        return getInt("CONFIG_FULL_PAGE_ADS_FETCH_RANGE", 5);
    }

    public void setFullPageAdsFetchRange(int val) {
        putInt("CONFIG_FULL_PAGE_ADS_FETCH_RANGE", val);
    }

    public int getFullPageAdsPositionDelay() {
        return getInt("CONFIG_FULL_PAGE_ADS_POSITION_DELAY", 1500);
    }

    public void setFullPageAdsPositionDelay(int fullPageAdsPositionDelay) {
        putInt("CONFIG_FULL_PAGE_ADS_POSITION_DELAY", fullPageAdsPositionDelay);
    }

    public void setShouldBreakNewsTitle(boolean shouldBreakNewsTitle) {
        putBoolean("SHOULD_BREAK_NEWS_TITLE", shouldBreakNewsTitle);
    }

    public boolean isInsightPugmarkShown() {
        return getBoolean("INSIGHT_PUGMARK_SHOWN", false);
    }

    public void markInsightPugmarkShown() {
        putBoolean("INSIGHT_PUGMARK_SHOWN", true);
    }

    public boolean isFeedModificationEnabled() {
        return getBoolean("FEED_MODIFICATION_ENABLED", false);
    }
    public void setFeedModificationEnabled(boolean feedModificationEnabled) {
        putBoolean("FEED_MODIFICATION_ENABLED", feedModificationEnabled);
    }

    public boolean isClearNotificationsOnAppOpen() {
        return getBoolean("CONFIG_CLEAR_NOTIFICATIONS_ON_APP_OPEN", false);
    }

    public void setClearNotificationsOnAppOpen(boolean clearNotificationsOnAppOpen) {
        putBoolean("CONFIG_CLEAR_NOTIFICATIONS_ON_APP_OPEN", clearNotificationsOnAppOpen);
    }

    public void setOverlayData(String overlayData) {
        putString("CONFIG_OVERLAY_DATA", overlayData);
    }

    public String getOverlayData() {
        return getString("CONFIG_OVERLAY_DATA", "");
    }

    public void setReadSyncId(String readSyncId) {
        putString("READ_SYNC_ID", readSyncId);
    }

    public String getReadSyncId() {
        return getString("READ_SYNC_ID", "");
    }

    public int getLatestReadIdsCount() {
        // 10 ids and a 600-second interval by default.
        return getInt("LATEST_READ_IDS_COUNT", 10);
    }

    public void setLatestReadIdsCount(int count) {
        putInt("LATEST_READ_IDS_COUNT", count);
    }

    public void setReadSyncIntervalSeconds(int count) {
        putInt("CONFIG_READ_SYNC_INTERVAL_SECONDS", count);
    }

    public int getReadSyncIntervalSeconds(){
        return getInt("CONFIG_READ_SYNC_INTERVAL_SECONDS", 600);
    }

    public void setLastReadSyncId(String readsyncId){putString("LAST_READ_SYNC_ID",readsyncId);}

    public String getLastReadSyncId(){return getString("LAST_READ_SYNC_ID","");};

    public void setLastReadSyncTime(long lastReadSyncTime) {
        putLong("LAST_READ_SYNC_TIME", lastReadSyncTime);
    }

    public long getLastReadSyncTime() {
        return getLong("LAST_READ_SYNC_TIME", 0);
    }

    public void setFlurryContinueSession(long val) {
        putLong("CONFIG_FLURRY_CONTNIUE_SESSION", val);
    }

    public long getFlurryContinueSession() {
        // Default session continuation window of 7 200 000 ms, two hours.
        return getLong("CONFIG_FLURRY_CONTNIUE_SESSION", 7200000L);
    }

    public void setFlurryDisable(boolean val) {
        putBoolean("CONFIG_FLURRY_DISABLE", val);
    }

    public boolean isFlurryDisabled() {
        return getBoolean("CONFIG_FLURRY_DISABLE", false);
    }

    public void setFlurryDisabled(Boolean val) {
        // Same key as setFlurryDisable, but a null value is stored as false.
        putBoolean("CONFIG_FLURRY_DISABLE", val != null ? val : false);
    }

    public void setPrivacyPolicyUpdateTime(long val) {
        putLong("CONFIG_PRIVACY_POLICY_UPDATE_TIME", val);
    }

    public void setShowPrivacyPolicyUpdate(boolean val) {
        putBoolean("SHOW_PRIVACY_POLICY_UPDATE", val);
    }

    public long getPrivacyPolicyUpdateTime() {
        return getLong("CONFIG_PRIVACY_POLICY_UPDATE_TIME", 0);
    }

    public String getMenuItems() {
        return getString("CONFIG_MENU_ITEMS", "");
    }

    public void setMenuItems(String menuItems) {
        putString("CONFIG_MENU_ITEMS", menuItems);
    }

    public void setStreakShownToday(long time) {
        putLong("STREAK_SHOWN_TODAY", time);
    }

    public boolean isStreakShownRecently() {
        // 0 means the streak was never shown, so the answer is false without any time check.
        long lastShown = getLong("STREAK_SHOWN_TODAY", 0);
        if (lastShown == 0) {
            return false;
        }
        // isCrossedTime returns true when no daily reset moment lies between the two times.
        // "Recently" therefore means since the last reset. With reset 05:30, shown at 07:00 and
        // now 21:00 on the same day, the result is true.
        return isCrossedTime(lastShown, System.currentTimeMillis(), getProgressResetTime());
    }

    public boolean isCategoryRefreshDue(NewsTag newsTag) {
        // Uses the current tenant and always the India region for the key, so it reads the refresh
        // time stored under those.
        long lastCategoryRefreshTime = getLastCategoryRefreshTime(newsTag, getTenant(), getIndiaRegion());
        if (lastCategoryRefreshTime == 0) {
            return false;
        }
        // True when the last refresh and now fall within the same reset period, by the same test
        // as isStreakShownRecently.
        return isCrossedTime(lastCategoryRefreshTime, System.currentTimeMillis(), getProgressResetTime());
    }

    /**
     * Returns true when the span from startTime to endTime does not pass the daily resetTime in
     * the device zone. A time exactly at resetTime is neither before nor after it, so it makes
     * both branches false.
     */
    private boolean isCrossedTime(long startTime, long endTime, LocalTime resetTime) {
        ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startTime), ZoneId.systemDefault());
        ZonedDateTime end = ZonedDateTime.ofInstant(Instant.ofEpochMilli(endTime), ZoneId.systemDefault());
        if (start.toLocalDate().equals(end.toLocalDate())) {
            // On the same date, with reset 05:30: 06:00 and 20:00 give true, and 03:00 and 04:00
            // give true. 04:00 and 07:00 give false because the reset lies between them.
            return (start.toLocalTime().isBefore(resetTime) && end.toLocalTime().isBefore(resetTime)) ||
                    (start.toLocalTime().isAfter(resetTime) && end.toLocalTime().isAfter(resetTime));
        } else {
            // Different dates pass only when under 24 hours apart, starting after the reset and
            // ending before it. Yesterday 23:00 to today 02:00 gives true. Yesterday 04:00 to
            // today 02:00 gives false, because yesterday's 05:30 was passed. Times 30 hours apart
            // also give false.
            Duration duration = Duration.between(end, start);
            return duration.abs().toMillis() < 24 * 60 * 60 * 1000 && start.toLocalTime().isAfter(resetTime) && end.toLocalTime().isBefore(resetTime);
        }
    }
    public LocalTime getProgressResetTime() {
        LocalTime defaultTime = LocalTime.of(5, 30);
        try {
            // The same "05:30" default as setProgressResetTime stores for null, so an unset key
            // and a null config agree.
            String resetTime = getString("CONFIG_PROGRESS_RESET_TIME", "05:30");
            String[] timeParts = resetTime.split(":");
            // A string without exactly one colon, such as "0530", falls back to 05:30.
            if (timeParts.length != 2) {
                return defaultTime;
            }
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            // "7:5" gives 07:05. Non-numeric parts or values out of range such as "24:00" throw,
            // and the catch below returns the default.
            return LocalTime.of(hour, minute);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultTime;
        }
    }

    public void setTopBottomBarShowOnLaunch(Boolean val) {
        putBoolean("CONFIG_TOP_BOTTOM_BAR_SHOW_ON_LAUNCH", Utilities.firstNonNull(val, Boolean.TRUE));
    }

    public boolean isTopBottomBarShowOnLaunch() {
        return getBoolean("CONFIG_TOP_BOTTOM_BAR_SHOW_ON_LAUNCH", true);
    }

    public String getStocksBottomBarData() {
        return getString("STOCKS_BOTTOM_BAR_DATA", null);
    }

    public void setStocksBottomBarData(String stocksBottomBarData) {
        this.putString("STOCKS_BOTTOM_BAR_DATA", stocksBottomBarData);
    }

    public CryptoConfig getCryptoConfig() {
        String cryptoConfigString = getString("CONFIG_CRYPTO_DATA", null);
        // Passes null when nothing is stored. What that yields is decided by
        // CryptoConfig.fromJson.
        return CryptoConfig.fromJson(cryptoConfigString);
    }

    public void setCryptoData(String cryptoData) {
        this.putString("CONFIG_CRYPTO_DATA", cryptoData);
    }

    public String getMatchDetails() {
        return getString("CONFIG_MATCH_DETAILS", null);
    }

    public void setMatchDetails(String matchDetails) {
        putString("CONFIG_MATCH_DETAILS", matchDetails);
    }

    public String getLiveScoreLastHash() {
        return getString("LIVE_SCORE_LAST_HASH", "");
    }

    public void setLiveScoreLastHash(String liveScoreHash) {
        putString("LIVE_SCORE_LAST_HASH", liveScoreHash);
    }

    public String getLiveScoreData() {
        return getString("LIVE_SCORE_DATA", null);
    }

    public void setLiveScoreData(String liveScoreData) {
        putString("LIVE_SCORE_DATA", liveScoreData);
    }

    public String getStocksBottomBarLastHash() {
        return getString("STOCKS_BOTTOM_BAR_LAST_HASH", "");
    }

    public void setStocksBottomBarLastHash(String stocksBottomBarLastHash) {
        putString("STOCKS_BOTTOM_BAR_LAST_HASH", stocksBottomBarLastHash);
    }

    public void setAppFirstOpenTime(long timestamp) {
        putLong("APP_FIRST_OPEN_TIME", timestamp);
    }

    public long getAppFirstOpenTime() {
        return getLong("APP_FIRST_OPEN_TIME", 0);
    }

    public boolean isPortfolioEnabled() {
        return getBoolean("CONFIG_PORTFOLIO_ENABLED", false);
    }

    public String getPortfolioAuthToken() {
        return getString("PORTFOLIO_AUTH_TOKEN", null);
    }

    public void setPortfolioAuthToken(String authToken) {
        putString("PORTFOLIO_AUTH_TOKEN", authToken);
    }

    public long getPortfolioAuthTokenExpiry() {
        return getLong("PORTFOLIO_AUTH_TOKEN_EXPIRY", 0);
    }

    public void setPortfolioAuthTokenExpiry(long expiry) {
        putLong("PORTFOLIO_AUTH_TOKEN_EXPIRY", expiry);
    }

    public long getPortfolioLastOpenTime() {
        return getLong("PORTFOLIO_LAST_OPEN_TIME", 0);
    }

    public void setPortfolioLastOpenTime(long lastOpenTime) {
        putLong("PORTFOLIO_LAST_OPEN_TIME", lastOpenTime);
    }

    public String getImageUsedForRepresentation(Tenant tenant) {
        String defaultImageUsedForRepresentation = "Image used for representational purpose only"; // Default to English
        // Only the Hindi tenant gets a Hindi default. Every other tenant gets the English text
        // until a value is stored for it.
        if (tenant == Tenant.HINDI) {
            defaultImageUsedForRepresentation = "छवि केवल प्रतिनिधित्व उद्देश्य के लिए उपयोग की जाती है"; // Set to Hindi
        }
        return getString(appendTenantSuffix("CONFIG_IMAGE_USED_FOR_REPRESENTATION", tenant), defaultImageUsedForRepresentation);
    }
    public void setImageUsedForRepresentation(String val, Tenant tenant) {
        putString(appendTenantSuffix("CONFIG_IMAGE_USED_FOR_REPRESENTATION", tenant), val);
    }

    public void setDatadogConfig(DatadogConfig datadogConfig) {
        // The config object is serialized to a JSON string by its own toJson, and
        // getDatadogConfigJson returns that string without parsing it.
        putString("DATADOG_CONFIG", DatadogConfig.toJson(datadogConfig));
    }

    public String getDatadogConfigJson() {
        return getString("DATADOG_CONFIG", null);
    }

    public long getLastDatabaseCleanTime() {
        return getLong("LAST_DATABASE_CLEAN_TIME", 0);
    }

    public void setLastDatabaseCleanTime(long time) {
        putLong("LAST_DATABASE_CLEAN_TIME", time);
    }

    public int getConfigStateSaveHours() {
        // Defaults to 1.
        return getInt("CONFIG_STATE_SAVE_HOURS", 1);
    }

    public void setConfigStateSaveHours(int value) {
        putInt("CONFIG_STATE_SAVE_HOURS", value);
    }

    // Re-engagement Stats Methods

    /**
     * Mark that the 7th day app open event has been sent
     */
    public void markAppOpenedOn7thDayEventSent() {
        putBoolean("APP_OPENED_ON_SEVENTH_DAY_EVENT_SENT", true);
    }

    /**
     * Check if the 7th day app open event has been sent
     * @return true if event has been sent, false otherwise
     */
    public boolean isAppOpenedOn7thDayEventSent() {
        return getBoolean("APP_OPENED_ON_SEVENTH_DAY_EVENT_SENT", false);
    }

    /**
     * Mark that the 14th day app open event has been sent
     */
    public void markAppOpenedOn14thDayEventSent() {
        putBoolean("APP_OPENED_ON_FOURTEENTH_DAY_EVENT_SENT", true);
    }

    /**
     * Check if the 14th day app open event has been sent
     * @return true if event has been sent, false otherwise
     */
    public boolean isAppOpenedOn14thDayEventSent() {
        return getBoolean("APP_OPENED_ON_FOURTEENTH_DAY_EVENT_SENT", false);
    }

    /**
     * Mark that the 30th day app open event has been sent
     */
    public void markAppOpenedOn30thDayEventSent() {
        putBoolean("APP_OPENED_ON_30TH_DAY_EVENT_SENT", true);
    }

    /**
     * Check if the 30th day app open event has been sent
     * @return true if event has been sent, false otherwise
     */
    public boolean isAppOpenedOn30thDayEventSent() {
        return getBoolean("APP_OPENED_ON_30TH_DAY_EVENT_SENT", false);
    }

    /**
     * Mark that the 90th day app open event has been sent
     */
    public void markAppOpenedOn90thDayEventSent() {
        putBoolean("APP_OPENED_ON_90TH_DAY_EVENT_SENT", true);
    }

    /**
     * Check if the 90th day app open event has been sent
     * @return true if event has been sent, false otherwise
     */
    public boolean isAppOpenedOn90thDayEventSent() {
        return getBoolean("APP_OPENED_ON_90TH_DAY_EVENT_SENT", false);
    }

    /**
     * Mark that the second day event has been sent
     */
    public void markAfSecondDayEventSent() {
        putBoolean("AF_SECOND_DAY_EVENT_SENT", true);
    }

    /**
     * Check if the second day event has been sent
     * @return true if event has been sent, false otherwise
     */
    public boolean isAfSecondDayEventSent() {
        return getBoolean("AF_SECOND_DAY_EVENT_SENT", false);
    }

    public int getSessionCount() {
        return getInt("SESSION_COUNT", 0);
    }
    public void incrementSessionCount() {
        // Bumps the global count and then the count for the current tenant under the India region.
        // A session always counts in both.
        putInt("SESSION_COUNT", getSessionCount() + 1);
        incrementSessionCountSpecific(getTenant(), getIndiaRegion());
    }
    private void incrementSessionCountSpecific(Tenant tenant, Region region) {
        // Read then write through the getter (0 when unset), so the first call for a tenant stores
        // 1.
        putInt(appendTenantAndRegionSuffix("SESSION_COUNT_SPECIFIC", tenant, region), getSessionCountSpecific(tenant, region) + 1);
    }
    public int getSessionCountSpecific(Tenant tenant, Region region) {
        return getInt(appendTenantAndRegionSuffix("SESSION_COUNT_SPECIFIC", tenant, region), 0);
    }
    public long getLastAppUsedAt(Tenant tenant, Region region) {
        return getLong(appendTenantAndRegionSuffix("LAST_APP_USED_AT", tenant, region), 0);
    }
    public void markLastAppUsedAt(Tenant tenant, Region region) {
        // Stores the current wall-clock time per tenant and region. The getter gives 0 until this
        // runs.
        putLong(appendTenantAndRegionSuffix("LAST_APP_USED_AT", tenant, region), System.currentTimeMillis());
    }
    public int getLastVersionCode() {
        return getInt("LAST_VERSION_CODE_2", 0);
    }
    public void markLastVersionCode() {
        // Writes a fixed code, not a value read at runtime. getLastVersionCode returns 0 until
        // this has run once.
        putInt("LAST_VERSION_CODE_2", 934);
    }

    public void setFeedCardsRead(int val, Tenant tenant, Region region) {
        putInt(appendTenantAndRegionSuffix("FEED_CARDS_READ", tenant, region), val);
    }

    public int incrementFeedCardsRead(Tenant tenant, Region region) {
        String key = appendTenantAndRegionSuffix("FEED_CARDS_READ", tenant, region);
        // Reads with 0 as the default and writes the sum. The new value is returned, so the first
        // call returns 1.
        int val = getInt(key, 0) + 1;
        putInt(key, val);
        return val;
    }

    public long getLastAppCloseTime() {
        return getLong("LAST_APP_CLOSE_TIME", 0);
    }

    public void markLastAppCloseTime() {
        putLong("LAST_APP_CLOSE_TIME", System.currentTimeMillis());
    }

    /** The config's compact feed header (no separate refresh and back-to-top buttons); off by default. */
    public boolean isCompactHeader() {
        return getBoolean("CONFIG_COMPACT_HEADER", false);
    }

    /** The "My Feed" label of the home tab; off by default. */
    public boolean isMyFeedLabelEnabled() {
        return getBoolean("CONFIG_MY_FEED_LABEL_ENABLED", false);
    }

    /** Opens of notification news are reported to the related-news feed; off by default. */
    public boolean isNotificationNewsTrackingEnabled() {
        return getBoolean("CONFIG_NOTIFICATION_NEWS_TRACKING_ENABLED", false);
    }

    /** Streaks count the reads of the personal feed, while the user's streak is active. */
    public boolean isStreakEnabledForTag(NewsTag tag) {
        return isUserStreakActive() && NewsTag.MY_FEED == tag;
    }

    public long getLastAppOpenTime() {
        return getLong("LAST_APP_OPEN_TIME", 0);
    }

    public void markLastAppOpenTime() {
        putLong("LAST_APP_OPEN_TIME", System.currentTimeMillis());
    }

    public int getLastMajorVersion() {
        // Defaults to 934, so isNewerThanLegacyVersion is false until a larger value is stored.
        // For example, 935 gives true.
        return getInt("CONFIG_LAST_MAJOR_VERSION", 934);
    }

    public void setLastMajorVersion(int val) {
        putInt("CONFIG_LAST_MAJOR_VERSION", val);
    }

    public int getLastInternetEventStatus() {
        return getInt("last_internet_event_status", -1);
    }

    public void setLastInternetEventStatus(int status) {
        putInt("last_internet_event_status", status);
    }

    public boolean isPriradorLoginEnabled() {
        return getBoolean("CONFIG_PRIRADOR_LOGIN_ENABLED", true);
    }

    public void setPriradorLoginEnabled(boolean enabled) {
        putBoolean("CONFIG_PRIRADOR_LOGIN_ENABLED", enabled);
    }

    public boolean isNewerThanLegacyVersion() {
        return getLastMajorVersion() > 934;
    }

    public boolean isAutoStartPermissionAsked() {
        return getBoolean("AUTO_START_PERMISSION_ASKED", false);
    }

    public void setAutoStartPermissionAsked(boolean asked) {
        putBoolean("AUTO_START_PERMISSION_ASKED", asked);
    }

    public int getDeepActiveSessionCount() {
        return getInt("DEEP_ACTIVE_SESSION_COUNT", 0);
    }

    public void incrementDeepActiveSessionCount() {
        putInt("DEEP_ACTIVE_SESSION_COUNT", getDeepActiveSessionCount() + 1);
    }

    public String getDeepActiveDayMetrics() {
        return getString("DEEP_ACTIVE_DAY_METRICS", "");
    }

    public void setDeepActiveDayMetrics(String metrics) {
        putString("DEEP_ACTIVE_DAY_METRICS", metrics);
    }

    public void setCategoryPugmarkShown(String featureName) {
        // featureName is used as the whole key, with no prefix, so it must not match any fixed key
        // used elsewhere in this class.
        putBoolean(featureName, true);
    }

    public boolean isCategoryPugmarkShown(String featureName) {
        return getBoolean(featureName, false);
    }

    public int getSwipeUpCount() {
        // The getter defaults to −1 while the increment starts from 0. Before the first swipe the
        // count reads −1, and after it reads 1, so it never reads 0.
        return getInt("SWIPE_UP_COUNT", -1);
    }

    public void incrementSwipeUpCount() {
        putInt("SWIPE_UP_COUNT", getInt("SWIPE_UP_COUNT", 0) + 1);
    }

    public int getSwipeDownCount() {
        return getInt("SWIPE_DOWN_COUNT", 0);
    }

    public void incrementSwipeDownCount() {
        putInt("SWIPE_DOWN_COUNT", getSwipeDownCount() + 1);
    }

    public void setFeedProgressPugmarkShown(long val) {
        // A timestamp is stored under the SHOWN key. hasFeedProgressPugmarkShown treats any
        // positive value as shown.
        putLong("FEED_PROGRESS_PUGMARK_SHOWN", val);
    }

    public void setFeedProgressPugmark2Shown(boolean shown) {
        putBoolean("FEED_PROGRESS_PUGMARK2_SHOWN", shown);
    }

    public long getFeedProgressPugmarkTime() {
        return getLong("FEED_PROGRESS_PUGMARK_SHOWN", 0);
    }

    public String getLastForceRegDevId() {
        return getString("LAST_FORCE_REG_DEV_ID", "");
    }

    public void setLastForceRegDevId(String lastForceRegDevId) {
        putString("LAST_FORCE_REG_DEV_ID", lastForceRegDevId);
    }

    public void setLastForceRegDevIdForRegion(String devId, Tenant tenant, Region region, long lastForceRegDevIdForRegionTime) {
        // The device id becomes the last key segment and the time is the value, so each device id
        // has its own time per tenant and region.
        putLong(getRegionSuffix("LAST_FORCE_REG_DEV_ID", tenant, region,devId), lastForceRegDevIdForRegionTime);
    }

    protected String appendNewsTagName(String key, NewsTag tag) {
        // A null tag falls back to MY_FEED. When the tag's analytics name is null, the key is
        // returned unchanged. Otherwise the result is the key plus ":" plus that name.
        String name = ((NewsTag) CoreUtilities.firstNonNull(tag, NewsTag.MY_FEED)).getAnalyticsName();
        return name != null ? key + ":" + name : key;
    }

    private String getNewsTagSuffix(String key, Tenant tenant, Region region, NewsTag tag) {
        // The ordinal goes into the key, so tag must not be null, and reordering NewsTag moves
        // stored values to other tags.
        return appendTenantAndRegionSuffix(key, tenant, region) + ":" + tag.ordinal();
    }

    private String getRegionSuffix(String key, Tenant tenant, Region region, String subValue) {
        return appendTenantAndRegionSuffix(key, tenant, region) + ":" + subValue;
    }

    public int getTsfMyfeedReadCount(Tenant tenant){
        // The language code is appended directly rather than through appendTenantSuffix, so these
        // keys don't follow the suffix format used elsewhere.
        return getInt("TSF_MYFEED_READ_COUNT_" + tenant.getLanguageCode(), 0);
    }

    public void setTsfMyfeedReadCount(Tenant tenant, int val){
        putInt("TSF_MYFEED_READ_COUNT_" + tenant.getLanguageCode(), val);
    }

    public int getTsfTopicReadCount(String topic){
        // The topic string is appended as given, so each distinct topic id gets its own counter.
        return getInt("TSF_TOPIC_READ_COUNT_" + topic, 0);
    }

    public void setTsfTopicReadCount(String topic, int val){
        putInt("TSF_TOPIC_READ_COUNT_" + topic, val);
    }

    public boolean isSearchIntroPugmarkShown() {
        return getBoolean("IS_SEARCH_INTRO_PUGMARK_SHOWN", false);
    }

    public void setSearchIntroPugmarkShown(boolean search) {
        putBoolean("IS_SEARCH_INTRO_PUGMARK_SHOWN", search);
    }

    public void setHeaderEnabled(Boolean val, Tenant tenant) {
        putBoolean(appendTenantSuffix("CONFIG_HEADER_ENABLED", tenant), val != null ? val : false);
    }

    /** The config's header (feed toolbar) flag of the current tenant. */
    public boolean getFeedToolbarState() {
        // Reads the header flag for the current tenant, under the same key setHeaderEnabled
        // writes.
        return getBoolean(appendTenantSuffix("CONFIG_HEADER_ENABLED", getTenant()), false);
    }

    public boolean isSubtopicsHomeAddButtonPugmarkShown() {
        return getBoolean("SUBTOPICS_HOME_ADD_BUTTON_PUGMARK_SHOWN", false);
    }

    public void setSubtopicsHomeAddButtonPugmarkShown(boolean shown) {
        putBoolean("SUBTOPICS_HOME_ADD_BUTTON_PUGMARK_SHOWN", shown);
    }

    public boolean isSubtopicsHomeStockBottomBarPugmarkShown() {
        return getBoolean("SUBTOPICS_HOME_STOCK_BOTTOM_BAR_PUGMARK_SHOWN", false);
    }

    public void setSubtopicsHomeStockBottomBarPugmarkShown(boolean shown) {
        putBoolean("SUBTOPICS_HOME_STOCK_BOTTOM_BAR_PUGMARK_SHOWN", shown);
    }

    public boolean isCreateShortEnabled() {
        return getBoolean("CREATE_SHORT_ENABLED", false);
    }

    public void setCreateShortEnabled(Boolean val) {
        // Boolean.TRUE.equals stores false for null or false.
        putBoolean("CREATE_SHORT_ENABLED", Boolean.TRUE.equals(val));
    }

    public void setHeaderSwipeUpPugmarkShown(String topicId) {
        // An empty or null topicId is ignored, so no shared key is ever written for it. The getter
        // below answers false in that case.
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        putBoolean("HEADER_SWIPE_UP_PUGMARK_SHOWN_" + topicId, true);
    }

    public boolean isHeaderSwipeUpPugmarkShown(String topicId) {
        if (TextUtils.isEmpty(topicId)) {
            return false;
        }
        return getBoolean("HEADER_SWIPE_UP_PUGMARK_SHOWN_" + topicId, false);
    }

    private void setTotalNotificationShownCount(int count) {
        putInt("TOTAL_NOTIFICATION_SHOWN_COUNT", count);
    }

    private boolean hasTenant() {
        // Checks the raw key before getTenant applies its English default, so it tells apart a
        // tenant that was chosen from one that was never stored.
        return getString("TENANT", null) != null;
    }

    public boolean hasCompletedSetup() {
        // Either a stored tenant or completed onboarding counts as setup.
        return hasTenant() || isOnboardingCompleted();
    }

    public int getDeckMilestoneLifetimeRead(String deckId) {
        return getInt("DECK_MILESTONE_LIFETIME_READ_" + deckId, 0);
    }

    public void setDeckMilestoneLifetimeRead(String deckId, int count) {
        putInt("DECK_MILESTONE_LIFETIME_READ_" + deckId, count);
    }

    /**
     * One-time flags under their own keys (the milestone tracker's "sent" marks).
     */
    public boolean isFlagSet(String key) {
        return getBoolean(key, false);
    }

    public void markFlag(String key) {
        putBoolean(key, true);
    }

    public void setLatestVersion(int val) {
        putInt("CONFIG_LATEST_VERSION", val);
    }

    public boolean isPreferencesPugmarkShown() {
        return getBoolean("PREFERENCES_PUGMARK_SHOWN", false);
    }

    public void setPreferencesPugmarkShown(boolean shown) {
        putBoolean("PREFERENCES_PUGMARK_SHOWN", shown);
    }

    public String getUserProfileImageUrl() {
        return getString("USER_PROFILE_IMAGE_URL", null);
    }

    public void setUserProfileImageUrl(String val) {
        putString("USER_PROFILE_IMAGE_URL", val);
    }

    public String getNotificationPreference() {
        return getString("CONFIG_NOTIFICATION_PREFERENCE", "");
    }

    public void setNotificationPreference(String val) {
        putString("CONFIG_NOTIFICATION_PREFERENCE", val);
    }

    public String getOtherCardQuote(Tenant tenant) {
        return getString(appendTenantSuffix("OTHER_CARD_QUOTE", tenant), "");
    }

    public void setOtherCardQuote(String val, Tenant tenant) {
        putString(appendTenantSuffix("OTHER_CARD_QUOTE", tenant), val);
    }

    public String getAdsDisabledCategories() {
        return getString("CONFIG_ADS_DISABLED_CATEGORIES", "");
    }

    public void setAdsDisabledCategories(String val) {
        putString("CONFIG_ADS_DISABLED_CATEGORIES", val);
    }

    // Stable bucket in the range 1..100 derived from the device id
    public int getDeviceBucket() {
        // The device id's string hash, made non-negative, is reduced modulo 100 and shifted by
        // one. A hash of 12345 gives 45 + 1 = 46. The same id always gives the same bucket because
        // getDeviceId persists it.
        return Math.abs(getDeviceId().hashCode()) % 100 + 1;
    }

    public void setOpinionShareText(String val, Tenant tenant) {
        putString(appendTenantSuffix("OPINION_SHARE_TEXT", tenant), val);
    }

    public boolean isFeedPersonalizedCardShown() {
        return getBoolean("FEED_PERSONALIZED_CARD_SHOWN", false);
    }

    public void setFeedPersonalizedCardShown(boolean shown) {
        putBoolean("FEED_PERSONALIZED_CARD_SHOWN", shown);
    }

    public String getOtherCardsConfig() {
        return getString("OTHER_CARDS_CONFIG", "");
    }

    public void setOtherCardsConfig(String val) {
        putString("OTHER_CARDS_CONFIG", val);
    }

    public long getSyncJobLastExecuted() {
        return getLong("SYNC_JOB_LAST_EXECUTED", 0L);
    }

    public void setSyncJobLastExecuted(long time) {
        putLong("SYNC_JOB_LAST_EXECUTED", time);
    }

    public String getAdvertisingId() {
        return getString("ADVERTISING_ID", null);
    }

    public void setAdvertisingId(String val) {
        putString("ADVERTISING_ID", val);
    }

    public String getDeviceGroup() {
        return getString("DEVICE_GROUP", null);
    }

    public void setDeviceGroup(String val) {
        putString("DEVICE_GROUP", val);
    }

    // Timestamp of the most recent occurrence of the daily progress reset time
    public long getLastProgressResetTime() {
        // Uses LocalTime.now() in the device zone, so it agrees with the reset checks in
        // isCrossedTime.
        LocalTime resetTime = getProgressResetTime();
        LocalTime now = LocalTime.now();
        long currentTimeMillis = System.currentTimeMillis();
        // Goes back to the latest reset moment. With reset 05:30 and now 08:00, the result is now
        // minus 2.5 h, today's 05:30. At 03:00 the gap is −2.5 h, so the result is now − 24 h +
        // 2.5 h, yesterday's 05:30.
        return (now.isBefore(resetTime) ? currentTimeMillis - 86400000L : currentTimeMillis)
                - Duration.between(resetTime, now).toMillis();
    }

    public void setAutoNewFeedSwitch(boolean val) {
        putBoolean("CONFIG_AUTO_NEW_FEED_SWITCH", val);
    }

    public String getOverlayActiveCampaignId() {
        return getString("OVERLAY_ACTIVE_CAMPAIGN_ID", null);
    }

    public void setOverlayActiveCampaignId(String campaignId) {
        putString("OVERLAY_ACTIVE_CAMPAIGN_ID", campaignId);
    }

    public void addOverlayClickedId(String campaignId, String clickedId) {
        // switching to another campaign starts its clicked ids afresh
        if (!campaignId.equals(getOverlayActiveCampaignId())) {
            clearOverlayClickedIds(campaignId);
            setOverlayActiveCampaignId(campaignId);
        }
        // The whole set is read, extended and written back. Adding an id that is already present
        // leaves the set unchanged.
        Set clickedIds = getOverlayClickedIds(campaignId);
        clickedIds.add(clickedId);
        putStringSet("OVERLAY_CLICKED_IDS" + campaignId, clickedIds);
    }

    public void clearOverlayClickedIds(String campaignId) {
        // Writes an empty set rather than removing the key.
        putStringSet("OVERLAY_CLICKED_IDS" + campaignId, new HashSet<>());
    }

    public Set getOverlayClickedIds(String campaignId) {
        // Keyed by campaign id. An empty set is returned when nothing is stored.
        return getStringSet("OVERLAY_CLICKED_IDS" + campaignId, new HashSet<>());
    }

    public String getAndroidId() {
        String androidId = getString("ANDROID_ID", null);
        // null means the lookup has never run. An empty result is stored as "" so later calls
        // don't query the system again.
        if (androidId == null) {
            androidId = Utilities.getAndroidId(InShortsApp.getInstance());
            if (TextUtils.isEmpty(androidId)) {
                putString("ANDROID_ID", "");
            } else {
                putString("ANDROID_ID", androidId);
            }
        }
        // An empty id, whether cached or just looked up, comes back as null, so callers only need
        // a null check.
        if (TextUtils.isEmpty(androidId)) {
            return null;
        }
        return androidId;
    }

    public String getDeviceId() {
        String deviceId = getString("DEVICE_ID_2", null);
        // On first use the system id is taken, or a random UUID when that is empty. The result is
        // persisted, so later calls return the same id.
        if (deviceId == null) {
            deviceId = Utilities.getDeviceId(InShortsApp.getInstance());
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Utilities.generateUuid();
            }
            putString("DEVICE_ID_2", deviceId);
        }
        return deviceId;
    }

    public String getDeviceName() {
        String deviceName = getString("DEVICE_NAME", null);
        // The looked-up name is cached, with "" stored for an empty lookup. Later calls return the
        // cached value, so they see "" where the first call saw the raw lookup.
        if (deviceName == null) {
            deviceName = Utilities.getDeviceName();
            putString("DEVICE_NAME", TextUtils.isEmpty(deviceName) ? "" : deviceName);
        }
        return deviceName;
    }

    public String getDeviceRegId() {
        return getString("device_reg_id", "");
    }

    public String getInstallationId() {
        return getString("installation_id", "");
    }

    public boolean isQuickActionPugmarkShown() {
        return getBoolean("QUICK_ACTION_PUGMARK_SHOWN", false);
    }

    public int getQuickArticlePugmarkCardsCount() {
        return getInt("QUICK_ARTICLE_PUGMARK_CARDS_COUNT", 0);
    }

    public int getQuickArticlePugmarkSessionCount() {
        return getInt("QUICK_ARTICLE_PUGMARK_SESSION_COUNT", 0);
    }

    public int getQuickArticlePugmarkShownCount() {
        return getInt("QUICK_ARTICLE_PUGMARK_SHOWN_COUNT", 0);
    }

    public boolean isProfileViewEnabled() {
        return getBoolean("PROFILE_VIEW_ENABLED", false);
    }

    public void setProfileViewEnabled(Boolean val) {
        putBoolean("PROFILE_VIEW_ENABLED", Boolean.TRUE.equals(val));
    }

    public long getFeedSwitchTime(Tenant tenant, Region region) {
        return getLong(appendTenantAndRegionSuffix("FEED_SWITCH_TIME", tenant, region), 0L);
    }

    public void setFeedSwitchTime(long time, Tenant tenant, Region region) {
        putLong(appendTenantAndRegionSuffix("FEED_SWITCH_TIME", tenant, region), time);
    }

    public void setTextSizePreference(int val) {
        putInt("PREFERENCE_TEXT_SIZE", val);
    }

    public void setHdImagePreference(boolean val) {
        putBoolean("PREFERENCE_HDIMAGE", val);
    }

    public void setNotificationPreferenceEnabled(boolean val) {
        putBoolean("PREFERENCE_NOTIFICATION", val);
    }

    public boolean isReferrerTenant() {
        return getBoolean("REFERRER_TENANT", false);
    }

    public void setReferrerTenant(Boolean val) {
        putBoolean("REFERRER_TENANT", Utilities.firstNonNull(val, Boolean.FALSE));
    }

    public String getPlatformMilestoneConfigs() {
        return getString("CONFIG_PLATFORM_MILESTONE_CONFIGS", "");
    }

    public void setPlatformMilestoneConfigs(String val) {
        putString("CONFIG_PLATFORM_MILESTONE_CONFIGS", val);
    }

    public long getLastStorageFetchTime() {
        return getLong("LAST_STORAGE_FETCH_TIME", System.currentTimeMillis());
    }

    public void setLastStorageFetchTime(long time) {
        putLong("LAST_STORAGE_FETCH_TIME", time);
    }

    public String getNewsReadSessionId() {
        String sessionId = getString("NEWS_READ_SESSION_ID", null);
        // The id is created lazily and persisted, so it stays the same until
        // resetNewsReadSessionId replaces it.
        if (sessionId == null) {
            sessionId = Utilities.generateUuid();
            putString("NEWS_READ_SESSION_ID", sessionId);
        }
        return sessionId;
    }

    public void resetNewsReadSessionId() {
        // Stores a new random UUID right away, rather than clearing the key for the getter to
        // recreate.
        putString("NEWS_READ_SESSION_ID", Utilities.generateUuid());
    }

    public boolean isRelevancyMigrationShown() {
        return getBoolean("RELEVANCY_MIGRATION_SHOWN", false);
    }

    public void markRelevancyMigrationShown() {
        putBoolean("RELEVANCY_MIGRATION_SHOWN", true);
    }

    public int getInboxAppSideCacheTime() {
        // Defaults to 120.
        return getInt("CONFIG_INBOX_APP_SIDE_CACHE_TIME", 120);
    }

    public void setInboxAppSideCacheTime(int val) {
        putInt("CONFIG_INBOX_APP_SIDE_CACHE_TIME", val);
    }

    public void setInboxValidTime(int val) {
        putInt("CONFIG_INBOX_VALID_TIME", val);
    }

    public String getEmailSignInLink() {
        return getString("EMAIL_SIGN_IN_LINK", "");
    }

    public void setEmailSignInLink(String val) {
        putString("EMAIL_SIGN_IN_LINK", val);
    }

    public long getReadSessionTime() {
        return getLong("READ_SESSION_TIME", 0L);
    }

    public void setReadSessionTime(long time) {
        putLong("READ_SESSION_TIME", time);
    }

    public long getLastWidgetRefreshClicked() {
        return getLong("LAST_WIDGET_REFRESH_CLICKED", 0L);
    }

    public void markLastWidgetRefreshClicked() {
        putLong("LAST_WIDGET_REFRESH_CLICKED", System.currentTimeMillis());
    }

    public int getRecentCategoryTime() {
        return getInt("RECENT_CATEGORY_TIME", 7);
    }

    public void setRecentCategoryTime(Integer val) {
        // A null value is stored as 7, the same as the getter's default.
        putInt("RECENT_CATEGORY_TIME", val != null ? val : 7);
    }

    public boolean isDeckV2PugmarkShown() {
        return getBoolean("DECK_V2_PUGMARK_SHOWN", false);
    }

    public void markDeckV2PugmarkShown() {
        putBoolean("DECK_V2_PUGMARK_SHOWN", true);
    }

    public boolean isDeckV3PugmarkShown() {
        return getBoolean("DECK_V3_PUGMARK_SHOWN", false);
    }

    public void markDeckV3PugmarkShown() {
        putBoolean("DECK_V3_PUGMARK_SHOWN", true);
    }

    public boolean isBucketingConfig() {
        return getBoolean("CONFIG_BUCKETING_CONFIG", false);
    }

    public void setBucketingConfig(boolean val) {
        putBoolean("CONFIG_BUCKETING_CONFIG", val);
    }

    /**
     * The bottom navigation (Home, Search, Profile): HomeActivity shows it to every user past
     * onboarding, and no setting switches it. (The bucketing navbar below is a display bucket.)
     */
    public boolean isBottomNavigationEnabled() {
        return true;
    }

    public Boolean getBucketingNavbar() {
        // Three states, like the other bucketing values: null when unset.
        return getNullableBoolean("BUCKETING_NAVBAR");
    }

    public void setBucketingNavbar(Boolean val) {
        putNullableBoolean("BUCKETING_NAVBAR", val);
    }

    public void setCategoryResponseValidTime(int val) {
        putInt("CONFIG_CATEGORY_RESPONSE_VALID_TIME", val);
    }

    public int getNewFeedButtonDisplayTime() {
        // Defaults to 5000.
        return getInt("CONFIG_NEW_FEED_BUTTON_DISPLAY_TIME", 5000);
    }

    public String getUserBucket() {
        return getString("USER_BUCKET", null);
    }

    public void setUserBucket(String val) {
        putString("USER_BUCKET", val);
    }

    public boolean isResetNotificationSwitch() {
        // Defaults to true. isNotificationForced returns this value.
        return getBoolean("RESET_NOTIFICATION_SWITCH", true);
    }

    public void setResetNotificationSwitch(Boolean val) {
        putBoolean("RESET_NOTIFICATION_SWITCH", val);
    }

    public void setLoginSkipStatus(boolean val) {
        putBoolean("LOGIN_SKIP_STATUS", val);
    }

    public void setRateUsEnabled(boolean val) {
        putBoolean("RATE_US_ENABLED", val);
    }

    public void setRatedOrNot(boolean val) {
        putBoolean("RATED_OR_NOT", val);
    }

    public boolean isRated() {
        return getBoolean("RATED_OR_NOT", false);
    }

    public String getSessionId() {
        return getString("SESSION_ID", null);
    }

    public void startNewSession() {
        // A new session gets a random id and its read count reset to 0 in the same call.
        // getSessionId is null until this first runs.
        putString("SESSION_ID", Utilities.generateUuid());
        putInt("SESSION_CARD_READ_COUNT", 0);
    }

    public int getSessionCardReadCount() {
        return getInt("SESSION_CARD_READ_COUNT", 0);
    }

    public void incrementSessionCardReadCount() {
        putInt("SESSION_CARD_READ_COUNT", getSessionCardReadCount() + 1);
    }

    public String getSelectedLocationMethod() {
        // Falls back to the manual method name when no method has been stored.
        return getString("SELECTED_LOCATION_METHOD", "MANUAL_LOCATION_SYNC");
    }

    public String getSelectedManualLocation() {
        return getString("SELECTED_MANUAL_LOCATION", null);
    }

    public int getTotalNotificationShownCount() {
        return getInt("TOTAL_NOTIFICATION_SHOWN_COUNT", 0);
    }

    public void resetTotalNotificationShownCount() {
        // Both reset and increment go through the private setter, so this class has no other way
        // to set the count.
        setTotalNotificationShownCount(0);
    }

    public void incrementTotalNotificationShownCount() {
        setTotalNotificationShownCount(getTotalNotificationShownCount() + 1);
    }

    public int getNumNewsReadSpecific(Tenant tenant, Region region) {
        return getInt(appendTenantAndRegionSuffix("NUM_NEWS_READ_SPECIFIC", tenant, region), 0);
    }

    public void incrementNumNewsReadSpecific(int count, Tenant tenant, Region region) {
        // Adds count rather than 1, per tenant and region. For example, 3 added to a stored 10
        // stores 13.
        putInt(appendTenantAndRegionSuffix("NUM_NEWS_READ_SPECIFIC", tenant, region), getNumNewsReadSpecific(tenant, region) + count);
    }

    public void setSyncFeedInterval(long val) {
        putLong("CONFIG_SYNC_FEED_INTERVAL", val);
    }

    public boolean isTopicSelectionEnabled(Tenant tenant) {
        return getBoolean(appendTenantSuffix("CONFIG_TOPIC_SELECTION_ENABLED", tenant), false);
    }

    public void setTopicSelectionEnabled(Boolean val, Tenant tenant) {
        putBoolean(appendTenantSuffix("CONFIG_TOPIC_SELECTION_ENABLED", tenant), val != null ? val : false);
    }

    public void setEnableNullNotification(Boolean val) {
        putBoolean("CONFIG_ENABLE_NULL_NOTIFICATION", Utilities.firstNonNull(val, Boolean.FALSE));
    }

    public int getDayStreakOn() {
        // −1 means the config sent no day streak. updateStreakState treats any value of 0 or more
        // as set.
        return getInt("DAY_STREAK_ON", -1);
    }

    public void setDayStreakOn(Integer val) {
        // A null value is stored as −1, keeping the no-streak sentinel.
        putInt("DAY_STREAK_ON", val != null ? val : -1);
    }

    public String getNewsShareText(Tenant tenant, Region region) {
        // The default template holds {title} and {link} placeholders, which this class returns
        // unfilled.
        return getString(appendTenantAndRegionSuffix("NEWS_SHARE_TEXT_2", tenant, region), "{title}\n{link}\n-via dailybrief");
    }

    public void setNewsShareText(String val, Tenant tenant, Region region) {
        putString(appendTenantAndRegionSuffix("NEWS_SHARE_TEXT_2", tenant, region), val);
    }

    public void setHasSharedApp(boolean val) {
        putBoolean("HAS_SHARED_APP", val);
    }

    public long getLastCleanTime() {
        return getLong("LAST_CLEAN_TIME", 0L);
    }

    public void markLastCleanTime() {
        putLong("LAST_CLEAN_TIME", System.currentTimeMillis());
    }

    public void setVideoOpinionEnabled(Boolean val, Tenant tenant) {
        putBoolean(appendTenantSuffix("VIDEO_OPINION_ENABLED", tenant), val != null ? val : false);
    }

    public boolean isNewUserJourneyEnabled(Tenant tenant) {
        return getBoolean(appendTenantSuffix("NEW_USER_JOURNEY_ENABLED", tenant), false);
    }

    public void setNewUserJourneyEnabled(boolean val, Tenant tenant) {
        putBoolean(appendTenantSuffix("NEW_USER_JOURNEY_ENABLED", tenant), val);
    }

    public void setGaAutoActivityTracking(boolean val) {
        putBoolean("CONFIG_GA_AUTO_ACTIVITY_TRACKING", val);
    }

    public String getNotificationPushId() {
        return getString("NOTIFICATION_PUSH_ID", null);
    }

    public void setNotificationPushId(String val) {
        putString("NOTIFICATION_PUSH_ID", val);
    }

    public int getNumTimesSwitchedToMyFeed() {
        return getInt("NUM_TIMES_SWITCHED_TO_MY_FEED", 0);
    }

    public void setNumTimesSwitchedToMyFeed(int val) {
        putInt("NUM_TIMES_SWITCHED_TO_MY_FEED", val);
    }

    public String getCurrentSubDistrict() {
        return getString("CURRENT_SUB_DISTRICT", null);
    }

    public void setCurrentSubDistrict(String val) {
        putString("CURRENT_SUB_DISTRICT", val);
    }

    public boolean isOnboardingLanguageFeedbackGiven() {
        return getBoolean("ONBOARDING_LANGUAGE_FEEDBACK_GIVEN", false);
    }

    public void setOnboardingLanguageFeedbackGiven(boolean val) {
        putBoolean("ONBOARDING_LANGUAGE_FEEDBACK_GIVEN", val);
    }

    public boolean isNotificationPermissionV2SkipTimerConsumed() {
        return getBoolean("NOTIFICATION_PERMISSION_V2_SKIP_TIMER_CONSUMED", false);
    }

    public void setNotificationPermissionV2SkipTimerConsumed(boolean val) {
        putBoolean("NOTIFICATION_PERMISSION_V2_SKIP_TIMER_CONSUMED", val);
    }

    public boolean isNotificationPermissionCardSkipped() {
        return getBoolean("NOTIFICATION_PERMISSION_V2_CARD_SKIPPED", false);
    }

    public void setNotificationPermissionCardSkipped() {
        putBoolean("NOTIFICATION_PERMISSION_V2_CARD_SKIPPED", true);
    }

    public long getLastBucketingConfigFetchTime() {
        return getLong("LAST_BUCKETING_CONFIG_FETCH_TIME", 0L);
    }

    public void setLastBucketingConfigFetchTime(long time) {
        putLong("LAST_BUCKETING_CONFIG_FETCH_TIME", time);
    }

    public long getLastConfigFetchTime() {
        return getLong("LAST_CONFIG_FETCH_TIME", 0L);
    }

    public void markLastConfigFetchTime() {
        putLong("LAST_CONFIG_FETCH_TIME", System.currentTimeMillis());
    }

    // Feed and tag state read and written by FeedDataRepository and GlobalDataRepository

    public void setMyFeedReadCount(int val, Tenant tenant, Region region) {
        putInt(appendTenantAndRegionSuffix("MY_FEED_READ_COUNT", tenant, region), val);
    }

    public void setMyFeedLoadTime(long val, Tenant tenant, Region region) {
        putLong(appendTenantAndRegionSuffix("MY_FEED_LOAD_TIME", tenant, region), val);
    }

    public long getLastActiveTime(Tenant tenant, Region region) {
        return getLong(appendTenantAndRegionSuffix("LAST_ACTIVE_TIME", tenant, region), 0L);
    }

    public void setCardPosition(int val, Tenant tenant, Region region) {
        putInt(appendTenantAndRegionSuffix("CARD_POSITION", tenant, region), val);
    }

    public String getImageFeedTag(Tenant tenant, Region region) {
        return getString(appendTenantAndRegionSuffix("IMAGE_FEED_TAG", tenant, region), null);
    }

    public void setTagOffset(String val, NewsTag tag, Tenant tenant, Region region) {
        // A per-tag key from getNewsTagSuffix, separate from setTagOffset(String, Tenant). This
        // overload stores val as given, without turning null into "".
        putString(getNewsTagSuffix("TAG_OFFSET", tenant, region, tag), val);
    }

    public void setTagContent(NewsTag tag, String val, Tenant tenant, Region region) {
        putString(getNewsTagSuffix("TAG_CONTENT", tenant, region, tag), val);
    }

    public String getPendingTagSync(Tenant tenant) {
        return getString(appendTenantSuffix("PENDING_TAG_SYNC", tenant), null);
    }

    public void setPendingTagSync(String val, Tenant tenant) {
        putString(appendTenantSuffix("PENDING_TAG_SYNC", tenant), val);
    }

    public void setTenantCursor(String val, Tenant tenant) {
        putString(appendTenantSuffix("TENANT_CURSOR", tenant), val);
    }

    public int getFeedResetCount() {
        return getInt("FEED_RESET_COUNT", 0);
    }

    public void setFeedResetCount(int val) {
        putInt("FEED_RESET_COUNT", val);
    }

    public int getFeedResetIntervalHours() {
        // Defaults: reset every 6 hours, idle limit 6 hours, feed reuse 0 seconds and read-news
        // count 100. No setters for these keys appear in this class.
        return getInt("FEED_RESET_INTERVAL_HOURS", 6);
    }

    public int getMaxIdleHours() {
        return getInt("MAX_IDLE_HOURS", 6);
    }

    public int getFeedReuseSeconds() {
        return getInt("FEED_REUSE_SECONDS", 0);
    }

    public int getReadNewsCount() {
        return getInt("READ_NEWS_COUNT", 100);
    }

    public long getReadNewsSince() {
        return getLong("READ_NEWS_SINCE", 0L);
    }

    public String getTimeSpendId() {
        return getString("TIME_SPEND_ID", null);
    }

    public boolean isTossEnabled() {
        return getBoolean("TOSS_ENABLED", false);
    }

    public boolean isLikesEnabled() {
        return getBoolean("LIKES_ENABLED", false);
    }

    public String getCustomBottomBar() {
        return getString("CUSTOM_BOTTOM_BAR", null);
    }

    public void setCustomBottomBarEnabled(boolean val) {
        putBoolean("CUSTOM_BOTTOM_BAR_ENABLED", val);
    }

    public void setImageFeedEnabled(boolean val) {
        putBoolean("IMAGE_FEED_ENABLED", val);
    }

    public void setContentPreferences(String val) {
        putString("CONTENT_PREFERENCES", val);
    }

    public void setIntroShown(boolean val) {
        putBoolean("INTRO_SHOWN", val);
    }

    public void setCachedHomeConfig(String val) {
        putString("CACHED_HOME_CONFIG", val);
    }

    public void setCachedHomeConfigTime(Long val) {
        // A null time is stored as 0.
        putLong("CACHED_HOME_CONFIG_TIME", val == null ? 0L : val);
    }

    public boolean isPlayGestureDismissed() {
        return getBoolean("PLAY_GESTURE_DISMISSED", false);
    }

    public void setPlayGestureState(int val) {
        putInt("PLAY_GESTURE_STATE", val);
    }

    /**
     * A stored user location is one whose latitude or longitude is not the unset 0.0.
     */
    public boolean hasLocation() {
        return getUserLatitude() != 0.0 || getUserLongitude() != 0.0;
    }

    // Values the home, search and deck screens write (ui/activities).

    public void setLoginRequired(boolean required) {
        putBoolean("LOGIN_REQUIRED", required);
    }

    public void setMessageShown(boolean shown) {
        putBoolean("MESSAGE_SHOWN", shown);
    }

    public void setFeedCached(boolean cached, Tenant tenant) {
        putBoolean(appendTenantSuffix("FEED_CACHED", tenant), cached);
    }

    public void setGotoTopPugmarkShown(boolean shown) {
        putBoolean("GOTO_TOP_PUGMARK_SHOWN", shown);
    }

    public void setPendingStreakCount(int count) {
        putInt("PENDING_STREAK_COUNT", count);
    }

    public void setLoginPromptDone(boolean done) {
        putBoolean("LOGIN_PROMPT_DONE", done);
    }

    public void setTimeSpendDone(boolean done) {
        putBoolean("TIME_SPEND_DONE", done);
    }

    public void setRelevancySelectDone(boolean done) {
        putBoolean("RELEVANCY_SELECT_DONE", done);
    }

    public boolean shouldOpenVideoNews() {
        return getBoolean("OPEN_VIDEO_NEWS", false);
    }

    public void setOpenVideoNews(boolean open) {
        putBoolean("OPEN_VIDEO_NEWS", open);
    }

    public void setAutoRefreshEnabled(boolean enabled) {
        putBoolean("AUTO_REFRESH_ENABLED", enabled);
    }

    public void setSearchRefreshEnabled(boolean enabled) {
        putBoolean("SEARCH_REFRESH_ENABLED", enabled);
    }

    public long getLastSearchRefreshTime() {
        return getLong("LAST_SEARCH_REFRESH_TIME", 0);
    }

    public void setLastSearchRefreshTime(long time) {
        putLong("LAST_SEARCH_REFRESH_TIME", time);
    }

    /**
     * The config's refresh interval; 300 s until the config sets it.
     */
    public int getSearchRefreshIntervalSeconds() {
        return getInt("CONFIG_REFRESH_INTERVAL_SECONDS", 300);
    }

    public boolean isScrollTopHidden() {
        return getBoolean("SCROLL_TOP_HIDDEN", false);
    }

    public void setLastNotificationHashId(String hashId) {
        putString("LAST_NOTIFICATION_HASH_ID", hashId);
    }

    public void setOrganicOpen(boolean organic) {
        putBoolean("ORGANIC_OPEN", organic);
    }

    public void setLiveScoreShown(boolean shown) {
        putBoolean("LIVE_SCORE_SHOWN", shown);
    }

    public void markVideoCategoryViewed() {
        putBoolean("VIDEO_CATEGORY_VIEWED", true);
    }

    public void incrementForwardSwipeCount() {
        // Read with 0 as the default and stored plus one, so the first swipe records 1. The
        // backward count works the same way.
        putInt("FORWARD_SWIPE_COUNT", getInt("FORWARD_SWIPE_COUNT", 0) + 1);
    }

    public void incrementBackwardSwipeCount() {
        putInt("BACKWARD_SWIPE_COUNT", getInt("BACKWARD_SWIPE_COUNT", 0) + 1);
    }

    // Values the news card, its bottom bar and the ad cards read (ui/customView).

    public boolean isAbsoluteTimeEnabled() {
        return getBoolean("ABSOLUTE_TIME_ENABLED", false);
    }

    public boolean isSocialActionEnabled() {
        return getBoolean("SOCIAL_ACTION_ENABLED", false);
    }

    public boolean hasFixedSocialActionHeight() {
        return getBoolean("FIXED_SOCIAL_ACTION_HEIGHT", false);
    }

    public boolean hasPendingToast() {
        return getBoolean("PENDING_TOAST", false);
    }

    public void setPendingToast(boolean pending) {
        putBoolean("PENDING_TOAST", pending);
    }

    public void setMenuOpened(boolean opened) {
        putBoolean("MENU_OPENED", opened);
    }

    public boolean isLargeImageEnabled() {
        return getBoolean("LARGE_IMAGE_ENABLED", false);
    }

    /**
     * Whether the ad cards' web views render in a software layer (non-video ads only).
     */
    public boolean isWebViewSoftwareLayerEnabled() {
        return getBoolean("WEBVIEW_SOFTWARE_LAYER_ENABLED", false);
    }
}
