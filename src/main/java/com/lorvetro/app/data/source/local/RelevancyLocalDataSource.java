/*
 * Local store for relevancy tags, their options and the tags' links to news items, all reached
 * through the relevancyDb of one shared DBManager. Most reads are wrapped in
 * Observable.fromCallable and most writes in Completable.fromAction, so no query runs until
 * subscription, and each observable emits one result and completes. The remaining lookups run at
 * once on the calling thread. saveTags is the one method with its own logic: it merges server DTOs
 * into tag rows, writes them, then re-reads them to attach option rows keyed by the stored tag
 * ids.
 */
package com.lorvetro.app.data.source.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.NewsRelevancy;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.RelevancyTagOption;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.network.models.relevancy.Option;
import com.lorvetro.app.network.models.relevancy.RelevancyTagDto;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RelevancyLocalDataSource {

    /**
     * Single database handle; every method here goes through its relevancyDb member.
     */
    @NonNull
    private final DBManager dbManager;

    @Inject
    public RelevancyLocalDataSource(@NonNull DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Runs the query synchronously on the caller's thread, as the annotation requires, while the
     * observe methods below defer their queries to subscription time.
     */
    @WorkerThread
    public List<NewsRelevancy> findRelevanciesForNews(String newsId) {
        return dbManager.relevancyDb.getNewsRelevancyByHashId(newsId);
    }

    /**
     * fromCallable queries once per subscription and emits a single list, so later database
     * changes are not pushed; resubscribe to read again.
     */
    public Observable<List<NewsRelevancy>> observeRelevanciesForNews(List<String> newsIds) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getNewsRelevancyByHashIds(newsIds));
    }

    public Observable<List<RelevancyTag>> observeTagsByIds(List<Long> tagIds) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagsByIds(tagIds));
    }

    /**
     * RxJava 2 does not allow null emissions, so if the DAO returns null here, subscribers get a
     * NullPointerException error instead of an item; the same holds for observeTagById.
     */
    public Observable<RelevancyTag> observeTagByName(String name, String tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagByName(name, tenant));
    }

    public Observable<RelevancyTag> observeTagById(Long id) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagFromTagId(id));
    }

    public Observable<List<RelevancyTagOption>> observeTagOptions(RelevancyTag relevancyTag) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagOptions(relevancyTag));
    }

    public Observable<List<RelevancyTag>> observeTagsForNews(String newsId) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getNewsRelevancyTagsByRank(newsId));
    }

    /**
     * Tags of the tenant that have a label.
     */
    public Observable<List<RelevancyTag>> observeTagsForTenant(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTags(tenant));
    }

    /**
     * Every tag of the tenant.
     */
    public Observable<List<RelevancyTag>> observeTenantTags(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getForceRelevancyTagsToSync(tenant));
    }

    public Observable<List<RelevancyTag>> observeUnsyncedTags(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagsToSync(tenant));
    }

    public Observable<List<RelevancyTag>> observeTagsByNamesAndTenant(List<String> names, Tenant tenant) {
        // Unlike the other tenant queries, this passes the tenant's enum name string rather than
        // the Tenant object.
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagsByName(names, tenant.getEnumName()));
    }

    /**
     * Stored option of that type for the tag.
     */
    @Nullable
    private RelevancyTagOption findTagOption(Long tagId, String optionType) {
        // Called once per incoming option in saveTags; a null result makes saveTags skip that
        // option.
        return dbManager.relevancyDb.findOrCreateRelevancyTagOption(tagId, optionType);
    }

    @Nullable
    public NewsRelevancy findNewsRelevancy(String newsId, Long tagId) {
        return dbManager.relevancyDb.findOrCreateNewsRelevancy(newsId, tagId);
    }

    public Observable<List<RelevancyTag>> observeTagsPage(int limit, List<Long> excludedIds) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.getRelevancyTagsNewsExtra(limit, excludedIds));
    }

    public Completable storeTags(List<RelevancyTag> tags) {
        return Completable.fromAction(() -> dbManager.relevancyDb.storeRelevancyTags(tags));
    }

    public Completable storeNewsRelevancies(List<NewsRelevancy> relevancies) {
        return Completable.fromAction(() -> dbManager.relevancyDb.storeNewsRelevancy(relevancies));
    }

    public Completable deleteNewsRelevancies(List<NewsRelevancy> relevancies) {
        return Completable.fromAction(() -> dbManager.relevancyDb.deleteRemovedNewsRelevancy(relevancies));
    }

    /**
     * Builds the tag list eagerly: each createTag call below queries the database on the calling
     * thread before any Completable is returned, while storing and the option step wait for
     * subscription.
     */
    public Completable saveTags(List<RelevancyTagDto> relevancyTagDtoList) {
        List<RelevancyTag> tags = new ArrayList<>();
        List<String> tagKeys = new ArrayList<>();

        // Keyed by tag name so the second step can match re-read tags to their DTO; if two DTOs
        // share a name, both tag objects are stored but the later DTO's options are applied.
        Map<String, RelevancyTagDto> dtoMap = new HashMap<>();
        for(RelevancyTagDto dto: relevancyTagDtoList) {
            RelevancyTag relevancyTag = createTag(dto.getTag(), "", dto.getTenant(), dto.getIconUrl(), dto.getIconUrlDm());
            relevancyTag.setLabel(dto.getLabel());
            relevancyTag.setTenant(dto.getTenant());
            relevancyTag.setTag(dto.getTag());
            relevancyTag.setVersion(dto.getVersion());
            relevancyTag.setQuestion(dto.getQuestion());
            relevancyTag.setPriority(dto.getPriority());
            relevancyTag.setModified(false);
            relevancyTag.setIconUrl(dto.getIconUrl());
            relevancyTag.setIconUrlDm(dto.getIconUrlDm());

            // The server preference is taken only when present, different from the stored one and
            // not older by sync time: stored 100 and DTO 120 takes the DTO's preference and time,
            // equal times also take it, stored 150 and DTO 120 keeps the local value.
            if (dto.getPreference() != null && !relevancyTag.getPreference().equals(dto.getPreference()) && relevancyTag.getSyncTime() <= dto.getSyncTime()) {
                relevancyTag.setPreference(dto.getPreference());
                relevancyTag.setSyncTime(dto.getSyncTime());
            }
            
            tags.add(relevancyTag);
            tagKeys.add(dto.getTag());

            dtoMap.put(dto.getTag(), dto);
        }

        // andThen keeps the order: options need the stored tags' ids, so the tags must be written
        // before the second action re-reads them.
        return Completable.fromAction(() -> dbManager.relevancyDb.storeRelevancyTags(tags)).andThen(Completable.fromAction(() -> {

            // Re-reads by tag name to get the ids assigned on store; null entries and names
            // without a DTO are skipped below.
            List<RelevancyTag> existingTags = dbManager.relevancyDb.getRelevancyTagsForTagIds(tagKeys);
            List<RelevancyTagOption> options = new ArrayList<>();

            for (RelevancyTag tag : existingTags) {
                if (tag == null) {
                    continue;
                }
                RelevancyTagDto relevancyTagDto = dtoMap.get(tag.getTag());
                if (relevancyTagDto == null) {
                    continue;
                }
                List<Option> destOptions = relevancyTagDto.getOptions();
                for (Option option: destOptions) {
                    // Dont insert option if null.
                    RelevancyTagOption existingOption = findTagOption(tag.getId(), option.getType());
                    if (existingOption != null) {
                        existingOption.setLabel(option.getLabel());
                        existingOption.setMessage(option.getMessage());
                        // A missing disabled flag is saved as false.
                        existingOption.setDisabled(Utilities.firstNonNull(option.getDisabled(), false));
                        options.add(existingOption);
                    }
                }
            }

            // All updated options are written in one call after the loop, even when the list is
            // empty.
            dbManager.relevancyDb.storeRelevancyTagOptions(options);
        }));
    }

    public Completable removeTagsByName(List<String> tagNames, Tenant tenant) {
        return Completable.fromAction(() -> dbManager.relevancyDb.removeRelevancyTagsByName(tagNames, tenant));
    }

    /**
     * Delegates to findOrCreateRelevancyTag on the calling thread with no deferral; saveTags calls
     * it with an empty classType and then overwrites most fields from the DTO.
     */
    public RelevancyTag createTag(String tag, String classType, String tenant, String iconUrl, String iconUrlDm) {
        return dbManager.relevancyDb.findOrCreateRelevancyTag(tag, classType, tenant, iconUrl, iconUrlDm);
    }

    public Completable updateTagType(Long id, RelevancyTypes type) {
        return Completable.fromAction(() -> dbManager.relevancyDb.updateTagRelevancy(id, type));
    }

    public Completable updateTagTypes(List<Long> tagIds, List<RelevancyTypes> types) {
        return Completable.fromAction(() -> dbManager.relevancyDb.updateTagRelevancyBulk(tagIds, types));
    }
}
