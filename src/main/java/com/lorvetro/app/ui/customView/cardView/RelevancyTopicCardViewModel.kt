/*
 * Holds the state behind a topic-relevancy card: it turns the card's marked and unmarked tags into
 * the item list the view observes, and tracks which choices differ from the loaded ones. loadTags
 * must run after card is set and before any selection, because it fills both the baseline map and
 * the published list that onRelevancySelected reads. Each selection updates the matching item's
 * tag type and the pending-change map. The debounced save click checks the minimum selection
 * count, then sends analytics and asks the fetch manager to sync the pending tags. This object
 * receives the sync result and passes it to the navigator.
 */
package com.lorvetro.app.ui.customView.cardView

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.RelevancyDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.models.cards.relevancy.RelevancyTopicCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyData
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyItem
import com.lorvetro.app.ui.listeners.DebouncedClickListener
import com.lorvetro.app.usecase.RelevancyFetchManager
import javax.inject.Inject

class RelevancyTopicCardViewModel(navigator: RelevancyTopicCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<RelevancyTopicCardViewNavigator>(navigator, cardActivity), UserDataRepository.OnTagSyncedResult {

    /**
     * Save action: it syncs pending changes only when enough tags are green or red, and otherwise
     * asks the navigator to show the minimum-selection warning.
     */
    val debouncedClickListener = DebouncedClickListener(200) {
        if (hasEnoughSelections()) {
            submitPendingChanges()
        } else {
            navigator.showMinSelectionWarning(true)
        }
    }

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var relevancyFetchManager: RelevancyFetchManager
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var relevancyDataRepository: RelevancyDataRepository

    private val navigator: RelevancyTopicCardViewNavigator = navigator
    lateinit var card: RelevancyTopicCard

    private val mutableRelevancyItems = MutableLiveData<List<RelevancyData>>()
    val relevancyItems: LiveData<List<RelevancyData>>
        get() = mutableRelevancyItems

    init {
        // Field injection runs here, so the @Inject fields can only be used once construction has
        // finished; the click lambda above runs later, so it is not affected.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * Tag name to type as loaded by loadTags; this is the baseline each selection is compared to.
     */
    private val initialSelections = HashMap<String, String?>()
    /**
     * Tag name to the latest chosen type and its tag, kept only while that choice differs from the
     * baseline. Because it is keyed by name, tags sharing a name share one entry.
     */
    private val pendingSelections = HashMap<String, Pair<RelevancyTypes, RelevancyTag>>()

    private fun getCountSelectedTags(): Int {
        // Only pending changes to RED or GREEN count; a change to any other type adds nothing.
        return pendingSelections.values.count { it.first == RelevancyTypes.RED || it.first == RelevancyTypes.GREEN }
    }

    /**
     * Marked tags come first, then unmarked ones. The list is published before it is returned.
     */
    private fun buildRelevancyItems(
        markedTags: List<RelevancyTag>,
        unmarkedTags: List<RelevancyTag>
    ): List<RelevancyData> {
        val items = mutableListOf<RelevancyData>()

        // Add marked tags section
        items.addAll(markedTags.map { RelevancyItem(it) })

        // Unmarked tags are listed after the marked ones, even when no tag is marked yet.
        if (unmarkedTags.isNotEmpty()) {
            items.addAll(unmarkedTags.map { RelevancyItem(it) })
        }

        // This sets the value directly, so loadTags must be called on the main thread.
        publishItems(items)
        return items
    }

    private fun submitPendingChanges() {
        // HashMap gives no set order, but tags and types are filled in the same pass, so index i
        // in each list refers to the same change.
        val change = pendingSelections.values.toList()
        val tags = mutableListOf<RelevancyTag>()
        val types = mutableListOf<RelevancyTypes>()

        for (p in change) {
            types.add(p.first)
            tags.add((p.second))
        }

        val tagNames = mutableListOf<String>()
        val tagTypes = mutableListOf<String?>()
        val tagIds = mutableListOf<String?>()

        for (i in tags.indices) {
            tagNames.add(tags[i].name)
            tagTypes.add(types[i].value)
            // A tag without an id adds null here.
            tagIds.add(tags[i].id?.toString())
        }

        // Analytics is sent before the sync starts, whatever the sync's result.
        analyticsManager.sendRelevancySaveButtonClicked(tagNames, tagTypes, "FEED_TOPIC")

        // Passing this routes the result to onSuccess or onFailure below.
        relevancyFetchManager.syncTags(tags, types, "FEED_TOPIC", this)
    }

    private fun publishItems(items: List<RelevancyData>) {
        mutableRelevancyItems.value = items
    }

    /**
     * Either count is enough. Example: minSelect 3, two tags loaded as GREEN, and one new RED
     * choice gives a list count of 3, which returns true even though only one change is pending.
     */
    fun hasEnoughSelections() =
        getCountSelectedTags() >= card.minSelect() || (relevancyItems.value?.count { it.isGreenOrRed } ?: 0) >= card.minSelect()

    fun onRelevancySelected(relevancyItem: RelevancyItem, selectedType: RelevancyTypes) {

        analyticsManager.sendRelevancyOptionSelectedDetailed(
            relevancyItem.tag.name,
            selectedType.value,
            0,
            "FEED_TOPIC"
        )
        // Tag objects are changed in place, so items already in value show the new type at once;
        // postValue publishes a new list later. The !! throws if no list has been published yet,
        // that is, before loadTags.
        mutableRelevancyItems.postValue(mutableRelevancyItems.value?.map { item ->
            if (item is RelevancyItem && item.tag.name == relevancyItem.tag.name) {
                item.tag.type = selectedType.value
            }
            item
        }!!)

        relevancyItem.let { tag ->
            val tagName = tag.tag.name
            // Example: a tag loaded as GREEN and set to RED becomes pending; setting it back to
            // GREEN removes it, so a reverted choice is not synced.
            if (pendingSelections.containsKey(tagName)) {
                if (selectedType.value == initialSelections[tagName]) {
                    pendingSelections.remove(tagName)
                } else {
                    pendingSelections[tagName] = Pair(selectedType, tag.tag)
                }
            } else if (selectedType.value != initialSelections[tagName]) {
                pendingSelections[tagName] = Pair(selectedType, tag.tag)
            }
        }
    }

    fun onCloseClick() {
        navigator.close()
    }

    fun loadTags() {
        // A missing model or response gives empty lists. A repeat call overwrites baseline entries
        // but leaves pendingSelections as it is.
        val markedTags = card.getModel()?.getResponse()?.markedTags ?: listOf()
        val unmarkedTags = card.getModel()?.getResponse()?.unmarkedTags ?: listOf()
        markedTags.plus(unmarkedTags).forEach { tag ->
            initialSelections[tag.name] = tag.type
        }
        buildRelevancyItems(markedTags, unmarkedTags)
    }

    override fun onSuccess() {
        navigator.showSuccess()
    }

    override fun onFailure() {
        navigator.showError("Error updating tags")
    }

    companion object {
        /**
         * Checks the item's tag type against the GREEN and RED values; items that are not
         * RelevancyItem never count.
         */
        private val RelevancyData.isGreenOrRed: Boolean
            get() = this is RelevancyItem && (tag.type == RelevancyTypes.GREEN.value || tag.type == RelevancyTypes.RED.value)
    }
}
