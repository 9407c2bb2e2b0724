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

/**
 * Data access for relevancy tags, their options and per-news relevancy rows. Most methods log and
 * swallow exceptions, so callers get null, an empty list or a partial result instead of an
 * exception. removeRelevancyTagsByName and getRelevancyTagByName have no try block and let
 * exceptions through.
 */
public class RelevancyDb {

    private static final String TAG = "RelevancyDb";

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
            relevancyTagDao.G(tagList);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeRelevancyTags", e);
        }
    }

    public void storeRelevancyTagOptions(List<RelevancyTagOption> optionList) {
        try {
            relevancyTagOptionDao.G(optionList);

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeRelevancyTags", e);
        }
    }

    public void deleteNewsRelevancyForNews(List hashIds) {
        try {
            List<NewsRelevancy> newsRelevancyList = DBManager.queryInBatches(
                    newsRelevancyDao::U,
                    NewsRelevancyDao.Properties.HashId, hashIds
            );
            // Skips the delete when no rows match the given hash ids.
            if (!Utilities.isCollectionEmpty(newsRelevancyList)) {
                newsRelevancyDao.m(newsRelevancyList);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in deleteNewsRelevancyForNews", e);
        }
    }

    public void deleteRemovedNewsRelevancy(List<NewsRelevancy> newsRelevancyList) {
        try {
            newsRelevancyDao.m(newsRelevancyList);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in deleteRemovedNewsRelevancy", e);
        }
    }

    public void storeNewsRelevancy(List<NewsRelevancy> newsRelevancyList) {
        try {
            newsRelevancyDao.G(newsRelevancyList);

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in storeNewsRelevancy", e);
        }
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public List getNewsRelevancyByHashIds(List hashIds) {
        List<NewsRelevancy> relList = null;
        try {
            relList = DBManager.queryInBatches(
                    ()->newsRelevancyDao.U(),
                    NewsRelevancyDao.Properties.HashId, hashIds
            );
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsRelevancyByHashIds", e);
        }

        return relList;
    }

    /**
     * Returns null when the query throws.
     */
    public List getNewsRelevancyByHashId(String hashId) {
        List<NewsRelevancy> relList = null;
        try {
            QueryBuilder<NewsRelevancy> qb = newsRelevancyDao.U().v(NewsRelevancyDao.Properties.HashId.a(hashId));
            relList = qb.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsRelevancyByHashId", e);
        }

        return relList;
    }

    /**
     * If the insert throws after the new entity is built, that unsaved entity is still returned
     * rather than null.
     */
    public NewsRelevancy findOrCreateNewsRelevancy(String hashId, Long tag_id) {
        NewsRelevancy newsRelevancy = null;
        try {
            QueryBuilder<NewsRelevancy> qb = newsRelevancyDao.U();
            newsRelevancy = qb.v(
                    qb.b(
                            NewsRelevancyDao.Properties.TagId.a(tag_id),
                            NewsRelevancyDao.Properties.HashId.a(hashId)
                    )
            ).u();

            if (newsRelevancy == null) {
                newsRelevancy = new NewsRelevancy();
                newsRelevancy.setHashId(hashId);
                newsRelevancy.setTagId(tag_id);
                newsRelevancyDao.I(newsRelevancy);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in findOrCreateNewsRelevancy", e);
        }

        return newsRelevancy;
    }

    /**
     * Tags are matched on name plus tenant, so the same name may exist once per tenant. New tags
     * start with RelevancyTypes.YELLOW.
     */
    public RelevancyTag findOrCreateRelevancyTag(String tag_name, String classType, String tenant, String title, String subtitle) {

        RelevancyTag relevancyTag = null;
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.U();
            relevancyTag = qb.v(
                    qb.b(
                            RelevancyTagDao.Properties.Tag.a(tag_name),
                            RelevancyTagDao.Properties.Tenant.a(tenant)
                    )
            ).u();

            // If the insert throws, the new unsaved tag is returned rather than null.
            if (relevancyTag == null) {
                relevancyTag = new RelevancyTag(null, tag_name, classType, 0,
                        "", tenant, RelevancyTypes.YELLOW.getValue(), -1, 0L, true, false, title, subtitle);
                relevancyTagDao.A(relevancyTag);
            }

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in findOrCreateRelevancyTag", e);
        }

        return relevancyTag;
    }

    public RelevancyTagOption findOrCreateRelevancyTagOption(Long tagId, String type) {

        RelevancyTagOption relevancyTagOption = null;
        try {
            QueryBuilder<RelevancyTagOption> qb = relevancyTagOptionDao.U();
            relevancyTagOption = qb.v(
                    qb.b(
                            RelevancyTagOptionDao.Properties.TagId.a(tagId),
                            RelevancyTagOptionDao.Properties.Type.a(type)
                    )
            ).m(1).u();

            // Options are matched on tag id plus type, so each pair is created at most once by
            // this method.
            if (relevancyTagOption == null) {
                relevancyTagOption = new RelevancyTagOption();
                relevancyTagOption.setType(type);
                relevancyTagOption.setTagId(tagId);
                relevancyTagOptionDao.A(relevancyTagOption);
            }

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in findOrCreateRelevancyTagOption", e);
        }

        return relevancyTagOption;
    }

    /**
     * Returns true only when the write threw. The exception is logged, not rethrown.
     */
    public boolean saveRelevancyTags(List<RelevancyTag> tagList) {
        boolean isFull = false;
        try {
            relevancyTagDao.G(tagList);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in save", e);
            isFull = true;
        }
        return isFull;
    }

    public void removeTagOptions(Long tagId){

        try {
            QueryBuilder<RelevancyTagOption> relevancyTagOptionQueryBuilder = relevancyTagOptionDao.U();
            relevancyTagOptionQueryBuilder.v(RelevancyTagOptionDao.Properties.TagId.a(tagId));
            List<RelevancyTagOption> relevancyTagOptions = relevancyTagOptionQueryBuilder.n();
            relevancyTagOptionDao.m(relevancyTagOptions);

        } catch (Exception e){
            LogUtils.logErrorWithThrowable(TAG, "exception in removeTagOptions",e);
        }

    }

    /**
     * Each tag's options are removed before the tag itself is deleted. An exception stops the
     * loop, and tags handled earlier stay removed.
     */
    public void removeRelevancyTagsByName(List<String> tagsList , Tenant tenant ){
        for(String tag : tagsList ){
            RelevancyTag relevancyTag = getRelevancyTagByName(tag , tenant.getEnumName());
            removeTagOptions(relevancyTag.getId());
            relevancyTag.delete();
        }

    }



    /**
     * The parameter named Tenant is a String. Callers pass tenant.getEnumName(), as
     * removeRelevancyTagsByName does.
     */
    public RelevancyTag getRelevancyTagByName(String tag , String Tenant){
        QueryBuilder<RelevancyTag> qb = relevancyTagDao.U();
        qb.v(qb.b(
                RelevancyTagDao.Properties.Tag.a(tag),
                RelevancyTagDao.Properties.Tenant.a(Tenant))
        );
        RelevancyTag relevancyTag = qb.u();
        return relevancyTag;

    }


    /**
     * The given values are matched against the Tag column, not the Id column.
     */
    public List getRelevancyTagsForTagIds(List tags) {
        List<RelevancyTag> retList = null;
        try {

            retList = DBManager.queryInBatches(
                    ()->relevancyTagDao.U(),
                    RelevancyTagDao.Properties.Tag,
                    tags
            );
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsForTagIds", e);
        }

        return retList;
    }




    /**
     * ids and typeList are paired by index, so typeList must be at least as long as ids. If one
     * item throws, the loop stops. Items already updated keep their new type, time and selected
     * flag.
     */
    public void updateTagRelevancyBulk(List<Long> ids, List<RelevancyTypes> typeList) {
        try {

            for (int i = 0; i < ids.size(); i++) {
                Long id = ids.get(i);
                RelevancyTypes type = typeList.get(i);
                RelevancyTag item = relevancyTagDao.K(id);

                // Every update sets the timestamp to the current epoch milliseconds and marks the
                // tag as selected.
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
     * Same per-item update as updateTagRelevancyBulk, for a single tag.
     */
    public void updateTagRelevancy(Long id, RelevancyTypes type) {
        try {
            RelevancyTag item = relevancyTagDao.K(id);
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
            item = relevancyTagDao.K(tagId);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagFromTagId", e);
        }
        return item;
    }

    /**
     * Tenant is matched by enum name here. SearchDb filters its tables by language code instead.
     */
    public List getRelevancyTags(Tenant tenant) {
        List<RelevancyTag> tags = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.U();
            qb.v(RelevancyTagDao.Properties.Tenant.a(tenant.getEnumName())
                    , RelevancyTagDao.Properties.Label.i(""));
            tags = qb.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTags", e);
        }

        return tags;
    }

    /**
     * Returns every tag of the tenant, whether or not SyncRequired is set.
     */
    public List getForceRelevancyTagsToSync(Tenant tenant) {
        List<RelevancyTag> retList = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.U();
            relevancyTagQueryBuilder.v(
                    RelevancyTagDao.Properties.Tenant.a(tenant.getEnumName())
            );
            retList = relevancyTagQueryBuilder.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getForceRelevancyTagsToSync", e);
        }

        return retList;
    }

    /**
     * Only tags of this tenant with SyncRequired true are returned.
     */
    public List getRelevancyTagsToSync(Tenant tenant) {
        List<RelevancyTag> retList = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.U();
            relevancyTagQueryBuilder.v(relevancyTagQueryBuilder.b(
                    RelevancyTagDao.Properties.Tenant.a(tenant.getEnumName()),
                    RelevancyTagDao.Properties.SyncRequired.a(true)
            ));
            retList = relevancyTagQueryBuilder.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsToSync", e);
        }

        return retList;
    }

    /**
     * Each tag's position is overwritten in memory with its rank for this news item. The final
     * order then comes from RelevancyColorComparator, not from rank. An exception mid-loop returns
     * the tags collected so far, unsorted.
     */
    public List getNewsRelevancyTagsByRank(String hashId) {
        List<RelevancyTag> tagList = new ArrayList<>();
        try {
            QueryBuilder<NewsRelevancy> newsRelevancyQueryBuilder = newsRelevancyDao.U();
            newsRelevancyQueryBuilder.v(
                    NewsRelevancyDao.Properties.HashId.a(hashId)
            ).q(NewsRelevancyDao.Properties.Rank);
            List<NewsRelevancy> newsRelevancyList = newsRelevancyQueryBuilder.n();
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

    public List getRelevancyTagOptions(RelevancyTag tag) {
        List<RelevancyTagOption> optionList = new ArrayList<>();
        try {
            optionList = relevancyTagOptionDao.U().v(RelevancyTagOptionDao.Properties.TagId.a(tag.getId())).n();

        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagOptions", e);
        }

        return optionList;
    }

    public List getRelevancyTagsNewsExtra(int limit, List<Long> ids) {
        List<RelevancyTag> tagList = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.U();
            relevancyTagQueryBuilder.v(RelevancyTagDao.Properties.Id.j(ids))
                    .v(RelevancyTagDao.Properties.Relevancy.a(RelevancyTypes.UNKNOWN.getValue()
                    )).q(RelevancyTagDao.Properties.Priority).m(limit);
            tagList = relevancyTagQueryBuilder.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsNewsExtra", e);
        }

        return tagList;
    }




    public List getRelevancyTagsByName(List<String> tagsName, String tenant) {
        List<RelevancyTag> tagList = new ArrayList<>();
        try {


            // Returns an empty list before any query is built when no names are given.
            if(Utilities.isCollectionEmpty(tagsName)){
                return tagList;
            }
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.U();
            relevancyTagQueryBuilder.v(
                    relevancyTagQueryBuilder.b(
                            RelevancyTagDao.Properties.Tag.c(tagsName),
                            RelevancyTagDao.Properties.Tenant.a(tenant)
                    )
            );
            // orders the results by each tag's position in the given name list
            String instrStr = "|";
            for(int i = 0;i<tagsName.size(); i++) {
                instrStr = instrStr  + tagsName.get(i).replace("\"", "\"\"") + "|";
            }
            relevancyTagQueryBuilder.t(
                    "INSTR(\"" + instrStr + "\", "
                            + RelevancyTagDao.Properties.Tag.e + ")"
            );
            tagList = relevancyTagQueryBuilder.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsByName", e);
        }
        // This loop is outside the try block and runs once per returned tag. After a failed query
        // the list is still the initial empty one, so nothing runs.
        for(RelevancyTag relTag : tagList ){
            relevancyTagDao.p(relTag);
        }

        return tagList;
    }

    /**
     * Returns null when the query throws.
     */
    public List getRelevancyTagsByIds(List<Long> ids) {
        List<RelevancyTag> tagList = null;
        try {
            QueryBuilder<RelevancyTag> relevancyTagQueryBuilder = relevancyTagDao.U();
            relevancyTagQueryBuilder.v(RelevancyTagDao.Properties.Id.c(ids));
            tagList = relevancyTagQueryBuilder.n();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getRelevancyTagsToSync", e);
        }

        return tagList;
    }


}
