/*
 * Keeps search-screen data in local tables: recent searches, header topics, trending topics split
 * by source, live cards and per-topic metadata. Each table has its own DAO taken from the given
 * DaoSession. Header and trending topics are scoped by the tenant's language code and the region
 * code, live cards by language code only, and the private apply*Filter helpers add those
 * conditions so reads and replacements see the same rows. Replace methods read the old rows, then
 * delete them and insert the new list inside one session transaction. Exceptions are logged, and
 * reads fall back to empty lists or a blank object.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.database.dao.HeaderTopicDao;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.database.dao.LiveCardDao;
import com.lorvetro.app.database.dao.NewsRecentSearch;
import com.lorvetro.app.database.dao.NewsRecentSearchDao;
import com.lorvetro.app.database.dao.TopicMetadata;
import com.lorvetro.app.database.dao.TopicMetadataDao;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.database.dao.TrendingTopicDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchDb {

    private static final String TAG = "SearchDb";

    NewsRecentSearchDao newsRecentSearchDao;
    TrendingTopicDao trendingTopicDao;
    LiveCardDao liveCardDao;
    HeaderTopicDao headerTopicDao;
    TopicMetadataDao topicMetadataDao;

    public SearchDb(DaoSession session) {

        newsRecentSearchDao = session.getNewsRecentSearchDao();
        trendingTopicDao = session.getTrendingTopicDao();
        liveCardDao = session.getLiveCardDao();
        headerTopicDao = session.getHeaderTopicDao();
        topicMetadataDao = session.getTopicMetadataDao();
    }

    /**
     * Deletes every recent search for all tenants at once.
     */
    public void cleanRecentSearchTable() {
        try {
            newsRecentSearchDao.deleteAll();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in cleanRecentSearchTable()", e);
        }
    }

    public void storeRecentSearch(NewsRecentSearch newsRecentSearch) {
        try {
            newsRecentSearchDao.insertOrReplace(newsRecentSearch);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeRecentSearch()", e);
        }
    }

    /**
     * Newest searches first; nothing here limits how many rows are kept.
     */
    public List getRecentSearchList() {
        List<NewsRecentSearch> list = new ArrayList<>();
        try {
            QueryBuilder<NewsRecentSearch> qb = newsRecentSearchDao.queryBuilder();
            qb.orderDesc(NewsRecentSearchDao.Properties.Time);
            list = qb.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRecentSearchList()", e);
        }
        return list;
    }


    /**
     * A null id list adds no topic-id filter, so this returns all top-level topics for the tenant
     * and region.
     */
    public List getHeaderTopics(Tenant tenant, Region region) {
        return queryHeaderTopics(null, tenant, region, false);
    }


    public List queryHeaderTopics(List<String> topicIdList, Tenant tenant, Region region, boolean isSubTopic) {
        List<HeaderTopic> retList = new ArrayList<>();
        try {
            QueryBuilder<HeaderTopic> qb = headerTopicDao.queryBuilder();
            // Conditions added through separate where calls on one builder are combined with AND.
            applyHeaderTopicFilter(qb, tenant, region)
                    .where(HeaderTopicDao.Properties.IsSubTopic.eq(isSubTopic));

            if (!Utilities.isCollectionEmpty(topicIdList)) {
                qb.where(HeaderTopicDao.Properties.TopicId.in(topicIdList));
            }

            qb.orderAsc(HeaderTopicDao.Properties.Priority);
            retList = qb.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getHeaderTopics()", e);
        }
        return retList;
    }

    /**
     * Builds one list: user-preference topics first, then trending topics, each block ordered by
     * priority. If the second query throws, the first block is still returned.
     */
    public List getTrendingTopics(Tenant tenant, Region region) {
        List<TrendingTopic> list = new ArrayList<>();
        try {
            QueryBuilder<TrendingTopic> qb = trendingTopicDao.queryBuilder();
            applyTrendingTopicFilter(qb, tenant, region, "USER_PREFERENCE");
            qb.orderAsc(TrendingTopicDao.Properties.Priority);
            List<TrendingTopic> userPreferenceTopics = qb.list();
            list.addAll(userPreferenceTopics);

            qb = trendingTopicDao.queryBuilder();
            applyTrendingTopicFilter(qb, tenant, region, "TRENDING_TOPIC");
            qb.orderAsc(TrendingTopicDao.Properties.Priority);
            List<TrendingTopic> trendingTopics = qb.list();
            list.addAll(trendingTopics);

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getTrendingTopics()", e);
        }
        return list;
    }

    /**
     * Never returns null: a failed query yields an empty list.
     */
    public List getLiveCards(Tenant tenant) {
        List cards;
        try {
            QueryBuilder<LiveCard> qb = liveCardDao.queryBuilder();
            applyLiveCardFilter(qb, tenant);
            qb.orderAsc(LiveCardDao.Properties.Rank);
            cards = qb.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getLiveCards", e);
            cards = null;
        }

        return cards == null ? new ArrayList<>() : cards;
    }

    public void replaceLiveCards(List<LiveCard> newList, Tenant tenant) {
        try {
            QueryBuilder<LiveCard> qb = liveCardDao.queryBuilder();
            applyLiveCardFilter(qb, tenant);
            List<LiveCard> oldList = qb.list();
            // Delete and insert run in one transaction, so either the new set replaces the old one
            // or both stay as they were. The old rows are read before the transaction starts.
            liveCardDao.getSession().runInTx(() -> {
                if (!Utilities.isCollectionEmpty(oldList)) {
                    liveCardDao.deleteInTx(oldList);
                }
                if (!Utilities.isCollectionEmpty(newList)) {
                    liveCardDao.insertOrReplaceInTx(newList);
                }
            });
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in replaceLiveCards", e);
        }
    }

    /**
     * The filter covers tenant and region but not IsSubTopic, so both top-level and sub-topics for
     * that pair are replaced by topicsList.
     */
    public void replaceHeaderTopics(List topicsList, Tenant tenant, Region region) {
        try {
            QueryBuilder qb = headerTopicDao.queryBuilder();
            applyHeaderTopicFilter(qb, tenant, region);
            List old = qb.list();
            headerTopicDao.getSession().runInTx(() -> {
                if (!Utilities.isCollectionEmpty(old)) {
                    headerTopicDao.deleteInTx(old);
                }
                if (!Utilities.isCollectionEmpty(topicsList)) {
                    headerTopicDao.insertOrReplaceInTx(topicsList);
                }
            });
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "caught exception in replaceTrendingTopics", e);
        }
    }

    public void replaceTrendingTopicsBySource(List topicsList, Tenant tenant, Region region, String source) {
        try {
            QueryBuilder qb = trendingTopicDao.queryBuilder();
            applyTrendingTopicFilter(qb, tenant, region, source);
            List old = qb.list();
            // Old rows for this tenant, region and source are removed in the same transaction that
            // inserts the new list. Other sources are untouched.
            trendingTopicDao.getSession().runInTx(() -> {
                if (!Utilities.isCollectionEmpty(old) || source == "USER_PREFERENCE") {
                    trendingTopicDao.deleteInTx(old);
                }
                if (!Utilities.isCollectionEmpty(topicsList)) {
                    trendingTopicDao.insertOrReplaceInTx(topicsList);
                }
            });
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "caught exception in replaceTrendingTopics", e);
        }
    }

    public void saveTopicMetadata(TopicMetadata topicMetadata) {
        try {
            topicMetadataDao.insertOrReplace(topicMetadata);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in saveTopicMetadata", e);
        }

    }

    /**
     * A null or empty id does nothing. Every header topic with this id in the tenant and region
     * gets the flag, and all are written in one update transaction.
     */
    public void updateHeaderTopicHidden(String topicId, Tenant tenant, Region region, boolean hidden) {
        if (topicId != null && !topicId.isEmpty()) {
            try {
                List<HeaderTopic> topics = applyHeaderTopicFilter(headerTopicDao.queryBuilder(), tenant, region)
                        .where(HeaderTopicDao.Properties.TopicId.eq(topicId)).list();
                if (!Utilities.isCollectionEmpty(topics)) {
                    for (HeaderTopic topic : topics) {
                        topic.setHidden(hidden);
                    }
                    headerTopicDao.updateInTx(topics);
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable(TAG, "exception in updateHeaderTopicHidden", e);
            }
        }
    }

    /**
     * Never returns null: a miss or an error gives a new TopicMetadata that is not saved, so
     * setting fields on it does not persist.
     */
    public TopicMetadata getTopicMetadata(String topicId) {
        TopicMetadata entity = null;
        try {
            QueryBuilder<TopicMetadata> qb = topicMetadataDao.queryBuilder();
            qb.where(TopicMetadataDao.Properties.TopicId.eq(topicId));
            entity = qb.unique();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getLastTopicFetchTime", e);
        }

        if (entity == null) {
            entity = new TopicMetadata();
        }

        return entity;
    }


    /**
     * Updates only an existing row; when no metadata exists for the topic, the position is
     * dropped.
     */
    public void updateTopicLastPositionRead(String topicId, int position) {
        try {
            QueryBuilder<TopicMetadata> qb = topicMetadataDao.queryBuilder();
            qb.where(TopicMetadataDao.Properties.TopicId.eq(topicId));
            TopicMetadata entity = qb.unique();
            if (entity != null) {
                entity.setOffset(position);
                topicMetadataDao.update(entity);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in updateTopicLastPositionRead", e);
        }
    }

    /**
     * Returns the builder so callers can chain more conditions; the tenant column holds the
     * language code, not the enum name.
     */
    private static QueryBuilder applyHeaderTopicFilter(QueryBuilder qb, Tenant tenant, Region region) {

        return qb.where(
                HeaderTopicDao.Properties.Tenant.eq(tenant.getLanguageCode()),
                HeaderTopicDao.Properties.Region.eq(region.getCode())
        );
    }

    private static void applyLiveCardFilter(QueryBuilder qb, Tenant tenant) {
        qb.where(
                LiveCardDao.Properties.Tenant.eq(tenant.getLanguageCode())
        );
    }

    private static void applyTrendingTopicFilter(QueryBuilder qb, Tenant tenant, Region region, String source) {
        qb.where(
                TrendingTopicDao.Properties.Tenant.eq(tenant.getLanguageCode()),
                TrendingTopicDao.Properties.Region.eq(region.getCode()),
                TrendingTopicDao.Properties.Source.eq(source)
        );
    }

}
