/*
 * Renders a deck's cover card in one of two states chosen by the view model's completion flag. The
 * cover state has a start button, a news tag, a streak message and a horizontal list of other
 * decks. The outro state has a stack of action buttons and a snapping, one-deck-per-page list of
 * other decks with dot indicators. updateUi rebuilds whichever state applies; bindData calls it
 * once during inflation, and onSelectedChanged calls it again on every selection. Clicks pass
 * through handleAction, which sends analytics and forwards to the deck interaction listener.
 * Unsubscribing hides the cover behind a progress bar until onPrimaryClick or onSecondaryClick
 * runs, and the primary path ends on a feedback or thank-you screen.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck7CoverBinding
import com.lorvetro.app.databinding.Deck7ButtonsItemBinding
import com.lorvetro.app.databinding.DialogDeclineConfirmationBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.ScreenAnalyticsData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.BaseDeckCard
import com.lorvetro.app.models.cards.deck.DeckCoverCard7
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.feedback.CompletionCard
import com.lorvetro.app.network.models.feedback.ConfirmationDialog
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.CreateFeedbackActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.deck7.Deck7CoverSecondaryItemsAdapter
import com.lorvetro.app.ui.adapters.deck7.Deck7OutroSecondaryItemsAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM
import com.lorvetro.app.ui.customView.cardView.DeckCardView
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionView
import com.lorvetro.app.utils.Sharer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setGradientText
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.toPixels
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck7CoverCardView : CardView<CardViewDeck7CoverBinding, Deck7CoverCardViewVM>,
    Deck7CoverCardViewNavigator, ActionPerformer {

    /**
     * Stays null until setDeckInteractionListener is called; until then handleAction still sends
     * analytics but forwards nothing.
     */
    private var deckInteractionListener: DeckCardView.DeckInteractionListener? = null
    /**
     * Held so that either dialog callback, or onPrimaryClick, can dismiss the dialog that
     * showConfirmationDialog opened; every path that dismisses it also resets it to null.
     */
    private var dialog: AlertDialog? = null
    /**
     * Reassigned on every updateUi from the COVER static card, so it reflects the last bind when
     * showConfirmationDialog and setupCancellationFeedback read it.
     */
    private var cancellationFeedbackData: SpacesPaymentPlans.CancellationFeedbackData? = null
    private var observing = false

    /**
     * A single instance is kept so that removeObserver in stopObservingStreak detaches exactly the
     * observer that observeStreak attached.
     */
    private val streakObserver = Observer<UserStreak?> { onStreakChanged(it) }
    /**
     * Holds one dot per outro page, in page order, so updateIndicators can match a page index to
     * its dot.
     */
    private val indicatorViews = mutableListOf<ImageView>()

    /**
     * The cast requires a DeckCoverCard7; any other Card type throws ClassCastException here.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.bindCard(card as DeckCoverCard7)
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    // ─── Buttons ───────────────────────────────────────────

    private fun setupButtons(staticCardData: StaticCardData?) {
        // updateUi can run many times (bind, then each selection), so old buttons are removed
        // first; otherwise each pass would add a second set.
        binding.linearLayout1.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        val container = binding.linearLayout1

        // Buttons are added in a fixed order: read again, unsubscribe, share, previous deck,
        // feedback. Only unsubscribe and previous deck are conditional.
        addButton(inflater, container, R.drawable.ic_read_again, staticCardData?.buttonTextReadAgain, R.color.deck7_button_background) {    // Read It Again
            onReadAgainClicked()
        }

        // TextUtils.isEmpty treats null as empty, so the unsubscribe button appears only when the
        // server sends non-empty text.
        if (!TextUtils.isEmpty(staticCardData?.unsubscribeButtonText)) {
            addButton(inflater, container, R.drawable.ic_unsubscribe, staticCardData?.unsubscribeButtonText, R.color.deck7_unsubscribe_background) { //unsubscribe
                onUnsubscribeClicked(staticCardData)
            }
        }

        // The share and feedback labels come from the first and second shareHeading entries; if
        // either entry is missing, getOrNull leaves that label null and the button still appears.
        addButton(inflater, container, R.drawable.ic_share, staticCardData?.shareHeading?.getOrNull(0)?.text, R.color.deck7_button_background) {  // Share
            onShareClicked()
        }

        if (viewModel.previousDeck != null) {
            addButton(inflater, container, R.drawable.ic_previous_editions, staticCardData?.btnTextInPreviousDeckReadAgain?.title?.getOrNull(0)?.text, R.color.deck7_button_background) { // Read previous deck
                onSecondaryStartClicked()
            }
        }

        addButton(inflater, container, R.drawable.ic_feedback, staticCardData?.shareHeading?.getOrNull(1)?.text, R.color.deck7_button_background) {  // giveFeedback
            onFeedbackClicked(staticCardData)
        }

    }

    private fun addButton(
        inflater: LayoutInflater, layout: LinearLayout,
        iconId: Int, text: String?, backgroundColor: Int, onClick: () -> Unit
    ) {
        // Inflated with attachToParent false so the binding's root can be added explicitly below,
        // after the click listener is set.
        val buttonBinding = Deck7ButtonsItemBinding.inflate(inflater, layout, false)
        buttonBinding.icon.setImageResource(iconId)
        buttonBinding.label.text = text
        buttonBinding.root.setOnClickListener { onClick() }
        layout.addView(buttonBinding.root)
        // The background is applied after the view is added, with a 24 corner radius and the given
        // color resource.
        Utils.applySolidBackground(
            buttonBinding.root,
            CornerRadius(24f),
            ColorScheme(backgroundColor),
            0.5f
        )
    }

    private fun onReadAgainClicked() {
        // The analytics event is sent before the action runs and is built from the current deck.
        // The last argument is true here; the previous-deck button passes false.
        viewModel.analyticsManager.sendDeckStartReading(
            viewModel.buildDeckCardData(viewModel.card?.deck),
            "deck_7",
            true
        )
        handleAction(Action.Deck7StartButtonClick(viewModel.card?.deck, false, true))
    }

    private fun onUnsubscribeClicked(data: StaticCardData?) {
        // Only the CANCEL click is logged here; the unsubscribe request itself is made later, in
        // onDeclineCancelled, after the user answers the dialog.
        viewModel.analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                buttonType = "CANCEL",
                source = "deck_7",
            )
        )
        showConfirmationDialog(data?.confirmationDialog)
    }

    private fun onShareClicked() {
        viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.SHARE.value)
        handleAction(Action.Deck7Share(viewModel.card?.deck, ""))
    }

    private fun onSecondaryStartClicked() {
        viewModel.analyticsManager.sendDeckStartReading(
            viewModel.buildDeckCardData(viewModel.previousDeck),
            "deck_7",
            false
        )
        handleAction(Action.Deck7SecondaryStartButtonClick(viewModel.previousDeck, false, true))
    }

    private fun onFeedbackClicked(data: StaticCardData?) {
        viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.FEEDBACK.value)
        openFeedback(data)
    }

    // ─── Secondary items (Cover) ───────────────────────────

    private fun setupSecondaryItems(allDecks: List<Deck?>?) {
        // Maps each deck to a list row. A deck with no entry in readCountByDeck gets progress -1,
        // so its read check becomes totalNews <= 0.
        val deckCardDataList: MutableList<DeckCardData> = mutableListOf()
        allDecks?.forEach { deck ->
            val deckCardData = DeckCardData(deck?.deckId)
            deckCardData.imageUrl = deck?.image
            deckCardData.heading = deck?.heading
            deckCardData.subheading = deck?.subHeading
            val progress = viewModel.readCountByDeck.getOrDefault(deck?.deckId, -1)
            deckCardData.progress = progress
            deckCardData.totalNews = deck?.displayConfig?.totalNews ?: 0
            // A deck counts as read once progress + 1 reaches totalNews. For example, totalNews 10
            // with progress 9 gives 10 <= 10, so it is read; progress -1 with totalNews 10 is
            // unread; a missing totalNews (0) with no progress gives 0 <= 0, so it is read.
            deckCardData.read = deckCardData.totalNews <= deckCardData.progress + 1
            // The lambda captures this row's deck and data object, so a click acts on the deck
            // that was bound, not on the current position.
            deckCardData.clickListener = { onSecondaryItemClicked(deck, deckCardData) }
            deckCardDataList.add(deckCardData)
        }

        // A new layout manager and adapter are created on each call, replacing those from any
        // earlier updateUi pass.
        val layoutManager = LinearLayoutManager(viewModel.context, RecyclerView.HORIZONTAL, false)
        val adapter = Deck7CoverSecondaryItemsAdapter(this)

        binding.rvSecondaryItems.layoutManager = layoutManager
        binding.rvSecondaryItems.adapter = adapter
        adapter.replaceItems(deckCardDataList)
    }

    private fun onSecondaryItemClicked(deck: Deck?, item: DeckCardData) {
        viewModel.trackDeckView(deck, false, false)
        // Recomputes the same completion rule used for the row's read flag and passes the result
        // into the action.
        val isCompleted = item.totalNews <= item.progress + 1
        handleAction(Action.Deck7SecondaryStartButtonClick(deck, false, isCompleted))
    }

    // ─── Show Cover State ──────────────────────────────────

    private fun setupCoverUi(staticCardData: StaticCardData?) {
        binding.containerCoverCard.show()
        binding.imgCoverDeck.run {
            Glide.with(this).load(viewModel.card?.deck?.image).into(this)
            clipToOutline = true
        }

        // A currentPosition of -1 selects buttonText; any other value selects subButtonText. The
        // tag below and applyCornerColors branch on the same test.
        binding.tvStartButton.text = if (viewModel.currentPosition == -1) staticCardData?.buttonText else staticCardData?.subButtonText

        // Cover screen tag logic
        binding.tvCoverTag.run {
            if (viewModel.currentPosition == -1) {
                setTextColor(viewModel.context.getColor(R.color.deck7_gradient_start))
                text = viewModel.context.getString(R.string.deck7_total_news, viewModel.totalNews)
            } else {
                setTextColor(viewModel.context.getColor(R.color.deck7_tag_primary))
                // When not at position -1, the tag shows the unread count for the current deck
                // instead of the deck's total news count.
                text = viewModel.context.getString(R.string.deck7_read_news, viewModel.getUnreadCount(viewModel.card?.deck))
            }
        }

        // Cover UI Texts
        val streakConfElem = viewModel.getConfigElement(staticCardData?.config?.streakCircle)
        // Picks the first streak message while readNews is zero or negative and the second
        // otherwise; a list with fewer entries yields null through getOrNull.
        val index = if (viewModel.readNews <= 0) 0 else 1
        binding.tvStreakMessage.text =
            UIUtils.buildColoredText(listOf(streakConfElem?.message?.getOrNull(index)), Utils.isDarkModeEnabled())

        binding.btnStart.setOnClickListener { onCoverButtonClicked(it) }
    }

    private fun onCoverButtonClicked(v: View?) {
        viewModel.trackDeckView(viewModel.card?.deck, false, true)
        // Unlike the outro read-again button, this start path tracks a deck view but sends no
        // deck-start-reading event before the action.
        handleAction(Action.Deck7StartButtonClick(viewModel.card?.deck, false, false))
    }

    // ─── Outro indicators ─────────────────────────────────────

    private fun setupIndicators(count: Int) {
        // Both the list and the container are cleared so that dots from an earlier pass do not add
        // to the new count.
        indicatorViews.clear()
        val container = binding.indicatorsSecondaryComponents
        container.removeAllViews()
        for (i in 0 until count) {
            val indicator = ImageView(viewModel.context)
            // Every dot starts inactive; the page callback later marks one active through
            // updateIndicators.
            indicator.setImageDrawable(createIndicatorDrawable(false))
            // Each dot is 5 by 5 in toPixels units, with a 3-unit left margin and no other margin.
            val params = LinearLayout.LayoutParams(5.toPixels(), 5.toPixels())
            params.setMargins(3.toPixels(), 0, 0, 0)
            indicator.layoutParams = params
            container.addView(indicator)
            indicatorViews.add(indicator)
        }
    }

    private fun setupIntroUi() {
        // The intro content comes from the static card of type INTRO. If none exists, null is
        // passed to the intro view.
        val staticCardData = viewModel.card?.deck?.staticCards?.find { it?.type == "INTRO" }
        val data = viewModel.card?.model
        val subscriptionId = viewModel.card?.deck?.subscriptionId
        binding.introCardView.setup(
            staticCardData,
            data,
            subscriptionId,
            { onIntroContinue() },
            viewModel.isMyFeedActive()
        )
        binding.introCardView.show()
    }

    private fun onIntroContinue() {
        // The view model handles dismissal; this view does not hide introCardView itself here.
        viewModel.dismissIntroCard()
    }

    // ─── Outro secondary items ─────────────────────────────

    private fun setupOutroSecondaryItems(allDecks: List<Deck?>?) {
        // Builds rows with the same read rule as setupSecondaryItems, but the clicks go to
        // onOutroItemClicked.
        val deckCardDataList = mutableListOf<DeckCardData>()
        allDecks?.forEach { deck ->
            val deckCardData = DeckCardData(deck?.deckId)
            deckCardData.imageUrl = deck?.image
            deckCardData.heading = deck?.heading
            deckCardData.subheading = deck?.subHeading
            val progress = viewModel.readCountByDeck.getOrDefault(deck?.deckId, -1)
            deckCardData.progress = progress
            deckCardData.totalNews = deck?.displayConfig?.totalNews ?: 0
            deckCardData.read = deckCardData.totalNews <= deckCardData.progress + 1

            deckCardData.clickListener = { onOutroItemClicked(deck, deckCardData) }
            deckCardDataList.add(deckCardData)
        }

        // The outro shows at most four decks, and the dot count is set from this capped list.
        val items = deckCardDataList.take(4)
        setupIndicators(items.size)
        val layoutManager = LinearLayoutManager(viewModel.context, RecyclerView.HORIZONTAL, false)
        // One deck per page of the grid adapter, so each page has its own dot.
        val pages = items.map { listOf(it) }
        // The adapter reports a selected page, and its position in pages chooses which dot to
        // highlight.
        val adapter = Deck7OutroSecondaryItemsAdapter(this) { page ->
            onOutroPageSelected(pages.indexOf(page))
        }

        binding.rvOutroSecondaryItems.layoutManager = layoutManager
        binding.rvOutroSecondaryItems.adapter = adapter
        adapter.replaceItems(pages)
        // Listeners from an earlier pass are removed, otherwise each updateUi would add one more
        // scroll listener.
        binding.rvOutroSecondaryItems.clearOnScrollListeners()

        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has a fling listener, and an earlier pass's PagerSnapHelper leaves one, so it is cleared
        // first.
        binding.rvOutroSecondaryItems.setOnFlingListener(null)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvOutroSecondaryItems)

        binding.rvOutroSecondaryItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only once scrolling has settled, so the dot changes once per page swipe
                // and not for every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val snapView = snapHelper.findSnapView(lm)
                    // findSnapView can return null, for example with no items, in which case no
                    // page is reported.
                    val pos = if (snapView != null) lm.getPosition(snapView) else RecyclerView.NO_POSITION
                    if (pos != RecyclerView.NO_POSITION) {
                        adapter.callback?.invoke(pages[pos])
                    }
                }
            }
        })
        // Posted so that it runs after layout, when the snap helper can find a view; this
        // highlights the first dot before any scroll.
        binding.rvOutroSecondaryItems.post { notifyOutroPageChanged(snapHelper, layoutManager, adapter, pages) }
    }


    private fun onOutroItemClicked(deck: Deck?, item: DeckCardData) {
        val isCompleted = item.totalNews <= item.progress + 1
        // Same completion rule as the cover list, but no deck-view tracking is sent before the
        // action.
        handleAction(Action.Deck7SecondaryStartButtonClick(deck, false, isCompleted))
    }

    private fun onOutroPageSelected(position: Int) {
        updateIndicators(position)
    }

    private fun notifyOutroPageChanged(
        helper: PagerSnapHelper,
        layoutManager: LinearLayoutManager,
        adapter: Deck7OutroSecondaryItemsAdapter,
        pages: List<List<DeckCardData>>
    ) {
        val currentSnapView = helper.findSnapView(layoutManager)
        // Falls back to page 0 when no view is snapped yet.
        val initialPosition = currentSnapView?.let { layoutManager.getPosition(it) } ?: 0
        // getOrNull skips the callback when there are no pages, for example when no deck has a
        // positive rank.
        pages.getOrNull(initialPosition)?.let { adapter.callback?.invoke(it) }
    }

    // ─── Setup Phases ──────────────────────────────────────

    private fun setupOutroUi(staticCardData: StaticCardData?) {
        binding.containerOutroCard.show()
        binding.imgOutroDeck.run {
            Glide.with(this).load(viewModel.card?.deck?.image).into(this)
            clipToOutline = true
        }

        binding.tvOutroCoverInfo.text = staticCardData?.coverInfo
        // The outro streak message comes from the config element whose state matches the COMPLETED
        // label, and only its first message is used.
        val streakConfElem = staticCardData?.config?.streakCircle?.configElements?.find { it.state == Deck5CoverCardViewVM.StreakState.COMPLETED.label }
        binding.tvOutroStreakMessage.text = UIUtils.buildColoredText(listOf(streakConfElem?.message?.getOrNull(0)), Utils.isDarkModeEnabled())

        // Buttons are built only in the outro state; the cover state has only its single start
        // button.
        setupButtons(staticCardData)
    }

    private fun applyCornerColors() {
        Utils.applySolidBackground(binding.tvStreakCount, CornerRadius(92f), ColorScheme(R.color.deck7_streak_background), isDarkMode = Utils.isDarkModeEnabled())
        Utils.applySolidBackground(binding.imgBadge, CornerRadius(110f), ColorScheme(R.color.deck7_streak_background), isDarkMode = Utils.isDarkModeEnabled())
        // The tag and start button get their own colors at position -1 and share the secondary tag
        // color otherwise, matching the text choices in setupCoverUi.
        Utils.applySolidBackground(binding.tvCoverTag, CornerRadius(16f), ColorScheme(if (viewModel.currentPosition == -1) R.color.deck7_tag_primary else R.color.deck7_tag_secondary), isDarkMode = Utils.isDarkModeEnabled())
        Utils.applySolidBackground(binding.btnStart, CornerRadius(8f), ColorScheme(if (viewModel.currentPosition == -1) R.color.deck7_start_button_background else R.color.deck7_tag_secondary), isDarkMode = Utils.isDarkModeEnabled())
    }

    // ─── UI Setup ───────────────────────────────────────────

    private fun setupStreakUi() {
        binding.imgBadge.run { Glide.with(this).load(viewModel.getBadgeImage()).into(this) }
        binding.tvStreakCount.text = viewModel.getCurrentStreakText()
    }

    private fun bindHeader(staticCardData: StaticCardData?) {
        binding.tvEdition.run {
            text = staticCardData?.edition
            // The edition text gets a gradient between the two deck7 gradient colors, read from
            // the view's own context.
            val startColor = ContextCompat.getColor(context, R.color.deck7_gradient_start)
            val endColor = ContextCompat.getColor(context, R.color.deck7_gradient_end)
            setGradientText(startColor, endColor)
        }
        binding.tvHeaderText.text =
            UIUtils.buildColoredText(listOf(staticCardData?.normalText?.getOrNull(0)), Utils.isDarkModeEnabled())
        binding.tvPublishingInfo.text = staticCardData?.publishingInfo
        // Also refreshes the badge and streak count, so every updateUi pass redraws them along
        // with the header.
        setupStreakUi()
    }

    private fun showConfirmationDialog(confirmationDialog: ConfirmationDialog?) {
        val bindingDialog =
            DialogDeclineConfirmationBinding.inflate(LayoutInflater.from(viewModel.activity))
        // The dialog is cancelable, so dismissing it by back or outside tap calls neither callback
        // and leaves dialog set.
        dialog = AlertDialog.Builder(viewModel.activity).setView(bindingDialog.root)
            .setCancelable(true).create()
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The first callback goes to onDeclineConfirmed and the second to onDeclineCancelled; only
        // the second starts the unsubscribe.
        Utils.bindDeclineConfirmationDialog(
            bindingDialog,
            confirmationDialog,
            { onDeclineConfirmed() },
            { onDeclineCancelled() }
        )
        dialog?.show()
        // The image comes from the cancellation feedback completion card, chosen by dark mode, and
        // is loaded into the card's own imgSuccess view, not into the dialog.
        val imageUrl = if (Utils.isDarkModeEnabled()) cancellationFeedbackData?.completionCard?.darkModeCompletionImage else cancellationFeedbackData?.completionCard?.completionImage
        Glide.with(binding.imgSuccess).load(imageUrl).into(binding.imgSuccess)
    }

    private fun onDeclineConfirmed() {
        viewModel.analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                buttonType = "NORMAL",
                source = "deck_7",
                name = "positive"
            )
        )
        // This answer only logs and closes the dialog; the user stays subscribed and the cover
        // stays as it was.
        dialog?.dismiss()
        dialog = null
    }

    private fun onDeclineCancelled() {
        viewModel.analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                buttonType = "NORMAL",
                source = "deck_7",
                name = "negative"
            )
        )
        // Starts the unsubscribe through the view model; its result arrives later through
        // onPrimaryClick or onSecondaryClick.
        viewModel.unsubscribe()
        // The cover stays hidden behind the progress bar until onPrimaryClick or onSecondaryClick
        // restores it; onSecondaryClick also hides the bar and shows an error toast.
        binding.containerMainCoverCard.hide()
        binding.progressBar.show()
        dialog?.dismiss()
        dialog = null
    }

    // ───Cancellation Feedback ──────────────────────────────

    private fun setupCancellationFeedback() {
        // The cover stays hidden for the rest of this flow: either the thank-you screen or the
        // question view takes its place.
        val completionCard = cancellationFeedbackData?.completionCard
        binding.containerMainCoverCard.hide()
        // A null required flag is treated as not required, so the question step is skipped and the
        // thank-you screen shows directly.
        if (cancellationFeedbackData?.required != true) {
            showFinishUi(completionCard)
            return
        }
        // Looked up by id, and every call on it is null-safe, so a layout without this view goes
        // no further and never reaches the finish screen.
        val questionView = binding.root.findViewById<SingleQuestionView>(R.id.question_view)
        questionView?.show()
        // Submitting and skipping both lead to the same finish screen; the two callbacks differ
        // only in name.
        questionView?.bind(
            cancellationFeedbackData,
            { onFeedbackSubmitted(completionCard) },
            { onFeedbackSkipped(completionCard) },
            "deck_7_cancellation_feedback",
            (viewModel.activity as? HomeActivity)?.currentToolbarData?.headerTopic?.relationKey
        )
    }

    private fun onFeedbackSubmitted(completionCard: CompletionCard?) {
        showFinishUi(completionCard)
    }

    private fun onFeedbackSkipped(completionCard: CompletionCard?) {
        showFinishUi(completionCard)
    }

    private fun showFinishUi(completionCard: CompletionCard?) {
        viewModel.analyticsManager.sendScreenView(
            ScreenAnalyticsData(
                ScreenAnalyticsData.ScreenName.THANK_YOU.value,
                "deck_7",
                viewModel.streakLiveData.value?.currentStreak?.toString(),
                (viewModel.activity as? HomeActivity)?.currentToolbarData?.headerTopic?.relationKey
            )
        )
        // The question view is hidden even when it was never shown, so this method serves both the
        // direct and the post-question path.
        binding.singleQuestionView.hide()
        binding.containerFinish.show()
        binding.tvFinishTitle.text =
            UIUtils.buildColoredText(completionCard?.title, Utils.isDarkModeEnabled())
        binding.tvFinishSubtitle.text =
            UIUtils.buildColoredText(completionCard?.subtitle, Utils.isDarkModeEnabled())
        binding.btnFinish.text = completionCard?.buttonText
        binding.btnFinish.setOnClickListener { onFinishButtonClicked(it) }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. When the
        // field is null, the resource id fallback is used instead of a parsed color.
        val bgFinalColor = completionCard?.backgroundColor?.let { Color.parseColor(it) } ?: R.color.deck7_finish_background
        val bgFinalDarkModeColor = completionCard?.darkModeBackgroundColor?.let { Color.parseColor(it) } ?: R.color.deck7_finish_background_dark

        Utils.applySolidBackground(
            binding.containerFinish,
            CornerRadius(0F),
            ColorScheme(
                bgFinalColor,
                bgFinalDarkModeColor,
                bgFinalColor,
                bgFinalDarkModeColor
             ),
            1f,
            Utils.isDarkModeEnabled()
        )

        Utils.applySolidBackground(binding.btnFinish, CornerRadius(6f), ColorScheme(R.color.deck7_finish_button_background), 0f)
    }

    private fun onFinishButtonClicked(v: View?) {
        // Returning here only hides the home tabs through HomeActivity; there is no other
        // navigation, and nothing happens when the activity is not a HomeActivity.
        navigateHome()
    }

    // ─── Streak Refresh / Live Data Observer ──────────────

    private fun onStreakChanged(userStreak: UserStreak?) {
        // The new streak value is not read here; setupStreakUi reads the badge and count back from
        // the view model.
        setupStreakUi()
    }

    private fun updateIndicators(activePosition: Int) {
        // Redraws every dot so that exactly one is active; a position of -1 or one beyond the dots
        // leaves them all inactive.
        indicatorViews.forEachIndexed { index, imageView ->
            imageView.setImageDrawable(createIndicatorDrawable(index == activePosition))
        }
    }

    // ─── Update UI ──────────────────────────────────────────
    private fun updateUi() {
        val staticCards = viewModel.card?.deck?.staticCards
        // All per-state content comes from the static card of type COVER; if none exists, the
        // texts and buttons get nulls.
        val staticCardData = staticCards?.find { it?.type == "COVER" }
        cancellationFeedbackData = staticCardData?.cancellationFeedbackInfo
        // All three containers are hidden first, so only the ones set up below become visible on
        // this pass.
        binding.introCardView.hide()
        binding.containerCoverCard.hide()
        binding.containerOutroCard.hide()

        // The intro is shown on top of whichever state follows, not instead of it.
        if (viewModel.showIntroCard) {
            setupIntroUi()
        }

        if (viewModel.completed == true) {
            setupOutroUi(staticCardData)
            binding.tvOutroDescription.text = UIUtils.buildColoredText(
                listOf(staticCardData?.normalText?.getOrNull(1)),
                Utils.isDarkModeEnabled()
            )
            // Both lists drop null decks and decks without a positive rank, because a missing rank
            // counts as 0.
            setupOutroSecondaryItems(viewModel.card?.allDecks?.filter { (it?.rank ?: 0) > 0 })
        } else {
            setupCoverUi(staticCardData)
            binding.tvCoverSubheading.text = viewModel.card?.deck?.subHeading
            binding.tvCoverDescription.text = UIUtils.buildColoredText(
                listOf(staticCardData?.normalText?.getOrNull(1)),
                Utils.isDarkModeEnabled()
            )
            setupSecondaryItems(viewModel.card?.allDecks?.filter { (it?.rank ?: 0) > 0 })
        }

        // Only one pair of background fields is read, chosen by dark mode; a missing image or
        // color leaves the previous background in place.
        if (Utils.isDarkModeEnabled()) {
            if (staticCardData?.darkModeBackgroundImage != null) {
                Glide.with(binding.imgBackground).load(staticCardData.darkModeBackgroundImage)
                    .into(binding.imgBackground)
            }
            if (staticCardData?.darkModeBackgroundColor != null) {
                binding.containerBackground.setBackgroundColor(
                    Color.parseColor(staticCardData.darkModeBackgroundColor)
                )
            }
        } else {
            if (staticCardData?.backgroundImage != null) {
                Glide.with(binding.imgBackground).load(staticCardData.backgroundImage)
                    .into(binding.imgBackground)
            }
            staticCardData?.backgroundColor?.let {
                binding.containerBackground.setBackgroundColor(Color.parseColor(
                        staticCardData.backgroundColor)
                )
            }
        }

        bindHeader(staticCardData)
        // Runs last because its tag and button colors use currentPosition, the same value
        // setupCoverUi used above.
        applyCornerColors()
    }

    private fun observeStreak() {
        // observing is the only guard here. LiveData ignores a second observe of the same observer
        // with the same owner, so repeated selections add no duplicate.
        if (!observing) {
            viewModel.streakLiveData.observe(viewModel.activity, streakObserver)
        }
    }

    private fun createIndicatorDrawable(isActive: Boolean): Drawable {
        // The dot is 5 dp wide and high, and its color switches between the active and inactive
        // indicator resources.
        val size = Utilities.dpIntToPx(5)
        val color = viewModel.context.getColor(if (isActive) R.color.deck7_indicator_active else R.color.deck7_indicator_inactive)
        return ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = size
            intrinsicHeight = size
            paint.color = color
            paint.style = Paint.Style.FILL
        }
    }

    // ─── Feedback ─────────────────────────

    private fun openFeedback(data: StaticCardData?) {
        // A CUSTOM_CARD feedback type without a shareFeedbackButtonUrl does nothing, and the else
        // path is not taken.
        if (data?.feedbackData?.feedbackType == "CUSTOM_CARD") {
            if (data.feedbackData.shareFeedbackButtonUrl != null) {
                val intent = CustomCardActivity.createIntent(
                    viewModel.activity,
                    "deck_7",
                    data.feedbackData.shareFeedbackButtonUrl,
                    data.feedbackData.shareFeedbackButtonCardId,
                )
                viewModel.activity.startActivity(intent)
            }
        } else {
            // Any other or missing feedback type opens the generic feedback screen for the current
            // deck id.
            val intentData = CreateFeedbackActivity.IntentData(
                viewModel.card?.deck?.deckId,
                feedBackTypeName = "Deck Feedback"
            )
            val intent = CreateFeedbackActivity.createIntent(viewModel.activity, intentData)
            viewModel.activity.startActivityWithTransition(R.anim.feedback_enter, 0, intent)
        }
    }

    /**
     * Finds this deck's cover card in the home feed's cards and passes its index to the card data manager.
     */
    private fun selectCurrentDeck() {
        // Works only inside HomeActivity. The local viewModel shadows the property, so
        // this.viewModel is used for this card's own view model.
        val activity = viewModel.activity as? HomeActivity ?: return
        val viewModel = activity.viewModel as HomeActivityViewModel
        val cardDataManager = viewModel.cardDataManager
        // With no card bound, the card is dismissed and the feed is left untouched.
        if (this.viewModel.card == null) {
            activity.dismissCard()
            return
        }
        val cards = cardDataManager.cards
        // Matches on the cover hash id among BaseDeckCard entries; when nothing matches,
        // indexOfFirst yields -1, and that value is passed on unchanged.
        val cardIndex = cards.indexOfFirst { card ->
            card is BaseDeckCard &&
                    card.coverHashId == this.viewModel?.card?.deckCoverHashId
        }
        cardDataManager.removeCardAt(cardIndex)
    }

    // ─── Navigation ─────────────────────────────────────────
    private fun navigateHome() {
        val activity = viewModel.activity as? HomeActivity
        activity?.hideTabs()
    }

    // ─── Override bind, action, lifecycle ─────────────────────────────────

    private fun stopObservingStreak() {
        viewModel.streakLiveData.removeObserver(streakObserver)
    }

    override fun onVisible() {
        super.onVisible()
        // Detaches the streak observer when the card becomes visible; onSelectedChanged
        // re-attaches it on selection.
        stopObservingStreak()
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            observeStreak()
            // bindData sets the fetching flag before its own fetch. The first selection after a
            // bind therefore clears the flag instead of fetching again, and later selections fetch
            // normally.
            if (!viewModel.isFetchingStreak()) {
                viewModel.fetchStreakData()
            } else {
                viewModel.setFetchingStreak(false)
            }
            // Each selection rebuilds the UI, so the cover or outro state follows the latest
            // completion and read counts.
            updateUi()
        } else {
            stopObservingStreak()
        }
        // Runs on both selection and deselection.
        viewModel.updateProgress()
    }

    override fun bindData() {
        // The flag must be set before fetchStreakData so that onSelectedChanged can tell that a
        // fetch was already started for this bind.
        viewModel.setFetchingStreak(true)
        viewModel.fetchStreakData()
        viewModel.updateProgress()
        updateUi()
    }

    override fun handleAction(action: Action) {
        if (action is Action.Deck7StartButtonClick) {
            // The primary path forwards to onDeckUpdate with the enabled flag and the current
            // card's subscription id. The secondary path below uses onDeckDataUpdate, autoStart
            // and the target deck's own id.
            deckInteractionListener?.onDeckUpdate(
                action.deck?.deckId,
                action.deck?.staticCards,
                viewModel.card?.allDecks,
                action.deck?.displayConfig?.sortMethod,
                action.deck?.displayConfig?.exploreCardStyle,
                action.enabled,
                viewModel.card?.deck?.subscriptionId,
                viewModel.card?.notificationToastInfo
            )
            // The model must be a DeckCardData or null; any other type throws ClassCastException
            // at the cast.
            viewModel.card?.model?.let {
                (it as DeckCardData?)?.let { deckCardData ->
                    val oldHeading = deckCardData.heading
                    val oldDeckId = deckCardData.deckId
                    val oldSubHeading = deckCardData.subheading
                    deckCardData.heading = action.deck?.heading
                    deckCardData.deckId = action.deck?.deckId
                    deckCardData.subheading = action.deck?.subHeading
                    // When enabled is false, the event carries the action's autoStart value; when
                    // enabled is true, it always reports true.
                    if (!action.enabled) {
                        viewModel.analyticsManager.sendDeckStartReading(
                            deckCardData,
                            "DECK_COVER_7",
                            action.autoStart
                        )
                    } else {
                        viewModel.analyticsManager.sendDeckStartReading(
                            deckCardData,
                            "DECK_COVER_7",
                            true
                        )
                    }
                    deckCardData.heading = oldHeading
                    deckCardData.deckId = oldDeckId
                    deckCardData.subheading = oldSubHeading
                }
            }
        } else if (action is Action.Deck7SecondaryStartButtonClick) {
            // A deck-start event is sent only when the action has a deck, but the listener below
            // is called even with a null deck.
            action.deck?.let {
                viewModel.analyticsManager.sendDeckStartReading(
                    DeckCardData(it, null),
                    "DECK_COVER_7",
                    false
                )
            }
            deckInteractionListener?.onDeckDataUpdate(
                action.deck?.deckId,
                action.deck?.staticCards,
                viewModel.card?.allDecks,
                action.deck?.displayConfig?.sortMethod,
                action.deck?.displayConfig?.exploreCardStyle,
                action.autoStart,
                action.deck?.subscriptionId,
                viewModel.card?.notificationToastInfo
            )
        } else if (action is Action.Deck7Share) {
            // Sharing uses the action's deck and view type; the Share button passes an empty view
            // type string.
            Sharer.shareDeck(
                viewModel.activity,
                Utils.getCurrentTenant(),
                action.deck?.subHeading,
                action.deck?.image,
                action.deck?.shareText,
                action.deck?.shareImage,
                action.viewType,
                viewModel.analyticsManager
            )
        }
    }

    override fun onPrimaryClick() {
        // Ends the unsubscribe flow that onDeclineCancelled began: the cover and progress bar are
        // restored, and any open dialog is closed.
        binding.containerMainCoverCard.show()
        binding.progressBar.hide()
        dialog?.dismiss()
        dialog = null
        // The card is removed from the feed before the feedback or thank-you screen is shown in
        // its place.
        selectCurrentDeck()
        setupCancellationFeedback()
    }

    override fun onSecondaryClick() {
        // The failure path restores the cover and shows the tenant's generic error, leaving the
        // dialog reference and the feed as they are.
        binding.containerMainCoverCard.show()
        binding.progressBar.hide()
        Toast.makeText(
            viewModel.context,
            Utilities.getTenantString(
                viewModel.context,
                viewModel.preferenceManager.tenant,
                R.string.generic_error
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): Deck7CoverCardViewVM {
        return Deck7CoverCardViewVM(this, cardActivity)
    }

    override fun getLayoutId(): Int = R.layout.card_view_deck7_cover

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CardViewDeck7CoverBinding {
        super.inflateInternal(inflater, parent, attachToParent)
        // Binding runs right after inflation, so the view model must already hold its card when
        // the view is inflated.
        bindData()
        return binding
    }

    /**
     * The listener can be replaced or cleared with null at any time; handleAction reads it at each
     * call.
     */
    fun setDeckInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        deckInteractionListener = listener
    }
}
