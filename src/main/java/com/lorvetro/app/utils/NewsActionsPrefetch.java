/*
 * Limits how often news metadata is prefetched while the reader moves through a list. A subclass
 * supplies the news ids for a position, and the repository's fetchNewsMeta is called for them. A
 * fetch happens on the first call, after the position moves 50 or more from the last fetch, or
 * after five minutes.
 */
package com.lorvetro.app.utils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.core.Tenant;

import java.util.List;

public abstract class NewsActionsPrefetch {
    /**
     * Position of the last accepted fetch; -1 lets the first call through.
     */
    private int lastIndex = -1;
    private long lastFetchTime = 0;
    private final UserDataRepository userDataRepository;

    protected NewsActionsPrefetch(UserDataRepository userDataRepository) {
        this.userDataRepository = userDataRepository;
    }

    public abstract List fetchNewsList(int newsIndex);

    public void prefetchNews(Tenant tenant, int newsIndex) {
        int indexDist = Math.abs(lastIndex - newsIndex);
        long currentTime = System.currentTimeMillis();
        // Clamped at zero, so a clock that moves backwards never counts as elapsed time.
        long fetchTimeDelta = Math.max(0, currentTime - lastFetchTime);
        if (lastIndex < 0 || indexDist >= 50 || fetchTimeDelta >= 300 * 1000) {
            // The anchor and time move before the connectivity check, so an offline call still
            // starts a new 50-item, five-minute window.
            lastIndex = newsIndex;
            lastFetchTime = currentTime;

            if (Connectivity.isConnected(InShortsApp.getInstance())) {
                List newsIds = fetchNewsList(newsIndex);
                if (!Utilities.isCollectionEmpty(newsIds)) {
                    userDataRepository.fetchNewsMeta(tenant, newsIds);
                }
            }
        }
    }
}
