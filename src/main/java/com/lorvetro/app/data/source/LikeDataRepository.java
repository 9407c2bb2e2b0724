package com.lorvetro.app.data.source;

import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.LikeLocalDataSource;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NewsLiked;
import com.lorvetro.app.utils.Utilities;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Stores like state locally and pushes like counts onto news entries held by the news repository.
 */
@Singleton
public class LikeDataRepository {

    private final LikeLocalDataSource localDataSource;
    private final NewsDataRepository newsRepository;
    private final RxBus rxBus;

    public LikeDataRepository(LikeLocalDataSource localDataSource, NewsDataRepository newsRepository,RxBus rxBus) {
        this.localDataSource = localDataSource;
        this.newsRepository = newsRepository;
        this.rxBus = rxBus;
    }

    public Completable deleteOldSyncedLikes(int allowedSavedLikes) {
        return localDataSource.deleteOldSyncedLikes(allowedSavedLikes);
    }

    public Observable<List<NewsLiked>> getLikedNews(List<String> newsIds) {
        return localDataSource.observeLikes(newsIds);
    }

    public Observable<List<NewsLiked>> observeLiked(int newsId) {
        return localDataSource.observeLike(newsId);
    }

    /**
     * Map keys are news ids and values are like counts. Each fetched news item gets the count
     * stored under its id. That value is cast to Integer, so any other type throws
     * ClassCastException, and an id missing from the map sets null.
     */
    public Completable updateLikedStatus( Map newsLikeMap) {
        List<String> newsIds = new ArrayList<String>(newsLikeMap.keySet());

        return newsRepository.getNewsByIds(newsIds)
                .<News>flatMapIterable(newsList -> newsList)
                .map(news -> {
                    news.setLikeCount((Integer) newsLikeMap.get(news.getNewsId()));
                    return news;
                })
                .toList()
                .flatMapCompletable(newsRepository::saveNewsList);
    }

    public Completable saveLikes(List<NewsLiked> newsLikedList) {
        return localDataSource.saveLikes(newsLikedList);
    }

    /**
     * Marks the given likes, the unsynced entries just sent to the server, as synced. An entry with
     * no local record is saved as synced. A local entry already synced is kept. An entry whose
     * liked flag differs from the local one is skipped, and a matching entry is saved as synced. A
     * null synced or liked flag counts as false. The given entries are modified in place.
     */
    public void syncLikes(final List<NewsLiked> remoteLikedEntries) {
        List<String> newsIds = new ArrayList<>();

        for (NewsLiked newsLiked : remoteLikedEntries) {
            newsIds.add(newsLiked.getNewsId());
        }
        // Get local likes
        localDataSource.observeLikes(newsIds)
                .flatMapCompletable(localLikes -> {
                    // Local likes keyed by news id
                    Map<Object, NewsLiked> newsLikedMap = new HashMap<>();
                    // A null result is treated the same as no local likes.
                    if (localLikes != null) {
                        for (NewsLiked newsLiked : localLikes) {
                            newsLikedMap.put(newsLiked.getNewsId(), newsLiked);
                        }
                    }

                    List<NewsLiked> likesToSave = new ArrayList<>();
                    for (NewsLiked newsLiked : remoteLikedEntries) {
                        NewsLiked existingEntry = newsLikedMap.get(newsLiked.getNewsId());
                        if (existingEntry == null) {
                            newsLiked.setSynced(Boolean.TRUE);
                            likesToSave.add(newsLiked);
                            continue;
                        }
                        if (Boolean.TRUE.equals(existingEntry.getSynced())) {
                            continue;
                        }
                        if (Utilities.firstNonNull(existingEntry.getLiked(), Boolean.FALSE) != Utilities.firstNonNull(newsLiked.getLiked(), Boolean.FALSE)) {
                            continue;
                        }
                        newsLiked.setSynced(Boolean.TRUE);
                        likesToSave.add(newsLiked);
                    }
                    return saveLikes(likesToSave);
                })
                .andThen(localDataSource.clearLikes())
                .subscribe();
    }
}
