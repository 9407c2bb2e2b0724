/*
 * Shows a card with a profile header, a horizontal goals list and a vertical list of sections,
 * where each section holds decks or custom cards. The view model loads the data and calls back
 * through the navigator methods: finishScreen fills the profile header, moveToNextGoal builds both
 * lists, and openCardAt redraws one section row. Every tap in the section list goes through a
 * single ItemsClickListener. That listener logs analytics, sends locked items to the unlock
 * action, opens decks through the activity, or starts CustomCardActivity. When the card is
 * selected, it either reloads everything or refreshes parts of the data and then jumps to the
 * section named by entityId and entitySubId, which are used once and then cleared.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Strings
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewSpacesBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.models.cards.deck.DeckCard
import com.lorvetro.app.models.cards.deck.SpacesDigestItemShareCardData
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.spaces.SpacesGoalsAdapter
import com.lorvetro.app.ui.adapters.spaces.SpacesItemAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.Sharer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.showSnackbarText
import unnamed.SpacesBadgeAdapter

/**
 * The view model is built through createViewModel with this view as its navigator, so it can call
 * openCardAt, finishScreen and moveToNextGoal.
 */
class SpacesCardView : CardView<CardViewSpacesBinding, SpacesCardViewVM>, SpacesCardViewNavigator, ActionPerformer {

    /**
     * Created once, in the primary constructor, and reused. This lets setupItems bind it and
     * refreshItem later update rows on the same instance that thirdRecyclerView shows.
     */
    private val itemAdapter: SpacesItemAdapter

    /**
     * Callbacks the section adapter fires. sectionData is the tapped section, and itemIndex is
     * passed to openDeck, where it becomes the deck card's currentItemIndex.
     */
    interface ItemsClickListener {
        fun onRetry()
        fun onItemTap(sectionData: SpacesCardData?, itemIndex: Int)
        fun onItemClick(sectionData: SpacesCardData?, itemIndex: Int)
        fun onCustomCardClick(sectionData: SpacesCardData?, itemIndex: Int)
        fun onLockedItemClick(sectionData: SpacesCardData?, itemIndex: Int)
        fun onItemPreview(sectionData: SpacesCardData?, itemIndex: Int)
        fun onShare(sectionData: SpacesCardData?)
    }

    constructor(activity: CardActivity<*, *>) : super(activity) {
        itemAdapter = SpacesItemAdapter()
    }

    /**
     * The card is cast to OtherCardsData, so a card of any other type throws ClassCastException.
     * setCard runs before refreshData so that the load uses this card.
     */
    constructor(card: Card<*>, activity: CardActivity<*, *>) : this(activity) {
        viewModel.setCard(card as OtherCardsData)
        viewModel.refreshData()
    }

    /**
     * super inflates the layout and sets binding first, because bindData needs the binding to
     * exist.
     */
    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): CardViewSpacesBinding {
        super.inflateInternal(inflater, container, attachToParent)
        bindData()
        return binding
    }

    override fun createViewModel(activity: CardActivity<*, *>): SpacesCardViewVM {
        return SpacesCardViewVM(this, activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.U0
    }

    override fun bindData() {}

    /**
     * Fills the header from viewModel.userProfile. The verified icon appears only when isVerified
     * is exactly true, so a null value hides it.
     */
    private fun bindProfile() {
        val profileView = binding.containerSubscriptionButton
        profileView.show()

        UIUtils.setRoundedBackground(viewModel.context, Utils.isDarkModeEnabled(), binding.linearContainer, 8.toFloat(), 8.toFloat(), 8.toFloat(), 8.toFloat(), R.color.w, R.color.w, R.color.w, R.color.w, Color.TRANSPARENT)

        val isVerified = viewModel.userProfile?.isVerified == true

        binding.iconImage.visibility = if (isVerified) View.VISIBLE else View.GONE
        binding.fifthTextView.text = viewModel.userProfile?.name

        val userProfile = viewModel.userProfile
        if (userProfile != null) {
            val list: List<String?> = listOf(userProfile.designation, userProfile.field, userProfile.organisation)
            // Blank and null parts are dropped before the join, so no stray commas appear. For
            // example, designation "Analyst", field null and organisation "" give "Analyst".
            val roleWithLocation = list.filter{ !it.isNullOrBlank()}.joinToString(", ")
            binding.fourthTextView.text = roleWithLocation
        }

        // Only the first level is used. A null or empty level list leaves the text null.
        val level = viewModel.userProfile?.achievements?.level?.getOrNull(0)
        binding.secondTextView.text = level?.text

        val darkModeColor = level?.darkModeColor
        val color = level?.color

        // In dark mode the dark colour wins. If it is missing, the code falls back to color, and
        // if both are null the existing text colour stays. parseColor throws on a string it cannot
        // parse.
        if (Utils.isDarkModeEnabled() && darkModeColor != null) {
            binding.secondTextView.setTextColor(Color.parseColor(darkModeColor))
        } else if (color != null) {
            binding.secondTextView.setTextColor(Color.parseColor(color))
        }

        // Each call builds a new badge adapter. A null badge list is shown as an empty list.
        val layoutManager = LinearLayoutManager(viewModel.context, RecyclerView.HORIZONTAL, false)
        val adapter = SpacesBadgeAdapter()

        binding.firstRecyclerView.setLayoutManager(layoutManager)
        binding.firstRecyclerView.setAdapter(adapter)

        adapter.setItems(viewModel.userProfile?.achievements?.badges ?: emptyList())
    }

    /**
     * Only the first content entry is read. Its fallbackUrl and cardId may both be null and are
     * passed to createIntent as they are.
     */
    private fun openCustomCard(deck: Deck) {
        val intent: Intent = CustomCardActivity.createIntent(viewModel.activity, "spaces", deck.content?.getOrNull(0)?.customCard?.fallbackUrl, deck.content?.getOrNull(0)?.customCard?.cardId)
        viewModel.activity.startActivity(intent)
    }

    /**
     * Only COVER static cards are kept. spacesCards is copied into a new ArrayList, so the opened
     * deck holds a snapshot rather than the view model's list.
     */
    private fun openDeck(deck: Deck, adapterPosition: Int, shouldTriggerAudio: Boolean) {
        val deckCardData = DeckCardData(deck.deckId).apply {
            staticCardDataList = deck.staticCards?.filter { it?.type == "COVER" }
            subscriptionId = deck.subscriptionId
            currentItemIndex = adapterPosition
            spacesCardsData = ArrayList(viewModel.spacesCards)
            exploreCardStyle = deck.displayConfig?.exploreCardStyle
            sourceHeaderTopicId = viewModel.sourceHeaderTopicId
        }

        viewModel.activity.openDeckCard(DeckCard(deckCardData), shouldTriggerAudio)
    }

    /**
     * A new listener is made on each setupItems call and handed to the adapter together with the
     * sections.
     */
    private fun createItemsClickListener(): ItemsClickListener {
        return object : ItemsClickListener {
            override fun onRetry() {
                viewModel.refreshData()
            }

            /**
             * sourceHeaderTopicId is set before the analytics call so the event carries it. Only
             * the first deck of the section is used. A locked deck triggers the unlock action and
             * nothing opens.
             */
            override fun onCustomCardClick(sectionData: SpacesCardData?, itemIndex: Int) {
                sectionData?.sourceHeaderTopicId = viewModel.sourceHeaderTopicId
                viewModel.analyticsManager.sendComponentButtonClicked(sectionData)
                val deck = sectionData?.section?.sectionData?.get(0) ?: return

                if (deck.lockInfo?.isLocked == true) {
                    performUnlockAction(deck)
                    return
                }

                if (deck.itemType == "DECK") {
                    openDeck(deck, itemIndex, true)
                }

                if (deck.itemType == "CUSTOM_CARD") {
                    // A custom card already in SUCCESS, FAIL or COMPLETED state ignores the tap
                    // entirely.
                    if (sectionData.state == "SUCCESS" || sectionData.state == "FAIL" || sectionData.state == "COMPLETED") {
                        return
                    }
                    // A null showProgress counts as showing progress, so only an explicit false
                    // skips marking the card IN_PROGRESS.
                    if (sectionData.section?.showProgress != false) {
                        viewModel.updateCardState(sectionData, "IN_PROGRESS")
                    }
                    openCustomCard(deck)
                }
            }

            /**
             * The share payload comes from the first deck's COVER card and the user profile, and
             * the role text is joined the same way as in bindProfile.
             */
            override fun onShare(sectionData: SpacesCardData?) {
                val deck = sectionData?.section?.sectionData?.get(0)
                val cover = deck?.staticCards?.find { it?.type == "COVER" }
                val profile = viewModel.userProfile

                val roleWithLocation: List<String?> = listOf(profile?.designation, profile?.field, profile?.organisation).filter { !it.isNullOrBlank() }

                val data: SpacesDigestItemShareCardData = SpacesDigestItemShareCardData(
                    deck?.deckId,
                    profile?.name,
                    roleWithLocation.joinToString(", "),
                    cover?.keyTakeaways?.titles,
                    cover?.shareDate,
                    viewModel.context.getString(R.string.P7),
                    cover?.shareImageLogo,
                    cover?.shareHeading
                )

                // The analytics event and the share sheet both fire only when the section has a
                // deck.
                if (deck != null) {
                    val deckCardData =
                        DeckCardData(deck, null).apply { sourceHeaderTopicId = viewModel.sourceHeaderTopicId }
                    viewModel.analyticsManager.sendDeckShared(deckCardData, "SPACES_CARD")
                    Sharer.shareSpacesDigest(viewModel.activity, data)
                }
            }

            /**
             * Unlike onCustomCardClick, a custom card here is always marked IN_PROGRESS before
             * opening, whatever its current state or showProgress.
             */
            override fun onItemTap(sectionData: SpacesCardData?, itemIndex: Int) {
                sectionData?.sourceHeaderTopicId = viewModel.sourceHeaderTopicId
                viewModel.analyticsManager.sendComponentButtonClicked(sectionData)
                val deck = sectionData?.section?.sectionData?.get(0) ?: return

                if (deck.lockInfo?.isLocked == true) {
                    performUnlockAction(deck)
                    return
                }


                if (deck.itemType == "DECK") {
                    openDeck(deck, itemIndex, true)
                }

                if (deck.itemType == "CUSTOM_CARD") {
                    viewModel.updateCardState(sectionData, "IN_PROGRESS")
                    openCustomCard(deck)
                }
            }

            /**
             * Follows the same path as onItemTap: analytics, then unlock, deck open, or custom
             * card marked IN_PROGRESS and opened.
             */
            override fun onItemClick(sectionData: SpacesCardData?, itemIndex: Int) {
                sectionData?.sourceHeaderTopicId = viewModel.sourceHeaderTopicId
                viewModel.analyticsManager.sendComponentButtonClicked(sectionData)
                val deck = sectionData?.section?.sectionData?.get(0) ?: return

                if (deck.lockInfo?.isLocked == true) {
                    performUnlockAction(deck)
                    return
                }


                if (deck.itemType == "DECK") {
                    openDeck(deck, itemIndex, true)
                }

                if (deck.itemType == "CUSTOM_CARD") {
                    viewModel.updateCardState(sectionData, "IN_PROGRESS")
                    openCustomCard(deck)
                }
            }

            /**
             * Picks the deck at the section's own itemIndex, defaulting to 0, rather than the
             * first one. When locked, a toast shows the unlock text if there is any. Custom cards
             * open without a state change.
             */
            override fun onLockedItemClick(sectionData: SpacesCardData?, itemIndex: Int) {
                sectionData?.sourceHeaderTopicId = viewModel.sourceHeaderTopicId
                viewModel.analyticsManager.sendComponentButtonClicked(sectionData)
                val deck = sectionData?.section?.sectionData?.get(sectionData.itemIndex ?: 0) ?: return

                if (deck.lockInfo?.isLocked == true) {
                    if (!deck.lockInfo?.unlockText.isNullOrEmpty()) {
                        Toast.makeText(viewModel.context, deck.lockInfo?.unlockText, Toast.LENGTH_LONG).show()
                    }
                    performUnlockAction(deck)
                    return
                }

                if (deck.itemType == "DECK") {
                    openDeck(deck, itemIndex, true)
                }

                if (deck.itemType == "CUSTOM_CARD") {
                    openCustomCard(deck)
                }
            }

            /**
             * No lock check is made. The deck opens with audio off and is logged as a read-again
             * click.
             */
            override fun onItemPreview(sectionData: SpacesCardData?, itemIndex: Int) {
                val deck = sectionData?.section?.sectionData?.get(0) ?: return
                val deckCardData = DeckCardData(deck, null).apply { sourceHeaderTopicId = viewModel.sourceHeaderTopicId }
                viewModel.analyticsManager.sendDeckReadAgainClicked(deckCardData, "SPACES_CARD", true)
                openDeck(deck, itemIndex, false)
            }
        }
    }

    /**
     * Used for deep-link opens from scrollToSelectedSection. A locked deck shows its unlock text
     * in a snackbar before the unlock action runs. Item types other than DECK and CUSTOM_CARD do
     * nothing.
     */
    private fun handleDeckClick(deck: Deck?, adapterPosition: Int) {
        if (deck == null) {
            return
        }

        val lockInfo = deck.lockInfo
        if (lockInfo != null && lockInfo.isLocked == true) {
            if (!Strings.isNullOrEmpty(lockInfo.unlockText)) {
                viewModel.activity.showSnackbarText(lockInfo.unlockText ?: "", 1)
            }
            performUnlockAction(deck)
            return
        }

        if (deck.itemType == "DECK") {
            openDeck(deck, adapterPosition, true)
        } else if (deck.itemType == "CUSTOM_CARD") {
            openCustomCard(deck)
        }
    }

    /**
     * unlockAction may be null and is passed to the handler unchanged, along with the header topic
     * id.
     */
    private fun performUnlockAction(deck: Deck?) {
        viewModel.clickActionHandler.handleAction(deck?.lockInfo?.unlockAction, null, null, viewModel.sourceHeaderTopicId)
    }

    /**
     * Each call builds a new goals adapter, with this view acting as its ActionPerformer.
     */
    private fun setupGoals() {
        val spacesGoalsAdapter = SpacesGoalsAdapter(this)

        val manager = LinearLayoutManager(binding.bottomLayout.context, RecyclerView.HORIZONTAL, false)
        binding.secondRecyclerView.setLayoutManager(manager)
        binding.secondRecyclerView.setAdapter(spacesGoalsAdapter)

        spacesGoalsAdapter.replaceItems(viewModel.spacesCards)
    }

    /**
     * Work happens only on selection. An empty spacesCards list means nothing has loaded yet, so a
     * full refresh runs. Otherwise the profile, streaks and completion states refresh, the goals
     * are rebuilt, and any pending deep link is applied.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)

        if (isSelected) {
            viewModel.updateEntityFromNotification()
            if (viewModel.spacesCards.isEmpty()) {
                viewModel.refreshData()
            } else {
                viewModel.fetchProfile()
                viewModel.fetchStreaks()
                viewModel.refreshCompletionStates()
                setupGoals()
                scrollToSelectedSection()
            }
        }
    }

    /**
     * entityId is matched against sectionId first and then against section type. For example, if
     * no sectionId equals "x" but the section at index 2 has type "x", the list scrolls to 2.
     */
    private fun scrollToSelectedSection() {
        val vm = viewModel
        val sections = vm.spacesCards
        val requestedId = vm.entityId
        var targetIndex = -1
        if (requestedId != null) {
            targetIndex = sections.indexOfFirst { it?.section?.sectionId == requestedId }
            if (targetIndex !in sections.indices) {
                // No section with that id; match the section type instead
                targetIndex = sections.indexOfFirst { it?.section?.type == requestedId }
            }
            if (targetIndex in sections.indices) {
                binding.thirdRecyclerView.scrollToPosition(targetIndex)
            }
        }

        val requestedSubId = vm.entitySubId
        // entitySubId is only used once a section has been found. If the deck with that id sits at
        // index 1 of section 2, handleDeckClick receives that deck and position 2, the section
        // index.
        if (targetIndex in sections.indices && requestedSubId != null) {
            val section = sections.getOrNull(targetIndex)
            val deckIndexToClick = section?.section?.sectionData?.indexOfFirst { it?.deckId == requestedSubId } ?: -1
            if (deckIndexToClick >= 0) {
                val deck = sections.getOrNull(targetIndex)?.section?.sectionData?.getOrNull(deckIndexToClick)
                handleDeckClick(deck, targetIndex)
            }
        }

        // Both ids are cleared even when nothing matched, so later selections or rebuilds do not
        // replay the same jump.
        vm.entityId = null
        vm.entitySubId = null
    }

    /**
     * Null sections are filtered out before the adapter receives the list. The subscription button
     * listener is attached here, and the list then scrolls to any requested section.
     */
    private fun setupItems() {
        val layoutManager = LinearLayoutManager(binding.bottomLayout.context, RecyclerView.VERTICAL, false)
        binding.thirdRecyclerView.setLayoutManager(layoutManager)
        binding.thirdRecyclerView.setAdapter(itemAdapter)
        itemAdapter.setSections(viewModel.spacesCards.filterNotNull(), createItemsClickListener())

        binding.containerSubscriptionButton.setOnClickListener { view: View? -> onSubscriptionClick(this, view) }

        scrollToSelectedSection()
    }

    /**
     * Ignores -1 and any index at or beyond the list size. Otherwise it hands the section at that
     * index to the adapter.
     */
    private fun refreshItem(i: Int) {
        if (viewModel.spacesCards.size > i && i != -1) {
            itemAdapter.updateItem(viewModel.spacesCards[i], i)
        }
    }

    /**
     * Logs a subscription button click with the card's hashId and the plan id, either of which may
     * be null. It then opens a single card built by the view model.
     */
    private fun onSubscriptionClick(view: SpacesCardView, clickedView: View?) {
        val data = ButtonAnalyticsData(buttonType = ButtonAnalyticsData.ButtonName.SUBSCRIPTION.value, type = "NORMAL", category = "spaces", id = view.viewModel.otherCardsData?.model?.hashId, source = view.viewModel.paymentDetails?.planId)
        view.viewModel.analyticsManager.sendButtonClickedFromData(data)
        val otherCard = view.viewModel.buildOtherCard()
        view.viewModel.activity.openSingleCard(OtherCardsData(otherCard))
    }

    /**
     * Navigator callback from the view model, which redraws the section row at index.
     */
    override fun openCardAt(index: Int) {
        refreshItem(index)
    }

    /**
     * Navigator callback, which fills the profile header once profile data is ready.
     */
    override fun finishScreen() {
        bindProfile()
    }

    /**
     * Goals are built before the items. setupItems also runs scrollToSelectedSection, so a pending
     * deep link is applied after this rebuild.
     */
    override fun moveToNextGoal() {
        setupGoals()
        setupItems()
    }
}
