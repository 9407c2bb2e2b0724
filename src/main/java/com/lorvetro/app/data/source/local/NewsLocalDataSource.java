/*
 * Reads and writes news stories in the local database through DBManager, and keeps the question,
 * relevancy-tag and vendor records tied to each story in step with it. Reads are wrapped in
 * Observable.fromCallable, so each query runs only when subscribed, and the fetch methods then
 * start question and tag loads through the repositories without waiting for them. Writes save the
 * news rows first and then hand questions, tag links and vendors to their repositories.
 * saveNewsWithRanking builds on fetchNewsByIds and saveNewsBatch, while saveRelatedNews and
 * getRelatedNewsMap resolve stories one by one through a blocking fetchNewsById.
 */
package com.lorvetro.app.data.source.local;

import android.text.TextUtils;

import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NewsSync;
import com.lorvetro.app.database.dao.NewsRelation;
import com.lorvetro.app.database.dao.NewsRelevancy;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.RelatedNewsWithRank;
import com.lorvetro.app.models.VendorInfo;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class NewsLocalDataSource {

    /**
     * Source of the table helpers (newsDb, newsRelationDb, syncDb, customCardDb) that the queries
     * here go through.
     */
    private final DBManager dbManager;
    /**
     * Loads and saves the questions whose ids stories carry in ext30.
     */
    private final QuestionDataRepository questionRepository;
    /**
     * Maintains the relevancy tags that stories list, comma separated, in ext32.
     */
    private final RelevancyDataRepository relevancyRepository;
    /**
     * Receives the vendor records that VendorInfo.fromNews derives from saved stories.
     */
    private final VendorDataRepository vendorRepository;

    public NewsLocalDataSource(DBManager dbManager, QuestionDataRepository questionRepository, RelevancyDataRepository relevancyRepository, VendorDataRepository vendorRepository) {
        this.dbManager = dbManager;
        this.questionRepository = questionRepository;
        this.relevancyRepository = relevancyRepository;
        this.vendorRepository = vendorRepository;
    }

    /**
     * The delete runs only when the returned Completable is subscribed; calling the method alone
     * changes nothing.
     */
    public Completable deleteOlderThan(final long timestamp) {
        return Completable.fromAction(() -> dbManager.newsDb.deleteOlderThan(timestamp));
    }

    /**
     * Like deleteOlderThan, this clears relation rows by a timestamp cutoff and does nothing until
     * subscribed.
     */
    public Completable clearOldRelations(final long timestamp) {
        return Completable.fromAction(() -> dbManager.newsRelationDb.clearOldRelations(timestamp));
    }

    /**
     * Returns the ids from currentCardIds that are not stored yet or whose new comment count is
     * higher than the stored one. Example: ids [a, b] with only a stored at count 3 and
     * newCommentCounts {a: 5} gives [a, b]; with {a: 3} it gives [b].
     */
    public Observable<List<String>> getNewNewsIds(List<String> currentCardIds, Map<String, Integer> newCommentCounts) {
        return fetchNewsByIds(currentCardIds)
                .map(cardList -> {
                    List<String> newNewsIds = new ArrayList<>();
                    Map<String, News> newsMap = new HashMap<>();
                    for (News news : cardList) {
                        newsMap.put(news.getNewsId(), news);
                    }
                    // Walks the requested ids rather than the stored rows, so the result keeps the
                    // caller's order and includes ids with no row at all.
                    for (String uuid : currentCardIds) {
                        if (newsMap.get(uuid) == null) {
                            newNewsIds.add(uuid);
                        } else {
                            // A stored story counts as new only when a count was supplied for it
                            // and it beats the stored count, which falls back to 0 through
                            // Utilities.firstNonNull; a null map skips this check entirely.
                            if (newCommentCounts != null && newCommentCounts.get(uuid) != null && newCommentCounts.get(uuid) > Utilities.firstNonNull(newsMap.get(uuid).getCommentCount(), 0)) {
                                newNewsIds.add(uuid);
                            }
                        }
                    }
                    return newNewsIds;
                });
    }

    public Observable getCustomCards(Tenant tenantName, Region region, NewsTag tag) {
        return Observable.fromCallable(() -> dbManager.customCardDb.getCustomCards(tenantName, region, tag));
    }

    /**
     * Unlike saveNews, this saves synchronously on the calling thread and writes only the news
     * row, with no question, tag or vendor records; the same instance is returned.
     */
    public News insertNews(News news) {
        dbManager.newsDb.save(news);
        return news;
    }

    /**
     * Looks up by hash id with getByHashId rather than the full load used by fetchNewsById, and
     * starts only the question fetch, not a tag refresh.
     */
    public Observable<News> getNewsById(String hashId) {
        return Observable.fromCallable(() -> dbManager.newsDb.getByHashId(hashId))
                .doOnNext(news -> {
                    if (!TextUtils.isEmpty(news.getExt30())) {
                        // Fire-and-forget: the question fetch is subscribed here and the news is
                        // emitted without waiting for it to finish.
                        questionRepository.fetchQuestion(news.getExt30()).subscribe();
                    }
                });
    }

    /**
     * Full load by hash id; besides the question fetch it refreshes the story's tags when ext32 is
     * set. saveRelatedNews and getRelatedNews call it with blockingFirst, so these side loads also
     * start for every story they touch.
     */
    public Observable<News> fetchNewsById(String hashId) {
        return Observable.fromCallable(() -> dbManager.newsDb.getByHashIdFull(hashId))
                .doOnNext(news -> {
                    if (!TextUtils.isEmpty(news.getExt30())) {
                        questionRepository.fetchQuestion(news.getExt30()).subscribe();
                    }
                    if (!TextUtils.isEmpty(news.getExt32())) {
                        relevancyRepository.updateNewsTags(news).subscribe();
                    }
                });
    }

    public Observable<List<News>> fetchNewsByIds(List<String> ids) {
        return Observable.fromCallable(() -> dbManager.newsDb.getNewsListFull(ids))
                .doOnNext(newsList -> {
                    // Question ids are collected first so a single loadMissingQuestions call
                    // covers the whole list.
                    List<String> questionIds = new ArrayList<>();
                    for (News news : newsList) {
                        if (!TextUtils.isEmpty(news.getExt30())) {
                            questionIds.add(news.getExt30());
                        }
                    }
                    // Skips the question call when no story carries a question id.
                    if (!questionIds.isEmpty()) {
                        questionRepository.loadMissingQuestions(questionIds).subscribe();
                    }
                    // Passes the requested ids, not the ids of rows found, so ids missing from the
                    // database still reach cacheMissingTags.
                    relevancyRepository.cacheMissingTags(ids).subscribe();
                });
    }

    /**
     * The newest news that carries the question (poll) id; News.EMPTY when none does.
     */
    public Observable<News> getNewestByQuestionId(String questionId) {
        // No question or tag loads start here, unlike the fetch methods.
        return Observable.fromCallable(() -> dbManager.newsDb.getNewestWithQuestionId(questionId));
    }

    /**
     * Same as fetchNewsById, but the full load is keyed by the story's old hash id.
     */
    public Observable<News> fetchNewsByOldHashId(String key) {
        return Observable.fromCallable(() -> dbManager.newsDb.getByOldHashIdFull(key))
                .doOnNext(news -> {
                    if (!TextUtils.isEmpty(news.getExt30())) {
                        questionRepository.fetchQuestion(news.getExt30()).subscribe();
                    }
                    if (!TextUtils.isEmpty(news.getExt32())) {
                        relevancyRepository.updateNewsTags(news).subscribe();
                    }
                });
    }

    public Observable<List<News>> fetchNewsByTag(Tenant tenant, Region region, NewsTag newsTag) {
        return Observable.fromCallable(() -> dbManager.newsDb.getNewsFull(tenant, region, newsTag))
                .doOnNext(newsList -> {
                    List<String> questionIds = new ArrayList<>();
                    // With no id list as input, the ids for cacheMissingTags are taken from the
                    // rows returned.
                    List<String> ids = new ArrayList<>();
                    for (News news : newsList) {
                        if (!TextUtils.isEmpty(news.getExt30())) {
                            questionIds.add(news.getExt30());
                        }
                        ids.add(news.getNewsId());
                    }
                    if (!questionIds.isEmpty()) {
                        questionRepository.loadMissingQuestions(questionIds).subscribe();
                    }
                    relevancyRepository.cacheMissingTags(ids).subscribe();
                });
    }

    /**
     * Loads through getNewsList instead of getNewsListFull, with the same question and tag side
     * loads as fetchNewsByIds.
     */
    public Observable<List<News>> fetchNewsList(List<String> idList) {
        return Observable.fromCallable(() -> dbManager.newsDb.getNewsList(idList))
                .doOnNext(newsList -> {
                    List<String> questionIds = new ArrayList<>();
                    for (News news : newsList) {
                        if (!TextUtils.isEmpty(news.getExt30())) {
                            questionIds.add(news.getExt30());
                        }
                    }
                    if (!questionIds.isEmpty()) {
                        questionRepository.loadMissingQuestions(questionIds).subscribe();
                    }
                    relevancyRepository.cacheMissingTags(idList).subscribe();
                });
    }

    public Observable<Map<String, List<RelatedNewsWithRank>>> getRelatedNewsMap(List<News> newsList) {
        // The map is created when the method is called, so each subscription fills and returns
        // this same instance; stories with no related stories get no entry.
        Map<String, List<RelatedNewsWithRank>> relatedNewsMap = new HashMap<>();
        return Observable.fromCallable(() -> {
            newsList.forEach(news -> {
                // Blocks on one fetchNewsById per stored relation of this story.
                List<RelatedNewsWithRank> relatedNews = getRelatedNews(news);
                if (!relatedNews.isEmpty()) {
                    relatedNewsMap.put(news.getNewsId(), relatedNews);
                }
            });
            return relatedNewsMap;
        });
    }

    public Observable<List<NewsSync>> getNewsSyncByHashIds(List<String> idList) {
        return Observable.fromCallable(() -> {
            List vendors = dbManager.syncDb.getNewsSyncByHashIds(idList);
            // fromCallable cannot emit null, so a null result is replaced by an empty list and
            // subscribers get [] instead of an error.
            if (vendors == null) {
                vendors = new ArrayList<>();
            }
            return vendors;
        });
    }

    //region Writes
    public Completable removeOldSyncRecords(int batchSize) {
        return Completable.fromAction(() -> dbManager.syncDb.removeOldSyncRecords(batchSize));
    }

    /**
     * Saves the news row, then subscribes the question save, the tag update (when ext32 is set)
     * and the vendor save; the Completable finishes without waiting for those three.
     */
    public Completable saveNews(News news) {
        return Completable.fromAction(() -> {
            dbManager.newsDb.save(news);
            if (news.getQuestion() != null) {
                questionRepository.saveQuestion(news.getQuestion()).subscribe();
            }
            if (!TextUtils.isEmpty(news.getExt32())) {
                relevancyRepository.updateNewsTags(news).subscribe();
            }
            VendorInfo vendorInfo = VendorInfo.fromNews(news);
            // VendorInfo.fromNews can yield null, in which case no vendor is saved.
            if (vendorInfo != null) {
                vendorRepository.saveVendor(vendorInfo.toVendorEntity()).subscribe();
            }
        });
    }

    /**
     * Saves all rows at once, then collects questions, tag links and vendors across the batch so
     * each goes to its repository in one call. Tag links are reconciled per story: with ext32
     * "a,b" and existing links for a and c, a gets rank 0, b rank 1 and c is deleted.
     */
    public Completable saveNewsBatch(Iterable<News> newsIterable) {
        return Completable.fromAction(() -> {
            // The iterable is walked twice, here and in the loop below, so it has to be one that
            // can be iterated again.
            dbManager.newsDb.saveAll(newsIterable);
            List questions = new ArrayList<>();
            List<NewsRelevancy> newsRelevancies = new ArrayList<>();
            List<NewsRelevancy> removedRelevancies = new ArrayList<>();
            List vendors = new ArrayList<>();
            for (News news : newsIterable) {
                if (news.getQuestion() != null) {
                    questions.add(news.getQuestion());
                }
                if (!TextUtils.isEmpty(news.getExt32())) {
                    String[] tags = news.getExt32().split(",");
                    // Starts as every stored link for the story; links still named in ext32 are
                    // taken out below, and whatever remains is deleted.
                    List<NewsRelevancy> existingRelevancies = relevancyRepository.getRelevanciesForNews(news.getNewsId());
                    for (int i = 0; i < tags.length; i++) {
                        // Each tag name is looked up or created with the tenant derived from the
                        // story's source language code.
                        RelevancyTag relevancyTag = relevancyRepository.findOrCreateTag(tags[i], "", Tenant.fromLanguageCode(news.getSource()).getEnumName(), "", "");
                        NewsRelevancy newsRelevancy = relevancyRepository.findRelevancy(news.getNewsId(), relevancyTag.getId());
                        // Null after a database error (e.g. another save of the same story at
                        // the same time): that tag is left out, as the relevancy sync does.
                        if (newsRelevancy == null) {
                            continue;
                        }
                        // Removal matches by equals, marking this link as kept so it is not
                        // deleted.
                        existingRelevancies.remove(newsRelevancy);
                        newsRelevancy.setTag(relevancyTag);
                        newsRelevancy.setHashId(news.getNewsId());
                        // Rank is the tag's position in ext32, so the first tag listed ranks 0.
                        newsRelevancy.setRank(i);
                        newsRelevancies.add(newsRelevancy);
                    }
                    removedRelevancies.addAll(existingRelevancies);
                }
                VendorInfo vendorInfo = VendorInfo.fromNews(news);
                if (vendorInfo != null) {
                    vendors.add(vendorInfo.toVendorEntity());
                }
            }
            // Deletion is subscribed even when the list is empty, while the three saves below are
            // skipped for empty lists.
            relevancyRepository.deleteRelevancies(removedRelevancies).subscribe();
            if (!questions.isEmpty()) {
                questionRepository.saveQuestions(questions).subscribe();
            }
            if (!newsRelevancies.isEmpty()) {
                relevancyRepository.saveRelevancies(newsRelevancies).subscribe();
            }
            if (!vendors.isEmpty()) {
                vendorRepository.saveVendors(vendors).subscribe();
            }
        });
    }

    /**
     * Turns a map of story id to ranked related stories into relation rows and saves them in a
     * single call once every entry has been built.
     */
    public Completable saveRelatedNews(Map<String, List<RelatedNewsWithRank>> relatedNewsMap) {
        List<NewsRelation> relations = new ArrayList<>();
        return Completable.fromAction(() -> {
            relatedNewsMap.forEach((id, relatedNewsList) -> {
                // Blocks until the stored story is loaded, because the relation needs its row id
                // and create time.
                News news = fetchNewsById(id).blockingFirst();
                relatedNewsList.forEach(relatedNews -> {
                    NewsRelation relation = new NewsRelation();
                    relation.setRank(relatedNews.getRank());
                    relation.setRelatedHashId(relatedNews.getNews().getNewsId());
                    relation.setNewsId(news.getRowId());
                    // The uid joins the related hash id and the row id as strings: related "h2"
                    // with row id 7 gives "h27".
                    relation.setUid(relatedNews.getNews().getNewsId() + news.getRowId());
                    relation.setCreatedAt(news.getCreateTime());
                    relations.add(relation);
                });
            });
            dbManager.newsRelationDb.saveNewsRelations(relations);
        });
    }

    public Completable storeNewsSync(List<NewsSync> newsSyncs) {
        return Completable.fromAction(() -> dbManager.syncDb.storeNewsSync(newsSyncs));
    }

    /**
     * Saves only the updates that raise the comment count, plus every story not stored yet. The id
     * list and map are built when the method is called, and a later duplicate id replaces an
     * earlier one in the map.
     */
    public Completable saveNewsWithRanking(List<News> updatedNewsList, boolean ignoreSameScore) {
        List<String> newsIds = new ArrayList<>();
        Map<String, News> newsMapById = new HashMap<>();
        for (News updatedNews : updatedNewsList) {
            newsIds.add(updatedNews.getNewsId());
            newsMapById.put(updatedNews.getNewsId(), updatedNews);
        }
        return fetchNewsByIds(newsIds)
                .flatMapCompletable(dbNewsList -> {
                    List<News> newsToSave = new ArrayList<>();
                    // Copy of the updates from which stored ids are removed, leaving only stories
                    // the database lacks.
                    Map<String, News> pendingById = new HashMap<>(newsMapById);
                    for (News dbNews : dbNewsList) {
                        News updatedNews = newsMapById.get(dbNews.getNewsId());
                        int dbScore = dbNews.getCommentCount() == null ? 0 : dbNews.getCommentCount();
                        int updatedScore = updatedNews.getCommentCount() == null ? 0 : updatedNews.getCommentCount();
                        // Example: stored 4 and update 6 saves; 4 and 4 saves only when
                        // ignoreSameScore is true; 4 and 3 is skipped. A null count on either side
                        // counts as 0.
                        if (updatedScore > dbScore || (ignoreSameScore && updatedScore == dbScore)) {
                            newsToSave.add(updatedNews);
                        }
                        pendingById.remove(dbNews.getNewsId());
                    }
                    // Stories without a stored row are always saved, whatever their count.
                    for (Map.Entry<String, News> newsEntry : pendingById.entrySet()) {
                        newsToSave.add(newsEntry.getValue());
                    }
                    // The work of the returned Completable is this batch save, including its
                    // question, tag and vendor steps.
                    return saveNewsBatch(newsToSave);
                });
    }
    //endregion

    private List<RelatedNewsWithRank> getRelatedNews(News news) {
        // Builds the related stories of one story from its stored relation rows, sorted by rank
        // ascending.
        List<RelatedNewsWithRank> relatedNewsList = new ArrayList<>();
        // Clears the held list before loadComments, whose result is cast to NewsRelation rows.
        news.clearComments();
        ((List<NewsRelation>) news.loadComments()).forEach(newsRelation -> {
            News relatedNews = fetchNewsById(newsRelation.getRelatedHashId()).blockingFirst();
            // Drops relations whose fetched story has no id or that have no rank, so the sort
            // below never meets a null rank.
            if (relatedNews.getNewsId() != null && newsRelation.getRank() != null) {
                relatedNewsList.add(new RelatedNewsWithRank(relatedNews, newsRelation.getRank()));
            }
        });
        if (!relatedNewsList.isEmpty()) {
            Collections.sort(relatedNewsList, Comparator.comparing(RelatedNewsWithRank::getRank));
        }
        return relatedNewsList;
    }
}
