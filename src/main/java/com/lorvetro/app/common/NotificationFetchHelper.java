/*
 * Turns notification requests for news, custom cards, video opinions and other cards into fetches
 * whose outcome is posted as result events on the RxBus. Each public request method wraps its
 * arguments in a NotificationFetchData subclass and pushes it into one relay. A subscription
 * opened in the constructor moves requests onto the io scheduler, takes them one at a time and
 * dispatches on their runtime type. News handlers join candidate sources in priority order and
 * keep the first result with a non-empty news id. Fetch failures are reported to analytics through
 * logFetchError.
 */
package com.lorvetro.app.common;

import android.text.TextUtils;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.OtherCardDataRepository;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.events.CustomCardFetchResultEvent;
import com.lorvetro.app.events.NewsFetchResultEvent;
import com.lorvetro.app.events.NewsLoadTimeEvent;
import com.lorvetro.app.events.OtherCardFetchResultEvent;
import com.lorvetro.app.events.VideoOpinionFetchResultEvent;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * One shared instance means one relay and one request subscription serve every caller.
 */
@Singleton
public class NotificationFetchHelper {

    /**
     * Serialized so that accept calls made from different threads reach the subscriber one after
     * another. A PublishRelay keeps nothing, so a request is handled only if the subscription
     * already exists when it is accepted.
     */
    private final Relay<NotificationFetchData> eventRelay = PublishRelay.<NotificationFetchData>create().toSerialized();
    private PreferenceManager preferenceManager;
    private NewsDataRepository newsDataRepository;
    private NewsCardDataRepository newsCardDataRepository;
    private CustomCardDataRepository customCardDataRepository;
    private OtherCardDataRepository otherCardDataRepository;
    private RxBus rxBus;
    private AnalyticsManager analyticsManager;

    /**
     * Package-private, so outside this package it is built through the factory's newInstance.
     */
    NotificationFetchHelper(PreferenceManager preferenceManager,
                            NewsDataRepository newsDataRepository,
                            NewsCardDataRepository newsCardDataRepository,
                            CustomCardDataRepository customCardDataRepository,
                            OtherCardDataRepository otherCardDataRepository,
                            RxBus rxBus,
                            AnalyticsManager analyticsManager) {
        this.preferenceManager = preferenceManager;
        this.newsDataRepository = newsDataRepository;
        this.newsCardDataRepository = newsCardDataRepository;
        this.customCardDataRepository = customCardDataRepository;
        this.otherCardDataRepository = otherCardDataRepository;
        this.rxBus = rxBus;
        this.analyticsManager = analyticsManager;

        // Without this subscription every request pushed into the relay would be dropped.
        subscribeToRequests();

    }

    /**
     * Fetches news from the local database, the CDN and the API, and posts the first valid result.
     *
     * @param data News Data object
     */
    private void handleNews(NotificationFetchDataNews data) {
        NewsTemp newsTemp = data.newsTemp;
        boolean localOnly = data.localOnly;
        boolean reportLoadTime = data.reportLoadTime;
        String source = data.source;
        // Minimum version that the first two local lookups must meet; the last two local lookups
        // ignore it.
        int version = newsTemp.getVersion();
        // A payload that is neither a valid notification nor a valid deeplink returns here, so no
        // result event is posted for it.
        if (!NewsTemp.isValidNotification(newsTemp) && !NewsTemp.isValidDeeplink(newsTemp)) {
            return;
        }

        // Sources are added in priority order: versioned local by hash id, versioned local by old
        // hash id, CDN, tenant remote, old-hash remote, then the unversioned local lookups. concat
        // subscribes to a source only after the previous one completes, so later sources run only
        // if no earlier one produced a usable item.
        List<Observable<News>> sources = new ArrayList<>();
        if (!TextUtils.isEmpty(newsTemp.getHashId())) {
            sources.add(newsDataRepository.getLocalNewsAtLeast(newsTemp.getHashId(), version)
                    .doOnError(throwable -> logFetchError("News from local error", newsTemp.getHashId(), null, throwable)));
        }
        if (!TextUtils.isEmpty(newsTemp.getOldHashId())) {
            sources.add(newsDataRepository.observeNewsAtLeast(newsTemp.getOldHashId(), version)
                    .doOnError(throwable -> logFetchError("News by old hash id local error", newsTemp.getOldHashId(), null, throwable)));
        }
        // The CDN source is added even for local-only requests, because it sits outside the
        // localOnly check.
        if (!TextUtils.isEmpty(newsTemp.getNewsCdnUrl())) {
            String newsCdnUrl = newsTemp.getNewsCdnUrl();
            sources.add(newsDataRepository.fetchNewsFromApi(newsCdnUrl)
                    .doOnError(throwable -> logFetchError("News from CDN error", newsTemp.getHashId(), newsCdnUrl, throwable)));
        }
        // Either lookup can give null, and the tenant-scoped remote fetch is then skipped.
        Tenant tenant = Tenant.fromEnumName(newsTemp.getTenant());
        Region region = Region.fromCodeOrNull(newsTemp.getCountryCode());

        // Local-only requests (from requestLocalNews) skip the two remote API calls.
        if (!localOnly) {
            if (tenant != null && region != null && !TextUtils.isEmpty(newsTemp.getHashId())) {
                sources.add(newsDataRepository.fetchNewsForTenant(newsTemp.getHashId(), tenant, region)
                        .doOnError(throwable -> logFetchError("News from remote error", newsTemp.getHashId(), null, throwable)));
            }
            if (!TextUtils.isEmpty(newsTemp.getOldHashId())) {
                sources.add(newsDataRepository.fetchNews(newsTemp.getOldHashId())
                        .doOnError(throwable -> logFetchError("News by old hash id remote error", newsTemp.getOldHashId(), null, throwable)));
            }
        }
        // Unversioned local lookups come last, so an older stored copy is used only after every
        // other source has missed.
        if (!TextUtils.isEmpty(newsTemp.getHashId())) {
            sources.add(newsDataRepository.getLocalNews(newsTemp.getHashId())
                    .doOnError(throwable -> logFetchError("News from local ignore version error", newsTemp.getHashId(), null, throwable)));
        }
        if (!TextUtils.isEmpty(newsTemp.getOldHashId())) {
            sources.add(newsDataRepository.observeNewsByOldHashId(newsTemp.getOldHashId())
                    .doOnError(throwable -> logFetchError("News by old hash id local ignore version error", newsTemp.getOldHashId(), null, throwable)));
        }

        // Results with an empty news id are filtered out and do not count as a hit; no hit at all
        // ends in the failure path.
        Observable.concat(sources)
                .filter(newsFetchResult -> !News.isNewsIdEmpty(newsFetchResult))
                .firstOrError()
                .subscribe(newsFetchResult -> {
                    // For local-only requests reportLoadTime is false, so neither this event nor
                    // the result event is posted, on success or on failure.
                    if (reportLoadTime) {
                        rxBus.post(new NewsLoadTimeEvent("NOTIF_MULTIPLE_SRC"));
                    }
                    postNewsResult(reportLoadTime, newsFetchResult.getNewsId(), newsFetchResult.getTitle(), newsFetchResult, source);
                }, throwable -> {
                    // Reached when no source yields a news id (firstOrError signals an error on
                    // empty) or when any source errors. doOnError only logs, so one error ends the
                    // whole chain and later sources are not tried.
                    postNewsResult(reportLoadTime, newsTemp.getHashId(), newsTemp.getOldHashId(), null, source);
                    logFetchError("News fetch error", newsTemp.getHashId(), null, throwable);
                });
    }

    /**
     * Fallback news fetch that tries the local database, the CDN and the API.
     *
     * @param data News Data wrapper object
     */
    private void handleFallbackNews(NotificationFetchFallbackDataNews data) {

        // Unlike handleNews, there is no validity check, no minimum version and no local-only
        // mode.
        NewsTemp newsTemp = data.newsTemp;
        String source = data.source;

        // Captured once so that every error lambda logs the same id.
        String hashId = newsTemp.getHashId();
        List<Observable<News>> sources = new ArrayList<>();
        if (!TextUtils.isEmpty(newsTemp.getHashId())) {
            sources.add(newsDataRepository.getLocalNews(newsTemp.getHashId())
                    .doOnError(throwable -> logFetchError("News from local fallback error", hashId, null, throwable)));
        }

        if (!TextUtils.isEmpty(newsTemp.getNewsCdnUrl())) {
            String newsCdnUrl = newsTemp.getNewsCdnUrl();
            sources.add(newsDataRepository.fetchNewsFromApi(newsCdnUrl)
                    .doOnError(throwable -> logFetchError("News from CDN fallback error", hashId, newsCdnUrl, throwable)));
        }
        Tenant tenant = Tenant.fromEnumName(newsTemp.getTenant());
        Region region = Region.fromCodeOrNull(newsTemp.getCountryCode());
        // Same rule as the primary path: the remote fetch needs a resolved tenant, a resolved
        // region and a hash id.
        if (tenant != null && region != null && !TextUtils.isEmpty(newsTemp.getHashId())) {
            sources.add(newsDataRepository.fetchNewsForTenant(newsTemp.getHashId(), tenant, region)
                    .doOnError(throwable -> logFetchError("News from remote fallback error", hashId, null, throwable)));
        }

        if (!TextUtils.isEmpty(newsTemp.getHashId())) {
            sources.add(newsDataRepository.getLocalNews(newsTemp.getHashId())
                    .doOnError(throwable -> logFetchError("News from local ignore version fallback error", hashId, null, throwable)));
        }

        // The selection works as in handleNews, but both outcomes always post, because
        // reportLoadTime is fixed to true here.
        Observable.concat(sources)
                .filter(newsFetchResult -> !News.isNewsIdEmpty(newsFetchResult))
                .firstOrError()
                .subscribe(newsFetchResult -> {
                    rxBus.post(new NewsLoadTimeEvent("NOTIF_MULTIPLE_SRC_FALLBACK"));
                    postNewsResult(true, newsFetchResult.getNewsId(), newsFetchResult.getTitle(), newsFetchResult, source);
                }, (throwable) -> {
                    postNewsResult(true, newsTemp.getHashId(), newsTemp.getOldHashId(), null, source);
                    logFetchError("News fetch fallback error", newsTemp.getHashId(), null, throwable);
                });

    }

    private void handleCustomCard(NotificationFetchDataCustomCard data) {

        String cardId = data.cardId;
        String source = data.source;
        // An empty id returns without posting any event.
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        // Tenant and region come from preferences here, not from the request.
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();

        List<Observable<CustomCard>> sources = new ArrayList<>();
        // The local card is tried first; the network fetch starts only if the local source
        // completes without a usable card.
        sources.add(customCardDataRepository.observeCard(cardId));
        sources.add(newsCardDataRepository.fetchCustomCard(cardId, tenant, region));

        // firstElement completes with nothing when no card matches, and then neither callback runs
        // and no event is posted. Only an error posts the null-card result.
        Observable.concat(sources)
                .filter(customCard -> !CustomCard.isCardIdEmpty(customCard))
                .firstElement()
                .subscribe(customCard -> rxBus.post(new CustomCardFetchResultEvent(cardId, customCard, source)),
                        e -> rxBus.post(new CustomCardFetchResultEvent(cardId, null, source)));

    }

    private void handleVideoOpinion(NotificationFetchDataVideoOpinion data) {

        String opinionId = data.opinionId;
        String source = data.source;
        if (TextUtils.isEmpty(opinionId)) {
            return;
        }
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();

        // A single network source, so a result with an empty id ends with no event, as in
        // handleCustomCard.
        List<Observable<VideoOpinion>> sources = new ArrayList<>();
        sources.add(newsCardDataRepository.fetchVideoOpinion(opinionId, tenant, region));

        Observable.concat(sources)
                .filter(videopinion -> !VideoOpinion.isIdEmpty(videopinion))
                .firstElement()
                .subscribe(videopinion -> rxBus.post(new VideoOpinionFetchResultEvent(opinionId, videopinion, source)),
                        e -> rxBus.post(new VideoOpinionFetchResultEvent(opinionId, null, source)));

    }

    private void handleOtherCard(NotificationFetchDataOtherCard data) {

        String cardId = data.cardId;
        String source = data.source;
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();
        // A card already stored locally is posted at once and the network is skipped.
        if (otherCardDataRepository.getOtherCard(cardId) != null) {
            rxBus.post(new OtherCardFetchResultEvent(cardId, otherCardDataRepository.getOtherCard(cardId), source));
            return;
        }
        // Each item the fetch emits posts its own result event; an error posts a null card.
        otherCardDataRepository.fetchOtherCards(cardId, tenant, region)
                .subscribeOn(Schedulers.io())
                .subscribe(otherCard -> rxBus.post(new OtherCardFetchResultEvent(cardId, otherCard, source)),
                        e -> rxBus.post(new OtherCardFetchResultEvent(cardId, null, source)));

    }

    private void subscribeToRequests() {
        // With LATEST, requests that pile up while one is being handled can be replaced by the
        // newest. The zero delay moves delivery onto the io scheduler. rebatchRequests(1) asks
        // upstream for one item at a time.
        eventRelay.toFlowable(BackpressureStrategy.LATEST)
                .delay(0L, TimeUnit.MILLISECONDS, Schedulers.io())
                .rebatchRequests(1)
                .subscribe(data -> {
                    // Catching here keeps a failing handler from ending the subscription, which
                    // would stop all later requests from being handled.
                    try {
                        // Payload types that match none of these branches are ignored without
                        // logging.
                        if (data instanceof NotificationFetchDataNews) {
                            handleNews((NotificationFetchDataNews) data);
                        } else if (data instanceof NotificationFetchFallbackDataNews) {
                            handleFallbackNews((NotificationFetchFallbackDataNews) data);
                        } else if (data instanceof NotificationFetchDataCustomCard) {
                            handleCustomCard((NotificationFetchDataCustomCard) data);
                        } else if (data instanceof NotificationFetchDataVideoOpinion) {
                            handleVideoOpinion((NotificationFetchDataVideoOpinion) data);
                        } else if (data instanceof NotificationFetchDataOtherCard) {
                            handleOtherCard((NotificationFetchDataOtherCard) data);
                        }
                    } catch (Exception e) {
                        LogUtils.logErrorWithThrowable("NFHelper", "exception in init onNext", e);
                    }
                }, e -> {
                    // Once this runs the subscription has ended, and later requests get no
                    // response.
                    LogUtils.logErrorWithThrowable("NFHelper", "init onError", e);
                });
    }

    /**
     * Posts only when reportLoadTime is true. Any exception thrown by post is swallowed, so it
     * cannot escape into the Rx callbacks that call this method.
     */
    private void postNewsResult(boolean reportLoadTime, String hashId, String oldHashId, News news, String source) {
        if (reportLoadTime) {
            try {
                rxBus.post(new NewsFetchResultEvent(hashId, oldHashId, news, source));
            } catch (Exception e) {
                // Ignore
            }
        }
    }


        /**
         * hashId is always put, even when null or empty, and url only when non-empty. The error
         * entry holds the throwable's localized message, which may be null. For example, a CDN
         * failure sends the keys hashId, url and error.
         */
        private void logFetchError(String errorStr, String hashId, String url, Throwable throwable)
        {
                HashMap<String, String> error = new HashMap<>();
                error.put("hashId", hashId);
                if (!TextUtils.isEmpty(url))
                {
                        error.put("url", url);
                    }
                if (throwable != null)
                {
                        error.put("error", throwable.getLocalizedMessage());
                    }
                analyticsManager.sendInterceptedErrorResponse(errorStr, error);
            }

    public void requestCustomCard(String cardId, String source) {
        eventRelay.accept(new NotificationFetchDataCustomCard(cardId, source));
    }

    /**
     * Builds the same payload as requestNewsSecondary: remote fetches allowed and results
     * reported.
     */
    public void requestNewsPrimary(NewsTemp newsTemp, String source) {
        eventRelay.accept(new NotificationFetchDataNews(newsTemp, false, true, source));
    }

    public void requestNewsSecondary(NewsTemp newsTemp, String source) {
        eventRelay.accept(new NotificationFetchDataNews(newsTemp, false, true, source));
    }

    public void requestFallbackNews(NewsTemp newsTemp, String source) {
        eventRelay.accept(new NotificationFetchFallbackDataNews(newsTemp, source));
    }

    /**
     * Local-only and unreported, so this request posts no events on any outcome.
     */
    public void requestLocalNews(NewsTemp newsTemp, String source) {
        eventRelay.accept(new NotificationFetchDataNews(newsTemp, true, false, source));
    }

    public void requestOtherCard(String cardId, String source) {
        eventRelay.accept(new NotificationFetchDataOtherCard(cardId, source));
    }

    static class NotificationFetchFallbackDataNews extends NotificationFetchData {
        final NewsTemp newsTemp;

        NotificationFetchFallbackDataNews(NewsTemp newsTemp, String source) {
            super(source);
            this.newsTemp = newsTemp;
        }
    }

    static class NotificationFetchDataCustomCard extends NotificationFetchData {
        final String cardId;

        NotificationFetchDataCustomCard(String cardId, String source) {
            super(source);
            this.cardId = cardId;
        }
    }

    /**
     * The no-arg constructor leaves opinionId unset and source null; opinionId is a
     * package-visible field that is assigned directly.
     */
    static class NotificationFetchDataVideoOpinion extends NotificationFetchData {
               String opinionId;

        protected NotificationFetchDataVideoOpinion() {
            super(null);
        }
    }

    /**
     * localOnly removes the remote API sources; reportLoadTime controls whether any result event
     * is posted.
     */
    static class NotificationFetchDataNews extends NotificationFetchData {
        final NewsTemp newsTemp;
        final boolean localOnly;
        final boolean reportLoadTime;

        NotificationFetchDataNews(NewsTemp newsTemp, boolean localOnly, boolean reportLoadTime, String source) {
            super(source);
            this.newsTemp = newsTemp;
            this.localOnly = localOnly;
            this.reportLoadTime = reportLoadTime;
        }
    }

    static class NotificationFetchDataOtherCard extends NotificationFetchData {
        final String cardId;

        NotificationFetchDataOtherCard(String cardId, String source) {
            super(source);
            this.cardId = cardId;
        }
    }

    /**
     * source is passed unchanged into every result event the handlers post.
     */
    static abstract class NotificationFetchData {
        String source;

        NotificationFetchData(String source) {
            this.source = source;
        }
    }
}
