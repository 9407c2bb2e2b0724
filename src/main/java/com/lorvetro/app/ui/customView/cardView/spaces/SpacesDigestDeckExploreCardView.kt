/*
 * Renders the card shown after a spaces digest deck: a goal-completed heading, a next-goal call to
 * action, thumbs feedback, a badge and a day-streak panel, all read from the view model. Inflation
 * calls bindData, which starts a streak fetch and draws everything through bindCardContent. After
 * that, observers attached on selection redraw only the thumbs buttons on feedback changes, or the
 * whole card on streak changes. Observers are removed on deselection or when the card becomes
 * visible, and two flags stop them being registered twice. The next-goal button finishes the
 * activity and then opens the following goal as a deck card or a custom card activity.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewSpacesDigestDeckExploreBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCard
import com.lorvetro.app.models.cards.deck.SpacesDigestDeckExploreCard
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.network.models.spaces.SpacesApiData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.spaces.SpacesDigestExploreDaysStreakAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class SpacesDigestDeckExploreCardView(cardActivity: CardActivity<*, *>) :
    CardView<CardViewSpacesDigestDeckExploreBinding, SpacesDigestDeckExploreCardViewVM>(cardActivity),
    SpacesDigestDeckExploreCardViewNavigator, ActionPerformer {

    /**
     * Keeps the two thumbs observers from being registered more than once on this view instance.
     * observeThumbs sets it, and deselection clears it with the observers.
     */
    private var observersAttached = false
    /**
     * Keeps streakObserver from being registered more than once on this view instance.
     * observeStreak sets it, and deselection clears it with the observer.
     */
    private var streakObserverAttached = false

    /**
     * Secondary constructor for when a card model is at hand. The cast throws ClassCastException
     * for any other card type, so only SpacesDigestDeckExploreCard instances may be passed here.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.bindCard(card as SpacesDigestDeckExploreCard)
    }

    override fun getLayoutId(): Int = R.layout.W0

    override fun createViewModel(cardActivity: CardActivity<*, *>): SpacesDigestDeckExploreCardViewVM {
        return SpacesDigestDeckExploreCardViewVM(this, cardActivity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CardViewSpacesDigestDeckExploreBinding {
        super.inflateInternal(inflater, parent, attachToParent)
        
        // bindData runs right after the base inflation and before the binding is returned, so the
        // first draw happens during inflation rather than waiting for selection.
        bindData()
        
        return binding
    }

    /**
     * Starts the streak fetch and sets cardVisible, so the first selection after binding skips a
     * second fetch. bindCardContent then draws with the current fetch state, which shows the
     * loader while streakFetchState is neither complete nor error.
     */
    override fun bindData() {
        viewModel.fetchStreak()
        viewModel.cardVisible = true
        bindCardContent()
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            observeThumbs()
            observeStreak()
            // cardVisible works as a one-shot flag. After bindData sets it, the first selection
            // only clears it, because bindData has already fetched. Every later selection finds it
            // false and fetches again, so the streak refreshes each time the card is selected
            // anew.
            if (!viewModel.cardVisible) {
                viewModel.fetchStreak()
            } else {
                viewModel.cardVisible = false
            }
        } else {
            // Deselection removes all three observers and clears both flags, so the next selection
            // registers them afresh.
            viewModel.thumbsUpLiveData.removeObserver(thumbsObserver)
            viewModel.thumbsDownLiveData.removeObserver(thumbsObserver)
            viewModel.streakLiveData.removeObserver(streakObserver)
            observersAttached = false
            streakObserverAttached = false
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Becoming visible detaches the thumbs and streak observers. They come back only through
        // observeThumbs and observeStreak on a later selection.
        viewModel.thumbsUpLiveData.removeObserver(thumbsObserver)
        viewModel.thumbsDownLiveData.removeObserver(thumbsObserver)
        viewModel.streakLiveData.removeObserver(streakObserver)
    }

    private fun observeThumbs() {
        if (!observersAttached) {
            // The same thumbsObserver goes on both thumbs LiveData, with the activity as lifecycle
            // owner, so a change to either one redraws both buttons.
            viewModel.thumbsUpLiveData.observe(viewModel.activity, thumbsObserver)
            viewModel.thumbsDownLiveData.observe(viewModel.activity, thumbsObserver)
            observersAttached = true
        }
    }

    private fun observeStreak() {
        if (!streakObserverAttached) {
            viewModel.streakLiveData.observe(viewModel.activity, streakObserver)
            streakObserverAttached = true
        }
    }

    /**
     * The handlers ignore the emitted value and reread the LiveData state, which is why one
     * observer instance can serve both thumbs streams.
     */
    private val thumbsObserver = Observer<Boolean> { onThumbsChanged(it) }
    private val streakObserver = Observer<UserStreak?> { onStreakChanged(it) }

    private fun onThumbsChanged(ignoredValue: Boolean?) {
        setupFeedbackThumbsButtons()
    }

    /**
     * Any streak emission, null included, triggers a full rebind. That rebind also replaces the
     * click listeners and recreates the streak adapter.
     */
    private fun onStreakChanged(ignoredStreak: UserStreak?) {
        bindCardContent()
    }

    private fun openSpacesCard() {
        // A result of -1 means there is no next goal, and the method then does nothing.
        val goalCardIndex = viewModel.findNextGoalIndex()
        val exploreCard = viewModel.card
        val spacesDigestDeckExploreCard = exploreCard?.deckCardData
        if (goalCardIndex != -1) {
            val spacesCardData: SpacesCardData? =
                spacesDigestDeckExploreCard?.spacesCardsData?.get(goalCardIndex)
            val section: SpacesApiData.Section? = spacesCardData?.section
            // Only the first entry of the section's data decides what to open. If the section, its
            // data or that first entry is null, the method returns without opening anything.
            val cardGroup: Deck? = section?.sectionData?.get(0)
            if (cardGroup != null) {
                // DECK opens a new deck card positioned at goalCardIndex. It passes along the
                // whole spacesCardsData list, the subscription id, the explore card style and the
                // source header topic.
                if (cardGroup.itemType == "DECK") {
                    val deckCardData = DeckCardData(cardGroup.deckId)
                    // Only the COVER static card is kept. If none matches, the list still holds a
                    // single null entry.
                    val staticCard: StaticCardData? = cardGroup.staticCards?.firstOrNull { staticCard ->
                        staticCard?.type == "COVER"
                    }
                    deckCardData.staticCardDataList = (listOf(staticCard))
                    deckCardData.subscriptionId = cardGroup.subscriptionId
                    deckCardData.currentItemIndex = goalCardIndex
                    deckCardData.spacesCardsData = spacesDigestDeckExploreCard?.spacesCardsData
                    deckCardData.exploreCardStyle = cardGroup.displayConfig?.exploreCardStyle
                    deckCardData.sourceHeaderTopicId = spacesDigestDeckExploreCard?.sourceHeaderTopicId
                    viewModel.activity.openDeckCard(
                        DeckCard(deckCardData), true
                    )
                }
                // CUSTOM_CARD marks the goal IN_PROGRESS before launching CustomCardActivity with
                // the first content item's fallback URL and card id. Any other itemType opens
                // nothing.
                if (cardGroup.itemType == "CUSTOM_CARD") {
                    viewModel.updateCardState(spacesCardData, "IN_PROGRESS")
                    val intent = CustomCardActivity.createIntent(
                        viewModel.activity,
                        "spaces_digest_deck_outro",
                        cardGroup.content?.getOrNull(0)?.customCard?.fallbackUrl,
                        cardGroup.content?.getOrNull(0)?.customCard?.cardId
                    )
                    viewModel.activity.startActivity(intent)
                    return
                }
            } else {
                return
            }
        }
    }

    private fun setupBadgeContainer() {
        val element: StaticCardData.ConfigElement? = viewModel.findBadgeConfigElement()
        // All three badge views are hidden first, and each is shown again only if its value is
        // present. A rebind with fewer fields therefore leaves no stale badge content.
        binding.imgBadgeEarnedNow.visibility = View.GONE
        binding.txtBadgeHeading.visibility = View.GONE
        binding.txtBadgeSubHeading.visibility = View.GONE
        element?.activatedImage?.let { activatedImage ->
            binding.imgBadgeEarnedNow.visibility = View.VISIBLE
            Glide.with(binding.imgBadgeEarnedNow).load(activatedImage).into(binding.imgBadgeEarnedNow)
        }
        element?.heading?.let { heading ->
            binding.txtBadgeHeading.visibility = View.VISIBLE
            binding.txtBadgeHeading.text = heading
        }
        element?.subHeading?.let { subHeading ->
            binding.txtBadgeSubHeading.visibility = View.VISIBLE
            binding.txtBadgeSubHeading.text = subHeading
        }
    }

    private fun setupClickListeners() {
        // This runs from every bindCardContent call. setOnClickListener replaces the previous
        // listener, so listeners do not stack across rebinds.
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.btnImgThumbsUp.setOnClickListener { onThumbsUpClicked(it) }
        binding.btnImgThumbsDown.setOnClickListener { onThumbsDownClicked(it) }
        binding.txtNextGoalCta.setOnClickListener { onMoveToNextGoalClicked(it) }
    }

    private fun onBackClicked(ignoredView: View) {
        // Back sends the explore button analytics event with action BACK and then closes the
        // hosting activity.
        viewModel.analyticsManager.sendDeckExploreButtonClicked(
            viewModel.card?.deckCardData,
            "SPACES_DIGEST_DECK_EXPLORE_MORE",
            "BACK"
        )
        viewModel.activity.finish()
    }

    private fun onThumbsUpClicked(ignoredView: View) {
        // The buttons are redrawn right after submitting. The thumbs observer, when attached,
        // redraws them again if either LiveData emits.
        viewModel.submitFeedback(true)
        setupFeedbackThumbsButtons()
    }

    private fun onThumbsDownClicked(ignoredView: View) {
        viewModel.submitFeedback(false)
        setupFeedbackThumbsButtons()
    }

    private fun onMoveToNextGoalClicked(ignoredView: View) {
        // Order matters here: the analytics event with action MOVE_TO_NEXT_GOAL, then finishing
        // the activity, then opening the next goal through that same activity reference.
        viewModel.analyticsManager.sendDeckExploreButtonClicked(
            viewModel.card?.deckCardData,
            "SPACES_DIGEST_DECK_EXPLORE_MORE",
            "MOVE_TO_NEXT_GOAL"
        )
        viewModel.activity.finish()
        openSpacesCard()
    }

    private fun setupStreakDays() {
        // Each call builds a fresh wrapping row layout manager and adapter, so the day list
        // reflects the current streak value. A null streak passes null active days to the adapter.
        val layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW, FlexWrap.WRAP)
        val streakDaysAdapter = SpacesDigestExploreDaysStreakAdapter()
        
        binding.rvStreakDays.layoutManager = layoutManager
        binding.rvStreakDays.adapter = streakDaysAdapter
        val userStreak = viewModel.streakLiveData.value

        streakDaysAdapter.setItems(userStreak?.activeDays)
    }

    private fun setupFeedbackThumbsButtons() {
        // Only an explicit true counts as selected. For example, with thumbs-up true and
        // thumbs-down null, the up button gets the selected icon and background and the down
        // button the unselected ones.
        val isThumbsUp = viewModel.thumbsUpLiveData.value
        if (isThumbsUp == true) {
            Glide.with(binding.btnImgThumbsUp).load(R.drawable.d0).into(binding.btnImgThumbsUp)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.btnImgThumbsUp,
                10.0f, 10.0f, 10.0f, 10.0f,
                R.color.V, R.color.V, R.color.V, R.color.V,
                0
            )
        } else {
            Glide.with(binding.btnImgThumbsUp).load(R.drawable.c0).into(binding.btnImgThumbsUp)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.btnImgThumbsUp,
                10.0f, 10.0f, 10.0f, 10.0f,
                R.color.x8, R.color.x8, R.color.x8, R.color.x8,
                0
            )
        }

        val isThumbsDown = viewModel.thumbsDownLiveData.value
        if (isThumbsDown == true) {
            Glide.with(binding.btnImgThumbsDown).load(R.drawable.d0).into(binding.btnImgThumbsDown)

            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.btnImgThumbsDown,
                10.0f, 10.0f, 10.0f, 10.0f,
                R.color.V, R.color.V, R.color.V, R.color.V,
                0
            )
        } else {
            Glide.with(binding.btnImgThumbsDown).load(R.drawable.c0).into(binding.btnImgThumbsDown)

            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.btnImgThumbsDown,
                10.0f, 10.0f, 10.0f, 10.0f,
                R.color.x8, R.color.x8, R.color.x8, R.color.x8,
                0
            )
        }
    }

    private fun updateStreakViews() {
        // Backgrounds are reapplied on every rebind before the fetch state is checked, so they are
        // set even while the loader shows.
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.streakContainer,
            5f, 5f, 5f, 5f,
            R.color.c0, R.color.c0, R.color.c0, R.color.c0,
            0
        )

        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.txtStreakDaysLabel,
            5f, 5f, 5f, 5f,
            R.color.U, R.color.U, R.color.U, R.color.U,
            0
        )

        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.txtStreakTitle,
            8f, 8f, 8f, 8f,
            R.color.a4, R.color.a4, R.color.Y3, R.color.Y3,
            1
        )

        // On error, the content container shows the error text in place of the day list. The
        // loader is hidden in both the error and the complete branches.
        if (viewModel.streakFetchState == UserStreak.UserStreakDataFetchState.FETCH_ERROR) {
            binding.streakContentContainer.visibility = View.VISIBLE
            binding.streakLoader.visibility = View.GONE
            binding.rvStreakDays.visibility = View.GONE
            binding.txtStreakError.visibility = View.VISIBLE
        } else if (viewModel.streakFetchState != UserStreak.UserStreakDataFetchState.FETCH_COMPLETE) {
            // fetch not finished yet: show the loader
            binding.streakContentContainer.visibility = View.GONE
            binding.streakLoader.visibility = View.VISIBLE
        } else {
            binding.streakContentContainer.visibility = View.VISIBLE
            binding.streakLoader.visibility = View.GONE
            binding.rvStreakDays.visibility = View.VISIBLE
            binding.txtStreakError.visibility = View.GONE

            val userStreak = viewModel.streakLiveData.value
            val currentStreak = userStreak?.currentStreak
            binding.txtCurrentStreak.text = currentStreak.toString()
            // For example, a streak of 0 or 1 picks R.string.O7, a streak of 5 picks R.string.N7,
            // and a null streak leaves the label text null.
            binding.txtStreakDaysLabel.text = when {
                currentStreak?.let { it <= 1 } == true -> {
                    viewModel.context.getString(R.string.O7)
                }

                currentStreak != null -> {
                    viewModel.context.getString(R.string.N7)
                }

                else -> {
                    null
                }
            }
            // The day list is rebuilt only in the complete branch, so active days are read from
            // streakLiveData only after a successful fetch.
            setupStreakDays()
        }
    }

    private fun bindCardContent() {
        val staticCardData = viewModel.staticCardData
        binding.txtEdition.text = staticCardData?.edition
        binding.txtContentDetails.text = staticCardData?.contentDetails

        // For example, with countGoalSections returning 2, the heading says Goal 2 was checked
        // off. The goal part sits in a font color tag that Html.fromHtml turns into coloured text.
        val spacesCompletedHeading = "You\u2019ve checked off " +
                "<font color='#0d972b'>Goal ${viewModel.countGoalSections()}</font>" +
                " for the day"

        binding.txtGoalCompleted.text = Html.fromHtml(spacesCompletedHeading, Html.FROM_HTML_MODE_LEGACY)
        val questionOneData = staticCardData?.feedbackData?.questionOneData

        binding.txtQuestionOne.text =
            UIUtils.buildColoredText(questionOneData, Utils.isDarkModeEnabled())

        staticCardData?.outroCardCta?.let { outroCardCta ->

            if (outroCardCta.startText == null) {
                binding.txtNextGoalCta.visibility = View.GONE
            } else {
                binding.txtNextGoalCta.visibility = View.VISIBLE

                // With goalLinked true and countGoalSections at 2, the CTA becomes startText, then
                // a bold Goal 3?, then endText. When endText is null it ends with a bold Goal 3
                // and no question mark. When goalLinked is not true, startText is shown alone.
                val text = if (outroCardCta.goalLinked == true) {
                    if (outroCardCta.endText != null) {
                        outroCardCta.startText +
                                " <b>Goal ${viewModel.countGoalSections() + 1}?</b> " +
                                outroCardCta.endText
                    } else {
                        outroCardCta.startText +
                                " <b>Goal ${viewModel.countGoalSections() + 1}</b>"
                    }
                } else {
                    outroCardCta.startText
                }

                binding.txtNextGoalCta.text =
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                // bgColor is parsed at bind time and used for all four colour arguments of the
                // rounded background. Color.parseColor throws IllegalArgumentException for a
                // string it cannot parse.
                val color = Color.parseColor(outroCardCta.bgColor)
                UIUtils.setRoundedBackground(
                    viewModel.context,
                    Utils.isDarkModeEnabled(),
                    binding.txtNextGoalCta,
                    13f, 13f, 13f, 13f,
                    color, color, color, color,
                    0
                )
            }
        } ?:  run {
            // A missing outroCardCta hides the CTA, just as a null startText does.
            binding.txtNextGoalCta.visibility = View.GONE
        }

        // These run on every rebind, including each streak emission, after the text fields are
        // set.
        setupFeedbackThumbsButtons()
        updateStreakViews()
        setupBadgeContainer()
        setupClickListeners()
    }
}
