/*
 * Renders a deck cover card that shows the user's reading streak, level progress, badges and
 * start, read-again and unsubscribe actions, with a light and a dark variant of each colour and
 * image. The view model owns the card data, progress and streak fetch state, and this view reads
 * them in renderCard, which first decides between loading, error and content states and then runs
 * the bind helpers in a set order. Clicks become Action objects or ClickAction calls and analytics
 * events. The unsubscribe path runs from the decline dialog through the view model to the
 * navigator callbacks, and then to an optional feedback question and a completion screen. A Lottie
 * animation and three horizontal lists (streak days, badges, completed buttons) are driven from
 * the same data.
 */
package com.lorvetro.app.ui.customView.cardView

import android.app.AlertDialog
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.databinding.CardViewDeck9CoverBinding
import com.lorvetro.app.databinding.DialogDeclineConfirmationBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.ScreenAnalyticsData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCoverCard9
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.network.models.feedback.CompletionCard
import com.lorvetro.app.network.models.feedback.ConfirmationDialog
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.loadDynamicImage
import com.lorvetro.app.utils.extension.setTextOrHide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck9CoverCardView :
    CardView<CardViewDeck9CoverBinding, Deck9CoverCardViewVM>,
    Deck9CoverCardViewNavigator,
    ActionPerformer {
    /**
     * Receives subscription updates whenever a start or read-again click is handled; it may stay
     * null, and the safe call then skips the notification.
     */
    private var deckListener: DeckCardView.DeckInteractionListener? = null
    /**
     * Holds the decline dialog that is showing, so that onVisible, the dialog callbacks and
     * closeAfterUnsubscribe can dismiss it and clear the reference.
     */
    private var declineDialog: AlertDialog? = null
    /**
     * Snapshot of the cancellation feedback taken on each renderCard, read later by
     * showCancellationFeedback once the unsubscribe has finished.
     */
    private var cancellationFeedback: SpacesPaymentPlans.CancellationFeedbackData? = null
    /**
     * Raw resource id of the animation now playing, or null; playAnimation compares against it to
     * avoid restarting the same animation, and cancelRingAnimation resets it.
     */
    private var animationRes: Int? = null
    /**
     * Both adapters are created lazily through the companion factories, so the dark mode flag they
     * receive is the one in effect on first access.
     */
    private val daysStreakAdapter: Deck9DaysStreakAdapter by lazy { createDaysStreakAdapter() }
    private val badgesAdapter: Deck9BadgesAdapter by lazy { createBadgesAdapter() }

    /**
     * Binds the card straight away; the cast throws ClassCastException if the card is any type
     * other than DeckCoverCard9.
     */
    constructor(
        card: Card<*>,
        cardActivity: CardActivity<*, *>,
        isFromSubscriptionWall: Boolean,
    ) : this(cardActivity) {
        viewModel.bindCard(card as DeckCoverCard9)
        viewModel.isFromSubscriptionWall = isFromSubscriptionWall
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    override fun createViewModel(cardActivity: CardActivity<*, *>): Deck9CoverCardViewVM =
        Deck9CoverCardViewVM(this, cardActivity)

    /**
     * Each time the card becomes visible, the running animation is stopped and its resource
     * forgotten, so the next playAnimation loads it again instead of skipping it as unchanged.
     */
    override fun onVisible() {
        super.onVisible()
        cancelRingAnimation()
        declineDialog?.dismiss()
        declineDialog = null
    }

    /**
     * Cancels only when an animation was recorded, which keeps repeated onVisible calls from
     * touching an idle Lottie view.
     */
    private fun cancelRingAnimation() {
        if (animationRes != null) {
            binding.lottieAnimationView.cancelAnimation()
            animationRes = null
        }
    }

    /**
     * Navigator callback; re-running the full render lets isStreakFetchPending pass once the
     * streak has arrived and swaps the loading state for content.
     */
    override fun showStreakDays() {
        renderCard()
    }

    /**
     * Work happens only when the card becomes selected; deselection does nothing beyond the
     * superclass call.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        if (isSelected) {
            viewModel.updateProgress()
            refreshIfNeeded()
            renderCard()
        }
    }

    /**
     * Progress is updated before rendering because renderCard and its helpers read completed,
     * progressIndex and the progress state; the deeplink deck is consumed last, after the UI
     * exists, and is passed with autoStart = true, which sendDeckStartReading receives.
     */
    override fun bindData() {
        viewModel.updateProgress()
        setupRecyclerViews()
        refreshIfNeeded()
        renderCard()
        // A deck waiting to be opened is started right away
        val subscribedDeck = viewModel.consumeDeeplinkDeck()
        subscribedDeck?.let {
            handleAction(Action.Deck9StartButtonClick(it, autoStart = true))
        }
    }

    /**
     * Calls bindData right after inflation, and bindData calls setupRecyclerViews again; the
     * adapter null checks in setupRecyclerViews make that second call a no-op.
     */
    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): CardViewDeck9CoverBinding {
        super.inflateInternal(inflater, parent, attachToParent)
        setupRecyclerViews()
        bindData()
        return binding
    }

    fun setDeckInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        deckListener = listener
    }

    /**
     * Only start-button clicks are handled here; every other Action type falls into the empty
     * branch and is ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is Action.Deck9StartButtonClick -> {
                handleStartButtonClick(action)
            }
            else -> {}
        }
    }

    /**
     * Notifies the listener with fields from the clicked deck, any of which can be null, then logs
     * either a read-again or a start-reading event depending on isReadAgain.
     */
    private fun handleStartButtonClick(clickAction: Action.Deck9StartButtonClick) {
        deckListener?.onSubscriptionUpdate(
            clickAction.deck?.deckId,
            clickAction.deck?.displayConfig?.sortMethod,
            clickAction.deck?.displayConfig?.exploreCardStyle,
            clickAction.isReadAgain,
            clickAction.deck?.subscriptionId,
        )
        // Nothing is logged when the cover card or its model is null.
        val card = viewModel.coverCard
        card?.let {
            val model = it.model
            model?.let { deckCardData ->
                val originalHeading = deckCardData.heading
                val originalDeckId = deckCardData.deckId

                // Analytics are logged with the clicked deck's heading and id, then the model is restored
                deckCardData.heading = clickAction.deck?.heading
                deckCardData.deckId = clickAction.deck?.deckId
                if (clickAction.isReadAgain) {
                    viewModel.analyticsManager.sendDeckReadAgainClicked(deckCardData, "DECK_COVER_9", true)
                } else {
                    viewModel.analyticsManager.sendDeckStartReading(deckCardData, "DECK_COVER_9", clickAction.autoStart)
                }

                // Restoring both fields keeps the shared model showing this cover card's own
                // heading and id after the analytics call has read the clicked deck's values.
                deckCardData.heading = originalHeading
                deckCardData.deckId = originalDeckId
            }
        }
    }

    /**
     * Navigator callback for a finished unsubscribe: it undoes the loading state set in
     * onDeclineNegative, closes any dialog and hands over to the feedback or completion flow.
     */
    override fun closeAfterUnsubscribe() {
        binding.rootMainCard.show()
        binding.progressBar.hide()
        declineDialog?.dismiss()
        declineDialog = null
        viewModel.scrollToDeckCard()

        showCancellationFeedback()
    }

    /**
     * Navigator callback for a failed unsubscribe: the card content comes back and a long toast
     * shows the tenant-specific error string.
     */
    override fun showUnsubscribeError() {
        binding.rootMainCard.show()
        binding.progressBar.hide()
        Toast.makeText(
            viewModel.context,
            Utilities.getTenantString(viewModel.context, viewModel.preferenceManager.tenant, R.string.N8),
            Toast.LENGTH_LONG,
        ).show()
    }

    override fun showStreakError() {
        showErrorState()
    }

    override fun getLayoutId(): Int = R.layout.L0

    /**
     * Either shows the loading or error state and stops, or shows content; in the content case the
     * bind helpers run only when the card data is non-null, while completed state, click listeners
     * and the intro card are always bound.
     */
    private fun renderCard() {
        val data = viewModel.coverCardData
        val card = viewModel.coverCard
        val streakData = card?.model?.streakData

        if (isStreakFetchPending()) {
            updateStreakState()
            return
        }

        binding.rootMainCard.show()
        binding.containerFinish.hide()
        binding.progressBar.hide()
        binding.containerError.hide()

        // Taken from coverCardData at render time, so the feedback shown after an unsubscribe is
        // the one from the most recent render.
        cancellationFeedback = viewModel.coverCardData?.cancellationFeedbackInfo
        if (data != null) {
            bindBackground(data)
            bindHeader(data)
            bindStreakRing(data, streakData)
            setupStreakDays(data, streakData)
            // Runs after setupStreakDays, so the 8dp background it gives containerStreakCounters
            // replaces the 6dp one setupStreakDays may have applied.
            bindHeaderColors(data)
            bindBadges(data, streakData)
            bindButtons(data)
            applyAnimation()
        }
        // Runs after bindButtons and, when completed, overrides the visibility bindButtons gave
        // rvCompletedButtons and txtBtnSecondary.
        bindCompletedState(data)
        bindClickListeners(data)
        bindIntroCard()
    }

    /**
     * Called only while a streak fetch is pending: a FETCH_ERROR state shows the error panel, any
     * other state shows the spinner.
     */
    private fun updateStreakState() {
        if (viewModel.streakFetchState == UserStreak.UserStreakDataFetchState.FETCH_ERROR) {
            showErrorState()
        } else {
            showLoadingState()
        }
    }

    private fun showLoadingState() {
        binding.rootMainCard.hide()
        binding.containerError.hide()
        binding.containerFinish.hide()
        binding.progressBar.show()
    }

    /**
     * Registers the retry listeners here as well, because the error panel can appear before
     * renderCard has reached bindClickListeners.
     */
    private fun showErrorState() {
        binding.rootMainCard.hide()
        binding.containerFinish.hide()
        binding.progressBar.hide()
        binding.containerError.show()

        binding.deck9CoverErrorRetry.setOnClickListener { retry() }
        binding.deck9CoverErrorAction.setOnClickListener { retry() }
    }

    /**
     * A completed card needs streak data, so retry fetches it again behind the spinner; a card
     * that is not completed never waits on the streak and is simply rendered again.
     */
    private fun retry() {
        binding.containerError.hide()
        if (viewModel.completed == true) {
            showLoadingState()
            viewModel.fetchStreakData()
        } else {
            binding.progressBar.hide()
            binding.rootMainCard.show()
            renderCard()
        }
    }

    /**
     * True only for a completed card whose deck has a non-blank subscriptionId while the streak
     * fetch is not FETCH_COMPLETE; for example, completed with subscription "s1" and state
     * FETCH_ERROR gives true, and renderCard then shows the error panel.
     */
    private fun isStreakFetchPending(): Boolean =
        if (viewModel.completed == true) {
            val card = viewModel.coverCard
            !card?.deck?.subscriptionId.isNullOrBlank() &&
                viewModel.streakFetchState != UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
        } else {
            false
        }

    /**
     * Picks one of three animation pairs, checked in order: completed first, then progressIndex
     * equal to -1, then the rest; dark mode picks the first of each pair. The local val shadows
     * the animationRes field, which only playAnimation writes.
     */
    private fun applyAnimation() {
        val animationRes = when {
            viewModel.completed == true ->
                if (Utils.isDarkModeEnabled()) {
                    R.raw.g
                } else {
                    R.raw.h
                }
            viewModel.progressIndex == -1 ->
                if (Utils.isDarkModeEnabled()) {
                    R.raw.e
                } else {
                    R.raw.f
                }
            else ->
                if (Utils.isDarkModeEnabled()) {
                    R.raw.i
                } else {
                    R.raw.j
                }
        }
        playAnimation(animationRes)
    }

    /**
     * The intro card stays hidden unless the view model asks for it and introData is present; its
     * two callbacks dismiss the intro card or the whole card.
     */
    private fun bindIntroCard() {
        if (!viewModel.getIsShowIntroCard()) {
            binding.deck9IntroCardView.hide()
            return
        }
        val introData = viewModel.introCardData
        if (introData != null) {
            binding.deck9IntroCardView.bind(
                introData,
                viewModel.coverCard?.model,
                viewModel.coverCard?.deck?.subscriptionId,
                { onIntroActionClick() },
                { onIntroSecondaryClick() },
                viewModel.getIsMyFeedTab(),
            )
            binding.deck9IntroCardView.show()
        } else {
            binding.deck9IntroCardView.hide()
        }
    }

    /**
     * Resolves the root background from the light and dark colour strings with a resource as
     * fallback, then loads the background image, hiding the image view when nothing loads.
     */
    private fun bindBackground(data: DynamicCardData) {
        val backgroundColor =
            Utils.resolveColorWithFallback(
                viewModel.context,
                data.backgroundColor,
                data.darkModeBackgroundColor,
                R.color.T1,
            )
        binding.deckCoverRootLayout.setBackgroundColor(backgroundColor)
        binding.imgCoverBg.bindImageWithDarkMode(
            data.backgroundImage,
            data.darkModeBackgroundImage,
        )
    }

    /**
     * The header content comes from the state entry matching the current progress state, falling
     * back to the first entry, as findStateData does.
     */
    private fun bindHeader(data: DynamicCardData) {
        val stateData = data.header?.stateData?.findStateData()

        binding.txtHeaderTitle.applyTextView(stateData?.title)
        binding.txtHeaderSubtitle.applyTextView(stateData?.subtitle)
        bindLevelProgress(stateData)
        binding.imgHeaderLogo.bindImageWithDarkMode(stateData?.image, stateData?.darkModeImage)
    }

    /**
     * The header colour prefers the matched state's colours over the header's own; the streak
     * section falls back from its own colour to the first non-null segment of the best label, then
     * of the freeze label, with light and dark chains resolved separately.
     */
    private fun bindHeaderColors(data: DynamicCardData) {
        val header = data.header
        val stateData = header?.stateData?.findStateData()
        val headerBackground =
            Utils.resolveColorWithFallback(
                viewModel.context,
                stateData?.bgColor ?: header?.bgColor,
                stateData?.darkModeBgColor ?: header?.darkModeBgColor,
                R.color.x8,
            )
        val sectionBackground =
            Utils.resolveColorWithFallback(
                viewModel.context,
                data.streakInfo?.backgroundColor
                    ?: data.streakInfo?.bestLabel?.text?.filterNotNull()?.firstOrNull()?.backgroundColor
                    ?: data.streakInfo?.freezeLabel?.text?.filterNotNull()?.firstOrNull()?.backgroundColor,
                data.streakInfo?.darkModeBackgroundColor
                    ?: data.streakInfo?.bestLabel?.text?.filterNotNull()?.firstOrNull()?.darkModeBackgroundColor
                    ?: data.streakInfo?.freezeLabel?.text?.filterNotNull()?.firstOrNull()?.darkModeBackgroundColor,
                R.color.T1,
            )
        val badgeBackground =
            Utils.resolveColorWithFallback(
                viewModel.context,
                data.badges?.backgroundColor,
                data.badges?.darkModeBackgroundColor,
                R.color.T1,
            )
        val badgeBorder =
            Utils.resolveColorWithFallback(
                viewModel.context,
                data.badges?.borderColor,
                data.badges?.darkModeBorderColor,
                R.color.P3,
            )
        // The read-again button colours come only from fixed resources chosen by mode, not from
        // the card data.
        val readAgainBackground = if (Utils.isDarkModeEnabled()) R.color.q3 else R.color.x8
        val readAgainBorder = if (Utils.isDarkModeEnabled()) R.color.P else R.color.x8

        Utils.applySolidBackground(
            binding.deckIntroCoverContentLayout,
            CornerRadius(0f),
            ColorScheme(headerBackground),
            0f,
            Utils.isDarkModeEnabled(),
        )
        Utils.applySolidBackground(
            binding.containerStreakCounters,
            CornerRadius(8f),
            ColorScheme(sectionBackground),
            0f,
            Utils.isDarkModeEnabled(),
        )
        Utils.applySolidBackground(
            binding.deckCoverBadgeSectionCard,
            CornerRadius(8f),
            ColorScheme(badgeBackground, badgeBorder),
            1f,
            Utils.isDarkModeEnabled(),
        )
        Utils.applySolidBackground(
            binding.btnReadAgain,
            CornerRadius(20f),
            ColorScheme(readAgainBackground, readAgainBorder),
            1f,
            Utils.isDarkModeEnabled(),
        )
    }

    /**
     * Shows the ring image when one loads for the current mode; otherwise the numeric current
     * streak appears in its place, or the text view is given null when the streak is unknown.
     */
    private fun bindStreakRing(
        data: DynamicCardData,
        streak: UserStreak?,
    ) {
        val ringData =
            data.streakRing?.stateData?.findStateData()

        binding.txtStreakTitle.applyTextView(ringData?.title)
        binding.txtStreakSubtitle.applyTextView(ringData?.subtitle)
        binding.txtStreakRingMessage.applyTextView(ringData?.message)
        // The dark mode branch passes only darkModeImage, with no fallback to the light image.
        val showImage =
            binding.imgStreakRing.loadDynamicImage(
                if (Utils.isDarkModeEnabled()) {
                    ringData?.darkModeImage
                } else {
                    ringData?.image
                },
            )
        if (showImage) {
            binding.imgStreakRing.show()
            binding.txtCurrentStreak.hide()
        } else {
            binding.imgStreakRing.hide()
            binding.txtCurrentStreak.show()
            binding.txtCurrentStreak.setTextOrHide(
                streak?.currentStreak?.toString(),
            )
            binding.txtCurrentStreak.setTextColor(
                viewModel.context.getColor(if (Utils.isDarkModeEnabled()) R.color.N3 else R.color.H),
            )
        }
    }

    /**
     * Listeners capture the data passed in at render time, so a later render is needed before they
     * see new data; the primary button starts the deck until the card is completed and afterwards
     * runs btnClickActionCompleted.
     */
    private fun bindClickListeners(data: DynamicCardData?) {
        binding.customButtonView.setOnClickListener {
            if (viewModel.completed != true) {
                val card = viewModel.coverCard
                handleAction(Action.Deck9StartButtonClick(card?.deck, autoStart = false, isReadAgain = false))
            } else {
                viewModel.clickActionHandler.handleAction(data?.btnClickActionCompleted,
                )
            }
        }
        // Read again reacts only on a completed card; before that the click does nothing.
        binding.btnReadAgain.setOnClickListener {
            if (viewModel.completed == true) {
                val card = viewModel.coverCard
                handleAction(Action.Deck9StartButtonClick(card?.deck, autoStart = false, isReadAgain = true))
            }
        }
        // The decline dialog opens only when the unsubscribe label joins to non-blank text, and
        // the CANCEL analytics event is sent just before it.
        binding.txtBtnSecondary.setOnClickListener {
            val declineConfirmationLabel = data?.unsubscribe?.text.joinTitleText()
            if (!declineConfirmationLabel.isNullOrBlank()) {
                viewModel.analyticsManager.sendButtonClickedFromData(
                    ButtonAnalyticsData(
                        buttonType = "CANCEL",
                        source = "deck_9",
                    ),
                )
                showDeclineConfirmation(viewModel.coverCardData?.confirmationDialog)
            }
        }
        // Set again here because showErrorState is not always reached before the error panel's
        // buttons need to work.
        binding.deck9CoverErrorRetry.setOnClickListener { retry() }
        binding.deck9CoverErrorAction.setOnClickListener { retry() }

        setupArrowListeners()
    }

    /**
     * On a completed card with at least one non-null button, the button list replaces the
     * secondary text; otherwise the secondary text shows the unsubscribe label.
     */
    private fun bindButtons(data: DynamicCardData) {
        val completedButtons = data.buttons?.filterNotNull().orEmpty()

        if (viewModel.completed == true && completedButtons.isNotEmpty()) {
            completedButtonsAdapter.setButtons(completedButtons)
            binding.rvCompletedButtons.show()
            binding.txtBtnSecondary.hide()
        } else {
            binding.rvCompletedButtons.hide()
            binding.txtBtnSecondary.applyTextView(data.unsubscribe?.text)
        }

        // The remaining count fills the placeholder before joining; for example "Read
        // {remaining_shorts_count} more" with 4 becomes "Read 4 more", and with null it becomes
        // "Read  more".
        val primaryData = data.primaryButton.findStateTitleData()
        val resolvedTitle =
            primaryData?.title.applyPlaceholders(
                mapOf("{remaining_shorts_count}" to viewModel.getRemainingNews()),
            )
        // Text size comes from the first segment that carries styling data, which need not be the
        // first segment.
        val primaryStyling = resolvedTitle?.filterNotNull()?.mapNotNull { it.stylingData }
        val primaryStyle = primaryStyling?.getOrNull(0)
        binding.customButtonView.setTitleStartIcon(iconPadding = 0f)
        binding.customButtonView.updateBottomView(15f, R.color.S6, R.color.S6)
        binding.customButtonView.updateFrontView(15f, R.color.a7, R.color.W6)
        binding.customButtonView.setTitleEndIcon(iconPadding = 8f)
        binding.customButtonView.setTitleCenterText(
            resolvedTitle.joinTitleText().orEmpty(),
        )
        primaryStyle?.textSize?.let {
            binding.customButtonView.setTitleCenterTextSize(it)
        }
        binding.customButtonView.setTitleCenterTextColor(
            resolveTitleColor(resolvedTitle, R.color.x8),
        )

        val readAgainData = data.readAgainButton.findStateTitleData()
        binding.deck9CoverReadAgainLink.text = readAgainData?.title.joinTitleText().orEmpty()
        binding.deck9CoverReadAgainLink.setTextColor(
            resolveTitleColor(readAgainData?.title, R.color.E),
        )
        binding.imgReadAgainIcon.loadDynamicImage(readAgainData?.image)
    }

    /**
     * Badges are sorted by activation threshold, then rank, with missing values last; an earned
     * badge is one whose threshold equals the current streak while the current streak equals the
     * lifetime best.
     */
    private fun bindBadges(
        data: DynamicCardData,
        streak: UserStreak?,
    ) {
        val badgeItems =
            data.badges?.items
                ?.filterNotNull()
                ?.sortedWith(compareBy<DynamicCardData.BadgeItem>(::badgeThresholdKey, ::badgeRankKey))
                .orEmpty()

        val currentStreak = streak?.currentStreak
        val highestStreak = streak?.lifetimeHighestStreak
        // Example: current 7, best 7 and a badge with threshold 7 match, so that badge is shown as
        // earned; current 7 with best 10 matches nothing and the collection is shown.
        val matchingBadge =
            badgeItems.firstOrNull {
                it.activationThreshold != null &&
                    it.activationThreshold == currentStreak &&
                    currentStreak == highestStreak
            }

        // A completed card never shows the FAQ or an upcoming badge; it shows either the earned
        // badge or the full collection.
        if (viewModel.completed == true) {
            if (matchingBadge != null) {
                hideBadgeFaq()
                showUpcomingBadge(
                    title = matchingBadge.title,
                    subtitle = matchingBadge.subtitle,
                    badgeName = null,
                    badge = matchingBadge,
                    isEarned = true,
                )
            } else {
                showBadgeCollection(data.badges, badgeItems, highestStreak)
            }
            return
        }

        // On a card that is not completed, the first badge in sorted order that carries upcoming
        // info is featured together with the FAQ; without one, the collection is shown.
        val upcomingBadge =
            badgeItems.firstOrNull { it.upcomingBadgeInfo != null }
        val upcomingInfo = upcomingBadge?.upcomingBadgeInfo
        if (upcomingInfo != null) {
            bindBadgeFaq(data.badges?.faq)
            showUpcomingBadge(
                title = upcomingInfo.title,
                subtitle = upcomingInfo.subtitle,
                badgeName = upcomingInfo.name,
                badge = upcomingBadge,
                isEarned = false,
            )
            applyBadgeColors(
                backgroundColor = upcomingInfo.backgroundColor,
                darkModeBackgroundColor = upcomingInfo.darkModeBackgroundColor,
            )
        } else {
            showBadgeCollection(data.badges, badgeItems, highestStreak)
        }
    }

    /**
     * Switches the badge section to list mode by hiding every upcoming-badge view and the FAQ,
     * fills the adapter and loads the scroll arrow drawables for the current mode.
     */
    private fun showBadgeCollection(
        badgeData: DynamicCardData.BadgesData?,
        badgeItems: List<DynamicCardData.BadgeItem>,
        currentStreak: Int?,
    ) {
        binding.containerRvBadges.show()
        binding.txtBadgeCollectionTitle.show()
        hideBadgeFaq()
        binding.imgUpcomingBadge.hide()
        binding.txtUpcomingBadgeTitle.hide()
        binding.txtUpcomingBadgeName.hide()
        binding.txtUpcomingBadgeSubtitle.hide()

        binding.txtBadgeCollectionTitle.applyTextView(badgeData?.title)
        badgesAdapter.setBadges(
            badgeItems,
            currentStreak,
        )
        applyBadgeColors(
            backgroundColor = badgeData?.backgroundColor,
            darkModeBackgroundColor = badgeData?.darkModeBackgroundColor,
        )
        Glide
            .with(binding.imgBadgeLeftArrows)
            .load(if (Utils.isDarkModeEnabled()) R.drawable.s1 else R.drawable.r1)
            .into(binding.imgBadgeLeftArrows)
        Glide
            .with(binding.imgBadgeRightArrows)
            .load(if (Utils.isDarkModeEnabled()) R.drawable.u1 else R.drawable.t1)
            .into(binding.imgBadgeRightArrows)
    }

    /**
     * The divider shows when the FAQ has any non-blank text or an image that loaded; both FAQ
     * views share one click handler, which does nothing when no click action is set.
     */
    private fun bindBadgeFaq(faqData: DynamicCardData.FaqData?) {
        binding.txtBadgeFaq.applyTextView(faqData?.text)
        val showFaqImage = binding.imgBadgeFaq.loadDynamicImage(faqData?.image)
        if (showFaqImage) {
            binding.imgBadgeFaq.show()
        } else {
            binding.imgBadgeFaq.hide()
        }
        if (hasAnyText(faqData?.text) || showFaqImage) {
            binding.viewBadgeDivider.show()
        } else {
            binding.viewBadgeDivider.hide()
        }
        // Builds the click lambda only when a click action exists, so the invoke calls below are
        // skipped otherwise.
        val faqActionClick = faqData?.clickAction?.let { action -> { onFaqActionClick(action) } }
        binding.txtBadgeFaq.setOnClickListener { faqActionClick?.invoke() }
        binding.imgBadgeFaq.setOnClickListener { faqActionClick?.invoke() }
    }

    /**
     * Hides the list views and shows the single-badge views; badgeName is null for an earned
     * badge, so that text view gets no content.
     */
    private fun showUpcomingBadge(
        title: List<DynamicCardData.TitleData?>?,
        subtitle: List<DynamicCardData.TitleData?>?,
        badgeName: List<DynamicCardData.TitleData?>?,
        badge: DynamicCardData.BadgeItem?,
        isEarned: Boolean,
    ) {
        binding.containerRvBadges.hide()
        binding.txtBadgeCollectionTitle.hide()
        binding.txtUpcomingBadgeTitle.applyTextView(title)
        binding.txtUpcomingBadgeName.applyTextView(badgeName)
        binding.txtUpcomingBadgeSubtitle.applyTextView(subtitle)
        applyUpcomingSubtitleBackground(subtitle)
        updateUpcomingBadgeImage(badge, isEarned)
    }

    /**
     * Only the first subtitle segment's colours are read, with a resource fallback and 4dp
     * corners.
     */
    private fun applyUpcomingSubtitleBackground(title: List<DynamicCardData.TitleData?>?) {
        val backgroundColor =
            Utils.resolveColorWithFallback(
                viewModel.context,
                title?.getOrNull(0)?.backgroundColor,
                title?.getOrNull(0)?.darkModeBackgroundColor,
                R.color.q8,
            )
        Utils.applySolidBackground(
            binding.txtUpcomingBadgeSubtitle,
            CornerRadius(4f),
            ColorScheme(backgroundColor),
            0f,
            Utils.isDarkModeEnabled(),
        )
    }

    /**
     * Earned badges use the activated images and others the deactivated ones; in dark mode the
     * dark image is preferred, with the light one as fallback.
     */
    private fun updateUpcomingBadgeImage(
        badge: DynamicCardData.BadgeItem?,
        earned: Boolean,
    ) {
        val image =
            if (earned) {
                if (Utils.isDarkModeEnabled()) {
                    badge?.darkModeActivatedImage ?: badge?.activatedImage
                } else {
                    badge?.activatedImage
                }
            } else {
                if (Utils.isDarkModeEnabled()) {
                    badge?.darkModeDeactivatedImage ?: badge?.deactivatedImage
                } else {
                    badge?.deactivatedImage
                }
            }
        val showImage = binding.imgUpcomingBadge.loadDynamicImage(image)
        if (showImage) {
            binding.imgUpcomingBadge.show()
        } else {
            binding.imgUpcomingBadge.hide()
        }
    }

    /**
     * Completed cards show the button list only when buttons exist and read again only when its
     * data exists, and the unsubscribe text is always hidden; other cards hide the progress
     * tracker, list and read-again button.
     */
    private fun bindCompletedState(data: DynamicCardData?) {
        if (viewModel.completed == true) {
            binding.rvCompletedButtons.visibility =
                if (data?.buttons?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.btnReadAgain.visibility =
                if (data?.readAgainButton != null) View.VISIBLE else View.GONE
            binding.txtBtnSecondary.hide()
        } else {
            binding.containerHeaderProgressTracker.hide()
            binding.rvCompletedButtons.hide()
            binding.btnReadAgain.hide()
        }
    }

    /**
     * Declared lazily so the adapter exists only once setupRecyclerViews or bindButtons first
     * touches it; each button click runs that button's ClickAction, if it has one.
     */
    private val completedButtonsAdapter: Deck9CompletedButtonsAdapter by lazy {
        Deck9CompletedButtonsAdapter(Utils.isDarkModeEnabled()) { button ->
            handleButtonClick(button)
        }
    }

    private fun handleButtonClick(button: DynamicCardData.ButtonData) {
        button.clickAction?.let { action ->
            viewModel.clickActionHandler.handleAction(action)
        }
    }

    /**
     * Days are shown in date order; when the streak, its days or the sorted list is null or empty,
     * both the day list and the counters container are hidden.
     */
    private fun setupStreakDays(
        data: DynamicCardData,
        streak: UserStreak?,
    ) {
        val activeDays = streak?.activeDays
        val streakDays = if (streak != null && activeDays != null) {
            activeDays.sortedBy { it.date }
        } else {
            null
        }

        if (streakDays.isNullOrEmpty()) {
            binding.rvStreakDays.hide()
            binding.containerStreakCounters.hide()
        } else {
            binding.rvStreakDays.show()
            binding.containerStreakCounters.show()
            // The second argument is true while the card is not completed.
            daysStreakAdapter.setItems(
                streakDays,
                viewModel.completed != true,
            )
        }

        val streakInfo = data.streakInfo
        binding.txtStreakDaysTitle.hide()
        binding.txtFreezeCount.bindTextAndImage(
            textData = streakInfo?.freezeLabel?.text,
            placeholders = mapOf("{freeze_count}" to streak?.streakState?.freezeBalance),
            imageView = binding.imgFreezeCount,
            imageUrl = streakInfo?.freezeLabel?.image,
        )

        // A completed card with freeze info shows that info in the best-streak slot, filling
        // {freeze_count}; otherwise the slot shows the best label with {best_streak}.
        if (viewModel.completed == true && streakInfo?.freezeInfo != null) {
            binding.txtBestStreak.bindTextAndImage(
                textData = streakInfo.freezeInfo.text,
                placeholders = mapOf("{freeze_count}" to streak?.streakState?.freezeBalance),
                imageView = binding.imgBestStreak,
                imageUrl = streakInfo.freezeInfo.image,
            )
        } else {
            binding.txtBestStreak.bindTextAndImage(
                textData = streakInfo?.bestLabel?.text,
                placeholders = mapOf("{best_streak}" to streak?.lifetimeHighestStreak),
                imageView = binding.imgBestStreak,
                imageUrl = streakInfo?.bestLabel?.image,
            )
        }

        // Applied only when a colour resolves for the current mode; this rounded background is
        // later replaced by bindHeaderColors during renderCard.
        val col = Utils.resolveColorForMode(streakInfo?.backgroundColor, streakInfo?.darkModeBackgroundColor)
        if (col != null) {
            Utils.applySolidBackground(binding.containerStreakCounters, CornerRadius(6f), ColorScheme(col))
        }
    }

    /**
     * Builds a new dialog on every call and keeps it in declineDialog; the transparent window
     * background means the inflated layout alone defines what is drawn, and the callbacks wire the
     * dialog's two buttons.
     */
    private fun showDeclineConfirmation(dialog: ConfirmationDialog?) {
        val dialogBinding =
            DialogDeclineConfirmationBinding.inflate(LayoutInflater.from(viewModel.activity))
        declineDialog =
            AlertDialog
                .Builder(viewModel.activity)
                .setView(dialogBinding.root)
                .setCancelable(true)
                .create()
        declineDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        Utils.bindDeclineConfirmationDialog(
            dialogBinding,
            dialog,
            { onDeclinePositive() },
            { onDeclineNegative() },
        )
        declineDialog?.show()
    }

    /**
     * Fetching is left to the view model's shouldFetchStreak check, so repeated selection or
     * binding does not force a new request.
     */
    private fun refreshIfNeeded() {
        if (viewModel.shouldFetchStreak()) {
            viewModel.fetchStreakData()
        }
    }

    /**
     * Returns the non-null entry whose state equals the current progress state, else the first
     * non-null entry, else null; for example states [A, B] with current B give B, and with current
     * C give A.
     */
    private fun List<DynamicCardData.StateData?>?.findStateData(): DynamicCardData.StateData? {
        val state = viewModel.getProgressState()
        return this?.filterNotNull()?.firstOrNull { it.state == state } ?: this?.filterNotNull()?.firstOrNull()
    }

    private fun List<DynamicCardData.StateTitleData?>?.findStateTitleData(): DynamicCardData.StateTitleData? {
        val state = viewModel.getProgressState()
        return this?.filterNotNull()?.firstOrNull { it.state == state } ?: this?.filterNotNull()?.firstOrNull()
    }

    /**
     * Text comes from the non-null segments as one spannable; size and background come from the
     * first non-null segment only. When no background colour resolves, the view keeps whatever
     * background it had before.
     */
    private fun TextView.applyTextView(data: List<DynamicCardData.TitleData?>?) {
        setTextOrHide(Utils.buildTitleSpannable(viewModel.context, data?.filterNotNull()))
        val firstTitle = data?.filterNotNull()?.firstOrNull()
        val textSize = firstTitle?.stylingData?.textSize
        if (textSize != null) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        }
        val backgroundColor =
            Utils.resolveColorForMode(
                firstTitle?.backgroundColor,
                firstTitle?.darkModeBackgroundColor,
            )
        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor)
        }
    }

    private fun ImageView.bindImage(imageData: DynamicCardData.ImageData?) {
        if (loadDynamicImage(imageData)) {
            show()
        } else {
            hide()
        }
    }

    /**
     * The dark image is used only in dark mode and only when present; otherwise the light image is
     * loaded, and the view is hidden if nothing loads.
     */
    private fun ImageView.bindImageWithDarkMode(
        image: DynamicCardData.ImageData?,
        darkModeImage: DynamicCardData.ImageData?,
    ) {
        if (loadDynamicImage(if (Utils.isDarkModeEnabled() && darkModeImage != null) darkModeImage else image)) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Each key is replaced in every segment's text, null values becoming empty text; null items
     * stay null and other fields are kept through copy.
     */
    private fun List<DynamicCardData.TitleData?>?.applyPlaceholders(placeholders: Map<String, Int?>): List<DynamicCardData.TitleData?>? =
        this?.map { item ->
            val updated =
                item?.text?.let { text ->
                    var replaced = text
                    placeholders.forEach { (key, value) ->
                        replaced = replaced.replace(key, (value?.toString()).orEmpty())
                    }
                    replaced
                }
            item?.copy(text = updated)
        }

    /**
     * Concatenates segment texts with no separator and returns null for a blank result; for
     * example ["Hi ", null, "there"] gives "Hi there", and [" "] gives null.
     */
    private fun List<DynamicCardData.TitleData?>?.joinTitleText(): String? =
        this
            ?.filterNotNull()
            ?.mapNotNull { it.text }
            ?.joinToString("")
            ?.takeIf { it.isNotBlank() }

    /**
     * Fills placeholders before styling the text, then shows the image view only when its image
     * loads.
     */
    private fun TextView.bindTextAndImage(
        textData: List<DynamicCardData.TitleData?>?,
        placeholders: Map<String, Int?>,
        imageView: ImageView,
        imageUrl: DynamicCardData.ImageData?,
    ) {
        applyTextView(textData.applyPlaceholders(placeholders))
        val shouldShow = imageView.loadDynamicImage(imageUrl)
        if (shouldShow) {
            imageView.show()
        } else {
            imageView.hide()
        }
    }

    /**
     * Uses the first segment that has any non-blank colour, light or dark, with a resource
     * fallback, and draws it as an 8dp rounded background.
     */
    private fun TextView.applyTextBackground(data: List<DynamicCardData.TitleData?>?) {
        val firstTitle =
            data
                ?.filterNotNull()
                ?.firstOrNull {
                    !it.backgroundColor.isNullOrBlank() || !it.darkModeBackgroundColor.isNullOrBlank()
                }
        val backgroundColor =
            Utils.resolveColorWithFallback(
                viewModel.context,
                firstTitle?.backgroundColor,
                firstTitle?.darkModeBackgroundColor,
                R.color.q8,
            )
        Utils.applySolidBackground(
            this,
            CornerRadius(8f),
            ColorScheme(backgroundColor),
            0f,
            Utils.isDarkModeEnabled(),
        )
    }

    /**
     * True when any list has a non-null segment with non-blank text; null or empty lists count as
     * having none.
     */
    private fun hasAnyText(vararg lists: List<DynamicCardData.TitleData?>?): Boolean =
        lists.any { list -> list?.filterNotNull()?.any { !it.text.isNullOrBlank() } == true }

    /**
     * Uses the first segment's styling colour for the current mode, or the given resource when
     * none resolves.
     */
    private fun resolveTitleColor(
        data: List<DynamicCardData.TitleData?>?,
        fallbackRes: Int,
    ): Int {
        val firstTitle = data?.filterNotNull()?.firstOrNull()
        val resolved =
            Utils.resolveColorForMode(
                firstTitle?.stylingData?.color,
                firstTitle?.stylingData?.darkModeColor,
            )
        return resolved ?: ContextCompat.getColor(viewModel.context, fallbackRes)
    }

    /**
     * The two-ended layout with its progress tracker appears only on a completed card with a next
     * level; otherwise only the centre label shows the current level.
     */
    private fun bindLevelProgress(stateData: DynamicCardData.StateData?) {
        val currentLevel = stateData?.currentLevel
        val nextLevel = stateData?.nextLevel

        if (nextLevel != null && viewModel.completed == true) {
            binding.txtLevelStart.show()
            binding.txtLevelCenter.hide()
            binding.txtLevelEnd.show()
            binding.txtLevelStart.applyTextView(currentLevel?.title)
            binding.txtLevelStart.applyTextBackground(currentLevel?.title)
            binding.txtLevelEnd.applyTextView(nextLevel.title)
            binding.txtLevelEnd.applyTextBackground(nextLevel.title)
            bindProgressTracker(currentLevel?.progress)
        } else {
            binding.txtLevelStart.hide()
            binding.txtLevelCenter.show()
            binding.txtLevelEnd.hide()
            binding.txtLevelCenter.applyTextView(currentLevel?.title)
            binding.txtLevelCenter.applyTextBackground(currentLevel?.title)
        }
    }

    /**
     * Null values or a max of zero or less hide the tracker, which also keeps layoutProgressFill
     * from dividing by zero.
     */
    private fun bindProgressTracker(progress: DynamicCardData.ProgressData?) {
        val current = progress?.current
        val max = progress?.max
        if (progress == null || current == null || max == null || max <= 0) {
            binding.containerHeaderProgressTracker.hide()
            return
        }
        binding.containerHeaderProgressTracker.show()
        binding.viewHeaderProgressTrackBg.show()
        binding.viewHeaderProgressTrackFill.show()

        binding.viewHeaderProgressTrackBg.setBackgroundColor(
            Utils.resolveColorWithFallback(
                viewModel.context,
                progress.bgColor,
                progress.darkModeBgColor,
                R.color.P3,
            ),
        )
        binding.viewHeaderProgressTrackFill.setBackgroundColor(
            Utils.resolveColorWithFallback(
                viewModel.context,
                progress.fillColor,
                progress.darkModeFillColor,
                R.color.W6,
            ),
        )
        binding.imgHeaderProgressStartMarker.bindImage(
            if (Utils.isDarkModeEnabled()) {
                progress.darkModeStartMarker ?: progress.startMarker
            } else {
                progress.startMarker
            },
        )
        binding.imgHeaderProgressCurrentMarker.bindImage(
            if (Utils.isDarkModeEnabled()) {
                progress.darkModeCurrentMarker ?: progress.currentMarker
            } else {
                progress.currentMarker
            },
        )
        binding.imgHeaderProgressEndMarker.bindImage(
            if (Utils.isDarkModeEnabled()) {
                progress.darkModeEndMarker ?: progress.endMarker
            } else {
                progress.endMarker
            },
        )
        // Widths are only known after layout
        binding.viewHeaderProgressTrackBg.post {
            layoutProgressFill(current, max)
        }
    }

    /**
     * Example: current 3, max 10, track 200px gives a 60px fill; a 20px marker gets offset 60 - 10
     * = 50, inside the 0..180 range. Current 15 is clamped to 10, the fill becomes 200px and the
     * marker offset 190 is clamped to 180.
     */
    private fun layoutProgressFill(
        current: Int,
        max: Int,
    ) {
        val safeCurrent = current.coerceIn(0, max)
        val percent = safeCurrent.toFloat() / max
        val totalWidth = binding.viewHeaderProgressTrackBg.width * percent
        val fillLayout = binding.viewHeaderProgressTrackFill.layoutParams
        fillLayout.width = totalWidth.toInt()
        binding.viewHeaderProgressTrackFill.layoutParams = fillLayout
        // At zero the fill has zero width anyway, and hiding it keeps it from being drawn at all.
        if (safeCurrent == 0) {
            binding.viewHeaderProgressTrackFill.hide()
        } else {
            binding.viewHeaderProgressTrackFill.show()
        }
        val markerLayout = binding.imgHeaderProgressCurrentMarker.layoutParams
        if (markerLayout is ViewGroup.MarginLayoutParams) {
            val markerWidth = binding.imgHeaderProgressCurrentMarker.width
            val markerOffset = (totalWidth - markerWidth / 2).toInt()
            val maxOffset =
                (binding.viewHeaderProgressTrackBg.width - markerWidth).coerceAtLeast(0)
            markerLayout.marginStart = markerOffset.coerceIn(0, maxOffset)
            binding.imgHeaderProgressCurrentMarker.layoutParams = markerLayout
        }
    }

    /**
     * Each list is set up once, only while it has no adapter, which makes the repeated calls from
     * inflateInternal and bindData harmless.
     */
    private fun setupRecyclerViews() {
        if (binding.rvStreakDays.adapter == null) {
            binding.rvStreakDays.layoutManager =
                LinearLayoutManager(
                    viewModel.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            binding.rvStreakDays.adapter = daysStreakAdapter
        }
        if (binding.deck9CoverBadgesRecycler.adapter == null) {
            binding.deck9CoverBadgesRecycler.layoutManager =
                LinearLayoutManager(
                    viewModel.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            binding.deck9CoverBadgesRecycler.adapter = badgesAdapter
        }
        if (binding.rvCompletedButtons.adapter == null) {
            binding.rvCompletedButtons.layoutManager =
                LinearLayoutManager(
                    viewModel.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            binding.rvCompletedButtons.adapter = completedButtonsAdapter
        }
    }

    private fun setupArrowListeners() {
        binding.imgBadgeLeftArrows.setOnClickListener { scrollBadgesBy(-3) }
        binding.imgBadgeRightArrows.setOnClickListener { scrollBadgesBy(3) }
    }

    /**
     * Scrolling right starts from the first fully visible badge and left from the first partly
     * visible one; for example a first fully visible badge at 2 with 4 items gives target 5,
     * clamped to 3.
     */
    private fun scrollBadgesBy(direction: Int) {
        val layoutManager = binding.deck9CoverBadgesRecycler.layoutManager as? LinearLayoutManager ?: return
        val itemCount = badgesAdapter.itemCount
        if (itemCount <= 0) return
        val firstVisible =
            if (direction > 0) {
                layoutManager.findFirstCompletelyVisibleItemPosition()
            } else {
                layoutManager.findFirstVisibleItemPosition()
            }
        // Returns without scrolling when no item position is visible.
        val currentIndex = firstVisible.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val target = (currentIndex + direction).coerceIn(0, itemCount - 1)
        binding.deck9CoverBadgesRecycler.smoothScrollToPosition(target)
    }

    private fun hideBadgeFaq() {
        binding.txtBadgeFaq.hide()
        binding.imgBadgeFaq.hide()
        binding.viewBadgeDivider.hide()
    }

    /**
     * The border always comes from the card's badge data, whatever background is passed, and the
     * divider takes the same colour.
     */
    private fun applyBadgeColors(
        backgroundColor: String?,
        darkModeBackgroundColor: String?,
    ) {
        val resolvedBorder =
            Utils.resolveColorWithFallback(
                viewModel.context,
                viewModel.coverCardData?.badges?.borderColor,
                viewModel.coverCardData?.badges?.darkModeBorderColor,
                R.color.P3,
            )
        val resolvedBackground =
            Utils.resolveColorWithFallback(
                viewModel.context,
                backgroundColor,
                darkModeBackgroundColor,
                R.color.T1,
            )
        binding.viewBadgeDivider.setBackgroundColor(resolvedBorder)
        Utils.applySolidBackground(
            binding.deckCoverBadgeSectionCard,
            CornerRadius(8f),
            ColorScheme(resolvedBackground, resolvedBorder),
            1f,
            Utils.isDarkModeEnabled(),
        )
    }

    /**
     * Offsets are updated on every call, even when the same animation keeps playing; a new
     * resource is loaded and looped forever, restarting from the start each time.
     */
    private fun playAnimation(rawRes: Int) {
        updateAnimationOffsets()
        if (animationRes == rawRes) {
            return
        }
        binding.lottieAnimationView.setAnimation(rawRes)
        binding.lottieAnimationView.repeatMode = LottieDrawable.RESTART
        binding.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        binding.lottieAnimationView.playAnimation()
        animationRes = rawRes
    }

    /**
     * Completed cards shift the animation right by 7dp and the secondary streak row up by 10dp;
     * other cards reset both to zero, so the state can switch either way.
     */
    private fun updateAnimationOffsets() {
        if (viewModel.completed == true) {
            binding.lottieAnimationView.translationX = Utilities.dpToPx(7f).toFloat()
            binding.deck9CoverStreakSecondaryRow.translationY = Utilities.dpToPx(-10f).toFloat()
        } else {
            binding.lottieAnimationView.translationX = 0f
            binding.deck9CoverStreakSecondaryRow.translationY = 0f
        }
    }

    /**
     * The positive choice only logs the click and closes the dialog; the deck stays subscribed.
     */
    private fun onDeclinePositive() {
        viewModel.analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                buttonType = "NORMAL",
                name = "positive",
                source = "deck_9",
            ),
        )
        declineDialog?.dismiss()
        declineDialog = null
    }

    /**
     * The negative choice starts the unsubscribe and hides the card behind the spinner until
     * closeAfterUnsubscribe or showUnsubscribeError shows it again.
     */
    private fun onDeclineNegative() {
        viewModel.analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                buttonType = "NORMAL",
                name = "negative",
                source = "deck_9",
            ),
        )
        viewModel.unsubscribeDeck()
        binding.rootMainCard.hide()
        binding.progressBar.show()
        declineDialog?.dismiss()
        declineDialog = null
    }

    private fun onFaqActionClick(clickAction: ClickAction) {
        viewModel.clickActionHandler.handleAction(clickAction)
    }

    /**
     * Hides every other panel first; when feedback is required the question view appears and both
     * of its callbacks lead to the same completion screen, otherwise the completion screen shows
     * straight away.
     */
    private fun showCancellationFeedback() {
        val completionCard = cancellationFeedback?.completionCard
        binding.containerFinish.hide()
        binding.rootMainCard.hide()
        binding.containerError.hide()
        binding.progressBar.hide()

        if (cancellationFeedback?.required == true) {
            binding.singleQuestionView.show()
            binding.singleQuestionView.bind(
                cancellationFeedback,
                { showCompletionScreen(completionCard) },
                { showCompletionScreen(completionCard) },
                "deck_9_cancellation_feedback",
                (viewModel.activity as? HomeActivity)?.currentToolbarData?.headerTopic?.relationKey,
            )
        } else {
            showCompletionScreen(completionCard)
        }
    }

    /**
     * Logs a thank-you screen view with the deck's current streak, then fills the completion
     * panel, whose button calls goBackInHome.
     */
    private fun showCompletionScreen(completionCard: CompletionCard?) {
        viewModel.analyticsManager.sendScreenView(
            ScreenAnalyticsData(
                ScreenAnalyticsData.ScreenName.THANK_YOU.value,
                "deck_9",
                viewModel.coverCard?.deck?.streakData?.currentStreak?.toString(),
                (viewModel.activity as? HomeActivity)?.currentToolbarData?.headerTopic?.relationKey,
            ),
        )
        binding.singleQuestionView.hide()
        binding.containerFinish.show()
        binding.deck9CoverCompletionTitle.text =
            UIUtils.buildColoredText(completionCard?.title, Utils.isDarkModeEnabled())
        binding.deck9CoverCompletionSubtitle.text =
            UIUtils.buildColoredText(completionCard?.subtitle, Utils.isDarkModeEnabled())
        binding.deck9CoverCompletionButton.text = completionCard?.buttonText
        binding.deck9CoverCompletionButton.setOnClickListener {
            viewModel.goBackInHome()
        }
        Utils.applySolidBackground(
            binding.containerFinish,
            CornerRadius(0f),
            ColorScheme(
                completionCard?.backgroundColor?.let { Color.parseColor(it) } ?: R.color.A8,
                completionCard?.darkModeBackgroundColor?.let { Color.parseColor(it) } ?: R.color.A,
                completionCard?.backgroundColor?.let { Color.parseColor(it) } ?: R.color.A8,
                completionCard?.darkModeBackgroundColor?.let { Color.parseColor(it) } ?: R.color.A,
            ),
            1f,
            Utils.isDarkModeEnabled(),
        )
        Utils.applySolidBackground(
            binding.deck9CoverCompletionButton,
            CornerRadius(6f),
            ColorScheme(R.color.Y6),
            0f,
        )
    }

    /**
     * The intro card's main action removes only the intro card, while its secondary action
     * dismisses the whole card through the activity.
     */
    private fun onIntroActionClick() {
        viewModel.dismissIntroCard()
    }

    private fun onIntroSecondaryClick() {
        viewModel.activity.dismissCard()
    }

    /**
     * A missing threshold or rank maps to Int.MAX_VALUE, so such badges sort after every badge
     * that has a value.
     */
    private fun badgeThresholdKey(it: DynamicCardData.BadgeItem): Comparable<*> = it.activationThreshold ?: Int.MAX_VALUE

    private fun badgeRankKey(it: DynamicCardData.BadgeItem): Comparable<*> = it.rank ?: Int.MAX_VALUE

    /**
     * The factories read the dark mode flag when the lazy adapters are first created, not again on
     * later renders.
     */
    companion object {
        private fun createBadgesAdapter(): Deck9BadgesAdapter {
            return Deck9BadgesAdapter(Utils.isDarkModeEnabled())
        }

        private fun createDaysStreakAdapter(): Deck9DaysStreakAdapter {
            return Deck9DaysStreakAdapter(Utils.isDarkModeEnabled())
        }
    }
}
