/*
 * Keeps a user's state in step with the user-service backend: device registration and Firebase
 * login, relevancy tags, bookmark and like metadata, poll answers, publisher follows and location.
 * Many void methods follow one pattern. They call getAuthenticatedObservable, which refreshes the
 * stored Firebase ID token and then waits on a cached registration observable. Only after that do
 * they run a Completable on the io scheduler, swallowing its errors and discarding the
 * subscription. The cached authObservable is the main shared state: it is built lazily, replaced
 * by forceRegisterDevice, and replays its result so registration runs once per instance.
 * Preferences hold tokens, sync ids and location, and several outcomes are announced as RxBus
 * events instead of being returned.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.VendorLocalDataSource;
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource;
import com.lorvetro.app.data.source.remote.UserRemoteDataSource;
import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.NewsLiked;
import com.lorvetro.app.database.dao.Question;
import com.lorvetro.app.database.dao.QuestionResult;
import com.lorvetro.app.database.dao.QuestionStatus;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.VendorPreference;
import com.lorvetro.app.database.dao.Watchlist;
import com.lorvetro.app.network.models.stocks.StocksCardsData;
import com.lorvetro.app.events.LoginStateUpdatedEvent;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckSubmitFeedback;
import com.lorvetro.app.network.models.location.RegisterLocRequest;
import com.lorvetro.app.network.models.notification.NotificationPreferences;
import com.lorvetro.app.network.models.onboarding.OnboardingDataRequest;
import com.lorvetro.app.network.models.poll.PollResult;
import com.lorvetro.app.network.models.relevancy.RelevancyResponse;
import com.lorvetro.app.network.models.relevancy.TagSync;
import com.lorvetro.app.network.models.relevancy.TopicRelevancy;
import com.lorvetro.app.network.models.search.Creator;
import com.lorvetro.app.network.models.topics_selection_relevancy.TopicRelevancyDataRequest;
import com.lorvetro.app.network.models.user_service.DeviceRegRequest;
import com.lorvetro.app.network.models.user_service.FetchMetaRequest;
import com.lorvetro.app.network.models.user_service.LoginRequest;
import com.lorvetro.app.network.models.user_service.NewsData;
import com.lorvetro.app.network.models.user_service.NewsEventWithType;
import com.lorvetro.app.network.models.user_service.OnboardingFeaturesRequest;
import com.lorvetro.app.network.models.user_service.RegisterLocationRequest;
import com.lorvetro.app.network.models.user_service.SyncMetaRequest;
import com.lorvetro.app.network.models.user_service.SyncTagsRequest;
import com.lorvetro.app.network.models.user_service.UserServiceRequestBody;
import com.lorvetro.app.network.models.vendor.PublisherInteractionMeta;
import com.lorvetro.app.network.models.vendor.VendorPreferencesRequest;
import com.lorvetro.app.network.models.video_opinion.FollowUserRequest;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.GmsTaskUtils;
import com.lorvetro.app.utils.LocationHelper;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Singleton;

/**
 * Marked as a singleton for injection, so callers of the same component share one authObservable
 * and its cached registration result.
 */
@Singleton
@SuppressWarnings("unchecked")
public class UserDataRepository {
    private final UserRemoteDataSource remoteDataSource;

    private final PreferenceManager preferenceManager;

    private final BookmarkDataRepository bookmarkRepository;

    private final WatchlistLocalDataSource watchlistLocalDataSource;

    private final AnalyticsManager analyticsManager;

    private final RelevancyDataRepository relevancyRepository;

    private final NewsDataRepository newsRepository;

    private final LikeDataRepository likeRepository;

    private final QuestionDataRepository questionRepository;

    private final VendorLocalDataSource vendorLocalDataSource;

    private final RxBus rxBus;

    /**
     * Built lazily by getAuthenticatedObservable and replaced by forceRegisterDevice. It replays
     * the registration result, so every later subscriber reuses one request instead of registering
     * again.
     */
    private Observable<?> authObservable;

    /**
     * Result callback for syncTagsWithCallback. Both methods are called on the Android main
     * thread, and neither is called if authentication fails before the tag sync starts.
     */
    public interface OnTagSyncedResult {
        void onSuccess();

        void onFailure();
    }

    public static class RefreshTagsEvent {
    }

    /**
     * Posted on the RxBus by fetchNewsMeta after server metadata has been written locally. hashIds
     * is the list that was requested, not the subset the server actually returned.
     */
    public static class FetchMetaSuccess {
        public List<String> hashIds;

        public FetchMetaSuccess(List<String> hashIds) {
            this.hashIds = hashIds;
        }
    }

    public static class SyncMetaEvent {
    }

    public static class SyncTagEvent {
    }

    /**
     * Use this event to sync login state synced with the backend
     */
    public static class SyncFirebaseLoginEvent {

        /**
         * Login state passed to postFirebaseLoginSync and carried unchanged to subscribers of the
         * event.
         */
        private final boolean loggedIn;

        public SyncFirebaseLoginEvent(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        public boolean getLoggedIn() {
            return loggedIn;
        }
    }

    /**
     * Only stores dependencies. No network or auth work begins until a method subscribes through
     * getAuthenticatedObservable.
     */
    public UserDataRepository(
            UserRemoteDataSource remoteDataSource,
            VendorLocalDataSource vendorLocalDataSource,
            PreferenceManager preferenceManager,
            BookmarkDataRepository bookmarkRepository,
            LikeDataRepository likeRepository,
            NewsDataRepository newsRepository,
            QuestionDataRepository questionRepository,
            RelevancyDataRepository relevancyRepository,
            RxBus rxBus,
            AnalyticsManager analyticsManager,
            WatchlistLocalDataSource watchlistLocalDataSource
    ) {
        this.remoteDataSource = remoteDataSource;
        this.vendorLocalDataSource = vendorLocalDataSource;
        this.preferenceManager = preferenceManager;
        this.bookmarkRepository = bookmarkRepository;
        this.likeRepository = likeRepository;
        this.newsRepository = newsRepository;
        this.questionRepository = questionRepository;
        this.relevancyRepository = relevancyRepository;
        this.rxBus = rxBus;
        this.analyticsManager = analyticsManager;
        this.watchlistLocalDataSource = watchlistLocalDataSource;
    }

    /**
     * Turns publisher interaction data into local favorite rows, updating stored rows or creating
     * missing ones. Example: metas for ids a and b, with a stored as favorite false and b absent,
     * save only a new row for b.
     */
    private Completable updateVendorPreferences(List<PublisherInteractionMeta> metas) {
        final Map<String, PublisherInteractionMeta> metaMap = new HashMap<>();
        // Keyed by publisher user id, so if two metas share an id, the later one in the list wins.
        metas.forEach(meta -> metaMap.put(meta.getUserId(), meta));

        return vendorLocalDataSource
                .getVendorsByIds(metaMap.keySet())
                .flatMapCompletable(vendorPreferences -> {
                    List<VendorPreference> updatedPreferences = new ArrayList<>();
                    Map<String, VendorPreference> updatedPreferenceMap = new HashMap<>();
                    // Indexes the rows already stored, so each incoming publisher is either
                    // updated or created exactly once.
                    vendorPreferences.forEach(vendorPreference -> updatedPreferenceMap.put(vendorPreference.getVendorId(), vendorPreference));
                    metaMap.keySet().forEach(vendorId -> {
                        PublisherInteractionMeta publisherData = metaMap.get(vendorId);
                        if (updatedPreferenceMap.containsKey(vendorId)) {
                            VendorPreference vendorPreference = updatedPreferenceMap.get(vendorId);
                            // Only rows whose favorite flag is not explicitly false are updated
                            // (true or null pass). A row stored with favorite false is left as it
                            // is and not saved.
                            if (!Objects.equals(vendorPreference.getFavorite(), false)) {
                                vendorPreference.setHidden(publisherData.isPublisherFollowed());
                                vendorPreference.setFavorite(true);
                                // The sort key is the wall-clock time of this pass, so rows
                                // touched here sort after rows stamped earlier.
                                vendorPreference.setSortKey(System.currentTimeMillis());
                                updatedPreferences.add(vendorPreference);
                            }
                        } else {
                            // A publisher with no stored row gets a new preference row keyed by
                            // its user id.
                            VendorPreference vendorPreference = new VendorPreference(publisherData.getUserId());
                            vendorPreference.setHidden(publisherData.isPublisherFollowed());
                            vendorPreference.setFavorite(true);
                            vendorPreference.setSortKey(System.currentTimeMillis());
                            updatedPreferences.add(vendorPreference);
                        }
                    });

                    // Saves only the updated or created rows. The list may be empty when nothing
                    // qualified.
                    return vendorLocalDataSource.saveVendorPreferences(updatedPreferences);
                });
    }

    /**
     * Pushes every stored relevancy tag for the current tenant to the server after authentication,
     * using the request with its second flag set. Local tags are reconciled only once the server
     * completes. serverTagMap and localTags feed only the analytics event and are null when called
     * through requestTagSync.
     */
    private void syncTags(String reason, Map<String, String> serverTagMap, List<RelevancyTag> localTags) {
        Tenant tenant = preferenceManager.getTenant();
        Completable syncTagCompletable = relevancyRepository
                .getRelevancyTags(tenant)
                .filter(tags -> !Utilities.isCollectionEmpty(tags))
                .flatMapCompletable(tags -> {
                    List<TagSync> tagSyncs = TagSync.fromRelevancyTag(tags);
                    SyncTagsRequest syncTagsRequest = new SyncTagsRequest(tagSyncs, true);
                    return remoteDataSource
                            .syncTags(tenant, syncTagsRequest)
                            .doOnComplete(() -> {
                                relevancyRepository.reconcileTags(tags);
                                // Only a FORCE_SYNC_TAG run copies the current sync id into the
                                // last-synced id, which is what makes syncTagsIfChanged return
                                // early next time. The mismatch path uses another reason and
                                // leaves the id as it is.
                                if ("FORCE_SYNC_TAG".equals(reason)) {
                                    preferenceManager.setLastRelevancySyncId(preferenceManager.getRelevancySyncId());
                                }
                                analyticsManager.sendRelevancyTagSynced(reason, serverTagMap, localTags);
                            })
                            .doOnError(throwable -> LogUtils.logErrorWithThrowable("UserDataRepository", "exception caught sync tags", throwable));
                });

        // Waits for the auth chain to finish, discarding its items, before starting the tag sync.
        // Errors from either part are swallowed, and the subscription is not kept, so the work
        // cannot be cancelled.
        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(syncTagCompletable)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Builds the normal, non-forced registration used as the default auth observable.
     */
    private Observable<?> createLoginObservable(UserRemoteDataSource remoteDataSource, PreferenceManager preferenceManager) {
        return registerDevice(remoteDataSource, preferenceManager, false);
    }

    /**
     * Copies profile fields from the signed-in Firebase user, if there is one, into a device
     * registration request. With no user, the name, phone, email and image fields stay null.
     */
    private Observable<?> registerDevice(UserRemoteDataSource remoteDataSource, PreferenceManager preferenceManager, boolean isForced) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // A missing FirebaseAuth instance is logged but not thrown. The code then continues as if
        // no user were signed in.
        if (firebaseAuth == null) {
            LogUtils.logErrorWithThrowable("UserDataRepository", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        FirebaseUser firebaseUser = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();
        String name = null;
        String phoneNumber = null;
        String email = null;
        String profileImage = null;
        if (firebaseUser != null) {
            name = firebaseUser.getDisplayName();
            phoneNumber = firebaseUser.getPhoneNumber();
            email = firebaseUser.getEmail();
            // The photo URI is turned into a string only when present, so no call is made on null.
            profileImage = firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString();
        }

        DeviceRegRequest deviceRegRequest = new DeviceRegRequest(
                preferenceManager.getDeviceRegId(),
                preferenceManager.getFacebookUserProfileId(),
                name,
                email,
                phoneNumber,
                profileImage,
                true,
                preferenceManager.getAdvertisingId()
        );

        // A stored auth token skips registration unless the call is forced. That branch completes
        // with no items, so callers waiting on it proceed at once. Example: with a token present
        // and isForced false, the empty branch is taken; forceRegisterDevice passes true and
        // always reaches the server.
        if (!TextUtils.isEmpty(preferenceManager.getAuthToken()) && !isForced) {
            return Observable.empty().replay().autoConnect();
        } else {
            // replay plus autoConnect runs the request on the first subscription and hands the
            // cached response and completion to every later subscriber, so one instance registers
            // the device at most once. The new auth token is stored as each response arrives.
            return remoteDataSource.registerDevice(deviceRegRequest)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(deviceRegResponse -> preferenceManager.setAuthToken(deviceRegResponse.getAuthToken()))
                    .replay().autoConnect();
        }
    }

    /**
     * Stores the current Firebase uid and its ID token in preferences. Without a signed-in user it
     * completes at once and stores nothing.
     */
    private Completable refreshFirebaseToken() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth == null) {
            LogUtils.logErrorWithThrowable("UserDataRepository", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        FirebaseUser firebaseUser = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();
        if (firebaseUser == null) {
            return Completable.complete();
        }

        String uid = firebaseUser.getUid();
        // The uid is written when this method is called, not when the returned Completable is
        // subscribed.
        preferenceManager.setFirebaseUserId(uid);

        // getIdToken(false) lets Firebase return its cached token unless it has expired. The GMS
        // task is adapted to a Single, and only its completion is passed on.
        return GmsTaskUtils.toSingle(firebaseUser.getIdToken(false))
                .doOnSuccess(getTokenResult -> preferenceManager.setFirebaseUserToken(getTokenResult.getToken()))
                .ignoreElement();
    }

    /**
     * A null or empty map completes without a request. Otherwise the states are sent under the
     * current tenant's language code.
     */
    public Completable updateSubTopicStates(Map<String, Boolean> stateMap) {
        if (stateMap == null || stateMap.isEmpty()) {
            return Completable.complete();
        }

        Tenant tenant = preferenceManager.getTenant();
        return remoteDataSource.toggleHeaderTopic(tenant.getLanguageCode(), UserServiceRequestBody.fromSubTopicStates(stateMap));
    }

    public Completable updateOnboardingFeatures(OnboardingFeaturesRequest request) {
        Tenant tenant = preferenceManager.getTenant();
        return remoteDataSource.updateOnboardingFeatures(tenant.getLanguageCode(), request);
    }

    /**
     * The stocks card data (watchlist, top gainers and losers) of the current tenant.
     */
    @SuppressWarnings("unchecked")
    public Observable<StocksCardsData> fetchStocksData() {
        // Uses the tenant read at call time, so a later tenant change does not affect an already
        // returned stream.
        return remoteDataSource.fetchStocksCards(preferenceManager.getTenant().getLanguageCode());
    }

    public Completable toggleWatchlist(String stockId, Boolean value) {
        // A null or empty stock id completes without calling the server.
        if (stockId == null || stockId.isEmpty()) {
            return Completable.complete();
        }
        Tenant tenant = preferenceManager.getTenant();
        return remoteDataSource.toggleWatchlist(tenant.getLanguageCode(), stockId, value);
    }

    /**
     * When Utilities reports the list empty, this completes at once. A null isFollowed is read as
     * false, and each creator becomes a publisher meta that updateVendorPreferences turns into a
     * local favorite row.
     */
    public Completable followCreators(List<Creator> creators) {
        if (Utilities.isCollectionEmpty(creators)) {
            return Completable.complete();
        }

        List<PublisherInteractionMeta> publisherMetas = new ArrayList<>();
        creators.forEach(creator ->
                publisherMetas.add(new PublisherInteractionMeta(
                        creator.getUserId(),
                        Boolean.TRUE.equals(creator.isFollowed()),
                        creator.getShowFollowButton())));
        return updateVendorPreferences(publisherMetas);
    }

    @SuppressWarnings("java:S3776")
    Completable syncNewsMetadata(Collection<NewsData> newsDetails) {

        Map<String, String> types = new HashMap<>();

        List<String> removedBookmarkHashIds = new ArrayList<>();
        Map<String, Long> removedBookmarkServerIds = new HashMap<>();
        Map<String, Boolean> bookmarkedIds = new HashMap<>();

        List<String> removedLikeHashIds = new ArrayList<>();
        Map<String, Long> removedLikeServerIds = new HashMap<>();

        Map<String, Boolean> likedIds = new HashMap<>();
        Map<String, Integer> likeCounts = new HashMap<>();
        Map<String, PollResult> pollIdAnswerMap = new HashMap<>();
        List<String> hashIds = new ArrayList<>();

        for (NewsData newsData : newsDetails) {
            // Items without a type are recorded as NEWS. That type is copied into every bookmark
            // and like row built below.
            types.put(newsData.getHashId(), newsData.getType() != null ? newsData.getType() : "NEWS");

            hashIds.add(newsData.getHashId());

            // book-marks
            removedBookmarkHashIds.add(newsData.getHashId());
            removedBookmarkServerIds.put(newsData.getHashId(), newsData.getBookmarkDetails());
            // A server bookmark value above zero means bookmarked; null or zero means not.
            // Example: 42 gives true, while 0 or null gives false.
            bookmarkedIds.put(newsData.getHashId(), newsData.getBookmarkDetails() != null &&
                    newsData.getBookmarkDetails() > 0);

            // likes
            removedLikeHashIds.add(newsData.getHashId());
            removedLikeServerIds.put(newsData.getHashId(), newsData.getLikeDetails());
            likedIds.put(newsData.getHashId(), newsData.getLikeDetails() != null &&
                    newsData.getLikeDetails() > 0);

            if (newsData.getLikeDetails() != null &&
                    newsData.getLikeDetails() > 0) {
                // Like counts are kept only for items the server reports as liked.
                likeCounts.put(newsData.getHashId(), newsData.getLikeCount());
            }

            // poll answers
            if (newsData.getPollAnswer() != null) {
                PollResult pollResult = newsData.getPollAnswer();
                if (pollResult != null && !TextUtils.isEmpty(pollResult.getQuestionId())) {
                    // Poll answers without a question id are dropped. The map is keyed by question
                    // id, so a later duplicate replaces an earlier one.
                    pollIdAnswerMap.put(pollResult.getQuestionId(), pollResult);
                }
            }

            if (newsData.getVideoOpinionMeta() != null) {
                newsData.getVideoOpinionMeta().keySet();

            }
        }

        // Loads the stored bookmarks for the batch's ids and decides, id by id, what to write.
        Completable bookmarkCompletable = bookmarkRepository
                .getBookmarks(removedBookmarkHashIds)
                .flatMapCompletable(existingBookmarks -> {
                    List<Bookmark> updatedBookmarks = new ArrayList<>();
                    Map<String, Boolean> syncedBookmarkServerIds = new HashMap<>();
                    Map<String, Boolean> syncedBookmarkedIds = new HashMap<>();
                    // Indexes stored rows by hash id: whether each is bookmarked and whether it
                    // has already been synced.
                    for (Bookmark bookmark : existingBookmarks) {
                        syncedBookmarkedIds.put(bookmark.getHashId(), bookmark.getBookmarked());
                        syncedBookmarkServerIds.put(bookmark.getHashId(), bookmark.getSynced());
                    }
                    long now = System.currentTimeMillis();

                    for (String hashId : removedBookmarkHashIds) {
                        String tpe = types.get(hashId);
                        // With no stored row and a bookmarked server state, a new bookmarked row
                        // is created carrying the server value. With no stored row and an
                        // unbookmarked server state, nothing is written.
                        if (!syncedBookmarkServerIds.containsKey(hashId) && bookmarkedIds.get(hashId)) {
                            updatedBookmarks.add(new Bookmark(null, hashId, true, removedBookmarkServerIds.get(hashId), true, tpe));
                        } else if (syncedBookmarkServerIds.containsKey(hashId) &&
                                syncedBookmarkServerIds.get(hashId) &&
                                bookmarkedIds.get(hashId) != syncedBookmarkedIds.get(hashId)) {
                            // A stored, already synced row whose state differs from the server
                            // takes the server state. Example: a stored bookmarked row with a
                            // server value of 0 becomes an unbookmarked row stamped with now. Rows
                            // not yet synced are never touched here.
                            if (bookmarkedIds.get(hashId)) {
                                updatedBookmarks.add(new Bookmark(null, hashId, true, removedBookmarkServerIds.get(hashId), true, tpe));
                            } else {
                                updatedBookmarks.add(new Bookmark(null, hashId, false, now, true, tpe));
                            }
                        }
                    }
                    // The built rows go to removeBookmarks as one list, which is empty when
                    // nothing differed.
                    return bookmarkRepository.removeBookmarks(updatedBookmarks);
                });

        // Applies the same decision table as bookmarks to liked rows, with the server like value
        // in place of the bookmark value.
        Completable removeLikeCompletable = likeRepository
                .getLikedNews(removedLikeHashIds)
                .flatMapCompletable(alreadyLiked -> {
                    List<NewsLiked> toBeDeletedLikes = new ArrayList<>();
                    Map<String, Boolean> alreadySyncedLikeServerIds = new HashMap<>();
                    Map<String, Boolean> alreadySyncedLikedIds = new HashMap<>();
                    for (NewsLiked like : alreadyLiked) {
                        alreadySyncedLikedIds.put(like.getNewsId(), like.getLiked());
                        alreadySyncedLikeServerIds.put(like.getNewsId(), like.getSynced());
                    }
                    long now = System.currentTimeMillis();
                    for (String hashId : removedLikeHashIds) {
                        String tpe = types.get(hashId);
                        if (!alreadySyncedLikeServerIds.containsKey(hashId) && likedIds.get(hashId)) {
                            toBeDeletedLikes.add(new NewsLiked(
                                    null,
                                    hashId,
                                    true,
                                    null,
                                    removedLikeServerIds.get(hashId),
                                    true,
                                    tpe
                            ));
                        } else if (alreadySyncedLikeServerIds.containsKey(hashId) &&
                                alreadySyncedLikeServerIds.get(hashId) &&
                                likedIds.get(hashId) != alreadySyncedLikedIds.get(hashId)) {
                            if (likedIds.get(hashId)) {
                                toBeDeletedLikes.add(new NewsLiked(
                                        null,
                                        hashId,
                                        true,
                                        null,
                                        removedLikeServerIds.get(hashId),
                                        true,
                                        tpe));
                            } else {
                                // When the server reports not liked for a synced liked row, the
                                // row becomes unliked and is stamped with the current time.
                                toBeDeletedLikes.add(
                                        new NewsLiked(
                                                null,
                                                hashId,
                                                false,
                                                null,
                                                now,
                                                true,
                                                tpe
                                        ));
                            }
                        }
                    }
                    return likeRepository.saveLikes(toBeDeletedLikes);
                });

        // Applies the counts gathered above, which cover liked items only.
        Completable likeCount = likeRepository.updateLikedStatus(likeCounts);

        // Records every item in this batch as synced at the current time, whatever else changed.
        Completable markIsSynced = newsRepository.saveNewsSyncs(hashIds, System.currentTimeMillis());

        // Only questions that have a server poll answer are loaded.
        List<String> questionIds = new ArrayList<>(pollIdAnswerMap.keySet());
        Completable syncQuestionStates = questionRepository
                .getQuestionsFromLocal(questionIds)
                .flatMapCompletable(questions -> {
                    // The status is stored with the session count less one, floored at zero.
                    // Example: a count of 5 gives 4, and a count of 0 stays 0.
                    int count = preferenceManager.getSessionCount();
                    if (count > 0) {
                        count--;
                    }

                    List<QuestionStatus> statuses = new ArrayList<>();
                    List<QuestionResult> results = new ArrayList<>();
                    // Maps the server poll state onto the local state.

                    for (Question question : questions) {
                        // Server answers are keyed by question id and looked up here with the
                        // question's prompt field.
                        PollResult serverPollResult = pollIdAnswerMap.get(question.getPrompt());
                        QuestionStatus status = question.getStatus();
                        QuestionResult result = question.getResult();

                        // A status row is created only when none exists and the server says the
                        // poll was answered. Existing statuses are kept as they are.
                        if (status == null && serverPollResult.isPollAnswered()) {
                            status = new QuestionStatus(null, question.getPrompt(), null, count);
                            statuses.add(status);
                        }
                        // The server result replaces the local one unless the local result is
                        // stable and the server's is not; a null stable flag counts as not stable.
                        // Example: local stable with server unstable keeps the local result, while
                        // local stable with server stable takes the server's.
                        if (result == null ||
                                !Utilities.firstNonNull(result.getStable(), false) ||
                                serverPollResult.isPollStable()) {
                            QuestionResult pollResult = serverPollResult.convert();
                            // Converted results with no question id are skipped.
                            if (pollResult != null && !QuestionResult.isQuestionIdEmpty(pollResult)) {
                                results.add(pollResult);
                            }
                        }
                    }
                    return questionRepository
                            .updateStatusesAndResults(statuses, results);
                });

        // Only publisher metas with a non-empty user id are passed on to updateVendorPreferences.
        List<PublisherInteractionMeta> publisherMetas = newsDetails
                .stream()
                .map(NewsData::getPublisherInteractionMeta)
                .filter(meta -> meta != null && !TextUtils.isEmpty(meta.getUserId()))
                .collect(Collectors.toList());

        Completable syncVendorPreferences = updateVendorPreferences(publisherMetas);

        // mergeArray subscribes to all six Completables at once and completes after all of them
        // do. The first error ends the whole sync and disposes the others.
        return Completable.mergeArray(
                bookmarkCompletable,
                removeLikeCompletable,
                likeCount,
                markIsSynced,
                syncQuestionStates,
                syncVendorPreferences);
    }

    public Completable deleteProfile(String userId) {
        return remoteDataSource.deleteProfile(userId);
    }

    /**
     * After authentication, fetches metadata for the given ids, writes it through syncNewsMetadata
     * and then posts FetchMetaSuccess. A response with no news details completes without writing
     * or posting. Any error is swallowed, so callers get no failure signal.
     */
    public void fetchNewsMeta(Tenant tenant, List<String> hashIds) {
        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(remoteDataSource
                        .fetchMeta(tenant, new FetchMetaRequest(hashIds))
                        .flatMapCompletable(fetchMetaResponse -> {
                            if (fetchMetaResponse.getNewsDetails() != null) {
                                return syncNewsMetadata(fetchMetaResponse.getNewsDetails().values())
                                        .doOnComplete(() -> rxBus.post(new FetchMetaSuccess(hashIds)));
                            } else {
                                return Completable.complete();
                            }
                        }))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Re-registers the device once per server-supplied force id. An empty id, or one equal to the
     * last handled id, returns at once.
     */
    public void forceRegisterDevice() {
        String lastForceRegDevId = preferenceManager.getLastForceRegDevId();
        String forceRegisterDeviceId = preferenceManager.getForceRegisterDeviceId();
        if (forceRegisterDeviceId.isEmpty() ||
                forceRegisterDeviceId.equals(lastForceRegDevId)) {
            return;
        }
        // Replaces the cached auth observable with a forced registration, so later
        // getAuthenticatedObservable calls reuse this result instead of the earlier one.
        authObservable = registerDevice(remoteDataSource, preferenceManager, true);
        refreshFirebaseToken()
                .observeOn(Schedulers.io())
                .andThen(authObservable)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> LogUtils.logErrorWithThrowable("UserDataRepository", "forceRegisterDevice: ", throwable))
                .doOnComplete(() -> {
                    // The id is recorded only on completion, so a failed attempt is tried again on
                    // the next call with the same id.
                    preferenceManager.setLastForceRegDevId(forceRegisterDeviceId);
                })
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * Syncs all stored tags with no analytics maps. The reason alone decides whether the last sync
     * id is updated.
     */
    public void requestTagSync(String reason) {
        syncTags(reason, null, null);
    }

    /**
     * Reads straight from the local watchlist store on the caller's thread.
     */
    public List<Watchlist> getWatchlist() {
        return watchlistLocalDataSource.getWatchlist();
    }

    public Observable fetchOnboardingCards() {
        return remoteDataSource.fetchOnboardingCards();
    }

    /**
     * Makes the same request as fetchStocksData but returns it as a raw Observable.
     */
    public Observable fetchStocksCards() {
        Tenant tenant = preferenceManager.getTenant();
        return remoteDataSource.fetchStocksCards(tenant.getLanguageCode());
    }

    public Observable fetchTopicPreference(Tenant tenant) {
        return remoteDataSource.fetchTopicPreference(tenant);
    }

    @SuppressWarnings("unchecked")
    public void syncTagsIfChanged() {
        // Starts a forced tag sync only when the server's relevancy sync id is non-empty and
        // differs from the last one recorded. Example: a server id of 7 with a last id of 6 starts
        // the sync, and a successful sync records 7, so the next call returns early.
        String serverSyncId = preferenceManager.getRelevancySyncId();
        boolean isMismatch = !serverSyncId.equals(preferenceManager.getLastRelevancySyncId());
        if (!isMismatch || TextUtils.isEmpty(serverSyncId)) {
            return;
        }
        requestTagSync("FORCE_SYNC_TAG");
    }

    @SuppressWarnings("unchecked")
    public void processForceSyncTagsOnMismatch() {
        // Compares the server's tags with the local tags after authentication and starts a tag
        // sync only when they disagree.
        Tenant tenant = preferenceManager.getTenant();
        Observable<RelevancyResponse> serverTags = relevancyRepository.fetchRelevancyTags(tenant);
        Observable<List<RelevancyTag>> localTags = relevancyRepository.getAllTags(tenant);
        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(Observable.zip(serverTags, localTags, Pair::new))
                .doOnNext(pair -> {
                    try {
                        Map<String, String> serverTagMap;
                        if (!Utilities.isCollectionEmpty(pair.first.getTags())) {
                            // Server tags become a map from tag id to relevancy. Collectors.toMap
                            // throws on a duplicate id, which the catch below logs, and no sync is
                            // started.
                            serverTagMap = pair.first.getTags()
                                    .stream()
                                    .collect(Collectors.toMap(TopicRelevancy::getTagId, TopicRelevancy::getRelevancy));
                        } else {
                            serverTagMap = new HashMap<>();
                        }
                        List<RelevancyTag> finalLocalTags;
                        if (!Utilities.isCollectionEmpty(pair.second)) {
                            // Local tags of YELLOW or UNKNOWN type are left out of the comparison.
                            finalLocalTags = pair.second
                                    .stream()
                                    .filter(localTag ->
                                            !RelevancyTypes.YELLOW.getValue().equals(localTag.getType()) &&
                                                    !RelevancyTypes.UNKNOWN.getValue().equals(localTag.getType()))
                                    .collect(Collectors.toList());
                        } else {
                            finalLocalTags = new ArrayList<>();
                        }
                        boolean needSync = false;
                        int localTagSize = finalLocalTags.size();
                        int remoteTagSize = serverTagMap.size();
                        // More local tags than server tags counts as a mismatch without checking
                        // content. Otherwise each local tag must exist on the server with a type
                        // equal to its server relevancy value. Server-only tags alone never
                        // trigger a sync.
                        if (localTagSize > remoteTagSize) {
                            needSync = true;
                        } else {
                            for (RelevancyTag localTag : finalLocalTags) {
                                if (!serverTagMap.containsKey(localTag.getTag()) ||
                                        !localTag.getType().equals(serverTagMap.get(localTag.getTag()))) {
                                    needSync = true;
                                    break;
                                }
                            }
                        }
                        if (needSync) {
                            // The mismatch reason leaves the last sync id unchanged, and the two
                            // maps go to analytics.
                            syncTags("FORCE_SYNC_TAG_MISMATCH", serverTagMap, finalLocalTags);
                        }
                    } catch (Exception e) {
                        LogUtils.logError("UserDataRepository", "processForceSyncTagsOnMismatch + " +
                                e.getMessage());
                    }
                }).doOnError(throwable -> {
                    LogUtils.logError("UserDataRepository", "processForceSyncTagsOnMismatch: " + throwable.getMessage());
                }).subscribe(pair -> { }, throwable -> { });
    }

    /**
     * After authentication, runs the relevancy store's own tag sync and swallows any error.
     */
    public void resetRelevancy() {
        Completable completable = relevancyRepository
                .syncTags();

        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(completable)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Reports the Firebase sign-in state to the backend once. It returns early when already
     * synced, logs out when no user is signed in, and otherwise logs in with the user's profile
     * and uppercased provider name.
     */
    public void syncFirebaseLogin(boolean isLogin) {

        if (preferenceManager.isLoginStateSynced()) {
            return;
        }

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth == null) {
            LogUtils.logErrorWithThrowable("UserDataRepository", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        FirebaseUser firebaseUser = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();

        Completable loginCompletable;
        if (firebaseUser == null) {
            loginCompletable = remoteDataSource.logout();
        } else {
            String profileUrl = firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString();
            UserInfo userInfo = FirebaseUserUtils.getSocialUserInfo();
            // A null social user info passes a null provider id to getProvider.
            FirebaseUserUtils.Provider provider = FirebaseUserUtils.getProvider(userInfo != null ? userInfo.getProviderId() : null);
            LoginRequest loginRequest =
                    new LoginRequest(
                            firebaseUser.getDisplayName(),
                            firebaseUser.getEmail(),
                            firebaseUser.getPhoneNumber(),
                            profileUrl,
                            true,
                            firebaseUser.getUid(),
                            provider.getName().toUpperCase());
            loginCompletable = remoteDataSource
                    .login(loginRequest)
                    .flatMapCompletable(loginResponse -> Completable.complete());
        }
        // The flag is set and the event posted only on success, so a failed call leaves the state
        // unsynced and a later call tries again. No scheduler is chosen here.
        loginCompletable
                .subscribe(() -> {
                            //On success
                            preferenceManager.setLoginStateSynced(true);
                            rxBus.post(new LoginStateUpdatedEvent(isLogin));
                        }
                        , throwable -> LogUtils.logErrorWithThrowable(
                                "UserDataRepository",
                                "exception caught while processing firebase login event",
                                throwable));
    }

    @SuppressWarnings("unchecked")
    public void syncMeta() {
        // After authentication, sends pending bookmark and like events to the server, asking each
        // source with 200. The local rows are marked synced only once the server completes.
        Observable<List<Bookmark>> bookmarks = bookmarkRepository.getBookmark(200);
        Observable<List<NewsLiked>> likes = likeRepository.observeLiked(200);
        // zip pairs each bookmark list with the like list emitted at the same position and maps
        // the pair to a Completable that runs below. When both lists are empty, the pair yields an
        // already complete Completable and no request is made.
        Observable<Completable> syncMetaCompletable = Observable.zip(bookmarks, likes, (bks, lks) -> {
            if (Utilities.isCollectionEmpty(bks) && Utilities.isCollectionEmpty(lks)) {
                return Completable.complete();
            }
            List<NewsEventWithType> newsEvents = NewsEventWithType.fromBookmark(bks);
            List<NewsEventWithType> likedEvents = NewsEventWithType.fromNewsLiked(lks);
            Tenant tenant = preferenceManager.getTenant();
            SyncMetaRequest syncMetaRequest = new SyncMetaRequest(newsEvents, likedEvents);
            return remoteDataSource.syncMeta(tenant, syncMetaRequest)
                    .doOnComplete(() -> {
                        // Local rows are marked synced only after the server call succeeds. On
                        // error they stay pending for a later run.
                        likeRepository.syncLikes(lks);
                        bookmarkRepository.syncBookmarks(bks);
                    })
                    .doOnError(throwable -> LogUtils.logErrorWithThrowable("UserDataRepository", "exception caught sync meta", throwable));
        });

        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(syncMetaCompletable.flatMapCompletable(syncMeta -> syncMeta))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Entry point for the scheduled tag job, which passes no callback.
     */
    public void syncTagsJob() {
        syncTagsWithReason("SYNC_JOB");
    }

    public void syncTagsWithReason(String reason) {
        syncTagsWithCallback(reason, null);
    }

    /**
     * Syncs only the active tags, using the request without the extra flag. After the server
     * completes, it reconciles them and stores the synced set as JSON for the tenant.
     */
    public void syncTagsWithCallback(String reason, OnTagSyncedResult onResult) {
        Tenant tenant = preferenceManager.getTenant();
        Completable syncTagCompletable = relevancyRepository
                .getActiveTags(tenant)
                .filter(tags -> !Utilities.isCollectionEmpty(tags))
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(tags -> {
                    List<TagSync> tagSyncs = TagSync.fromRelevancyTag(tags);
                    SyncTagsRequest syncTagsRequest = new SyncTagsRequest(tagSyncs);
                    return remoteDataSource
                            .syncTags(tenant, syncTagsRequest)
                            .doOnComplete(() -> {
                                        relevancyRepository.reconcileTags(tags);
                                        analyticsManager.sendLocalRelevancyTagsSynced(tags, reason);
                                        preferenceManager.setLastSyncedRelevancyTags(TagSync.toJson(tagSyncs), tenant);
                                    }
                            )
                            .doOnError(throwable -> LogUtils.logErrorWithThrowable("UserDataRepository", "exception caught sync tags", throwable));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (onResult != null) {
                        onResult.onSuccess();
                    }
                })
                .doOnError(throwable -> {
                    if (onResult != null) {
                        onResult.onFailure();
                    }
                });

        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(syncTagCompletable)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * The gate used before backend calls here: it refreshes the stored Firebase token, then waits
     * on the shared registration observable. Because that observable replays, the first caller
     * triggers registration and later callers only receive the cached result. When an auth token
     * already exists, it completes at once.
     */
    public Observable getAuthenticatedObservable() {
        if (authObservable == null) {
            authObservable = createLoginObservable(remoteDataSource, preferenceManager);
        }
        // Check if the firebase token valid and create if necessary.
        return refreshFirebaseToken()
                .observeOn(Schedulers.io())
                .andThen(authObservable);
    }

    /**
     * After authentication, registers a manual location and on success marks the location as
     * registered with the manual-sync method. The district label is set only from a non-empty
     * nameHindi, and errors are swallowed.
     */
    public void registerManualLocation(String manualLocation) {
        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(remoteDataSource
                        .registerLocation(new RegisterLocationRequest(manualLocation))
                        .flatMapCompletable(locationResponse -> {
                            preferenceManager.setHasRegisteredLocation(true);
                            preferenceManager.setSelectedLocationMethod("MANUAL_LOCATION_SYNC");
                            if (locationResponse != null && !TextUtils.isEmpty(locationResponse.nameHindi)) {
                                preferenceManager.setCurrentDistrictLabel(locationResponse.nameHindi);
                            }
                            return Completable.complete();
                        }))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Stores the coordinates and registers them as the user's synced location, as LocationHelper
     * does.
     */
    public void registerLocation(double latitude, double longitude) {
        preferenceManager.setUserLatitude(latitude);
        preferenceManager.setUserLongitude(longitude);
        registerLocation("USER_LOCATION_SYNC", null);
    }

    /**
     * Registers the location under the current tenant's language. The server's area and district
     * fields are copied into preferences, and a LocationRegistered event reports success or
     * failure.
     */
    public void registerLocation(String method, String manualLocation) {
        String langCode = preferenceManager.getTenant().getLanguageCode();
        RegisterLocRequest locRequest = new RegisterLocRequest(langCode, method, manualLocation);
        getAuthenticatedObservable()
                .observeOn(Schedulers.io())
                .ignoreElements()
                .andThen(remoteDataSource
                        .registerLoc(locRequest)
                        .flatMapCompletable(locationResponse -> {
                            preferenceManager.setSelectedLocationMethod(method);
                            preferenceManager.setSelectedManualLocation(manualLocation);
                            preferenceManager.setHasRegisteredLocation(true);
                            // The running flag is cleared here and in the error path, so it ends
                            // false either way.
                            preferenceManager.setRegisterLocationRunning(false);
                            preferenceManager.setLastLocationUpdateTime(System.currentTimeMillis());
                            preferenceManager.setUserAdminArea(locationResponse.adminArea);
                            preferenceManager.setUserSubadminArea(locationResponse.subAdminArea);
                            preferenceManager.setUserLocality(locationResponse.locality);
                            preferenceManager.setUserPostalCode(locationResponse.postalCode);
                            preferenceManager.setCurrentDistrict(locationResponse.districtCode);
                            preferenceManager.setCurrentSubDistrict(locationResponse.subDistrictCode);
                            rxBus.post(new LocationHelper.LocationEvents.LocationRegistered(true, method));
                            return Completable.complete();
                        }))
                .doOnError(throwable -> {
                    preferenceManager.setRegisterLocationRunning(false);
                    rxBus.post(new LocationHelper.LocationEvents.LocationRegistered(false, method));
                }).subscribe(() -> { }, throwable -> { });
    }

    public Single<Boolean> updateNotificationPreferences(NotificationPreferences request) {
        return remoteDataSource.updateNotificationPreferences(request);
    }

    public void saveWatchlist(Watchlist watchlist) {
        watchlistLocalDataSource.addWatchlistItem(watchlist);
    }

    public Completable submitDeckFeedback(Tenant tenant, DeckSubmitFeedback deckSubmitFeedback) {
        return remoteDataSource.submitDeckFeedback(tenant, deckSubmitFeedback);
    }

    /**
     * Returns early when the login state is already synced. Otherwise it waits for authentication
     * and then posts SyncFirebaseLoginEvent. An auth error is turned into completion, so the event
     * is posted even when authentication failed.
     */
    public void postFirebaseLoginSync(boolean isLogin) {
        if (preferenceManager.isLoginStateSynced()) {
            return;
        }
        getAuthenticatedObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(Observable.empty())
                .doOnComplete(() -> rxBus.post(new SyncFirebaseLoginEvent(isLogin)))
                .subscribe();
    }

    public Completable submitOnboardingData(Tenant tenant, OnboardingDataRequest onboardingDataRequest) {
        return remoteDataSource.submitOnboardingData(tenant, onboardingDataRequest);
    }

    public Completable submitTopicRelevancy(Tenant tenant, TopicRelevancyDataRequest request) {
        return remoteDataSource.submitTopicRelevancy(tenant, request);
    }

    /**
     * Sends pending follow preferences to the server and, after it succeeds, marks those vendor
     * ids as synced. An empty batch completes without a request.
     */
    public Completable followVendors() {
        return vendorLocalDataSource
                .getFollowPreferencesToBeSynced(200)
                .filter(vendors -> !vendors.isEmpty())
                .flatMapCompletable(vendors -> {
                    FollowUserRequest request = FollowUserRequest.fromVendorPreferences(vendors);
                    return remoteDataSource
                            .followUser(request)
                            .andThen(Completable.defer(() -> {
                                List<String> ids = new ArrayList<>();
                                vendors.forEach(vendor -> ids.add(vendor.getVendorId()));
                                return vendorLocalDataSource.setFollowPreferencesSynced(ids);
                            }));
                });
    }

    /**
     * Same flow as followVendors, applied to interest preferences and the vendor-preferences
     * request.
     */
    public Completable syncVendorPreferences() {
        return vendorLocalDataSource
                .getInterestedPreferencesToBeSynced(200)
                .filter(vendors -> !vendors.isEmpty())
                .flatMapCompletable(vendors -> {
                    VendorPreferencesRequest request = VendorPreferencesRequest.fromVendorPreferences(vendors);
                    return remoteDataSource
                            .updateVendorPreferences(request)
                            .andThen(Completable.defer(() -> {
                                List<String> ids = new ArrayList<>();
                                vendors.forEach(vendor -> ids.add(vendor.getVendorId()));
                                // Local rows are marked synced only after the server accepts the
                                // preferences.
                                return vendorLocalDataSource.setInterestPreferencesSynced(ids);
                            }));
                });
    }
}
