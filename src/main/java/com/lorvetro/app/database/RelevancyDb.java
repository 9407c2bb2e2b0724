/*
 * Stores and reads relevancy tags, the options attached to each tag, and the links between news
 * items (by hash id) and tags, all through greenDAO DAOs taken from the DaoSession passed to the
 * constructor. Most methods catch any exception, log it under TAG and return null, an empty list,
 * false or a partly built value, so callers must check results rather than expect a throw. Tag
 * rows are scoped by a tenant string, and every method that takes a Tenant filters that column by
 * the tenant's enum name. The find-or-create methods query first and insert only on a miss, so
 * repeated calls with the same keys reuse one row.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.NewsRelevancy;
import com.lorvetro.app.database.dao.NewsRelevancyDao;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.RelevancyTagDao;
import com.lorvetro.app.database.dao.RelevancyTagOption;
import com.lorvetro.app.database.dao.RelevancyTagOptionDao;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RelevancyDb {

    private static final String TAG = "RelevancyDb";

    /**
     * Set once in the constructor and shared by every method; none of them open or close the
     * session.
     */
    NewsRelevancyDao newsRelevancyDao;
    RelevancyTagDao relevancyTagDao;
    RelevancyTagOptionDao relevancyTagOptionDao;

    public RelevancyDb(DaoSession session) {
        newsRelevancyDao = session.getNewsRelevancyDao();
        relevancyTagDao = session.getRelevancyTagDao();
        relevancyTagOptionDao = session.getRelevancyTagOptionDao();
    }

    public void storeRelevancyTags(List<RelevancyTag> tagList) {

        try {
            // Insert-or-replace in one transaction: a tag whose primary key already exists is
            // overwritten, and on failure the error is only logged.
            relevancyTagDao.insertOrReplaceInTx(tagList);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeRelevancyTags", e);
        }
    }

    public void storeRelevancyTagOptions(List<RelevancyTagOption> optionList) {
        try {
            relevancyTagOptionDao.insertOrReplaceInTx(optionList);

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeRelevancyTags", e);
        }
    }

    /**
     * Matching rows are loaded first because deleteInTx needs the entities. The empty check skips
     * the delete transaction when no hash id has links.
     */
    public void deleteNewsRelevancyForNews(List hashIds) {
        try {
            List<NewsRelevancy> newsRelevancyList = DBManager.queryInBatches(
                    newsRelevancyDao::queryBuilder,
                    NewsRelevancyDao.Properties.HashId, hashIds
            );
            if (!Utilities.isCollectionEmpty(newsRelevancyList)) {
                newsRelevancyDao.deleteInTx(newsRelevancyList);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in deleteNewsRelevancyForNews", e);
        }
    }

    public void deleteRemovedNewsRelevancy(List<NewsRelevancy> newsRelevancyList) {
        try {
            newsRelevancyDao.deleteInTx(newsRelevancyList);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in deleteRemovedNewsRelevancy", e);
        }
    }

    public void storeNewsRelevancy(List<NewsRelevancy> newsRelevancyList) {
        try {
            newsRelevancyDao.insertOrReplaceInTx(newsRelevancyList);

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeNewsRelevancy", e);
        }
    }

    /**
     * Returns null rather than an empty list when the query throws. The supplier lets
     * queryInBatches obtain a query builder each time it needs one instead of reusing a single
     * builder.
     */
    public List getNewsRelevancyByHashIds(List hashIds) {
        List<NewsRelevancy> relList = null;
        try {
            relList = DBManager.queryInBatches(
                    ()->newsRelevancyDao.queryBuilder(),
                    NewsRelevancyDao.Properties.HashId, hashIds
            );
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsRelevancyByHashIds", e);
        }

        return relList;
    }

    /**
     * Single-id form of the lookup above; a null return also means the query failed.
     */
    public List getNewsRelevancyByHashId(String hashId) {
        List<NewsRelevancy> relList = null;
        try {
            QueryBuilder<NewsRelevancy> qb = newsRelevancyDao.queryBuilder().where(NewsRelevancyDao.Properties.HashId.eq(hashId));
            relList = qb.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsRelevancyByHashId", e);
        }

        return relList;
    }

    /**
     * Looks up the link for this exact hash id and tag id pair. unique() throws when more than one
     * row matches; that is caught and logged, and the method returns null. If the insert itself
     * throws, the new, unsaved object is still returned.
     */
    public NewsRelevancy findOrCreateNewsRelevancy(String hashId, Long tag_id) {
        NewsRelevancy newsRelevancy = null;
        try {
            QueryBuilder<NewsRelevancy> qb = newsRelevancyDao.queryBuilder();
            newsRelevancy = qb.where(
                    qb.and(
                            NewsRelevancyDao.Properties.TagId.eq(tag_id),
                            NewsRelevancyDao.Properties.HashId.eq(hashId)
                    )
            ).unique();

            if (newsRelevancy == null) {
                newsRelevancy = new NewsRelevancy();
                newsRelevancy.setHashId(hashId);
                newsRelevancy.setTagId(tag_id);
                newsRelevancyDao.insertOrReplaceInTx(newsRelevancy);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in findOrCreateNewsRelevancy", e);
        }

        return newsRelevancy;
    }

    /**
     * Matches on tag name plus tenant only; classType, title and subtitle are used only when a new
     * row is built. The new tag gets a null id so the insert assigns one, and it defaults to
     * RelevancyTypes.YELLOW. Uses plain insert, so a clash with an existing key throws and the
     * method returns the unsaved object.
     */
    public RelevancyTag findOrCreateRelevancyTag(String tag_name, String classType, String tenant, String title, String subtitle) {

        RelevancyTag relevancyTag = null;
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            relevancyTag = qb.where(
                    qb.and(
                            RelevancyTagDao.Properties.Tag.eq(tag_name),
                            RelevancyTagDao.Properties.Tenant.eq(tenant)
                    )
            ).unique();

            if (relevancyTag == null) {
                relevancyTag = new RelevancyTag(null, tag_name, classType, 0,
                        "", tenant, RelevancyTypes.YELLOW.getValue(), -1, 0L, true, false, title, subtitle);
                relevancyTagDao.insert(relevancyTag);
            }

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in findOrCreateRelevancyTag", e);
        }

        return relevancyTag;
    }

    public RelevancyTagOption findOrCreateRelevancyTagOption(Long tagId, String type) {

        RelevancyTagOption relevancyTagOption = null;
        try {
            QueryBuilder<RelevancyTagOption> qb = relevancyTagOptionDao.queryBuilder();
            relevancyTagOption = qb.where(
                    qb.and(
                            RelevancyTagOptionDao.Properties.TagId.eq(tagId),
                            RelevancyTagOptionDao.Properties.Type.eq(type)
                    )
            ).limit(1).unique();

            if (relevancyTagOption == null) {
                relevancyTagOption = new RelevancyTagOption();
                relevancyTagOption.setType(type);
                relevancyTagOption.setTagId(tagId);
                relevancyTagOptionDao.insert(relevancyTagOption);
            }

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in findOrCreateRelevancyTagOption", e);
        }

        return relevancyTagOption;
    }

    /**
     * The flag is true only when the insert threw, for any reason; false means the batch was
     * written.
     */
    public boolean saveRelevancyTags(List<RelevancyTag> tagList) {
        boolean isFull = false;
        try {
            relevancyTagDao.insertOrReplaceInTx(tagList);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in save", e);
            isFull = true;
        }
        return isFull;
    }

    /**
     * Deletes every option whose tag id matches. An empty result still goes through deleteInTx.
     */
    public void removeTagOptions(Long tagId){

        try {
            QueryBuilder<RelevancyTagOption> relevancyTagOptionQueryBuilder = relevancyTagOptionDao.queryBuilder();
            relevancyTagOptionQueryBuilder.where(RelevancyTagOptionDao.Properties.TagId.eq(tagId));
            List<RelevancyTagOption> relevancyTagOptions = relevancyTagOptionQueryBuilder.list();
            relevancyTagOptionDao.deleteInTx(relevancyTagOptions);

        } catch (Exception e){
            LogUtils.logErrorWithThrowable(TAG, "exception in removeTagOptions",e);
        }

    }

    /**
     * No try block here, so an exception from the lookup or a delete reaches the caller, and tags
     * already removed stay removed. Options are deleted before their tag; names with no matching
     * tag are skipped.
     */
    public void removeRelevancyTagsByName(List<String> tagsList , Tenant tenant ){
        for(String tag : tagsList ){
            RelevancyTag relevancyTag = getRelevancyTagByName(tag , tenant.getEnumName());
            if (relevancyTag == null) {
                continue;
            }
            removeTagOptions(relevancyTag.getId());
            relevancyTag.delete();
        }

    }



    /**
     * Called without a try block: unique() returns null when nothing matches and throws when two
     * rows share this name and tenant.
     */
    public RelevancyTag getRelevancyTagByName(String tag , String Tenant){
        QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
        qb.where(qb.and(
                RelevancyTagDao.Properties.Tag.eq(tag),
                RelevancyTagDao.Properties.Tenant.eq(Tenant))
        );
        return qb.unique();

    }


    /**
     * Despite the parameter name, the values are matched against the tag name column, not the id.
     * Returns null on failure.
     */
    public List getRelevancyTagsForTagIds(List tags) {
        List<RelevancyTag> retList = null;
        try {

            retList = DBManager.queryInBatches(
                    ()->relevancyTagDao.queryBuilder(),
                    RelevancyTagDao.Properties.Tag,
                    tags
            );
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsForTagIds", e);
        }

        return retList;
    }




    /**
     * ids and typeList are paired by index, so typeList must be at least as long as ids. Each tag
     * is loaded, given the new type, stamped with the current time in milliseconds and marked
     * selected, then updated on its own. An exception, such as a null load for a missing id, ends
     * the loop; tags already updated keep their changes.
     */
    public void updateTagRelevancyBulk(List<Long> ids, List<RelevancyTypes> typeList) {
        try {

            for (int i = 0; i < ids.size(); i++) {
                Long id = ids.get(i);
                RelevancyTypes type = typeList.get(i);
                RelevancyTag item = relevancyTagDao.load(id);

                item.setType(type.getValue());
                item.setUpdatedTime(new Date().getTime());
                item.setSelected(true);
                item.update();

            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in updateTagRelevancyBulk", e);
        }
    }

    /**
     * Single-tag form of the bulk update; a missing id makes load return null, and the resulting
     * exception is logged.
     */
    public void updateTagRelevancy(Long id, RelevancyTypes type) {
        try {
            RelevancyTag item = relevancyTagDao.load(id);
            item.setType(type.getValue());
            item.setUpdatedTime(new Date().getTime());
            item.setSelected(true);
            item.update();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in updateTagRelevancy", e);
        }
    }

    public RelevancyTag getRelevancyTagFromTagId(Long tagId) {
        RelevancyTag item = null;
        try {
            item = relevancyTagDao.load(tagId);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagFromTagId", e);
        }
        return item;
    }

    /**
     * Only tags with a label are returned: SQL's notEq("") also drops rows whose label is NULL.
     */
    public List getRelevancyTags(Tenant tenant) {
        List<RelevancyTag> tags = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            qb.where(RelevancyTagDao.Properties.Tenant.eq(tenant.getEnumName())
                    , RelevancyTagDao.Properties.Label.notEq(""));
            tags = qb.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTags", e);
        }

        return tags;
    }

    /**
     * Returns every tag for the tenant whatever its sync flag, unlike getRelevancyTagsToSync
     * below, which adds SyncRequired = true.
     */
    public List getForceRelevancyTagsToSync(Tenant tenant) {
        List<RelevancyTag> retList = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.queryBuilder();
            relevancyTagQueryBuilder.where(
                    RelevancyTagDao.Properties.Tenant.eq(tenant.getEnumName())
            );
            retList = relevancyTagQueryBuilder.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getForceRelevancyTagsToSync", e);
        }

        return retList;
    }

    public List getRelevancyTagsToSync(Tenant tenant) {
        List<RelevancyTag> retList = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.queryBuilder();
            relevancyTagQueryBuilder.where(relevancyTagQueryBuilder.and(
                    RelevancyTagDao.Properties.Tenant.eq(tenant.getEnumName()),
                    RelevancyTagDao.Properties.SyncRequired.eq(true)
            ));
            retList = relevancyTagQueryBuilder.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsToSync", e);
        }

        return retList;
    }

    /**
     * Links are read in ascending rank, and each rank is copied onto its tag's position. The tags
     * are then re-sorted by RelevancyColorComparator; Collections.sort is stable, so tags the
     * comparator treats as equal keep rank order. A link with no loaded tag throws inside the
     * loop, and only the tags gathered so far are returned.
     */
    public List getNewsRelevancyTagsByRank(String hashId) {
        List<RelevancyTag> tagList = new ArrayList<>();
        try {
            QueryBuilder<NewsRelevancy> newsRelevancyQueryBuilder = newsRelevancyDao.queryBuilder();
            newsRelevancyQueryBuilder.where(
                    NewsRelevancyDao.Properties.HashId.eq(hashId)
            ).orderAsc(NewsRelevancyDao.Properties.Rank);
            List<NewsRelevancy> newsRelevancyList = newsRelevancyQueryBuilder.list();
            for (NewsRelevancy relevancy : newsRelevancyList) {
                RelevancyTag tag = relevancy.getTag();
                tag.setPosition(relevancy.getRank());
                tagList.add(tag);
            }
            Collections.sort(tagList, new RelevancyTag.RelevancyColorComparator());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsRelevancyTagsByRank", e);
        }

        return tagList;

    }

    /**
     * tag must be non-null; otherwise getId throws inside the try, and the empty list is returned.
     */
    public List getRelevancyTagOptions(RelevancyTag tag) {
        List<RelevancyTagOption> optionList = new ArrayList<>();
        try {
            optionList = relevancyTagOptionDao.queryBuilder().where(RelevancyTagOptionDao.Properties.TagId.eq(tag.getId())).list();

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagOptions", e);
        }

        return optionList;
    }

    /**
     * Picks up to limit tags not already in ids whose relevancy equals RelevancyTypes.UNKNOWN,
     * with lowest priority values first.
     */
    public List getRelevancyTagsNewsExtra(int limit, List<Long> ids) {
        List<RelevancyTag> tagList = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.queryBuilder();
            relevancyTagQueryBuilder.where(RelevancyTagDao.Properties.Id.notIn(ids))
                    .where(RelevancyTagDao.Properties.Relevancy.eq(RelevancyTypes.UNKNOWN.getValue()
                    )).orderAsc(RelevancyTagDao.Properties.Priority).limit(limit);
            tagList = relevancyTagQueryBuilder.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsNewsExtra", e);
        }

        return tagList;
    }




    public List getRelevancyTagsByName(List<String> tagsName, String tenant) {
        List<RelevancyTag> tagList = new ArrayList<>();
        try {


            // An empty or null name list returns early, before an IN clause with no values is
            // built.
            if(Utilities.isCollectionEmpty(tagsName)){
                return tagList;
            }
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.queryBuilder();
            relevancyTagQueryBuilder.where(
                    relevancyTagQueryBuilder.and(
                            RelevancyTagDao.Properties.Tag.in(tagsName),
                            RelevancyTagDao.Properties.Tenant.eq(tenant)
                    )
            );
            // orders the results by each tag's position in the given name list
            String instrStr = "|";
            // For names ["b", "a"] this builds "|b|a|". INSTR then gives 1 for b and 3 for a, so b
            // sorts first. The pipes stop one name matching inside another, and doubled double
            // quotes keep a name from closing the quoted literal.
            for(int i = 0;i<tagsName.size(); i++) {
                instrStr = instrStr  + tagsName.get(i).replace("\"", "\"\"") + "|";
            }
            relevancyTagQueryBuilder.orderRaw(
                    "INSTR(\"" + instrStr + "\", '|' || "
                            + RelevancyTagDao.Properties.Tag.columnName + " || '|')"
            );
            tagList = relevancyTagQueryBuilder.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsByName", e);
        }
        // Detaching drops each result from the DAO's identity scope, so later loads return new
        // instances rather than these objects.
        for(RelevancyTag relTag : tagList ){
            relevancyTagDao.detach(relTag);
        }

        return tagList;
    }

    /**
     * Returns null when the query throws.
     */
    public List getRelevancyTagsByIds(List<Long> ids) {
        List<RelevancyTag> tagList = null;
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.queryBuilder();
            relevancyTagQueryBuilder.where(RelevancyTagDao.Properties.Id.in(ids));
            tagList = relevancyTagQueryBuilder.list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsToSync", e);
        }

        return tagList;
    }


}
