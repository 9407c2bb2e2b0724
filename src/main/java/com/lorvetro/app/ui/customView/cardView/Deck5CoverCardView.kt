/*
 * The card is bound to the view model at construction. inflateInternal then ties a streak observer
 * to window attachment, renders once and starts the streak fetch. bindData redraws the whole card
 * from the deck's COVER static card and the model's completed, progress and streak state. It runs
 * again on selection, on each streak change, on showDetails and on a streak fetch error. The
 * navigator callbacks route the open to the interaction listener and leave the card once it is
 * unsubscribed, and the companion helpers are static for Java callers.
 */
package com.lorvetro.app.ui.customView.cardView

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck5CoverBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCoverCard5
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.CustomButtonView

/**
 * Cover of a deck of the DECK_V5 kind: the headings picked by the reader's streak, the cover
 * info, the reading progress and the streak count, an intro card on first sight, a button that
 * opens the deck and a close button that unsubscribes from it.
 */
class Deck5CoverCardView : CardView<CardViewDeck5CoverBinding, Deck5CoverCardViewVM>,
    Deck5CoverCardViewNavigator {

    private var interactionListener: DeckCardView.DeckInteractionListener? = null

    /**
     * The emitted value is ignored; any streak change redraws the whole card.
     */
    private val streakObserver = Observer<Any?> { bindData() }

    constructor(card: Card<*>, cardActivity: CardActivity<*, *>, completed: Boolean) : this(cardActivity) {
        // Throws ClassCastException unless the card is a DeckCoverCard5.
        viewModel.bindCard(card as DeckCoverCard5)
        // A false flag leaves the model's completed value as it was.
        if (completed) viewModel.completed = true
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    fun setInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        interactionListener = listener
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): Deck5CoverCardViewVM =
        Deck5CoverCardViewVM(this, cardActivity)

    override fun getLayoutId(): Int = R.layout.card_view_deck_5_cover

    override fun inflateInternal(inflater: LayoutInflater?, viewGroup: ViewGroup?, attachToRoot: Boolean): CardViewDeck5CoverBinding {
        // The binding must exist before bindData touches its views.
        super.inflateInternal(inflater, viewGroup, attachToRoot)
        // Observing only while attached keeps detached cards from redrawing; the activity is the
        // lifecycle owner.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewModel.streakLiveData.observe(viewModel.activity, streakObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.streakLiveData.removeObserver(streakObserver)
            }
        })
        // An already attached view gets no attach callback for this attachment, so it observes
        // now; observing again with the same owner is ignored by LiveData.
        if (binding.root.isAttachedToWindow) viewModel.streakLiveData.observe(viewModel.activity, streakObserver)
        bindData()
        viewModel.fetchStreak()
        return binding
    }

    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        if (isSelected) {
            // Progress advances on each selection, before the redraw that shows it.
            viewModel.advanceProgress()
            bindData()
        }
    }

    override fun bindData() {
        val coverData = coverData()
        // completed is nullable: only true picks the completed headings, and null counts as not
        // completed.
        val headings = if (viewModel.completed == true) coverData?.headingDataCompleted else coverData?.headingData
        binding.headerText.text = viewModel.buildHeadingText(headings, viewModel.currentStreak)
        setTextWithColors(binding.subtitleText, coverData?.coverInfo)
        setTextWithColors(binding.footerText, if (viewModel.completed == true) coverData?.completionText else null)
        setupButton(binding.primaryButton,
            if (viewModel.completed == true) coverData?.buttonTextReadAgain else coverData?.buttonText)
        binding.progressIndicator.progress = viewModel.progressPercent
        binding.counterText.text = viewModel.getCurrentStreakText()
        // Hidden in every other fetch state, including after an error.
        binding.loadingBar.visibility =
            if (viewModel.streakFetchState == UserStreak.UserStreakDataFetchState.IN_PROGRESS) View.VISIBLE else View.GONE

        // Set on every bind, replacing the previous listeners.
        binding.primaryButton.setOnClickListener { openDeck() }
        binding.closeButton.setOnClickListener { viewModel.unsubscribeDeck() }
        bindIntroCard()
    }

    private fun bindIntroCard() {
        if (!viewModel.showIntroCard) {
            binding.introCardView.visibility = View.GONE
            return
        }
        // The first INTRO static card, or null when the deck has none.
        val introData = viewModel.card?.deck?.staticCards?.find { it?.type == "INTRO" }
        // The second callback dismisses the intro and then unsubscribes from the deck.
        binding.introCardView.setup(introData, viewModel.card?.model, viewModel.card?.deck?.subscriptionId,
            { viewModel.dismissIntroCard() },
            { viewModel.dismissIntroCard(); viewModel.unsubscribeDeck() },
            viewModel.isMyFeedActive())
        binding.introCardView.visibility = View.VISIBLE
    }

    /**
     * Null when no COVER card exists; the subtitle and footer are then cleared and the button
     * hidden.
     */
    private fun coverData(): StaticCardData? =
        viewModel.card?.deck?.staticCards?.find { it?.type == "COVER" }

    override fun showDetails() {
        bindData()
    }

    override fun openDeck() {
        // A deck from a deep link takes precedence over the card's own deck.
        val deck = viewModel.getDeeplinkDeck() ?: viewModel.card?.deck
        interactionListener?.onDeckOpen(deck?.deckId, deck?.displayConfig?.sortMethod,
            deck?.displayConfig?.exploreCardStyle)
    }

    override fun navigateBack() {
        navigateAway()
    }

    override fun onUnsubscribed() {
        navigateAway()
    }

    override fun onUnsubscribeError() {
        // Lets the user try unsubscribing again.
        binding.closeButton.isEnabled = true
    }

    override fun onStreakFetchError() {
        bindData()
    }

    companion object {
        /**
         * Shows text that may carry inline colour markup (HTML font tags); null or empty text
         * clears the view. A default colour, if given, is the colour of the unmarked text.
         */
        @JvmStatic
        @JvmOverloads
        fun setTextWithColors(textView: TextView, text: String?, defaultColor: Int? = null) {
            // Set before the text, so colour spans from the markup still override it for their
            // runs.
            defaultColor?.let { textView.setTextColor(it) }
            // text!! cannot throw here, because isEmpty is true for null.
            textView.text = if (TextUtils.isEmpty(text)) "" else
                HtmlCompat.fromHtml(text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        /** Puts the text on the button, or hides a button that has no text. */
        @JvmStatic
        fun setupButton(button: CustomButtonView, text: String?) {
            // Null and empty text both hide the button.
            if (TextUtils.isEmpty(text)) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setTitleCenterText(text)
            }
        }
    }
}
