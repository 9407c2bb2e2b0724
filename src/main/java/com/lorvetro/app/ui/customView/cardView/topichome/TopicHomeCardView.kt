/*
 * Shows a topic home card: a row of header topic chips above a flexbox list of topic cards, all
 * filled from view model flows. bindData sets up the list, starts the collectors and asks for
 * sub-topics. The sub-topic result rebuilds the chips, and checking the first chip loads that
 * topic's cards, which then replace the list. Over-scrolling reloads topics, and so does the card
 * becoming visible again. Card clicks either go to the click action handler or, for a subscription
 * card with no active plan, open the custom card screen.
 */
package com.lorvetro.app.ui.customView.cardView.topichome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.databinding.CardTopicHomeBinding
import com.lorvetro.app.databinding.ChipTopicHomeCardBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.TopicHomeCard
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.TopicHomeCardItemAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.ui.listeners.Debouncer
import com.lorvetro.app.utils.extension.catchFailures
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TopicHomeCardView(card: Card<*>, private val cardActivity: CardActivity<*, *>) :
    CardView<CardTopicHomeBinding, TopicHomeCardViewModel>(cardActivity),
    TopicHomeCardViewNavigator, ActionPerformer {

    private val adapter by lazy { TopicHomeCardItemAdapter(this) }
    private val topicsTitle = "Topics"
    /**
     * Built on first use with the "Topics" title and the view model's analytics manager.
     */
    val clickActionHandler by lazy {
        ClickActionHandler(cardActivity, topicsTitle, viewModel.analyticsManager)
    }

    init {
        // Any card that is not a TopicHomeCard throws ClassCastException here, at construction.
        viewModel.card = card as TopicHomeCard
    }

    override fun getLayoutId(): Int = R.layout.card_topic_home

    override fun bindData() {
        setupRecyclerView()
        collectFlows()
        viewModel.fetchSubTopics()
    }

    private fun collectFlows() {
        viewModel.scope.launch {
            launch {
                // Each collector treats a failed Result as an empty list, so a failure clears the
                // cards but still hides the progress indicator. The trailing catch swallows any
                // other exception, which silently ends that collector.
                viewModel.topicCards
                    .filterNotNull()
                    .catchFailures()
                    .catch {}
                    .collect { result ->
                        adapter.replaceItems(result.getOrElse { emptyList() })
                        binding.progressIndicator.hide()
                    }
            }

            launch {
                // Appends the next page of cards, and a failure appends nothing.
                viewModel.moreTopicCards
                    .filterNotNull()
                    .catchFailures()
                    .catch {}
                    .collect { result ->
                        adapter.addItems(result.getOrElse { emptyList() })
                    }
            }

            launch {
                // Entries that are not HeaderTopic are dropped before the chips are rebuilt.
                viewModel.subTopics
                    .filterNotNull()
                    .catchFailures()
                    .catch {}
                    .collect { result ->
                        updateTopicChips(result.getOrElse { emptyList<Any?>() }.filterIsInstance<HeaderTopic>())
                    }
            }

            launch { viewModel.loading.collect() }
        }
    }

    private fun setupRecyclerView() {
        binding.topicsList.apply {
            initialize()
            layoutManager = FlexboxLayoutManager(context)
            adapter = this@TopicHomeCardView.adapter

            // The listener is kept in the view model, and an over-scroll triggers a reload of the
            // current topic.
            viewModel.scrollListener = addOverScrollListener { refreshTopics(Unit) }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Every scroll event goes through a Debouncer created with 200L, which hands a
                // direction flag to onDebouncedScroll.
                val debouncer by lazy { Debouncer<Boolean>(200L) { onDebouncedScroll(it) } }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A negative dy counts as scrolling up, and a zero dy counts as down.
                    val isScrolledUp = dy < 0
                    debouncer.dispatch(isScrolledUp)
                }
            })
        }
    }

    private fun onDebouncedScroll(isUp: Boolean) {
        if (isUp) {
            viewModel.activity.showBottomBar(false)
        } else {
            viewModel.activity.setControlsVisible(false)
        }
    }

    /**
     * The Unit argument is ignored and only matches the over-scroll callback's shape.
     */
    private fun refreshTopics(unit: Unit) {
        viewModel.loadTopic()
    }

    private fun updateTopicChips(topicList: List<HeaderTopic>) {
        binding.chipGroup.apply {
            // Clearing first stops repeated sub-topic emissions from stacking up duplicate chips.
            removeAllViews()

            // The first topic that is not the saved cards entry starts out checked
            val firstTopicIndex = topicList.indexOfFirst { it.title != "SAVED_CARDS" }
            // For example, titles [SAVED_CARDS, A, B] give index 1, so chip A is checked. An empty
            // list, or one holding only SAVED_CARDS, gives -1, so no chip is checked and nothing
            // loads.
            topicList.forEachIndexed { index, topic ->
                val chip = ChipTopicHomeCardBinding.inflate(LayoutInflater.from(binding.root.context), this, false).root
                    .apply {
                        // The chip shows the topic code, not its title.
                        text = topic.code
                        addView(this)

                        contentDescription = "${topic.code} Insights tab"
                        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {})

                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                viewModel.loadTopic(topic)
                                viewModel.onHeaderTopicClicked(topic, index)
                            }
                        }
                    }

                if (index == firstTopicIndex) {
                    chip.isChecked = true
                }
            }
        }
    }

    override fun onSelectedChanged(isVisible: Boolean) {
        super.onSelectedChanged(isVisible)
        // On each return to visibility, sub-topics are fetched and the topic is reloaded. A new
        // sub-topic result re-checks the first chip, which loads again.
        if (isVisible) {
            viewModel.fetchSubTopics()
            viewModel.loadTopic()
        }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.OtherCardClick -> {
                val cardType = action.cardType
                // Maps the card type to the action type string, with PAYMENT_CARD becoming
                // "PAYMENT" and any other type an empty string.
                val iapString = when (cardType) {
                    "LOGIN_CARD" -> "LOGIN_CARD"
                    "SUBSCRIPTION_CARD" -> "SUBSCRIPTION_CARD"
                    "PAYMENT_CARD" -> "PAYMENT"
                    else -> ""
                }
                // Only payment cards pass their topicCategory on as the category.
                val paymentData = if (action.cardType == "PAYMENT_CARD") action.topicCategory else null

                // Subscription cards wait for an asynchronous plan lookup, and the return stops
                // them from being handled straight away.
                if (action.cardType == "SUBSCRIPTION_CARD") {
                    viewModel.fetchCurrentPaymentPlan(
                        action.topicFeature,
                        action.topicCategory
                    ) { paymentDetails ->
                        onPaymentDetailsLoaded(iapString, action, paymentData, paymentDetails as PaymentDetails?)
                    }
                    return
                }
                handleOtherCardClick(iapString, action, paymentData)
            }
            else -> {}
        }
    }

    private fun onPaymentDetailsLoaded(
        iapString: String,
        action: Action,
        topicCategory: String?,
        paymentDetails: PaymentDetails?
    ) {
        // Only the status "ACTIVE" goes on to the click handler. Null details or any other status
        // load the custom card instead.
        if (paymentDetails?.paymentInfo?.status == "ACTIVE") {
            handleOtherCardClick(iapString, action as Action.OtherCardClick, topicCategory)
        } else {
            // The action here is always an OtherCardClick, because only that branch of
            // handleAction reaches this method.
            viewModel.loadCustomCard((action as Action.OtherCardClick).cardId) { customCard: CustomCard? ->
                onCustomCardSelected(action, customCard)
            }
        }
    }

    private fun handleOtherCardClick(iapString: String?, action: Action.OtherCardClick, topicCategory: String?) {
        clickActionHandler.handleAction(
            ClickAction(
                actionType = iapString,
                entityId = action.cardId,
                entityUrl = action.imageUrl
            ),
            category = topicCategory,
            topicId = action.topicId,
            feature = action.topicFeature
        )
    }

    private fun onCustomCardSelected(action: Action, customCard: CustomCard?) {
        startCustomCardActivity(customCard, action as Action.OtherCardClick)
    }

    /**
     * A null customCard passes a null source, id and action text into the intent.
     */
    private fun startCustomCardActivity(customCard: CustomCard?, action: Action.OtherCardClick) {
        cardActivity.startActivity(
            CustomCardActivity.createIntent(
                cardActivity,
                topicsTitle,
                customCard?.cardSource,
                customCard?.cardId,
                customCard?.actionText
            )
        )
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>) =
        TopicHomeCardViewModel(this, cardActivity)

    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): CardTopicHomeBinding {
        // The base class fills binding, and bindData then runs on every inflation, which launches
        // fresh collectors each time.
        super.inflateInternal(inflater, container, attach)
        bindData()
        return binding
    }
}
