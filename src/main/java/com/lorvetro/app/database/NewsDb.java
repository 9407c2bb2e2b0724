/*
 * Stores News rows through a greenDAO NewsDao and decorates loaded items with per-item state kept
 * in other tables: read, bookmark, like and sync records, fetched through ReadDb, BookmarkDb,
 * LikeDb and SyncDb. A single item is decorated by loadFull with one lookup per table. A
 * collection is decorated by attachStatus, which fetches each kind of record in one call for all
 * ids and matches them in memory through hash maps. The four static apply helpers write the state
 * onto the News object in place. getNews picks a join (metadata, bookmark or like) or no join
 * according to the category. deleteOlderThan ties these together: it attaches status so that
 * bookmarked items survive, then removes the like, sync, read and relevancy rows of the deleted
 * ids. Many methods catch and log exceptions and then return an empty list or News.EMPTY; the save
 * methods return true on failure.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.BookmarkDao;
import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.MetadataDao;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NewsDao;
import com.lorvetro.app.database.dao.NewsLiked;
import com.lorvetro.app.database.dao.NewsLikedDao;
import com.lorvetro.app.database.dao.NewsSync;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class NewsDb {
    private static final String TAG = "NewsDb";

    /* dao */
    NewsDao newsDao;

    /* database access */
    ReadDb readDb;
    /**
     * These stores supply per-item state to loadFull and attachStatus; relevancyDb is used only
     * for cleanup in deleteOlderThan.
     */
    BookmarkDb bookmarkDb;
    LikeDb likeDb;
    SyncDb syncDb;
    RelevancyDb relevancyDb;

    public NewsDb(DaoSession daoSession, ReadDb readDb,
                  BookmarkDb bookmarkDb, LikeDb likeDb, SyncDb syncDb, RelevancyDb relevancyDb) {
        this.newsDao = daoSession.getNewsDao();

        this.readDb = readDb;
        this.bookmarkDb = bookmarkDb;
        this.likeDb = likeDb;
        this.syncDb = syncDb;
        this.relevancyDb = relevancyDb;
    }

    // applies tenant and region filters
    private static void filterByTenantAndRegion(QueryBuilder<News> builder, Tenant tenant, Region region) {
        DBManager.applyTenantRegionFilter(builder,
                NewsDao.Properties.Tenant,tenant,
                NewsDao.Properties.Region,region);
    }

    // attaches bookmark status
    public static News applyBookmark(News news, Bookmark bookmark) {
        if (news == null) {
            return null;
        } else {
            // A missing bookmark row and a null flag both count as not bookmarked, so the field is
            // never left null.
            news.setBookmarked(bookmark == null ? Boolean.FALSE
                    : Utilities.firstNonNull(bookmark.getBookmarked(), Boolean.FALSE));
        }
        return news;
    }

    // apply liked status
    public static News applyLike(News news, NewsLiked newsLiked) {
        if (news == null) {
            return null;
        } else {
            // The liked value is written into the read-flag field of News; a missing record or a
            // null liked value gives false.
            news.setReadFlag(newsLiked == null ? Boolean.FALSE
                    : Utilities.firstNonNull(newsLiked.getLiked(), Boolean.FALSE));
        }
        return news;
    }

    // attaches news synced status
    public static News applySync(News news, NewsSync newsSync) {
        if (news == null) {
            return null;
        } else {
            // With no sync record, or one with no time, the update time becomes 0 rather than
            // null.
            news.setUpdateTime(newsSync == null ? Long.valueOf(0L)
                    : Utilities.firstNonNull(newsSync.getTime(), Long.valueOf(0L)));
        }
        return news;
    }

    // attaches read status to news
    public static News applyRead(News news, Read read) {
        if (news == null) {
            return null;
        } else {
            // set when a read entry is present and not empty
            news.setCommentsLoaded(read != null && !Read.isHashIdEmpty(read));
        }
        return news;
    }

    // clears news older than a timestamp
    public void deleteOlderThan(long timestamp) {
        try {
            QueryBuilder<News> qb = newsDao.queryBuilder();
            // The comparison is strict, so a row created exactly at timestamp is kept.
            qb.where(NewsDao.Properties.CreatedAt.lt(timestamp));

            // attachStatus fills the bookmarked flag from the bookmark table before the filter
            // below reads it.
            List<News> expired = qb.list();

            // attach status
            attachStatus(expired);

            // select only items which are not bookmarked and eligible for deletion
            List<News> obsolete = new ArrayList<>();
            if (!Utilities.isCollectionEmpty(expired)) {
                // A null bookmarked flag counts as not bookmarked, so such items are deleted.
                for (News news : expired) {
                    /* skip items with bookmark */
                    if (!Utilities.firstNonNull(news.getBookmarked(), Boolean.FALSE)) {
                        obsolete.add(news);
                    }
                }
            }

            if (!Utilities.isCollectionEmpty(obsolete)) {
                // The news rows are deleted first; if this throws, the catch skips the cleanup of
                // related records, so side tables are cleared only after their news rows are gone.
                newsDao.deleteInTx(obsolete);

                List<String> hashIds = new ArrayList<>();
                for (News news : obsolete) {
                    hashIds.add(news.getNewsId());
                }

                // drop/delete data for given list of hash-ids
                likeDb.removeLikeRecordsForNews(hashIds);
                syncDb.removeSyncForNews(hashIds);
                readDb.deleteReadForNews(hashIds);
                relevancyDb.deleteNewsRelevancyForNews(hashIds);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in clearNewsOlderThanGivenTimestamp", e);
        }
    }

    /**
     * For a given news item, load all it's associated data.
     * Returns EMPTY model if news is null or has an empty id.
     *
     * @param brief the news item for which data is loaded
     * @return detailed model (could be EMPTY)
     */
    public News loadFull(News brief) {
        if (brief == null || News.isNewsIdEmpty(brief)) {
            return News.EMPTY;
        }

        String id = brief.getNewsId();

        // These are four separate single-id lookups, one per status table; attachStatus covers
        // many items with one call per table instead.
        Read n_read = readDb.getNewsRead(id);
        Bookmark n_bookmarked = bookmarkDb.getBookmark(id);
        NewsLiked n_liked = likeDb.getNewsLiked(id);
        NewsSync n_synced = syncDb.getNewsSync(id);

        // attach news read data
        applyRead(brief, n_read);

        // mix in bookmark status
        applyBookmark(brief, n_bookmarked);

        // mix in liked status
        applyLike(brief, n_liked);

        // mix in synced status
        applySync(brief, n_synced);

        // The same instance that was passed in is returned, changed in place.
        return brief;
    }

    /**
     * For a list of news items, load and attach item's associated data.
     *
     * @param briefs the list of news items for which data is loaded.
     */
    public void attachStatus(Collection<News> briefs) {
        if (Utilities.isCollectionEmpty(briefs)) {
            return;
        }

        // Null items and items with an empty id add no key, so no status is requested for them.
        List<String> keys = new ArrayList<>();
        for (News brief : briefs) {
            if (brief != null && !News.isNewsIdEmpty(brief)) {
                keys.add(brief.getNewsId());
            }
        }

        // get read infos
        List<Read> reads = readDb.getNewsReads(keys);
        // Each map is keyed by the id field of its record type; if two records share a key, the
        // later one wins.
        Map<String, Read> newsReadMap = new HashMap<>();

        if (!Utilities.isCollectionEmpty(reads)) {
            for (Read nr : reads) {
                newsReadMap.put(nr.getHashId(), nr);
            }
        }

        // get news bookmark infos
        List<Bookmark> nbs = bookmarkDb.getBookmarksByHashIds(keys);
        Map<String, Bookmark> bookMarkMap = new HashMap<>();
        if (!Utilities.isCollectionEmpty(nbs)) {
            for (Bookmark nb : nbs) {
                bookMarkMap.put(nb.getHashId(), nb);
            }
        }

        // get news like infos
        List<NewsLiked> nls = likeDb.getNewsLikedByHashIds(keys);
        Map<String, NewsLiked> nLikedMap = new HashMap<>();
        if (!Utilities.isCollectionEmpty(nls)) {
            for (NewsLiked nb : nls) {
                nLikedMap.put(nb.getNewsId(), nb);
            }
        }

        // get news sync infos
        List<NewsSync> ngs = syncDb.getNewsSyncByHashIds(keys);
        Map<String, NewsSync> nSyncMap = new HashMap<>();
        if (!Utilities.isCollectionEmpty(ngs)) {
            for (NewsSync ng : ngs) {
                // Sync records are indexed by their text field, which has to equal the news id for
                // the lookup below to match.
                nSyncMap.put(ng.getText(), ng);
            }
        }

        /* attach the collected status to each news item */
        for (News brief : briefs) {
            // Null items are skipped; an item with no matching record in a map gets the apply
            // helper's default (false, 0 or not loaded).
            if (brief == null) {
                continue;
            }
            String nid = brief.getNewsId();
            Read read = newsReadMap.get(nid);

            // attach news read data
            applyRead(brief, read);

            // mix in bookmark status
            applyBookmark(brief, bookMarkMap.get(nid));

            // mix in liked status
            applyLike(brief, nLikedMap.get(nid));

            // mix in synced status
            applySync(brief, nSyncMap.get(nid));
        }
    }

    public News getNewestWithQuestionId(String questionId) {
        News newsRecord = null;
        try {
            // Rows are sorted newest first by CreatedAt; limit(1) keeps unique() from throwing
            // when several rows share the question id.
            newsRecord = newsDao.queryBuilder()
                    .where(NewsDao.Properties.QuestionId.eq(questionId))
                    .orderDesc(NewsDao.Properties.CreatedAt)
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewestNewsWithQuestionId", e);
        }
        // A missing row or a failed lookup returns News.EMPTY, never null.
        return newsRecord == null ? News.EMPTY : newsRecord;
    }

    public List<News> getNews(Tenant tenant, Region region, NewsTag category) {
        try {
            // join with metadata for feed categories
            if (category == NewsTag.ALL_NEWS || category == NewsTag.TOP_STORIES
                    || category == NewsTag.MY_FEED || category == NewsTag.TRENDING) {
                // Feed categories are selected through a join on hash id with Metadata, where
                // DBManager applies tenant, region, category and the NEWS value.
                QueryBuilder<News> qb = newsDao.queryBuilder();
                DBManager.applyMetadataJoinFilter(qb.join(NewsDao.Properties.HashId, Metadata.class,
                        MetadataDao.Properties.HashId), tenant, region, category, "NEWS");
                return qb.list();
            } else if (category == NewsTag.BOOKMARKS) {
                // join with bookmarked entries
                QueryBuilder<News> qb = newsDao.queryBuilder();
                // Only news whose joined bookmark row has Bookmarked true is returned; tenant and
                // region filter the news table itself.
                qb.join(NewsDao.Properties.HashId, Bookmark.class, BookmarkDao.Properties.HashId)
                        .where(BookmarkDao.Properties.Bookmarked.eq(true));

                filterByTenantAndRegion(qb, tenant, region);
                return qb.list();
            } else if (category == NewsTag.MY_LIKES) {
                QueryBuilder<News> qb = newsDao.queryBuilder();
                // This is the same pattern as bookmarks, keeping only news whose joined like row
                // has Liked true.
                qb.join(NewsDao.Properties.HashId, NewsLiked.class, NewsLikedDao.Properties.HashId)
                        .where(NewsLikedDao.Properties.Liked.eq(true));

                filterByTenantAndRegion(qb, tenant, region);
                return qb.list();
            } else if (category == NewsTag.READ_NEWS) {
                // READ_NEWS returns every news row of the tenant and region, with no join.
                QueryBuilder<News> qb = newsDao.queryBuilder();

                filterByTenantAndRegion(qb, tenant, region);
                return qb.list();
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNews", e);
        }
        // Any other category, and any failure, gives an empty list.
        return new ArrayList<>();
    }

    public News getByHashId(String hashId) {
        // A null hash id returns EMPTY without running a query.
        if (hashId == null) {
            return News.EMPTY;
        }
        News news = null;
        try {
            QueryBuilder<News> newsQb = newsDao.queryBuilder();
            newsQb.where(NewsDao.Properties.HashId.eq(hashId));
            // unique() throws when several rows share the hash id; that case is logged and ends as
            // EMPTY.
            news = newsQb.unique();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "getNewsByHashId exception", e);
        }
        return Utilities.firstNonNull(news, News.EMPTY);
    }

    public News getByHashIdFull(String hashId) {
        try {
            News news = getByHashId(hashId);
            return loadFull(news);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsByHashIdFull", e);
        }
        return News.EMPTY;
    }

    public News getByOldHashId(String oldHashId) {
        News news = null;
        try {
            // Unlike getByHashId, there is no null check here, so a null id goes straight into the
            // query.
            QueryBuilder<News> newsQb = newsDao.queryBuilder();
            newsQb.where(NewsDao.Properties.OldHashId.eq(oldHashId));
            news = newsQb.unique();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "getNewsByOldHashId exception", e);
        }
        return Utilities.firstNonNull(news, News.EMPTY);
    }

    public News getByOldHashIdFull(String oldHashId) {
        News news = null;
        try {
            news = getByOldHashId(oldHashId);
            return loadFull(news);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsByOldHashIdFull", e);
            // This is reached when loadFull throws; news is reset so that EMPTY is returned.
            news = null;
        }
        return Utilities.firstNonNull(news, News.EMPTY);
    }

    public List<News> getNewsList(List<String> hashIds) {
        // Rows come back in whatever order the batched query produces.
        return getOrderedNewsList(hashIds, false);
    }

    public List<News> getOrderedNewsList(List<String> hashIds, boolean ordered) {
        List<News> list = null;
        try {
            list = DBManager.queryInBatches(() -> newsDao.queryBuilder(), NewsDao.Properties.HashId, hashIds);
            // When ordered is set, the result is rearranged to follow the order of hashIds.
            if (ordered) {
                Utilities.sortByHashId(list, hashIds);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsList", e);
        }
        // This is null on failure rather than an empty list, and getNewsListFull passes it on as
        // is.
        return list;
    }

    public List<News> getNewsFull(Tenant tenant, Region region, NewsTag category) {
        List<News> newsList = getNews(tenant, region, category);
        // Status is attached to the same list objects, so the returned items carry it.
        attachStatus(newsList);
        return newsList;
    }

    public List<News> getNewsListFull(List<String> hashIds) {
        List<News> newsList = getNewsList(hashIds);
        attachStatus(newsList);
        return newsList;
    }

    public boolean save(News story) {
        try {
            // insertOrReplace overwrites a row with the same key; the result is false on success
            // and true on failure.
            newsDao.insertOrReplace(story);
            return false;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in save", e);
            return true;
        }
    }

    public boolean saveAll(Iterable<News> newsList) {
        try {
            // The whole batch is written in one transaction.
            newsDao.insertOrReplaceInTx(newsList);
            return false;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in save", e);
            return true;
        }
    }
}
