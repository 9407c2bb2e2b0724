/*
 * View model behind the relevancy sheet: it loads tags, tracks which tag types the user changed
 * and saves them. loadTags fetches tags either for newsCard or for the names in pendingTags.
 * showTags either publishes them through the navigator or, while some are flagged enabled, fetches
 * and stores those from the server and loads again. updateSelection keeps selectedPairs limited to
 * changed tags, and save writes them, syncs, notifies the home feed and closes the sheet.
 * ObservableBoolean fields carry loading, error, arrow and change state to the layout.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragmentVM;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RelevancyBottomSheetVM extends BaseBottomSheetDialogFragmentVM<RelevancyBottomSheetNavigator> {
    Long selectedTagId;
    /**
     * Type string each tag had when loaded, keyed by tag name and filled by populateInitialValues.
     */
    Map<String, String> initialValues;
    /**
     * Maps a tag name to its chosen type and tag, only for tags whose choice differs from
     * initialValues.
     */
    Map<String, Pair<RelevancyTypes, RelevancyTag>> selectedPairs;

    RelevancyDataRepository relevancyRepository;

    UserDataRepository userRepository;

    PreferenceManager preferenceManager;

    RxBus rxBus;

    AnalyticsManager analyticsManager;

    List<RelevancyTag> tags;

    String source;

    Tenant tenant;

    List pendingTags;
    public ObservableBoolean hasNext;
    public ObservableBoolean hasPrevious;
    public ObservableBoolean showLoading;
    public ObservableBoolean showError;
    public ObservableBoolean hasChanges;
    /**
     * Read by the sheet's next button: currentPage advances only while it is below pageCount.
     */
    public int currentPage;
    public int pageCount;
    public NewsCardData newsCard;
    public boolean isInitialized;

    RelevancyTypes selectedType;

    /**
     * Passes a null navigator and context to the base class. Both are dereferenced along the load,
     * show and save paths, so they must be non-null before those run.
     */
    protected RelevancyBottomSheetVM() {
        super(null, null);
    }

    private void notifyHomeActivity() {
        // Runs only when something changed and the context is a HomeActivity. For each changed tag
        // whose new type has a lower order than its initial type (for example order 1 against an
        // initial 2), the home feed is refreshed. Several such tags trigger several refreshes.
        if (!selectedPairs.isEmpty() && getContext() instanceof HomeActivity) {
            selectedPairs.forEach((name, pair) -> {
                if(isOrderLower(pair.first, RelevancyTypes.fromString(initialValues.get(name)))) {
                    ((HomeActivityViewModel) ((HomeActivity) getContext()).getViewModel()).refreshNewsFeed(true, "relevancy");
                }
            });
        }
    }

    private boolean isOrderLower(RelevancyTypes first, RelevancyTypes second) {
        return first.getOrder() < second.getOrder();
    }

    private void showToast(String message) {
        // save calls this from its completion, which runs on the io scheduler, so the two activity
        // cases post the message to their UI thread.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).runOnUiThread(() -> {
                ((HomeActivity) context).showMessage(message);
            });
        } else if (context instanceof SearchResultActivity) {
            ((SearchResultActivity) context).runOnUiThread(() -> {
                ((SearchResultActivity) context).showMessage(message);
            });
        } else {
            UIUtils.showToast(context, message);
        }
    }

    private void populateInitialValues(List<RelevancyTag> tags) {
        // Tags that share a name overwrite each other, leaving the last tag's type.
        tags.forEach(tag -> {
            initialValues.put(tag.getName(), tag.getType());
        });
    }

    public void hideLoading() {
        showLoading.set(false);
    }

    public void loadTags() {
        if (newsCard != null) {
            // The news card's own tags come first. If there are some, but fewer than
            // getNewsCardNumTags, the rest are requested. If the news has none, updateNewsTags
            // runs and loadTags starts over once it completes.
            relevancyRepository.getTagsForNews(newsCard.news.getNewsId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(tags -> {
                if (tags.size() > 0) {
                    int newsCardTags = preferenceManager.getNewsCardNumTags();
                    // With the setting at 5 and 2 tags loaded, limit is 3, and the 2 loaded ids
                    // are excluded so the extra tags differ.
                    int limit = newsCardTags - tags.size();
                    // top up with further tags until the configured count is reached
                    if (limit > 0) {
                        List<Long> excluded = new ArrayList<>();
                        for (RelevancyTag tag: tags) {
                            excluded.add(tag.getId());
                        }
                        return relevancyRepository.getPagedTags(limit, excluded).flatMapCompletable(pagedTags -> {
                            if (!pagedTags.isEmpty()) {
                                tags.addAll(pagedTags);
                            }
                            showTags(tags);
                            return Completable.complete();
                        });
                    } else {
                        showTags(tags);
                        return Completable.complete();
                    }
                } else {
                    return relevancyRepository.updateNewsTags(newsCard.news).doOnComplete(() -> {
                        loadTags();
                    });
                }
            }).doOnError(e -> {
                hideLoading();
                showErrorState();
            }).subscribe(() -> {}, e -> {});
        } else if (pendingTags != null && pendingTags.size() > 0) {
            // pendingTags is cast to a list of tag names and queried for the tenant, and showTags
            // runs for each emitted result.
            relevancyRepository.queryTags((List<String>) pendingTags, tenant).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(this::showTags)
                            .subscribe(t -> {}, e -> {
                                hideLoading();
                                showErrorState();
                            });
        } else {
            hideLoading();
            showErrorState();
        }
    }

    public void onPersonalizeClick() {
        navigator.openPersonalize();
    }

    public void updateSelection(RelevancyTypes type, RelevancyTag tag, int position) {
        // Every pick is logged first. For example, a tag loaded as type A and switched to B gets
        // an entry, and switching it back to A removes the entry, so hasChanges reports only picks
        // that differ from the loaded state.
        analyticsManager.sendRelevancyOptionSelectedDetailed(tag.getName(), type.getValue(), position, source);
        if (selectedPairs.containsKey(tag.getName())) {
            if (type.getValue().equals(initialValues.get(tag.getName()))) {
                selectedPairs.remove(tag.getName());
            } else {
                selectedPairs.put(tag.getName(), new Pair<>(type, tag));
            }
        } else if (!type.getValue().equals(initialValues.get(tag.getName()))) {
            selectedPairs.put(tag.getName(), new Pair<>(type, tag));
        }
        hasChanges.set(!selectedPairs.isEmpty());
    }


    public void retry() {
        showError.set(false);
        showLoading.set(true);
        // While tags is null, refresh ignores calls, so stale tags are not redrawn during the
        // reload.
        tags = null;
        loadTags();
    }

    public void save() {
        if (selectedPairs.isEmpty()) {
            return;
        }
        List<Pair<RelevancyTypes, RelevancyTag>> pairs = new ArrayList<>(selectedPairs.values());
        // The home feed is told to refresh before the write starts, not after it succeeds.
        notifyHomeActivity();

        List<RelevancyTag> selectedTags = new ArrayList<>();
        List<RelevancyTypes> selectedTypes = new ArrayList<>();
        for (Pair<RelevancyTypes, RelevancyTag> pair : pairs) {
            selectedTypes.add(pair.first);
            selectedTags.add(pair.second);
        }
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // ids, names and types stay index-aligned with pairs, so entry i in each list describes
        // the same tag.
        for (int i=0; i< selectedTags.size(); i++) {
            RelevancyTag tag = selectedTags.get(i);
            RelevancyTypes type = selectedTypes.get(i);
            ids.add(tag.getId());
            names.add(tag.getName());
            types.add(type.getValue());
        }

        analyticsManager.sendRelevancySaveButtonClicked(names, types, source);
        (relevancyRepository.replaceTags(ids, selectedTypes)).subscribeOn(Schedulers.io()).doOnComplete(() -> {
            userRepository.syncTagsWithReason(source);
            showToast(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.x6));
            if (this.selectedTagId != null && selectedType != null) {
                rxBus.post(new RelevancyDataRepository.RelevancyChanged(selectedType, this.selectedTagId));
            }
            navigator.close();
        }).onErrorComplete().subscribe();
    }

    public void showTags(List<RelevancyTag> relevancyTags) {
        // The field keeps every tag, while the local list of the same name holds only the names of
        // enabled tags.
        tags = relevancyTags;
        List<String> tags = new ArrayList<>();
        for (RelevancyTag tag : relevancyTags) {
            if (tag.isEnabled()) {
                tags.add(tag.getName());
            }
        }
        // With no enabled tag the list is final: initial types are recorded, loading ends and the
        // sheet redraws.
        if (tags.size() == 0) {
            populateInitialValues(relevancyTags);
            hideLoading();
            navigator.refresh();
            return;
        }
        // fetch the flagged tags from the server, store them and load again
        relevancyRepository.searchTags(tags).subscribeOn(Schedulers.io()).flatMapCompletable(tagSearch -> {
            if (tagSearch.getTags() != null) {
                if (tagSearch.getTags().size() == 0) {
                    return Completable.error(new Error("Tags Not Available"));
                }
                return relevancyRepository.saveTags(tagSearch.getTags());
            } else {
                return Completable.error(new Error("Tags Not Available"));
            }
        }).doOnComplete(this::loadTags).doOnError(e -> {
            hideLoading();
            showErrorState();
        }).subscribe(() -> {}, e -> {});
    }

    public void showErrorState() {
        // Only raises the error flag; hideLoading clears the loading flag separately.
        showError.set(true);
    }
}
