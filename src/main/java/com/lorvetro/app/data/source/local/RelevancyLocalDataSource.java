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

/**
 * One instance per injection scope. It wraps dbManager.relevancyDb: reads come back as a List or
 * Observable, and writes come back as a Completable.
 */
@Singleton
public class RelevancyLocalDataSource {

    @NonNull
    private final DBManager dbManager;

    @Inject
    public RelevancyLocalDataSource(@NonNull DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Runs the query on the calling thread, so it must not be called from the main thread.
     */
    @WorkerThread
    public List<RelevancyTag> findTagsByTag(String tag) {
        return dbManager.relevancyDb.queryTagsByTag(tag);
    }

    public Observable<List<RelevancyTag>> observeTagsByIds(List<Long> tagIds) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsByIds(tagIds));
    }

    public Observable<List<RelevancyTag>> observeTagsByName(String name) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsByName(name));
    }

    public Observable<List<RelevancyTag>> observeTagsByTagAndTenant(String tag, String tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsByTagAndTenant(tag, tenant));
    }
    public Observable<List<RelevancyTag>> observeTagById(Long id) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagById(id));
    }


    public Observable<List<RelevancyTag>> observeTag(RelevancyTag relevancyTag) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTag(relevancyTag));
    }

    public Observable<List<RelevancyTag>> observeTagsForTenant(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsForTenant(tenant));
    }

    public Observable<List<RelevancyTag>> observeTagsByKeys(List<String> keys) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsByKeys(keys));
    }

    /**
     * The tenant is dereferenced inside the lambda. A null tenant therefore fails when the lambda
     * runs, not at this call.
     */
    public Observable<List<RelevancyTag>> observeTagsByIdsAndTenant(List<Long> newsIds, Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsByIdsAndTenant(newsIds, tenant.getEnumName()));
    }

    /**
     * Returns null when the tag has no stored option of that type. saveTags relies on this to skip
     * the option.
     */
    @Nullable
    private RelevancyTagOption findTagOption(Long tagId, String optionType) {
        return dbManager.relevancyDb.queryTagOption(tagId, optionType);
    }

    @Nullable
    public NewsRelevancy findNewsRelevancy(String newsId, Long tagId) {
        return dbManager.relevancyDb.queryNewsRelevancy(newsId, tagId);
    }

    public Observable<List<RelevancyTag>> observeTagsPage(int page, List<Long> userSelectedIds) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTagsPage(page, userSelectedIds));
    }

    public Observable<List<RelevancyTag>> observeDefaultTags(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryDefaultTags(tenant));
    }

    public Completable deleteTags(List<RelevancyTag> tagsToRemove) {
        return Completable.fromAction(() -> dbManager.relevancyDb.deleteTags(tagsToRemove));
    }

    public Completable deleteTagOptions(List<RelevancyTagOption> existingOptions) {
        return Completable.fromAction(() -> dbManager.relevancyDb.deleteTagOptions(existingOptions));
    }

    /**
     * Tags are built in memory first. The option pass then reads the tags back by key and uses
     * their stored ids, because the tags built here carry no id.
     */
    public Completable saveTags(List<RelevancyTagDto> relevancyTagDtoList) {
        List<RelevancyTag> tags = new ArrayList<>();
        List<String> tagKeys = new ArrayList<>();

        Map<String, RelevancyTagDto> dtoMap = new HashMap<>();
        // If two DTOs share a tag key, dtoMap keeps only the last one, while tags and tagKeys keep
        // both entries.
        for(RelevancyTagDto dto: relevancyTagDtoList) {
            RelevancyTag relevancyTag = createTag(dto.getTag(), "", dto.getTenant(), dto.getIconUrl(), dto.getIconUrlDm());
            relevancyTag.setLabel(dto.getLabel());
            relevancyTag.setTenant(dto.getTenant());
            relevancyTag.setTag(dto.getTag());
            relevancyTag.setVersion(dto.getVersion());
            relevancyTag.setQuestion(dto.getQuestion());
            relevancyTag.setPriority(dto.getPriority());
            // Every tag built from this list is saved with modified set to false.
            relevancyTag.setModified(false);
            relevancyTag.setIconUrl(dto.getIconUrl());
            relevancyTag.setIconUrlDm(dto.getIconUrlDm());

            // The preference is taken from the DTO only when it is set, differs from the current
            // one, and the DTO's sync time is not older. With a stored syncTime of 100, a DTO at
            // 100 applies and a DTO at 90 does not. createTag must return a non-null preference,
            // or equals throws.
            if (dto.getPreference() != null && !relevancyTag.getPreference().equals(dto.getPreference()) && relevancyTag.getSyncTime() <= dto.getSyncTime()) {
                relevancyTag.setPreference(dto.getPreference());
                relevancyTag.setSyncTime(dto.getSyncTime());
            }
            
            tags.add(relevancyTag);
            tagKeys.add(dto.getTag());

            dtoMap.put(dto.getTag(), dto);
        }

        return Completable.fromAction(() -> dbManager.relevancyDb.insertOrUpdateTags(tags)).andThen(Completable.fromAction(() -> {

            List<RelevancyTag> existingTags = dbManager.relevancyDb.queryExistingTags(tagKeys);
            List<RelevancyTagOption> options = new ArrayList<>();

            for (RelevancyTag tag : existingTags) {
                // Null rows in the query result are skipped.
                if (tag == null) {
                    continue;
                }
                RelevancyTagDto relevancyTagDto = dtoMap.get(tag.getTag());
                // A stored tag with no DTO of the same key keeps its options unchanged.
                if (relevancyTagDto == null) {
                    continue;
                }
                List<Option> destOptions = relevancyTagDto.getOptions();
                // getOptions must not be null, or this loop throws.
                for (Option option: destOptions) {
                    // Dont insert option if null.
                    RelevancyTagOption existingOption = findTagOption(tag.getId(), option.getType());
                    // Options are only updated, never created. An option type with no stored row
                    // is ignored.
                    if (existingOption != null) {
                        existingOption.setLabel(option.getLabel());
                        existingOption.setMessage(option.getMessage());
                        // A null disabled flag is stored as false.
                        existingOption.setDisabled(Utilities.valueOrDefault(option.getDisabled(), false));
                        options.add(existingOption);
                    }
                }
            }

            // Called once with every updated option, possibly with an empty list.
            dbManager.relevancyDb.insertTagOptions(options);
        }));
    }

    public Completable updateTagsForTenant(List<RelevancyTag> tags, Tenant tenant) {
        return Completable.fromAction(() -> dbManager.relevancyDb.updateTagsForTenant(tags, tenant));
    }

    public RelevancyTag createTag(String tag, String questionId, String tenant, String iconUrl, String iconUrlDm) {
        return dbManager.relevancyDb.createTag(tag, questionId, tenant, iconUrl, iconUrlDm);
    }

    public Completable deleteTagsByIdAndType(Long id, RelevancyTypes type) {
        return Completable.fromAction(() -> dbManager.relevancyDb.deleteTagsByIdAndType(id, type));
    }

    public Completable deleteOptionsByTags(List<Long> tagIds, List<RelevancyTypes> types) {
        return Completable.fromAction(() -> dbManager.relevancyDb.updateTagRelevancyBulk(tagIds, types));
    }

    public Observable<List<RelevancyTag>> observeTenantTags(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.relevancyDb.queryTenantTags(tenant));
    }

    public Completable deleteTagsByKeys(List<String> tagKeys) {
        return Completable.fromAction(() -> dbManager.relevancyDb.deleteTagsByKeys(tagKeys));
    }
}
