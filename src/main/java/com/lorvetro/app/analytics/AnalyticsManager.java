/*
 * Turns user actions, card views and app lifecycle changes into analytics events. Each public
 * send/track method builds a Properties map, usually starting from createBaseProperties, and hands
 * it to the shared AnalyticsCore; the constructor receives that core through a LiveData observer
 * and also passes it to the milestone tracker. Session and per-category counters are mutable
 * fields that the record and send methods bump, and that App Opened, App Closed and Category
 * Summary report and then zero. onCardShown stores the card on screen, its start time, position
 * and toolbar context; sendCardTimeSpent or sendCardTimeSpentAndContinue later reads those fields,
 * picks a view event by card type and clears the timer. Activity start and stop callbacks open and
 * close sessions, and sendEvent fans selected events out to several destinations under
 * per-platform names held in PlatformEventNames.
 */
package com.lorvetro.app.analytics;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.gson.reflect.TypeToken;
import com.solnotra.sdk.auth.ui.model.LoginOption;
import com.lorvetro.analytics.AnalyticsCore;
import com.lorvetro.analytics.AnalyticsSDK;
import com.lorvetro.analytics.FacebookEventSanitizer;
import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.analytics.segment.analytics.Traits;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdBanner;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.ads.models.FullPageAdNative;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.ads.models.TopAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.BookmarkAnalyticsData;
import com.lorvetro.app.models.BottomBarAnalyticsData;
import com.lorvetro.app.models.ButtonAnalyticsData;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.models.MagazineAnalyticsData;
import com.lorvetro.app.models.MultiVideoCardData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.models.ScreenAnalyticsData;
import com.lorvetro.app.models.TopAdAnalyticsData;
import com.lorvetro.app.models.VendorInfo;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.FeedRateUsCard;
import com.lorvetro.app.models.cards.FeedShareUsCard;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.MultiVideoCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.models.cards.TrendingStateCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.models.cards.deck.BaseDeckCard;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard;
import com.lorvetro.app.models.cards.spaces.SpacesCardData;
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData;
import com.lorvetro.app.models.overlay.OverlayAnalyticsData;
import com.lorvetro.app.network.models.config.ClickAction;
import com.lorvetro.app.network.models.config.DeepActiveDayMetric;
import com.lorvetro.app.network.models.deck.DeckExploreMoreData;
import com.lorvetro.app.network.models.deck.ExploreMoreItem;
import com.lorvetro.app.network.models.deck.deckv3.Deck;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig;
import com.lorvetro.app.network.models.spaces.SpacesApiData;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView;
import com.lorvetro.app.ui.customView.webview.CustomWebView;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.JsonUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Singleton;

import okhttp3.Response;

/**
 * Under the singleton scope one instance holds all of the session, card, notification and video
 * state declared below, so every caller reads and updates the same fields.
 */
@Singleton
public class AnalyticsManager {
    /**
     * Compiled by replaceAdPlaceholders on its first call and reused after that; being static, it
     * is shared by every caller of that static method.
     */
    static Pattern placeholderPattern;
    /**
     * Application context; loadNetworkType asks it for the network class and trackFirstAppOpenCore
     * passes it to the core.
     */
    private final InShortsApp app;
    /**
     * Source of persisted ids, session counters, location, settings and the once-only retention
     * flags read throughout.
     */
    private final PreferenceManager preferenceManager;
    /**
     * Receives card reads and toolbar topic clicks; the constructor hands it a sender that routes
     * its events back through sendEvent.
     */
    private final PlatformMilestoneTracker milestoneTracker;
    /**
     * Assigned whenever the SDK's core LiveData emits; until the first emission it is null, and
     * only a few callers here check for that before use.
     */
    private AnalyticsCore analyticsCore;
    /**
     * Set by onActivityStarted from whether the session count was still zero, and reported as
     * isFirstAppOpen in App Opened.
     */
    private boolean isFirstAppOpen;
    private final int trackingVersion = 1;
    /**
     * Read once in the constructor and sent as deviceId in every base property set and in
     * buildDeviceInfoMap.
     */
    private String deviceId = null;
    /**
     * Read once in the constructor; base and app-open properties include it only when it is
     * non-empty.
     */
    private String androidId = null;
    /**
     * Filled in the constructor and replaced by setTrackingId; createBaseProperties reads the
     * advertising id from preferences rather than from this field.
     */
    String advertisingId;
    /**
     * Null until setAppBucket is called; the current value goes into every base property set.
     */
    private String appBucket;
    /**
     * Captured in the constructor from the Utilities helpers, and reported by buildDeviceInfoMap,
     * app-open properties and buildDeviceNameProperties.
     */
    private String deviceName = null;
    private String androidVersion = null;
    private int androidSdkVersion = 0;
    /**
     * Setting labels filled by loadSettingLabels as "On" or "Off"; autoplayLabel holds one of the
     * three autoplay texts instead.
     */
    private String nightModeLabel = null;
    private String notificationsLabel = null;
    private String hdImageLabel = null;
    private String autoplayLabel = null;
    /**
     * App version reported by buildDeviceInfoMap; appVersionCode also goes into every base
     * property set.
     */
    private String appVersionName = null;
    private int appVersionCode = 0;
    /**
     * Cached network class; loadNetworkType refreshes it, storing "NO_INTERNET" when no class is
     * found, and getNetworkType decides when.
     */
    private String networkType = null;
    /**
     * Last time any tracker batch was fired; the news, video and custom card debouncers all share
     * it, so a hit for one card type restarts the window for the others.
     */
    private long lastTrackerTime;
    /**
     * Time a notification opened the app while no activity was started; onActivityStarted compares
     * against it to avoid a second startNewSession.
     */
    private long notificationOpenTime = 0;
    /**
     * Push id of the notification that cold-started the app; App Opened reports it and
     * onActivityStarted clears it once the session has begun.
     */
    private String notificationPushId = null;
    /**
     * Hash id and publishing method of the last opened notification; getFeedType tags the feed
     * type while that same news is on screen.
     */
    private Pair notificationPair = null;
    /**
     * Session counters: bumped by swipes, reads, shares, bookmarks and clicks, reported by App
     * Closed, and zeroed by both App Opened and App Closed.
     */
    private int swipesUp = 0;
    private int swipesDown = 0;
    private int sessionNewsRead = 0;
    private int sessionFullStoryViews = 0;
    private int categoryChanges = 0;
    private int newsShares = 0;
    private int newsBookmarked = 0;
    private int newsUnbookmarked = 0;
    private int goToTopClicks = 0;
    private int refreshClicks = 0;
    /**
     * Per-category counters: the same kinds of actions as the session set, reported by Category
     * Summary and zeroed whenever a category period ends or a session starts or closes.
     */
    private int categorySwipesUp = 0;
    private int categorySwipesDown = 0;
    private int categoryNewsRead = 0;
    private int categoryFullStoryViews = 0;
    private int categoryNewsShares = 0;
    /**
     * Start of the current category period in ms; restamped each time the category counters are
     * zeroed.
     */
    private long categoryStartTime = 0;
    private int categoryGoToTopClicks = 0;
    private int categoryRefreshClicks = 0;
    private int categoryNewsBookmarked = 0;
    private int categoryNewsUnbookmarked = 0;
    /**
     * Counts getNetworkType calls from 0 to 4 so the network class is reloaded only on every fifth
     * call.
     */
    private int networkCheckCount = 0;
    /**
     * Category set by setCategory; copied into many events and into user traits.
     */
    private String category;
    /**
     * Set by setShareSource and reported, with the chosen package, by sendShareApp.
     */
    private String shareSource = null;
    /**
     * Time the current card appeared, or -1 when no card is being timed; onCardShown sets it and
     * the time-spent methods read and clear it.
     */
    private long cardStartTime = -1;
    /**
     * Time the full story of the current news opened, or -1; sendFullStoryStarted sets it, and the
     * back and card time-spent methods reset it.
     */
    private long newsStartTime = -1;
    /**
     * Feed position of the card on screen; many click and ad events report it instead of taking a
     * position argument.
     */
    private int cardPosition = -1;
    /**
     * News behind the current news or video card; onCardShown sets it to null for every other card
     * type.
     */
    private News currentNews = null;
    /**
     * Card most recently accepted by onCardShown; the time-spent and ad-click methods cast it by
     * its reported type.
     */
    private Card currentCard = null;
    /**
     * Toolbar state read from HomeActivity when a card is shown, null when the card was shown
     * elsewhere; it supplies headerTopic for many events.
     */
    private FeedToolbarData feedToolbarData = null;
    /**
     * Sub-topic id and metadata of a SubTopicsHomeCardView, null for other views; TimeSpent-Front
     * adds them only when the id is non-empty.
     */
    private String subHeaderTopic = null;
    private String subLabel = null;
    /**
     * Progress value from setProgress, -1 when unset; view and deck events add it only when it
     * differs from -1.
     */
    private int progress = -1;
    /**
     * Set together by setActionTypeAndFooter and forwarded into TimeSpent-Back.
     */
    private String actionType;
    private String footerType;
    /**
     * Video being tracked; non-null between sendVideoStarted and an end call, and used to suppress
     * repeated starts.
     */
    private String videoHashId;
    private boolean videoAutoplay;
    private String videoScreenType;
    /**
     * Playback position at the start; both end methods subtract it from the end position to get
     * timeSpent.
     */
    private float videoStartTime;
    /**
     * Card position copied from cardPosition when the video started, so the end event keeps it
     * even after the feed moves on.
     */
    private int videoPosition;
    /**
     * Set by startSession; sendAppClosedWithSession measures the session length from it.
     */
    private long sessionStartTime = -1;
    /**
     * Last custom card and news id whose trackers fired, used with lastTrackerTime to drop repeats
     * within the debounce window.
     */
    private String lastCardId = null;
    private String lastNewsId = null;
    /**
     * Set by setEntityId and added to onboarding events; sendOnboardingSuccess prefers it over the
     * card type.
     */
    private String entityId;

    /**
     * Wires the milestone tracker to this class, subscribes to the core and snapshots device
     * facts; the app, preferences and tracker must be non-null.
     */
    public AnalyticsManager(InShortsApp app, PreferenceManager preferenceManager, PlatformMilestoneTracker milestoneTracker) {
        this.app = app;
        this.preferenceManager = preferenceManager;
        this.milestoneTracker = milestoneTracker;
        // Every milestone event goes through the same three-way fan-out as events built here, with
        // all eight arguments passed through unchanged.
        milestoneTracker.setEventSender((eventName, platformEventName, sanitizedEventName, properties, source,
                                         sourceSet, confirmationSource, confirmationSourceSet) ->
                sendEvent(eventName, platformEventName, sanitizedEventName, properties, source, sourceSet,
                        confirmationSource, confirmationSourceSet));
        // Registered with observeForever, so it stays active for the singleton's life; each new
        // core replaces both this field and the tracker's copy.
        AnalyticsSDK.getInstance().getCoreLiveData().observeForever(core -> {
            analyticsCore = core;
            milestoneTracker.setAnalyticsCore(core);
        });
        // Any exception is only logged, so fields after the failing call keep their defaults; if
        // getDeviceName throws, androidVersion stays null and androidSdkVersion stays 0.
        try {
            deviceId = preferenceManager.getDeviceId();
            androidId = preferenceManager.getAndroidId();
            advertisingId = preferenceManager.getAdvertisingId();
            deviceName = Utilities.getDeviceName();
            androidVersion = Utilities.getOsVersion();
            androidSdkVersion = Utilities.getSdkVersion();
            appVersionName = "6.12.34";
            appVersionCode = 934;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("AnalyticsManager", "exception in AnalyticsManager constructor", e);
        }
    }

    /**
     * Sends a plain map through trackAppsFlyerEvent; sendEvent and the login and log helpers use
     * it as the first destination.
     */
    private void trackEvent(String eventName, Map properties) {
        analyticsCore.trackAppsFlyerEvent(eventName, properties);
    }

    /**
     * Screen name example: news "n1", category "top", language code "en", source "x" gives
     * "FullStory:n1:cat=top:lang=en:src=x".
     */
    private void sendFullStoryScreen(String newsId, String category, String sourceName, Activity currentActivity) {
        String screenName;
        screenName = "FullStory:" + newsId + ":cat=" + category + ":lang=" + preferenceManager.getTenant().getLanguageCode() + ":src=" + sourceName;
        sendScreen(screenName, currentActivity);
    }

    /**
     * Reports time spent on a full story; timeSpent arrives in ms and is sent in seconds, so 4500
     * becomes 4.5.
     */
    private void sendTimeSpentBack(String newsId, String title, String sourceName, String type, long timeSpent, String searchType, String topic, String queryId, String actionType, String footerType, String customCardId, String campaign, String source) {
        Properties properties = createBaseProperties().putValue("hashId", newsId).putValue("title", title).putValue("sourceName", sourceName).putValue("type", type).putValue("category", category).putValue("sessionCount", preferenceManager.getSessionCount()).putValue("timeSpent", timeSpent / 1000.0).putValue("actionType", actionType).putValue("footerType", footerType).putValue("feedType", getFeedType()).putValue("customCardId", customCardId).putValue("campaign", campaign).putValue("source", source);
        // headerTopic appears only when a toolbar was captured by onCardShown.
        if (this.feedToolbarData != null) {
            properties.putValue("headerTopic", this.feedToolbarData.getTopicId());
        }
        addSearchProperties(properties, searchType, topic, queryId);
        // Sent twice: once to the main tracker and once to the attribution path with location
        // removed.
        trackAnalyticsEvent("TimeSpent-Back", properties);
        trackEventForAttribution("TimeSpent-Back", properties);
    }

    private void identifyTraits(Traits traits) {
        analyticsCore.updateSegmentTraits(traits);
    }

    /**
     * Maps the stored autoplay preference: 0 gives "On", 1 gives "Off", and any other value, such
     * as 2 or -1, gives "Only WiFi".
     */
    private static String autoplayLabel(int autoplayPreference) {
        if (autoplayPreference == 0) {
            return "On";
        }
        if (autoplayPreference == 1) {
            return "Off";
        }
        return "Only WiFi";
    }

    /**
     * Same destination as trackEvent but with no properties, used for the deep-active day events.
     */
    private void trackSimpleEvent(String event) {
        analyticsCore.trackAppsFlyerEvent(event, null);
    }

    /**
     * Builds a new map on each call, so callers can add or overwrite keys freely; values are read
     * from preferences at call time, and getNetworkType may reload the network class.
     */
    private Properties createBaseProperties() {
        Properties properties = new Properties()
                .putValue("deviceId", deviceId)
                .putValue("timestamp", System.currentTimeMillis())
                .putValue("networkType", getNetworkType())
                .putValue("ads", 1)
                .putValue("sessionCount", preferenceManager.getSessionCount())
                .putValue("sessionId", preferenceManager.getSessionId())
                .putValue("firstAppOpen", preferenceManager.getAppFirstOpenTime())
                .putValue("latitude", preferenceManager.getUserLatitude())
                .putValue("longitude", preferenceManager.getUserLongitude())
                .putValue("locality", preferenceManager.getUserLocality())
                .putValue("adminArea", preferenceManager.getUserAdminArea())
                .putValue("subAdminArea", preferenceManager.getUserSubadminArea())
                .putValue("postalCode", preferenceManager.getUserPostalCode())
                .putValue("appBucket", appBucket)
                .putValue("appVersionCode", appVersionCode)
                .putValue("districtCode", preferenceManager.getCurrentDistrict())
                .putValue("subDistrictCode", preferenceManager.getCurrentSubDistrict())
                .putValue("deviceBucket", preferenceManager.getDeviceBucket())
                .putValue("appsflyerMediaSource", preferenceManager.getAppsflyerMediaSource())
                .putValue("appsflyerCampaign", preferenceManager.getAppsflyerCampaign())
                .putValue("advertising_id", preferenceManager.getAdvertisingId())
                .putValue("deviceGroup", preferenceManager.getDeviceGroup())
                .putValue("userId", preferenceManager.getFirebaseUserId())
                .putValue("userBucket", preferenceManager.getUserBucket());
        // userCategories and androidId are left out rather than sent empty.
        if (!TextUtils.isEmpty(preferenceManager.getUserCategories())) {
            properties.putValue("userCategories", preferenceManager.getUserCategories());
        }
        if (!TextUtils.isEmpty(androidId)) {
            properties.put("androidId", androidId);
        }
        return properties;
    }

    /**
     * Converts each value with String.valueOf, so a null becomes "null" and a timeSpent of 4.5
     * becomes "4.5"; keys must be Strings for the cast, and a null map gives an empty Bundle.
     */
    private static Bundle toBundle(Properties properties) {
        Bundle bundle = new Bundle();
        if (properties != null) {
            for (Map.Entry property : properties.entrySet()) {
                bundle.putString((String) property.getKey(), String.valueOf(property.getValue()));
            }
        }
        return bundle;
    }

    /**
     * Screen name example: news "n1", category "top", language "en" gives
     * "VideoNews:n1:cat=top:lang=en".
     */
    private void sendVideoNewsScreen(String newsId, String title, String category, Activity currentActivity) {
        String languageCode = preferenceManager.getTenant().getLanguageCode();
        String screenName = "VideoNews:" + newsId + ":cat=" + category + ":lang=" + languageCode;
        sendScreen(screenName, currentActivity);
    }

    /**
     * Returns null for a null action; merge ignores a null source, so callers can merge the result
     * without checking it.
     */
    private Properties buildClickActionProperties(ClickAction clickAction) {
        if (clickAction == null) {
            return null;
        }
        Properties properties = new Properties()
                .putValue("actionType", clickAction.getActionType())
                .putValue("entityId", clickAction.getEntityId())
                .putValue("clickUrl", clickAction.getEntityUrl());
        // The guard matters because a switch on a null String throws; with a null or unknown type
        // only the three base keys remain.
        if (clickAction.getActionType() != null) {
            switch (clickAction.getActionType()) {
                case "WHATSAPP_CHAT":
                    properties.putValue("message", clickAction.getEntityMessage()).putValue("url", clickAction.getEntityUrl());
                    break;
                case "CUSTOM_CARD":
                    properties.putValue("customCardId", clickAction.getEntityId());
                    break;
                // For a HEADER_TOPIC action with entity id "t1", both entityId and topicId end up
                // as "t1".
                case "HEADER_TOPIC":
                    properties.putValue("topicId", clickAction.getEntityId());
                    break;
                default:
                    break;
            }
        }
        return properties;
    }

    /**
     * Traits sent on App Opened; category is added only when one is set.
     */
    private Traits buildUserTraits() {
        Traits traits = new Traits().putValue("language", preferenceManager.getTenant().getLanguageCode()).putValue("notifications", InShortsApp.getInstance().canShowNotifications());
        if (!TextUtils.isEmpty(category)) {
            traits.putValue("category", category);
        }
        return traits;
    }

    /**
     * Falls back to 5 for a null map, a missing amount, a blank or "null" string, or text
     * BigDecimal cannot parse; "199.00" gives 199.00 and an Integer 250 gives 250.
     */
    private static BigDecimal parseAmount(Map paymentParams) {
        if (paymentParams == null) {
            return BigDecimal.valueOf(5);
        }
        Object amountValue = paymentParams.get("amount");
        if (amountValue == null) {
            return BigDecimal.valueOf(5);
        }
        try {
            // Numbers go through toString so a Double keeps its printed decimal form instead of
            // its binary expansion.
            if (amountValue instanceof Number) {
                return new BigDecimal(amountValue.toString());
            }
            String amountStr = String.valueOf(amountValue).trim();
            if (!TextUtils.isEmpty(amountStr) && !"null".equalsIgnoreCase(amountStr)) {
                return new BigDecimal(amountStr);
            }
            return BigDecimal.valueOf(5);
        } catch (Exception e) {
            return BigDecimal.valueOf(5);
        }
    }

    /**
     * Deck platform event with no sanitized prefix and no parameter allowlist.
     */
    private void sendDeckPlatformEvent(String event, String standardEvent, DeckCardData deckData, Properties properties) {
        sendDeckPlatformEventWithSet(event, standardEvent, null, null, deckData, properties);
    }

    /**
     * Returns null when there is no deck or when both heading and deck id are empty, and callers
     * then send nothing; otherwise it builds the three name forms from the prefixes.
     */
    private PlatformEventNames buildDeckEventNames(String snakeEventPrefix, String eventPrefix, String sanitizedEventPrefix, DeckCardData deckData) {
        if (deckData == null) {
            return null;
        }
        String heading = deckData.getHeading();
        if (TextUtils.isEmpty(heading)) {
            heading = deckData.getDeckId();
        }
        if (TextUtils.isEmpty(heading)) {
            return null;
        }
        // Example: prefix "Deck Subscribe Clicked", snake prefix "deck_subscribe_click" and
        // heading "Daily Brief" give "Deck Subscribe Clicked Daily Brief" and
        // "deck_subscribe_click_daily_brief".
        String eventDeckHeading = eventPrefix + " " + heading;
        // The sanitizer gets the sanitized prefix when one is given and the display prefix
        // otherwise, and "deckHeading" as the key for the heading it puts into the event name.
        FacebookEventSanitizer.EventNameResult sanitizedDeckHeading = FacebookEventSanitizer.buildEventResult(!TextUtils.isEmpty(sanitizedEventPrefix) ? sanitizedEventPrefix : eventPrefix, heading, "deckHeading");
        return new PlatformEventNames(
                eventDeckHeading,
                snakeEventPrefix + "_" + toSnakeCase(heading),
                sanitizedDeckHeading.eventName,
                sanitizedDeckHeading.suffix,
                sanitizedDeckHeading.originalName);
    }

    /**
     * A null ad sends nothing; banner and custom ad clicks share one event name and differ by the
     * type property.
     */
    private void sendBannerAdClicked(FullPageAdBanner ad, int position) {
        if (ad == null) {
            return;
        }
        Properties properties = createBaseProperties().putValue("position", position);
        addBannerProperties(properties, ad);
        trackAnalyticsEvent("Dfp Ad Clicked", properties);
    }

    /**
     * Fills ad tracker URLs with the device id, advertising id (empty when none), current ms and a
     * random int in [0, Integer.MAX_VALUE); both bracket casings are replaced, and an empty or
     * null url is returned as is.
     */
    public static String replaceAdPlaceholders(String url, PreferenceManager preferenceManager) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String deviceId = preferenceManager.getDeviceId();
        String advertisingId = StringUtils.firstNonEmpty(preferenceManager.getAdvertisingId(), "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String random = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
        // Example: "t?d=[DEVICE_ID]&r=[RAND]&z=[FOO]" with device id "d1" becomes
        // "t?d=d1&r=<random>&z=[FOO]" before the cleanup step below.
        String replaced = url.replace("[DEVICE_ID]", deviceId).replace("[device_id]", deviceId).replace("[ADV_ID]", advertisingId).replace("[adv_id]", advertisingId).replace("[TIMESTAMP]", timestamp).replace("[timestamp]", timestamp).replace("[RAND]", random).replace("[rand]", random);
        // The lazy pattern is non-greedy, so "[a]x[b]" loses both brackets separately and keeps
        // the x.
        if (placeholderPattern == null) {
            placeholderPattern = Pattern.compile("\\[.*?\\]");
        }
        // Any placeholder left unresolved is stripped from the url
        return placeholderPattern.matcher(replaced).replaceAll("");
    }

    /**
     * Silently sends nothing when no deck names can be built; the sanitizer's parameter key and
     * value travel as the extra pair added by sendAnalyticsEvent.
     */
    private void sendDeckPlatformEventWithSet(String baseEventPrefix, String platformEventPrefix, String sanitizedEventPrefix, Set sourceAllowlist, DeckCardData deckData, Properties properties) {
        PlatformEventNames eventNames = buildDeckEventNames(baseEventPrefix, platformEventPrefix, sanitizedEventPrefix, deckData);
        if (eventNames != null) {
            sendEvent(eventNames.eventName, eventNames.platformEventName, eventNames.sanitizedEventName, properties, null, sourceAllowlist, eventNames.sanitizedParamKey, eventNames.sanitizedParamValue);
        }
    }

    /**
     * English events keep the base name and other tenants get "_" plus their language code, so
     * "Login Success" for code "hi" becomes "Login Success_hi" and "login_success_hi".
     */
    private PlatformEventNames buildPlatformEventNames(String baseEventName) {
        String tenantSuffix = getTenantSuffix(preferenceManager.getTenant());
        String eventName = baseEventName + tenantSuffix;
        return new PlatformEventNames(
                eventName,
                toSnakeCase(baseEventName) + tenantSuffix,
                FacebookEventSanitizer.sanitizeEventName(eventName), null, null);
    }

    /**
     * Custom ad click carries campaign, template and placement on top of the base set; a null ad
     * sends nothing.
     */
    private void sendCustomAdClicked(FullPageAdCustom ad, int position) {
        if (ad == null) {
            return;
        }
        Properties properties = createBaseProperties().putValue("position", position);
        addCustomAdProperties(properties, ad);
        trackAnalyticsEvent("Dfp Ad Clicked", properties);
    }

    /**
     * Adds eventDay and, after setup, language, overwriting any keys of the same name, then sends
     * through trackMixpanelEvent.
     */
    private void trackWithCommonProperties(String event, Properties properties) {
        properties.putAll(buildEventDayProperties());
        analyticsCore.trackMixpanelEvent(event, properties);
    }

    /**
     * topicType is always "sub_header"; isAdded is included only when a Boolean is given, so the
     * simple click variant omits it.
     */
    private Properties buildToolbarProperties(String topicId, String subHeaderTopic, String topicTag, String searchType, String searchSubType, String screenType, int position, String type, String source, Boolean isAdded) {
        Properties properties = createBaseProperties().putValue("topicId", topicId).putValue("subHeaderTopic", subHeaderTopic).putValue("topicType", "sub_header").putValue("topicTag", topicTag).putValue("position", position).putValue("searchType", searchType).putValue("searchSubType", searchSubType).putValue("screenType", screenType).putValue("type", type).putValue("source", source).putValue("category", category);
        if (isAdded != null) {
            properties.putValue("isAdded", isAdded);
        }
        return properties;
    }

    /**
     * Banner view with time in seconds; unlike the custom ad view it carries no feedType.
     */
    private void sendBannerAdViewed(FullPageAdBanner ad, int position, long timeSpent) {
        if (ad == null) {
            return;
        }
        Properties properties = createBaseProperties().putValue("position", position).putValue("timeSpent", timeSpent / 1000.0);
        addBannerProperties(properties, ad);
        trackAnalyticsEvent("Dfp Ad View", properties);
    }

    /**
     * Returns null without cover V2 data; otherwise ":multiDecks=" plus comma-joined ids, so decks
     * d1 and d2 give ":multiDecks=d1,d2", which is used both as a property and as a screen name
     * suffix.
     */
    private String buildDeckCoverIdsSuffix(DeckCardData deckCardData) {
        String deckCoverIds = null;
        String coverType = deckCardData.getDeckCoverTypeAnalyticsName();
        if (deckCardData.getDeckCoverV2Data() != null) {
            deckCoverIds = ":multiDecks=" + Utilities.joinList(",", deckCardData.getDeckCoverV2Data().getDeckCoverDeckIds(DeckCoverV2Data.CoverType.fromString(coverType)));
        }
        return deckCoverIds;
    }

    /**
     * With no sanitized name, sendEvent uses the base event name for its third destination too.
     */
    private void sendPlatformEvent(String event, String standardEvent, Properties properties) {
        sendEvent(event, standardEvent, null, properties, null, null, null, null);
    }

    private void sendCustomAdViewed(FullPageAdCustom ad, int position, long timeSpent) {
        if (ad == null) {
            return;
        }
        Properties properties = createBaseProperties().putValue("position", position).putValue("timeSpent", timeSpent / 1000.0).putValue("feedType", getFeedType());
        addCustomAdProperties(properties, ad);
        trackAnalyticsEvent("Dfp Ad View", properties);
    }

    /**
     * Returns an empty list without cover V2 data; with it, the cover's own list is returned as
     * is, which sendMultiDeckShown still checks for null.
     */
    private List getDeckCoverDecks(DeckCardData deckCardData) {
        List decks = new ArrayList();
        String coverType = deckCardData.getDeckCoverTypeAnalyticsName();
        if (deckCardData.getDeckCoverV2Data() != null) {
            return deckCardData.getDeckCoverV2Data().getDeckCoverDecks(DeckCoverV2Data.CoverType.fromString(coverType));
        }
        return decks;
    }

    /**
     * Fans one event out three ways: a map under the event name, a Bundle under the standard name,
     * and the location-free path under the sanitized name, or the event name when that is empty.
     */
    private void sendEvent(String event, String standardEvent, String sanitizedEvent, Properties properties, String sourceParamName, Set sourceAllowlist, String confirmationSourceParamName, String confirmationSourceParamValue) {
        trackEvent(event, toMap(properties));
        trackFirebaseBundle(standardEvent, toBundle(properties));
        // The confirmation key and value become the single extra parameter that sendAnalyticsEvent
        // adds when both are non-empty.
        sendAnalyticsEvent(TextUtils.isEmpty(sanitizedEvent) ? event : sanitizedEvent, properties, sourceAllowlist, confirmationSourceParamName, confirmationSourceParamValue);
    }

    /**
     * Shared deck identity for every deck event; deckCoverIds may be null when the cover has no V2
     * data.
     */
    private Properties buildDeckProperties(DeckCardData deckCardData) {
        Properties properties = createBaseProperties().putValue("coverHashId", deckCardData.getCoverHashId()).putValue("deckId", deckCardData.getDeckId()).putValue("deckHeading", deckCardData.getHeading()).putValue("deckSubHeading", deckCardData.getSubheading()).putValue("headerTopic", deckCardData.getSourceHeaderTopicId());
        properties.putValue("deckCoverIds", buildDeckCoverIdsSuffix(deckCardData));
        return properties;
    }

    /**
     * Language comes from the deck's own tenant; example
     * "Deck=d1:heading=Daily:subHeading=Top:lang=en:multiDecks=d1,d2". Without V2 data, string
     * concatenation appends the text "null".
     */
    private String buildDeckScreenName(DeckCardData deckCardData) {
        String languageCode = deckCardData.getTenant().getLanguageCode();
        String deckCoverIds = buildDeckCoverIdsSuffix(deckCardData);
        return "Deck=" + deckCardData.getDeckId() + ":heading=" + deckCardData.getHeading() + ":subHeading=" + deckCardData.getSubheading() + ":lang=" + languageCode + deckCoverIds;
    }

    /**
     * Main path for nearly every event in this class; properties are passed unchanged, location
     * included.
     */
    private void trackAnalyticsEvent(String event, Properties properties) {
        analyticsCore.trackEvent(event, properties);
    }

    /**
     * Reloads setting labels and the network class first, so App Opened reflects settings changed
     * while the app was away; the repeated base keys are overwritten with the same kinds of
     * values.
     */
    private Properties createAppOpenProperties() {
        loadSettingLabels();
        loadNetworkType();
        Properties properties = createBaseProperties().putValue("deviceId", deviceId).putValue("timestamp", System.currentTimeMillis()).putValue("networkType", networkType).putValue("ads", 1).putValue("sessionCount", preferenceManager.getSessionCount()).putValue("sessionId", preferenceManager.getSessionId()).putValue("firstAppOpen", preferenceManager.getAppFirstOpenTime()).putValue("deviceName", deviceName).putValue("notifications", InShortsApp.getInstance().canShowNotifications()).putValue("hdImage", preferenceManager.isHdImagePreferenceEnabled()).putValue("nightMode", preferenceManager.isNightMode()).putValue("autoplay", String.valueOf(autoplayLabel)).putValue("userCategories", preferenceManager.getUserCategories()).putValue("category", category).putValue("deviceBucket", preferenceManager.getDeviceBucket());
        if (!TextUtils.isEmpty(androidId)) {
            properties.put("androidId", androidId);
        }
        return properties;
    }

    /**
     * Returns null when title or source is empty; a null news throws, which the two wrappers below
     * catch and turn into null.
     */
    private static Action buildAppIndexAction(String action, News news) {
        if (TextUtils.isEmpty(news.getTitle()) || TextUtils.isEmpty(news.getSource())) {
            return null;
        }
        String appLink = Utilities.getNewsAppLink(news);
        String webUrl = Utilities.getNewsWebUrl(news);
        String name = Html.fromHtml(news.getImageUrl()).toString();
        return new Action.Builder(action).setObject(name, appLink, webUrl).build();
    }

    /**
     * The Boolean goes to trackAll unchanged; jobs and notification cancellations pass false,
     * while card actions and map-built events pass true.
     */
    private void trackEventWithFlag(String event, Properties properties, boolean isOutgoingCallEnabled) {
        analyticsCore.trackAll(event, properties, isOutgoingCallEnabled);
    }

    /**
     * Any exception while building yields null, which callers treat as no action to report.
     */
    private static Action buildBookmarkAction(News news) {
        try {
            return buildAppIndexAction("BookmarkAction", news);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whole days between first open and now as computed by DateUtils.daysBetweenIst; goes out as
     * eventDay.
     */
    private Long getEventDay() {
        return DateUtils.daysBetweenIst(preferenceManager.getAppFirstOpenTime(), System.currentTimeMillis());
    }

    /**
     * Screen name example: news "n1", category "top", language "en" gives
     * "News:n1:cat=top:lang=en".
     */
    private void sendNewsScreen(String newsId, String title, String category, Activity currentActivity) {
        String languageCode = preferenceManager.getTenant().getLanguageCode();
        String screenName = "News:" + newsId + ":cat=" + category + ":lang=" + languageCode;
        sendScreen(screenName, currentActivity);
    }

    /**
     * Copies only non-null values; adUnit and click tracker come from the stack ad, and template
     * only when the loaded ad is a NativeCustomFormatAd.
     */
    private static void addAdProperties(Properties properties, AdAnalyticsData adAnalyticsData) {
        if (adAnalyticsData != null) {
            addPropertyIfNotNull(properties, "adType", adAnalyticsData.getAdType());
            addPropertyIfNotNull(properties, "adTitle", adAnalyticsData.getAdTitle());
            addPropertyIfNotNull(properties, "adUrl", adAnalyticsData.getAdUrl());
            addPropertyIfNotNull(properties, "campaign", adAnalyticsData.getCampaign());
            StackAd stackAdObj = adAnalyticsData.getStackAd();
            if (stackAdObj != null) {
                addPropertyIfNotNull(properties, "adUnit", stackAdObj.getLabel());
                addPropertyIfNotNull(properties, "adThirdPartyClickTracker", stackAdObj.getThirdPartyClickTracker());
                if (stackAdObj.getAd() instanceof NativeCustomFormatAd) {
                    addPropertyIfNotNull(properties, "template", ((NativeCustomFormatAd) stackAdObj.getAd()).getCustomFormatId());
                }
            }
        }
    }

    /**
     * Works on a copy so the caller's map keeps latitude and longitude for the main tracker; a
     * null map yields an empty one.
     */
    private Properties withoutLocation(Properties properties) {
        Properties cleaned = properties == null ? new Properties() : merge(new Properties(), properties);
        cleaned.remove("latitude");
        cleaned.remove("longitude");
        return cleaned;
    }

    /**
     * Builds TimeSpent-Front for news, video and multi-video cards and sends it to five consumers:
     * main tracker, debug log, attribution, content view and the read milestone.
     */
    private void sendTimeSpentFront(String newsId, String title, long timeSpent, String searchType, String topic, String queryId, AdAnalyticsData adAnalyticsData, BottomBarAnalyticsData bottomBarAnalyticsData, int position, int version, OverlayAnalyticsData overlayAnalyticsData, String type, String subType, VendorInfo vendorInfo, String capsuleCampaign) {
        Properties properties = createBaseProperties().putValue("hashId", newsId).putValue("title", title).putValue("category", category).putValue("sessionCount", preferenceManager.getSessionCount()).putValue("timeSpent", timeSpent / 1000.0).putValue("position", position).putValue("version", version).putValue("type", type).putValue("feedType", getFeedType());
        // progress, subType and capsuleCampaign appear only when meaningful, so absent keys mean
        // not applicable rather than zero.
        if (progress != -1) {
            properties.putValue("progress", progress);
        }
        if (subType != null) {
            properties.putValue("subType", subType);
        }
        if (!TextUtils.isEmpty(capsuleCampaign)) {
            properties.putValue("capsuleCampaign", capsuleCampaign);
        }
        // With a toolbar, the topic id fills both headerTopic and topicId, and label is the header
        // topic's code, or null without one.
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
            properties.putValue("topicId", feedToolbarData.getTopicId());
            HeaderTopic headerTopicModel = feedToolbarData.getHeaderTopic();
            properties.putValue("label", headerTopicModel != null ? headerTopicModel.getCode() : null);
        }
        if (!TextUtils.isEmpty(subHeaderTopic)) {
            properties.putValue("subHeaderTopic", subHeaderTopic);
            properties.putValue("sub_label", subLabel);
        }
        addAdProperties(properties, adAnalyticsData);
        // Bottom-bar values share the ad keys, so they are added only when no ad data exists and
        // cannot overwrite an ad's values.
        if (adAnalyticsData == null) {
            addBottomBarProperties(properties, bottomBarAnalyticsData);
        }
        addSearchProperties(properties, searchType, topic, queryId);
        addOverlayProperties(properties, overlayAnalyticsData);
        addVendorProperties(properties, vendorInfo);
        trackAnalyticsEvent("TimeSpent-Front", properties);
        LogUtils.logDebugWithExtras("AnalyticsManager", "TimeSpent-Front", null, properties);
        trackEventForAttribution("TimeSpent-Front", properties);
        // Uses the news id as the event argument and strips location before the content-view call.
        trackWithTenant(newsId, preferenceManager.getTenant(), properties);
        // Properties are passed by reference, so the milestone tracker sees the same map just
        // sent.
        notifyReadMilestone(CardReadMilestoneContext.Source.TIME_SPENT_FRONT, null, null, properties);
    }

    /**
     * Writes the same four keys as addAdProperties, skipping nulls, so the two sources stay
     * interchangeable downstream.
     */
    private void addBottomBarProperties(Properties properties, BottomBarAnalyticsData bottomBarAnalyticsData) {
        if (bottomBarAnalyticsData != null) {
            addPropertyIfNotNull(properties, "adType", bottomBarAnalyticsData.getType());
            addPropertyIfNotNull(properties, "adTitle", bottomBarAnalyticsData.getTitle());
            addPropertyIfNotNull(properties, "adUrl", bottomBarAnalyticsData.getUrl());
            addPropertyIfNotNull(properties, "campaign", bottomBarAnalyticsData.getCampaign());
        }
    }

    /**
     * Sends a bare named event through trackFirebaseEvent.
     */
    private void trackDeepActiveSession(String event) {
        analyticsCore.trackFirebaseEvent(event);
    }

    /**
     * Empty for ENGLISH and "_" plus the language code otherwise; used in buildPlatformEventNames.
     */
    private String getTenantSuffix(Tenant tenant) {
        return Tenant.ENGLISH.equals(tenant) ? "" : "_" + tenant.getLanguageCode();
    }

    /**
     * Starts from the stored feed type for the current tenant, region and last active tag, and
     * appends "__" plus the publishing method only while the news from the last opened
     * notification is on screen.
     */
    private String getFeedType() {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();
        String type = preferenceManager.getFeedType(tenant, region, preferenceManager.getLastActiveTag(tenant, region));
        if (notificationPair != null) {
            if (currentNews == null || !currentNews.getNewsId().equals(notificationPair.first)) {
                return type;
            }
            if (notificationPair.second == null) {
                return type;
            }
            // Example: type "my_feed", pair ("n1", "push") and current news n1 give
            // "my_feed__push"; with any other news on screen it stays "my_feed".
            return type.concat("__").concat((String) notificationPair.second);
        }
        return type;
    }

    /**
     * Sends one Deck Shown per deck in the cover; a single metadata map is reused, and each pass
     * overwrites deckId, heading and sub-heading before sending.
     */
    private void sendMultiDeckShown(DeckCardData deckCardData, int position, String deckCoverTypeAnalyticsName) {
        List decks = getDeckCoverDecks(deckCardData);
        if (decks != null) {
            Properties coverProperties = new Properties();
            for (int i = 0; i < decks.size(); i++) {
                Deck deck = (Deck) decks.get(i);
                coverProperties.putValue("deckId", ((Deck) decks.get(i)).getDeckId()).putValue("reason", null).putValue("deckHeading", deck.getHeading()).putValue("deckSubHeading", deck.getSubHeading());
                // Whether each deck also reaches AppsFlyer depends on that deck's own flag, not
                // the cover's.
                sendDeckShownDetailed(deckCardData, position, deckCoverTypeAnalyticsName, coverProperties, deck.getSendAnalyticsAppsflyer());
            }
        }
    }

    /**
     * Reports the category period, adds its reads to the persisted per-tenant count, then zeroes
     * the counters and restarts the clock; swipes is up plus down, so 3 and 2 give 5.
     */
    private void sendCategorySummary() {
        double timeSpent = ((double) (System.currentTimeMillis() - categoryStartTime)) / 1000.0d;
        trackAnalyticsEvent("Category Summary", createBaseProperties().putValue("category", category).putValue("sessionCount", preferenceManager.getSessionCount()).putValue("swipesUp", categorySwipesUp).putValue("swipesDown", categorySwipesDown).putValue("swipes", categorySwipesDown + categorySwipesUp).putValue("categoryNewsRead", categoryNewsRead).putValue("categoryFullStoryViews", categoryFullStoryViews).putValue("newsShares", categoryNewsShares).putValue("newsBookmarked", categoryNewsBookmarked).putValue("newsUnbookmarked", categoryNewsUnbookmarked).putValue("goToTopClicks", categoryGoToTopClicks).putValue("refreshClicks", categoryRefreshClicks).putValue("timeSpent", timeSpent));
        preferenceManager.incrementNumNewsReadSpecific(categoryNewsRead, preferenceManager.getTenant(), preferenceManager.getIndiaRegion());
        categorySwipesUp = 0;
        categorySwipesDown = 0;
        categoryNewsRead = 0;
        categoryFullStoryViews = 0;
        categoryNewsShares = 0;
        categoryNewsBookmarked = 0;
        categoryNewsUnbookmarked = 0;
        categoryGoToTopClicks = 0;
        categoryRefreshClicks = 0;
        categoryStartTime = System.currentTimeMillis();
    }

    /**
     * native is always TRUE for magazine events; data must be non-null.
     */
    private Properties buildMagazineProperties(MagazineAnalyticsData data) {
        return createBaseProperties().putValue("cardId", data.getCardId()).putValue("magazine_id", data.getMagazineId()).putValue("type", data.getType()).putValue("native", Boolean.TRUE).putValue("campaign", data.getCampaign());
    }

    /**
     * Adds nothing when no user is signed in; the provider name is upper-cased, and getProvider
     * receives null when there is no social login.
     */
    private static void addFirebaseProperties(Properties properties) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = auth == null ? null : auth.getCurrentUser();
        if (firebaseUser == null) {
            return;
        }
        UserInfo userInfo = FirebaseUserUtils.getSocialUserInfo();
        String providerId = userInfo != null ? userInfo.getProviderId() : null;
        addPropertyIfNotNull(properties, "firebaseProviderId", firebaseUser.getProviderId());
        addPropertyIfNotNull(properties, "firebaseProvider", FirebaseUserUtils.getProvider(providerId).getName().toUpperCase());
    }

    /**
     * Copies into a HashMap for the map-based tracker; a null map gives an empty one.
     */
    private static Map toMap(Properties properties) {
        Map<String, Object> map = new HashMap<>();
        if (properties != null) {
            for (Map.Entry property : properties.entrySet()) {
                map.put((String) property.getKey(), property.getValue());
            }
        }
        return map;
    }

    /**
     * Any exception while building yields null, which callers skip.
     */
    private static Action buildViewAction(News news) {
        try {
            return buildAppIndexAction("ViewAction", news);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * adUnit falls back to "" for a null banner, although both callers check for null before this.
     */
    private static Properties addBannerProperties(Properties properties, FullPageAdBanner adBanner) {
        addPropertyIfNotNull(properties, "type", "banner");
        addPropertyIfNotNull(properties, "adUnit", adBanner != null ? adBanner.getAdUnitId() : "");
        return properties;
    }

    /**
     * Requires a non-null ad; placement id goes out as adUnit.
     */
    private static Properties addCustomAdProperties(Properties properties, FullPageAdCustom adCustom) {
        addPropertyIfNotNull(properties, "type", "custom");
        addPropertyIfNotNull(properties, "campaign", adCustom.getCampaign());
        addPropertyIfNotNull(properties, "template", adCustom.getCustomFormatId());
        addPropertyIfNotNull(properties, "adUnit", adCustom.getPlacementId());
        return properties;
    }

    // Network type is refreshed on every fifth lookup
    private String getNetworkType() {
        // Trace: count 0 loads and becomes 1, calls two to five reuse the cache, the fifth leaves
        // the count at 5 which wraps to 0, and the sixth loads again.
        if (networkCheckCount == 0) {
            loadNetworkType();
        }
        networkCheckCount++;
        if (networkCheckCount >= 5) {
            networkCheckCount %= 5;
        }
        return networkType;
    }

    private static Properties addNativeAdProperties(Properties properties, FullPageAdNative adNative) {
        adNative.getNativeAd();
        addPropertyIfNotNull(properties, "type", null);
        addPropertyIfNotNull(properties, "title", null);
        addPropertyIfNotNull(properties, "url", null);
        return properties;
    }

    /**
     * firstAppOpen is true only for LOAD_ONBOARDING cards, and subType is the card type's name.
     */
    private void sendEmptyCardView(long timeSpent, Card card) {
        double timeSpentSec = ((double) timeSpent) / 1000.0d;
        trackAnalyticsEvent("Empty Card View", createBaseProperties().putValue("timeSpent", timeSpentSec).putValue("firstAppOpen", card.getCardType() == Card.Type.LOAD_ONBOARDING).putValue("subType", card.getCardType().toString()));
    }

    /**
     * Base properties plus deviceName, used by onboarding events.
     */
    private Properties buildDeviceNameProperties() {
        return createBaseProperties().putValue("deviceName", deviceName);
    }

    /**
     * Hardware and screen facts for App Opened; width and height come from the app's short-side
     * and long-side helpers, and densities from the system display metrics.
     */
    private static Properties addDeviceProperties(Properties properties) {
        properties.put("manufacturer", Build.MANUFACTURER);
        properties.put("model", Build.MODEL);
        properties.put("board", Build.BOARD);
        properties.put("brand", Build.BRAND);
        properties.put("cores", Integer.valueOf(Runtime.getRuntime().availableProcessors()));
        properties.put("screen_width", Integer.valueOf(InShortsApp.getScreenShortSidePx()));
        properties.put("screen_height", Integer.valueOf(InShortsApp.getScreenLongSidePx()));
        properties.put("screen_density_x", Float.valueOf(Resources.getSystem().getDisplayMetrics().xdpi));
        properties.put("screen_density_y", Float.valueOf(Resources.getSystem().getDisplayMetrics().ydpi));
        return properties;
    }

    /**
     * Custom card view: version falls back to -1, campaign is the card's action text, native is
     * its sticky flag, and time is sent in seconds.
     */
    private void sendCustomCardView(CustomTypeCard customCard, int position, long timeSpent) {
        CustomCard model = customCard.getModel();
        Properties properties = createBaseProperties().putValue("cardId", model.getCardId()).putValue("type", model.getCardType()).putValue("campaign", model.getActionText()).putValue("position", position).putValue("timeSpent", ((double) timeSpent) / 1000.0d).putValue("version", Utilities.firstNonNull(model.getVersion(), -1)).putValue("native", model.getSticky());
        if (progress != -1) {
            properties.putValue("progress", progress);
        }
        properties.putValue("feedType", getFeedType());
        addOverlayProperties(properties, customCard.getOverlayAnalyticsData());
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Custom Card View", properties);
        // Also counts as a card read for the milestone tracker.
        notifyReadMilestone(CardReadMilestoneContext.Source.CUSTOM_CARD_VIEW, null, null, properties);
    }

    /**
     * Base properties, plus overlay id and campaign when overlay data is given.
     */
    private Properties buildOverlayProperties(OverlayAnalyticsData overlayAnalyticsData) {
        Properties properties = createBaseProperties();
        if (overlayAnalyticsData != null) {
            addOverlayProperties(properties, overlayAnalyticsData);
        }
        return properties;
    }

    /**
     * Storage and RAM figures from Utilities, added to App Opened only.
     */
    private static Properties addMemoryProperties(Properties properties) {
        properties.put("available_internal_memory", Utilities.getInternalAvailableSpace());
        properties.put("total_internal_memory", Utilities.getInternalTotalSpace());
        properties.put("available_external_memory", Utilities.getExternalAvailableSpace());
        properties.put("total_external_memory", Utilities.getExternalTotalSpace());
        properties.put("available_memory", Utilities.getAvailableMemory());
        properties.put("total_memory", Utilities.getTotalMemory());
        return properties;
    }

    /**
     * Trace for "  Deck Start Reading!  ": trim, lower-case, each run of non-alphanumerics becomes
     * "_" giving "deck_start_reading_", then edge underscores are removed to "deck_start_reading";
     * text with no ASCII letters or digits yields "".
     */
    private static String toSnakeCase(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_").replaceAll("^_+|_+$", "");
    }

    /**
     * Retention milestones go through dedicated core calls; onActivityStarted decides when each
     * runs.
     */
    private void sendFacebookOpened2ndDay() {
        analyticsCore.trackFacebookOpened2ndDay();
    }

    /**
     * Copies only non-null notification fields; news titles are joined with "|", and a null data
     * object leaves the map unchanged.
     */
    private static Properties addNotificationProperties(Properties properties, NotificationAnalyticsData notificationData) {
        if (notificationData != null) {
            addPropertyIfNotNull(properties, "source", notificationData.getSource());
            addPropertyIfNotNull(properties, "pushId", notificationData.getPushId());
            addPropertyIfNotNull(properties, "type", notificationData.getType());
            addPropertyIfNotNull(properties, "hashId", notificationData.getHashId());
            addPropertyIfNotNull(properties, "cardId", notificationData.getCardId());
            addPropertyIfNotNull(properties, "questionId", notificationData.getQuestionId());
            addPropertyIfNotNull(properties, "title", notificationData.getTitle());
            addPropertyIfNotNull(properties, "shown", notificationData.isShown());
            addPropertyIfNotNull(properties, "share", notificationData.isShare());
            addPropertyIfNotNull(properties, "reason", notificationData.getReason());
            addPropertyIfNotNull(properties, "isAppOpen", notificationData.isAppOpen());
            addPropertyIfNotNull(properties, "groupId", notificationData.getGroupId());
            addPropertyIfNotNull(properties, "newsTitles", Utilities.joinList("|", notificationData.getNewsTitles()));
            addPropertyIfNotNull(properties, "analyticsType", notificationData.getAnalyticsType());
            addPropertyIfNotNull(properties, "publishingMethod", notificationData.getPublishingMethod());
            addPropertyIfNotNull(properties, "entityName", notificationData.getEntityId());
            addPropertyIfNotNull(properties, "entityId", notificationData.getEntitySubId());
        }
        return properties;
    }

    /**
     * Sets the current screen name on the core for the given activity.
     */
    private void sendScreen(String screenName, Activity currentActivity) {
        analyticsCore.setCurrentScreen(screenName, currentActivity);
    }

    private void sendFacebookOpened7thDay() {
        analyticsCore.trackFacebookOpened7thDay();
    }

    /**
     * Adds overlay id and campaign when present; null values are skipped.
     */
    private static Properties addOverlayProperties(Properties properties, OverlayAnalyticsData overlayAnalyticsData) {
        if (overlayAnalyticsData != null) {
            addPropertyIfNotNull(properties, "overlayId", overlayAnalyticsData.getOverlayId());
            addPropertyIfNotNull(properties, "overlayCampaignId", overlayAnalyticsData.getCampaignId());
        }
        return properties;
    }

    /**
     * Runs only when per-screen reporting is enabled; names look like "CustomCard:<id>",
     * "DfpCustomCard:<campaign>", "Onboarding:<type>", "<TYPE>:<deckId>" for decks, or the bare
     * type name.
     */
    private void sendCardScreen(Card card, Activity activity) {
        String screenName = null;
        try {
            if (this.preferenceManager.isAnalyticsSendEveryScreen()) {
                if (Card.Type.CUSTOM == card.getCardType()) {
                    screenName = "CustomCard:" + ((CustomTypeCard) card).getModel().getCardId();
                } else if (Card.Type.AD == card.getCardType()) {
                    FullPageAd ad = ((AdCard) card).getAd();
                    if (ad instanceof FullPageAdCustom) {
                        screenName = "DfpCustomCard:" + Utilities.firstNonNull(((FullPageAdCustom) ad).getCampaign(), "");
                    } else if (ad instanceof FullPageAdNative) {
                        ((FullPageAdNative) ad).getNativeAd();
                    }
                } else if (Card.Type.ONBOARDING == card.getCardType()) {
                    screenName = "Onboarding:" + ((OnboardingCard) card).getOnboardingType();
                } else if (card instanceof BaseDeckCard) {
                    BaseDeckCard deckCard = (BaseDeckCard) card;
                    screenName = card.getCardType().name() + ":" + deckCard.getDeckId();
                } else {
                    screenName = card.getCardType().name();
                }
                // An ad card whose ad is not a custom ad leaves the name null, and no screen is
                // sent.
                if (screenName != null) {
                    sendScreen(screenName, activity);
                }
            }
        } catch (Exception e) {
            // Failures are logged, not thrown, so showing the card is never interrupted.
            LogUtils.logErrorWithThrowable("AnalyticsManager", "exception in sendScreenForCard", e);
        }
    }

    /**
     * Each of the three search keys is added only when non-null.
     */
    private static void addSearchProperties(Properties properties, String searchType, String topic, String queryId) {
        addPropertyIfNotNull(properties, "searchType", searchType);
        addPropertyIfNotNull(properties, "topic", topic);
        addPropertyIfNotNull(properties, "queryId", queryId);
    }

    /**
     * Records the shown notification on the core only when hash id, title and type are all
     * present.
     */
    private void trackNotificationRecord(NotificationAnalyticsData notificationAnalyticsData) {
        if (notificationAnalyticsData != null && notificationAnalyticsData.getHashId() != null && notificationAnalyticsData.getTitle() != null && notificationAnalyticsData.getType() != null) {
            analyticsCore.trackNotificationShown(notificationAnalyticsData.getHashId(), notificationAnalyticsData.getTitle(), notificationAnalyticsData.getType());
        }
    }

    /**
     * A null value leaves any earlier value under that key untouched instead of clearing it.
     */
    private static void addPropertyIfNotNull(Properties properties, String propertyName, Object propertyValue) {
        if (propertyValue != null) {
            properties.putValue(propertyName, propertyValue);
        }
    }

    // Skips a repeated hit for the same card within 200 ms
    private void trackCustomCardTrackers(CustomCard customCard, NewsDataRepository.HitTrackerCallback callBack) {
        if (customCard != null && !TextUtils.isEmpty(customCard.getTrackers())) {
            long now = System.currentTimeMillis();
            long timeDiff = now - lastTrackerTime;
            // A different card id, or a clock that moved backwards, always fires; only the same
            // card inside the window is skipped.
            if (timeDiff < 0 || timeDiff >= 200 || lastCardId == null || !lastCardId.equals(customCard.getCardId())) {
                lastCardId = customCard.getCardId();
                lastTrackerTime = now;
                fetchTrackers(customCard.getTrackers(), callBack);
            }
        }
    }

    /**
     * Adds vendor id and name for a non-null vendor; returns the same map for chaining.
     */
    private static Properties addVendorProperties(Properties properties, VendorInfo vendorInfo) {
        if (vendorInfo == null) {
            return properties;
        }
        return properties.putValue("vendorId", vendorInfo.getVendorId()).putValue("vendorName", vendorInfo.getName());
    }

    /**
     * Content-view call with location stripped; event here is whatever id the caller passes, a
     * news id in TimeSpent-Front.
     */
    private void trackWithTenant(String event, Tenant tenant, Properties properties) {
        analyticsCore.trackFacebookContentView(event, tenant, withoutLocation(properties));
    }

    /**
     * Trackers arrive as a JSON string list; an empty string or a list that parses empty sends
     * nothing.
     */
    private void fetchTrackers(String trackers, NewsDataRepository.HitTrackerCallback callBack) {
        if (!TextUtils.isEmpty(trackers)) {
            List trackerUrls = JsonUtils.parseJsonStringList(trackers);
            if (!Utilities.isCollectionEmpty(trackerUrls)) {
                sendTrackers(trackerUrls, callBack);
            }
        }
    }

    /**
     * Location-free path with no parameter allowlist and no extra pair.
     */
    private void trackEventForAttribution(String event, Properties properties) {
        sendAnalyticsEvent(event, properties, null, null, null);
    }

    /**
     * Fires each tracker URL on the io scheduler with placeholders filled; nothing is returned,
     * and the first failing hit ends the chain as a normal completion.
     */
    public void sendTrackers(List trackerUrls, NewsDataRepository.HitTrackerCallback callBack) {
        Observable.fromArray((String[]) trackerUrls.toArray(new String[trackerUrls.size()])).flatMapCompletable(url -> {
            String userAgent = CustomWebView.buildUserAgent(preferenceManager);
            Map<String, String> headers = new HashMap<>();
            // The User-Agent header is set only for a non-empty, printable ASCII value; otherwise
            // the hit goes out without it.
            if (!TextUtils.isEmpty(userAgent) && StringUtils.isPrintableAscii(userAgent)) {
                headers.put("User-Agent", userAgent);
            }
            return callBack.trackHit(headers, replaceAdPlaceholders(url, preferenceManager));
        }).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Reports the session with time in seconds, then adds the category reads to the persisted
     * count and zeroes both counter sets for the next session.
     */
    private void sendAppClosed(long sessionTime) {
        String pushId = preferenceManager.getNotificationPushId();
        Properties properties = createBaseProperties().putValue("sessionTime", ((double) sessionTime) / 1000.0d).putValue("category", category).putValue("sessionCount", preferenceManager.getSessionCount()).putValue("swipesUp", swipesUp).putValue("swipesDown", swipesDown).putValue("swipes", swipesDown + swipesUp).putValue("sessionNewsRead", sessionNewsRead).putValue("sessionFullStoryViews", sessionFullStoryViews).putValue("newsShares", newsShares).putValue("newsBookmarked", newsBookmarked).putValue("newsUnbookmarked", newsUnbookmarked).putValue("goToTopClicks", goToTopClicks).putValue("refreshClicks", refreshClicks).putValue("categoryChanges", categoryChanges).putValue("gcmToken", pushId);
        // The flush happens before App Closed is queued.
        analyticsCore.flushMixpanel();
        trackEventWithFlag("App Closed", properties, false);
        preferenceManager.incrementNumNewsReadSpecific(categoryNewsRead, preferenceManager.getTenant(), preferenceManager.getIndiaRegion());
        categorySwipesUp = 0;
        categorySwipesDown = 0;
        categoryNewsRead = 0;
        categoryFullStoryViews = 0;
        categoryNewsShares = 0;
        categoryNewsBookmarked = 0;
        categoryNewsUnbookmarked = 0;
        categoryGoToTopClicks = 0;
        categoryRefreshClicks = 0;
        categoryStartTime = System.currentTimeMillis();
        refreshClicks = 0;
        goToTopClicks = 0;
        newsUnbookmarked = 0;
        newsBookmarked = 0;
        newsShares = 0;
        sessionFullStoryViews = 0;
        sessionNewsRead = 0;
        swipesDown = 0;
        swipesUp = 0;
    }

    /**
     * Marks the session start used by App Closed, then sends App Opened.
     */
    private void startSession() {
        sessionStartTime = System.currentTimeMillis();
        sendAppOpened();
    }

    /**
     * Copies every entry of source (if any) into target, replacing equal keys, and returns target.
     */
    static Properties merge(Properties target, Map<String, ?> source) {
        if (source != null) {
            target.putAll(source);
        }
        return target;
    }

    /**
     * Strips location, adds one extra parameter only when both its key and value are non-empty,
     * and passes the allowlist to trackFacebookEventWithProperties.
     */
    private void sendAnalyticsEvent(String event, Properties properties, Set sourceAllowlist, String sourceParamName, String sourceParamValue) {
        Properties params = withoutLocation(properties);
        if (!TextUtils.isEmpty(sourceParamName) && !TextUtils.isEmpty(sourceParamValue)) {
            params.putValue(sourceParamName, sourceParamValue);
        }
        analyticsCore.trackFacebookEventWithProperties(event, params, sourceAllowlist);
    }

    /**
     * Sends App Opened with settings, memory, device and storage facts, refreshes user traits,
     * then zeroes the counters so the new session starts clean.
     */
    private void sendAppOpened() {
        Properties properties = createAppOpenProperties();
        // Only a notification cold start leaves a push id here; it is also stored in preferences,
        // where a null clears any earlier one.
        if (notificationPushId != null) {
            properties.putValue("notificationPushId", notificationPushId);
        }
        preferenceManager.setNotificationPushId(notificationPushId);
        properties.putValue("isFirstAppOpen", this.isFirstAppOpen);
        addMemoryProperties(properties);
        addDeviceProperties(properties);
        properties.put("appStorageSize", Double.valueOf(preferenceManager.getAppStorageSize()));
        properties.put("cacheStorageSize", Double.valueOf(preferenceManager.getCacheStorageSize()));
        properties.put("dataStorageSize", Double.valueOf(preferenceManager.getDataStorageSize()));
        trackAnalyticsEvent("App Opened", properties);
        identifyUserTraits();
        refreshClicks = 0;
        goToTopClicks = 0;
        newsUnbookmarked = 0;
        newsBookmarked = 0;
        newsShares = 0;
        sessionFullStoryViews = 0;
        sessionNewsRead = 0;
        swipesDown = 0;
        swipesUp = 0;
        categorySwipesUp = 0;
        categorySwipesDown = 0;
        categoryNewsRead = 0;
        categoryFullStoryViews = 0;
        categoryNewsShares = 0;
        categoryNewsBookmarked = 0;
        categoryNewsUnbookmarked = 0;
        categoryGoToTopClicks = 0;
        categoryRefreshClicks = 0;
        categoryStartTime = System.currentTimeMillis();
    }

    /**
     * Same debounce as custom cards, keyed by news id and sharing the same time field.
     */
    private void trackNewsCardTrackers(NewsCardData newsCardData, NewsDataRepository.HitTrackerCallback callback) {
        if (newsCardData != null && !TextUtils.isEmpty(newsCardData.getTrackers())) {
            long now = System.currentTimeMillis();
            long timeDiff = now - lastTrackerTime;
            if (timeDiff < 0 || timeDiff >= 200 || lastNewsId == null || !lastNewsId.equals(newsCardData.news.getNewsId())) {
                lastNewsId = newsCardData.news.getNewsId();
                lastTrackerTime = now;
                fetchTrackers(newsCardData.getTrackers(), callback);
            }
        }
    }

    private void sendFirebaseOpened14thDay() {
        analyticsCore.trackFirebaseOpened14thDay();
    }

    /**
     * Video cards use the news id for debouncing, so a video and a news card with the same id
     * share one window.
     */
    private void trackVideoNewsTrackers(VideoNewsCardData newsCardData, NewsDataRepository.HitTrackerCallback callBack) {
        if (newsCardData != null && newsCardData.getTrackers() != null && !TextUtils.isEmpty(newsCardData.getTrackers())) {
            long now = System.currentTimeMillis();
            long timeDiff = now - lastTrackerTime;
            if (timeDiff < 0 || timeDiff >= 200 || lastNewsId == null || !lastNewsId.equals(newsCardData.news.getNewsId())) {
                lastNewsId = newsCardData.news.getNewsId();
                lastTrackerTime = now;
                fetchTrackers(newsCardData.getTrackers(), callBack);
            }
        }
    }

    private void sendFirebaseOpened2ndDay() {
        analyticsCore.trackFirebaseOpened2ndDay();
    }

    // A session becomes deep active once its 13th card is read
    private void sendDeepActiveSessions() {
        // The per-session read count rises on every timed card read; the check for exactly 13
        // means later reads never send it again within the session.
        preferenceManager.incrementSessionCardReadCount();
        if (preferenceManager.getSessionCardReadCount() == 13) {
            preferenceManager.incrementDeepActiveSessionCount();
            trackAnalyticsEvent("Deep Active Session", createBaseProperties().putValue("deepActiveSessionCount", preferenceManager.getDeepActiveSessionCount()));
            List<DeepActiveDayMetric> deepActiveDayMetrics = DeepActiveDayMetric.fromJson(preferenceManager.getDeepActiveDayMetrics());
            if (deepActiveDayMetrics != null) {
                for (DeepActiveDayMetric deepActiveDayMetric : deepActiveDayMetrics) {
                    // Days since first open, truncated, so 7.9 elapsed days count as 7; this
                    // differs from the calendar-day count in getEventDay.
                    long currentDay = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - preferenceManager.getAppFirstOpenTime());
                    if (preferenceManager.getDeepActiveSessionCount() == deepActiveDayMetric.getDeepActiveDay().intValue() && currentDay <= ((long) deepActiveDayMetric.getCutoffDay().intValue())) {
                        Tenant tenant = preferenceManager.getTenant();
                        // A metric with day 3 and cutoff 7 gives "Deep Active Session 3 In 7
                        // Days", followed by the tenant's English name for non-English tenants.
                        String deepActiveSessionIn = String.format(Locale.getDefault(), "Deep Active Session %d In %d Days" + (tenant == Tenant.ENGLISH ? "" : " " + tenant.getEnglishName()), new Object[]{deepActiveDayMetric.getDeepActiveDay(), deepActiveDayMetric.getCutoffDay()});
                        trackSimpleEvent(deepActiveSessionIn);
                        trackDeepActiveSession(deepActiveSessionIn);
                    }
                }
            }
        }
    }

    /**
     * Sends the language, notification and category traits built by buildUserTraits.
     */
    private void identifyUserTraits() {
        identifyTraits(buildUserTraits());
    }

    private void sendFirebaseOpened30thDay() {
        analyticsCore.trackFirebaseOpened30thDay();
    }

    private void sendAppsFlyerOpened14thDay() {
        analyticsCore.trackAppOpened14thDay();
    }

    private void sendFirebaseOpened7thDay() {
        analyticsCore.trackFirebaseOpened7thDay();
    }

    private void sendAppsFlyerOpened2ndDay() {
        analyticsCore.trackAppsFlyerOpened2ndDay();
    }

    private void sendFirebaseOpened90thDay() {
        analyticsCore.trackFirebaseOpened90thDay();
    }

    /**
     * Falls back to "NO_INTERNET" when Connectivity reports no class.
     */
    private void loadNetworkType() {
        networkType = Utilities.firstNonNull(Connectivity.getNetworkClass(app), "NO_INTERNET");
    }

    private void sendAppsFlyerOpened30thDay() {
        analyticsCore.trackAppsFlyerOpened30thDay();
    }

    /**
     * A null Bundle is passed on as is by the callers that send a name only.
     */
    private void trackFirebaseBundle(String event, Bundle bundle) {
        analyticsCore.trackFirebaseEventWithBundle(event, bundle);
    }

    private void sendAppsFlyerOpened7thDay() {
        analyticsCore.trackAppsFlyerOpened7thDay();
    }

    /**
     * The core's first-open call runs before the First App Open event.
     */
    private void trackFirstAppOpen() {
        trackFirstAppOpenCore();
        trackAnalyticsEvent("First App Open", createBaseProperties());
    }

    /**
     * The first feed fetch after onboarding, for the tenant and region it was made for.
     */
    public void trackFirstFeedFetch(Tenant tenant, Region region) {
        trackAnalyticsEvent("First Feed Fetch", createBaseProperties()
                .putValue("tenant", tenant.getLanguageCode())
                .putValue("region", region.getCode()));
    }

    /**
     * Refreshes the On/Off and autoplay labels from the current preferences before App Opened is
     * built.
     */
    private void loadSettingLabels() {
        boolean nightMode = preferenceManager.isNightMode();
        boolean notifications = preferenceManager.isNotificationPreferenceEnabled();
        boolean hdImage = preferenceManager.isHdImagePreferenceEnabled();
        autoplayLabel = autoplayLabel(preferenceManager.getAutoplayPreference());
        if (nightMode) {
            nightModeLabel = "On";
        } else {
            nightModeLabel = "Off";
        }
        if (notifications) {
            notificationsLabel = "On";
        } else {
            notificationsLabel = "Off";
        }
        if (hdImage) {
            hdImageLabel = "On";
        } else {
            hdImageLabel = "Off";
        }
    }

    private void sendAppsFlyerOpened90thDay() {
        analyticsCore.trackAppsFlyerOpened90thDay();
    }

    /**
     * Packs toolbar context into a CardReadMilestoneContext: the header topic's relation key
     * becomes headerTopicId, its page URL the analytics name, and the news tag is resolved by the
     * toolbar data.
     */
    private void notifyReadMilestone(CardReadMilestoneContext.Source source, DeckCardData deckCardData, String deckType, Properties properties) {
        NewsTag newsTag = null;
        String headerTopicId = null;
        String headerAnalyticsName = null;
        if (this.feedToolbarData != null) {
            newsTag = this.feedToolbarData.resolveNewsTag();
            if (this.feedToolbarData.getHeaderTopic() != null) {
                HeaderTopic headerTopic = this.feedToolbarData.getHeaderTopic();
                headerTopicId = headerTopic.getRelationKey();
                headerAnalyticsName = headerTopic.getPageUrl();
            }
        }
        this.milestoneTracker.onCardRead(CardReadMilestoneContext.builder()
                .source(source)
                .deckCardData(deckCardData)
                .deckCoverType(deckType)
                .headerAnalyticsName(headerAnalyticsName)
                .headerTopicId(headerTopicId)
                .newsTag(newsTag)
                .properties(properties)
                .build());
    }

    /**
     * Passes the share source and target package to the core's share call.
     */
    private void trackShareEvent(String shareSource, String packageName) {
        analyticsCore.trackAppShared(shareSource, packageName);
    }

    private void trackFirstAppOpenCore() {
        analyticsCore.trackAppsFlyerFirstOpen(app);
    }

    /**
     * Native ads use the "Full Page Ad Clicked" name, unlike the "Dfp Ad Clicked" name of banner
     * and custom ads.
     */
    private void sendNativeAdClicked(FullPageAdNative ad, int position) {
        if (ad == null) {
            return;
        }
        Properties properties = createBaseProperties().putValue("position", position);
        addNativeAdProperties(properties, ad);
        trackAnalyticsEvent("Full Page Ad Clicked", properties);
    }

    /**
     * Loading card view; the LOAD_ONBOARDING branch relies on the current card also being a
     * LoadMoreCard, whose state becomes subType.
     */
    private void sendLoadingCardView(long timeSpent, Card card) {
        double timeSpentSec = ((double) timeSpent) / 1000.0d;
        String loadSubType = null;
        boolean firstAppOpen = card.getCardType() == Card.Type.LOAD_ONBOARDING;
        if (card.getCardType() == Card.Type.LOAD_MORE) {
            loadSubType = ((LoadMoreCard) card).getState().toString();
        } else if (currentCard.getCardType() == Card.Type.LOAD_ONBOARDING) {
            loadSubType = ((LoadMoreCard) currentCard).getState().toString();
        }
        Properties properties = createBaseProperties().putValue("timeSpent", timeSpentSec).putValue("firstAppOpen", firstAppOpen).putValue("subType", loadSubType);
        if (progress != -1) {
            properties.putValue("progress", progress);
        }
        trackAnalyticsEvent("Loading Card View", properties);
    }

    /**
     * Core-level share record with the tenant supplied by the caller.
     */
    private void trackNewsShared(String newsId, String title, String method, Tenant tenant) {
        analyticsCore.trackNewsShared(newsId, title, method, tenant);
    }

    /**
     * Native ad view under its own event name, with time in seconds.
     */
    private void sendNativeAdViewed(FullPageAdNative ad, int position, long timeSpent) {
        if (ad == null) {
            return;
        }
        Properties properties = createBaseProperties().putValue("position", position).putValue("timeSpent", timeSpent / 1000.0d);
        addNativeAdProperties(properties, ad);
        trackAnalyticsEvent("Full Page Ad View", properties);
    }

    public void sendDeckFinishBackToFeed(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Finish Back To Feed Button Clicked", buildDeckProperties(deckCardData));
    }

    /**
     * Delegates with an empty source and no custom card or campaign.
     */
    public void sendTimeSpentBackSimple(String sourceName, String type, String topic, String queryId) {
        sendTimeSpentBackWithSearch(sourceName, type, topic, queryId, null, null, "");
    }

    public void sendLocationRegistered() {
        trackAnalyticsEvent("Location Registered", createBaseProperties().putValue("language", preferenceManager.getTenant().getLanguageCode()));
    }

    /**
     * Topics are joined with commas; a null list sends "".
     */
    public void sendOnboardingDataSynced(List<String> topicsSelected, Integer timeSpendId, String source) {
        String topicsJoined = "";
        if (topicsSelected != null) {
            topicsJoined = TextUtils.join(",", topicsSelected);
        }
        trackAnalyticsEvent("Onboarding Data Synced", createBaseProperties().putValue("topicsSelected", topicsJoined).putValue("timeSpendId", timeSpendId).putValue("source", source));
    }

    public void sendSearch(String searchType, String searchTerm, String userSearchTerm, String queryId) {
        trackAnalyticsEvent("Search", createBaseProperties().putValue("queryId", queryId).putValue("searchType", searchType).putValue("searchTerm", searchTerm).putValue("userTerm", userSearchTerm));
    }

    public void sendShareMagazineCard(String customCardId, Integer position) {
        trackAnalyticsEvent("Share Magazine Card", createBaseProperties().putValue("customCardId", customCardId).putValue("position", position));
    }

    public void sendNewUserJourneyEnded(String exprName) {
        trackAnalyticsEvent("New User Journey Ended", createBaseProperties().putValue("experimentName", exprName));
    }

    public void sendAudioButtonClicked(String state, String source, String cardId) {
        trackAnalyticsEvent("Audio BTN Clicked", createBaseProperties().putValue("cardId", cardId).putValue("source", source).putValue("type", state));
    }

    /**
     * Adds streak counts when available, toolbar topic and cover type, then sends the deck
     * platform event and the deck screen name.
     */
    public void sendDeckFinishPageShown(DeckCardData deckCardData, Activity activity) {
        Properties properties = buildDeckProperties(deckCardData);
        if (deckCardData.getStreakData() != null) {
            properties.putValue("currentStreakCount", deckCardData.getStreakData().getCurrentStreak());
            properties.putValue("highestStreakCount", deckCardData.getStreakData().getHighestStreak());
        }
        if (this.feedToolbarData != null) {
            properties.putValue("headerTopic", this.feedToolbarData.getTopicId());
        }
        properties.putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName());
        trackAnalyticsEvent("Deck Finish Page Shown", properties);
        sendDeckPlatformEvent("deck_card_finish_page_shown", "Deck Finish Page Shown", deckCardData, properties);
        sendScreen(buildDeckScreenName(deckCardData), activity);
    }

    /**
     * Sends only once per full story, since newsStartTime drops back to -1, and only when a news
     * is on screen.
     */
    public void sendTimeSpentBackWithSearch(String sourceName, String type, String topic, String queryId, String customCardId, String campaign, String source) {
        if (newsStartTime >= 0 && this.currentNews != null) {
            sendTimeSpentBack(currentNews.getNewsId(), currentNews.getImageUrl(), currentNews.getTag(), sourceName, System.currentTimeMillis() - newsStartTime, type, topic, queryId, actionType, footerType, customCardId, campaign, source);
            newsStartTime = -1;
        }
    }

    public void sendPersonalizeFeedError(String error) {
        trackAnalyticsEvent("Personalize Feed Error", createBaseProperties().putValue("message", error));
    }

    public void sendOnboardingLanguageFeedbackClicked() {
        trackAnalyticsEvent("Onboarding Language Feedback Clicked", createBaseProperties());
    }

    public void sendSearchCreatorClicked(VendorInfo vendor, String queryId, int position) {
        trackAnalyticsEvent("Search Creator Clicked", buildVendorProperties(vendor).putValue("queryId", queryId).putValue("position", position));
    }

    /**
     * The card must be a FeedShareUsCard; hashId is added only when it has a model.
     */
    public void sendShareUsCard(Card card) {
        FeedShareUsCard shareCard = (FeedShareUsCard) card;
        Properties properties = createBaseProperties();
        if (shareCard.getModel() != null) {
            properties.putValue("hashId", shareCard.getModel().getId());
        }
        trackAnalyticsEvent("Share Us Card", properties);
    }

    public void sendNewUserJourneyStarted(String exprName, OnboardingCard.Type cardType, String exprText) {
        Properties properties = createBaseProperties().putValue("experimentName", exprName).putValue("experimentText", exprText).putValue("source", cardType);
        trackAnalyticsEvent("New User Journey Started", properties);
    }

    /**
     * Login methods are joined with commas, so two options become "A,B"; loginOptions must be
     * non-null.
     */
    public void sendLoginScreenView(List<LoginOption> loginOptions, String source) {
        List<String> providers = new ArrayList<>();
        for (LoginOption loginOption : loginOptions) {
            providers.add(loginOption.getLoginMethod().name());
        }
        Properties properties = createBaseProperties().putValue("provider", TextUtils.join(",", providers)).putValue("source", source);
        if (this.feedToolbarData != null) {
            properties.putValue("headerTopic", this.feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("SCREEN_VIEW", properties);
    }

    public void sendDeckGiveFeedbackClicked(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Give Feedback Clicked", buildDeckProperties(deckCardData));
    }

    /**
     * Bumps both full-story counters and starts the full-story timer that TimeSpent-Back later
     * reads; with no news on screen nothing happens.
     */
    public void sendFullStoryStarted(Activity activity) {
        if (this.currentNews == null) {
            return;
        }
        sessionFullStoryViews++;
        categoryFullStoryViews++;
        newsStartTime = System.currentTimeMillis();
        sendFullStoryScreen(this.currentNews.getNewsId(), category, this.currentNews.getTag(), activity);
    }

    public void sendLoginCancelled() {
        trackAnalyticsEvent("Login Cancelled", createBaseProperties());
    }

    /**
     * Also updates the language trait so later events carry the new choice.
     */
    public void sendOnboardingLanguageSelected(Tenant tenant, Boolean isSelected, String source) {
        trackAnalyticsEvent("Onboarding Language Selected", createBaseProperties().putValue("selectedLanguage", tenant.getLanguageCode()).putValue("isSelected", isSelected).putValue("source", source).putValue("entityId", entityId));
        Traits traits = new Traits().putValue("language", tenant.getLanguageCode());
        identifyTraits(traits);
    }

    public void sendSearchError(String searchType, String queryId) {
        trackAnalyticsEvent("Search Error", createBaseProperties().putValue("queryId", queryId).putValue("searchType", searchType));
    }

    public void sendShortDeleted(VendorInfo vendor, boolean status, String shortId) {
        trackAnalyticsEvent("Short Deleted", buildVendorProperties(vendor).putValue("success", status).putValue("hashId", shortId));
    }

    public void sendUspLoginDialogClosed() {
        trackAnalyticsEvent("USP Login Dialog Closed", createBaseProperties());
    }

    public void sendAutoRefreshFeed() {
        trackAnalyticsEvent("Auto Refresh Feed", createBaseProperties());
    }

    public void sendDeckNotificationPrefUpdated(DeckCardData deckCardData, boolean enabled) {
        Properties properties = buildDeckProperties(deckCardData).putValue("enabled", enabled);
        trackAnalyticsEvent("Deck Notification Pref Updated", properties);
    }

    public void sendLoginFailure() {
        Properties properties = createBaseProperties();
        if (this.feedToolbarData != null) {
            properties.putValue("headerTopic", this.feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Login Failure", properties);
    }

    /**
     * Title and hash id stay null when no news is given.
     */
    public void sendOnboardingNewsLoaded(Tenant tenant, Region region, String cardType, int position, News news) {
        String newsTitle = null;
        String newsId = null;
        if (news != null) {
            newsTitle = news.getImageUrl();
            newsId = news.getNewsId();
        }
        trackAnalyticsEvent("Onboarding News Loaded", buildDeviceNameProperties().putValue("language", tenant.getLanguageCode()).putValue("region", region.getCode()).putValue("card", cardType).putValue("position", position).putValue("title", newsTitle).putValue("hashId", newsId));
    }

    public void sendSearchNewsClicked(String newsId, int newsPosition, String queryId) {
        trackAnalyticsEvent("Search News Clicked", createBaseProperties().putValue("queryId", queryId).putValue("hashId", newsId).putValue("position", newsPosition));
    }

    public void sendShortEdited(VendorInfo vendor, boolean status, String shortId) {
        trackAnalyticsEvent("Short Edited", buildVendorProperties(vendor).putValue("success", status).putValue("hashId", shortId));
    }

    public void sendUspSetShown(List<String> setsToShow, List<String> uspOrder, String screenName) {
        trackAnalyticsEvent("USP Set Shown", createBaseProperties().putValue("usp_id", TextUtils.join(",", setsToShow)).putValue("title", TextUtils.join(",", uspOrder)).putValue("source", screenName));
    }

    public void sendAutoStartClicked() {
        trackAnalyticsEvent("Auto Start Clicked", createBaseProperties());
    }

    /**
     * Click properties are merged over the deck properties, so click keys win on collisions; a
     * null action leaves the deck set unchanged.
     */
    public void sendDeckOutroCardClicked(DeckCardData deckCardData, ClickAction clickAction) {
        Properties clickProperties = buildClickActionProperties(clickAction);
        trackAnalyticsEvent("Deck Outro Card Clicked", merge(buildDeckProperties(deckCardData).putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName()), clickProperties));
    }

    public void sendLoginSkipped(String source) {
        trackAnalyticsEvent("Login Skipped", createBaseProperties().putValue("source", source));
    }

    /**
     * Also updates the region trait.
     */
    public void sendOnboardingRegionSelected(Region selectedRegion) {
        trackAnalyticsEvent("Onboarding Region Selected", createBaseProperties().putValue("selectedRegion", selectedRegion.getCode()));
        Traits traits = new Traits().putValue("region", selectedRegion.getCode());
        identifyTraits(traits);
    }

    public void sendSearchTabClicked(String tab, String queryId) {
        trackAnalyticsEvent("Search Tab Clicked", createBaseProperties().putValue("queryId", queryId).putValue("tab", tab));
    }

    public void sendSimilarNewsAdded(String hashId, String newsHashId) {
        trackAnalyticsEvent("Similar News Added", createBaseProperties().putValue("currHashId", hashId).putValue("addedNewsHashId", newsHashId));
    }

    public void sendUspSwiped(String uspId, String uspTitle) {
        trackAnalyticsEvent("USP Swiped", createBaseProperties().putValue("usp_id", uspId).putValue("title", uspTitle));
    }

    public void sendAutoStartPermissionAsked() {
        trackAnalyticsEvent("Auto Start Permission Asked", createBaseProperties());
    }

    public void sendDeckOutroCardClickedWithLink(DeckCardData deckCardData, String linkedCardHashId) {
        trackAnalyticsEvent("Deck Outro Card Clicked", buildDeckProperties(deckCardData).putValue("linkedId", linkedCardHashId).putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName()));
    }

    /**
     * Position comes from the card on screen, not from the caller.
     */
    public void sendCustomCardShareDone(String customCardId, String shareEventName, String sharedOn) {
        trackAnalyticsEvent("Custom Card Action", createBaseProperties().putValue("customCardId", customCardId).putValue("position", cardPosition).putValue("action", "share_done").putValue("shareEventName", shareEventName).putValue("sharedOn", sharedOn));
    }

    /**
     * An event of the login SDK, with its data and the screen it came from.
     */
    public void trackAuthEvent(String eventName, Map<String, String> extraData, String eventSource) {
        // Extra SDK values can overwrite base keys, including source.
        Properties properties = createBaseProperties().putValue("source", eventSource);
        if (extraData != null) {
            for (Map.Entry<String, String> entry : extraData.entrySet()) {
                properties.putValue(entry.getKey(), entry.getValue());
            }
        }
        trackAnalyticsEvent(eventName, properties);
    }

    /**
     * Adds the custom card id when the login came from a custom card, then fans out under the main
     * name, a tenant-suffixed platform name and the attribution path.
     */
    public void sendLoginSuccess(String loginProvider, String loginSource) {
        Properties properties = createBaseProperties();
        if (currentCard != null && Card.Type.CUSTOM.equals(currentCard.getCardType())) {
            properties.putValue("card_id", ((CustomTypeCard) currentCard).getId());
        }
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        if (loginProvider != null) {
            properties.putValue("provider", loginProvider);
        }
        properties.putValue("source", loginSource);
        trackAnalyticsEvent("Login Success", properties);
        PlatformEventNames loginSuccessEventNames = buildPlatformEventNames("Login Success");
        // Only the platform name is sent there, with no bundle.
        trackFirebaseBundle(loginSuccessEventNames.platformEventName, null);
        trackEvent(loginSuccessEventNames.eventName, toMap(properties));
        trackEventForAttribution(loginSuccessEventNames.eventName, properties);
        // The provider string itself is used as the event name on this path.
        if (analyticsCore != null) {
            analyticsCore.trackFacebookEventNamed(loginProvider);
        }
    }

    public void sendOnboardingStart(long delayTime) {
        trackAnalyticsEvent("Onboarding Start", buildDeviceNameProperties().putValue("start_delay", delayTime).putValue("entityId", entityId));
    }

    public void sendSearchTopicClicked(String topicTag, String label, int position, String searchType, String queryId) {
        trackAnalyticsEvent("Search Topic Clicked", createBaseProperties().putValue("queryId", queryId).putValue("label", label).putValue("topicTag", topicTag).putValue("searchType", searchType).putValue("position", position));
    }

    public void sendOnboardingSkipVisible(String onboardingType) {
        trackAnalyticsEvent("Onboarding Skip Visible", createBaseProperties().putValue("source", onboardingType));
    }

    /**
     * hashId is "" rather than null when no news is on screen.
     */
    public void sendVendorInterestClicked(VendorInfo vendorInfo, boolean isInterested) {
        Properties properties = buildVendorProperties(vendorInfo);
        String newsId = "";
        if (currentNews != null) {
            newsId = currentNews.getNewsId();
        }

        trackAnalyticsEvent("Vendor Interest Button Clicked", properties.putValue("hashId", newsId).putValue("interested", isInterested));
    }

    public void sendAutoStartPermissionResult(boolean isAllowed) {
        trackAnalyticsEvent("Auto Start Permission Result", createBaseProperties().putValue("type", isAllowed ? "Allowed" : "Denied"));
    }

    public void sendDeckReadAgainClicked(DeckCardData deckCardData, String type, Boolean isCurrentDeck) {
        Properties properties = buildDeckProperties(deckCardData).putValue("type", type).putValue("isCurrentDeck", isCurrentDeck);
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Deck Read Again Button Clicked", properties);
    }

    public void sendCustomCardShareOpen(String customCardId, String shareEventName) {
        trackAnalyticsEvent("Custom Card Action", createBaseProperties().putValue("customCardId", customCardId).putValue("position", cardPosition).putValue("shareEventName", shareEventName).putValue("action", "share_open"));
    }

    public void sendLogoutClicked() {
        trackAnalyticsEvent("Logout Clicked", createBaseProperties());
    }

    /**
     * Sends the main event and the tenant-suffixed platform event, then a standard event keyed by
     * entityId, or the card type when no entity id is set.
     */
    public void sendOnboardingSuccess(String currentCardType, int position, Boolean isSkipped) {
        Properties properties = buildDeviceNameProperties().putValue("position", position).putValue("card", currentCardType).putValue("isOnboardingSkipped", isSkipped).putValue("entityId", entityId);
        trackAnalyticsEvent("Onboarding Success", properties);
        PlatformEventNames onboardingSuccessEventNames = buildPlatformEventNames("Onboarding Success");
        sendPlatformEvent(onboardingSuccessEventNames.eventName, onboardingSuccessEventNames.platformEventName, properties);
        if (analyticsCore != null) {
            analyticsCore.trackFacebookStandardEvent(entityId != null ? entityId : currentCardType);
        }
    }

    /**
     * Uses the category, news and position of the card on screen.
     */
    public void sendSponsoredFooterClicked(String campaign) {
        Properties properties = createBaseProperties().putValue("category", category);
        String newsId = null;
        if (currentNews != null) {
            newsId = currentNews.getNewsId();
        }
        trackAnalyticsEvent("Sponsored Footer Button Clicked", properties.putValue("hashId", newsId).putValue("position", cardPosition).putValue("campaign", campaign));
    }

    public void sendVideoButtonClicked(String screenType) {
        Properties properties = createBaseProperties().putValue("category", category);
        String newsId = null;
        if (currentNews != null) {
            newsId = currentNews.getNewsId();
        }
        trackAnalyticsEvent("Video Button Clicked", properties.putValue("hashId", newsId).putValue("screenType", screenType).putValue("position", cardPosition));
    }

    /**
     * Sends the label for the new preference value, not the raw int.
     */
    public void sendAutoplayPreferenceChanged(int autoplay, String source) {
        trackAnalyticsEvent("Autoplay Preference Changed", createBaseProperties().putValue("autoplay", autoplayLabel(autoplay)).putValue("source", source));
    }

    public void sendDeckShared(DeckCardData deckCardData, String type) {
        trackAnalyticsEvent("Deck Shared", buildDeckProperties(deckCardData).putValue("type", type));
    }

    public int getAndroidSdkVersion() {
        return androidSdkVersion;
    }

    /**
     * An empty event name sends nothing; extra properties may overwrite the magazine keys.
     */
    public void sendMagazineAdEvent(MagazineAnalyticsData data, String event, Map additionalProperties, int position) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        Properties properties = buildMagazineProperties(data).putValue("position", position);
        if (additionalProperties != null) {
            additionalProperties.forEach((BiConsumer<String, Object>) properties::putValue);
        }
        trackEventWithFlag(event, properties, true);
    }

    public void sendDiscussionClicked(String discussionId) {
        trackAnalyticsEvent("Discussion Clicked", createBaseProperties().putValue("loggedIn", FirebaseUserUtils.isLoggedIn()).putValue("discussionId", discussionId));
    }

    /**
     * Reads the target topic fields from its header topic, with nulls when it has none, and passes
     * the action as type and the current topic id as source.
     */
    public void sendToolbarTopicSelected(FeedToolbarData toolbarData, int position, String action, FeedToolbarData currentToolbarData) {
        String currentTopicId;
        String topicId = toolbarData.getHeaderTopic() != null ? toolbarData.getHeaderTopic().getRelationKey() : null;
        String searchType = toolbarData.getHeaderTopic() != null ? toolbarData.getHeaderTopic().getCategory() : null;
        String searchSubType = toolbarData.getHeaderTopic() != null ? toolbarData.getHeaderTopic().getAuthor() : null;
        String screenType = toolbarData.getHeaderTopic() != null ? toolbarData.getHeaderTopic().getTypeName() : null;
        String topicName = toolbarData.getHeaderTopic() != null ? toolbarData.getHeaderTopic().getPageUrl() : null;
        if (currentToolbarData != null && currentToolbarData.getHeaderTopic() != null) {
            currentTopicId = currentToolbarData.getHeaderTopic().getRelationKey();
        } else {
            currentTopicId = null;
        }
        sendToolbarTopicDetailed(topicId, toolbarData.getFeedToolbarType().name(), position, toolbarData.getTopicTag(), searchType, searchSubType, screenType, action, topicName, currentTopicId);
    }

    public void sendSponsoredRateApp(String source) {
        Properties properties = createBaseProperties().putValue("source", source);
        trackAnalyticsEvent("Sponsored Rate App", properties);
        trackEventForAttribution("Sponsored Rate App", properties);
    }

    /**
     * Reports only while a video is tracked; timeSpent is end position minus start position, and
     * played ms become seconds, so 4200 gives 4.2.
     */
    public void sendVideoEnded(float videoDuration, float playPosition, long actualPlayTime, boolean mutePref, int playPauseCount) {
        if (videoHashId != null) {
            float timeSpent = playPosition - videoStartTime;
            trackAnalyticsEvent("Video Ended", createBaseProperties().putValue("category", category).putValue("hashId", videoHashId).putValue("autoplay", videoAutoplay).putValue("screenType", videoScreenType).putValue("position", videoPosition).putValue("videoDuration", videoDuration).putValue("timeSpent", timeSpent).putValue("videoActualTimePlayed", (((float) actualPlayTime) * 1.0f) / 1000.0f).putValue("timesPlayPauseClicked", playPauseCount).putValue("mutePreference", mutePref).putValue("feedType", getFeedType()));
            // Clearing the id makes a second end call a no-op and lets the next start of the same
            // video report again.
            videoHashId = null;
            videoAutoplay = false;
            videoScreenType = null;
        }
    }

    /**
     * An invalid deck still reports, using only base properties plus the values added here.
     */
    public void sendDeckShown(String hashId, DeckCardData deck, boolean isDeckValid, int position) {
        Properties properties;
        if (isDeckValid) {
            properties = buildDeckProperties(deck);
        } else {
            properties = createBaseProperties();
        }
        trackAnalyticsEvent("Deck Shown", properties.putValue("coverHashId", hashId).putValue("deckId", deck.getDeckId()).putValue("isDeckValid", isDeckValid).putValue("position", position).putValue("type", "News Bottom Bar"));
        if (isDeckValid && Boolean.TRUE.equals(deck.getSendAnalyticsAppsflyer())) {
            Map<String, Object> appsFlyerProperties = new HashMap<>();
            appsFlyerProperties.put("coverHashId", hashId);
            appsFlyerProperties.put("deckId", deck.getDeckId());
            appsFlyerProperties.put("isDeckValid", Boolean.TRUE);
            appsFlyerProperties.put("position", Integer.valueOf(position));
            appsFlyerProperties.put("type", "News Bottom Bar");
            // The AppsFlyer event name embeds the heading, for example "Daily Deck Shown" for
            // heading "Daily".
            String event = String.format(Locale.getDefault(), "%s Deck Shown", new Object[]{deck.getHeading()});
            analyticsCore.trackAppsFlyerEvent(event, appsFlyerProperties);
        }
    }

    public void sendDeckSharedTitle(String title) {
        trackAnalyticsEvent("Deck Shared", createBaseProperties().putValue("deckTitle", title));
    }

    /**
     * String.valueOf turns unset fields into "null" and numbers into text, so every value in the
     * map is a String.
     */
    public HashMap buildDeviceInfoMap() {
        HashMap dict = new HashMap();
        dict.put("deviceId", String.valueOf(deviceId));
        dict.put("deviceName", String.valueOf(deviceName));
        dict.put("androidVersion", String.valueOf(androidVersion));
        dict.put("androidSdkVersion", String.valueOf(androidSdkVersion));
        dict.put("appVersion", String.valueOf(appVersionName));
        dict.put("appVersionCode", String.valueOf(appVersionCode));
        dict.put("ads", String.valueOf(1));
        return dict;
    }

    public void sendMagazineCardView(MagazineAnalyticsData data, int position, long timeSpent) {
        trackAnalyticsEvent("Magazine Card View", buildMagazineProperties(data).putValue("position", position).putValue("timeSpent", timeSpent / 1000.0d));
    }

    public void sendOpenPersonalizeFeed(String source) {
        trackAnalyticsEvent("Open Personalize Feed", createBaseProperties().putValue("source", source));
    }

    public void sendInstall(String campaign, String mediaSource, String adType, String trackingId, String deeplink) {
        trackAnalyticsEvent("Install", createBaseProperties().putValue("campaign", campaign).putValue("mediaSource", mediaSource).putValue("adType", adType).putValue("deeplink", deeplink).putValue("entityId", trackingId));
    }

    public void sendSponsoredRateUsCard() {
        trackAnalyticsEvent("Sponsored Rate Us Card", createBaseProperties());
    }

    /**
     * Uses the caller's hash id but the stored start position, and clears the tracked video
     * whatever id was passed.
     */
    public void sendVideoEndedDetailed(String hashId, float videoDuration, float endPositionMillis, long actualLengthConsumedMillis, boolean autoplay, String screenType, int position, int loopCount, boolean mute, int togglePauseCount) {
        if (hashId != null) {
            float timeSpent = endPositionMillis - videoStartTime;
            trackAnalyticsEvent("Video Ended", createBaseProperties().putValue("category", category).putValue("hashId", hashId).putValue("autoplay", autoplay).putValue("screenType", screenType).putValue("position", position).putValue("videoDuration", videoDuration).putValue("timeSpent", timeSpent).putValue("videoActualTimePlayed", (((float) actualLengthConsumedMillis) * 1.0f) / 1000.0f).putValue("timesLooped", loopCount).putValue("timesPlayPauseClicked", togglePauseCount).putValue("mutePreference", mute));
            videoHashId = null;
            videoAutoplay = false;
            this.videoScreenType = null;
        }
    }

    public void sendBottomBarDeckShown(String coverHashId, String deckId) {
        trackAnalyticsEvent("Bottom Bar Deck Shown", createBaseProperties().putValue("coverHashId", coverHashId).putValue("deckId", deckId));
    }

    /**
     * No metadata and no AppsFlyer copy.
     */
    public void sendDeckShownDefault(DeckCardData deck, int position, String type) {
        sendDeckShownDetailed(deck, position, type, null, Boolean.FALSE);
    }

    public void sendMagazineClickedDefault(MagazineAnalyticsData data, int position) {
        sendMagazineClicked(data, position, null);
    }

    public void sendOpenPrivacy(String source) {
        trackAnalyticsEvent("Open Privacy", createBaseProperties().putValue("source", source));
    }

    public void sendStackAdClicked(String campaign, String template, String adUnit, String adThirdPartyClickTracker, String clickUrl) {
        trackAnalyticsEvent("Stack Ad Clicked", createBaseProperties()
            .putValue("position", cardPosition)
            .putValue("campaign", campaign)
            .putValue("template", template)
            .putValue("adUnit", adUnit)
            .putValue("adThirdPartyClickTracker", adThirdPartyClickTracker)
            .putValue("clickUrl", clickUrl));
    }

    public void sendVideoFullscreenClicked() {
        Properties properties = createBaseProperties().putValue("category", category);
        String newsId = null;
        if (currentNews != null) {
            newsId = currentNews.getNewsId();
        }
        trackAnalyticsEvent("Video Button Clicked", properties
            .putValue("hashId", newsId)
            .putValue("screenType", "fullscreen")
            .putValue("position", cardPosition));
    }

    /**
     * subHeaderTopic is added only when non-empty.
     */
    public void sendBottomBarStateUpdated(boolean expanded, String topicId, String cardId, String title, String subHeaderTopic, String type, String label, String subLabel) {
        Properties properties = createBaseProperties()
            .putValue("type", type)
            .putValue("expanded", expanded)
            .putValue("topicId", topicId)
            .putValue("cardId", cardId)
            .putValue("title", title)
            .putValue("label", label)
            .putValue("sub_label", subLabel);
        if (!TextUtils.isEmpty(subHeaderTopic)) {
            properties.putValue("subHeaderTopic", subHeaderTopic);
        }
        trackAnalyticsEvent("Bottom Bar State Updated", properties);
    }

    /**
     * Metadata is added to both maps and may replace the heading used in the AppsFlyer name; that
     * name is sent only when share is TRUE.
     */
    public void sendDeckShownDetailed(DeckCardData deck, int position, String type, Properties metaData, Boolean share) {
        Properties properties = buildDeckProperties(deck)
            .putValue("position", position)
            .putValue("type", type);
        String deckHeading = deck.getHeading();
        Map<String, Object> appsFlyerProperties = new HashMap<>();
        appsFlyerProperties.put("coverHashId", deck.getCoverHashId());
        appsFlyerProperties.put("type", type);
        if (metaData != null) {
            properties.putAll(metaData);
            appsFlyerProperties.putAll(metaData);
            String heading = (String) metaData.get("deckHeading");
            if (heading != null) {
                deckHeading = heading;
            }
        }

        trackAnalyticsEvent("Deck Shown", properties);
        if (share != null && share) {
            String event = String.format(Locale.getDefault(), "%s Deck Shown", new Object[]{deckHeading});
            analyticsCore.trackAppsFlyerEvent(event, appsFlyerProperties);
        }
    }

    public void sendMagazineClicked(MagazineAnalyticsData data, int position, String actionType) {
        trackAnalyticsEvent("Magazine Clicked", buildMagazineProperties(data)
            .putValue("position", position)
            .putValue("action", actionType));
    }

    public void sendOpenTnc(String source) {
        trackAnalyticsEvent("Open TnC Clicked", createBaseProperties().putValue("source", source));
    }

    /**
     * source is set last, so it overrides any source inside props.
     */
    public void sendCustomEvent(String eventName, Map props, String sourceScreenName) {
        Properties properties = createBaseProperties();
        if (props != null) {
            properties.putAll(props);
        }
        properties.putValue("source", sourceScreenName);
        trackAnalyticsEvent(eventName, properties);
    }

    /**
     * stackAd must be non-null; template is added only for custom-format ads.
     */
    public void sendStackAdView(String campaign, int position, StackAd stackAd, String adUrl) {
        Properties properties = createBaseProperties()
            .putValue("position", position)
            .putValue("campaign", campaign);
        addPropertyIfNotNull(properties, "adUnit", stackAd.getLabel());
        addPropertyIfNotNull(properties, "adThirdPartyClickTracker", stackAd.getThirdPartyClickTracker());
        addPropertyIfNotNull(properties, "adUrl", adUrl);
        if (stackAd.getAd() instanceof NativeCustomFormatAd) {
            addPropertyIfNotNull(properties, "template", ((NativeCustomFormatAd) stackAd.getAd()).getCustomFormatId());
        }
        trackAnalyticsEvent("Stack Ad View", properties);
    }

    public void sendVideoMuteClicked(String hashId, String screenType, int position, boolean mutePreference, boolean isMuted) {
        trackAnalyticsEvent("Video Mute Button Clicked", createBaseProperties()
            .putValue("category", category)
            .putValue("hashId", hashId)
            .putValue("screenType", screenType)
            .putValue("position", position)
            .putValue("mutePreference", mutePreference)
            .putValue("muteButtonValue", isMuted));
    }

    /**
     * type is fixed to "Stocks".
     */
    public void sendBottomBarViewed(String topicId, String cardId, String title, String subHeaderTopic) {
        Properties properties = createBaseProperties()
            .putValue("type", "Stocks")
            .putValue("topicId", topicId)
            .putValue("cardId", cardId)
            .putValue("title", title);
        if (!TextUtils.isEmpty(subHeaderTopic)) {
            properties.putValue("subHeaderTopic", subHeaderTopic);
        }
        trackAnalyticsEvent("Bottom Bar Viewed", properties);
    }

    public void sendDeckStartReadingDefault(DeckCardData deckCardData, String type) {
        sendDeckStartReading(deckCardData, type, false);
    }

    public void sendMagazineRenderError(MagazineAnalyticsData data, String errorMessage) {
        trackAnalyticsEvent("Magazine Native Render Error",
            buildMagazineProperties(data).putValue("message", errorMessage));
    }

    /**
     * Goes to the main tracker and to the attribution path.
     */
    public void sendDeepLinkOpened(String type, String source, boolean success, String oldHashId, String hashId, String title, String cardId, String videoId) {
        Properties properties = createBaseProperties()
                .putValue("type", type)
                .putValue("source", source)
                .putValue("success", success)
                .putValue("oldHashId", oldHashId)
                .putValue("hashId", hashId)
                .putValue("title", title)
                .putValue("cardId", cardId)
                .putValue("videoId", videoId);
        trackAnalyticsEvent("Deep Link Opened", properties);
        trackEventForAttribution("Deep Link Opened", properties);
    }

    /**
     * The toolbar's topic, when present, replaces the headerTopic taken from the data.
     */
    public void sendButtonClickedFromData(ButtonAnalyticsData data) {
        Properties properties = createBaseProperties()
            .putValue("buttonType", data.getButtonType())
            .putValue("source", data.getSource())
                .putValue("entityId", data.getId())
                .putValue("entityName", data.getName())
                .putValue("entityDuration", data.getDuration())
                .putValue("category", data.getCategory())
                .putValue("type", data.getType())
                .putValue("comment", data.getExtraText())
                .putValue("headerTopic", data.getTopicId())
                .putValue("topicId", data.getTopicId())
                .putValue("label", data.getLabel())
                .putValue("sub_label", data.getSubLabel());
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Button Clicked", properties);
    }

    public void sendStockDetailsViewed(String url) {
        trackAnalyticsEvent("Stock Details Viewed", createBaseProperties().putValue("url", url));
    }

    public void sendBottomNavigationClicked(String type) {
        trackAnalyticsEvent("Bottom Navigation Clicked", createBaseProperties().putValue("type", type));
    }

    public void sendDeckStartReading(DeckCardData deckCardData, String type, boolean deeplink) {
        sendDeckStartReadingFull(deckCardData, type, deeplink, true);
    }

    public void sendMagazinePageChanged(MagazineAnalyticsData data, int oldPosition, int newPosition, boolean isScrolled) {
        trackAnalyticsEvent("Magazine Page Changed",
            buildMagazineProperties(data)
                .putValue("oldPosition", oldPosition)
                .putValue("newPosition", newPosition)
                .putValue("isScrolled", isScrolled));
    }

    public void sendWidgetOpened(String hashId, String title) {
        Properties properties = createBaseProperties()
                .putValue("hashId", hashId)
                .putValue("title", title);
        trackAnalyticsEvent("Widget Opened", properties);
        trackEventForAttribution("Widget Opened", properties);
    }

    /**
     * Base properties with click keys merged over them; a null action leaves just base plus
     * source.
     */
    public void sendClickActionButton(ClickAction clickAction, String source) {
        Properties properties = buildClickActionProperties(clickAction);
        properties = merge(createBaseProperties(), properties).putValue("source", source);
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Button Clicked", properties);
    }

    /**
     * Sent to the main tracker and through sendEvent, with the fixed sanitized name and the
     * watchlist allowlist on the third destination.
     */
    public void sendStocksWatchlistClicked(String stockId, Boolean isAdded, String source, Boolean failureFromApi) {
        Properties properties = createBaseProperties()
            .putValue("stockId", stockId)
            .putValue("isAdded", isAdded)
            .putValue("source", source)
            .putValue("failureFromApi", failureFromApi);
        trackAnalyticsEvent("Stocks Button Click Watchlist", properties);
        sendEvent("Stocks Button Click Watchlist", toSnakeCase("Stocks Button Click Watchlist"), "Stocks Watchlist Click", properties, null, FacebookEventParamAllowlists.STOCKS_WATCHLIST, null, null);
    }

    public void sendVideoNewsShareOpened(News news, String source) {
        trackAnalyticsEvent("Video News Share Opened", createBaseProperties()
            .putValue("hashId", news.getNewsId())
            .putValue("title", news.getImageUrl())
            .putValue("source", source));
    }

    public void sendBottomPollAnswered(String questionId, String pollOption, String question, boolean fromDiscover) {
        trackAnalyticsEvent("Bottom Poll Answered",
            createBaseProperties()
                .putValue("questionId", questionId)
                .putValue("pollOption", pollOption)
                .putValue("fromDiscover", fromDiscover)
                .putValue("question", question));
    }

    /**
     * Adds progress and deck progress only when set, then sends the deck platform event with the
     * start-reading allowlist.
     */
    public void sendDeckStartReadingFull(DeckCardData deckCardData, String type, boolean deeplink, boolean isSelected) {
        Properties properties = buildDeckProperties(deckCardData);
        properties.putValue("type", type)
                .putValue("isSelected", isSelected)
                .putValue("deeplink", deeplink);
        if (progress != -1) {
            properties.putValue("progress", progress);
        }
        if (deckCardData.getProgress() != -1) {
            properties.putValue("deckProgress", deckCardData.getProgress());
        }
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Deck Start Reading Button Clicked", properties);
        sendDeckPlatformEventWithSet("deck_start_reading", "Deck Start Reading Button Clicked", "Deck Start Reading", FacebookEventParamAllowlists.DECK_START_READING, deckCardData, properties);
        // A deck flagged for AppsFlyer also gets "<heading> Deck Opened" with its own smaller map.
        if (Boolean.TRUE.equals(deckCardData.getSendAnalyticsAppsflyer())) {
            Map<String, Object> appsFlyerProperties = new HashMap<>();
            appsFlyerProperties.put("coverHashId", deckCardData.getCoverHashId());
            appsFlyerProperties.put("deckId", deckCardData.getDeckId());
            appsFlyerProperties.put("type", type);
            appsFlyerProperties.put("deeplink", deeplink);
            String event = String.format(Locale.getDefault(), "%s Deck Opened", deckCardData.getHeading());
            analyticsCore.trackAppsFlyerEvent(event, appsFlyerProperties);
        }
    }

    public String getCurrentTopicId() {
        return feedToolbarData != null ? feedToolbarData.getTopicId() : null;
    }

    public void sendMagazineShared(MagazineAnalyticsData data, int position) {
        trackAnalyticsEvent("Magazine Shared",
                buildMagazineProperties(data)
                        .putValue("position", position));
    }

    public void sendOverlayClicked(OverlayAnalyticsData overlayData) {
        trackAnalyticsEvent("Overlay Clicked", buildOverlayProperties(overlayData));
    }

    /**
     * Only the first section item, a Deck, is read for both item types. For a deck item the base
     * set is replaced by the deck's properties.
     */
    public void sendSpacesComponentFinished(SpacesCardData cardData, String componentState) {
        Properties properties = createBaseProperties();
        SpacesApiData.Section section = cardData.getSection();
        // In the deck branch, missing or empty section data keeps the base properties and no deck
        // keys are added.
        if (Objects.equals(cardData.getItemType(), "DECK")) {
            if (!(section == null || section.getSectionData() == null || section.getSectionData().isEmpty() || section.getSectionData().get(0) == null)) {
                properties = buildDeckProperties(new DeckCardData(section.getSectionData().get(0), null))
                        .putValue("componentItemType", section.getType())
                        .putValue("componentItemContentType", "DECK")
                        .putValue("headerTopic", cardData.getSourceHeaderTopicId())
                        .putValue("componentState", componentState)
                        .putValue("title", section.getSectionData().get(0).getHeading());
            }
        } else if (Objects.equals(cardData.getItemType(), "CUSTOM_CARD")) {
            properties = properties.putValue("headerTopic", cardData.getSourceHeaderTopicId())
                    .putValue("customCardId", cardData.getCustomCardId())
                    .putValue("componentItemContentType", "CUSTOM_CARD")
                    .putValue("componentState", componentState);
            if (!(section == null || section.getType() == null)) {
                properties.putValue("componentItemType", section.getType());
                if (!(section.getSectionData() == null || section.getSectionData().get(0) == null)) {
                    properties = properties.putValue("title", section.getSectionData().get(0).getHeading());
                }
            }
        }
        // Streak counts are added for either item type when present.
        if (cardData.getUserStreak() != null) {
            properties.putValue("currentStreakCount", cardData.getUserStreak().getCurrentStreak())
                    .putValue("highestStreakCount", cardData.getUserStreak().getHighestStreak());
        }
        trackAnalyticsEvent("Component Finished Card Shown", properties);
    }

    public void sendStocksWidgetViewMore(String url) {
        trackAnalyticsEvent("Stocks Widget View More", createBaseProperties().putValue("url", url));
    }

    /**
     * A new start is reported when either the hash id or the screen type differs, so the same
     * video moving to another screen type counts again; both arguments must be non-null.
     */
    public void sendVideoStarted(String hashId, boolean autoplay, String screenType, float startPosition) {
        if (!hashId.equals(this.videoHashId) || !screenType.equals(this.videoScreenType)) {
            this.videoHashId = hashId;
            this.videoAutoplay = autoplay;
            this.videoScreenType = screenType;
            this.videoStartTime = startPosition;
            this.videoPosition = this.cardPosition;
            trackAnalyticsEvent("Video Started", createBaseProperties()
                    .putValue("category", this.category)
                    .putValue("hashId", hashId)
                    .putValue("autoplay", autoplay)
                    .putValue("screenType", screenType)
                    .putValue("position", this.videoPosition)
                    .putValue("feedType", getFeedType()));
        }
    }

    public void sendBottomPollResultShared(String questionId, String question, boolean fromDiscover) {
        trackAnalyticsEvent("Bottom Poll Result Shared", createBaseProperties().putValue("questionId", questionId).putValue("fromDiscover", fromDiscover).putValue("question", question));
    }

    /**
     * Events queued on the Facebook path are flushed right after this click is sent.
     */
    public void sendDeckSubscribeClicked(DeckCardData deckCardData, Boolean isSuccessful, Boolean isSubscribed) {
        Properties properties = buildDeckProperties(deckCardData)
            .putValue("isSuccessed", isSuccessful)
            .putValue("isSubscribed", isSubscribed)
            .putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName());
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Deck Subscribe Clicked", properties);
        sendDeckPlatformEvent("deck_subscribe_click", "Deck Subscribe Clicked", deckCardData, properties);
        if (analyticsCore != null) {
            analyticsCore.flushFacebookEvents();
        }
    }

    public void sendManualLocationClicked(String manualLocationId, String manualLocationName, int manualLocationLevel) {
        trackAnalyticsEvent("Manual Location Clicked", createBaseProperties().putValue("language", preferenceManager.getTenant().getLanguageCode()).putValue("manualLocationLevel", manualLocationLevel).putValue("manualLocationName", manualLocationName).putValue("manualLocationId", manualLocationId));
    }

    public void sendStreakNotificationJob(int streakCount) {
        trackAnalyticsEvent("Streak Notification Job", createBaseProperties().putValue("streakCount", streakCount));
    }

    public void sendVideosTabClicked() {
        trackAnalyticsEvent("Videos Tab Clicked", createBaseProperties());
    }

    /**
     * Either event name may match; when both flags are set, both calls run, and the purchase
     * amount comes from parseAmount in INR.
     */
    public void sendPaymentEvent(String eventName, String additionalEventName, Map paymentParams) {
        if (analyticsCore != null) {
            boolean buyPlanTapped = "buy_plan_tapped".equals(eventName) || "buy_plan_tapped".equals(additionalEventName);
            boolean paymentSuccess = "payment_success_shown".equals(eventName) || "payment_success_shown".equals(additionalEventName);
            if (buyPlanTapped) {
                analyticsCore.trackFacebookBundle(null);
            }
            if (paymentSuccess) {
                BigDecimal amount = parseAmount(paymentParams);
                Currency currency = Currency.getInstance("INR");
                analyticsCore.trackFacebookPurchase(amount, currency, null);
            }
        }
    }

    public void sendPartnerInfoClicked(VendorInfo vendor, String hashId) {
        trackAnalyticsEvent("Partner Info Clicked", buildVendorProperties(vendor)
            .putValue("hashId", hashId));
    }

    public void sendStreakShared(int streakCount) {
        trackAnalyticsEvent("Streak Shared", createBaseProperties().putValue("streakCount", streakCount));
    }

    public void sendWebViewActivityShown(String source, String cardId, String campaign) {
        trackAnalyticsEvent("Web View Activity Shown", createBaseProperties().putValue("cardId", cardId).putValue("campaign", campaign).putValue("source", source));
    }

    public Properties getBaseProperties() {
        return createBaseProperties();
    }

    public void sendPollCustomCardOpened(String questionId, String customCardId, String campaign) {
        trackAnalyticsEvent("Poll Custom Card Opened", createBaseProperties().putValue("questionId", questionId).putValue("customCardId", customCardId).putValue("campaign", campaign));
    }

    public void sendDeckExploreMoreItems(List items, long timeSpent, String coverHashId) {
        // Each item is reported as its own deck, with its index as the position.
        for (int i = 0; i < items.size(); i++) {
            sendDeckShownDefault(new DeckCardData(new DeckListCardData((ExploreMoreItem) items.get(i)), coverHashId), i, "Explore More Item");
        }
    }

    /**
     * isEnabled picks between the On and Off event names; the rest of the properties are the same.
     */
    public void sendNotificationsToggled(String entityId, Boolean isEnabled, String source, Boolean isSuccessful) {
        Properties properties = createBaseProperties()
            .putValue("entityId", entityId)
            .putValue("source", source)
            .putValue("isSuccessed", isSuccessful);
        if (isEnabled) {
            trackAnalyticsEvent("Notifications On", properties);
        } else {
            trackAnalyticsEvent("Notifications Off", properties);
        }
    }

    public void sendWebviewPageLoaded(String hashId, String url, double loadTime) {
        trackAnalyticsEvent("Webview Page Loaded", createBaseProperties().putValue("url", url).putValue("loadTime", loadTime).putValue("hashId", hashId));
    }

    public void sendMultiVideoButtonClicked(MultiVideoCard card) {
        trackAnalyticsEvent("Multi Video Button Clicked", createBaseProperties().putValue("multiVideoHashId", card.getCardId()));
    }

    public void sendPollJobExecuted(String type) {
        trackEventWithFlag("Poll Job Executed", createBaseProperties().putValue("type", type), false);
    }

    /**
     * Adds label and sub_label to the shared toolbar properties.
     */
    public void sendToolbarItemUpdated(String topicId, String subHeaderTopic, String topicTag, String searchType, String searchSubType, String screenType, int position, String type, String source, boolean isAdded, String label, String subLabel) {
        Properties properties = buildToolbarProperties(topicId, subHeaderTopic, topicTag, searchType, searchSubType, screenType, position, type, source, isAdded);
        properties.putValue("label", label);
        properties.putValue("sub_label", subLabel);
        trackAnalyticsEvent("Toolbar Item Updated", properties);
    }

    public void sendEmptyWidgetClicked() {
        trackAnalyticsEvent("Empty Widget Clicked", createBaseProperties());
    }

    public void sendCapsuleClicked(String hashId, String customCardId, String campaign) {
        trackAnalyticsEvent("Capsule Clicked", createBaseProperties().putValue("hashId", hashId).putValue("customCardId", customCardId).putValue("campaign", campaign));
    }

    public void sendMultiVideoNewsClicked(VideoNewsCard card, int position) {
        trackAnalyticsEvent("Multi Video News Clicked", createBaseProperties().putValue("multiVideoHashId", card.getId()).putValue("multiVideoNewsPosition", position));
    }

    public void sendProfileFeedItemClicked(String hashId, String cardType, String feedType) {
        trackAnalyticsEvent("Profile Feed Item Clicked", createBaseProperties().putValue("hashId", hashId).putValue("cardType", cardType).putValue("feedType", feedType));
    }

    public void sendToolbarShownWithTopic(String topicId, String currSelectedTopic, String source) {
        trackAnalyticsEvent("Toolbar Shown", createBaseProperties().putValue("topicId", topicId).putValue("currSelectedTopic", currSelectedTopic).putValue("source", source));
    }

    public void sendEmptyWidgetReloadClicked() {
        trackAnalyticsEvent("Empty Widget Reload Clicked", createBaseProperties());
    }

    /**
     * Bumps both bookmark counters, reports the bookmark, and ends the app-index bookmark action
     * when a news object is attached.
     */
    public void sendNewsBookmarked(BookmarkAnalyticsData data, String source) {
        newsBookmarked++;
        categoryNewsBookmarked++;
        Properties properties = createBaseProperties()
                .putValue("hashId", data.getHashId())
                .putValue("title", data.getTitle())
                .putValue("category", category)
                .putValue("sessionCount", preferenceManager.getSessionCount())
                .putValue("feedType", getFeedType())
                .putValue("source", source)
                .putValue("cardType", data.getCardType());
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("News Bookmarked", properties);
        if (data.getNews() != null) {
            trackBookmarkAppIndex(data.getNews());
        }
    }

    public void sendDiscoverInsightsClicked(String cardId) {
        trackAnalyticsEvent("Discover Insights Clicked", createBaseProperties().putValue("cardId", cardId));
    }

    public void sendNativeImageGalleryClose(String hashId, int totalImgSeen, int totalImgs, String dismissAction, long timeInMs) {
        trackAnalyticsEvent("Native Image Gallery Close",
                createBaseProperties()
                        .putValue("hashId", hashId)
                        .putValue("nativeGalleryImageViewed", totalImgSeen)
                        .putValue("nativeGalleryImageCount", totalImgs)
                        .putValue("nativeGalleryDismissAction", dismissAction)
                        .putValue("timeSpent", (double) timeInMs / 1000.0d));
    }

    public void sendProfilePageView(String vendorId, String vendorName, String type) {
        trackAnalyticsEvent("Profile Page View", createBaseProperties().putValue("vendorId", vendorId).putValue("vendorName", vendorName).putValue("type", type));
    }

    /**
     * error and the extra map are added only when non-null, and the event goes through the common
     * path that adds eventDay.
     */
    public void sendRenbetixEvent(String eventName, String error, Map extraProperties) {
        Properties properties = createBaseProperties().putValue("renbetixEventName", eventName);
        if (error != null) { properties.put("error", error); }
        if (extraProperties != null) { properties.putAll(extraProperties); }
        trackWithCommonProperties("Renbetix SDK Analytics", properties);
    }

    /**
     * Leaves isAdded out by passing null.
     */
    public void sendToolbarTopicClickedSimple(String topicId, String subHeaderTopic, String topicTag, String searchType, String searchSubType, String screenType, int position, String type, String source) {
        trackAnalyticsEvent("Toolbar Topic Clicked", buildToolbarProperties(topicId, subHeaderTopic, topicTag, searchType, searchSubType, screenType, position, type, source, null));
    }

    public void sendWidgetLoadMoreClicked(int loadMoreCount) {
        trackAnalyticsEvent("Widget Load More Clicked", createBaseProperties().putValue("page", loadMoreCount));
    }

    /**
     * Ends the current card's timer and reports the view event matching its type, then clears both
     * timers; with no timed card nothing is sent.
     */
    public void sendCardTimeSpent(String searchType, String topic, String queryId) {
        if (cardStartTime >= 0 && currentCard != null) {
            long timeSpent = System.currentTimeMillis() - cardStartTime;
            if (Card.Type.NEWS == currentCard.getCardType() && currentNews != null) {
                NewsCard newsCard = (NewsCard) currentCard;
                NewsCardData newsCardData = newsCard.getModel();
                AdAnalyticsData adAnalyticsData = newsCard.getAdAnalyticsData();
                BottomBarAnalyticsData bottomBarAnalyticsData = newsCard.getBottomBarAnalyticsData();
                OverlayAnalyticsData overlayAnalyticsData = newsCard.getOverlayAnalyticsData();
                // The capsule campaign counts only when the capsule image is shown and has a URL.
                String capsuleCampaign = newsCardData.getShowCapsuleImage() && !TextUtils.isEmpty(newsCardData.getCapsuleImageUrl())
                        ? newsCardData.getCapsuleCampaign() : null;
                // The version value comes from getCommentCount, -1 when it is null.
                int version = Utilities.firstNonNull(currentNews.getCommentCount(), -1);
                String subType = newsCard.getModel().isSimilarNews() ? "similarNews" : null;
                sendTimeSpentFront(currentNews.getNewsId(), currentNews.getImageUrl(), timeSpent, searchType, topic, queryId, adAnalyticsData, bottomBarAnalyticsData, cardPosition, version, overlayAnalyticsData, String.valueOf(Card.Type.NEWS), subType, VendorInfo.fromNews(currentNews), capsuleCampaign);
                // Clearing the overlay data stops one overlay from being credited to a later view
                // of the same card.
                newsCard.setOverlayAnalyticsData(null);
                // Ends the app-index view action started in onCardShown.
                trackReadEndAppIndex(currentNews);
                sendDeepActiveSessions();
            } else {
                String contentCardId = null;
                if (Card.Type.VIDEO_NEWS == currentCard.getCardType() && currentNews != null) {
                    int version = Utilities.firstNonNull(currentNews.getCommentCount(), -1);
                    sendTimeSpentFront(currentNews.getNewsId(), currentNews.getImageUrl(), timeSpent, searchType, topic, queryId, null, null, cardPosition, version, null, String.valueOf(Card.Type.VIDEO_NEWS), null, null, null);
                    trackReadEndAppIndex(currentNews);
                    sendDeepActiveSessions();
                } else if (Card.Type.CUSTOM == currentCard.getCardType()) {
                    CustomTypeCard customCard = (CustomTypeCard) currentCard;
                    if (customCard != null) {
                        sendCustomCardView(customCard, cardPosition, timeSpent);
                        customCard.setOverlayAnalyticsData(null);
                    }
                    sendDeepActiveSessions();
                } else if (Card.Type.AD == currentCard.getCardType()) {
                    FullPageAd adObj = ((AdCard) currentCard).getAd();
                    if (adObj instanceof FullPageAdNative) {
                        sendNativeAdViewed((FullPageAdNative) adObj, cardPosition, timeSpent);
                    } else if (adObj instanceof FullPageAdCustom) {
                        sendCustomAdViewed((FullPageAdCustom) adObj, cardPosition, timeSpent);
                    } else if (adObj instanceof FullPageAdBanner) {
                        sendBannerAdViewed((FullPageAdBanner) adObj, cardPosition, timeSpent);
                    }
                    sendDeepActiveSessions();
                } else if (Card.Type.ONBOARDING == currentCard.getCardType()) {
                    // Onboarding views add the selected topics, the time-spend choice or the login
                    // state, depending on the onboarding step.
                    OnboardingCard.Type onboardingType = ((OnboardingCard) currentCard).getOnboardingType();
                    Properties properties = new Properties();
                    switch (onboardingType) {
                        case SELECT_PREFERENCES:
                            properties.putValue("selectedTopics", TextUtils.join(", ", preferenceManager.getOnboardingSelectedTopics()));
                            break;
                        case TIME_SPEND:
                            properties.putValue("timeSpendId", preferenceManager.getOnboardingTimeSpendInterval());
                            break;
                        case USP_LOGIN:
                        case USP_LOGIN_2:
                            properties.putValue("loggedIn", FirebaseUserUtils.isLoggedIn());
                            addFirebaseProperties(properties);
                            break;
                        default:
                            break;
                    }
                    sendOnboardingCardView(onboardingType.name(), timeSpent, properties);
                } else if (Card.Type.LOAD_MORE != currentCard.getCardType() && Card.Type.LOAD_ONBOARDING != currentCard.getCardType()) {
                    if (Card.Type.EMPTY != currentCard.getCardType() && Card.Type.TOSS_EMPTY != currentCard.getCardType()
                            && Card.Type.LIKED_EMPTY != currentCard.getCardType()) {
                        Card card = currentCard;
                        if (card instanceof BaseDeckCard) {
                            DeckCardData deckCardData = ((BaseDeckCard) card).getModel();
                            Card.Type cardType = currentCard.getCardType();
                            if (deckCardData == null) {
                                // A deck card without a model returns here, before the timers are
                                // cleared, so cardStartTime stays set.
                                return;
                            }
                            Card.Type contentCardType;
                            if (Card.Type.DECK_CONTENT == currentCard.getCardType()) {
                                DeckContentCard deckContentCard = (DeckContentCard) currentCard;
                                contentCardId = deckContentCard.getContentCardId();
                                contentCardType = deckContentCard.getContentCardType();
                            } else {
                                if (Card.Type.DECK == currentCard.getCardType()) {
                                    // The cover type string picks the reported card type: DECK_V2
                                    // to DECK_V9 map to DECK_COVER_2 to DECK_COVER_9, and any
                                    // other value gives DECK_COVER.
                                    cardType = Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V3.name()) ? Card.Type.DECK_COVER_3
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V2.name()) ? Card.Type.DECK_COVER_2
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V4.name()) ? Card.Type.DECK_COVER_4
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V5.name()) ? Card.Type.DECK_COVER_5
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V6.name()) ? Card.Type.DECK_COVER_6
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V7.name()) ? Card.Type.DECK_COVER_7
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V8.name()) ? Card.Type.DECK_COVER_8
                                            : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V9.name()) ? Card.Type.DECK_COVER_9
                                            : Card.Type.DECK_COVER;
                                }
                                contentCardType = null;
                            }
                            sendDeckCardView(deckCardData, timeSpent, cardPosition, cardType, contentCardType, Utilities.firstNonNull(contentCardId, ""));
                            // This switch uses the card's own type, so a DECK card also gets Deck
                            // Shown events and an explore-more card one per item.
                            switch (currentCard.getCardType()) {
                                case DECK:
                                    String deckCoverTypeForAnalysis = deckCardData.getDeckCoverTypeAnalyticsName();
                                    if (deckCardData.isMultiDeckCover()) {
                                        sendMultiDeckShown(deckCardData, cardPosition, deckCoverTypeForAnalysis);
                                        break;
                                    }
                                    sendDeckShownDefault(deckCardData, cardPosition, deckCoverTypeForAnalysis);
                                    break;
                                case DECK_EXPLORE_MORE:
                                    DeckExploreMoreData data = ((DeckExploreMoreCard) currentCard).getDeckExploreMoreData();
                                    if (data != null) {
                                        sendDeckExploreMoreItems(data.getExploreMoreItems(), timeSpent, deckCardData.getCoverHashId());
                                    }
                                    break;
                                default:
                                    break;
                            }
                            sendDeepActiveSessions();
                        } else if (Card.Type.MULTI_VIDEO == card.getCardType()) {
                            MultiVideoCardData multiVideoCardData = (MultiVideoCardData) currentCard.getModel();
                            int version = Utilities.firstNonNull(multiVideoCardData.getVersion(), -1);
                            sendTimeSpentFront(multiVideoCardData.getHashId(), null, timeSpent, searchType, topic, queryId, null, null, cardPosition, version, null, String.valueOf(Card.Type.MULTI_VIDEO), null, null, null);
                            sendDeepActiveSessions();
                        } else if (currentCard.getCardType() == Card.Type.OTHER_CARD && (currentCard.getModel() instanceof OtherCard) && ((OtherCard) currentCard.getModel()).getType().equals("SPACES_CARD")) {
                            sendSpacesCardTimeSpent((OtherCard) currentCard.getModel(), timeSpent);
                        } else {
                            sendOtherCardView(currentCard, timeSpent);
                        }
                    } else {
                        sendEmptyCardView(timeSpent, currentCard);
                    }
                } else {
                    sendLoadingCardView(timeSpent, currentCard);
                }
            }
            // The milestone positions are parsed from JSON on each call; "[1,5,10]" with position
            // 5 sends trackTimeSpent, and missing JSON gives null and sends nothing.
            Set milestonePositions = (Set) InShortsApp.getInstance().getGson().fromJson(preferenceManager.getTimeSpentFrontMilestonePositions(), new TypeToken<HashSet<Integer>>() {
            }.getType());
            if (milestonePositions != null && milestonePositions.contains(cardPosition)) {
                analyticsCore.trackTimeSpent(cardPosition, currentCard.getCardType().toString(), timeSpent);
            }
            cardStartTime = -1;
            newsStartTime = -1;
        }
    }

    public void sendDiscoverInsightsViewAll() {
        trackAnalyticsEvent("Discover Insights View All", createBaseProperties());
    }

    public void sendNativeImageGalleryOpen(String hashId, int animatedImageCount) {
        Properties properties = createBaseProperties();
        properties.putValue("hashId", hashId);
        properties.putValue("animatedImageCount", animatedImageCount);
        trackAnalyticsEvent("Native Image Gallery Open", properties);
    }

    public void sendPugmarkDisplayed(String cardName) {
        trackAnalyticsEvent("Pugmark Displayed", createBaseProperties().putValue("type", cardName));
    }

    public void sendTotalNewsRead(String topicId, String subHeaderTopic) {
        trackAnalyticsEvent("Total News Read", createBaseProperties().putValue("topicId", topicId).putValue("subHeaderTopic", subHeaderTopic).putValue("type", "sub_header"));
    }

    public void sendWidgetRefreshClicked() {
        trackAnalyticsEvent("Widget Refresh Clicked", createBaseProperties());
    }

    /**
     * Same dispatch as sendCardTimeSpent without the empty, multi-video and spaces branches, so
     * those cards fall to Other Card View; a true reset restarts the timer for the same card.
     */
    public void sendCardTimeSpentAndContinue(String searchType, String topic, String queryId, Boolean reset) {
        if (cardStartTime >= 0 && currentCard != null) {
            long timeSpent = System.currentTimeMillis() - cardStartTime;
            if (Card.Type.NEWS == currentCard.getCardType() && currentNews != null) {
                NewsCard newsCard = (NewsCard) currentCard;
                NewsCardData newsCardData = newsCard.getModel();
                AdAnalyticsData adAnalyticsData = newsCard.getAdAnalyticsData();
                BottomBarAnalyticsData bottomBarAnalyticsData = newsCard.getBottomBarAnalyticsData();
                OverlayAnalyticsData overlayAnalyticsData = newsCard.getOverlayAnalyticsData();
                String capsuleCampaign = newsCardData.getShowCapsuleImage() && !TextUtils.isEmpty(newsCardData.getCapsuleImageUrl())
                        ? newsCardData.getCapsuleCampaign() : null;
                int version = Utilities.firstNonNull(currentNews.getCommentCount(), -1);
                String subType = newsCard.getModel().isSimilarNews() ? "similarNews" : null;
                // Identical to the news branch of sendCardTimeSpent.
                sendTimeSpentFront(currentNews.getNewsId(), currentNews.getImageUrl(), timeSpent, searchType, topic, queryId, adAnalyticsData, bottomBarAnalyticsData, cardPosition, version, overlayAnalyticsData, String.valueOf(Card.Type.NEWS), subType, VendorInfo.fromNews(currentNews), capsuleCampaign);
                newsCard.setOverlayAnalyticsData(null);
                trackReadEndAppIndex(currentNews);
                sendDeepActiveSessions();
            } else {
                String contentCardId = null;
                if (Card.Type.VIDEO_NEWS == currentCard.getCardType() && currentNews != null) {
                    int version = Utilities.firstNonNull(currentNews.getCommentCount(), -1);
                    sendTimeSpentFront(currentNews.getNewsId(), currentNews.getImageUrl(), timeSpent, searchType, topic, queryId, null, null, cardPosition, version, null, String.valueOf(Card.Type.VIDEO_NEWS), null, null, null);
                    trackReadEndAppIndex(currentNews);
                    sendDeepActiveSessions();
                } else if (Card.Type.CUSTOM == currentCard.getCardType()) {
                    CustomTypeCard customCard = (CustomTypeCard) currentCard;
                    if (customCard != null) {
                        sendCustomCardView(customCard, cardPosition, timeSpent);
                        customCard.setOverlayAnalyticsData(null);
                    }
                    sendDeepActiveSessions();
                } else if (Card.Type.AD == currentCard.getCardType()) {
                    FullPageAd adObj = ((AdCard) currentCard).getAd();
                    if (adObj instanceof FullPageAdNative) {
                        sendNativeAdViewed((FullPageAdNative) adObj, cardPosition, timeSpent);
                    } else if (adObj instanceof FullPageAdCustom) {
                        sendCustomAdViewed((FullPageAdCustom) adObj, cardPosition, timeSpent);
                    } else if (adObj instanceof FullPageAdBanner) {
                        sendBannerAdViewed((FullPageAdBanner) adObj, cardPosition, timeSpent);
                    }
                    sendDeepActiveSessions();
                } else if (Card.Type.ONBOARDING == currentCard.getCardType()) {
                    OnboardingCard.Type onboardingType = ((OnboardingCard) currentCard).getOnboardingType();
                    Properties properties = new Properties();
                    switch (onboardingType) {
                        case SELECT_PREFERENCES:
                            properties.putValue("selectedTopics", TextUtils.join(", ", preferenceManager.getOnboardingSelectedTopics()));
                            break;
                        case TIME_SPEND:
                            properties.putValue("timeSpendId", preferenceManager.getOnboardingTimeSpendInterval());
                            break;
                        case USP_LOGIN:
                        case USP_LOGIN_2:
                            properties.putValue("loggedIn", FirebaseUserUtils.isLoggedIn());
                            addFirebaseProperties(properties);
                            break;
                        default:
                            break;
                    }
                    sendOnboardingCardView(onboardingType.name(), timeSpent, properties);
                } else if (Card.Type.LOAD_MORE != currentCard.getCardType() && Card.Type.LOAD_ONBOARDING != currentCard.getCardType()) {
                    Card card = currentCard;
                    if (card instanceof BaseDeckCard) {
                        DeckCardData deckCardData = ((BaseDeckCard) card).getModel();
                        Card.Type cardType = currentCard.getCardType();
                        // Returns with the timers still set, as in sendCardTimeSpent.
                        if (deckCardData == null) {
                            return;
                        }
                        Card.Type contentCardType;
                        if (Card.Type.DECK_CONTENT == currentCard.getCardType()) {
                            DeckContentCard deckContentCard = (DeckContentCard) currentCard;
                            contentCardId = deckContentCard.getContentCardId();
                            contentCardType = deckContentCard.getContentCardType();
                        } else {
                            if (Card.Type.DECK == currentCard.getCardType()) {
                                // Same cover type mapping as in sendCardTimeSpent.
                                cardType = Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V3.name()) ? Card.Type.DECK_COVER_3
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V2.name()) ? Card.Type.DECK_COVER_2
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V4.name()) ? Card.Type.DECK_COVER_4
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V5.name()) ? Card.Type.DECK_COVER_5
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V6.name()) ? Card.Type.DECK_COVER_6
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V7.name()) ? Card.Type.DECK_COVER_7
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V8.name()) ? Card.Type.DECK_COVER_8
                                        : Objects.equals(deckCardData.getDeckCoverType(), DeckCoverV2Data.CoverType.DECK_V9.name()) ? Card.Type.DECK_COVER_9
                                        : Card.Type.DECK_COVER;
                            }
                            contentCardType = null;
                        }
                        sendDeckCardView(deckCardData, timeSpent, cardPosition, cardType, contentCardType, Utilities.firstNonNull(contentCardId, ""));
                        switch (currentCard.getCardType()) {
                            case DECK:
                                String deckCoverTypeForAnalysis = deckCardData.getDeckCoverTypeAnalyticsName();
                                if (deckCardData.isMultiDeckCover()) {
                                    sendMultiDeckShown(deckCardData, cardPosition, deckCoverTypeForAnalysis);
                                    break;
                                }
                                sendDeckShownDefault(deckCardData, cardPosition, deckCoverTypeForAnalysis);
                                break;
                            case DECK_EXPLORE_MORE:
                                DeckExploreMoreData data = ((DeckExploreMoreCard) currentCard).getDeckExploreMoreData();
                                if (data != null) {
                                    sendDeckExploreMoreItems(data.getExploreMoreItems(), timeSpent, deckCardData.getCoverHashId());
                                }
                                break;
                            default:
                                break;
                        }
                        sendDeepActiveSessions();
                    } else {
                        sendOtherCardView(card, timeSpent);
                    }
                } else {
                    sendLoadingCardView(timeSpent, currentCard);
                }
            }
            // Same milestone check as sendCardTimeSpent.
            Set milestonePositions = (Set) InShortsApp.getInstance().getGson()
                    .fromJson(preferenceManager.getTimeSpentFrontMilestonePositions(),
                            new TypeToken<HashSet<Integer>>() {}.getType());
            if (milestonePositions != null && milestonePositions.contains(cardPosition)) {
                analyticsCore.trackTimeSpent(cardPosition, currentCard.getCardType().toString(), timeSpent);
            }
            // reset is unboxed here, so a null Boolean throws.
            if (reset) {
                cardStartTime = System.currentTimeMillis();
            } else {
                cardStartTime = -1;
            }
            newsStartTime = -1;
        }
    }

    public void sendDiscoverInsightsViewMore() {
        trackAnalyticsEvent("Discover Insights View More Clicked", createBaseProperties());
    }

    public void sendPugmarkTapped(String cardName) {
        trackAnalyticsEvent("Pugmark Tapped", createBaseProperties().putValue("type", cardName));
    }

    /**
     * searchSubType is added only when non-null.
     */
    public void sendSuggestedTopicClicked(String topicId, String topicTag, int position, String searchType, String searchSubType) {
        Properties properties = createBaseProperties()
                .putValue("topicId", topicId)
                .putValue("topicTag", topicTag)
                .putValue("position", position)
                .putValue("searchType", searchType);
        if (searchSubType != null) {
            properties.putValue("searchSubType", searchSubType);
        }
        trackAnalyticsEvent("Suggested Topic Clicked", properties);
    }

    // Repeated calls for the same card within 200 ms are ignored
    public void onCardShown(Activity currentActivity, Card card, int position, ReadDataRepository.MarkCardReadCallback markCardReadCallback, NewsDataRepository.HitTrackerCallback hitTrackerCallback, StackAdsManager.AdShownCallback stackAdShownCallback, FullPageAdsManager.AdShownCallback fullPageAdShownCallback, TopAdsManager.AdShownCallback topAdShownCallback) {
        if (card != null) {
            long now = System.currentTimeMillis();
            // A card is accepted when no card is timed, when 200 ms have passed, or when
            // Card.isSame says it differs from the current one.
            if (cardStartTime < 0 || now - cardStartTime >= 200 || !Card.isSame(currentCard, card)) {
                cardStartTime = now;
                newsStartTime = -1;
                cardPosition = position;
                currentCard = card;
                currentNews = null;
                // Toolbar and sub-topic context are captured only from HomeActivity and cleared
                // elsewhere, so later events in other screens carry no headerTopic.
                if (currentActivity instanceof HomeActivity) {
                    HomeActivity activity = (HomeActivity) currentActivity;
                    feedToolbarData = activity.getCurrentToolbarData();
                    CardView homeCardView = activity.getCurrentCardView();
                    if (homeCardView instanceof SubTopicsHomeCardView) {
                        SubTopicsHomeCardView subTopicsHomeCardView = (SubTopicsHomeCardView) homeCardView;
                        subHeaderTopic = subTopicsHomeCardView.getSelectedTopicId();
                        subLabel = subTopicsHomeCardView.getTopicMetadata();
                    } else {
                        subHeaderTopic = null;
                        subLabel = null;
                    }
                } else {
                    feedToolbarData = null;
                    subHeaderTopic = null;
                    subLabel = null;
                }
                // Marks the card read before any per-type work, for every accepted card.
                markCardReadCallback.onCardRead(card);
                if (Card.Type.NEWS == card.getCardType()) {
                    // Only news cards count toward the read counters and the persisted read total.
                    sessionNewsRead++;
                    categoryNewsRead++;
                    preferenceManager.incrementNumNewsRead();
                    NewsCard newsCard = (NewsCard) card;
                    NewsCardData newsCardData = newsCard.getModel();
                    News news = newsCardData.news;
                    currentNews = news;
                    if (news != null) {
                        sendNewsScreen(news.getNewsId(), currentNews.getImageUrl(), category, currentActivity);
                        AdAnalyticsData adAnalyticsData = newsCard.getAdAnalyticsData();
                        StackAd stackAd = newsCard.getStackAd();
                        // Stack and top ads are reported only when both the ad and its analytics
                        // data exist; the callbacks run before the view events.
                        if (stackAd != null && adAnalyticsData != null) {
                            stackAdShownCallback.onAdDisplayed(stackAd);
                            sendStackAdView(adAnalyticsData.getCampaign(), position, stackAd, adAnalyticsData.getAdUrl());
                        }
                        TopAdAnalyticsData topAdAnalyticsData = newsCard.getTopAdAnalyticsData();
                        TopAd topAd = newsCard.getTopAd();
                        if (topAd != null && topAdAnalyticsData != null) {
                            topAdShownCallback.onAdShown(topAd);
                            sendTopAdView(topAdAnalyticsData.getCampaign(), position);
                        }
                        // Starts the app-index view action that the time-spent methods end.
                        trackReadStartAppIndex(currentNews);
                        trackNewsCardTrackers(newsCardData, hitTrackerCallback);
                    }
                } else if (Card.Type.VIDEO_NEWS == card.getCardType()) {
                    VideoNewsCardData videoNewsCardData = ((VideoNewsCard) card).getModel();
                    News news = videoNewsCardData.news;
                    currentNews = news;
                    if (news != null) {
                        sendVideoNewsScreen(news.getNewsId(), currentNews.getImageUrl(), category, currentActivity);
                        trackReadStartAppIndex(currentNews);
                        trackVideoNewsTrackers(videoNewsCardData, hitTrackerCallback);
                    }
                } else if (Card.Type.CUSTOM == card.getCardType()) {
                    trackCustomCardTrackers(((CustomTypeCard) currentCard).getModel(), hitTrackerCallback);
                    sendCardScreen(card, currentActivity);
                } else if (Card.Type.AD == card.getCardType()) {
                    FullPageAd adObj = ((AdCard) card).getAd();
                    if (adObj != null) {
                        fullPageAdShownCallback.onAdShown(adObj);
                    }
                    sendCardScreen(card, currentActivity);
                } else if (Card.Type.DECK_CONTENT == card.getCardType()) {
                    DeckContentCard deckContentCard = (DeckContentCard) card;
                    if (deckContentCard.getContentCardType() == Card.Type.NEWS) {
                        NewsCard newsCard = (NewsCard) deckContentCard.getCard();
                        AdAnalyticsData adAnalyticsData = newsCard.getAdAnalyticsData();
                        StackAd stackAd = newsCard.getStackAd();
                        if (stackAd != null && adAnalyticsData != null) {
                            stackAdShownCallback.onAdDisplayed(stackAd);
                            sendStackAdView(adAnalyticsData.getCampaign(), position, stackAd, adAnalyticsData.getAdUrl());
                        }
                        TopAdAnalyticsData topAdAnalyticsData = newsCard.getTopAdAnalyticsData();
                        TopAd topAd = newsCard.getTopAd();
                        if (topAd != null && topAdAnalyticsData != null) {
                            topAdShownCallback.onAdShown(topAd);
                            sendTopAdView(topAdAnalyticsData.getCampaign(), position);
                        }
                    }
                    sendCardScreen(card, currentActivity);
                } else {
                    sendCardScreen(card, currentActivity);
                }
            }
        }
    }

    public void sendDiscoverNotificationTapped(String hashId) {
        trackAnalyticsEvent("Discover Notification Tapped", createBaseProperties().putValue("hashId", hashId));
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void sendPullToRefreshDone() {
        trackAnalyticsEvent("Pull To Refresh Done", createBaseProperties());
    }

    public void sendFeedbackClicked() {
        trackAnalyticsEvent("Feedback Clicked", createBaseProperties());
    }

    /**
     * Counts a down swipe for both the session and the current category.
     */
    public void recordSwipeDown() {
        swipesDown++;
        categorySwipesDown++;
    }

    /**
     * Bumps both unbookmark counters; unlike the bookmark event it carries no feedType or
     * headerTopic.
     */
    public void sendNewsUnbookmarked(BookmarkAnalyticsData data, String source) {
        newsUnbookmarked++;
        categoryNewsUnbookmarked++;
        Properties properties = createBaseProperties()
                .putValue("hashId", data.getHashId())
                .putValue("title", data.getTitle())
                .putValue("category", category)
                .putValue("sessionCount", preferenceManager.getSessionCount())
                .putValue("source", source)
                .putValue("cardType", data.getCardType());
        trackAnalyticsEvent("News Unbookmarked", properties);
    }

    public void sendDiscoverNotificationViewAll() {
        trackAnalyticsEvent("Discover Notification View All", createBaseProperties());
    }

    public void sendFeedbackClickedWithResult(String hashId, String category, Boolean success) {
        Properties properties = createBaseProperties();
        properties.putValue("hashId", hashId);
        properties.putValue("category", category);
        properties.putValue("isSuccessed", success);
        trackAnalyticsEvent("Feedback Clicked", properties);
    }

    public void sendSwipeLock(String type) {
        trackAnalyticsEvent("Swipe Lock", createBaseProperties().putValue("type", type));
    }

    public void sendCategoriesClicked(String source, Activity activity) {
        trackAnalyticsEvent("Categories Clicked", createBaseProperties().putValue("source", source));
        sendScreen("Categories", activity);
    }

    public void sendFeedViewEvent(Activity activity) {
        sendScreen("Feed", activity);
    }

    public void sendDiscoverPollClicked(String hashId) {
        trackAnalyticsEvent("Discover Poll Clicked", createBaseProperties().putValue("hashId", hashId));
    }

    public void recordSwipeUp() {
        swipesUp++;
        categorySwipesUp++;
    }

    /**
     * Closes the old category's summary before announcing the change, so the summary's counts
     * belong to the previous category.
     */
    public void sendCategoryChanged(String newCategory) {
        categoryChanges++;
        sendCategorySummary();
        Properties properties = createBaseProperties()
                .putValue("newCategory", newCategory);
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Category Changed", properties);
    }

    public void sendDiscoverPollViewAll() {
        trackAnalyticsEvent("Discover Poll View All", createBaseProperties());
    }

    public void sendNewsShareOpened(News news) {
        trackAnalyticsEvent("News Share Opened", createBaseProperties().putValue("hashId", news.getNewsId()).putValue("title", news.getImageUrl()));
    }

    public void sendSyncJobExecuted(String type) {
        trackEventWithFlag("Sync Job Executed", createBaseProperties().putValue("type", type), false);
    }

    public void sendDiscoverTopicClicked(String topicId) {
        trackAnalyticsEvent("Discover Topic Clicked", createBaseProperties().putValue("topic", topicId));
    }

    /**
     * Bumps both share counters and reports to the main tracker, attribution and the core share
     * record, with the tenant derived from the news source's language code.
     */
    public void sendNewsShared(News news, String sharedOn) {
        newsShares++;
        categoryNewsShares++;
        Properties properties = createBaseProperties()
                .putValue("hashId", news.getNewsId())
                .putValue("title", news.getImageUrl())
                .putValue("sharedOn", sharedOn)
                .putValue("feedType", getFeedType());
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("News Shared", properties);
        trackEventForAttribution("News Shared", properties);
        trackNewsShared(news.getNewsId(), news.getImageUrl(), sharedOn, Tenant.fromLanguageCode(news.getSource()));
    }

    /**
     * Collects the ids of news cards only; other card types are skipped.
     */
    public void sendNewsLoadedSync(ArrayList cards) {
        List newsIds = new ArrayList<>();
        for (Card card : (ArrayList<Card>) cards) {
            if (card instanceof NewsCard) {
                newsIds.add(((NewsCard) card).getModel().news.getNewsId());
            }
        }
        trackAnalyticsEvent("News Loaded Sync", createBaseProperties()
                .putValue("newsLoaded", newsIds)
                .putValue("readSessionId", preferenceManager.getNewsReadSessionId()));
    }

    public void sendTextSizeChanged(int textSize, String newValue) {
        trackAnalyticsEvent("Text Size Preference Changed", createBaseProperties().putValue("textSize", textSize));
    }

    /**
     * Null data sends nothing; the item index defaults to 0 and is bounds-checked before any
     * section access.
     */
    public void sendComponentButtonClicked(SpacesCardData data) {
        if (data == null) {
            return;
        }
        SpacesApiData.Section section = data.getSection();
        int currIndex = data.getItemIndex() != null ? data.getItemIndex() : 0;
        Properties properties = createBaseProperties()
                .putValue("headerTopic", data.getSourceHeaderTopicId())
                .putValue("currIndex", currIndex);
        if (Objects.equals(data.getItemType(), "DECK")) {
            if ((section != null && section.getSectionData() != null) && currIndex >= 0 && currIndex < section.getSectionData().size()) {
                if (section.getSectionData().get(currIndex) != null) {
                    // For deck items the base set is replaced by the indexed deck's properties.
                    properties = buildDeckProperties(new DeckCardData(section.getSectionData().get(currIndex), null))
                            .putValue("componentItemType", section.getType())
                            .putValue("componentItemContentType", "DECK");
                }
            }
        } else if (Objects.equals(data.getItemType(), "CUSTOM_CARD")) {
            properties.putValue("customCardId", data.getCustomCardId()).putValue("componentItemContentType", "CUSTOM_CARD");
            if (!(section == null || section.getType() == null)) {
                properties.putValue("componentItemType", section.getType());
            }
        }
        if (data.getUserStreak() != null) {
            properties.putValue("currentStreakCount", data.getUserStreak().getCurrentStreak())
                    .putValue("highestStreakCount", data.getUserStreak().getHighestStreak());
        }
        // The indexed deck adds title, sub-heading and viewing order, and a locked deck also adds
        // its unlock action's click keys.
        if ((section != null && section.getSectionData() != null) && currIndex >= 0 && currIndex < section.getSectionData().size()) {
            if (section.getSectionData().get(currIndex) != null) {
                Deck deck = section.getSectionData().get(currIndex);
                properties.putValue("title", deck.getHeading())
                        .putValue("deckSubHeading", deck.getSubHeading())
                        .putValue("position", deck.getViewingOrder());
                Deck.LockInfo lockInfo = deck.getLockInfo();
                if (lockInfo != null && Boolean.TRUE.equals(lockInfo.isLocked())) {
                    merge(properties, buildClickActionProperties(lockInfo.getUnlockAction()));
                }
            }
        }
        trackAnalyticsEvent("Component Button Clicked", properties);
    }

    public void sendDiscoverTopicNewsClicked(String topicId, String storyId) {
        trackAnalyticsEvent("Discover Topic News Clicked", createBaseProperties().putValue("hashId", storyId).putValue("topic", topicId));
    }

    public void sendNewsLoadTime(String newsId, long loadTime, String afterAction) {
        trackAnalyticsEvent("News Load Time", createBaseProperties().putValue("hashId", newsId).putValue("loadTime", loadTime).putValue("source", afterAction));
    }

    public void sendNewsThresholdCrossed(String hashId, String source) {
        trackAnalyticsEvent("News Threshold Crossed", createBaseProperties().putValue("hashId", hashId).putValue("source", source));
    }

    public void sendCreateShortDone(VendorInfo vendor, boolean status) {
        trackAnalyticsEvent("Create Short Done", buildVendorProperties(vendor)
            .putValue("success", status));
    }

    public void sendCreateShortEdited(VendorInfo vendor, boolean status, String hashId) {
        trackAnalyticsEvent("Create Short Edited", buildVendorProperties(vendor)
            .putValue("success", status).putValue("hashId", hashId));
    }

    public void sendDiscoverTopicViewMore(String topicId) {
        trackAnalyticsEvent("Discover Topic View More Clicked", createBaseProperties().putValue("topic", topicId));
    }

    /**
     * eventDay always; language only after setup has completed.
     */
    public Properties buildEventDayProperties() {
        Properties properties = new Properties().putValue("eventDay", getEventDay());
        if (preferenceManager.hasCompletedSetup()) {
            properties.put("language", preferenceManager.getTenant().getLanguageCode());
        }
        return properties;
    }

    public void sendNightModeOff() {
        trackAnalyticsEvent("Night Mode Off", createBaseProperties());
    }

    /**
     * The read session id is read before it is reset, so the event carries the session that just
     * ended.
     */
    public void sendNewsReadSync(List ids) {
        Properties properties = createBaseProperties()
                .putValue("newsRead", ids)
                .putValue("readSessionId", preferenceManager.getNewsReadSessionId());
        preferenceManager.resetNewsReadSessionId();
        trackAnalyticsEvent("News Read Sync", properties);
    }

    public void sendTileClicked(String headerTopic, String subHeaderTopic, String tileType) {
        trackAnalyticsEvent("Tile Clicked", createBaseProperties().putValue("headerTopic", headerTopic).putValue("subHeaderTopic", subHeaderTopic).putValue("tileType", tileType));
    }

    /**
     * An empty card id sends nothing.
     */
    public void sendCustomCardAction(String customCardId, String action) {
        if (!TextUtils.isEmpty(customCardId)) {
            trackEventWithFlag("Custom Card Action", createBaseProperties().putValue("customCardId", customCardId).putValue("position", cardPosition).putValue("action", action), true);
        }
    }

    public void sendDiscoverTopicViewAll() {
        trackAnalyticsEvent("Discover Topic View All", createBaseProperties());
    }

    public void sendNightModeOn() {
        trackAnalyticsEvent("Night Mode On", createBaseProperties());
    }

    // Shown notifications are reported in batches of 100, or earlier when forced
    public void sendBatchNotificationShown(boolean isOnTop) {
        int count = preferenceManager.getTotalNotificationShownCount();
        // Nothing is sent while the count is 0; with isOnTop a single shown notification is
        // enough.
        if (count > 0 && (isOnTop || count >= 100)) {
            trackWithCommonProperties("Batch Notification Shown", createBaseProperties().putValue("count", count));
            preferenceManager.resetTotalNotificationShownCount();
        }
    }

    public void sendTileVisible(String headerTopic, String subHeaderTopic, String tileType) {
        trackAnalyticsEvent("Tile Visible", createBaseProperties().putValue("headerTopic", headerTopic).putValue("subHeaderTopic", subHeaderTopic).putValue("tileType", tileType));
    }

    /**
     * hashId is added only when ad data is present.
     */
    public void sendAdClicked(AdAnalyticsData adAnalyticsData) {
        Properties properties = createBaseProperties();
        addAdProperties(properties, adAnalyticsData);
        if (adAnalyticsData != null) {
            properties.putValue("hashId", adAnalyticsData.getHashId());
        }
        trackAnalyticsEvent("Ad Clicked", properties);
    }

    /**
     * Sent only for a non-empty name and a non-null map; map values may overwrite base keys, and
     * the toolbar topic overwrites headerTopic.
     */
    public void sendEventWithMap(String eventName, Map data) {
        if (!TextUtils.isEmpty(eventName) && data != null) {
            Properties properties = createBaseProperties();
            for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                properties.putValue((String) entry.getKey(), entry.getValue());
            }
            if (feedToolbarData != null) {
                properties.putValue("headerTopic", feedToolbarData.getTopicId());
            }
            trackEventWithFlag(eventName, properties, true);
        }
    }

    public void sendNotificationPrefUpdateFailed(String error, String source) {
        trackAnalyticsEvent("Notification Pref Update Failed", createBaseProperties().putValue("error", error).putValue("source", source));
    }

    /**
     * Sub-type comes from the load or trending state, or from an OtherCard model, which also
     * supplies category, id, type and topic; a local category hides the field of the same name.
     */
    public void sendOtherCardView(Card card, long timeSpent) {
        String updatedCardType = null;
        double timeSpentSec = ((double) timeSpent) / 1000.0d;
        String id = null;
        String category = null;
        String type = null;
        String headerTopic = null;
        if (card.getCardType() == Card.Type.LOAD_MORE) {
            updatedCardType = ((LoadMoreCard) card).getState().toString();
        } else if (card.getCardType() == Card.Type.LOADING_TRENDING) {
            updatedCardType = ((TrendingStateCard) card).getState().toString();
        } else if (card.getCardType() == Card.Type.OTHER_CARD && (card.getModel() instanceof OtherCard)) {
            updatedCardType = ((OtherCard) card.getModel()).getCardType();
            category = ((OtherCard) card.getModel()).getCategory();
            id = ((OtherCard) card.getModel()).getCardId();
            type = ((OtherCard) card.getModel()).getType();
            headerTopic = ((OtherCard) card.getModel()).getTopicId();
        }
        Properties properties = createBaseProperties()
            .putValue("type", card.getCardType().toString())
            .putValue("timeSpent", timeSpentSec)
            .putValue("subType", updatedCardType)
            .putValue("category", category)
            .putValue("entityId", id)
            .putValue("cardType", type)
            .putValue("headerTopic", headerTopic);
        // The toolbar's topic replaces the model's topic when both exist.
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Other Card View", properties);
    }

    public void sendTimespentAudio(String type, float timeSpent, String cardId) {
        trackAnalyticsEvent("Timespent Audio", createBaseProperties()
            .putValue("cardId", cardId)
            .putValue("type", type)
            .putValue("timeSpent", timeSpent));
    }

    /**
     * Like sendEventWithMap but fanned out three ways under the raw name, with location stripped
     * only on the attribution path.
     */
    public void trackEventAndLog(String eventName, Map properties) {
        if (!TextUtils.isEmpty(eventName) && properties != null) {
            Properties props = createBaseProperties();
            for (Map.Entry p : (Set<Map.Entry>) properties.entrySet()) {
                props.putValue((String) p.getKey(), p.getValue());
            }
            if (feedToolbarData != null) {
                props.putValue("headerTopic", feedToolbarData.getTopicId());
            }
            trackEvent(eventName, props);
            trackFirebaseBundle(eventName, toBundle(props));
            trackEventForAttribution(eventName, props);
        }
    }

    public void dispatchMilestonesNow() {
        milestoneTracker.reset();
    }

    /**
     * Adds the last app-open time to the notification fields.
     */
    public void sendNotificationCancelled(NotificationAnalyticsData notificationAnalyticsData) {
        Properties properties = addNotificationProperties(createBaseProperties(), notificationAnalyticsData);
        properties.putValue("lastAppOpen", preferenceManager.getLastAppOpenTime());
        trackEventWithFlag("Notification Cancelled", properties, false);
    }

    /**
     * A null header topic reports the button as viewed instead of clicked.
     */
    public void sendPortfolioButtonClicked(String headerTopic, String type) {
        if (headerTopic != null) {
            trackAnalyticsEvent("Portfolio Button Clicked", createBaseProperties()
                    .putValue("headerTopic", headerTopic)
                    .putValue("type", type));
        } else {
            trackAnalyticsEvent("Portfolio Button Viewed", createBaseProperties());
        }
    }

    /**
     * Session length is measured from the last startSession.
     */
    public void sendAppClosedWithSession() {
        sendAppClosed(System.currentTimeMillis() - sessionStartTime);
    }

    public void sendDailyStreakShown(int streakCount) {
        trackAnalyticsEvent("Daily Streak Shown", createBaseProperties()
                .putValue("streakCount", streakCount)
                .putValue("currIndex", cardPosition));
    }

    /**
     * Base properties plus the vendor's id and name when present.
     */
    public Properties buildVendorProperties(VendorInfo vendorInfo) {
        Properties properties = createBaseProperties();
        addVendorProperties(properties, vendorInfo);
        return properties;
    }

    /**
     * The notification's own time overwrites the base timestamp key.
     */
    public void sendNotificationDeleted(NotificationReceived notification, String source) {
        trackAnalyticsEvent("Notification Deleted",
                createBaseProperties()
                        .putValue("prevPushId", notification.getPushId())
                        .putValue("pushId", source)
                        .putValue("type", notification.getType())
                        .putValue("hashId", notification.getHashId())
                        .putValue("notificationId", notification.getNotificationId())
                        .putValue("groupId", notification.getGroupId())
                        .putValue("timestamp", notification.getTime())
                        .putValue("AnalyticsManager", notification.getNotificationTag()));
    }

    public void sendFcmTokenRefresh() {
        trackAnalyticsEvent("Fcm Token Refresh", createBaseProperties());
    }

    /**
     * Delegates with an empty map of extras.
     */
    public void sendInterceptedErrorSimple(String error) {
        sendInterceptedErrorResponse(error, new HashMap<>());
    }

    public void sendDeckBackButtonClicked(DeckCardData deckCardData, int pendingReads) {
        trackAnalyticsEvent("Deck Back Button Clicked", buildDeckProperties(deckCardData).putValue("deckPendingReads", pendingReads));
    }

    /**
     * Acts only when the card on screen is an ad card, and picks the click event by the ad's
     * class.
     */
    public void sendAdClickedForCard() {
        if (currentCard != null && currentCard.getCardType() == Card.Type.AD) {
            FullPageAd fullPageAd = ((AdCard) currentCard).getAd();
            if (fullPageAd instanceof FullPageAdNative) {
                sendNativeAdClicked((FullPageAdNative) fullPageAd, cardPosition);
            } else if (fullPageAd instanceof FullPageAdCustom) {
                sendCustomAdClicked((FullPageAdCustom) fullPageAd, cardPosition);
            } else if (fullPageAd instanceof FullPageAdBanner) {
                sendBannerAdClicked((FullPageAdBanner) fullPageAd, cardPosition);
            }
        }
    }

    /**
     * Delegates with an empty message.
     */
    public void sendNotificationNotShown(NotificationAnalyticsData notificationAnalyticsData, String reason) {
        sendNotificationNotShownWithMessage(notificationAnalyticsData, reason, "");
    }

    public void sendTopAdClicked(String campaign, String template, String adUnit, String thirdPartyClickTracker) {
        trackAnalyticsEvent("Top Ad Clicked", createBaseProperties()
            .putValue("position", cardPosition)
            .putValue("campaign", campaign)
            .putValue("template", template)
            .putValue("adUnit", adUnit)
            .putValue("adThirdPartyClickTracker", thirdPartyClickTracker));
    }

    /**
     * extra must be non-null and may overwrite the fixed response fields.
     */
    public void sendInterceptedErrorResponse(String error, Map extra) {
        Properties properties = createBaseProperties()
                .putValue("responseCode", 2001)
                .putValue("responseMessage", error);
        properties.putAll(extra);
        trackAnalyticsEvent("Intercepted Error Response", properties);
    }

    /**
     * Deck Card View: adds cover-specific flags, content hash id, progress, toolbar topic and
     * streak, sends to the main tracker and AppsFlyer, then counts a deck read milestone.
     */
    public void sendDeckCardView(DeckCardData deckCardData, long timeSpent, int position, Card.Type cardType, Card.Type contentCardType, String contentCardId) {
        Properties properties = buildDeckProperties(deckCardData)
                .putValue("position", position)
                .putValue("timeSpent", timeSpent)
                .putValue("type", cardType)
                .putValue("contentCardType", contentCardType);
        if (cardType == Card.Type.DECK_COVER_4 || cardType == Card.Type.DECK_COVER_5 || cardType == Card.Type.DECK_COVER_7 || cardType == Card.Type.DECK_COVER_9) {
            properties.putValue("introCard", deckCardData.getShowIntroCard());
        }
        // For covers 4 to 6, showOutroCard is set when the first digest deck's total news equals
        // the deck progress or the deck is completed; total 10 with progress 10 sets it.
        if ((cardType == Card.Type.DECK_COVER_4 || cardType == Card.Type.DECK_COVER_5 || cardType == Card.Type.DECK_COVER_6) && deckCardData.getDeckCoverV2Data() != null && deckCardData.getDeckCoverV2Data().getDigestDeck() != null && deckCardData.getDeckCoverV2Data().getDigestDeck().getDecks() != null) {
            DisplayConfig displayConfig = deckCardData.getDeckCoverV2Data().getDigestDeck().getDecks().get(0).getDisplayConfig();
            if (displayConfig != null && (displayConfig.getTotalNews() != null && displayConfig.getTotalNews().intValue() == deckCardData.getProgress()
                    || displayConfig.isCompleted() != null && Boolean.TRUE.equals(displayConfig.isCompleted()))) {
                properties.putValue("showOutroCard", Boolean.TRUE);
            }
        }
        // Covers 7 to 9 use the deck's read flag instead.
        if ((cardType == Card.Type.DECK_COVER_7 || cardType == Card.Type.DECK_COVER_8 || cardType == Card.Type.DECK_COVER_9) && deckCardData.getRead()) {
            properties.putValue("showOutroCard", Boolean.TRUE);
        }
        Map<String, Object> appsFlyerProperties = new HashMap<>();
        appsFlyerProperties.put("deckId", deckCardData.getDeckId());
        appsFlyerProperties.put("position", Integer.valueOf(position));
        appsFlyerProperties.put("timeSpent", Long.valueOf(timeSpent));
        appsFlyerProperties.put("type", cardType);
        appsFlyerProperties.put("contentCardType", contentCardType);
        // Only deck content cards carry the content card's hash id.
        if (Card.Type.DECK_CONTENT == cardType) {
            properties.putValue("hashId", contentCardId);
            appsFlyerProperties.put("hashId", contentCardId);
        }
        if (progress != -1) {
            properties.putValue("progress", progress);
        }
        if (deckCardData.getProgress() != -1) {
            properties.putValue("deckProgress", deckCardData.getProgress());
        }
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        if (deckCardData.getStreakData() != null) {
            properties.putValue("currentStreakCount", deckCardData.getStreakData().getCurrentStreak());
            properties.putValue("highestStreakCount", deckCardData.getStreakData().getHighestStreak());
        }
        trackAnalyticsEvent("Deck Card View", properties);
        analyticsCore.trackAppsFlyerEvent("Deck Card View", appsFlyerProperties);
        notifyReadMilestone(CardReadMilestoneContext.Source.DECK_CARD_VIEW, deckCardData, deckCardData.getDeckCoverType(), properties);
    }

    /**
     * Query parameters are added after the url and may overwrite base keys.
     */
    public void sendFacebookDeeplinkOpened(Uri url, Map queryParams) {
        Properties properties = createBaseProperties();
        properties.putValue("url", url.toString());
        if (queryParams != null) {
            for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
                properties.putValue((String) entry.getKey(), entry.getValue());
            }
        }
        trackAnalyticsEvent("Facebook Deeplink Opened", properties);
    }

    public void sendHdImageOff() {
        trackAnalyticsEvent("HD Image Off", createBaseProperties());
    }

    /**
     * The given reason and message are put last, so they replace a reason from the notification
     * data.
     */
    public void sendNotificationNotShownWithMessage(NotificationAnalyticsData notificationAnalyticsData, String reason, String message) {
        Properties properties = addNotificationProperties(createBaseProperties(), notificationAnalyticsData);
        properties.putValue("lastAppOpen", preferenceManager.getLastAppOpenTime());
        properties.put("message", message);
        properties.put("reason", reason);
        trackAnalyticsEvent("Notification Not Shown", properties);
    }

    /**
     * Null data sends nothing.
     */
    public void sendScreenView(ScreenAnalyticsData data) {
        if (data == null) {
            return;
        }
        trackAnalyticsEvent("SCREEN_VIEW", createBaseProperties()
                .putValue("sourceName", data.getName())
                .putValue("source", data.getSource())
                .putValue("entityName", data.getEntityName())
                .putValue("headerTopic", data.getHeaderTopic()));
    }

    public void sendTopAdClosed(String campaign, String adUnit, String hashId) {
        trackAnalyticsEvent("Top Ad Closed", createBaseProperties()
                .putValue("position", cardPosition)
                .putValue("campaign", campaign)
                .putValue("hashId", hashId)
                .putValue("adUnit", adUnit));
    }

    /**
     * Request line example "GET /v1/feed"; only header names are sent, never their values.
     */
    public void sendInterceptedErrorFromResponse(Response response) {
        trackAnalyticsEvent("Intercepted Error Response", createBaseProperties()
                .putValue("responseCode", response.code())
                .putValue("responseMessage", response.message())
                .putValue("responseRequest", response.request().method() + " " + response.request().url().encodedPath())
                .putValue("requestHeaders", response.request().headers().names().toString()));
    }

    /**
     * Reports the content page and sets the deck screen name.
     */
    public void sendDeckContentPageShown(DeckCardData deckCardData, int contentCardPosition, String contentCardId, Activity activity) {
        trackAnalyticsEvent("Deck Content Card Page Shown", buildDeckProperties(deckCardData)
                .putValue("hashId", contentCardId)
                .putValue("deckCardPosition", contentCardPosition));
        sendScreen(buildDeckScreenName(deckCardData), activity);
    }

    public void sendHdImageOn() {
        trackAnalyticsEvent("HD Image On", createBaseProperties());
    }

    /**
     * With no started activity the open is a cold start: its time and push id are kept and a new
     * session begins here, so onActivityStarted skips its own new session.
     */
    public void sendNotificationOpened(NotificationAnalyticsData notificationData) {
        if (InShortsApp.getInstance().getStartedActivityCount() < 1) {
            notificationOpenTime = System.currentTimeMillis();
            notificationPushId = notificationData == null ? null : notificationData.getPushId();
            preferenceManager.startNewSession();
        }
        // The hash id and publishing method let getFeedType tag events for that news.
        if (notificationData != null) {
            notificationPair = new Pair<>(notificationData.getHashId(), notificationData.getPublishingMethod());
            preferenceManager.setNotificationPushId(notificationData.getPushId());
        }
        Properties props = addNotificationProperties(createBaseProperties(), notificationData);
        props.putValue("lastAppOpen", preferenceManager.getLastAppOpenTime());
        trackAnalyticsEvent("Notification Opened", props);
        trackEventForAttribution("Notification Opened", props);
    }

    /**
     * Spaces time spent uses the TimeSpent-Front name with time in seconds, plus toolbar and
     * sub-topic context, and counts as a read milestone.
     */
    public void sendSpacesCardTimeSpent(OtherCard cardModel, long timeSpent) {
        Properties properties = createBaseProperties()
                .putValue("hashId", cardModel.getHashId())
                .putValue("cardType", cardModel.getType())
                .putValue("timeSpent", timeSpent / 1000.0d);
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
            properties.putValue("topicId", feedToolbarData.getTopicId());
            HeaderTopic headerTopic = feedToolbarData.getHeaderTopic();
            properties.putValue("label", headerTopic != null ? headerTopic.getCode() : null);
        }
        if (!TextUtils.isEmpty(subHeaderTopic)) {
            properties.putValue("subHeaderTopic", subHeaderTopic);
            properties.putValue("sub_label", subLabel);
        }
        trackAnalyticsEvent("TimeSpent-Front", properties);
        notifyReadMilestone(CardReadMilestoneContext.Source.TIME_SPENT_FRONT, null, null, properties);
    }

    public void sendTopAdView(String campaign, int position) {
        trackAnalyticsEvent("Top Ad View", createBaseProperties()
            .putValue("position", position)
            .putValue("campaign", campaign));
    }

    /**
     * Reports the bookmark action as ended; failures are logged.
     */
    void trackBookmarkAppIndex(News news) {
        try {
            Action bookmarkAction = buildBookmarkAction(news);
            if (bookmarkAction != null) {
                FirebaseUserActions.getInstance(InShortsApp.getInstance().getApplicationContext()).end(bookmarkAction);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("AnalyticsManager", "exception in appIndexingNewsBookmarked", e);
        }
    }

    public void sendDeckContinueClicked(DeckCardData deckCardData, int pendingReads) {
        trackAnalyticsEvent("Deck Continue Button Clicked", buildDeckProperties(deckCardData).putValue("deckPendingReads", pendingReads));
    }

    public void sendFbReferrerDecrypted(String referrer) {
        trackAnalyticsEvent("FB Referrer Data Decrypted", createBaseProperties().putValue("referrer", referrer));
    }

    /**
     * Pause times are passed through as the strings given.
     */
    public void sendNotificationPausedTime(String pauseStartTime, String pauseEndTime, boolean notificationsEnabled) {
        trackAnalyticsEvent("Notification Paused Time", createBaseProperties().putValue("notificationPauseStartTime", pauseStartTime).putValue("notificationPauseEndTime", pauseEndTime).putValue("notifications", notificationsEnabled));
    }

    public void sendToolbarTopicClickedWithType(String topicId, String topicTag, String type) {
        trackAnalyticsEvent("Toolbar Topic Clicked", createBaseProperties().putValue("topicId", topicId).putValue("topicTag", topicTag).putValue("type", type));
    }

    public void sendToolbarVisible(boolean toolbarVisible, Boolean savVisible, String source, boolean newToolbar) {
        trackAnalyticsEvent("Toolbar Shown", createBaseProperties().putValue("toolbarVisible", toolbarVisible).putValue("savVisible", savVisible).putValue("source", source).putValue("newToolbar", newToolbar));
    }

    /**
     * Ends the view action begun by trackReadStartAppIndex; failures are logged.
     */
    void trackReadEndAppIndex(News news) {
        try {
            Action viewAction = buildViewAction(news);
            if (viewAction != null) {
                FirebaseUserActions.getInstance(InShortsApp.getInstance().getApplicationContext()).end(viewAction);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("AnalyticsManager", "exception in appIndexingNewsReadEnd", e);
        }
    }

    /**
     * Adds card state, cover type, progress, streak and toolbar topic, then sets the deck screen
     * name.
     */
    public void sendDeckCoverPageShown(DeckCardData deckCardData, Activity activity, LoadMoreCard.State progressState) {
        Properties properties = buildDeckProperties(deckCardData)
                .putValue("cardState", progressState)
                .putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName());
        if (progress != -1) {
            properties.putValue("progress", progress);
        }
        if (deckCardData.getProgress() != -1) {
            properties.putValue("deckProgress", deckCardData.getProgress());
        }
        if (deckCardData.getStreakData() != null) {
            properties.putValue("currentStreakCount", deckCardData.getStreakData().getCurrentStreak());
            properties.putValue("highestStreakCount", deckCardData.getStreakData().getHighestStreak());
        }
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Deck Cover Page Shown", properties);
        sendScreen(buildDeckScreenName(deckCardData), activity);
    }

    public void sendNotificationPermissionResult(String type, int denyCount) {
        trackAnalyticsEvent("Notification Permission Result", createBaseProperties().putValue("type", type).putValue("isOnboardingFinished", preferenceManager.isOnboardingCompleted()).putValue("notificationPermissionDenyCount", denyCount));
    }

    /**
     * Sent to the main tracker and the attribution path.
     */
    public void sendRateApp(String source) {
        Properties properties = createBaseProperties().putValue("source", source);
        trackAnalyticsEvent("Rate App", properties);
        trackEventForAttribution("Rate App", properties);
    }

    /**
     * Sends Toolbar Topic Clicked; for Swipe, Click or Intent with a non-empty topic name it also
     * sends per-topic events and a milestone.
     */
    public void sendToolbarTopicDetailed(String topicId, String topicType, int position, String topicTag, String searchType, String searchSubType, String screenType, String type, String topicName, String source) {
        Properties properties = createBaseProperties()
                .putValue("topicId", topicId)
                .putValue("topicType", topicType)
                .putValue("topicTag", topicTag)
                .putValue("position", position)
                .putValue("searchType", searchType)
                .putValue("searchSubType", searchSubType)
                .putValue("screenType", screenType)
                .putValue("type", type)
                .putValue("source", source)
                .putValue("category", category);
        if (feedToolbarData != null) {
            properties.putValue("headerTopic", feedToolbarData.getTopicId());
        }
        trackAnalyticsEvent("Toolbar Topic Clicked", properties);
        if (!TextUtils.isEmpty(topicName) && ("Swipe".equals(type) || "Click".equals(type) ||
                "Intent".equals(type))) {
            // Topic "Sports" gives "Toolbar Topic Clicked Sports" on the map and bundle paths,
            // while the sanitized form goes out with the toolbar allowlist.
            String eventName = "Toolbar Topic Clicked " + topicName;
            trackEvent(eventName, properties);
            trackFirebaseBundle(eventName, null);
            FacebookEventSanitizer.EventNameResult sanitizedTopicClick = FacebookEventSanitizer.buildEventResult("Toolbar Click", topicName, "topicName");
            sendAnalyticsEvent(sanitizedTopicClick.eventName, properties, FacebookEventParamAllowlists.TOOLBAR_CLICK,
                    sanitizedTopicClick.suffix, sanitizedTopicClick.originalName);
            milestoneTracker.onToolbarTopicClick(topicName, properties);
        }
    }

    /**
     * Bumps both go-to-top counters.
     */
    public void sendTopClicked(int position, int newNewsCount) {
        goToTopClicks++;
        categoryGoToTopClicks++;
        trackAnalyticsEvent("Top Clicked", createBaseProperties()
                .putValue("position", position)
                .putValue("newNewsCount", newNewsCount));
    }

    /**
     * Starts the view action for the news on screen; failures are logged.
     */
    void trackReadStartAppIndex(News news) {
        try {
            Action action = buildViewAction(news);
            if (action != null) {
                FirebaseUserActions.getInstance(InShortsApp.getInstance().getApplicationContext()).start(action);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("AnalyticsManager", "exception in appIndexingNewsReadStart", e);
        }
    }

    public void sendDeckFeedbackDetailedClicked(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Feedback Detailed Button Clicked",
                buildDeckProperties(deckCardData).putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName()));
    }

    public void sendNotificationRegistered() {
        String gcmToken = preferenceManager.getNotificationPushId();
        trackAnalyticsEvent("Notification Registered", createBaseProperties().putValue("gcmToken", gcmToken));
    }

    /**
     * The card must be a FeedRateUsCard; hashId is added only when it has a model.
     */
    public void sendRateUsCard(Card card) {
        FeedRateUsCard rateCard = (FeedRateUsCard) card;
        Properties properties = createBaseProperties();
        if (rateCard.getModel() != null) {
            properties.putValue("hashId", rateCard.getModel().getId());
        }
        trackAnalyticsEvent("Rate Us Card", properties);
    }

    /**
     * selectedTopics must be non-null; the set is joined with ", " and its size sent as count.
     */
    public void sendTopicClicked(String currSelectedTopic, boolean isSelected, Set selectedTopics, String requestSource) {
        trackAnalyticsEvent("Topic Clicked", createBaseProperties()
                .putValue("currSelectedTopic", currSelectedTopic)
                .putValue("selectedTopics", TextUtils.join(", ", selectedTopics))
                .putValue("count", selectedTopics.size())
                .putValue("isSelected", isSelected)
                .putValue("source", requestSource));
    }

    public void sendDeckExploreButtonClicked(DeckCardData deckCardData, String source, String buttonType) {
        trackAnalyticsEvent("Deck Explore Button Clicked", buildDeckProperties(deckCardData)
            .putValue("source", source)
            .putValue("buttonType", buttonType));
    }

    /**
     * Sends the given tracker URLs; the magazine data is not part of the hit.
     */
    public void sendMagazineTrackers(MagazineAnalyticsData data, List trackerUrls, NewsDataRepository.HitTrackerCallback trackerCallback) {
        sendTrackers(trackerUrls, trackerCallback);
    }

    /**
     * Reports the shown notification, records it on the core, bumps the shown count that may
     * release a batch event, then flushes.
     */
    public void sendNotificationShown(NotificationAnalyticsData notificationAnalyticsData) {
        Properties props = addNotificationProperties(createBaseProperties(), notificationAnalyticsData);
        props.putValue("lastAppOpen", preferenceManager.getLastAppOpenTime());
        trackAnalyticsEvent("Notification Shown", props);
        PlatformEventNames notificationShownEventNames = buildPlatformEventNames("Notification Shown");
        sendPlatformEvent(notificationShownEventNames.eventName, notificationShownEventNames.platformEventName, props);
        trackNotificationRecord(notificationAnalyticsData);
        preferenceManager.incrementTotalNotificationShownCount();
        sendBatchNotificationShown(false);
        analyticsCore.flushMixpanel();
    }

    public void sendReferrerDataError(String referrer, String error) {
        trackAnalyticsEvent("Referrer Data Handling Error", createBaseProperties().putValue("referrer", referrer).putValue("error", error));
    }

    /**
     * Changes only this field; base properties still read the id from preferences.
     */
    public void setTrackingId(String value) {
        advertisingId = value;
    }

    public void sendInsightsHomeClicked(String cardId, int position, String cardType, String tag, String label) {
        trackAnalyticsEvent("Insights Home Clicked", createBaseProperties().putValue("cardId", cardId).putValue("position", position).putValue("cardType", cardType).putValue("tag", tag).putValue("label", label));
    }

    public void sendDeckExploreMoreShown(DeckCardData deckCardData, Activity currentActivity) {
        Properties properties = buildDeckProperties(deckCardData);
        properties.putValue("exploreMoreType", deckCardData.getExploreMoreCardStyleAnalytics());
        trackAnalyticsEvent("Deck Explore More Shown", properties);
        sendScreen(buildDeckScreenName(deckCardData), currentActivity);
    }

    public void sendFcmMessagesDeleted() {
        trackAnalyticsEvent("Fcm Messages Deleted", createBaseProperties());
    }

    public void sendNotificationsOff() {
        trackAnalyticsEvent("Notifications Off", createBaseProperties());
        identifyTraits(new Traits().putValue("notifications", preferenceManager.isNotificationPreferenceEnabled()));
    }

    public void sendReferrerDataReceived(String referrer, String source) {
        trackAnalyticsEvent("Referrer Data Received", createBaseProperties().putValue("referrer", referrer).putValue("source", source));
    }

    public void setAppBucket(String appBucket) {
        this.appBucket = appBucket;
    }

    /**
     * Time since startTime in seconds, with the search keys when present.
     */
    public void sendTopicSummary(long startTime, int newsRead, String searchType, String topic, String queryId) {
        double timeSpent = ((double) (System.currentTimeMillis() - startTime)) / 1000.0d;
        Properties properties = createBaseProperties()
                .putValue("newsRead", newsRead)
                .putValue("timeSpent", timeSpent);
        addSearchProperties(properties, searchType, topic, queryId);
        trackAnalyticsEvent("Topic Summary", properties);
    }

    /**
     * Uses the source stored by setShareSource, which may be null.
     */
    public void sendShareApp(String packageName) {
        Properties properties = createBaseProperties().putValue("source", shareSource).putValue("package", packageName);
        trackAnalyticsEvent("Share App", properties);
        trackEventForAttribution("Share App", properties);
        trackShareEvent(shareSource, packageName);
    }

    public void sendDeckExploreMoreSameActivity(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Explore More Open In Same Activity", buildDeckProperties(deckCardData));
    }

    public void sendNotificationsOn() {
        trackAnalyticsEvent("Notifications On", createBaseProperties());
        identifyTraits(new Traits().putValue("notifications", preferenceManager.isNotificationPreferenceEnabled()));
    }

    public void sendReferrerRawDataReceived(String referrer, String source) {
        trackAnalyticsEvent("Referrer Raw Data Received", createBaseProperties().putValue("referrer", referrer).putValue("source", source));
    }

    /**
     * The trait is updated only for a non-empty category.
     */
    public void setCategory(String value) {
        category = value;
        if (!TextUtils.isEmpty(value)) {
            identifyTraits(new Traits().putValue("category", value));
        }
    }

    public void sendTopicRelevancyFetchError(String error) {
        trackAnalyticsEvent("Topic Relevancy Fetch Error", createBaseProperties().putValue("error", error));
    }

    /**
     * Uses the app-open property set, so labels and network class are refreshed first.
     */
    public void sendAppsFlyerInstallError(String error) {
        trackAnalyticsEvent("AppsFlyer Install Error", createAppOpenProperties().putValue("error", error));
    }

    public void sendDeckExploreItemClick(DeckCardData deckCardData, String exploreMoreId) {
        trackAnalyticsEvent("Deck Explore More Item Click", buildDeckProperties(deckCardData).putValue("deckExploreMoreId", exploreMoreId));
    }

    public void sendActivityCreated(Activity activity) {
        analyticsCore.onActivityCreated(activity);
    }

    public void sendRefreshClicked() {
        refreshClicks++;
        categoryRefreshClicks++;
        trackAnalyticsEvent("Refresh Clicked", createBaseProperties());
    }

    public void sendTopicRelevancySaveError(List proposedTopics, String source, String error) {
        trackAnalyticsEvent("Topic Relevancy Save Error", createBaseProperties().putValue("topicsSelected", TextUtils.join(",", proposedTopics)).putValue("source", source).putValue("error", error));
    }

    /**
     * userProperties must be non-null and may overwrite app-open keys.
     */
    public void sendAppsFlyerInstall(Map userProperties) {
        Properties properties = createAppOpenProperties();
        properties.putAll(userProperties);
        trackAnalyticsEvent("AppsFlyer Install", properties);
    }

    public void sendDeckExploreMoreSwipeBack(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Explore More Swipe Back", buildDeckProperties(deckCardData));
    }

    /**
     * A deck screen's session runs from startDeckSession to endDeckSession; -1 when none runs.
     */
    private long deckSessionStartTime = -1;

    public void startDeckSession() {
        deckSessionStartTime = System.currentTimeMillis();
    }

    /**
     * Sends time in ms, not seconds, so 12500 stays 12500; with no session running nothing is
     * sent.
     */
    public void endDeckSession() {
        if (deckSessionStartTime >= 0) {
            trackAnalyticsEvent("Deck Session", createBaseProperties()
                    .putValue("timeSpent", System.currentTimeMillis() - deckSessionStartTime));
            deckSessionStartTime = -1;
        }
    }

    public void sendLanguageCardLoginVisible() {
        trackAnalyticsEvent("Language Card Login Visible", createBaseProperties());
    }

    /**
     * A paused home screen closes the current category period before the core sees the pause.
     */
    public void onActivityPaused(Activity activity) {
        if (activity instanceof HomeActivity) {
            sendCategorySummary();
        }
        analyticsCore.onActivityPaused(activity);
    }

    public void sendRegionChanged(Region region) {
        trackAnalyticsEvent("Region Changed", createBaseProperties().putValue("selectedRegion", region.getCode()));
        identifyTraits(new Traits().putValue("region", region.getCode()));
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void sendTopicRelevancySaved(List activeTag, String source) {
        trackAnalyticsEvent("Topic Relevancy Saved", createBaseProperties().putValue("topicsSelected", TextUtils.join(",", activeTag)).putValue("source", source));
    }

    public void sendDeckFeedbackBackToFeed(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Feedback Back To Feed Button Clicked", buildDeckProperties(deckCardData));
    }

    public void sendLanguageChanged(Tenant selectedTenant) {
        trackAnalyticsEvent("Language Changed", createBaseProperties().putValue("selectedLanguage", selectedTenant.getLanguageCode()));
        identifyTraits(new Traits().putValue("language", selectedTenant.getLanguageCode()));
    }

    public void onActivityResumed(Activity activity) {
        analyticsCore.onActivityResumed(activity);
    }

    public void sendRelevancyButtonClicked(String cardHashId) {
        trackAnalyticsEvent("Relevancy Button Clicked", createBaseProperties().putValue("hashId", cardHashId).putValue("position", cardPosition).putValue("feedType", getFeedType()));
    }

    /**
     * Stored until the next TimeSpent-Back reads them.
     */
    public void setActionTypeAndFooter(String actionType, String footerType) {
        this.actionType = actionType;
        this.footerType = footerType;
    }

    public void sendButtonClickedSimple(String buttonName) {
        sendButtonClicked(buttonName, null);
    }

    public void sendDeckFeedbackButtonClicked(DeckCardData deckCardData, Boolean success, Boolean isLiked) {
        trackAnalyticsEvent("Deck Feedback Button Clicked", buildDeckProperties(deckCardData)
            .putValue("isSuccessed", success)
            .putValue("isLiked", isLiked)
            .putValue("deckType", deckCardData.getDeckCoverTypeAnalyticsName()));
    }

    /**
     * Click-action keys are merged over the base set; a null action adds nothing.
     */
    public void sendAdClickedWithAction(String campaign, ClickAction clickAction, String hashId, String source) {
        Properties properties = createBaseProperties()
            .putValue("hashId", hashId)
            .putValue("campaign", campaign)
            .putValue("source", source);
        merge(properties, buildClickActionProperties(clickAction));
        trackAnalyticsEvent("Ad Clicked", properties);
    }

    /**
     * Only the first started activity opens a session; every start still refreshes user properties
     * on the core.
     */
    public void onActivityStarted(Activity currentActivity) {
        if (InShortsApp.getInstance().getStartedActivityCount() == 1) {
            long now = System.currentTimeMillis();
            // A session count of 0 marks the first open: its time is stored and the first-open
            // events are sent instead of retention checks.
            if (preferenceManager.getSessionCount() == 0) {
                this.isFirstAppOpen = true;
                preferenceManager.setAppFirstOpenTime(now);
                trackFirstAppOpen();
            } else {
                long diff = now - preferenceManager.getAppFirstOpenTime();
                this.isFirstAppOpen = false;
                // Each retention milestone is reported once, only inside its day window
                if (!preferenceManager.isAfSecondDayEventSent()) {
                    // Example: 36 hours after first open is in the (1, 2] day window, so the
                    // events fire; at 50 hours the window has passed and the flag is just set so
                    // it is never checked again.
                    if (diff > TimeUnit.DAYS.toMillis(1) && diff <= TimeUnit.DAYS.toMillis(2)) {
                        sendAppsFlyerOpened2ndDay();
                        sendFirebaseOpened2ndDay();
                        sendFacebookOpened2ndDay();
                        preferenceManager.markAfSecondDayEventSent();
                    } else if (diff > TimeUnit.DAYS.toMillis(2)) {
                        preferenceManager.markAfSecondDayEventSent();
                    }
                }
                if (!preferenceManager.isAppOpenedOn7thDayEventSent()) {
                    if (diff > TimeUnit.DAYS.toMillis(6) && diff <= TimeUnit.DAYS.toMillis(7)) {
                        sendAppsFlyerOpened7thDay();
                        sendFirebaseOpened7thDay();
                        sendFacebookOpened7thDay();
                        preferenceManager.markAppOpenedOn7thDayEventSent();
                    } else if (diff > TimeUnit.DAYS.toMillis(7)) {
                        preferenceManager.markAppOpenedOn7thDayEventSent();
                    }
                }
                if (!preferenceManager.isAppOpenedOn14thDayEventSent()) {
                    if (diff > TimeUnit.DAYS.toMillis(13) && diff <= TimeUnit.DAYS.toMillis(14)) {
                        sendAppsFlyerOpened14thDay();
                        sendFirebaseOpened14thDay();
                        preferenceManager.markAppOpenedOn14thDayEventSent();
                    } else if (diff > TimeUnit.DAYS.toMillis(14)) {
                        preferenceManager.markAppOpenedOn14thDayEventSent();
                    }
                }
                if (!preferenceManager.isAppOpenedOn30thDayEventSent()) {
                    if (diff > TimeUnit.DAYS.toMillis(29) && diff <= TimeUnit.DAYS.toMillis(30)) {
                        sendAppsFlyerOpened30thDay();
                        sendFirebaseOpened30thDay();
                        preferenceManager.markAppOpenedOn30thDayEventSent();
                    } else if (diff > TimeUnit.DAYS.toMillis(30)) {
                        preferenceManager.markAppOpenedOn30thDayEventSent();
                    }
                }
                if (!preferenceManager.isAppOpenedOn90thDayEventSent()) {
                    if (diff > TimeUnit.DAYS.toMillis(89) && diff <= TimeUnit.DAYS.toMillis(90)) {
                        sendAppsFlyerOpened90thDay();
                        sendFirebaseOpened90thDay();
                        preferenceManager.markAppOpenedOn90thDayEventSent();
                    } else if (diff > TimeUnit.DAYS.toMillis(90)) {
                        preferenceManager.markAppOpenedOn90thDayEventSent();
                    }
                }
            }
            // Both counters rise for every session, including the first.
            preferenceManager.incrementSessionCount();
            preferenceManager.incrementAppOpeningCount();
            // When a notification cold start happened less than 500 ms ago, a new session was
            // already begun there.
            if (now - notificationOpenTime > 500) {
                preferenceManager.startNewSession();
            }
            startSession();
            // Cleared after App Opened has reported it, so later sessions do not repeat it.
            notificationPushId = null;
        }
        analyticsCore.updateUserProperties(currentActivity, InShortsApp.getInstance().getStartedActivityCount());
    }

    public void sendRelevancyOptionSelected(String tag, String color) {
        trackAnalyticsEvent("Relevancy Option Selected", createBaseProperties().putValue("tag", tag).putValue("color", color).putValue("source", "PERSONALIZE_ACTIVITY"));
    }

    public void sendButtonClicked(String buttonName, String value) {
        Properties properties = createBaseProperties()
                .putValue("buttonName", buttonName);
        if (value != null) {
            properties.putValue("value", value);
        }
        trackAnalyticsEvent("Button Clicked", properties);
    }

    public void sendDeckFeedbackCardClosed(DeckCardData deckCardData) {
        trackAnalyticsEvent("Deck Feedback Card Closed", buildDeckProperties(deckCardData));
    }

    public void sendAdClickedFull(String campaign, String clickUrl, String hashId, String source, String customCardId) {
        trackAnalyticsEvent("Ad Clicked", createBaseProperties()
                .putValue("hashId", hashId)
                .putValue("clickUrl", clickUrl)
                .putValue("campaign", campaign)
                .putValue("source", source)
                .putValue("customCardId", customCardId));
    }

    /**
     * When the last activity stops, App Closed is sent before the core hears of the stop.
     */
    public void onActivityStopped(Activity activity) {
        if (InShortsApp.getInstance().getStartedActivityCount() == 0) {
            sendAppClosedWithSession();
        }
        analyticsCore.onActivityStopped(activity);
    }

    /**
     * Null tag, color and source become "", and hashId is "" without a news id.
     */
    public void sendRelevancyOptionSelectedDetailed(String tag, String color, int tagPosition, String source) {
        Properties properties = createBaseProperties()
                .putValue("tag", tag == null ? "" : tag)
                .putValue("color", color == null ? "" : color)
                .putValue("source", source == null ? "" : source);
        String newsId = "";
        if (!(currentNews == null || currentNews.getNewsId() == null)) {
            newsId = currentNews.getNewsId();
        }
        trackAnalyticsEvent("Relevancy Option Selected", properties.putValue("hashId", newsId).putValue("tagPosition", tagPosition).putValue("feedType", getFeedType()));
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Only updates the appVersion trait; no event is sent.
     */
    public void setVersionName(String versionName) {
        identifyTraits(new Traits().putValue("appVersion", versionName));
    }

    public void trackUpdateCancelled(String updateType) {
        trackAnalyticsEvent("In App Update Cancelled", createBaseProperties().putValue("updateType", updateType));
    }

    public void trackDiscoverOpened(String source, Activity activity) {
        trackAnalyticsEvent("Discover Opened", createBaseProperties().putValue("source", source));
        sendScreen("Discover", activity);
    }

    public void trackNotificationsTapped() {
        trackAnalyticsEvent("Notifications Tapped", createBaseProperties());
    }

    public void trackPagingState(String state) {
        trackAnalyticsEvent("Paging State", createBaseProperties().putValue("state", state));
    }

    public void trackHeaderShown(boolean fullStoryVisible, boolean pollVisible, String screen, boolean bottomNav) {
        trackAnalyticsEvent("Header Shown", createBaseProperties().putValue("fullStoryVisible", fullStoryVisible).putValue("pollVisible", pollVisible).putValue("screen", screen).putValue("bottomNav", bottomNav));
    }

    public void trackHeaderTopicClick(String title, String tag, Integer position, String deeplinkType, String source) {
        trackAnalyticsEvent("Header Topic Clicked", createBaseProperties().putValue("title", title).putValue("tag", tag).putValue("position", position).putValue("deeplinkType", deeplinkType).putValue("source", source));
    }

    public void trackDeeplink(String message) {
        trackAnalyticsEvent("Deferred Deeplink", createBaseProperties().putValue("message", message));
    }

    public void trackMyFeedLoaded(Tenant tenant, Region region, String cardType, int position, News news) {
        trackAnalyticsEvent("My Feed Loaded", createBaseProperties().putValue("language", tenant != null ? tenant.getLanguageCode() : null).putValue("region", region != null ? region.getCode() : null).putValue("cardType", cardType).putValue("position", position).putValue("newsId", news != null ? news.getNewsId() : null));
    }

    public void logTopicOpened(String topicId, String topicTag, String entryPoint) {
        trackAnalyticsEvent("Topic Opened", createBaseProperties().putValue("topicId", topicId).putValue("tag", topicTag).putValue("entryPoint", entryPoint));
    }

    public void logDeeplinkIgnored(String url, String reason) {
        trackAnalyticsEvent("Deeplink Ignored", createBaseProperties().putValue("url", url).putValue("reason", reason));
    }

    public void sendRelatedCardShown(String cardId, String source) {
        trackAnalyticsEvent("Related Card Shown", createBaseProperties().putValue("cardId", cardId).putValue("source", source));
    }

    public void sendInAppUpdateFlexible() {
        trackAnalyticsEvent("In App Update", createBaseProperties().putValue("updateType", "flexible"));
    }

    public void sendDeckFeedbackDetailedFinish(DeckCardData deckCardData, Activity activity) {
        trackAnalyticsEvent("Deck Feedback Detailed Finish Page Shown", buildDeckProperties(deckCardData));
        sendScreen(buildDeckScreenName(deckCardData), activity);
    }

    public void sendLiveScoreAdded() {
        trackAnalyticsEvent("Live Score Added", createBaseProperties());
    }

    public void flushAnalytics() {
        analyticsCore.flushMixpanel();
    }

    /**
     * tags must be non-null; its size is sent as count.
     */
    public void sendRelevancySaveButtonClicked(List tags, List colors, String sourceScreen) {
        trackAnalyticsEvent("Relevancy Save Button Clicked", createBaseProperties().putValue("tags", tags).putValue("colors", colors).putValue("count", tags.size()).putValue("source", sourceScreen));
    }

    public void sendInAppUpdateImmediate() {
        trackAnalyticsEvent("In App Update", createBaseProperties().putValue("updateType", "immediate"));
    }

    public void sendDeckFeedbackQuestionShown(DeckCardData deckCardData, String questionId, Activity activity) {
        trackAnalyticsEvent("Deck Feedback Detailed Question Shown", buildDeckProperties(deckCardData)
            .putValue("deckFeedbackQuestionId", questionId));
        sendScreen(buildDeckScreenName(deckCardData), activity);
    }

    public void sendFollowButtonClicked(VendorInfo vendor, boolean status, String source) {
        trackAnalyticsEvent("Follow Button Clicked", buildVendorProperties(vendor)
            .putValue("type", status ? "Follow" : "Unfollow")
            .putValue("source", source));
    }

    public void sendLiveScoreDismissed(String matchId) {
        trackAnalyticsEvent("Live Score Dismissed", createBaseProperties().putValue("matchId", matchId));
    }

    public void sendOnboardingCallStarted(Tenant tenant, Region selectedRegion) {
        trackAnalyticsEvent("Onboarding Call Started", buildDeviceNameProperties()
            .putValue("language", tenant.getLanguageCode())
            .putValue("region", selectedRegion.getCode()));
    }

    /**
     * Local tags are sent as "name:type" strings; remote tags are sent as the map given.
     */
    public void sendRelevancyTagSynced(String source, Map remoteTags, List localTags) {
        Properties properties = createBaseProperties()
            .putValue("source", source);
        if (remoteTags != null) {
            properties.putValue("remoteTags", remoteTags);
        }
        if (localTags != null) {
            properties.putValue("localTags", ((List<RelevancyTag>) localTags).stream()
                    .map(tag -> tag.getName() + ":" + tag.getType())
                    .collect(Collectors.toList()));
        }
        trackAnalyticsEvent("Relevancy Tag Synced", properties);
    }

    public void sendSettingsClicked(Activity currentActivity, String source) {
        trackAnalyticsEvent("Settings Clicked", createBaseProperties().putValue("source", source));
        sendScreen("Settings", currentActivity);
    }

    public void sendDeckFeedbackNextClicked(DeckCardData deckCardData, String questionId) {
        trackAnalyticsEvent("Deck Feedback Next Button Clicked", buildDeckProperties(deckCardData).putValue("deckFeedbackQuestionId", questionId));
    }

    public void sendForceUpdatePressed() {
        trackAnalyticsEvent("Force Update Pressed", createBaseProperties());
    }

    public void sendLiveScoreShown(String matchId, String newsId, String campaign) {
        trackAnalyticsEvent("Live Score Shown", createBaseProperties().putValue("hashId", newsId).putValue("matchId", matchId).putValue("position", cardPosition).putValue("campaign", campaign));
    }

    /**
     * Caller properties are added last and may overwrite the device name, type or time keys.
     */
    public void sendOnboardingCardView(String cardType, long timeSpent, Properties properties) {
        Properties props = buildDeviceNameProperties()
            .putValue("type", cardType)
            .putValue("timeSpent", ((double) timeSpent) / 1000.0d);
        props.putAll(properties);
        trackAnalyticsEvent("Onboarding Card View", props);
    }

    /**
     * Delegates with no remote tags.
     */
    public void sendLocalRelevancyTagsSynced(List localTags, String source) {
        sendRelevancyTagSynced(source, null, localTags);
    }

    public void sendSettingsOptionClicked(String optionId) {
        trackAnalyticsEvent("Settings Option Clicked", createBaseProperties().putValue("label", optionId));
    }

    public void sendTrendingFinished(int position) {
        trackAnalyticsEvent("Trending Finished", createBaseProperties().putValue("count", position));
    }

    public void sendDeckFeedbackStarsClicked(DeckCardData deckCardData, int starsCount) {
        trackAnalyticsEvent("Deck Feedback Stars Clicked", buildDeckProperties(deckCardData).putValue("deckFeedbackStarsCount", starsCount));
    }

    public void sendOnboardingDataFetchFailed(String error) {
        trackAnalyticsEvent("Onboarding Data Fetch Failed", createBaseProperties().putValue("error", error));
    }

    public void sendRequestSimilarNews(String parentId, String offsetId, Integer lastNewsRank, String currHashId) {
        trackAnalyticsEvent("Request Similar News", createBaseProperties()
            .putValue("parentId", parentId)
            .putValue("offsetId", offsetId)
            .putValue("lastNewsRank", lastNewsRank)
            .putValue("currHashId", currHashId));
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public void sendTrendingLabelClicked(String hashId, String label, String url) {
        trackAnalyticsEvent("Trending Label Clicked", createBaseProperties().putValue("hashId", hashId).putValue("trendingLabel", label).putValue("url", url));
    }

    public void sendDeckFeedbackSubmitClicked(DeckCardData deckCardData, String questionId) {
        trackAnalyticsEvent("Deck Feedback Submit Button Clicked", buildDeckProperties(deckCardData)
                .putValue("deckFeedbackQuestionId", questionId));
    }

    public void sendLocationPermissionAsked(String type) {
        trackAnalyticsEvent("Location Permission Asked", createBaseProperties().putValue("type", type).putValue("isOnboardingFinished", preferenceManager.isOnboardingCompleted()));
    }

    public void sendOnboardingDataSyncFailed(String error, String source) {
        trackAnalyticsEvent("Onboarding Data Sync Failed", createBaseProperties().putValue("error", error).putValue("source", source));
    }

    public void flushMilestoneTracker() {
        milestoneTracker.startSession();
    }

    public void sendShareMagazine(String customCardId) {
        trackAnalyticsEvent("Share Magazine", createBaseProperties().putValue("customCardId", customCardId));
    }

    public void sendUnlimitedLibraryUnlocked(String headerTopic, String subHeaderTopic) {
        trackAnalyticsEvent("Unlimited Library Unlocked", createBaseProperties()
                .putValue("headerTopic", headerTopic)
                .putValue("subHeaderTopic", subHeaderTopic));
    }

    /**
     * Holds one event's names for each destination plus an optional sanitized parameter pair; both
     * pair fields are null when built by buildPlatformEventNames.
     */
    private static final class PlatformEventNames {

        /**
         * Display name used by the map and main trackers.
         */
        final String eventName;
        /**
         * Snake-case name used for the Bundle destination.
         */
        final String platformEventName;
        /**
         * Name for the location-free path; sendEvent falls back to eventName when this is empty.
         */
        final String sanitizedEventName;

        /**
         * Extra parameter key and value from the sanitizer; sendAnalyticsEvent adds them only when
         * both are non-empty.
         */
        final String sanitizedParamKey;
        final String sanitizedParamValue;

        PlatformEventNames(String eventName, String platformEventName, String sanitizedEventName,
                           String sanitizedParamKey, String sanitizedParamValue) {
            this.eventName = eventName;
            this.platformEventName = platformEventName;
            this.sanitizedEventName = sanitizedEventName;
            this.sanitizedParamKey = sanitizedParamKey;
            this.sanitizedParamValue = sanitizedParamValue;
        }
    }

    // Events of the news card and the ad footer (ui/customView).

    public void trackImageClick(String hashId, int position) {
        trackAnalyticsEvent("Image Clicked", createBaseProperties().putValue("hashId", hashId).putValue("position", position));
    }

    public void trackLinkClick(String url) {
        trackAnalyticsEvent("Link Clicked", createBaseProperties().putValue("url", url));
    }

    /**
     * type and adType are passed through as given.
     */
    public void sendAdLinkOpened(String type, String adType) {
        trackAnalyticsEvent("Ad Link Opened", createBaseProperties().putValue("type", type).putValue("adType", adType));
    }
}
