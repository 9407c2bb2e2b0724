/*
 * Routes events posted on RxBus to the repository work they trigger. subscribe attaches three
 * independent observers to the bus, and each one sees every event. The first maps feed, read,
 * cleanup, config, custom-card and user events to repository calls; the second collapses bursts of
 * meta and tag sync events; the third starts image preloads. Handlers run on the io scheduler, not
 * on the thread that posted the event. Nothing here disposes these subscriptions, and events
 * posted before subscribe is called are not seen.
 */
package com.lorvetro.app.common;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Singleton
public class RxBusGlobalObserver {

    private final RxBus mBus;
    private final FeedDataRepository mFeedDataRepository;
    private final ReadDataRepository mReadDataRepository;
    private final GlobalDataRepository mGlobalDataRepository;
    private final ConfigDataRepository mConfigDataRepository;
    private final CustomCardDataRepository mCustomCardDataRepository;
    private final UserDataRepository mUserDataRepository;
    private final OverlayDataRepository mOverlayDataRepository;

    /**
     * Only stores the collaborators; no events are handled until subscribe is called.
     */
    public RxBusGlobalObserver(final RxBus bus,
                               final FeedDataRepository feedDataRepository,
                               final ReadDataRepository readDataRepository,
                               final GlobalDataRepository globalDataRepository,
                               final ConfigDataRepository configDataRepository,
                               final CustomCardDataRepository customCardDataRepository,
                               final UserDataRepository userDataRepository,
                               final OverlayDataRepository overlayDataRepository) {
        mBus = bus;
        mFeedDataRepository = feedDataRepository;
        mReadDataRepository = readDataRepository;
        mGlobalDataRepository = globalDataRepository;
        mConfigDataRepository = configDataRepository;
        mCustomCardDataRepository = customCardDataRepository;
        mUserDataRepository = userDataRepository;
        mOverlayDataRepository = overlayDataRepository;
    }

    /**
     * Each call adds three more subscriptions, so calling it twice would handle every event twice.
     * If a handler throws, the error lambda logs it and that chain receives no further events,
     * while the other two keep running.
     */
    public void subscribe() {
        //noinspection ResultOfMethodCallIgnored
        mBus.observe().observeOn(Schedulers.io())
                .subscribe(event -> {
                    // The branches are exclusive and tested in order, and an event of no listed
                    // type is ignored by this chain. The custom-card cache call gets its own
                    // subscribeOn and is not awaited, so this chain moves on at once.
                    if (event instanceof FeedDataRepository.RefreshFeedEvent) {
                        mFeedDataRepository.onRefreshFeed((FeedDataRepository.RefreshFeedEvent) event);
                    } else if (event instanceof FeedDataRepository.InvalidateFeedEvent) {
                        mFeedDataRepository.onInvalidateFeed((FeedDataRepository.InvalidateFeedEvent) event);
                    } else if (event instanceof ReadDataRepository.SyncReadRemoteEvent) {
                        mReadDataRepository.onSyncReadRemote((ReadDataRepository.SyncReadRemoteEvent) event);
                    } else if (event instanceof GlobalDataRepository.CleanDbEvent) {
                        mGlobalDataRepository.cleanupOldData();
                    } else if (event instanceof ConfigDataRepository.SyncConfigEvent) {
                        mConfigDataRepository.syncConfig(((ConfigDataRepository.SyncConfigEvent) event).forceSync,
                                ((ConfigDataRepository.SyncConfigEvent) event).resetOptionAdapter,
                                ((ConfigDataRepository.SyncConfigEvent) event).skipFetch);
                    } else if (event instanceof CustomCardDataRepository.CacheCustomCardEvent) {
                        //noinspection ConstantConditions
                        mCustomCardDataRepository.cacheCards((CustomCardDataRepository.CacheCustomCardEvent) event).subscribeOn(Schedulers.io()).subscribe();
                    } else if (event instanceof UserDataRepository.SyncFirebaseLoginEvent) {
                        mUserDataRepository.syncFirebaseLogin(((UserDataRepository.SyncFirebaseLoginEvent) event).getLoggedIn());
                    } else if (event instanceof UserDataRepository.RefreshTagsEvent) {
                        mUserDataRepository.resetRelevancy();
                    }
                }, throwable -> LogUtils.logErrorWithThrowable("RxBusGlobalObserver", "exception in init", throwable));

        // Kept as its own chain so the 5-second operator applies only to meta and tag syncs, not
        // to feed, config or image events, and to each of the two types apart.
        mBus.observe().filter(event -> event instanceof UserDataRepository.SyncMetaEvent
                        || event instanceof UserDataRepository.SyncTagEvent)
                .groupBy(Object::getClass)
                .flatMap(events -> events.debounce(5, TimeUnit.SECONDS))
                .observeOn(Schedulers.io())
                .subscribe(event -> {
                    // Debounce example: SyncMetaEvents at 0s, 1s and 2s with nothing after them
                    // give one syncMeta at about 7s. A SyncTagEvent at 1.5s starts its own timer
                    // and does not delay the meta call. debounce times on the computation
                    // scheduler, and observeOn then moves the calls to io.
                    if (event instanceof UserDataRepository.SyncMetaEvent) {
                        mUserDataRepository.syncMeta();
                    }
                    if (event instanceof UserDataRepository.SyncTagEvent) {
                        mUserDataRepository.syncTagsJob();
                    }

                }, throwable -> LogUtils.logErrorWithThrowable("RxBusGlobalObserver", "exception in init", throwable));

        // Kept apart from the first chain, so an exception thrown while starting an image load
        // does not stop feed or config handling, and the reverse.
        mBus.observe().observeOn(Schedulers.io())
                .subscribe(event -> {
                    if (event instanceof ImagePrefetch.PreloadImageEvent) {
                        // submit starts a full-size Glide load and the returned future is dropped,
                        // so nothing waits for or checks the result.
                        GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                                .asDrawable()
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .load(((ImagePrefetch.PreloadImageEvent) event).url).submit();
                    }
                }, throwable -> LogUtils.logErrorWithThrowable("RxBusGlobalObserver", "exception in init", throwable));
    }
}
