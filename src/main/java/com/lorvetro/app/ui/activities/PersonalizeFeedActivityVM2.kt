/*
 * Shows the user's relevancy tags for personalising the feed, records which tags they change, and
 * saves those changes. At construction it injects its dependencies, fetches the tenant's initial
 * tags, stores the major tags, and then queries them back to build the adapter's list, which is
 * published through tagsLiveData. Each row action updates that list and the pendingChanges map,
 * which is measured against originalValues captured at load time. Saving sends only pendingChanges
 * to the repository, then syncs and finishes through the navigator. The init chain must run in
 * order: save major tags, then query, because the query reads the selectedTagNames the save step
 * fills.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.util.Pair
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.RelevancyDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.network.models.relevancy.RelevancyTagDto
import com.lorvetro.app.network.models.relevancy.RelevancyTagsAll
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.PersonalizeFeedAdapterInterface
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyData
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyFooter
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyHeader
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyItem
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM
import com.lorvetro.app.ui.listeners.DebouncedClickListener
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalizeFeedActivityVM2(
    navigator: PersonalizeFeedActivityNavigator2,
    context: Context
) : BaseAppCompatActivityVM<PersonalizeFeedActivityNavigator2>(navigator, context), PersonalizeFeedAdapterInterface {
    /**
     * These lateinit fields are filled by the inject call in init, so nothing may read them before
     * that call.
     */
    lateinit var preferenceManager: PreferenceManager
    lateinit var relevancyDataRepository: RelevancyDataRepository
    lateinit var userDataRepository: UserDataRepository
    lateinit var analyticsManager: AnalyticsManager
    private val tagsLiveData = MutableLiveData<List<RelevancyData>>()

    val loadingState by lazy {
        createLoadingState()
    }

    /**
     * Tag name mapped to the type string the tag had when loaded, filled in onUserTagsLoaded; it
     * is the baseline that decides whether a selection is a real change.
     */
    private val originalValues = HashMap<String, String?>()

    /**
     * Tag name mapped to the chosen type and the tag it applies to; a name is present only while
     * its selection differs from originalValues.
     */
    private val pendingChanges = HashMap<String, Pair<RelevancyTypes, RelevancyTag>>()


    /**
     * Names of the major tags returned by the initial fetch, used as the query keys in
     * loadUserTags.
     */
    private var selectedTagNames = HashSet<String>()

    private var loadingFlag = ObservableField<Boolean>(true)

    /**
     * The save action runs through this listener, whose action is saveTags2; cancelDebounce calls
     * click on it.
     */
    private val saveClickListener = DebouncedClickListener(200) {
        saveTags2()
    }

    private var isNightMode: Boolean

    val adapter: PersonalizeFeedAdapter

    init {
        // Must run first, because the next line already reads the injected preferenceManager.
        InShortsApp.getInstance().appComponent.inject(this)
        val tenant = preferenceManager.tenant

        isNightMode = preferenceManager.isNightMode
        // Overrides the lazy default of true, so the loading state stays shown only until the
        // migration screen is marked as seen in onDoneClicked.
        loadingState.set(!preferenceManager.isRelevancyMigrationShown)
        selectedTagNames.clear()
        adapter = PersonalizeFeedAdapter(this, isNightMode)
        // Fresh se tags read kore niyechi
        relevancyDataRepository.fetchInitialTags(tenant)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                // Stores the major tags and records their names before the chain can complete, so
                // loadUserTags queries the right names.
                saveMajorTags(it)
            }.doOnComplete {
                loadUserTags()
            }.doOnError {
                // Errors are handled here; the empty error consumer in subscribe only stops them
                // from being rethrown.
                onFetchTagsError(navigator, it)
            }.subscribe({}, {})
    }

    private fun createLoadingState(): ObservableBoolean {
        return ObservableBoolean(true)
    }

    private fun saveMajorTags(
        relevancyTagsAll: RelevancyTagsAll
    ): CompletableSource {
        val tags: List<RelevancyTagDto> = relevancyTagsAll.majorTags
        val completables = arrayListOf<Completable>()
        // With no major tags the list stays empty and Completable.merge of an empty list completes
        // at once, so loadUserTags still runs, with no names to query.
        if (!Utilities.isCollectionEmpty(tags)) {
            val saveTagsCompletable = relevancyDataRepository.saveTags(tags)
            completables.add(saveTagsCompletable)
            tags.forEach {
                selectedTagNames.add(it.tag)
            }
        }
        return Completable.merge(completables)
    }


    private fun loadUserTags() {
        val tenant = preferenceManager.tenant
        val tagNames = ArrayList<String>()
        // Copies the set into a list, because queryTags takes a list of names.
        tagNames.addAll(selectedTagNames)
        relevancyDataRepository
            .queryTags(tagNames, tenant)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                onUserTagsLoaded(it)
            }.doOnError {
                onUserTagsError(it)
            }.subscribe()

    }

    /**
     * Builds the adapter rows in a fixed order: the selected tags (GREEN or RED), then a header
     * only when unselected tags exist, then the unselected tags, then one footer that is always
     * added. Example: A GREEN, B of another type and C RED give [A, C, Header, B, Footer], and an
     * empty result gives [Footer].
     */
    private fun onUserTagsLoaded(userTags: List<RelevancyTag>) {
        val returnedValue = arrayListOf<RelevancyData>()
        val selectedTags = arrayListOf<RelevancyItem>()
        val unSelectedTags = arrayListOf<RelevancyItem>()
        for (item in userTags) {
            if (item.type == RelevancyTypes.GREEN.value || item.type == RelevancyTypes.RED.value) {
                selectedTags.add(RelevancyItem(item))
            } else {
                unSelectedTags.add(RelevancyItem(item))
            }
            // Records every loaded type, selected or not, as the baseline; if a name repeats, the
            // later entry wins.
            originalValues[item.name] = item.type
        }

        if (!selectedTags.isNullOrEmpty()) {
            returnedValue.addAll(selectedTags)
        }

        if (!unSelectedTags.isNullOrEmpty()) {
            returnedValue.add(RelevancyHeader())
        }

        returnedValue.addAll(unSelectedTags)

        returnedValue.add(RelevancyFooter())

        loadingFlag.set(false)
        // Load the tags inside the adapter
        postTagList(returnedValue)
    }

    private fun postTagList(it: List<RelevancyData>) {
        tagsLiveData.postValue(it)
    }

    private fun onUserTagsError(it: Throwable) {
        LogUtils.logErrorWithThrowable(
            "PersonalizeFeedActivityVM2",
            "error setting tags",
            it
        )
        loadingFlag.set(false)
        navigator.showMessage("Error loading tags")
        analyticsManager.sendPersonalizeFeedError(it.message)
    }

    private fun onFetchTagsError(navigator: PersonalizeFeedActivityNavigator2, e: Throwable) {
        LogUtils.logErrorWithThrowable(
            "PersonalizeFeedActivityVM2",
            "error fetching tags",
            e
        )
        loadingFlag.set(false)
        navigator.showMessage("Error loading tags")
        analyticsManager.sendPersonalizeFeedError(e.message)
    }

    fun saveTags2() {
        loadingFlag.set(true)
        // The three lists below are built from this single snapshot, so index i in each refers to
        // the same pending change.
        val changesList = pendingChanges.values.toList()
        val changedTagsList = changesList.map { it.second }
        val relevencyList = changesList.map { it.first }
        val savedSelectedTags = arrayListOf<String>()
        val savedSelectedTagTypes = arrayListOf<String>()
        val savedSelectedTagIds = arrayListOf<Long>()
        for (index in changedTagsList.indices) {
            savedSelectedTags.add(changedTagsList[index].name)
            savedSelectedTagTypes.add(relevencyList[index].value)
            savedSelectedTagIds.add(changedTagsList[index].id)
        }
        // Analytics receives the tag names and types, and the repository receives the tag ids with
        // the same types in the same order.
        analyticsManager.sendRelevancySaveButtonClicked(savedSelectedTags, savedSelectedTagTypes, "PERSONALIZE_ACTIVITY")
        relevancyDataRepository
            .replaceTags(
                savedSelectedTagIds,
                relevencyList
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                onSaveSuccess()
            }.doOnError {
                onSaveError(it)
            }.subscribe({}, {})

    }

    private fun onSaveSuccess() {
        // Runs only after replaceTags completes, so the sync sees the saved tags before the screen
        // closes with a result.
        userDataRepository.syncTagsWithReason("PERSONALIZE_ACTIVITY")
        navigator.setProgressVisibility(View.GONE)
        loadingFlag.set(false)
        navigator.finishWithResult()
    }

    /**
     * The loading flag is cleared, but pendingChanges stays as it was, so the user can try to save
     * again.
     */
    private fun onSaveError(e: Throwable) {
        LogUtils.logErrorWithThrowable(
            "PersonalizeFeedActivityVM2",
            "error updating tags using save button",
            e
        )
        navigator.showMessage("Error updating tags")
        loadingFlag.set(false)
    }

    /**
     * Marks the chosen type on the matching tag, republishes the list, then updates
     * pendingChanges. It reads tagsLiveData.value, so the list must already be loaded.
     */
    override fun onRelevancyItemAction(
        relevancyItem: RelevancyItem,
        selected: RelevancyTypes,
        position: Int
    ) {
        analyticsManager.sendRelevancyOptionSelected(relevancyItem.tag.name, selected.value)
        // The list is new but the items are the same objects, so setting tag.type changes the rows
        // the adapter already holds, and posting a new list tells observers to refresh.
        val currentTags = tagsLiveData.value?.let { tempTagList ->
            arrayListOf<RelevancyData>().apply {
                tempTagList.forEach { item ->
                    if (item is RelevancyItem) {
                        if (item.tag.name == relevancyItem.tag.name) {
                            item.tag.type = selected.value
                        }
                    }

                    this.add(item)
                }
            }
        }
        tagsLiveData.postValue(currentTags!!)
        val tagName = relevancyItem.tag.name
        // Only selections that differ from the value the tag was loaded with are kept as pending
        if (pendingChanges.containsKey(tagName)) {
            if (selected.value == originalValues.get(tagName)) {
                pendingChanges.remove(tagName)
            } else {
                pendingChanges.put(tagName, Pair(selected, relevancyItem.tag))
            }
        } else if (selected.value != originalValues.get(tagName)) {
            pendingChanges.put(tagName, Pair(selected, relevancyItem.tag))
        }

        // Progress is visible exactly while at least one change is pending.
        if (pendingChanges.isEmpty()) {
            navigator.setProgressVisibility(View.GONE)
        } else {
            navigator.setProgressVisibility(View.VISIBLE)
        }
    }

    fun onDoneClicked() {
        loadingState.set(false)
        // After this, a later init reads isRelevancyMigrationShown as true and starts with
        // loadingState set to false.
        preferenceManager.markRelevancyMigrationShown()
        navigator.onDisplayChanged()
    }

    /**
     * Returns a snapshot of the pending changes, so later edits to the map do not change the
     * returned list.
     */
    fun getPendingChanges(): List<Pair<RelevancyTypes, RelevancyTag>> = pendingChanges.values.toList()

    fun getTagsLiveData(): LiveData<List<RelevancyData>> = tagsLiveData

    fun onCloseClicked() {
        navigator.goBack()
    }

    fun cancelDebounce() {
        saveClickListener.click()
    }
}
