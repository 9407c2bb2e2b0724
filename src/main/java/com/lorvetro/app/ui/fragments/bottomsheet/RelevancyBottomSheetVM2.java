/*
 * Backs a bottom sheet that lists relevancy tags for a news card, or for a list of pending tag
 * names, and lets the user pick a relevancy type for each. loadRelevancyTags gathers the tags and
 * hands them to setTags. If any tags are enabled, setTags fetches and saves them and then reloads;
 * otherwise it caches each tag's saved type and shows the content. onTypeSelected keeps
 * pendingChanges to the choices that differ from savedTypes. saveChanges writes them through the
 * repository, syncs, shows a message and may refresh the home feed. The three observable flags
 * hold the loading, content-visible and has-changes states.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.models.VendorInfo;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class RelevancyBottomSheetVM2
        extends BaseBottomSheetDialogFragmentVM<RelevancyBottomSheetNavigator2> {

    /**
     * Filled by the Dagger members injector during the constructor; package-private so the
     * injector can assign them.
     */
    RelevancyDataRepository relevancyRepository;
    AnalyticsManager analyticsManager;
    RxBus rxBus;
    VendorDataRepository vendorRepository;
    UserDataRepository userRepository;
    PreferenceManager preferenceManager;
    /**
     * pendingTags holds tag names and is only used when newsCard is null; tags is the list last
     * passed to setTags.
     */
    List pendingTags, tags;
    public NewsCardData newsCard;
    RelevancyTypes relevancyType;
    Long sourceId;
    String source;
    Tenant tenant;
    /**
     * Maps a tag name to the type value stored on that tag when it was shown, compared against
     * RelevancyTypes.getValue().
     */
    Map savedTypes = new HashMap();
    /**
     * Maps a tag name to a Pair of the chosen type and the tag, holding only choices that differ
     * from savedTypes.
     */
    Map pendingChanges = new HashMap();
    /**
     * The sheet starts in the loading state with content hidden until tags are shown or a load
     * fails.
     */
    public final ObservableBoolean loadingState = new ObservableBoolean(true);
    public final ObservableBoolean contentVisible = new ObservableBoolean(false);
    public final ObservableBoolean hasChanges = new ObservableBoolean(false);

    public int initialIndex = 0;
    public int selectedIndex = 1;
    public boolean isNightMode;

    public RelevancyBottomSheetVM2(RelevancyBottomSheetNavigator2 navigator, Activity context) {
        super(navigator, context);

        // Injection has to run before the next line, which reads the injected preferenceManager.
        InShortsApp.getInstance().getAppComponent().inject(this);
        isNightMode = preferenceManager.isNightMode();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void dismissSheet() {
        navigator.close();
    }

    public void hideLoading() {
        loadingState.set(false);
    }


    /**
     * Returns without calling the consumer when there is no news card or vendor info; otherwise
     * the consumer receives the vendor's hidden flag on the main thread, and the subscription is
     * kept in disposables.
     */
    public void loadVendorPreference(Consumer<Boolean> consumer) {
        if (newsCard == null) {
            return;
        }

        VendorInfo vendor = newsCard.getVendorInfo();
        if (vendor == null) {
            return;
        }

        String vendorId = vendor.getVendorId();

        disposables.add(vendorRepository.getVendor(vendorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vendorPreference -> {
                    consumer.accept(vendorPreference.getHidden());
                })
        );
    }

    /**
     * Chooses a tag source: the news card's stored tags when a card is set, else a lookup of
     * pendingTags by name, else nothing, in which case the sheet just stops loading and shows its
     * content.
     */
    public void loadRelevancyTags() {
            if (newsCard != null) {

                String newsId = newsCard.news.getNewsId();

                relevancyRepository.getTagsForNews(newsId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapCompletable(tagList -> {
                            // No tags stored for this news yet: fetch them, then load again
                            if (tagList.isEmpty()) {
                                // Once the news tags are fetched and stored, the method runs again
                                // so the stored tags go through the normal path below.
                                return relevancyRepository.updateNewsTags(newsCard.news)
                                        .doOnComplete(this::loadRelevancyTags);
                            }

                            // Top up with more tags until the configured count is reached
                            int numTags = preferenceManager.getNewsCardNumTags() - tagList.size();
                            // For example, with 5 configured tags and 3 stored, numTags is 2, and
                            // the ids of the 3 stored tags are passed along with that count.
                            if (numTags > 0) {
                                List<Long> pickedIds = new ArrayList<>();
                                for(RelevancyTag tag : tagList)
                                    pickedIds.add(tag.getId());

                                return relevancyRepository.getPagedTags(numTags, pickedIds)
                                        .flatMapCompletable(list -> {
                                            // An empty page leaves the stored tags as they are;
                                            // setTags still runs.
                                            if (!list.isEmpty())
                                                tagList.addAll(list);

                                            setTags(tagList);
                                            return Completable.complete();
                                        });
                            } else {
                                setTags(tagList);
                            }

                            return Completable.complete();
                        })
                        .doOnError(throwable -> {
                            // On an error the spinner stops and the content is shown so the sheet
                            // does not stay in the loading state.
                            hideLoading();
                            showContent();
                        })
                        .subscribe();

                return;
            }

            if(pendingTags != null && !pendingTags.isEmpty()) {
                // pendingTags is cast to a list of names and looked up for the current tenant;
                // each emitted list goes to setTags.
                relevancyRepository.queryTags((List<String>) pendingTags, tenant)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::setTags)
                        .subscribe();
                return;
            }

        hideLoading();
        showContent();
    }

    public void onAddTagsClicked() {
        navigator.openPersonalize();
    }

    /**
     * Sends analytics for every pick, then updates pendingChanges so that it holds a tag only
     * while its chosen type differs from the saved one. For example, with tag x saved as type A,
     * picking B adds x; picking A again removes it, and hasChanges turns false.
     */
    public void onTypeSelected(RelevancyTypes type, RelevancyTag tag, int position) {
        analyticsManager.sendRelevancyOptionSelectedDetailed(tag.getName(), type.getValue(), position, source);

        if (pendingChanges.containsKey(tag.getName())) {
            if (type.getValue().equals(savedTypes.get(tag.getName()))) {
                pendingChanges.remove(tag.getName());
            } else {
                pendingChanges.put(tag.getName(), new Pair(type, tag));
            }
        } else {
            // A first pick equal to the saved type adds nothing.
            if (!type.getValue().equals(savedTypes.get(tag.getName()))) {
                pendingChanges.put(tag.getName(), new Pair(type, tag));
            }
        }

        hasChanges.set(!pendingChanges.isEmpty());
    }

    /**
     * Puts the sheet back into the loading state and reloads the tags; pendingChanges and
     * savedTypes are not cleared here.
     */
    public void resetToDefault() {
        contentVisible.set(false);
        loadingState.set(true);
        tags = null;
        loadRelevancyTags();
    }

    /**
     * notifyHomeRelevancyChanged runs first, while pendingChanges and savedTypes still hold the
     * new and saved types. The pairs are split into parallel lists, so index i in tagIds, tagNames
     * and typeValues refers to the same change.
     */
    public void saveChanges() {
        if (pendingChanges.isEmpty()) {
            return;
        }

        List pairs = new ArrayList(pendingChanges.values());
        notifyHomeRelevancyChanged();

        List types = new ArrayList(),
                selectedTags = new ArrayList();
        for (Object pair : pairs) {
            types.add((RelevancyTypes) ((Pair) pair).first);
            selectedTags.add((RelevancyTag) ((Pair) pair).second);
        }

        List tagIds = new ArrayList(),
                tagNames = new ArrayList(),
                typeValues = new ArrayList();

        for (int i = 0; i < selectedTags.size(); i++) {
            RelevancyTag tag = (RelevancyTag) selectedTags.get(i);
            RelevancyTypes type = (RelevancyTypes) types.get(i);

            tagIds.add(tag.getId());
            tagNames.add(tag.getName());
            typeValues.add(type.getValue());
        }

        analyticsManager.sendRelevancySaveButtonClicked(tagNames, typeValues, source);

        // onErrorComplete turns a failed replace into completion, so the sync, message and bus
        // event below run whether or not the write succeeded.
        relevancyRepository.replaceTags(tagIds, types)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .doOnComplete(() -> {
                    userRepository.syncTagsWithReason(source);
                    // This runs on the io thread, which is why showMessage posts to the activity's
                    // UI thread.
                    showMessage(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.relevancy_saved_message));

                    // The change event is posted only when both the source id and relevancy type
                    // were set on this view model.
                    if (sourceId != null && relevancyType != null)
                        rxBus.post(new RelevancyDataRepository.RelevancyChanged(relevancyType, sourceId));

                })
                .subscribe();
    }

    /**
     * Stores the list, then collects the names of enabled tags. With none, it caches each tag's
     * type, ends loading and refreshes the navigator. With some, their names are searched, the
     * results are saved and loadRelevancyTags runs again. A null or empty search result becomes an
     * error, which ends loading and shows the content without caching the types.
     */
    public void setTags(List tagList) {
        tags = tagList;
        List<String> tagNames = new ArrayList<>();
        for (RelevancyTag tag : (List<RelevancyTag>) tags) {
            if (tag.isEnabled())
                tagNames.add(tag.getName());
        }

        if (tagNames.isEmpty()) {
            cacheTagTypes(tagList);
            hideLoading();
            showContent();
            navigator.refresh();
            return;
        }

        // Flagged tags are looked up and saved first, then the tags are loaded again
        relevancyRepository.searchTags(tagNames)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(tagSearchResponse -> {
                    if (tagSearchResponse.getTags() != null) {
                        if (tagSearchResponse.getTags().isEmpty()) {
                            return Completable.error(new Error("Tags Not Available"));
                        } else {
                            return relevancyRepository.saveTags(tagSearchResponse.getTags());
                        }
                    }

                    return Completable.error(new Error("Tags Not Available"));
                })
                .doOnComplete(this::loadRelevancyTags)
                .doOnError(throwable -> {
                    hideLoading();
                    showContent();
                })
                .subscribe();
    }


    // Refreshes the home feed when a tag's new type ranks before its saved one
    private void notifyHomeRelevancyChanged() {
        // Only acts when the context is HomeActivity. The saved value string is converted back
        // with fromString, and each qualifying pending change triggers its own refresh. For
        // example, a new type of order 1 over a saved type of order 3 gives 1 < 3 and refreshes.
        if (pendingChanges.isEmpty()) {
            return;
        }

        if (getContext() instanceof HomeActivity) {
            pendingChanges.forEach((BiConsumer<String, Pair<RelevancyTypes, RelevancyTag>>) (tagName, relevancyTypeRelevancyTagPair) -> {
                RelevancyTypes selectedType = relevancyTypeRelevancyTagPair.first;
                RelevancyTypes savedType = RelevancyTypes.fromString((String) savedTypes.get(tagName));
                if (isHigherOrder(selectedType, savedType)) {
                    ((HomeActivityViewModel) ((HomeActivity) getContext()).getViewModel()).refreshNewsFeed(true, "relevancy");
                }
            });
        }

    }

    /**
     * A smaller order value ranks higher, so t1 ranks above t2 only when its order is strictly
     * less; equal orders return false.
     */
    private boolean isHigherOrder(RelevancyTypes t1, RelevancyTypes t2) {
        return t1.getOrder() < t2.getOrder();
    }

    /**
     * Sends the message to the host activity's own message display on its UI thread, falling back
     * to a toast for any other activity.
     */
    private void showMessage(String message) {
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).runOnUiThread(() -> ((HomeActivity) context).showMessage(message));
        } else if (context instanceof SearchResultActivity) {
            ((SearchResultActivity) context).runOnUiThread(() -> ((SearchResultActivity) context).showMessage(message));
        } else {
            UIUtils.showToast(context, message);
        }
    }

    /**
     * Unlike loadVendorPreference, this reads newsCard and its vendor info without null checks, so
     * both must be set before calling. Errors are swallowed, so navigator.reset runs after success
     * and failure alike.
     */
    public void toggleVendorSubscription(boolean subscribe) {
        VendorInfo vendor = newsCard.getVendorInfo();
        String vendorId = vendor.getVendorId();

        if (vendorId == null) {
            return;
        }

        disposables.add(vendorRepository.updateVendorStatus(vendorId, subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe(() -> navigator.reset())
        );
    }

    /**
     * Records each tag's stored type under its name; for duplicate names the later tag wins.
     */
    private void cacheTagTypes(List tagList) {
        tagList.forEach((Consumer<RelevancyTag>) relevancyTag -> {
            savedTypes.put(relevancyTag.getName(), relevancyTag.getType());
        });
    }

    public void showContent() {
        contentVisible.set(true);
    }
}
