/*
 * Renders a spaces curated-picks outro card and handles its two taps. The view model binds the
 * card and starts loading the user's streak. Inflating or selecting the card then fills the
 * streak, goal count and call-to-action button from that state. Tapping the content area only
 * closes the screen. The button closes it and also opens the first item of the next entry that has
 * a goal, either as a deck or as a custom card.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewSpacesCuratedPicksExploreBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCard
import com.lorvetro.app.models.cards.deck.SpacesCuratedPicksExploreCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class SpacesCuratedPicksExploreCardView :
    CardView<CardViewSpacesCuratedPicksExploreBinding, SpacesCuratedPicksExploreCardViewVM>,
    SpacesCuratedPicksExploreCardViewNavigator, ActionPerformer {

    /**
     * Binds the given card right after base construction; the cast throws ClassCastException if
     * the card is of any other type.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.bindCard((card as SpacesCuratedPicksExploreCard))
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    override fun getLayoutId(): Int {
        return R.layout.V0
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): SpacesCuratedPicksExploreCardViewVM {
        return SpacesCuratedPicksExploreCardViewVM(this, cardActivity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater?, viewGroup: ViewGroup?, attachToRoot: Boolean
    ): CardViewSpacesCuratedPicksExploreBinding {
        // The base call must come first so that binding exists before bindData writes to its
        // views.
        super.inflateInternal(inflater, viewGroup, attachToRoot)
        bindData()
        return binding as CardViewSpacesCuratedPicksExploreBinding
    }

    /**
     * Looks up the next entry with a goal and opens the first item of its section. Nothing opens
     * if findNextGoalIndex returns -1, or if that item is neither DECK nor CUSTOM_CARD.
     */
    private fun openOutroTarget() {
        val goalIndex = viewModel.findNextGoalIndex()
        val deckCardData = viewModel.card?.deckCardData

        if (goalIndex != -1) {
            val spaceData =
                if (deckCardData?.spacesCardsData != null) deckCardData.spacesCardsData!![goalIndex] else null
            val section = spaceData?.section
            val nextDeck =
                if (section?.sectionData != null) section.sectionData!![0] else null

            if (nextDeck?.itemType == "DECK") {
                // Inside apply, deckCardData still names the outer value, because a local is not
                // in scope in its own initializer; so spacesCardsData and sourceHeaderTopicId come
                // from the current card.
                val deckCardData =
                    DeckCardData(nextDeck.deckId).apply {
                        // only the first cover card of the next deck is carried over
                        staticCardDataList =
                            listOf(nextDeck.staticCards?.firstOrNull { it?.type == "COVER" })
                        subscriptionId = nextDeck.subscriptionId
                        // The opened deck's outro counts goals and searches forward from this
                        // position. Example: with goals at indices 0, 2 and 5 and current index 2,
                        // goalIndex is 5, and the next outro counts three goals up to it.
                        currentItemIndex = goalIndex
                        this.spacesCardsData = deckCardData?.spacesCardsData

                        exploreCardStyle = nextDeck.displayConfig?.exploreCardStyle
                        sourceHeaderTopicId = deckCardData?.sourceHeaderTopicId
                    }
                viewModel.getActivity().openDeckCard(DeckCard(deckCardData), true)
            }
            if (nextDeck?.itemType == "CUSTOM_CARD") {
                // Marks the entry IN_PROGRESS before launching; updateCustomCardState leaves it
                // unchanged if it already has a state.
                viewModel.updateCustomCardState(spaceData, "IN_PROGRESS")
                val intent = CustomCardActivity.createIntent(
                    viewModel.getActivity(),
                    "spaces_curated_picks_outro",
                    nextDeck.content?.getOrNull(0)?.customCard?.fallbackUrl,
                    nextDeck.content?.getOrNull(0)?.customCard?.cardId
                )
                viewModel.getActivity().startActivity(intent)
            }
        }

    }

    /**
     * Runs on every bind; setOnClickListener replaces the earlier listener, so repeated binds do
     * not stack handlers.
     */
    private fun bindClickListeners() {
        binding.contentLayout.setOnClickListener {
            onBackClicked(this, it)
        }
        binding.actionButton.setOnClickListener {
            onMoveToNextGoalClicked(
                this,
                it
            )
        }

    }

    /**
     * Logs the BACK action against the current deck data, then closes the activity.
     */
    private fun onBackClicked(cardView: CardView<*, *>?, clickedView: View?) {
        viewModel.analyticsManager.sendDeckExploreButtonClicked(
            viewModel.card?.deckCardData,
            "SPACES_CURATED_PICKS_DECK_EXPLORE_MORE",
            "BACK"
        )
        viewModel.getActivity().finish()
    }

    private fun onMoveToNextGoalClicked(cardView: CardView<*, *>?, clickedView: View?) {
        viewModel.analyticsManager.sendDeckExploreButtonClicked(
            viewModel.card?.deckCardData,
            "SPACES_CURATED_PICKS_DECK_EXPLORE_MORE",
            "MOVE_TO_NEXT_GOAL"
        )
        // finish() only schedules the activity to close, so openOutroTarget can still use it to
        // start the next screen.
        viewModel.getActivity().finish()
        openOutroTarget()
    }

    private fun bindContent() {
        // Shows 0 until fetchStreak succeeds, because the request is asynchronous.
        binding.subtitleText.text = viewModel.currentStreak.toString()

        binding.priceText.text = viewModel.getContext().getString(
            com.lorvetro.app.R.string.L7,
            viewModel.getGoalCountUpToCurrent()
        )
        UIUtils.setRoundedBackground(
            binding.root.getContext(), Utils.isDarkModeEnabled(), binding.bannerLayout,
            8F, 8F,
            8F, 8F,
            R.color.x8, R.color.x8,
            R.color.T3, R.color.T3,
            1
        )
        val cta = viewModel.staticCardData?.outroCardCta

        // Without startText the button is hidden and no goal text is built.
        if (cta?.startText == null) {
            binding.actionButton.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.VISIBLE

            // The goal number is one more than the goals counted up to the current entry, and Html
            // renders it in bold. Example: with two goals so far and endText present, "Goal 3?" is
            // bolded between startText and endText.
            val fullText = if (cta.goalLinked == true) {
                if (cta.endText != null) {
                    "${cta.startText} <b>Goal ${viewModel.getGoalCountUpToCurrent() + 1}?</b> ${cta.endText}"
                } else {
                    "${cta.startText} <b>Goal ${viewModel.getGoalCountUpToCurrent() + 1}</b>"
                }
            } else cta.startText

            binding.actionButton.text =
                Html.fromHtml(
                    fullText,
                    Html.FROM_HTML_MODE_LEGACY
                )


            // parseColor accepts #RRGGBB, #AARRGGBB or a known color name and throws
            // IllegalArgumentException for anything else; the same color is passed in all four
            // color positions.
            val color: Int = Color.parseColor(cta.bgColor)
            UIUtils.setRoundedBackground(
                viewModel.getContext(), Utils.isDarkModeEnabled(),
                binding.actionButton,
                13.0f,
                13.0f,
                13.0f,
                13.0f,
                color,
                color,
                color,
                color, 0
            )

        }

        bindClickListeners()
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        // Re-binding on selection picks up a streak that arrived after the first bind in
        // inflateInternal.
        if (selected) bindContent()
    }

    override fun bindData() {
        bindContent()
    }

}
