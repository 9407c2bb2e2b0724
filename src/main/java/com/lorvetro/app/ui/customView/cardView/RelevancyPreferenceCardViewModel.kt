/*
 * Backs a card that lists relevancy tags and records which type the user gives each tag. loadItems
 * builds a list from the card's response: marked tags, an optional header, unmarked tags, then a
 * footer. It also stores each tag's starting type in initialSelections. onRelevancyChanged writes
 * each change into the item's tag and tracks it in pendingSelections only while it differs from
 * that starting type. Continue checks the minimum selection and then submits the pending tags
 * through fetchManager, with this class as the callback. Save sends logged-out users to login
 * instead.
 */
package com.lorvetro.app.ui.customView.cardView

import android.content.Intent
import android.util.Pair
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solnotra.sdk.auth.AuthActivity
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.ui.model.LoginOption
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.RelevancyDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.models.cards.relevancy.RelevancyPreferencesCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyData
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyFooter
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyHeader
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter.RelevancyItem
import com.lorvetro.app.ui.listeners.DebouncedClickListener
import com.lorvetro.app.usecase.RelevancyFetchManager
import com.lorvetro.app.utils.AuthHelper
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.UIUtils
import javax.inject.Inject

class RelevancyPreferenceCardViewModel(
    navigator: RelevancyPreferenceCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<RelevancyPreferenceCardViewNavigator>(navigator, cardActivity), UserDataRepository.OnTagSyncedResult {

    /**
     * Must be assigned before loadItems, hasMinimumSelection or a save click, since reading an
     * unset lateinit throws.
     */
    lateinit var card: RelevancyPreferencesCard
    @Inject
    lateinit var relevancyRepository: RelevancyDataRepository
    @Inject
    lateinit var userRepository: UserDataRepository
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var fetchManager: RelevancyFetchManager

    // State
    private val itemsLiveData = MutableLiveData<List<RelevancyData>>()
    /**
     * getOrPut keeps the first type seen for each name, so calling loadItems again does not
     * overwrite the baseline.
     */
    private val initialSelections = HashMap<String, String>() // tag name -> type value
    /**
     * Keyed by tag name. It holds only changes that currently differ from initialSelections.
     */
    private val pendingSelections = HashMap<String, Pair<RelevancyTypes, RelevancyTag>>()
    /**
     * Set true when submitting and back to false in onSuccess or onFailure.
     */
    var isSubmitting = ObservableField(false)
        private set
    
    private var selectedTagSet = setOf<RelevancyTag>()
    private var deselectedTagSet = setOf<RelevancyTag>()

    /**
     * Debounced so repeated taps do not start duplicate submissions.
     */
    private val continueClickListener = DebouncedClickListener(200L) {
        if (hasMinimumSelection()) {
            submitSelections()
        } else {
            navigator.showMinimumSelectionError(true)
        }
    }

    /**
     * Logged-in users take the same path as Continue. Other users start login with the card type
     * name as the event source.
     */
    private val saveClickListener = DebouncedClickListener(200L) {
        if (FirebaseUserUtils.isLoggedIn()) {
            continueClickListener.click()
        } else {
            syncWithCardType(card.cardType.name)
        }
    }

    val items: LiveData<List<RelevancyData>>
        get() = itemsLiveData

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun loadItems() {
        val response = card.model?.getResponse() ?: return
        
        val newList = mutableListOf<RelevancyData>()
        
        // 1. Marked Items
        val markedItems = (response.markedTags ?: emptyList()).map { RelevancyItem(it) }
        newList.addAll(markedItems)

        // 2. Header
        if (response.markedTags.isNullOrEmpty() != true && response.unmarkedTags.isNotEmpty()) {
             newList.add(RelevancyHeader())
        }

        // 3. Unmarked Items
        val unmarkedItems = response.unmarkedTags.map { RelevancyItem(it) }
        newList.addAll(unmarkedItems)

        (markedItems + unmarkedItems).forEach { relevancyItem ->
            relevancyItem.tag.type?.let { initialSelections.getOrPut(relevancyItem.tag.name) { it } }
        }
        
        // 4. Footer
        newList.add(RelevancyFooter())
        
        postItems(newList)
        data.onItemsLoaded()
    }

    private fun postItems(items: List<RelevancyData>) {
        itemsLiveData.postValue(items)
    }

    fun onRelevancyChanged(item: RelevancyItem, newType: RelevancyTypes) {
        analyticsManager.sendRelevancyOptionSelectedDetailed(item.tag.name, newType.value, 0, "FEED_PREFERENCES")

        val currentItems = itemsLiveData.value
        // Each matching item is kept and its tag is mutated in place, so tag.type carries the new
        // choice for hasMinimumSelection.
        val newList = currentItems?.map {
            if (it is RelevancyItem && it.tag.name == item.tag.name) {
                it.tag.type = newType.value
                it
            } else {
                it
            }
        }
        
        // Throws if called before any list has been set.
        itemsLiveData.value = newList!!

        // Update Pending Logic
        if (pendingSelections.containsKey(item.tag.name)) {
            if (newType.value == initialSelections[item.tag.name]) {
                pendingSelections.remove(item.tag.name)
            } else {
                pendingSelections[item.tag.name] = Pair(newType, item.tag)
            }
        } else {
            if (newType.value != initialSelections[item.tag.name]) {
                pendingSelections[item.tag.name] = Pair(newType, item.tag)
            }
        }
    }

    fun hasMinimumSelection(): Boolean {
        val minCount = card.minSelect()
        // Count marked items from local state
        val currentItems = items.value ?: emptyList()
        // Counts GREEN or RED items in the list, which already includes in-place edits. The check
        // passes if this count or the pending count reaches minCount. With a minCount of 3, three
        // marked items pass even with no pending change.
        val markedCount = currentItems.count { 
            (it is RelevancyItem) && (it.tag.type == RelevancyTypes.GREEN.value || it.tag.type == RelevancyTypes.RED.value)
        }
        
        val pendingMarked = pendingSelections.values.count { 
            (it.first == RelevancyTypes.GREEN || it.first == RelevancyTypes.RED) 
        }
        
        return pendingMarked >= minCount || markedCount >= minCount
    }

    fun onSaveClicked() {
        saveClickListener.click()
    }

    fun onContinueClicked() {
        continueClickListener.click()
    }

    private fun syncWithCardType(cardType: String) {
        syncTags(AuthHelper.allOptions, cardType)
    }

    private fun syncTags(selectedTagSet: List<LoginOption>, cardType: String) {
        // Clears any stored email sign-in link before a new login attempt.
        preferenceManager.setEmailSignInLink("")
        analyticsManager.sendLoginScreenView(selectedTagSet, cardType)
        
        if (FirebaseUserUtils.isLoggedIn()) {
            UIUtils.showTenantToast(context, R.string.I3, 0)
            return
        }

        // launchAuth runs only once the SDK reports it is ready.
        AuthHelper.startLoginWithConfig(
            context = context,
            loginProviders = selectedTagSet,
            eventSource = cardType,
            onSdkReady = { launchAuth(this) }
        )
    }
    
    private fun submitSelections() {
        isSubmitting.set(true)
        // Taking one snapshot keeps tags and typesList index-aligned, so tags[i] pairs with
        // typesList[i].
        val pendingUpdates = pendingSelections.values.toList()
        
        val tags = pendingUpdates.map { it.second }
        val typesList = pendingUpdates.map { it.first }
        
        val names = tags.map { it.name }
        val typesStr = typesList.map { it.value }
        val UUIDs = tags.map { it.id }
        
        analyticsManager.sendRelevancySaveButtonClicked(names, typesStr, "FEED_PREFERENCES")
        
        // Passing this as the callback routes the result to onSuccess or onFailure.
        fetchManager.syncTags(tags, typesList, "FEED_PREFERENCES", this)
    }

    override fun onFailure() {
        isSubmitting.set(false)
        data.showError("Error updating tags")
    }

    override fun onSuccess() {
        isSubmitting.set(false)
        data.onSaveSuccess()
    }

    companion object {
        /**
         * Does nothing unless AuthSDK is built. The login result returns to the activity under
         * request code 123.
         */
        private fun launchAuth(viewModel: RelevancyPreferenceCardViewModel) {
             if (AuthSDK.isBuilt()) {
                 val intent = Intent(viewModel.activity, AuthActivity::class.java)
                 viewModel.activity.startActivityForResult(intent, 123)
             }
        }
    }
}
