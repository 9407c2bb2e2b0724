/*
 * Shows a feed card where the user picks topics from centered chips in a flexbox RecyclerView and
 * saves them as relevancy choices. The view model holds the card and a live list of relevancy
 * items. The view observes that list while the card is selected and drops the observer when the
 * card is deselected. Each chip toggle records a GREEN or YELLOW relevancy in the view model and
 * refreshes the save button from whether enough topics are chosen. Saving goes through the view
 * model's debounced click listener, and on success a HomeActivity host reloads the feed.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.CardTopicFeedBinding
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.relevancy.RelevancyTopicCard
import com.lorvetro.app.network.models.onboarding.TopicData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.ui.adapters.TopicRelevancyAdapter
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.showSnackbarText
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme

class RelevancyTopicCardView :
    CardView<CardTopicFeedBinding, RelevancyTopicCardViewModel>, TopicSelectAdapterNavigator,
    RelevancyTopicCardViewNavigator {

    private var adapter: TopicRelevancyAdapter? = null
    lateinit var layoutManager: FlexboxLayoutManager
    private var expanded = false

    /**
     * The cast throws ClassCastException for any other card type; tags are loaded only after the
     * card is set on the view model.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.card = card as RelevancyTopicCard
        viewModel.loadTags()
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    override fun getLayoutId(): Int = R.layout.z0

    /**
     * Deselection assumes a HomeActivity host, re-enables paging and detaches the list observer;
     * selection re-attaches it.
     */
    override fun onSelectedChanged(selected: Boolean) {
        expanded = selected
        if (selected.not()) {
            (viewModel.activity as HomeActivity).enablePaging()
            // This removes every observer tied to the activity's lifecycle, so the hasObservers
            // guard in observeTopics lets the next selection register again.
            viewModel.relevancyItems.removeObservers(viewModel.activity)
            binding.topicsList.hide()
        } else {
            observeTopics()
        }
    }

    override fun bindData() {
        binding.sourceText.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        setHeaderText(getTitleText(), getSubtitleText())
        // The adapter must exist before observing, so the first emitted list has somewhere to go.
        setupRecycler()
        observeTopics()
    }

    override fun createViewModel(activity: CardActivity<*, *>?): RelevancyTopicCardViewModel {
        // Throws NullPointerException when no activity is supplied.
        return RelevancyTopicCardViewModel(this, activity!!)
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): CardTopicFeedBinding {
        // The superclass call must run first, since bindData reads the binding it creates.
        super.inflateInternal(inflater, container, attachToParent)
        bindData()
        return binding
    }

    override fun showError(message: String) {
        with(viewModel.activity) {
            showSnackbarText(message)
        }
    }

    override fun showSuccess() {
        with(viewModel.activity) {
            if (this is HomeActivity) {
                (this.viewModel as HomeActivityViewModel).reloadFeed(Card.Type.LOAD_RELEVANCY_REFRESH)
            }
        }
    }

    fun updateSaveButton(enabled: Boolean) {
        if (enabled) {
            binding.buttonSaveRelevancy.setBackgroundResourceForTheme(R.drawable.u)
        } else {
            binding.buttonSaveRelevancy.setBackgroundResourceForTheme(
                R.drawable.F3,
                R.drawable.G3
            )
        }
    }

    override fun showMinSelectionWarning(show: Boolean) {
        // The text is refreshed on every call with the card's minimum count; hiding uses INVISIBLE
        // rather than GONE, so the message keeps its space and the layout does not shift.
        binding.validationMsg.text = Utilities.getTenantFormattedString(
            viewModel.context,
            Utils.getCurrentTenant(),
            R.string.K4, viewModel.card.minSelect()
        )
        if (show) binding.validationMsg.show() else binding.validationMsg.isInvisible = true
    }

    override fun close() {
        with(viewModel.activity as HomeActivity) {
            goToNextPage()
        }
    }

    /**
     * Selecting a chip records GREEN and deselecting records YELLOW. Any change hides the warning,
     * syncs the chip state by tag and re-checks the save button.
     */
    override fun onTopicSelectionChanged(topic: TopicData, selected: Boolean) {
        showMinSelectionWarning(false)
        val item = PersonalizeFeedAdapter.RelevancyItem(TopicData.fromTopicData(topic))
        val value = if (selected) RelevancyTypes.GREEN else RelevancyTypes.YELLOW
        viewModel.onRelevancySelected(item, value)
        adapter?.setSelectedByTag(topic.tag, selected)
        updateSaveButton(viewModel.hasEnoughSelections())
    }

    private fun getTitleText(): String {
        // Falls back to the tenant string when the model, response, card data or title is null;
        // getSubtitleText follows the same rule.
        viewModel.card.model?.getResponse()?.cardData?.title?.let {
            return it
        }
        return Utilities.getTenantFormattedString(
            binding.root.context,
            Utils.getCurrentTenant(),
            R.string.v6
        )
    }

    private fun getSubtitleText(): String {
        viewModel.card.model?.getResponse()?.cardData?.subText?.let {
            return it
        }
        return Utilities.getTenantFormattedString(
            binding.root.context,
            Utils.getCurrentTenant(),
            R.string.u6
        )
    }

    private fun setupRecycler() {
        layoutManager = FlexboxLayoutManager(
            viewModel.context,
            FlexDirection.ROW
        ).apply {
            justifyContent = JustifyContent.CENTER
        }
        adapter = TopicRelevancyAdapter(this)

        // On screens whose short side is at least 600 dp, the list width is fixed at 400 dp so the
        // chips stay grouped in the center.
        if (InShortsApp.getScreenShortSideDp() >= 600) {
            binding.topicsList.updateLayoutParams {
                width = Utilities.dpIntToPx(400)
            }
        }

        binding.topicsList.layoutManager = layoutManager
        binding.topicsList.adapter = adapter

        // Fills the chips from the card response before the live list has emitted anything.
        updateAdapter()

        binding.buttonSaveRelevancy.setOnClickListener {
            onSaveClicked(
                this@RelevancyTopicCardView,
                it
            )
        }
    }

    private fun onSaveClicked(
        topicCardView: RelevancyTopicCardView,
        view: View
    ) = with(topicCardView.viewModel) {
        debouncedClickListener.click()
    }

    private fun observeTopics() {
        with(viewModel) {
            // Both bindData and onSelectedChanged call this method, and the guard stops a second
            // observer from being added.
            if (relevancyItems.hasObservers().not()) {
                relevancyItems.observe(activity) {
                    updateTopics(this@RelevancyTopicCardView, it)
                }
            }
        }
    }

    // Only relevancy items from the observed list are shown as topics
    private fun updateTopics(topicCardView: RelevancyTopicCardView, topics: List<Any>?) {
        // A null list changes nothing. Entries that are not RelevancyItem are dropped, so a list
        // of three entries with two RelevancyItems shows two topics.
        topics?.let { list ->
            topicCardView.adapter?.setItems(list.filterIsInstance<PersonalizeFeedAdapter.RelevancyItem>().map {
                TopicData.toTopicData(
                    it.tag
                )
            })
            topicCardView.binding.topicsList.show()
            updateSaveButton(viewModel.hasEnoughSelections())
        }
    }

    private fun setHeaderText(header: String, subHeader: String) {
        binding.sourceText.text = header
        binding.titleText.text = subHeader
    }

    private fun updateAdapter() {
        viewModel.card.model?.getResponse()?.let {
            // Null marked tags count as empty, and duplicates across the two lists are kept.
            // Sorting by name discards the concatenation order, so marked [Sports] and unmarked
            // [Art, Tech] show as Art, Sports, Tech.
            val tagList = it.markedTags.orEmpty() + it.unmarkedTags
            adapter?.setItems(tagList.sortedBy { it.name }.map { TopicData.toTopicData(it) })
        }
    }
}
