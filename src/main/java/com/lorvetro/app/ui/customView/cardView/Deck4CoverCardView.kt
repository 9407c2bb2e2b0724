/*
 * Draws one deck cover card from the view model's deck and switches the panel below the cover
 * between a finished state and a two-step read-status state. The constructor stores the card and
 * the completed flag on the view model. inflateInternal then calls bindData. bindData refreshes
 * progress and binds the "COVER" static card, and can also bind an "INTRO" overlay. Start requests
 * from the primary button, or from a deck the view model finds in the intent, all go through
 * handleAction. handleAction notifies the optional DeckInteractionListener and sends an analytics
 * event. bindCardContent runs again each time the card becomes selected, so every step that
 * changes visibility, padding or margins sets both states explicitly.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck4CoverBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCoverCard4
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils

/**
 * Of the actions it receives, handleAction reacts only to Deck4StartButtonClick and ignores every
 * other action, including null.
 */
class Deck4CoverCardView : CardView<CardViewDeck4CoverBinding, Deck4CoverCardViewVM>, Deck4CoverCardViewNavigator,
    ActionPerformer {
    /**
     * When no listener has been set, start actions still send analytics, but no deck is opened
     * through the listener.
     */
    private var interactionListener: DeckCardView.DeckInteractionListener? = null

    /**
     * The cast fails with ClassCastException for any card that is not a DeckCoverCard4. The card
     * and the completed flag are set after this(cardActivity) and the base constructor have
     * returned.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>, completed: Boolean) : this(cardActivity) {
        viewModel.setCard(card as DeckCoverCard4)
        viewModel.completed = completed
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    /**
     * Progress and content are rebound only when the card becomes selected, so the read-status
     * panel picks up reading done while the card was off screen. Deselection only reaches super.
     */
    override fun onSelectedChanged(value: Boolean) {
        super.onSelectedChanged(value)
        if (value) {
            viewModel.updateProgress()
            bindCardContent()
        }
    }

    /**
     * updateProgress runs before binding because setupReadStatus reads currentIndex and the
     * progress percent. A deck returned by getDeckFromIntent starts right away with autoStart =
     * true. This happens on every bindData call, so the start would repeat if bindData ran again
     * with the same intent.
     */
    override fun bindData() {
        viewModel.updateProgress()
        bindCardContent()
        viewModel.getDeckFromIntent()?.let { deck ->
            handleAction(Action.Deck4StartButtonClick(deck, false, autoStart = true))
        }
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): Deck4CoverCardViewVM =
        Deck4CoverCardViewVM(this, cardActivity)

    override fun getLayoutId(): Int = R.layout.card_view_deck4_cover

    /**
     * bindData has to follow super.inflateInternal, because the binding it writes to comes from
     * that call.
     */
    override fun inflateInternal(inflater: LayoutInflater?, viewGroup: ViewGroup?, attachToRoot: Boolean): CardViewDeck4CoverBinding {
        super.inflateInternal(inflater, viewGroup, attachToRoot)
        bindData()
        return binding
    }

    fun setDeckInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        this.interactionListener = listener
    }

    /**
     * The listener gets the deck id, the sort method and the explore card style. A null deck sends
     * three nulls and is still reported.
     */
    override fun handleAction(action: Action?) {
        if (action is Action.Deck4StartButtonClick) {
            interactionListener?.onDeckOpen(action.deck?.deckId,
                action.deck?.displayConfig?.sortMethod,
                action.deck?.displayConfig?.exploreCardStyle
            )

            // Temporarily point the card model at the opened deck for the analytics event
            viewModel.getCard()?.model?.let { card ->
                val headingBackup = card.heading
                // The card's heading and deckId are swapped for the deck's values only while the
                // event is sent. For example, a card with heading "A" starting a deck with heading
                // "B" reports "B", and the card reads "A" again afterwards.
                val deckIdBackup = card.deckId
                card.heading = action.deck?.heading
                card.deckId = action.deck?.deckId
                viewModel.analyticsManager.sendDeckStartReading(card, "DECK_COVER_4", action.autoStart)
                card.heading = headingBackup
                card.deckId = deckIdBackup
            }
        }
    }

    private fun bindCardContent() {
        // The first static card whose type is "COVER" wins. If there is none, coverData is null
        // and bindCover falls back to default images and colors.
        val coverData = viewModel.getCard()?.deck?.staticCards?.find { it?.type == "COVER" }
        bindCover(coverData)

        // All three optional sections are hidden first, so a rebind after a state change does not
        // leave the previous state visible.
        binding.introCardView.visibility = View.GONE
        binding.layoutReadStatus.visibility = View.GONE
        binding.layoutFinished.visibility = View.GONE
        // In light mode the tint comes from a color resource whose name ends in _D.
        binding.layoutCardBackground.setBackgroundTintList(
            viewModel.context.getColorStateList(
                if (Utils.isDarkModeEnabled()) R.color.deckCoverCardTint_D else R.color.themeColorTitle_D
            ))

        // completed is compared with true, so a null value is treated as not finished and the
        // read-status panel is shown.
        if (viewModel.completed == true) {
            binding.layoutFinished.visibility = View.VISIBLE
            Deck5CoverCardView.setTextWithColors(binding.txtFinishedHeading, coverData?.completedData?.headingCompleted)
            Deck5CoverCardView.setTextWithColors(binding.txtFinishedSubHeading, coverData?.completedData?.subHeadingCompleted)
            Deck5CoverCardView.setTextWithColors(binding.txtBottomDeckCompleted, coverData?.completionText)
            Deck5CoverCardView.setTextWithColors(binding.secondaryButton, coverData?.buttonTextCompleted)
        } else{
            binding.layoutReadStatus.visibility = View.VISIBLE
            setupReadStatus(coverData)
        }


        // The intro overlay gets the "INTRO" static card, which may be null. Dismissing it only
        // hides the intro through the view model, while skipping it dismisses the whole card.
        if (viewModel.showIntroCard) {
            val introData = viewModel.getCard()?.deck?.staticCards?.find { it?.type == "INTRO" }
            binding.introCardView.setup(introData,
                viewModel.getCard()?.model,
                viewModel.getCard()?.deck?.subscriptionId,
                { onIntroDismissed() },
                { onIntroSkipped() },
                viewModel.isMyFeedSelected)
            binding.introCardView.visibility = View.VISIBLE
        }
    }

    /**
     * Each theme follows the same precedence: a remote image first, then a solid color, then a
     * bundled drawable. A color string that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    private fun bindCover(data: StaticCardData?) {
        // defaultTextColor is used only for the decline text when the data gives no color of its
        // own.
        val defaultTextColor = viewModel.context.getColor(if (Utils.isDarkModeEnabled()) R.color.themeColorSubButton_D else R.color.themeColorSubButton)
        if (Utils.isDarkModeEnabled()){
            if (data?.darkModeBackgroundImage != null) {
                Glide.with(binding.imgCoverBg)
                    .load(data.darkModeBackgroundImage)
                    .into(binding.imgCoverBg)
            } else if (data?.darkModeBackgroundColor != null) {
                binding.layoutCover.setBackgroundColor(Color.parseColor(data.darkModeBackgroundColor))
            } else {
                binding.imgCoverBg.setImageResource(R.drawable.knife_d5)
            }
        } else {
            if (data?.backgroundImage != null) {
                Glide.with(binding.imgCoverBg)
                    .load(data.backgroundImage)
                    .into(binding.imgCoverBg)
            } else if (data?.backgroundColor != null) {
                binding.layoutCover.setBackgroundColor(Color.parseColor(data.backgroundColor))
            } else {
                binding.imgCoverBg.setImageResource(R.drawable.mounds)
            }
        }


        Deck5CoverCardView.setTextWithColors(binding.txtEdition, data?.edition)
        Deck5CoverCardView.setTextWithColors(binding.txtDetails, data?.contentDetails)
        // The decline text shows only when subButtonText is non-empty and the decline message is
        // not already visible. After onDeclineClick, a rebind therefore keeps it hidden.
        if (!data?.subButtonText.isNullOrEmpty() && (binding.layoutDeclineMessage.visibility == View.GONE )) {
            binding.txtBtnDecline.visibility = View.VISIBLE
            Deck5CoverCardView.setTextWithColors(binding.txtBtnDecline, data?.subButtonText, defaultColor = defaultTextColor)
        } else {
            binding.txtBtnDecline.visibility = View.GONE
        }

        Deck5CoverCardView.setTextWithColors(binding.primaryButton, data?.buttonText)

        // The heading is built from headingData with the current theme, so colored segments follow
        // dark mode.
        binding.txtHeading.text = UIUtils.buildColoredText(data?.headingData, Utils.isDarkModeEnabled())

        // The foreground cover image switches between darkModeImage and image by theme, separately
        // from the background choice above.
        Glide.with(binding.imgCover)
            .load(if (Utils.isDarkModeEnabled()) data?.darkModeImage else data?.image)
            .into(binding.imgCover)

        // Listeners are attached again on every bind and replace the earlier ones.
        binding.primaryButton.setOnClickListener(::onStartButtonClick)
        binding.txtBtnDecline.setOnClickListener(::onDeclineClick)
        // The outro click is always sent to analytics. It opens the topic only when
        // linkedHeaderTopicId is present and the host activity is a HomeActivity, and otherwise
        // does nothing more.
        binding.secondaryButton.setOnClickListener { view ->
            viewModel.analyticsManager.sendDeckOutroCardClickedWithLink(viewModel.getCard()?.model, data?.linkedHeaderTopicId)
            if (data?.linkedHeaderTopicId != null) {
                (viewModel.activity as? HomeActivity)?.openTopic(data.linkedHeaderTopicId, false, "Button")
            }
        }
    }

    /**
     * Two steps are shown. A currentIndex of -1 highlights the first, start step. Any other value
     * highlights the second step and shows the progress bar.
     */
    private fun setupReadStatus(data: StaticCardData?) {
        val backgroundReadInactive = if (Utils.isDarkModeEnabled()) R.color.readInactiveBackground_D else R.color.readInactiveBackground
        val titleDefaultColor = viewModel.context.getColor( if (Utils.isDarkModeEnabled()) R.color.themeColorTitle_D else R.color.themeColorTitle)
        val bodyDefaultColor = viewModel.context.getColor( if (Utils.isDarkModeEnabled()) R.color.themeColorBody_D else R.color.themeColorBody)
        // One bordered drawable is built per call and given to whichever step is highlighted. The
        // corner radius is 8 dp, but the stroke width of 5 is in raw pixels.
        val readInactiveDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = Utilities.dpIntToPx(8).toFloat()
            setColor(ContextCompat.getColor(viewModel.context, backgroundReadInactive))
            setStroke(5, ContextCompat.getColor(viewModel.context, R.color.readInactiveStroke))
        }

        // The completed subheading and its icon are set in both branches whenever data has a
        // subheading.
        data?.completedData?.subHeading?.let { subHeading ->
            binding.txtCompletedSubHeading.setTextColor(bodyDefaultColor)
            binding.txtCompletedSubHeading.text = data.completedData.subHeading
            binding.imgCompletedStatus.setImageResource(if (Utils.isDarkModeEnabled()) R.drawable.complete_white_icon else R.drawable.complete)
        }

        // The branches mirror each other. The highlighted row gets the bordered box with 10 dp
        // padding on all sides and no image margin. The other row gets a transparent background,
        // 10 dp left padding only, and a 5 dp image margin.
        if (viewModel.currentIndex == -1) {
            binding.imgReadStatusFirst.setImageResource(R.drawable.read_circle_1_inactive)
            binding.layoutReadStatusFirst.background = readInactiveDrawable
            binding.layoutReadStatusFirst.setPadding(
                Utilities.dpIntToPx(10),
                Utilities.dpIntToPx(10),
                Utilities.dpIntToPx(10),
                Utilities.dpIntToPx(10)
            )

            (binding.imgReadStatusFirst.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
            }.also {
                // Assigning the layoutParams back applies the changed margin to the view.
                binding.imgReadStatusFirst.layoutParams = it
            }

            data?.startData?.heading?.let { heading ->
                binding.txtStartHeading.setTextColor(titleDefaultColor)
                binding.txtStartHeading.text = data.startData.heading
            }
            data?.startData?.subHeading?.let { subHeading ->
                binding.txtStartSubHeading.setTextColor(titleDefaultColor)
                binding.txtStartSubHeading.text = data.startData.subHeading
            }
            // The start heading and subheading are made visible even when their text was not set,
            // so they keep any earlier text.
            binding.txtStartHeading.visibility = View.VISIBLE
            binding.txtStartSubHeading.visibility = View.VISIBLE
            binding.txtStartSubHeadingCompleted.visibility = View.GONE

            binding.imgReadStatusSecond.setImageResource(if (Utils.isDarkModeEnabled()) R.drawable.read_circle_2_inactive_d else R.drawable.read_circle_2_inactive)
            binding.layoutReadStatusSecond.background = ColorDrawable(Color.TRANSPARENT)
            binding.layoutReadStatusSecond.setPadding(
                Utilities.dpIntToPx(10),
                0,
                0,
                0
            )
            (binding.imgReadStatusSecond.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = Utilities.dpIntToPx(5)
            }.also {
                binding.imgReadStatusSecond.layoutParams = it
            }

            // Only the first inProgressData entry is used before reading starts. If the list is
            // null or empty, the subheading keeps its previous visibility.
            data?.inProgressData?.getOrNull(0)?.let { inProgressDataP1 ->
                binding.txtInProgressSubHeading.setTextColor(bodyDefaultColor)
                binding.txtInProgressSubHeading.text = inProgressDataP1.subHeading
                binding.txtInProgressSubHeading.visibility = View.VISIBLE
            }
            binding.layoutProgress.visibility = View.GONE
        } else {
            binding.imgReadStatusFirst.setImageResource(R.drawable.read_circle_1_active)
            binding.layoutReadStatusFirst.background = ColorDrawable(Color.TRANSPARENT)
            binding.layoutReadStatusFirst.setPadding(
                Utilities.dpIntToPx(10),
                0,
                0,
                0
            )

            (binding.imgReadStatusFirst.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = Utilities.dpIntToPx(5)
            }.also {
                binding.imgReadStatusFirst.layoutParams = it
            }

            data?.startData?.subHeadingCompleted?.let { subHeading ->
                binding.txtStartSubHeadingCompleted.setTextColor(bodyDefaultColor)
                binding.txtStartSubHeadingCompleted.text = data.startData.subHeadingCompleted
            }
            binding.txtStartHeading.visibility = View.GONE
            binding.txtStartSubHeading.visibility = View.GONE
            binding.txtStartSubHeadingCompleted.visibility = View.VISIBLE

            binding.imgReadStatusSecond.setImageResource(R.drawable.read_circle_2_active)
            binding.layoutReadStatusSecond.background = readInactiveDrawable
            binding.layoutReadStatusSecond.setPadding(
                Utilities.dpIntToPx(10),
                Utilities.dpIntToPx(10),
                Utilities.dpIntToPx(10),
                Utilities.dpIntToPx(10)
            )

            (binding.imgReadStatusSecond.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
            }.also {
                binding.imgReadStatusSecond.layoutParams = it
            }
            binding.txtProgressHeading.setTextColor(titleDefaultColor)
            binding.txtProgressSubHeading.setTextColor(titleDefaultColor)
            binding.txtInProgressSubHeading.visibility = View.GONE
            binding.layoutProgress.visibility = View.VISIBLE
            // The same percent drives the bar and the label prefix. For example, 40 with a chosen
            // heading "in" gives "40% in". When getAppropriateProgressData returns null, the two
            // text views keep their old text.
            val progress = viewModel.getProgressPercent()
            binding.progressBar.progress = progress
            viewModel.getAppropriateProgressData(progress, data?.inProgressData)?.let { selectedProgressData ->
                "$progress% ${selectedProgressData.heading}".also { binding.txtProgressHeading.text = it }
                binding.txtProgressSubHeading.text = selectedProgressData.subHeading
            }
        }
    }

    private fun onStartButtonClick(view: View) {
        // A manual tap sends autoStart = false, which keeps it apart from the intent-driven start
        // in analytics.
        handleAction(Action.Deck4StartButtonClick(viewModel.getCard()?.deck, false, autoStart = false))
    }

    /**
     * The decline message replaces the decline button before the card is dismissed, and bindCover
     * uses that message's visibility to keep the button hidden.
     */
    private fun onDeclineClick(view: View) {
        binding.txtBtnDecline.visibility = View.GONE
        binding.layoutDeclineMessage.visibility = View.VISIBLE
        viewModel.activity.dismissCard()
    }

    /**
     * Only the intro overlay is closed here, and the cover card stays.
     */
    private fun onIntroDismissed() {
        viewModel.hideIntroCard()
    }

    /**
     * Skipping the intro closes the whole card through the activity, not just the overlay.
     */
    private fun onIntroSkipped() {
        viewModel.activity.dismissCard()
    }


}
