/*
 * Shows an end-of-deck card with the cover description, a badge/streak area, a two-page pager with
 * dot indicators, a row of action buttons, a horizontal list of secondary decks and an optional
 * notification toast. Most content comes from the view model's deckCard, whose cover section is
 * the static entry typed "COVER". Streak data reaches the view through a LiveData observer that is
 * attached while the card is selected. Each streak update rebuilds the badge area and the pager
 * pages. Selection changes re-run progress loading, content binding and the toast check.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeckExploreMore3Binding
import com.lorvetro.app.databinding.Deck7ButtonsItemBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCard
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.notification.NotificationToastInfo
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.CreateFeedbackActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.deck.DeckExploreMore3BadgeAdapter
import com.lorvetro.app.ui.adapters.deck.DeckExploreMore3SecondaryItemsAdapter
import com.lorvetro.app.ui.adapters.deck.DeckExploreMore3ViewPagerAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.Sharer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.showToast
import com.lorvetro.app.utils.extension.toPixels
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

/**
 * Passes itself to the view model as navigator in createViewModel, and handles clicks from the
 * pager and secondary-deck adapters, which receive this as a constructor argument.
 */
class DeckExploreMoreCardView3 : CardView<CardViewDeckExploreMore3Binding, DeckExploreMoreCardView3VM>, DeckExploreMoreCardView3Navigator, ActionPerformer {

    /**
     * Runs the activity-only constructor first, then hands the card to the view model's bindCard.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.bindCard(card)
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    private lateinit var viewPager: ViewPager2

    /**
     * Holds one dot per pager page; setupIndicators rebuilds it and highlightIndicator recolours
     * its entries by index.
     */
    private val indicators = arrayListOf<ImageView>()
    private lateinit var viewPagerAdapter: DeckExploreMore3ViewPagerAdapter

    /**
     * Read by subscribeStreak; while it is false, each call registers streakObserver with the
     * activity as owner.
     */
    private var subscribed: Boolean = false

    /**
     * Kept as a single field so removeObserver in unsubscribeStreak matches the exact instance
     * that observe registered.
     */
    private val streakObserver = Observer<UserStreak?> { updatedStreak ->
        onStreakUpdated(updatedStreak)
    }

    override fun getLayoutId(): Int {
        return R.layout.card_view_deck_explore_more_3
    }

    /**
     * Becoming visible detaches the streak observer; only onSelectedChanged(true) attaches it
     * again.
     */
    override fun onVisible() {
        super.onVisible()
        unsubscribeStreak()
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            subscribeStreak()

            // bindData sets isActive after its own fetchStreak, so the first selection after
            // binding skips a second fetch and just clears the flag; later selections fetch again.
            if (!viewModel.isActive) {
                viewModel.fetchStreak()
            } else {
                viewModel.isActive = false
            }
            // Refreshes deckProgress, which setupSecondaryDecks reads through bindContent, so it
            // has to run before bindContent.
            viewModel.populateDeckProgress()

            bindContent()
            updateNotificationToast()
        } else {
            unsubscribeStreak()
        }

    }

    /**
     * Called from inflateInternal once the binding exists. The toast starts hidden and only
     * updateNotificationToast, on selection, can show it.
     */
    override fun bindData() {
        subscribeStreak()

        viewModel.isActive = true
        viewModel.fetchStreak()

        bindContent()

        setupViewPager()

        binding.notificationToastBinding.root.hide()
    }

    private fun bindContent() {
        val deckCard = viewModel.deckCard
        // Takes the first non-null static entry typed "COVER"; with no list or no match it is
        // null, and the description and buttons then get null values.
        val coverSection = deckCard?.deckCardData?.staticCardDataList?.firstOrNull {
            it?.type == "COVER"
        }

        // Only the second normalText element (index 1) is used; a shorter list yields a single
        // null entry.
        binding.txtDescription.text =
            UIUtils.buildColoredText(
                listOf(coverSection?.normalText?.getOrNull(1)),
                Utils.isDarkModeEnabled()
            )
        setupSecondaryDecks(viewModel.deckCard?.secondaryDecks)

        setupScrollButtons(coverSection)
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): DeckExploreMoreCardView3VM {
        return DeckExploreMoreCardView3VM(this, cardActivity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToView: Boolean
    ): CardViewDeckExploreMore3Binding {
        // super has to run first so that binding is set before bindData touches its views.
        super.inflateInternal(inflater, viewGroup, attachToView)
        bindData()
        return binding
    }

    override fun onExploreMoreClick() {
        viewModel.activity.showToast(R.string.str_coming_soon)
    }

    /**
     * The streak argument is not read here; refreshPages pulls streakLiveData.value directly, and
     * the badge area is rebuilt from the cover config.
     */
    private fun onStreakUpdated(streak: UserStreak?) {
        val deckCard = viewModel.deckCard
        val coverSection = deckCard?.deckCardData?.staticCardDataList?.firstOrNull {
            it?.type == "COVER"
        }
        val configData: StaticCardData.ConfigData? = coverSection?.config?.badge
        val headingData: StaticCardData.HeadingData? = coverSection?.headingData?.getOrNull(0)

        setupBadgeContainer(configData, headingData)
        refreshPages()
    }

    /**
     * Creates the adapter, loads pages, then builds the dots; the callback keeps the highlighted
     * dot in step with swipes.
     */
    private fun setupViewPager() {
        viewPager = binding.viewPager2
        viewPagerAdapter = DeckExploreMore3ViewPagerAdapter(this)
        viewPager.adapter = viewPagerAdapter
        refreshPages()
        setupIndicators()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                highlightIndicator(position)
            }
        })
    }

    /**
     * Both pages get the same DeckCardData instance carrying deck id, static data list and current
     * streak. The two items match the two dots built in setupIndicators.
     */
    private fun refreshPages() {
        val deckCardData = DeckCardData(viewModel.deckCard?.deck?.deckId)
        deckCardData.staticCardDataList = viewModel.deckCard?.deckCardData?.staticCardDataList
        deckCardData.streakData = viewModel.streakLiveData.value

        viewPagerAdapter.replaceItems(listOf(deckCardData, deckCardData))
    }

    private fun setupIndicators() {
        // Clears both the list and the container so repeated calls do not pile up dots.
        indicators.clear()
        val ll = binding.indicatorsViewPager
        ll.removeAllViews()

        for (i in 0 until 2) {
            val imageView = ImageView(viewModel.context)
            imageView.setImageDrawable(createIndicatorDrawable(false))
            // The view is toPixels(5) square with a toPixels(3) left gap; the drawable's 8dp is
            // only its intrinsic size.
            val layoutParams = LinearLayout.LayoutParams(5.toPixels(), 5.toPixels())
            layoutParams.setMargins(3.toPixels(), 0, 0, 0)
            imageView.layoutParams = layoutParams

            ll.addView(imageView)
            indicators.add(imageView)
        }
    }

    private fun highlightIndicator(itemIndex: Int) {
        // The dot at itemIndex gets the selected colour and all others the unselected one; an
        // index outside the list leaves every dot unselected.
        for (k in indicators.indices) {
            indicators[k].setImageDrawable(createIndicatorDrawable(k == itemIndex))
        }
    }

    /**
     * Returns a new filled oval on every call, coloured from one of two colour resources.
     */
    private fun createIndicatorDrawable(selected: Boolean): Drawable {
        val width: Int = Utilities.dpIntToPx(8)
        val color = viewModel.context.getColor(if (selected) R.color.indicator_selected else R.color.indicator_unselected)
        val drawable = ShapeDrawable(OvalShape())
        drawable.intrinsicWidth = width
        drawable.intrinsicHeight = width
        drawable.paint.color = color
        drawable.paint.style = Paint.Style.FILL
        return drawable
    }

    private fun openDeck(deck: Deck?) {
        val deckCardData = viewModel.buildDeckCardData(deck)
        // True whenever progress + 1 does not exceed totalNews, e.g. totalNews 10 and progress 4
        // gives 10 >= 5, true.
        val isOnLastPage = deckCardData.totalNews >= deckCardData.progress + 1

        // The view model is told about the open, with both flags false, before the activity shows
        // the deck card.
        viewModel.openDeck(deck, false, false)
        viewModel.activity.openDeckCard(DeckCard(deckCardData), isOnLastPage)
    }

    private fun openFeedback(staticCardData: StaticCardData?) {
        val feedbackType = staticCardData?.feedbackData?.feedbackType

        // Only "CUSTOM_CARD" leads to CustomCardActivity; any other type, including null, falls
        // through to CreateFeedbackActivity for the current deck id.
        if (feedbackType == "CUSTOM_CARD") {
            // A missing URL returns from the whole method, so this branch never falls back to the
            // generic feedback screen; it also lets the next lines read feedbackData without null
            // checks.
            staticCardData?.feedbackData?.shareFeedbackButtonUrl ?: return

            val intent = CustomCardActivity.createIntent(
                viewModel.activity,
                "deck_explore_3",
                staticCardData.feedbackData.shareFeedbackButtonUrl,
                staticCardData.feedbackData.shareFeedbackButtonCardId
            )
            (viewModel.activity).startActivity(intent)
            return
        }

        val intentData = CreateFeedbackActivity.IntentData(
            viewModel.deckCard?.deck?.deckId,
            feedBackTypeName = "Deck Feedback"
        )
        val intent = CreateFeedbackActivity.createIntent(viewModel.activity, intentData)
        viewModel.activity.startActivityWithTransition(R.anim.feedback_enter, 0, intent)
    }

    private fun unsubscribeStreak() {
        // LiveData ignores removing an observer that is not registered, so calling this twice is
        // harmless.
        viewModel.streakLiveData.removeObserver(streakObserver)
    }

    private fun subscribeStreak() {
        if (!subscribed) {
            // The activity is the lifecycle owner, so LiveData also drops the observer when the
            // activity is destroyed; repeating observe with the same observer and owner is
            // accepted.
            viewModel.streakLiveData
                .observe(viewModel.activity, streakObserver)
        }
    }

    private fun setupBadgeContainer(
        configData: StaticCardData.ConfigData?,
        headingData: StaticCardData.HeadingData?
    ) {
        // When the view model finds an active badge, the earned-now panel shows its image and
        // texts and the collection is hidden; otherwise the collection is shown.
        val activeBadge = viewModel.findConfigElement(configData?.configElements)
        if (activeBadge != null) {
            binding.txtBadgeCollectionTitle.hide()
            binding.rvBadgeCollection.hide()
            binding.containerBadgeEarnedNow.show()

            Glide.with(binding.imgBadgeEarnedNow)
                .load(activeBadge.activatedImage)
                .into(binding.imgBadgeEarnedNow)
            binding.txtBadgeEarnedNowHeading.text = activeBadge.heading
            binding.txtBadgeEarnedNowSubHeading.text = activeBadge.subHeading
        } else {
            binding.txtBadgeCollectionTitle.show()
            binding.txtBadgeCollectionTitle.text = headingData?.text

            Utils.applySolidBackground(
                binding.txtBadgeCollectionTitle,
                CornerRadius(12f),
                ColorScheme(R.color.badge_collection_title_bg)
            )

            binding.rvBadgeCollection.show()
            binding.containerBadgeEarnedNow.hide()

            val layoutManager =
                LinearLayoutManager(viewModel.context, LinearLayoutManager.HORIZONTAL, false)
            val itemsAdapter = DeckExploreMore3BadgeAdapter()

            binding.rvBadgeCollection.setLayoutManager(layoutManager)
            binding.rvBadgeCollection.setAdapter(itemsAdapter)

            // Only elements in state "ACTIVATED" are listed; a null config gives an empty list.
            val configItems =
                configData?.configElements?.filter { it.state == "ACTIVATED" }
                    .orEmpty()

            itemsAdapter.updateItems(configItems, viewModel.highestStreak)
        }
    }


    private fun setupScrollButtons(staticCardData: StaticCardData?) {
        with(binding) {
            // bindContent runs on every selection, so the row is cleared first to avoid duplicate
            // buttons. The order is read again, share, previous deck only when one exists, then
            // feedback, giving three or four buttons.
            linearLayout1.removeAllViews()
            val layoutInflater = LayoutInflater.from(root.context)

            addButton(
                layoutInflater,
                linearLayout1,
                R.drawable.ic_read_again,
                staticCardData?.buttonTextReadAgain
            ) {
                onReadAgainClick()
            }
            addButton(
                layoutInflater,
                linearLayout1,
                R.drawable.ic_share,
                staticCardData?.shareHeading?.getOrNull(2)?.text
            ) {
                onShareClick()
            }

            val previousDeck = viewModel.deckCard?.previousDeck
            if (previousDeck != null) {
                addButton(
                    layoutInflater,
                    linearLayout1,
                    R.drawable.ic_previous_deck,
                    staticCardData?.btnTextInPreviousDeckReadAgain?.title?.getOrNull(0)?.text
                ) {
                    onPreviousDeckClick()
                }
            }

            addButton(
                layoutInflater,
                linearLayout1,
                R.drawable.ic_feedback,
                staticCardData?.shareHeading?.getOrNull(1)?.text
            ) {
                onFeedbackButtonClick(staticCardData)
            }
        }
    }

    private fun addButton(
        layoutInflater: LayoutInflater,
        buttonContainer: LinearLayout,
        resId: Int,
        text: String?,
        function: () -> Unit
    ) {
        // Inflated unattached and then added explicitly, so layout params come from the container
        // but it is added exactly once.
        val binding = Deck7ButtonsItemBinding.inflate(layoutInflater, buttonContainer, false)
        binding.icon.setImageResource(resId)
        binding.label.text = text
        binding.root.setOnClickListener { container: View? -> runClick(function, container) }
        buttonContainer.addView(binding.root)

        Utils.applySolidBackground(
            binding.root,
            CornerRadius(24f),
            ColorScheme(R.color.deck_button_bg, R.color.deck_button_stroke),
            0.5f
        )
    }

    private fun runClick(func: () -> Unit, container: View?) {
        func.invoke()
    }

    /**
     * Logs the read-again event for the current deck with flag true, then asks the activity for
     * card state 0.
     */
    private fun onReadAgainClick() {
        viewModel.analyticsManager.sendDeckReadAgainClicked(
            viewModel.buildDeckCardData(viewModel.deckCard?.deck), "deck_explore_3",
            true
        )

        viewModel.activity.setCardState(0, true)
    }

    private fun onShareClick() {
        viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.SHARE.value)

        shareDeck(viewModel.deckCard?.deck)
    }

    private fun onPreviousDeckClick() {
        // Same event as read again, but for the previous deck and with the flag false.
        viewModel.analyticsManager.sendDeckReadAgainClicked(
            viewModel.buildDeckCardData(viewModel.deckCard?.previousDeck),
            "deck_explore_3",
            false
        )

        openDeck(viewModel.deckCard?.previousDeck)
    }

    private fun onFeedbackButtonClick(staticCardData: StaticCardData?) {
        viewModel.trackButtonClick(ButtonAnalyticsData.ButtonName.FEEDBACK.value)

        openFeedback(staticCardData)
    }

    private fun setupSecondaryDecks(secondaryDecks: List<Deck?>?) {
        // A null list becomes an empty list. Progress defaults to -1 when deckProgress has no
        // entry, and totalNews to 0. Read means totalNews <= progress + 1: totalNews 5 with
        // progress 4 gives 5 <= 5, read; a missing deck with no progress gives 0 <= 0, also read.
        val secondaryDecksList = secondaryDecks?.map { deck ->
            val deckCardData = DeckCardData(deck?.deckId)
            deckCardData.imageUrl = deck?.image
            deckCardData.heading = deck?.heading
            deckCardData.progress =
                viewModel.deckProgress.getOrDefault(deck?.deckId, -1)
            deckCardData.totalNews = deck?.displayConfig?.totalNews ?: 0
            deckCardData.read = deckCardData.totalNews <= deckCardData.progress + 1
            deckCardData.clickListener = {
                onSecondaryDeckClick(deck)

            }
            deckCardData
        } ?: emptyList()

        // A new layout manager and adapter are set on every call, replacing the previous ones.
        val layoutManager =
            LinearLayoutManager(viewModel.context, LinearLayoutManager.HORIZONTAL, false)
        val itemsAdapter = DeckExploreMore3SecondaryItemsAdapter(this)
        binding.rvSecondaryDecks.setLayoutManager(layoutManager)
        binding.rvSecondaryDecks.setAdapter(itemsAdapter)
        itemsAdapter.replaceItems(secondaryDecksList)

    }

    private fun onSecondaryDeckClick(deck: Deck?) {
        openDeck(deck)
    }

    private fun shareDeck(deck: Deck?) {
        // The current tenant and the deck's heading, image and share fields are passed along, with
        // an empty string as the seventh argument.
        Sharer.shareDeck(
            viewModel.activity,
            Utils.getCurrentTenant(),
            deck?.heading,
            deck?.image,
            deck?.shareText,
            deck?.shareImage,
            "",
            viewModel.analyticsManager
        )
    }

    private fun updateNotificationToast() {
        // Hidden first so the toast stays hidden on every early return below.
        binding.notificationToastBinding.root.hide()
        val deckCard = viewModel.deckCard
        val deckCardData: DeckCardData? = deckCard?.model
        val notificationToastInfo: NotificationToastInfo? = deckCardData?.notificationToastInfo

        // Shown only when the key is non-null, show is true and the subscription state is not
        // true; false and null both pass.
        if (notificationToastInfo?.key == null || notificationToastInfo.show != true
            || viewModel.getSubNotificationEnabled(notificationToastInfo.key) == true
        ) {
            return
        }

        binding.notificationToastBinding.root.show()

        // Dark mode picks darkModeBackgroundColor, otherwise backgroundColor.
        val backgroundColorHex = if (Utils.isDarkModeEnabled()) {
            notificationToastInfo.darkModeBackgroundColor
        } else {
            notificationToastInfo.backgroundColor
        }

        // Color.parseColor throws for a null or unrecognised colour string; the buttons then keep
        // their default tint.
        val backgroundColor = runCatching { Color.parseColor(backgroundColorHex) }.getOrNull()
        binding.notificationToastBinding.titleText.text =
            UIUtils.buildColoredText(
                notificationToastInfo.title,
                Utils.isDarkModeEnabled()
            )
        binding.notificationToastBinding.messageText.text =
            UIUtils.buildColoredText(
                notificationToastInfo.subtitle,
                Utils.isDarkModeEnabled()
            )

        if (backgroundColor != null) {
            binding.notificationToastBinding.btnSecondary.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            binding.notificationToastBinding.btnPrimary.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }

        // Listeners are replaced on each call and capture the current info object.
        binding.notificationToastBinding.btnPrimary.setOnClickListener { view ->
            onToastPrimaryClick(notificationToastInfo, view)
        }

        binding.notificationToastBinding.btnSecondary.setOnClickListener { view ->
            onToastSecondaryClick(notificationToastInfo, view)
        }
    }

    private fun onToastPrimaryClick(
        notificationToastInfo: NotificationToastInfo,
        view: View
    ) {
        // Primary records true for the key and secondary records false; both then hide the toast.
        viewModel.updateSubNotification(notificationToastInfo.key, true)

        binding.notificationToastBinding.root.hide()
    }

    private fun onToastSecondaryClick(
        notificationToastInfo: NotificationToastInfo,
        view: View
    ) {
        viewModel.updateSubNotification(notificationToastInfo.key, false)

        binding.notificationToastBinding.root.hide()
    }
}
