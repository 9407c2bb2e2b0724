/*
 * Renders a deck cover card that has two states: an initial state with an auto-advancing pager,
 * page dots and reading progress, and a completed state with thumbs feedback, read-again and
 * completion buttons. The view model holds the card data, a tickCounter LiveData that drives the
 * pager page, the thumbs results and the progress timer. The view observes these with the activity
 * as lifecycle owner, and flags make sure each observer is added only once. Data is bound right
 * after inflation and bound again each time the card becomes selected, while onVisible detaches
 * the observers and stops the timer. Start and read-again taps go through handleAction, which
 * notifies the deck listener and sends analytics.
 */
package com.lorvetro.app.ui.customView.cardView

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck6CoverBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCoverCard6
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.CreateFeedbackActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.deck6.Deck6PagerAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.toPixels

/**
 * Card view for the sixth deck cover style; it acts on Action objects and serves as the navigator
 * passed to its own view model.
 */
class Deck6CoverCardView: CardView<CardViewDeck6CoverBinding, Deck6CoverCardViewVM>, ActionPerformer, Deck6CoverCardViewNavigator {
    /**
     * Set only in setupPager, and pageObserver dereferences it, so tickCounter must not be
     * observed before setupPager has run.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * True while pageObserver is registered on tickCounter; onVisible resets it so the next bind
     * registers the observer again.
     */
    private var isCoverObserved = false
    /**
     * Same guard as isCoverObserved, for the two thumbs LiveData observers.
     */
    private var isFeedbackObserved = false
    private var interactionListener: DeckCardView.DeckInteractionListener? = null
    /**
     * One dot per pager item, kept in page order so updateIndicators can match dots to pages by
     * list index.
     */
    private val indicatorViews = ArrayList<ImageView>()

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    /**
     * The card is cast to DeckCoverCard6, so any other card type throws ClassCastException here.
     * completed decides in bindContent whether the initial or completed layout is shown.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>, isCompleted: Boolean) : this(cardActivity) {
        viewModel.bindCard(card as DeckCoverCard6, )
        viewModel.completed = isCompleted
    }

    /**
     * Moves the pager with animation to each index that tickCounter emits; a null emission is
     * ignored.
     */
    private val pageObserver = Observer<Int?> { item ->
        item?.let {
            viewPager.setCurrentItem(it, true)
        }
    }

    /**
     * The emitted value is ignored, and both thumbs are redrawn from the current values of
     * thumbsUpResult and thumbsDownResult, so a change to either one refreshes both buttons.
     */
    private val feedbackObserver = Observer<Boolean?> { _ ->
        setupFeedbackThumbsButtons()
    }

    /**
     * Keeps the dots in step with the pager; registered only when the cover data asks for
     * indicators.
     */
    private val indicatorPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicators(position)
        }
    }

    /**
     * Records progress and binds the views, then checks the view model for a deck coming from the
     * launching intent. If one is returned, it is replayed as a start-button action, so the
     * listener and analytics run as if the button had been tapped.
     */
    override fun bindData() {
        viewModel.recordProgress()
        bindContent()
        viewModel.consumeIntentDeck()?.let {
            handleAction(Action.Deck6StartButtonClick(it, true, false))
        }
    }

    fun setDeckInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        this.interactionListener = listener
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): Deck6CoverCardViewVM {
        return Deck6CoverCardViewVM(this, cardActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.H0
    }

    /**
     * bindData touches binding, so it can only run after the superclass has inflated the layout.
     */
    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): CardViewDeck6CoverBinding {
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()
        return binding
    }

    /**
     * Removes all three observers and clears both guard flags together; if the flags stayed true,
     * the observe helpers would skip registering again on the next bind. The progress timer is
     * also stopped here.
     */
    override fun onVisible() {
        super.onVisible()
        viewModel.tickCounter.removeObserver(pageObserver)
        viewModel.thumbsUpResult.removeObserver(feedbackObserver)
        viewModel.thumbsDownResult.removeObserver(feedbackObserver)
        isCoverObserved = false
        isFeedbackObserved = false
        viewModel.stopProgressTimer()
    }

    /**
     * Selecting the card restarts the timer, records progress and rebinds everything, so the views
     * reflect state that changed while another card was shown. Deselecting only stops the timer.
     */
    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            viewModel.startProgressTimer()
            viewModel.recordProgress()
            bindContent()
        } else {
            viewModel.stopProgressTimer()
        }
    }

    /**
     * Only the start-button action is handled; every other action is ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is Action.Deck6StartButtonClick -> {
                // The listener gets the deck id, its sort method, its explore style and the
                // autoStart flag; each of these is null when the action carries no deck.
                interactionListener?.onFollowToggle(
                    action.deck?.deckId,
                    action.deck?.displayConfig?.sortMethod,
                    action.deck?.displayConfig?.exploreCardStyle,
                    action.autoStart)
                viewModel.coverCard?.let { card ->
                    card.model?.let { data ->
                        val h = data.heading
                        val id = data.deckId
                        // Overwrites the heading and deckId with the deck's values so the
                        // analytics event carries the deck's identity. For example, a model
                        // heading "Intro" and a deck heading "Week 3" give an event sent with
                        // "Week 3".
                        data.apply {
                            this.heading = action.deck?.heading
                            deckId = action.deck?.deckId
                        }
                        // autoStart picks the event: false sends start-reading with the action's
                        // enabled flag, and true sends read-again with a fixed true.
                        if (!action.autoStart) {
                            viewModel.analyticsManager.sendDeckStartReading(
                                data,
                                "DECK_COVER_6",
                                action.enabled
                            )
                        } else {
                            viewModel.analyticsManager.sendDeckReadAgainClicked(
                                data,
                                "DECK_COVER_6",
                                true
                            )
                        }
                        // Puts back the saved heading and deckId, so the change to the card model
                        // lasts only for the analytics call.
                        data.apply {
                            heading = h
                            deckId = id
                        }
                    }
                }
            }
            else -> {
                //Nothing to do
            }
        }
    }

    /**
     * Fills the two progress rows. Colors follow dark mode, and only the first in-progress entry
     * (or null when the list is null or empty) is used for the not-started subtitle.
     */
    private fun setupProgress(data: StaticCardData?) {
        val colorWhite = viewModel.context.getColor(if (Utils.isDarkModeEnabled()) R.color.x8 else R.color.w)
        val colorDarkGrey = viewModel.context.getColor(if (Utils.isDarkModeEnabled()) R.color.A3 else R.color.L3)
        val inProgressData = data?.inProgressData?.getOrNull(0)

        // Runs in both branches whenever a completed subheading is present, setting label14 and
        // its icon.
        if (data?.completedData?.subHeading != null) {
            binding.label14.setTextColor(colorDarkGrey)
            data.completedData?.subHeading.let { binding.label14.setText(it) }
            binding.iconImage8.setImageResource(if (Utils.isDarkModeEnabled()) R.drawable.M else R.drawable.L)
        }

        // A currentIndex of -1 selects the not-started layout; any other value selects the
        // in-progress layout.
        val currentIndex = viewModel.currentIndex

        // bindContent can run many times on the same views, so each branch resets the padding,
        // backgrounds, margins and visibility that the other branch may have set.
        if (currentIndex == -1) {
            binding.iconImage6.setImageResource(R.drawable.T2)
            // 8dp padding and a rounded, bordered background mark the first row as the active
            // step.
            val padding = Utilities.dpIntToPx(8)
            binding.containerTitlesReadStatusOneNotStarted.setPadding(padding, padding, padding, padding)
            UIUtils.setRoundedBackground(
                viewModel.context, Utils.isDarkModeEnabled(),
                binding.containerTitlesReadStatusOneNotStarted,
                8f, 8f, 8f, 8f,
                R.color.x8,
                R.color.t3,
                R.color.m3, R.color.m3,
                2)
            // The icon's start margin switches between 0 when its row is highlighted and 5dp when
            // it is not, matching the padding added by the rounded background.
            binding.iconImage6.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0 }
            binding.dividerView1.setBackgroundColor(viewModel.context.getColor(R.color.V6))
            data?.startData?.heading?.let {
                binding.label11.setTextColor(colorWhite)
                binding.label11.setText(it)
            }
            data?.startData?.subHeading?.let {
                binding.label12.setTextColor(colorWhite)
                binding.label12.setText(it)
            }
            binding.label11.visibility = View.VISIBLE
            binding.label12.visibility = View.VISIBLE
            binding.label10.visibility = View.GONE

            binding.iconImage7.setImageResource(if (Utils.isDarkModeEnabled()) R.drawable.F0 else R.drawable.E0)
            binding.containerReadStatusSecondProgress.background = ColorDrawable(Color.TRANSPARENT)
            binding.iconImage7.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = Utilities.dpIntToPx(5) }

            // When there is no in-progress entry, label13 keeps whatever text and visibility it
            // had before.
            inProgressData?.let {
                binding.label13.setTextColor(colorDarkGrey)
                binding.label13.setText(it.subHeading)
                binding.label13.visibility = View.VISIBLE
            }

            // The progress row stays hidden until reading has started.
            binding.containerReadStatusSecondProgress.visibility = View.GONE

        } else {
            binding.iconImage6.setImageResource(R.drawable.S2)
            // The first row loses its highlight, and the second row, set up below, takes it.
            binding.containerTitlesReadStatusOneNotStarted.background = ColorDrawable(Color.TRANSPARENT)
            binding.iconImage6.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = Utilities.dpIntToPx(5) }
            binding.dividerView1.setBackgroundColor(viewModel.context.getColor(R.color.d4))
            data?.startData?.subHeadingCompleted?.let {
                binding.label10.setTextColor(colorDarkGrey)
                binding.label10.setText(it)
            }
            binding.label11.visibility = View.GONE
            binding.label12.visibility = View.GONE
            binding.label10.visibility = View.VISIBLE

            binding.iconImage7.setImageResource(R.drawable.D0)
            val padding = Utilities.dpIntToPx(8)
            binding.containerReadStatusSecondProgress.setPadding(padding, padding, padding, padding)
            UIUtils.setRoundedBackground(
                viewModel.context, Utils.isDarkModeEnabled(),
                binding.containerReadStatusSecondProgress,
                8f, 8f, 8f, 8f,
                R.color.x8,
                R.color.t3,
                R.color.m3, R.color.m3,
                2)
            binding.iconImage7.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0 }
            binding.label8.setTextColor(colorWhite)
            binding.label9.setTextColor(colorWhite)
            binding.label13.visibility = View.GONE
            binding.containerReadStatusSecondProgress.visibility = View.VISIBLE

            // The view model gives a percentage that drives both the bar and the chosen text
            // entry.
            val prog = viewModel.getProgressPercent()
            binding.loadingBar.setProgress(prog)
            // The view model chooses which in-progress entry fits the percentage; if it returns
            // null, label8 and label9 keep their earlier text.
            val displayInProgressData = viewModel.getAppropriateProgressData(prog, data?.inProgressData)

            displayInProgressData?.let {
                // Builds the percentage and heading into one line. For example, prog 40 with
                // heading "read" gives "40% read".
                binding.label8.setText(buildString {
                    append(prog)
                    append("% ${it.heading}")
                })
                binding.label9.setText(it.subHeading)
            }
        }
    }

    /**
     * Looks up the first static card with type "COVER". It is null when there is none, and every
     * setup step takes a nullable value, so the views then keep their defaults.
     */
    private fun bindContent() {
        val data = viewModel.coverCard?.deck?.staticCards?.firstOrNull { it?.type == "COVER" }
        setupCover(data)
        // Both state panels are hidden first, and the state-specific bind below shows the one that
        // applies.
        binding.cardPanel3.visibility = View.GONE
        binding.cardPanel2.visibility = View.GONE
        binding.cardPanel1.backgroundTintList = viewModel.context.getColorStateList(
            if (Utils.isDarkModeEnabled()) R.color.L else R.color.x8)
        // The intro overlay gets the "INTRO" static card and two callbacks: one dismisses the
        // intro in the view model, and the other dismisses the whole card in the activity.
        if (viewModel.showIntroCard) {
            val introData = viewModel.coverCard?.deck?.staticCards?.firstOrNull { it?.type == "INTRO" }
            binding.introCardView.setup(introData, viewModel.coverCard?.model, viewModel.coverCard?.deck?.subscriptionId, { viewModel.dismissIntroCard() }, { viewModel.activity.dismissCard() }, viewModel.isMyFeedActive())
            binding.introCardView.show()
        } else {
            binding.introCardView.hide()
        }
        // completed is compared with true, so null counts as not completed and shows the initial
        // state.
        if (viewModel.completed == true) bindCompletedState(data) else bindInitialState(data)
    }

    /**
     * Shows the reading panel with its titles, then the pager and the progress rows; the
     * read-again button is hidden in this state.
     */
    private fun bindInitialState(data: StaticCardData?) {
        binding.cardPanel3.visibility = View.VISIBLE
        binding.cardPanel2.visibility = View.GONE
        binding.tertiaryButton.visibility = View.GONE
        binding.label15.setText(UIUtils.buildColoredText(data?.headingData, Utils.isDarkModeEnabled()))
        binding.label17.setText(UIUtils.buildColoredText(data?.pagerData?.title, Utils.isDarkModeEnabled()))

        UIUtils.setRoundedBackground(
            viewModel.context, Utils.isDarkModeEnabled(),
            binding.tertiaryButton,
            6f, 6f, 6f, 6f,
            R.color.O6,
            R.color.O6,
            R.color.O6, R.color.O6,
            0)
        // setupPager assigns viewPager and starts observing tickCounter, so it must run before
        // anything that can trigger pageObserver.
        setupPager(data)
        setupProgress(data)
    }

    /**
     * Stops the timer, shows the completion panel with its texts and buttons, and switches
     * observation from the pager to the thumbs state.
     */
    private fun bindCompletedState(data: StaticCardData?) {
        viewModel.stopProgressTimer()
        binding.cardPanel2.visibility = View.VISIBLE
        binding.tertiaryButton.visibility = View.VISIBLE
        binding.cardPanel3.visibility = View.GONE
        UIUtils.setTextWithColor(
            binding.label6,
            data?.completedData?.headingCompleted,
            R.color.w,
            R.color.x8,
            Utils.isDarkModeEnabled()
        )

        UIUtils.setTextWithColor(
            binding.label7,
            data?.completedData?.subHeadingCompleted,
            R.color.w3,
            R.color.O3,
            Utils.isDarkModeEnabled()
        )
        binding.label4.text = UIUtils.buildColoredText(data?.feedbackData?.questionOneData, Utils.isDarkModeEnabled())
        binding.label5.text = UIUtils.buildColoredText(data?.feedbackData?.questionTwoData, Utils.isDarkModeEnabled())
        // Each text replaces the layout's default only when the server supplied one.
        if (data?.buttonTextReadAgain != null) binding.tertiaryButton.setText(data.buttonTextReadAgain)
        if (data?.buttonTextReadAgain != null) {
            binding.tertiaryButton.setText(data.buttonTextReadAgain)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.tertiaryButton,
                10f, 10f, 10f, 10f,
                R.color.O6,
                R.color.O6,
                R.color.w,
                R.color.x8,
                1
            )
        }
        if (data?.buttonTextCompleted != null) binding.secondaryButton.setText(data.buttonTextCompleted)
        // The feedback button gets its label and background only when a button text is present;
        // otherwise it keeps its default appearance.
        if (data?.feedbackData?.shareFeedbackButtonText != null) {
            binding.label1.setText(data.feedbackData?.shareFeedbackButtonText)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.label1,
                10f, 10f, 10f, 10f,
                R.color.x8,
                R.color.x8,
                R.color.x8,
                R.color.x8,
                0)
        }
        // Draws the thumbs from their current values before observing them, so the buttons are
        // correct even before any LiveData emission.
        setupFeedbackThumbsButtons()
        // The pager is hidden in this state, so page ticks no longer need to move it.
        viewModel.tickCounter.removeObserver(pageObserver)
        observeFeedbackState()
    }

    /**
     * Sets the cover background, logo, edition, content details, publishing info and accept
     * button, then attaches the click listeners. Image and text choices follow dark mode, and each
     * missing field is passed on as null.
     */
    private fun setupCover(data: StaticCardData?) {
        setupBackground(data)

        Glide.with(binding.imgLogo)
            .load(if (Utils.isDarkModeEnabled()) data?.darkModeImage else data?.image)
            .into(binding.imgLogo)
        UIUtils.setTextWithColor(
            binding.label3,
            data?.edition,
            R.color.K,
            R.color.L3,
            Utils.isDarkModeEnabled()
        )

        UIUtils.setTextWithColor(
            binding.label2,
            data?.contentDetails,
            R.color.K,
            R.color.L3,
            Utils.isDarkModeEnabled()
        )

        UIUtils.setTextWithColor(
            binding.label16,
            data?.publishingInfo,
            R.color.u3,
            R.color.L3,
            Utils.isDarkModeEnabled()
        )

        Deck5CoverCardView.setupButton(binding.btnAccept, data?.buttonText)
        // The listeners capture this data, so each rebind replaces them with ones that see the
        // latest cover card.
        setupClickListeners(data)
    }

    /**
     * The read-again and accept buttons both send a start action for the current deck, with
     * different boolean flags. The completion button sends analytics and then runs the completed
     * click action. The feedback label and the two thumbs handle feedback.
     */
    private fun setupClickListeners(data: StaticCardData?) {
        binding.tertiaryButton.setOnClickListener {
            handleAction(Action.Deck6StartButtonClick(viewModel.coverCard?.deck, false, true))
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.analyticsManager.sendDeckOutroCardClicked(
                viewModel.coverCard?.model,
                data?.btnClickActionCompleted
            )
            viewModel.clickActionHandler.handleAction(data?.btnClickActionCompleted)
        }
        binding.btnAccept.setOnClickListener {
            handleAction(Action.Deck6StartButtonClick(viewModel.coverCard?.deck, false, false))
        }

        binding.label1.setOnClickListener {
            viewModel.analyticsManager.sendDeckFeedbackDetailedClicked(viewModel.coverCard?.model)
            // A "CUSTOM_CARD" feedback type opens the custom card screen, but only when a share
            // URL is present; any other type opens the generic feedback screen with the deck id.
            if (data?.feedbackData?.feedbackType == "CUSTOM_CARD") {
                if (data.feedbackData?.shareFeedbackButtonUrl != null) {
                    viewModel.activity.startActivity(
                        CustomCardActivity.createIntent(
                            viewModel.activity, "deck_6", data.feedbackData!!.shareFeedbackButtonUrl, data.feedbackData!!.shareFeedbackButtonCardId
                        )
                    )
                }
            } else {
                CreateFeedbackActivity.createIntent(
                    viewModel.activity,
                    CreateFeedbackActivity.IntentData(
                        hashId = viewModel.coverCard?.deck?.deckId,
                        feedBackTypeName = "Deck Feedback",
                    )
                ).also { viewModel.activity.startActivityWithTransition(R.anim.q, 0, it) }
            }
        }

        // The thumbs are redrawn right after submitting instead of waiting for the observer, and
        // they are redrawn again if the LiveData later emits.
        binding.iconImage2.setOnClickListener {
            viewModel.submitFeedback(true)
            setupFeedbackThumbsButtons()
        }
        binding.iconImage1.setOnClickListener {
            viewModel.submitFeedback(false) ; setupFeedbackThumbsButtons()
        }
    }
    /**
     * For each mode, a background image takes precedence over a background color, which takes
     * precedence over a default resource color. Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse. When an image is loaded, cardPanel11's color is left as it
     * was.
     */
    private fun setupBackground(data: StaticCardData?) {
        if (Utils.isDarkModeEnabled()) {
            if (data?.darkModeBackgroundImage != null) Glide.with(binding.imgCoverBg).load(data.darkModeBackgroundImage).into(binding.imgCoverBg)
            else if (data?.darkModeBackgroundColor != null) binding.cardPanel11.setBackgroundColor(Color.parseColor(data.darkModeBackgroundColor))
            else binding.cardPanel11.setBackgroundColor(viewModel.context.getColor(R.color.s3))
            // The outer container gets its tint from the server color when one is given, and from
            // a resource color otherwise.
            if (data?.containerDarkModeBackgroundColor != null) {
                binding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data.containerDarkModeBackgroundColor))
            } else {
                binding.rootLayout.backgroundTintList = viewModel.context.getColorStateList(R.color.w)
            }
        } else {
            if (data?.backgroundImage != null) Glide.with(binding.imgCoverBg).load(data.backgroundImage).into(binding.imgCoverBg)
            else if (data?.backgroundColor != null) binding.cardPanel11.setBackgroundColor(Color.parseColor(data.backgroundColor))
            else binding.cardPanel11.setBackgroundColor(viewModel.context.getColor(R.color.a0))
            if (data?.containerBackgroundColor != null) {
                binding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data.containerBackgroundColor))
            } else {
                binding.rootLayout.backgroundTintList = viewModel.context.getColorStateList(R.color.s)
            }
        }
    }
    /**
     * Each thumb is styled on its own: true gives the selected icon and a filled background, while
     * false or null gives the default icon and background. Both can show as selected if both
     * values are true.
     */
    private fun setupFeedbackThumbsButtons() {
        if (viewModel.thumbsUpResult.value == true) {
            Glide.with(binding.iconImage2).load(R.drawable.d0).into(binding.iconImage2)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.iconImage2,
                10f, 10f, 10f, 10f,
                R.color.V,
                R.color.V,
                R.color.V, R.color.V,
                0)
        } else {
            Glide.with(binding.iconImage2).load(R.drawable.c0).into(binding.iconImage2)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.iconImage2,
                10f, 10f, 10f, 10f,
                R.color.x8,
                R.color.x8,
                R.color.x8, R.color.x8,
                0)
        }

        if (viewModel.thumbsDownResult.value == true) {
            Glide.with(binding.iconImage1).load(R.drawable.d0).into(binding.iconImage1)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.iconImage1,
                10f, 10f, 10f, 10f,
                R.color.V,
                R.color.V,
                R.color.V, R.color.V,
                0)
        } else {
            Glide.with(binding.iconImage1).load(R.drawable.c0).into(binding.iconImage1)
            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                binding.iconImage1,
                10f, 10f, 10f, 10f,
                R.color.x8,
                R.color.x8,
                R.color.x8, R.color.x8,
                0)
        }
    }

    /**
     * A new adapter is created on every bind, filled from the view model's cover static card; an
     * empty list is used when that card or its items are null.
     */
    private fun setupPager(data: StaticCardData?) {
        viewPager = binding.pager

        val pagerAdapter = Deck6PagerAdapter()
        viewPager.adapter = pagerAdapter

        val items = viewModel.coverStaticCard?.pagerData?.items ?: emptyList()
        pagerAdapter.setItems(items)

        // Swiping is turned off, so the page changes only through tickCounter.
        viewPager.isUserInputEnabled = false
        // Jumps to the current tick without animation so a rebind does not replay the scroll; with
        // no tick yet, the first page is shown.
        viewPager.setCurrentItem(viewModel.tickCounter.value ?: 0, false)

        observeCoverState()

        // Unregistering first keeps repeated binds from stacking duplicate callbacks on the same
        // pager.
        viewPager.unregisterOnPageChangeCallback(indicatorPageCallback)
        if (data?.pagerData?.showIndicators == true) {
            // The number of dots comes from this data's pager items, which can differ from the
            // adapter's item source above.
            createIndicators(data.pagerData?.items?.size ?: 0)
            updateIndicators(viewModel.tickCounter.value ?: 0)
            viewPager.registerOnPageChangeCallback(indicatorPageCallback)
        }
        // Feedback observers are detached in the initial state; observeFeedbackState attaches them
        // again in the completed state.
        viewModel.thumbsUpResult.removeObserver(feedbackObserver)
        viewModel.thumbsDownResult.removeObserver(feedbackObserver)
    }

    private fun observeCoverState() {
        if (!isCoverObserved) {
            // The activity is the lifecycle owner, so the observer lasts as long as the activity
            // unless it is removed in onVisible or bindCompletedState.
            viewModel.tickCounter.observe(viewModel.activity, pageObserver)
            isCoverObserved = true
        }
    }

    private fun observeFeedbackState() {
        if (!isFeedbackObserved) {
            viewModel.thumbsUpResult.observe(viewModel.activity, feedbackObserver)
            viewModel.thumbsDownResult.observe(viewModel.activity, feedbackObserver)
            isFeedbackObserved = true
        }
    }

    /**
     * Clears both the tracked list and the container so repeated binds do not add more dots. Each
     * dot is 5 by 5 with a 3 start margin, both converted from dp.
     */
    private fun createIndicators(count: Int) {
        indicatorViews.clear()

        val container = binding.indicatorsViewPagerImages
        container.removeAllViews()

        repeat(count) {
            val indicator = ImageView(viewModel.context).apply {
                setImageDrawable(createIndicatorDrawable(false))
                layoutParams = LinearLayout.LayoutParams(5.toPixels(), 5.toPixels()).apply {
                    setMargins(3.toPixels(), 0, 0, 0)
                }
            }
            container.addView(indicator)
            indicatorViews.add(indicator)
        }
    }

    /**
     * The selected index is wrapped by pageCount. For example, with pageCount 4, tick 6 highlights
     * dot 2. pageCount must not be zero whenever dots exist, because Int modulo by zero throws
     * ArithmeticException.
     */
    private fun updateIndicators(selectedIndex: Int) {
        indicatorViews.forEachIndexed { index, view ->
            view.setImageDrawable(createIndicatorDrawable(index == selectedIndex % viewModel.pageCount))
        }
    }

    /**
     * Builds a new filled 5dp circle for each call, colored for the selected or unselected state;
     * drawables are not shared between dots.
     */
    private fun createIndicatorDrawable(selected: Boolean): Drawable {
        val size = Utilities.dpIntToPx(5)
        val color = viewModel.context.getColor(if (selected) R.color.Q6 else R.color.z3)
        return ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = size
            intrinsicHeight = size
            paint.color = color
            paint.style = Paint.Style.FILL
        }
    }
}
