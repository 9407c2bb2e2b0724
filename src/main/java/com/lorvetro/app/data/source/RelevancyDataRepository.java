/*
 * Serves relevancy tags and their links to news items by forwarding most calls to a local store
 * (database reads and writes) or a remote source (network fetches), with a few methods that
 * combine the two. The paging sync reads the saved tag offset for the current tenant, fetches
 * changes since then, removes and saves tags, and only then stores the new offset. An in-memory
 * map from news id to that item's tags is filled by updateNewsTags and cacheMissingTags and edited
 * by updateCachedTagType. Each of those three methods announces changes on the event bus;
 * updateNewsTags and cacheMissingTags post RelevancyChanged.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.RelevancyLocalDataSource;
import com.lorvetro.app.data.source.remote.RelevancyRemoteDataSource;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NewsRelevancy;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.RelevancyTagOption;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.network.models.relevancy.RelevancyTagsAll;
import com.lorvetro.app.network.models.relevancy.TagSearchRequest;
import com.lorvetro.app.network.models.relevancy.TagSearchResponse;
import com.lorvetro.app.network.models.relevancy.RelevancyTagDto;
import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

@Singleton
public class RelevancyDataRepository {

    private final RelevancyLocalDataSource localDataSource;
    private final RelevancyRemoteDataSource remoteDataSource;
    final PreferenceManager preferenceManager;
    final RxBus rxBus;

    /**
     * Keyed by news id, with each list holding that item's tags with their position set to their
     * rank; updateCachedTagType edits these lists in place rather than reloading them.
     */
    private Map<String, List<RelevancyTag>> tagCache = new ConcurrentHashMap<>();

    public RelevancyDataRepository(RelevancyLocalDataSource localDataSource, RelevancyRemoteDataSource remoteDataSource,
                                   PreferenceManager preferenceManager, RxBus rxBus) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.preferenceManager = preferenceManager;
        this.rxBus = rxBus;
    }

    public Observable fetchRelevancyTags(Tenant tenant) {
        return remoteDataSource.fetchRelevancyTags(tenant);
    }

    public Observable<TopicRelevancyCardResponse> fetchTopicRelevancyCards(Tenant tenant) {
        return remoteDataSource.fetchTopicRelevancyCards(tenant.getLanguageCode());
    }

    public Observable<RelevancyTagsAll> fetchInitialTags(Tenant tenant) {
        return remoteDataSource.fetchRelevantTopics(tenant);
    }

    /**
     * Empty lookup result allows relevancy; otherwise the tags are sorted with the colour
     * comparator and only the first one decides, so one RED tag sorted to the front gives FALSE.
     * The query result list itself is sorted in place.
     */
    public Observable<Boolean> checkRelevancyAllowed(List<String> ids, String language) {
        return queryTags(ids, Tenant.fromEnumName(language)).flatMap(relevancyTags -> {
            if (!relevancyTags.isEmpty()) {
                Collections.sort(relevancyTags, new RelevancyTag.RelevancyColorComparator());
                if (RelevancyTypes.fromString(relevancyTags.get(0).getType()) == RelevancyTypes.RED) {
                    return Observable.just(Boolean.FALSE);
                }
            }
            return Observable.just(Boolean.TRUE);
        });
    }

    public Observable<TagSearchResponse> searchTags(List<String> tagIds) {
        // Tenant comes from saved preferences, not from a parameter, so the search follows
        // whatever tenant is current when this is called.
        Tenant tenant = preferenceManager.getTenant();
        TagSearchRequest tagSearchRequest = new TagSearchRequest(tagIds);
        return remoteDataSource.searchTags(tenant, tagSearchRequest);
    }

    public Observable<List<RelevancyTag>> getAllTags(Tenant language) {
        return localDataSource.observeTagsForTenant(language);
    }

    public Observable<List<RelevancyTag>> getRelevancyTags(Tenant language) {
        return localDataSource.observeTenantTags(language);
    }

    public Observable<List<RelevancyTag>> getPagedTags(int size, List<Long> excludedIds) {
        return localDataSource.observeTagsPage(size, excludedIds);
    }

    public Observable<List<NewsRelevancy>> getTagsByIds(List<String> ids) {
        return localDataSource.observeRelevanciesForNews(ids);
    }

    public Observable<RelevancyTag> getTagById(Long id) {
        return localDataSource.observeTagById(id);
    }

    public Observable<List<RelevancyTag>> queryTags(List<String> ids, Tenant tenant) {
        return localDataSource.observeTagsByNamesAndTenant(ids, tenant);
    }

    public List<NewsRelevancy> getRelevanciesForNews(String newsId) {
        return localDataSource.findRelevanciesForNews(newsId);
    }

    public Observable<List<RelevancyTagOption>> getNewsByTag(RelevancyTag tag) {
        return localDataSource.observeTagOptions(tag);
    }

    public Observable<RelevancyTag> getTagsByName(String name) {
        // Tenant is given to the store as its enum name read from preferences at call time.
        return localDataSource.observeTagByName(name, preferenceManager.getTenant().getEnumName());
    }


    public Observable<RelevancyTag> getTagsByLanguage(String language) {
        String tenantString = preferenceManager.getTenant().getEnumName();
        return localDataSource.observeTagByName(language, tenantString);
    }

    public Observable<List<RelevancyTag>> getTagsForNews(String newsId) {
        return localDataSource.observeTagsForNews(newsId);
    }

    public Observable<List<RelevancyTag>> getUnsyncedTags(Tenant tenant) {
        return localDataSource.observeUnsyncedTags(tenant);
    }

    /**
     * Clears the sync flag of the given tags and stores them; fire-and-forget.
     */
    public void markTagsSynced(List<RelevancyTag> tags) {
        if (Utilities.isCollectionEmpty(tags)) {
            return;
        }
        for (RelevancyTag tag : tags) {
            tag.setSyncRequired(false);
        }
        // onErrorComplete turns a failed store into completion, so this subscription never reports
        // an error and the caller gets no result.
        localDataSource.storeTags(tags).onErrorComplete().subscribe();
    }

    public Observable<List<RelevancyTag>> getActiveTags(Tenant tenant) {
        return localDataSource.observeUnsyncedTags(tenant);
    }

    public Observable<List<RelevancyTag>> convertAndSaveTags(List<TopicData> topicData, Tenant tenant) {
        // Each TopicData is mapped in order through findOrCreateTag, which calls the store
        // synchronously on the mapping thread; the result list keeps the input order.
        return Observable.fromIterable(topicData).map(data -> {
            return findOrCreateTag(data.getTag(), data.getLabel(), tenant.getEnumName(), data.getIconUrl(), data.getIconUrlDm());
        }).toList().toObservable();
    }

    public Completable syncTags() {
        Tenant tenant = preferenceManager.getTenant();
        // Offset is per tenant; a null remove list or null tag list in the response is simply
        // skipped.
        String tagOffset = preferenceManager.getTagOffset(tenant);
        return remoteDataSource.fetchTagsPage(tenant, tagOffset, null).subscribeOn(Schedulers.io())
                .flatMapCompletable(response -> {
                    if (response.getRemoveList() != null && !response.getRemoveList().isEmpty()) {
                        // Removal is started on its own and not awaited, so its outcome does not
                        // hold back the save or the offset update below.
                        localDataSource.removeTagsByName(response.getRemoveList(), tenant).onErrorComplete().subscribe();
                    }
                    if (response.getRelevancyTagDto() != null) {
                        // The new offset and the refresh event wait for the save to complete, so a
                        // failed save fetches the same changes again and listeners reload stored tags.
                        return saveTags(response.getRelevancyTagDto()).doOnComplete(() -> {
                            preferenceManager.setTagOffset(response.getMaxEditId(), tenant);
                            if (response.getReloadRequired()) {
                                rxBus.post(new UserDataRepository.RefreshTagsEvent());
                            }
                        });
                    }
                    // With no tag list in the response the offset is left unchanged, so the next
                    // sync asks from the same offset again.
                    return Completable.complete();
                });
    }

    public Completable updateNewsTags(News news) {
        if (news == null) {
            return Completable.complete();
        }
        // ext32 holds comma-separated tag ids in rank order, e.g. "a,b" gives tag a at rank 0 and
        // tag b at rank 1. The tag lookups below run synchronously when this method is called,
        // before the returned Completable is subscribed.
        String[] tagIds = news.getExt32().split(",");
        List<NewsRelevancy> newsRelevancies = new ArrayList<>();
        // Stored links that are matched below are taken out of this list; whatever is left is
        // deleted at the end.
        List<NewsRelevancy> existingRelevancies = getRelevanciesForNews(news.getNewsId());
        List<RelevancyTag> filteredTags = new ArrayList<>();
        for (int i = 0; i < tagIds.length; i++) {
            RelevancyTag relevancyTag = findOrCreateTag(tagIds[i], "", Tenant.fromLanguageCode(news.getSource()).getEnumName(), "", "");
            NewsRelevancy relevancy = findRelevancy(news.getNewsId(), relevancyTag.getId());
            // Only ids that already have a stored link for this news item are kept; an id with no
            // link gets its tag looked up or created but adds nothing to the lists.
            if (relevancy != null) {
                existingRelevancies.remove(relevancy);
                relevancy.setTag(relevancyTag);
                relevancy.setHashId(news.getNewsId());
                relevancy.setRank(i);
                relevancyTag.setPosition(i);
                newsRelevancies.add(relevancy);
                filteredTags.add(relevancyTag);
            }
        }
        // Cache and event are updated right away, ahead of the database writes, so listeners may
        // read the cache before the save finishes.
        tagCache.put(news.getNewsId(), filteredTags);
        rxBus.post(new RelevancyChanged());
        // Save and delete run in parallel; the Completable fails if either one fails.
        return Completable.mergeArray(saveRelevancies(newsRelevancies),
                deleteRelevancies(existingRelevancies));

    }

    public Completable saveTags(List<RelevancyTagDto> tags) {
        return localDataSource.saveTags(tags);
    }

    public Completable saveRelevancies(List<NewsRelevancy> relevancies) {
        return localDataSource.storeNewsRelevancies(relevancies);
    }

    public Completable replaceTags(List<Long> tagIds, List<RelevancyTypes> types) {
        return localDataSource.updateTagTypes(tagIds, types);
    }

    public Completable deleteRelevancies(List<NewsRelevancy> relevancies) {
        return localDataSource.deleteNewsRelevancies(relevancies);
    }

    public Completable updateTagType(Long tagId, RelevancyTypes newType) {
        return localDataSource.updateTagType(tagId, newType);
    }

    /**
     * Does nothing when the news item is not cached; only the first tag with a matching id is
     * changed.
     */
    public void updateCachedTagType(String newsId, RelevancyTypes type, Long tagId) {
        List<RelevancyTag> tags = tagCache.get(newsId);
        if (tags == null) {
            return;
        }
        for (RelevancyTag tag : tags) {
            if (tag.getId().equals(tagId)) {
                tag.setType(type.getValue());
                break;
            }
        }
        tagCache.put(newsId, tags);
    }

    /**
     * For each incoming tag found in the store, keeps it only under the rule below. An incoming
     * tag with no stored copy is always kept. For example with stored tag 5 selected and RED,
     * incoming tag 5 RED is kept while incoming tag 5 GREEN is dropped. Kept tags have selected
     * cleared and are written back without the caller waiting.
     */
    public void reconcileTags(List<RelevancyTag> tags) {
        List<Long> tagIds = new ArrayList<>();
        for (RelevancyTag tag : tags) {
            tagIds.add(tag.getId());
        }
        localDataSource.observeTagsByIds(tagIds).map(relevancyTags -> {
            Map<Long, RelevancyTag> tagMap = new HashMap<>();
            for (RelevancyTag localTag : relevancyTags) {
                tagMap.put(localTag.getId(), localTag);
            }
            List<RelevancyTag> filteredTags = new ArrayList<>();
            for (RelevancyTag tag : tags) {
                RelevancyTag localTag = tagMap.get(tag.getId());
                if (localTag == null) {
                    filteredTags.add(tag);
                } else {
                    // only keep stored tags that are selected and still have the same type
                    if (!Utilities.firstNonNull(localTag.isSelected(), Boolean.FALSE)
                            || !localTag.getType().equals(tag.getType())) {
                        continue;
                    }
                    filteredTags.add(tag);
                }
                // Dropped tags leave the loop through continue, so only kept tags get selected
                // cleared.
                tag.setSelected(false);
            }
            return filteredTags;
        }).flatMapCompletable(localDataSource::storeTags).subscribe();
    }

    public NewsRelevancy findRelevancy(String newsId, Long tagId) {
        return localDataSource.findNewsRelevancy(newsId, tagId);
    }

    /**
     * Lookup or creation is done synchronously by the store and returns the tag directly, not a
     * stream.
     */
    public RelevancyTag findOrCreateTag(String id, String label, String language, String iconUrlLm, String iconUrlDm) {
        return localDataSource.createTag(id, label, language, iconUrlLm, iconUrlDm);
    }

    /**
     * Ids already present as keys in the cache are skipped, and with none missing it completes at
     * once without touching the store.
     */
    public Completable cacheMissingTags(List<String> tagIds) {
        return Single.fromCallable(() -> {
            List<String> missingTagIds = new ArrayList<>();
            for (String tagId : tagIds) {
                if (!tagCache.containsKey(tagId)) {
                    missingTagIds.add(tagId);
                }
            }
            return missingTagIds;
        }).flatMapCompletable(missingTagIds -> {
            if (missingTagIds.isEmpty()) {
                return Completable.complete();
            }
            return this.getTagsByIds(missingTagIds).flatMapCompletable(tags -> {
                if (!Utilities.isCollectionEmpty(tags)) {
                    // Links are grouped by their hash id into fresh lists, each tag getting its
                    // rank as position, and then merged into the cache in one putAll so existing
                    // entries for other ids stay.
                    Map<String, List<RelevancyTag>> cachedTags = new HashMap<>();
                    for (NewsRelevancy tag : tags) {
                        List<RelevancyTag> currentTags = cachedTags.get(tag.getHashId());
                        if (currentTags == null) {
                            currentTags = new ArrayList<>();
                        }
                        RelevancyTag relevancyTag = tag.getTag();
                        relevancyTag.setPosition(tag.getRank());
                        currentTags.add(relevancyTag);
                        cachedTags.put(tag.getHashId(), currentTags);
                    }
                    tagCache.putAll(cachedTags);
                    // Event is posted only when at least one link was found.
                    rxBus.post(new RelevancyChanged());
                }
                return Completable.complete();
            });
        });
    }

    /**
     * Event posted on the bus; the no-argument form used in this file carries no tag id or type,
     * so both getters return null for it.
     */
    public static class RelevancyChanged {
        Long tagId;
        RelevancyTypes type;


        public RelevancyChanged(){}
        public RelevancyChanged(RelevancyTypes type, Long tagId) {
            this.type = type;
            this.tagId = tagId;
        }

        public Long getTagId() {
            return tagId;
        }

        public RelevancyTypes getType() {
            return type;
        }
    }
}
