/*
 * Shows a notification-permission card with an allow button and a skip button that stays disabled
 * while a per-second countdown runs. The countdown lives in a companion field, so every instance
 * reads and writes the same remaining seconds and completion flag. A main-thread Handler reposts
 * timerTick each second. Each tick decrements that shared state and rebinds the skip label. At
 * zero it passes true to the preference setter for the consumed skip timer. While the prompt shows
 * on the active card and the countdown is unfinished, a HomeActivity host has paging, touch and
 * toolbar clicks locked. Lifecycle and selection callbacks reset, stop or restart the timer.
 */
package com.lorvetro.app.ui.customView.cardView.notification

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.databinding.CardViewNotificationPermissionV2Binding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OnboardingCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class NotificationPermissionV2CardView(cardActivity: CardActivity<*, *>) : CardView<CardViewNotificationPermissionV2Binding, NotificationPermissionV2CardViewVM>(cardActivity), NotificationPermissionV2CardNavigator, ActionPerformer {

    companion object {
        private const val SECOND_MS = 1000L
        /**
         * Used as the "off" value when setHeaderVisible or setLoading receives false.
         */
        private const val hiddenVisibility = View.GONE

        // Shared by all instances of this card
        private var timerState: TimerState? = null
    }

    /**
     * Tied to the main looper, so ticks run on the UI thread where the binding views may be
     * changed.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set from onSelectedChanged; when true, isActiveCard succeeds without asking the host.
     */
    private var focused: Boolean = false
    /**
     * Once true, isActiveCard and canShowHomeFlags both return false regardless of focus.
     */
    private var detached: Boolean = false
    /**
     * Guards startTimerIfNeeded against posting a second tick chain for this instance.
     */
    private var timerRunning: Boolean = false

    // Counts the skip timer down once per second while it runs
    private val timerTick = object : Runnable {
        override fun run() {
            // Clearing timerRunning ends the chain, because this tick returns before reposting
            // itself.
            if (!timerRunning) return

            if (!isTimerAllowed()) {
                stopTimer()
                return
            }

            // A null state also ends the chain, since no repost happens.
            val state = obtainTimerState() ?: return
            // With a detail count of 5, successive ticks leave 4, 3, 2 and 1, and the fifth tick
            // reaches 0 about five seconds after the timer starts.
            state.remainingSeconds--

            if (state.remainingSeconds <= 0) {
                onTimerFinished(state)
            } else {
                bindCardContent()
                handler.postDelayed(this, SECOND_MS)
            }
        }
    }

    /**
     * Setting completed switches bindCardContent to the enabled skip button and makes
     * canShowHomeFlags false, so the following sync unlocks the host.
     */
    private fun onTimerFinished(state: TimerState) {
        handler.removeCallbacks(timerTick)
        state.remainingSeconds = 0
        state.completed = true
        timerRunning = false
        viewModel.preferenceManager.setNotificationPermissionV2SkipTimerConsumed(true)
        bindCardContent()
        syncHomeActivity()
    }

    /**
     * remainingSeconds starts at the view model's detail count; completed stays true until
     * resetTimer nulls the shared state.
     */
    private data class TimerState(
        var remainingSeconds: Int, var completed: Boolean = false
    )

    /**
     * Routes the card to the matching view-model setter by its runtime type; any other type is
     * ignored.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        when (card) {
            is OtherCardsData -> viewModel.setCardData(card)
            is OnboardingCard -> viewModel.setCardFromOnboarding(card)
            else -> Unit
        }
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): NotificationPermissionV2CardViewVM {
        return NotificationPermissionV2CardViewVM(this, cardActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.card_view_notification_permission_v2
    }

    override fun onLoadFinished() {
        setupUi()
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): CardViewNotificationPermissionV2Binding {
        // bindData runs right after the superclass inflates, so binding already holds the views it
        // writes to.
        super.inflateInternal(inflater, parent, attachToRoot)
        bindData()
        return binding
    }

    /**
     * All three host locks follow one boolean, so they are always set or cleared together; a host
     * that isn't a HomeActivity is left untouched.
     */
    private fun syncHomeActivity() {
        val activity = viewModel.activity as? HomeActivity ?: return
        val canShow = canShowHomeFlags()

        activity.setPagingLocked(canShow)
        activity.setTouchBlocked(canShow)
        activity.setToolbarClickLocked(canShow)
    }

    /**
     * Countdown branch: while the prompt shows and the countdown is unfinished, the header's
     * {skip_time} is filled with the shared remaining seconds, or the detail count if no state
     * exists yet, clamped at 0. The skip frame is made unclickable and grey, and the method
     * returns before any click listener is set. If both values are null, nothing is bound.
     */
    private fun bindCardContent() {
        val card = viewModel.getCardData() ?: return
        val model = card.model as? OtherCard ?: return

        val textColor = Utils.parseColorOr(model.actionMeta, Color.BLACK)
        if (viewModel.shouldShowPrompt()) {
            if (timerState?.completed != true) {
                val displayTime = timerState?.remainingSeconds ?: viewModel.getDetailCount() ?: return

                binding.textViewThree.text = Utils.replacePlaceholders(
                    viewModel.getCardData()?.model?.header, mapOf(
                        "{skip_time}" to displayTime.coerceAtLeast(0)
                    )
                )

                binding.textViewThree.setTextColor(textColor)

                binding.frameLayoutTwo.isClickable = false

                Utils.applySolidBackground(
                    binding.frameLayoutTwo,
                    CornerRadius(10f),
                    ColorScheme(ContextCompat.getColor(viewModel.context, R.color.disabled_button))
                )
                return
            }
        }

        binding.textViewThree.text = model.badgeColor.orEmpty()
        binding.textViewThree.setTextColor(textColor)

        val skipEnabled = isSkipAllowed()
        binding.frameLayoutTwo.isClickable = skipEnabled

        val backgroundColor = when {
            skipEnabled -> Utils.parseColorOr(model.actionPayload, Color.GRAY)
            else -> ContextCompat.getColor(viewModel.context, R.color.disabled_button)
        }

        // skipEnabled is captured from this bind; a later rebind replaces the listener with the
        // current value.
        binding.frameLayoutTwo.setOnClickListener {
            if (skipEnabled) {
                viewModel.onSkip()
            }
        }

        Utils.applySolidBackground(
            binding.frameLayoutTwo,
            CornerRadius(10f),
            ColorScheme(backgroundColor)
        )
    }

    /**
     * Does nothing unless hasPermissions is true. Nulling the shared state affects every instance,
     * so the next obtainTimerState starts again from the detail count.
     */
    private fun resetTimer() {
        if (!viewModel.hasPermissions()) return

        handler.removeCallbacks(timerTick)
        timerRunning = false
        timerState = null

        bindCardContent()
        syncHomeActivity()

        viewModel.requestNotificationPermission()
    }

    /**
     * Returns the existing shared state even for an inactive card. A new state is created only
     * when a detail count exists, the prompt should show and this card is active.
     */
    private fun obtainTimerState(): TimerState? {
        timerState?.let { return it }

        val skipTime = viewModel.getDetailCount() ?: return null
        if (!viewModel.shouldShowPrompt()) return null

        if (!isActiveCard()) return null

        val state = TimerState(skipTime)
        timerState = state
        return state
    }

    /**
     * Example: prompt showing and countdown unfinished gives false; prompt not needed gives true
     * regardless of timer state.
     */
    private fun isSkipAllowed(): Boolean {
        val shouldShowPrompt = viewModel.shouldShowPrompt()
        val completedSkip = timerState?.completed == true
        return !shouldShowPrompt || completedSkip
    }

    /**
     * Detachment overrides focus; otherwise the card counts as active if focused or if the host
     * reports this exact instance as current.
     */
    private fun isActiveCard(): Boolean {
        if (detached) return false
        if (focused) return true
        val homeActivity = viewModel.activity as? HomeActivity ?: return false
        return homeActivity.getCurrentCardView() === this
    }

    /**
     * Keeps the shared state, so a later start resumes from the remaining seconds instead of
     * restarting.
     */
    private fun stopTimer() {
        handler.removeCallbacks(timerTick)
        timerRunning = false
        bindCardContent()
        syncHomeActivity()
    }

    /**
     * Unlocks the host unconditionally, unlike syncHomeActivity, which re-evaluates
     * canShowHomeFlags.
     */
    private fun hideHomeActivityFlags() {
        val homeActivity = (viewModel.activity as? HomeActivity) ?: return
        homeActivity.setPagingLocked(false)
        homeActivity.setTouchBlocked(false)
        homeActivity.setToolbarClickLocked(false)
    }

    private fun setupUi() {
        // Resetting first means a permission-holding user gets a fresh countdown before the timer
        // is considered below.
        resetTimer()

        binding.containerMain.show()
        binding.progressBar.hide()
        binding.txtError.hide()

        val model = viewModel.getCardData()?.model as? OtherCard ?: return

        val headerUrl = model.footerUrl
        Glide.with(binding.imgBackground).load(headerUrl).into(binding.imgBackground)

        val bodyUrl = model.bodyText
        Glide.with(binding.imgTop).load(bodyUrl).into(binding.imgTop)

        binding.textViewTwo.text = model.badge.orEmpty()
        binding.textViewTwo.setTextColor(Utils.parseColorOr(model.actionExtra, Color.WHITE))

        Utils.applySolidBackground(
            binding.frameLayoutOne, CornerRadius(10f), ColorScheme(
                Utils.parseColorOr(model.actionLabel, Color.RED)
            )
        )

        binding.frameLayoutOne.setOnClickListener { viewModel.onAllowPermission() }

        // The timer is started before the final bind so the label reflects any newly created
        // state.
        startTimerIfNeeded()
        syncHomeActivity()
        bindCardContent()
    }

    /**
     * Example: active and prompting with completed false gives true; the same card after the
     * countdown finishes gives false.
     */
    private fun canShowHomeFlags(): Boolean {
        if (detached) return false
        if (!isActiveCard()) return false
        if (!viewModel.shouldShowPrompt()) return false
        if (timerState?.completed == true) return false
        return true
    }

    private fun isTimerAllowed(): Boolean {
        return isActiveCard() && viewModel.shouldShowPrompt()
    }

    /**
     * Each early exit still rebinds. The running check and the removeCallbacks before posting keep
     * at most one pending tick, which arrives one second later.
     */
    private fun startTimerIfNeeded() {
        if (!isTimerAllowed()) return

        syncHomeActivity()

        val state = obtainTimerState() ?: run {
            bindCardContent()
            return
        }

        if (state.completed) {
            bindCardContent()
            return
        }

        if (timerRunning) {
            bindCardContent()
            return
        }

        timerRunning = true
        bindCardContent()

        handler.removeCallbacks(timerTick)
        handler.postDelayed(timerTick, SECOND_MS)
    }

    /**
     * Marks the card detached, halts ticking and releases the host locks before delegating to the
     * superclass.
     */
    override fun onVisible() {
        focused = false
        detached = true
        handler.removeCallbacks(timerTick)
        timerRunning = false
        hideHomeActivityFlags()
        super.onVisible()
    }

    override fun onHidden() {
        super.onHidden()
        stopTimer()
    }

    /**
     * After a reset, startTimerIfNeeded may create a new countdown if the card still counts as
     * active.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetTimer()
        startTimerIfNeeded()
    }

    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)

        // Updated before resetTimer so the sync inside it sees the new selection.
        focused = isSelected

        resetTimer()

        if (isSelected) {
            viewModel.requestNotificationPermission()
            startTimerIfNeeded()
            bindCardContent()
        } else {
            stopTimer()
            bindCardContent()
        }

        syncHomeActivity()
    }

    /**
     * The error text doubles as a retry button.
     */
    override fun bindData() {
        viewModel.refreshCard()

        binding.txtError.text = Utilities.getTenantString(
            binding.root.context, viewModel.preferenceManager.getTenant(), R.string.card_load_error
        )

        binding.txtError.setOnClickListener {
            viewModel.onRetry()
        }
    }

    override fun setHeaderVisible(visible: Boolean) {
        stopTimer()
        binding.containerMain.hide()
        binding.progressBar.hide()
        // Main content and progress are always hidden here; only the error view follows the flag.
        binding.txtError.visibility = if (visible) View.VISIBLE else hiddenVisibility
    }

    override fun setLoading(loading: Boolean) {
        stopTimer()
        binding.containerMain.hide()
        binding.txtError.hide()
        // The timer stops whenever loading state changes, and the content container stays hidden
        // until setupUi shows it.
        binding.progressBar.visibility = if (loading) View.VISIBLE else hiddenVisibility
    }
}
