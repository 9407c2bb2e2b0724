/*
 * Keeps the app's locally stored settings in step with a remote configuration service and a device
 * bucketing service. syncConfig decides from stored fetch timestamps whether the config request,
 * the bucketing request, both or neither are due. It chains them so bucketing runs only after the
 * config step, and swallows every error after logging the unexpected ones. applyRemoteConfig
 * copies each field of the fetched model into PreferenceManager, many of them keyed by tenant,
 * tells the ad managers to reload, and posts payload-free events on the RxBus so listeners reread
 * their settings. A detached background job then matches the downloaded share and placeholder
 * images on disk to the newly stored URLs, while the parsed sponsored footer buttons for two
 * tenants are cached in volatile fields.
 */
package com.lorvetro.app.data.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseNetworkException;
import com.google.gson.Gson;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.remote.ConfigRemoteDataSource;
import com.lorvetro.app.network.models.bucketing.BucketingRequest;
import com.lorvetro.app.network.models.config.AdSlotAdMob;
import com.lorvetro.app.network.models.config.AdSlotDfp;
import com.lorvetro.app.network.models.config.BottomBarDfp;
import com.lorvetro.app.network.models.config.CryptoConfig;
import com.lorvetro.app.network.models.config.DatadogConfig;
import com.lorvetro.app.network.models.config.DeepActiveDayMetric;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.network.models.config.PlatformMilestoneConfig;
import com.lorvetro.app.network.models.config.SettingsMenuItem;
import com.lorvetro.app.network.models.config.SponsoredFooterButton;
import com.lorvetro.app.network.models.config.TopImageDfp;
import com.lorvetro.app.network.models.notification.NotificationPreference;
import com.lorvetro.app.network.models.notification.SubNotificationsInfo;
import com.lorvetro.app.network.models.overlay.OverlayData;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Singleton;

import retrofit2.HttpException;

/**
 * Scoped as a single injected instance, so every caller shares the two cached footer buttons and
 * drives syncs through the same stored fetch timestamps.
 */
@Singleton
public class ConfigDataRepository {

    private static final String TAG = "ConfigDataRepository";
    private final ConfigRemoteDataSource remoteDataSource;
    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;
    private final FullPageAdsManager fullPageAdsManager;
    private final StackAdsManager stackAdsManager;
    private final TopAdsManager topAdsManager;
    /**
     * Used only to locate files in the static image cache through DiskUtils; Glide loads go
     * through the application instance instead.
     */
    private final Context context;
    private final UserDataRepository userDataRepository;
    private final ImageUtils imageUtils;
    private final RxBus rxBus;

    /**
     * Parsed from the tenant-keyed JSON in preferences. They are volatile because they are
     * rewritten on the io thread that applies a config while other threads may read them.
     */
    private volatile SponsoredFooterButton sponsoredFooterButtonEnglish;
    private volatile SponsoredFooterButton sponsoredFooterButtonHindi;

    /**
     * Loads the footer buttons from previously stored JSON right away, so values from the last
     * applied config exist before any sync runs; no network work starts here.
     */
    public ConfigDataRepository(ConfigRemoteDataSource remoteDataSource, PreferenceManager preferenceManager, AnalyticsManager analyticsManager, FullPageAdsManager fullPageAdsManager, StackAdsManager stackAdsManager,
                                TopAdsManager topAdsManager, Context context, UserDataRepository userDataRepository, ImageUtils imageUtils,
                                RxBus rxBus) {
        this.remoteDataSource = remoteDataSource;
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.fullPageAdsManager = fullPageAdsManager;
        this.stackAdsManager = stackAdsManager;
        this.topAdsManager = topAdsManager;
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.imageUtils = imageUtils;
        this.rxBus = rxBus;
        loadSponsoredFooterButtons();
    }

    /**
     * Routine sync: it obeys the 15-minute freshness check and never posts the reset event.
     */
    public void sync() {
        syncConfig(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
    }

    /**
     * Issues the config request whatever its age and asks for the reset event on success;
     * bucketing still follows its own timestamp check.
     */
    public void forceSync() {
        syncConfigWithFlags(true, true);
    }

    /**
     * Passes skipFetch as false, so a true resetOptionAdapter leads to ResetOptionAdapterEvent
     * once the chain completes.
     */
    public void syncConfigWithFlags(boolean forceSync, boolean resetOptionAdapter) {
        syncConfig(forceSync, resetOptionAdapter, Boolean.FALSE);
    }

    /**
     * Builds the config and bucketing steps as Completables, runs them in order and subscribes
     * fire-and-forget, returning before any network work finishes. All three Boolean arguments are
     * unboxed, so none may be null. skipFetch does not stop either request; it only suppresses the
     * reset event.
     */
    public void syncConfig(Boolean forceSync, Boolean resetOptionAdapter, Boolean skipFetch) {
        //Config API Fetching
        long currentTimeMillis = System.currentTimeMillis();
        // This stored time moves only at the end of a fully applied config, so a failed or empty
        // fetch leaves it alone and the next sync tries again.
        long prefTime = preferenceManager.getLastConfigFetchTime();
        // Worked example: last fetch at 1,000,000 ms and now at 1,600,000 gives a diff of 600,000,
        // under 900,000 (15 × 60 × 1000), so no request; at 2,000,000 the diff is 1,000,000 and
        // the config is fetched.
        long diff = (currentTimeMillis - prefTime);
        // Starts as an already-completed step, so when no fetch is due the chain goes straight on
        // to bucketing.
        Completable configRequest = Completable.complete();
        if (!forceSync) {
            // refetch when older than 15 minutes or when the clock went backwards
            if (diff > 900000L || diff < 0) {
                configRequest = applyRemoteConfig();
            }
        } else {
            configRequest = applyRemoteConfig();
        }

        //Bucketing Fetching
        Completable b = Completable.complete();
        // Read when syncConfig is called, before this sync's config is applied, so a bucketing
        // flag switched on by the new config takes effect only on the next sync.
        if (preferenceManager.isBucketingConfig()) {
            // Same 15-minute window as the config, measured from its own timestamp, which
            // fetchBucketing writes when a response arrives.
            long bucketingDiff = (currentTimeMillis - preferenceManager.getLastBucketingConfigFetchTime());
            if (bucketingDiff > 900000L || bucketingDiff < 0) {
                // fetchBucketing builds its request right here, on the calling thread, from the
                // display information at this moment.
                b = fetchBucketing();
            }
        }


        // andThen subscribes to bucketing only after the config step completes, so an exception
        // while applying the config skips bucketing for this sync. The trailing onErrorComplete
        // turns any error into completion, so subscribe() never receives one.
        configRequest.andThen(b)
                .doOnError(t -> {
                    // HTTP, IO and Firebase network failures and an unavailable Firebase API stay
                    // silent; anything else, such as an exception thrown while applying a config
                    // field, is logged.
                    if (!(t instanceof HttpException) && !(t instanceof IOException) && !(t instanceof FirebaseNetworkException)) {
                        if (!(t instanceof FirebaseApiNotAvailableException)) {
                            LogUtils.logErrorWithThrowable(TAG, "caught exception in processSyncConfigEvent", t);
                        }
                    }
                })
                .doOnComplete(() -> {
                    // Runs only when the whole chain completes, which includes the case where
                    // nothing was due and both steps were already complete.
                    if (!skipFetch) {
                        if (resetOptionAdapter) {
                            // The event has no payload; listeners only learn that the sync they
                            // asked to reset has finished.
                            rxBus.post(new ResetOptionAdapterEvent());
                        }
                    }
                })
                .onErrorComplete().subscribe();
    }

    /**
     * Waits for the authenticated observable to finish, discarding its items, then fetches the
     * config on the io scheduler and writes every field in one action. A failed fetch becomes an
     * empty stream, so the step completes without writing anything or moving the fetch time, and
     * that error never reaches syncConfig's logging. An error from the authenticated observable
     * itself still propagates.
     */
    private Completable applyRemoteConfig() {
        return userDataRepository.getAuthenticatedObservable()
                .ignoreElements()
                .observeOn(Schedulers.io())
                .andThen(remoteDataSource.getConfig().onErrorResumeNext(Observable.empty())
                        .flatMapCompletable(configModel -> Completable.fromAction(() -> {
                            // Tenant used as the key for the per-tenant settings below: the stored
                            // tenant, unless the config names one, which Tenant.fromLanguageCode
                            // maps. The resolved tenant is not written back to preferences here.
                            Tenant tenant = preferenceManager.getTenant();

                            if (configModel.getTenant() != null) {
                                tenant = Tenant.fromLanguageCode(configModel.getTenant());
                            }

                            // From here on, a setter inside a null check keeps the previously
                            // stored value when the config omits the field; setters without a
                            // check store whatever the model returns, null included; some fields
                            // get a fixed default in an else branch.
                            if (configModel.getLatestVersion() != null) {
                                preferenceManager.setLatestVersion(configModel.getLatestVersion());
                            }

                            if (configModel.getLastMajorVersion() != null) {
                                preferenceManager.setLastMajorVersion(configModel.getLastMajorVersion());
                            }

                            // Negative values are rejected as well as missing ones: -1 keeps the
                            // old stored hours, while 0 is stored.
                            if (configModel.getSaveStateHours() != null && configModel.getSaveStateHours() >= 0) {
                                preferenceManager.setConfigStateSaveHours(configModel.getSaveStateHours());
                            }

                            if (configModel.getSwitchToMyFeedHours() != null && configModel.getSwitchToMyFeedHours() >= 0) {
                                preferenceManager.setSwitchToMyFeedHours(configModel.getSwitchToMyFeedHours());
                            }

                            if (configModel.getEnableExternalLinks() != null) {
                                preferenceManager.setEnableExternalLinks(configModel.getEnableExternalLinks());
                            }

                            // Blank strings count as missing, so the stored message for this
                            // tenant and region survives an empty field.
                            if (!TextUtils.isEmpty(configModel.getForceUpdateMessageEn())) {
                                preferenceManager.setForceUpdateMessage(configModel.getForceUpdateMessageEn(), tenant, preferenceManager.getRegion());
                            }

                            if (!TextUtils.isEmpty(configModel.getNewsShareText())) {
                                preferenceManager.setNewsShareText(configModel.getNewsShareText(), tenant, preferenceManager.getRegion());
                            }

                            if (configModel.getUserAgent() != null) {
                                preferenceManager.setUserAgent(configModel.getUserAgent());
                            }

                            if (configModel.getGcmUpdateGapHours() != null) {
                                preferenceManager.setGcmUpdateGapHours(configModel.getGcmUpdateGapHours());
                            }

                            if (configModel.getCategoryResponseValidTime() != null) {
                                preferenceManager.setCategoryResponseValidTime(configModel.getCategoryResponseValidTime());
                            }

                            // Stored here but read by syncConfig only at the start of a later
                            // sync.
                            if (configModel.getBucketingConfig() != null) {
                                preferenceManager.setBucketingConfig(configModel.getBucketingConfig());
                            }

                            if (configModel.getManualRefreshThresholdSeconds() != null) {
                                preferenceManager.setManualRefreshThresholdSeconds(configModel.getManualRefreshThresholdSeconds());
                            }

                            // Ad slot JSON is written without a null check, so whatever toJson
                            // makes of a missing list replaces the old slots.
                            preferenceManager.setConfigAdSlots(AdSlotAdMob.toJson(configModel.getAdSlots()));

                            // Tenant-keyed DFP slots are written before reloadAds, together with
                            // the fetch range and position delay, so the full-page manager reloads
                            // against the new values.
                            preferenceManager.setDfpAdSlots(AdSlotDfp.toJson(configModel.getDfpAdSlots()), tenant);

                            if(configModel.getFullPageAdsFetchRange() != null) {
                                preferenceManager.setFullPageAdsFetchRange(configModel.getFullPageAdsFetchRange());
                            }

                            if(configModel.getFullPageAdsPositionDelay() != null) {
                                preferenceManager.setFullPageAdsPositionDelay(configModel.getFullPageAdsPositionDelay());
                            }

                            if (configModel.getDfpVideoAdsStartMuted() != null) {
                                preferenceManager.setDfpVideoAdsStartMuted(configModel.getDfpVideoAdsStartMuted());
                            }

                            // Called only after the full-page ad settings above are stored,
                            // because the manager reloads from what is in preferences.
                            fullPageAdsManager.reloadAds();

                            preferenceManager.setAnalyticsScreensForegroundCheck(configModel.isAnalyticsScreensForegroundCheck());

                            preferenceManager.setBottomBarDfp(BottomBarDfp.toJson(configModel.getBottomBarDfp()), tenant);

                            if (configModel.getStackAdsNotificationOpenFetch() != null) {
                                preferenceManager.setStackAdsNotificationOpenFetch(configModel.getStackAdsNotificationOpenFetch());
                            }

                            // Same ordering rule: the settings stored above it are in place before
                            // the stack ads manager is told the config changed.
                            stackAdsManager.onConfigChanged();

                            preferenceManager.setTopImageDfp(TopImageDfp.toJson(configModel.getTopImageDfp()), tenant);

                            if (configModel.getTopAdsNotificationOpenFetch() != null) {
                                preferenceManager.setTopAdsNotificationOpenFetch(configModel.getTopAdsNotificationOpenFetch());
                            }

                            // The top ads manager is notified only after the top-image DFP JSON
                            // and its open-fetch flag are stored.
                            topAdsManager.onConfigChanged();

                            if (configModel.getClearNotificationsOnAppOpen() != null) {
                                preferenceManager.setClearNotificationsOnAppOpen(configModel.getClearNotificationsOnAppOpen());
                            }

                            if (configModel.getRefreshIntervalSeconds() != null) {
                                preferenceManager.setRefreshIntervalSeconds(configModel.getRefreshIntervalSeconds());
                            }

                            if (configModel.getReadSyncIntervalSeconds() != null) {
                                preferenceManager.setReadSyncIntervalSeconds(configModel.getReadSyncIntervalSeconds());
                            }

                            if (configModel.getInboxAppSideCacheTime() != null) {
                                preferenceManager.setInboxAppSideCacheTime(configModel.getInboxAppSideCacheTime());
                            }

                            if (configModel.getInboxValidTime() != null) {
                                preferenceManager.setInboxValidTime(configModel.getInboxValidTime());
                            }

                            if (!TextUtils.isEmpty(configModel.getAppShareMessage())) {
                                preferenceManager.setAppShareMessage(configModel.getAppShareMessage(), tenant);
                            }

                            String appShareImageUrl = Utilities.firstNonNull(configModel.getAppShareImageUrl(), null);
                            preferenceManager.setAppShareImageUrl(appShareImageUrl, tenant);

                            // A missing value maps to -1 and fails the check, as does any negative
                            // value: null or -5 keep the old time, while 0 or 30 are stored.
                            if (Utilities.firstNonNull(configModel.getNewFeedButtonDisplayTime(), -1) >= 0) {
                                preferenceManager.setNewFeedButtonDisplayTime(configModel.getNewFeedButtonDisplayTime());
                            }

                            if (configModel.getNewFeedButtonSwipesDefault() != null) {
                                preferenceManager.setNewFeedButtonSwipesDefault(configModel.getNewFeedButtonSwipesDefault());
                            }

                            if (configModel.getNewFeedButtonSwipesNew() != null) {
                                preferenceManager.setNewFeedButtonSwipesNew(configModel.getNewFeedButtonSwipesNew());
                            }

                            if (configModel.getPreemptiveFeedFetchTime() != null) {
                                preferenceManager.setPreemptiveFeedFetchTime(configModel.getPreemptiveFeedFetchTime());
                            }

                            if (configModel.getBlockRefreshTimeAuto() != null) {
                                preferenceManager.setBlockRefreshTimeAuto(configModel.getBlockRefreshTimeAuto());
                            }
                            if (configModel.getBlockRefreshTimeManual() != null) {
                                preferenceManager.setBlockRefreshTimeManual(configModel.getBlockRefreshTimeManual());
                            }
                            if (configModel.getBlockRefreshFeed() != null) {
                                preferenceManager.setBlockRefresh(configModel.getBlockRefreshFeed());
                            }

                            if(configModel.getGaAutoActivityTracking() != null) {
                                preferenceManager.setGaAutoActivityTracking(configModel.getGaAutoActivityTracking());
                            }
                            if (configModel.getAnalyticsSendEveryScreen() != null) {
                                preferenceManager.setAnalyticsSendEveryScreen(configModel.getAnalyticsSendEveryScreen());
                            }

                            if (configModel.getAutoNewFeedSwitch() != null) {
                                preferenceManager.setAutoNewFeedSwitch(configModel.getAutoNewFeedSwitch());
                            }

                            // The notification connection settings are stored one by one, each
                            // kept from the last config when absent; the topic and the device-hash
                            // topic are per tenant.
                            if (configModel.getMqttNotificationHost() != null) {
                                preferenceManager.setMqttNotificationHost(configModel.getMqttNotificationHost());
                            }

                            if (configModel.getMqttNotificationUsername() != null) {
                                preferenceManager.setMqttNotificationUsername(configModel.getMqttNotificationUsername());
                            }

                            if (configModel.getMqttNotificationPassword() != null) {
                                preferenceManager.setMqttNotificationPassword(configModel.getMqttNotificationPassword());
                            }

                            if (configModel.getMqttNotificationTopic() != null) {
                                preferenceManager.setMqttNotificationTopic(configModel.getMqttNotificationTopic(), tenant);
                            }

                            if (configModel.getMqttNotificationTopicDeviceHash() != null) {
                                preferenceManager.setMqttNotificationTopicDeviceHash(configModel.getMqttNotificationTopicDeviceHash(), tenant);
                            }

                            if (configModel.getMqttNotificationDisabled() != null) {
                                preferenceManager.setMqttNotificationDisabled(configModel.getMqttNotificationDisabled());
                            }

                            if(configModel.getPollNotificationDisabled() != null) {
                                preferenceManager.setPollNotificationDisabled(configModel.getPollNotificationDisabled());
                            }

                            if (configModel.getAutoPlayYoutubeVideoEnabled() != null) {
                                preferenceManager.setAutoPlayYoutubeVideoEnabled(configModel.getAutoPlayYoutubeVideoEnabled());
                            }

                            // Bookmark messages and trackers are written per tenant with no null
                            // check, so a missing value replaces the stored one.
                            preferenceManager.setBookmarkMessage(configModel.getBookmarkMessage(), tenant);

                            preferenceManager.setUnbookmarkMessage(configModel.getUnbookmarkMessage(), tenant);

                            if (configModel.getBookmarkToastDuration() != null) {
                                preferenceManager.setBookmarkToastDuration(configModel.getBookmarkToastDuration());
                            }

                            preferenceManager.setBookmarkTracker(configModel.getBookmarkTracker(), tenant);

                            preferenceManager.setUnbookmarkTracker(configModel.getUnbookmarkTracker(), tenant);

                            // checkHeaderImageCache later compares the placeholder URL stored here
                            // with the URL of the copy already downloaded.
                            preferenceManager.setPlaceholderImage(Utilities.firstNonNull(configModel.getPlaceholderImage(), null));

                            if (configModel.getDfpCustomCardDisabled() != null) {
                                preferenceManager.setDfpCustomCardDisabled(configModel.getDfpCustomCardDisabled());
                            }

                            // The button JSON is stored first so loadSponsoredFooterButtons can
                            // reparse it into the volatile fields before the update event tells
                            // listeners to read them.
                            preferenceManager.setSponsoredFooterButton(SponsoredFooterButton.toJson(configModel.getSponsoredFooterButton()), tenant);

                            loadSponsoredFooterButtons();

                            rxBus.post(new SponsoredFooterButtonUpdatedEvent());

                            preferenceManager.setImageUsedForRepresentation(configModel.getImageUsedForRepresentation(), tenant);

                            // The relevancy flag for this tenant is stored before
                            // RelevancyConfigUpdateEvent goes out.
                            preferenceManager.setRelevancyEnabled(configModel.getRelevancyEnabled(), tenant);

                            rxBus.post(new RelevancyConfigUpdateEvent());

                            preferenceManager.setTopicSelectionEnabled(configModel.getTopicSelectionEnabled(), tenant);

                            preferenceManager.setIsPremiumUser(configModel.getIsPremiumUser());

                            preferenceManager.setPremiumUserId(configModel.getPremiumUserId());
                            preferenceManager.setPremiumUserDescription(configModel.getPremiumUserDescription());
                            preferenceManager.setPremiumUserName(configModel.getPremiumUserName());
                            preferenceManager.setPremiumUserImage(configModel.getPremiumUserImage());

                            preferenceManager.setOpinionShareText(configModel.getOpinionShareText(), tenant);
                            preferenceManager.setVideoOpinionEnabled(configModel.getVideoOpinionEnabled(), tenant);

                            preferenceManager.setHeaderEnabled(configModel.getHeaderEnabled(), tenant);

                            // Posted after the header flag for this tenant is stored.
                            rxBus.post(new SearchDataRepository.HeaderTopicConfigUpdated());

                            // Starts a separate, unawaited subscription on the io scheduler, so
                            // image downloads never delay or fail the config step. It must follow
                            // the storing of the share image URL and placeholder URL above,
                            // because both checks read them back. Each part swallows its own
                            // error, so a failed share-image check still lets the placeholder
                            // check run.
                            invalidateStaleCache()
                                    .onErrorComplete()
                                    .andThen(checkHeaderImageCache().onErrorComplete())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();

                            // The live match JSON is replaced before LiveScoreConfigUpdateEvent
                            // asks listeners to reload it.
                            preferenceManager.setMatchDetails(MatchLiveData.toJson(configModel.getMatchLiveData()));

                            rxBus.post(new LiveScoreConfigUpdateEvent());

                            // A missing flag is stored as false rather than keeping the older
                            // value.
                            preferenceManager.setEnableHardwareAccHack(Utilities.firstNonNull(configModel.getEnableHwAccHack(), false));

                            if (configModel.getLocationRegisterInterval() != null) {
                                preferenceManager.setLocationRegisterInterval(configModel.getLocationRegisterInterval());
                            }
                            if (configModel.getLocationEnabled() != null) {
                                preferenceManager.setAskLocationEnabled(configModel.getLocationEnabled(), tenant);
                            }
                            // Re-registers location when the server raises its version. With 2
                            // stored and 3 in the config, a user whose location is registered gets
                            // the last update time reset to 0 and the version set to 3, plus an
                            // immediate registerLocation call if coordinates are stored. A config
                            // value of 2 or lower does nothing.
                            if (configModel.getRegisterLocationVersion() != null) {
                                if (configModel.getRegisterLocationVersion() > preferenceManager.getLastLocationRegisteredVersion() && preferenceManager.isLocationRegistered()) {
                                    preferenceManager.setLastLocationUpdateTime(0L);
                                    preferenceManager.setLastLocationRegisteredVersion(configModel.getRegisterLocationVersion());
                                    if (preferenceManager.hasLocation()) {
                                        userDataRepository.registerLocation(preferenceManager.getUserLatitude(), preferenceManager.getUserLongitude());
                                    }
                                }
                            } else {
                                // Without a version in the config the stored one drops to 0, so
                                // any later version of 1 or more triggers re-registration.
                                preferenceManager.setLastLocationRegisteredVersion(0);
                            }

                            // Both sync ids are stored with no null check.
                            preferenceManager.setReadSyncId(configModel.getReadSyncId());

                            preferenceManager.setRelevancySyncId(configModel.getRelevancySyncId());

                            // Serialized with the app-wide Gson instance; Gson writes a null list
                            // as the text null.
                            List<String> imageHostNames = configModel.getImageHostNames();
                            Gson gson = InShortsApp.getInstance().getGson();
                            preferenceManager.setImageHosts(gson.toJson(imageHostNames));

                            preferenceManager.setEnableNullNotification(configModel.getEnableNullNotification());

                            preferenceManager.setTopBottomBarShowOnLaunch(configModel.getTopBottomBarShowOnLaunch());

                            if (configModel.getFlurryContinueSessionTime() != null) {
                                preferenceManager.setFlurryContinueSession(configModel.getFlurryContinueSessionTime());
                            }
                            if (configModel.getFlurryDisabled() != null) {
                                preferenceManager.setFlurryDisabled(configModel.getFlurryDisabled());
                            }

                            // An empty or missing list keeps the old categories; otherwise they
                            // are joined with commas, so [a, b] becomes a,b.
                            if (!Utilities.isEmpty(configModel.getUserCategories())) {
                                preferenceManager.setUserCategories(Utilities.joinList(",", configModel.getUserCategories()));
                            }

                            // A missing tag count is stored as 0 and a missing pattern flag as
                            // false, overwriting older values.
                            preferenceManager.setNewsCardNumTags(Utilities.firstNonNull(configModel.getNewsCardNumTags(), 0));

                            preferenceManager.setDisableRelevancyPattern(Utilities.firstNonNull(configModel.getDisableRelevancyPattern(), false));

                            if (configModel.getEnableMixpanel() != null) {
                                preferenceManager.setEnableMixpanel(configModel.getEnableMixpanel());
                            }

                            if (configModel.getMaxNotificationsCount() != null) {
                                preferenceManager.setMaxNotificationsCount(configModel.getMaxNotificationsCount());
                            }

                            if (configModel.getNewTimeAgoByLineEnabled() != null) {
                                preferenceManager.setNewTimeAgoByLineEnabled(configModel.getNewTimeAgoByLineEnabled());
                            }

                            if (configModel.getDisableScreenshots() != null) {
                                preferenceManager.setDisableScreenshots(configModel.getDisableScreenshots());
                            }

                            if (configModel.getSyncFeedInterval() != null) {
                                preferenceManager.setSyncFeedInterval(configModel.getSyncFeedInterval());
                            }

                            if (configModel.getManualSyncInterval() != null) {
                                preferenceManager.setManualSyncInterval(configModel.getManualSyncInterval());
                            }

                            // Missing version numbers are stored as -1 rather than left at an
                            // older value.
                            if (configModel.getMinorAppVersion() != null) {
                                preferenceManager.setMinorAppVersion(configModel.getMinorAppVersion());
                            } else {
                                preferenceManager.setMinorAppVersion(-1);
                            }

                            if (configModel.getMajorAppVersion() != null) {
                                preferenceManager.setMajorAppVersion(configModel.getMajorAppVersion());
                            } else {
                                preferenceManager.setMajorAppVersion(-1);
                            }

                            // The menu item JSON is replaced wholesale on every applied config.
                            preferenceManager.setMenuItems(SettingsMenuItem.toJson(configModel.getSettingsMenuItems()));

                            if (configModel.getDiscoverNumInsightsCard() != null) {
                                preferenceManager.setDiscoverInsightsCard(configModel.getDiscoverNumInsightsCard());
                            }
                            if (configModel.getDiscoverNumNotis() != null) {
                                preferenceManager.setDiscoverNumNotis(configModel.getDiscoverNumNotis());
                            }
                            if (configModel.getDiscoverNumSuggestedNews() != null) {
                                preferenceManager.setDiscoverNumSuggestedNews(configModel.getDiscoverNumSuggestedNews());
                            }

                            // When the config's update time differs from the stored one, the new
                            // time is saved and the update notice is flagged; a missing time
                            // leaves both unchanged.
                            if (configModel.getPrivacyPolicyUpdateTime() != null && preferenceManager.getPrivacyPolicyUpdateTime() != configModel.getPrivacyPolicyUpdateTime()) {
                                preferenceManager.setPrivacyPolicyUpdateTime(configModel.getPrivacyPolicyUpdateTime());
                                preferenceManager.setShowPrivacyPolicyUpdate(true);
                            }

                            preferenceManager.setInsightsEnabled(configModel.getInsightsEnabled(), tenant);

                            preferenceManager.setPollsEnabled(configModel.getPollsEnabled(), tenant);
                            preferenceManager.setCryptoData(CryptoConfig.toJson(configModel.getCryptoTracker()));

                            preferenceManager.setFeedbackEmail(configModel.getFeedbackEmail());

                            if (configModel.getRelevancyAlertMessage() != null) {
                                preferenceManager.setRelevancyAlertMessage(configModel.getRelevancyAlertMessage());
                            }

                            // These three JSON values are replaced on every config, whether or not
                            // the model carries them.
                            preferenceManager.setNotificationPreference(NotificationPreference.toJson(configModel.getNotificationPreference()));
                            preferenceManager.setDeepActiveDayMetrics(DeepActiveDayMetric.toJson(configModel.getDeepActiveDayMetrics()));
                            preferenceManager.setPlatformMilestoneConfigs(PlatformMilestoneConfig.toJson(configModel.getPlatformMilestoneConfigs()));

                            // Nested notification fields are stored only when the preference
                            // object and the field are both present; the sub-notification list is
                            // written whenever the object exists.
                            if(configModel.getNotificationPreference() != null && configModel.getNotificationPreference().getNotificationEnabled() != null)
                                preferenceManager.setNotificationPreferenceEnabled(configModel.getNotificationPreference().getNotificationEnabled());

                            if(configModel.getNotificationPreference() != null)
                                preferenceManager.setPreferenceSubNotifications(SubNotificationsInfo.Companion.listToJson(configModel.getNotificationPreference().getSubNotificationPreference()));

                            if(configModel.getNotificationPreference() != null && configModel.getNotificationPreference().getNotificationPauseDuration().getStartTime() != null)
                                preferenceManager.setNotificationPauseStartTime(configModel.getNotificationPreference().getNotificationPauseDuration().getStartTime());

                            if(configModel.getNotificationPreference() != null && configModel.getNotificationPreference().getNotificationPauseDuration().getEndTime() != null)
                                preferenceManager.setNotificationPauseEndTime(configModel.getNotificationPreference().getNotificationPauseDuration().getEndTime());

                            if(configModel.getNotificationPreference() != null && configModel.getNotificationPreference().getControlNotificationSwitch() != null )
                                preferenceManager.setControlNotificationSwitch(configModel.getNotificationPreference().getControlNotificationSwitch());

                            if(configModel.getNotificationPreference() != null && configModel.getNotificationPreference().getControlPauseNotification() != null )
                                preferenceManager.setControlPauseNotification(configModel.getNotificationPreference().getControlPauseNotification());

                            if(configModel.getPuzzleEnabled() != null) {
                                preferenceManager.setIsPuzzleEnabled(configModel.getPuzzleEnabled());
                            }

                            if(configModel.getQuoteEnabled() != null) {
                                preferenceManager.setQuoteEnabled(configModel.getQuoteEnabled());
                            }

                            // These four fall back to fixed defaults when missing: change region
                            // and rate-us to true, the videos tab and ads in the video feed to
                            // false.
                            if (configModel.getChangeRegionEnabled() != null) {
                                preferenceManager.setChangeRegionEnabled(configModel.getChangeRegionEnabled());
                            } else {
                                preferenceManager.setChangeRegionEnabled(true);
                            }

                            if (configModel.getRateUsEnabled() != null) {
                                preferenceManager.setRateUsEnabled(configModel.getRateUsEnabled());
                            } else {
                                preferenceManager.setRateUsEnabled(true);
                            }

                            if (configModel.getVideoNewsTabInHomeScreenEnabled() != null) {
                                preferenceManager.setVideoNewsTabInHomeScreenEnabled(configModel.getVideoNewsTabInHomeScreenEnabled());
                            } else {
                                preferenceManager.setVideoNewsTabInHomeScreenEnabled(false);
                            }

                            if (configModel.getAdsInVideoFeedEnabled() != null) {
                                preferenceManager.setAdsInVideoFeedEnabled(configModel.getAdsInVideoFeedEnabled());
                            } else {
                                preferenceManager.setAdsInVideoFeedEnabled(false);
                            }

                            if(configModel.getAdsEnabled() != null) {
                                preferenceManager.setAdsEnabled(configModel.getAdsEnabled());
                            }

                            // Categories are stored as Gson JSON, or as an empty string when
                            // missing.
                            if (configModel.getAdsDisabledCategories() != null) {
                                preferenceManager.setAdsDisabledCategories(gson.toJson(configModel.getAdsDisabledCategories()));
                            } else {
                                preferenceManager.setAdsDisabledCategories("");
                            }

                            // Posted after the videos-tab and ad flags above are stored.
                            rxBus.post(new UpdateVideosTabEvent());

                            final DatadogConfig datadogConfig = configModel.getDatadogConfig();
                            if (datadogConfig != null) {
                                preferenceManager.setDatadogConfig(datadogConfig);
                            } else {
                                preferenceManager.setDatadogConfig(null);
                            }

                            // The overlay JSON is replaced and then announced with
                            // OverlayConfigUpdateEvent.
                            preferenceManager.setOverlayData(OverlayData.toJson(configModel.getOverlayData()));

                            rxBus.post(new OverlayConfigUpdateEvent());

                            // Milestone positions become Gson JSON, or an empty string when
                            // missing.
                            if(configModel.getTimespentFrontMilestonePositions() != null) {
                                preferenceManager.setTimeSpentFrontMilestonePositions(gson.toJson(configModel.getTimespentFrontMilestonePositions()));
                            } else {
                                preferenceManager.setTimeSpentFrontMilestonePositions("");
                            }

                            if (configModel.getSimilarFeedEnabled() != null) {
                                preferenceManager.setSimilarFeedEnabled(configModel.getSimilarFeedEnabled());
                            }
                            // Falls back to 600 when missing, replacing any earlier value.
                            if (configModel.getVideoFeedRefreshTime() != null) {
                                preferenceManager.setVideoFeedRefreshTime(configModel.getVideoFeedRefreshTime());
                            } else {
                                preferenceManager.setVideoFeedRefreshTime(600);
                            }

                            if (configModel.getBackButtonVideoFeedRefreshEnabled() != null) {
                                preferenceManager.setBackButtonVideoFeedRefreshEnabled(configModel.getBackButtonVideoFeedRefreshEnabled());
                            } else {
                                preferenceManager.setBackButtonVideoFeedRefreshEnabled(false);
                            }

                            if (configModel.getBackButtonMainFeedRefreshEnabled() != null) {
                                preferenceManager.setBackButtonMainFeedRefreshEnabled(configModel.getBackButtonMainFeedRefreshEnabled());
                            } else {
                                preferenceManager.setBackButtonMainFeedRefreshEnabled(false);
                            }

                            if (configModel.getNewGoToTopDesignEnabled() != null) {
                                preferenceManager.setNewGoToTopDesignEnabled(configModel.getNewGoToTopDesignEnabled());
                            } else {
                                preferenceManager.setNewGoToTopDesignEnabled(false);
                            }

                            preferenceManager.setDeviceGroup(configModel.getDeviceGroup());

                            if(configModel.getProgressResetTime() != null) {
                                preferenceManager.setProgressResetTime(configModel.getProgressResetTime());
                            }

                            if(configModel.getCardsReadBeforeReset() != null) {
                                preferenceManager.setCardsReadBeforeReset(configModel.getCardsReadBeforeReset());
                            }

                            // Stored before the initial-state check below, so any state captured
                            // there is read after this flag is in place.
                            preferenceManager.setShowNewUi(configModel.getShowNewUi());

                            // Captures the new-UI state only while the stored fetch time is 0 and
                            // no initial state is recorded. markLastConfigFetchTime runs only at
                            // the end of this action, so a time marked by an earlier apply makes
                            // every later config skip this.
                            if (preferenceManager.getLastConfigFetchTime() == 0 && preferenceManager.getInitialNewUiState() == null) {
                                preferenceManager.setInitialNewUiState(preferenceManager.getNewUiState());
                            }

                            preferenceManager.setRecentCategoryTime(configModel.getRecentCategoryTime());

                            preferenceManager.setCategoryPrefix(configModel.getIsCategoryPrefix());

                            preferenceManager.setOtherCardsConfig(OtherCardData.Companion.toJson(configModel.getOtherCardsData()));

                            preferenceManager.setOtherCardQuote(configModel.getOtherCardQuote(), tenant);

                            preferenceManager.setProgressBarMaxValue(configModel.getProgressBarMaxValue());

                            preferenceManager.setForceRegisterDeviceId(configModel.getForceRegisterDeviceId());

                            preferenceManager.setProfileViewEnabled(configModel.getProfileViewEnabled());

                            // The create-short event is posted only when the config carries the
                            // flag; otherwise the stored value and its listeners are left alone.
                            if(configModel.getCreateShortEnabled() != null) {
                                preferenceManager.setCreateShortEnabled(configModel.getCreateShortEnabled());
                                rxBus.post(new CreateShortConfigUpdateEvent());
                            }

                            preferenceManager.setUserStreakFeatureActive(configModel.getUserStreakFeatureActive());

                            preferenceManager.setDayStreakOn(configModel.getShowDayStreakOn());

                            // Recomputes the streak state only after both streak settings above
                            // are stored, so it works from the new values.
                            preferenceManager.updateStreakState();

                            preferenceManager.setReadNewsEnabled(configModel.getReadNewsEnabled());

                            preferenceManager.setShouldShowReadTabFirst(configModel.getShouldShowReadTabFirst());

                            if(configModel.getLatestReadIdsCount() != null) {
                                preferenceManager.setLatestReadIdsCount(configModel.getLatestReadIdsCount());
                            }

                            preferenceManager.setEmailFeedbackEnabled(configModel.getEnableEmailFeedback());

                            if(configModel.getHeaderTopicRefreshTime() != null) {
                                preferenceManager.setHeaderTopicRefreshTime(configModel.getHeaderTopicRefreshTime());
                            }

                            // A missing value defaults to true.
                            if(configModel.getShouldBreakNewsTitle() != null){
                                preferenceManager.setShouldBreakNewsTitle(configModel.getShouldBreakNewsTitle());
                            }else {
                                preferenceManager.setShouldBreakNewsTitle(true);
                            }

                            if(configModel.getPriradorLoginEnabled() != null) {
                                preferenceManager.setPriradorLoginEnabled(configModel.getPriradorLoginEnabled());
                            }

                            if(configModel.getEnableRenbetix() != null) {
                                preferenceManager.setEnableRenbetix(configModel.getEnableRenbetix());
                            }

                            // Stored with no null check.
                            preferenceManager.setUserBucket(configModel.getUserBucket());

                            // Recorded last, once the whole config is applied: a plain sync within
                            // 15 minutes of it fetches no config.
                            preferenceManager.markLastConfigFetchTime();
                        })));
    }

    /**
     * Sends the device name, SDK level, display size and density, plus the current bucketing
     * settings, to the bucketing service and stores the answer. A failed request becomes an empty
     * stream, so no timestamp is written and the next sync asks again.
     */
    private Completable fetchBucketing() {

        // The request reflects the display agent's current bucketing config, with the bucket type
        // sent by its enum name.
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        DisplayAgent.BucketingConfig bucketingConfig = displayAgent.getBucketingConfig();

        BucketingRequest bucketingRequest = new BucketingRequest(analyticsManager.getDeviceName(), analyticsManager.getAndroidSdkVersion(),
                displayAgent.getDisplayWidth(), displayAgent.getDisplayHeight(), displayAgent.getDisplayDensity(),
                bucketingConfig.bucketType.name(), bucketingConfig.ratio, bucketingConfig.immersive, bucketingConfig.navbar);

        return remoteDataSource.getBucketing(bucketingRequest).onErrorResumeNext(Observable.empty())
                .flatMapCompletable(bucketingResponse -> {
                    // Written when the response is mapped, outside the returned action, so the
                    // timestamp already holds off another request for 15 minutes before the four
                    // values are stored.
                    preferenceManager.setLastBucketingConfigFetchTime(System.currentTimeMillis());
                    return Completable.fromAction(() -> {
                        preferenceManager.setBucketingBucket(bucketingResponse.getBucket());
                        preferenceManager.setBucketingRatio(bucketingResponse.getRatio());
                        preferenceManager.setBucketingImmersive(bucketingResponse.isImmersive());
                        preferenceManager.setBucketingNavbar(bucketingResponse.isNavbar());
                    });
                });
    }

    /**
     * Deletes the downloaded share image for one tenant and clears its recorded URL.
     */
    private void clearTenantCache(Tenant tenant) {
        deleteCachedFile(() -> preferenceManager.getDownloadedAppShareImage(tenant),
                () -> preferenceManager.setDownloadedAppShareImage(null, tenant));
    }

    /**
     * Same for the placeholder image, which is not kept per tenant.
     */
    private void clearDefaultCache() {
        deleteCachedFile(preferenceManager::getDownloadedPlaceholderImage,
                () -> preferenceManager.setDownloadedPlaceholderImage(null));
    }

    /**
     * Finds the cached file by hashing the recorded URL with DiskUtils.hashKey, the same key
     * downloadAndSaveImage uses. onDelete runs only if the file existed and was deleted; a blank
     * URL, a missing file or a failed delete leave the recorded URL unchanged. Any exception,
     * including one from the supplier, is swallowed.
     */
    private void deleteCachedFile(Callable<String> urlSupplier, Runnable onDelete) {
        try {
            String url = urlSupplier.call();
            if (!TextUtils.isEmpty(url)) {
                String cacheKey = DiskUtils.hashKey(url);
                File file = DiskUtils.getStaticFile(context, cacheKey);
                if (file != null && file.exists()) {
                    if (file.delete()) {
                        onDelete.run();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * For each tenant, compares the share image URL from the config with the URL whose image was
     * last downloaded. A null config URL clears that tenant's cache; a different URL clears it and
     * downloads the new image synchronously.
     */
    private Completable invalidateStaleCache() {
        return Completable.fromAction(() -> {
            String enImage = preferenceManager.getAppShareImageUrl(Tenant.ENGLISH);
            String hiImage = preferenceManager.getAppShareImageUrl(Tenant.HINDI);

            String downloadedEnImage = preferenceManager.getDownloadedAppShareImage(Tenant.ENGLISH);
            String downloadedHiImage = preferenceManager.getDownloadedAppShareImage(Tenant.HINDI);

            if (enImage == null) {
                clearTenantCache(Tenant.ENGLISH);
            } else if (!enImage.equals(downloadedEnImage)) {
                clearTenantCache(Tenant.ENGLISH);
                cacheTenantImage(enImage, Tenant.ENGLISH);
            }

            if (hiImage == null) {
                clearTenantCache(Tenant.HINDI);
            } else if (!hiImage.equals(downloadedHiImage)) {
                clearTenantCache(Tenant.HINDI);
                // Hindi is not downloaded when its URL equals the English one: the cache key is
                // the hash of the URL, so it would be the same file English just saved.
                if (!hiImage.equals(enImage)) {
                    cacheTenantImage(hiImage, Tenant.HINDI);
                }
            }
        });
    }

    /**
     * The size 900 goes to imageUtils.getJpgUrl; on success the tenant's downloaded URL is
     * recorded, so the next check sees it as current.
     */
    private void cacheTenantImage(String url, Tenant tenant) {
        downloadAndSaveImage(url,
                () -> preferenceManager.setDownloadedAppShareImage(url, tenant),
                900);
    }

    /**
     * Same matching for the placeholder image; when the URL is removed, the app reloads its cached
     * background after the file is cleared.
     */
    private Completable checkHeaderImageCache() {
        return Completable.fromAction(() -> {
            String url = preferenceManager.getPlaceholderImage();
            String downloadedUrl = preferenceManager.getDownloadedPlaceholderImage();
            if (url == null) {
                clearDefaultCache();
                InShortsApp.getInstance().loadCachedBackground();
            } else if (!url.equals(downloadedUrl)) {
                clearDefaultCache();
                cacheHeaderImage(url);
            }
        });
    }

    /**
     * The URL is recorded and the background reloaded only after the image is on disk.
     */
    private void cacheHeaderImage(String url) {
        downloadAndSaveImage(url, () -> {
            preferenceManager.setDownloadedPlaceholderImage(url);
            InShortsApp.getInstance().loadCachedBackground();
        }, 1080);
    }

    /**
     * Blocks on Glide's submit().get(), so it must run off the main thread, as it does inside the
     * io-scheduled completables. The bitmap comes from the URL rewritten by getJpgUrl, requested
     * at Glide's original size via Integer.MIN_VALUE. It is stored as JPEG at quality 100 under
     * the hash of the unmodified URL, the key deleteCachedFile later looks up. Any failure is
     * swallowed and leaves the recorded URL unchanged, so the next check retries.
     */
    private void downloadAndSaveImage(String url, Runnable onSuccess, int sizeDp) {
        try {
            String cleanUrl = imageUtils.getJpgUrl(url, sizeDp);
            Bitmap bitmap = GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                    .asBitmap()
                    .load(cleanUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit()
                    .get();
            if (bitmap != null) {
                String cacheKey = DiskUtils.hashKey(url);
                File file = DiskUtils.storeStaticImage(context, cacheKey, bitmap, Bitmap.CompressFormat.JPEG, 100);
                if (file != null && file.exists()) {
                    onSuccess.run();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reparses both tenants' stored JSON; called from the constructor and again after each applied
     * config.
     */
    private void loadSponsoredFooterButtons() {
        sponsoredFooterButtonEnglish = SponsoredFooterButton.fromJson(preferenceManager.getSponsoredFooterButton(Tenant.ENGLISH));
        sponsoredFooterButtonHindi = SponsoredFooterButton.fromJson(preferenceManager.getSponsoredFooterButton(Tenant.HINDI));
    }

    /**
     * Carries syncConfig's three arguments. The constructors chain so every omitted value is
     * false: no arguments means a plain sync, and only the three-argument form sets skipFetch.
     */
    public static class SyncConfigEvent {
        public Boolean forceSync;
        public Boolean resetOptionAdapter;
        public Boolean skipFetch = Boolean.FALSE;

        public SyncConfigEvent() {
            this(Boolean.FALSE);
        }

        public SyncConfigEvent(Boolean forceSync) {
            this(forceSync, Boolean.FALSE);
        }

        public SyncConfigEvent(Boolean forceSync, Boolean resetOptionAdapter) {
            this.forceSync = forceSync;
            this.resetOptionAdapter = resetOptionAdapter;
        }

        public SyncConfigEvent(Boolean forceSync, Boolean resetOptionAdapter, Boolean skipFetch) {
            this(forceSync, resetOptionAdapter);
            this.skipFetch = skipFetch;
        }
    }

    /**
     * Posted by syncConfig after a successful chain when a reset was requested and skipFetch is
     * false.
     */
    public static class ResetOptionAdapterEvent {
    }

    /**
     * Posted after the create-short flag is stored, and only when the config contains it.
     */
    public static class CreateShortConfigUpdateEvent {
    }

    /**
     * Like the other events below, it carries no data, so listeners must reread preferences; it
     * follows the overlay JSON update.
     */
    public static class OverlayConfigUpdateEvent {
    }

    /**
     * Posted after the videos-tab and ad flags are stored.
     */
    public static class UpdateVideosTabEvent {
    }

    /**
     * Posted after the live match JSON is replaced.
     */
    public static class LiveScoreConfigUpdateEvent {
    }

    /**
     * Posted after the relevancy flag for the resolved tenant is stored.
     */
    public static class RelevancyConfigUpdateEvent {
    }

    /**
     * Posted after the footer buttons are reparsed into the volatile fields.
     */
    public static class SponsoredFooterButtonUpdatedEvent {
    }


}
