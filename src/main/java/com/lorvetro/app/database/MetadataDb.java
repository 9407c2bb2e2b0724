package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.MetadataDao;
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

/**
 * Contains helper methods to interact with metadata table
 *
 * Read-status is attached per {@link Metadata} by matching its hash-id with the hash-id of {@link Read} entries.
 */
public class MetadataDb {
    /**
     * Tag passed to every error log in this class.
     */
    private static final String TAG = "MetadataDb";

    /* dao */
    MetadataDao metadataDao;

    /* database access */
    ReadDb readDb;

    public MetadataDb(DaoSession daoSession, ReadDb bind) {
        metadataDao = daoSession.getMetadataDao();

        readDb = bind;
    }

    // applies tenant and region filters
    private static void filterByTenantAndRegion(QueryBuilder<Metadata> builder, Tenant tenant, Region region) {
        DBManager.applyTenantRegionFilter(builder,
                MetadataDao.Properties.Tenant,tenant,
                MetadataDao.Properties.Region,region);
    }

    // applies generic metadata filters onto the provided query builder
    private static void applyMetadataFilters(QueryBuilder<Metadata> builder, Tenant tenant, Region region,
                                      NewsTag category, String channel, String topic) {
        // tenant and region filters
        filterByTenantAndRegion(builder, tenant, region);

        // metadata category filter
        builder.where(MetadataDao.Properties.Category.eq(category.getId()));

        // optional topic filter
        if (topic != null) {
            // A null topic adds no topic condition, so rows of every topic match.
            builder.where(MetadataDao.Properties.Topic.eq(topic));
        }

        // feed-id filter
        if (channel == null) {
            // A null channel matches only rows without a feed-id, so main-feed metadata and
            // channel metadata are never mixed in one result.
            builder.where(MetadataDao.Properties.FeedId.isNull());
        } else {
            builder.where(MetadataDao.Properties.FeedId.eq(channel));
        }
    }

    // attaches read status
    public static Metadata applyReadState(Metadata metadata, Read read) {
        // Writes the read state into the given object and returns that same object. Null metadata
        // gives null and nothing else is touched.
        if (metadata == null) {
            return null;
        } else if (read != null) {
            // read found
            metadata.setPinned(true);
            // The read's session-id goes into the created time, and its feed time into the
            // last-opened time.
            metadata.setCreatedTime(read.getSessionId());
            // With no sync time, a synced read gets expiry 0, while one with synced false or null
            // gets expiry null. Example: syncTime=null and synced=true gives 0; syncTime=null and
            // synced=null gives null.
            if (read.getSyncTime() == null
                    && Utilities.firstNonNull(read.getSynced(), Boolean.FALSE)) {
                // synced entry without sync time, so set expiry to 0
                metadata.setExpiryTime(0L);
            } else {
                // otherwise set synced time as expiry time
                metadata.setExpiryTime(read.getSyncTime());
            }
            metadata.setLastOpenedTime(read.getFeedTime());
        } else {
            // missed read
            metadata.setPinned(false);
            // All read fields are reset, so an object that had a read applied earlier does not
            // keep stale values.
            metadata.setCreatedTime(null);
            metadata.setExpiryTime(null);
            metadata.setLastOpenedTime(null);
        }
        return metadata;
    }

    // stores the given metadata, replacing rows of the same key
    public void storeMetadata(List<Metadata> list) {
        try {
            metadataDao.insertOrReplaceInTx(list);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeMetadata", e);
        }
    }

    // delete all data for channels
    public void deleteByFeedIds(List<String> channelIds) {
        try {
            // Lookup and delete share one try. If the lookup fails, nothing is deleted and the
            // error is only logged.
            List<Metadata> obsolete = DBManager.queryInBatches(() -> metadataDao.queryBuilder(),
                    MetadataDao.Properties.FeedId, channelIds);
            if (!Utilities.isCollectionEmpty(obsolete)) {
                metadataDao.deleteInTx(obsolete);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in deleteMetadataWithFeedIds", e);
        }
    }

    /**
     * Fills read state into each card in place. Lookups are grouped by card type, one read query
     * per type.
     */
    public void attachReadStatus(Collection<Metadata> list) {
        try {
            if (Utilities.isCollectionEmpty(list)) {
                return;
            }

            // separate cards for news posts and custom cards
            List<Metadata> newsCards = new ArrayList<>();
            List<Metadata> ccCards = new ArrayList<>();
            List<String> newsIds = new ArrayList<>();
            List<String> customIds = new ArrayList<>();
            for (Metadata metadata : list) {
                // skip null entries
                if (metadata == null) {
                    continue;
                }
                // The card's hash-id comes from getTitle and its type from getCoverUrl. Cards of
                // any other type are left untouched.
                String hashId = metadata.getTitle();
                if ("NEWS".equals(metadata.getCoverUrl()) || "VIDEO_NEWS".equals(metadata.getCoverUrl())) {
                    newsIds.add(hashId);
                    newsCards.add(metadata);
                } else if ("CUSTOM_CARD".equals(metadata.getCoverUrl())) {
                    customIds.add(hashId);
                    ccCards.add(metadata);
                }
            }

            if (!Utilities.isCollectionEmpty(newsIds)) {
                List<Read> reads = readDb.getNewsReads(newsIds);
                // If several reads share a hash-id, the last one returned wins.
                Map<String, Read> readMap = new HashMap<>();
                if (!Utilities.isCollectionEmpty(reads)) {
                    for (Read temp : reads) {
                        readMap.put(temp.getHashId(), temp);
                    }
                }
                for (Metadata metadata : newsCards) {
                    if (metadata == null) {
                        continue;
                    }
                    // attach read status to news cards
                    applyReadState(metadata, readMap.get(metadata.getTitle()));
                }
            }

            if (!Utilities.isCollectionEmpty(customIds)) {
                List<Read> reads = readDb.getCustomCardReads(customIds);
                Map<String, Read> readMap = new HashMap<>();
                if (!Utilities.isCollectionEmpty(reads)) {
                    for (Read temp : reads) {
                        readMap.put(temp.getHashId(), temp);
                    }
                }
                for (Metadata metadata : ccCards) {
                    if (metadata == null) {
                        continue;
                    }
                    // attach read status to custom cards
                    applyReadState(metadata, readMap.get(metadata.getTitle()));
                }
            }
        } catch (Exception e) {
            // Errors are only logged. Cards handled before the failure keep their new state and
            // the rest keep their old one.
            LogUtils.logErrorWithThrowable(TAG, "exception in getFull", e);
        }
    }

    /**
     * Fetch metadata for given tenant, region and category
     * @param tenant assigned tenant
     * @param region assigned region
     * @param category card category
     * @param channel channel data if metadata was loaded for a channel
     * @param topic topic name
     * @return list of metadata
     */
    public List<Metadata> getMetadata(Tenant tenant, Region region, NewsTag category,
                                      String channel, String topic) {
        try {
            // A null category throws inside the filters and ends up as an empty list.
            QueryBuilder<Metadata> builder = metadataDao.queryBuilder();

            // apply all sort of filters
            applyMetadataFilters(builder, tenant, region, category, channel, topic);

            return builder.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getMetadata", e);
        }
        return new ArrayList<>();
    }

    /**
     * Fetch metadata along with read status for given tenant, region and category
     * @param tenant assigned tenant
     * @param region assigned region
     * @param category card category
     * @param channel channel data if metadata was loaded for a channel
     * @param topic topic name
     * @return list of metadata
     */
    public List<Metadata> getMetadataFull(Tenant tenant, Region region, NewsTag category,
                                          String channel, String topic) {
        try {
            QueryBuilder<Metadata> builder = metadataDao.queryBuilder();

            // apply all sort of filters
            applyMetadataFilters(builder, tenant, region, category, channel, topic);

            // get data
            List<Metadata> list = builder.list();

            // attach read status
            attachReadStatus(list);

            // This is the same list attachReadStatus changed in place, not a copy.
            return list;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getMetadataFull", e);
        }
        return new ArrayList<>();
    }

    /**
     * Replaces metadata (delete all matched and insert given metadata as new)
     * Returns whether save operation failed
     * @param list of metadata to be saved
     * @param category card category
     * @param channel channel data if metadata was loaded for a channel
     * @param topic topic name
     * @return whether operation failed
     */
    public boolean replaceMetadata(List<Metadata> list, Tenant tenant, Region region, NewsTag category,
                                   String channel, String topic) {
        try {
            // getMetadata returns an empty list on its own error. In that case nothing is deleted
            // and the insert still runs.
            List<Metadata> oldList = getMetadata(tenant, region, category, channel, topic);
            // The delete and the insert run in one transaction. If the insert fails, the delete is
            // rolled back and true is returned.
            metadataDao.getSession().runInTx(() -> {
                if (!Utilities.isCollectionEmpty(oldList)) {
                    metadataDao.deleteInTx(oldList);
                }
                metadataDao.insertOrReplaceInTx(list);
            });
            return false;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in replaceMetadata", e);
            return true;
        }
    }
}
