/*
 * Renders a deck cover card that switches between an in-progress layout and a completed layout.
 * The in-progress layout has an image-and-text carousel, a progress bar and start buttons; the
 * completed layout has read-again and completion actions. updateContent picks the layout from the
 * view model's completed flag and runs on bind and each time the card becomes selected. The
 * carousel follows the view model's progress LiveData: setupAnimationView caches the included
 * views and attaches one observer, and each index change crossfades a preloaded back image over
 * the front one while the text wheel animates. The observer is removed when the completed layout
 * is shown or onVisible runs, and button clicks become Deck8StartButtonClick actions sent to the
 * interaction listener and analytics.
 */
package com.lorvetro.app.ui.customView.cardView

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeck8CoverBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCoverCard8
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck8CoverCardView : CardView<CardViewDeck8CoverBinding, Deck8CoverCardViewVM>,
    Deck8CoverCardViewNavigator, ActionPerformer {

    /**
     * Receives start actions in handleAction; until setInteractionListener supplies one, button
     * clicks only send analytics.
     */
    private var interactionListener: DeckCardView.DeckInteractionListener? = null
    /**
     * Guards the progress observer so that repeated setupAnimationView calls add it once, and
     * removal only happens while it is attached.
     */
    private var isObserverAttached: Boolean = false

    // Cached references to image views
    private var frontImage: ImageView? = null
    /**
     * The back image is a hidden second layer: the next item is loaded into it and faded in, then
     * copied onto frontImage.
     */
    private var backImage: ImageView? = null
    
    // Cached references to text wheel components
    private var primaryBackground: View? = null
    private var secondaryBackground: View? = null
    private var tertiaryBackground: View? = null
    private var carouselText1: TextView? = null
    private var carouselText2: TextView? = null
    private var carouselText3: TextView? = null
    
    // Current carousel state
    private var pagerItems: List<StaticCardData.ViewPagerItem?> = emptyList()
    /**
     * Holds the item index already on screen, reduced modulo pagerItems.size, so repeated LiveData
     * values for the same item skip the animation.
     */
    private var currentIndex: Int = -1 // -1 means no animation view setup yet

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    constructor(card: Card<*>, cardActivity: CardActivity<*, *>, completed: Boolean) : this(cardActivity) {
        // The cast throws ClassCastException if a card of another type is passed.
        viewModel.setCard(card as DeckCoverCard8)
        viewModel.setCompleted(completed)
    }

    // Observer for carousel index changes
    private val carouselIndexObserver = Observer<Int?> { index ->
        if (index != null) {
            onCarouselIndexChanged(index)
        }
    }

    /**
     * Turns a raw progress value into a carousel step. For example, with 3 items and current index
     * 1, a value of 7 gives 7 % 3 = 1 and returns at once, while 8 gives 2 and starts both
     * transitions. Nothing happens until setupAnimationView has cached all eight views.
     */
    private fun onCarouselIndexChanged(newIndex: Int) {
        val itemCount = pagerItems.size
        if (itemCount == 0) return
        
        val itemIndex = newIndex % itemCount

        if (itemIndex == currentIndex) return
        
        // Ensure all view references are available
        val primaryBg = primaryBackground ?: return
        val secondaryBg = secondaryBackground ?: return
        val tertiaryBg = tertiaryBackground ?: return
        val frontImg = frontImage ?: return
        val backImg = backImage ?: return
        val text1 = carouselText1 ?: return
        val text2 = carouselText2 ?: return
        val text3 = carouselText3 ?: return

        // With a single item there is nothing to animate to, so only the index is recorded.
        if(itemCount == 1) {
            currentIndex = itemIndex
            return
        }
        // Get next image
        val nextItem = pagerItems.getOrNull(itemIndex)
        val nextImageUrl = nextItem?.displayItem

        // Load image into hidden back view first
        Glide.with(backImg).load(nextImageUrl).into(backImg)

        // Make it visible but 0 alpha for fading
        backImg.show()
        // Alpha is zeroed right after showing, so the crossfade starts from an invisible back
        // layer.
        backImg.alpha = 0f

        // Run crossfade animation
        Deck8CarouselAnimation.runImageCrossfade(frontImg, backImg) {
            // Animation finished: Update front image to match back image
            finishImageSwap(frontImg, backImg)
        }

        // Run text wheel transition
        Deck8CarouselAnimation.runTextWheelTransition(primaryBg, secondaryBg, tertiaryBg) {
            // Update the texts after animation completes
            updateCarouselText(text1, text2, text3, this, itemIndex)
        }
    }

    /**
     * Copying the drawable forward and hiding the back view leaves the state the next transition
     * expects: an opaque front and a hidden back.
     */
    private fun finishImageSwap(front: ImageView, back: ImageView) {
        front.setImageDrawable(back.drawable)
        front.alpha = 1f
        back.hide()
    }

    /**
     * Refreshes the three wheel labels around itemIndex with the current dark-mode flag, then
     * records itemIndex as shown.
     */
    private fun updateCarouselText(text1: TextView, text2: TextView, text3: TextView, view: Deck8CoverCardView, itemIndex: Int) {
        Deck8CarouselAnimation.updateTextWheelTexts(text1, text2, text3, view.pagerItems, itemIndex, Utils.isDarkModeEnabled())
        view.currentIndex = itemIndex
    }

    private fun setupAnimationView(data: StaticCardData?) {
        val pagerItems = viewModel.getStaticCardData()?.pagerData?.items ?: emptyList()
        this.pagerItems = pagerItems
        
        // Cache the included layout references
        val includedLayout = binding.carouselContent.root
        val frontImg = includedLayout.findViewById<ImageView>(R.id.H8)
        val backImg = includedLayout.findViewById<ImageView>(R.id.I8)
        val bg1 = includedLayout.findViewById<View>(R.id.U1)
        val bg2 = includedLayout.findViewById<View>(R.id.T1)
        val bg3 = includedLayout.findViewById<View>(R.id.S1)
        val txt1 = includedLayout.findViewById<TextView>(R.id.qm)
        val txt2 = includedLayout.findViewById<TextView>(R.id.pm)
        val txt3 = includedLayout.findViewById<TextView>(R.id.om)

        // Store references
        this.frontImage = frontImg
        this.backImage = backImg
        this.primaryBackground = bg1
        this.secondaryBackground = bg2
        this.tertiaryBackground = bg3
        this.carouselText1 = txt1
        this.carouselText2 = txt2
        this.carouselText3 = txt3

        val hexString =
            if (Utils.isDarkModeEnabled()) data?.darkModeBackgroundColor else data?.backgroundColor
        // Color.parseColor throws IllegalArgumentException on a malformed string; a missing string
        // stays null.
        val backgroundColor = hexString?.let { Color.parseColor(it) }
        // The start index is the LiveData's current value, or 0 if unset; with 4 items and a value
        // of 6, currentIndex becomes 2 and the front shows item 2.
        val initialIndex = viewModel.getProgressLiveData().value ?: 0
        // With no items the raw value is kept; onCarouselIndexChanged returns early for an empty
        // list, so this value is never compared.
        currentIndex = if (pagerItems.isNotEmpty()) initialIndex % pagerItems.size else initialIndex

        if (pagerItems.isNotEmpty()) {
            // Software layers with an anti-aliased, bitmap-filtered paint
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // Both images draw through software layers with this paint, so their fades use
            // anti-aliasing and bitmap filtering.
            frontImg?.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
            backImg?.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)

            // Stroke in the background color
            val scale = Utilities.dpToPx(1f).toFloat()

            // Style Front
            if (frontImg is ShapeableImageView) {
                frontImg.strokeColor = ColorStateList.valueOf(backgroundColor ?: 0)
                frontImg.strokeWidth = scale
            }

            // Style Back
            if (backImg is ShapeableImageView) {
                backImg.strokeColor = ColorStateList.valueOf(backgroundColor ?: 0)
                backImg.strokeWidth = scale
            }

            // Initial Load
            val currentItem = pagerItems[initialIndex % pagerItems.size] as StaticCardData.ViewPagerItem?
            frontImg?.let {
                Glide.with(it).load(currentItem?.displayItem).into(it)
            }
            
            // Hide back image initially
            backImg?.let { it.hide() }
            
            // Set up initial text wheel state
            Deck8CarouselAnimation.updateTextWheelTexts(txt1, txt2, txt3, pagerItems, initialIndex % pagerItems.size, Utils.isDarkModeEnabled())
        }


        // Observe carousel index changes
        if (!isObserverAttached) {
            // With the activity as lifecycle owner, LiveData delivers values only while that owner
            // is active and drops the observer when it is destroyed.
            viewModel.getProgressLiveData().observe(viewModel.activity, carouselIndexObserver)
            isObserverAttached = true
        }

        // Style the text wheel backgrounds
        Utils.applySolidBackground(bg1, CornerRadius(18f), ColorScheme(R.color.j1), 0f, Utils.isDarkModeEnabled())
        Utils.applySolidBackground(bg2, CornerRadius(18f), ColorScheme(R.color.i1), 0f, Utils.isDarkModeEnabled())
        Utils.applySolidBackground(bg3, CornerRadius(18f), ColorScheme(R.color.h1), 0f, Utils.isDarkModeEnabled())
    }

    private fun setupBackground(data: StaticCardData?) {
        val imageUrl =
            if (Utils.isDarkModeEnabled()) data?.darkModeBackgroundImage else data?.backgroundImage
        val hexString =
            if (Utils.isDarkModeEnabled()) data?.darkModeBackgroundColor else data?.backgroundColor

        // A blank URL counts as missing: the image view is then hidden and the layout gets the
        // parsed color, or the x8 resource color when no hex value is given.
        if (!imageUrl.isNullOrBlank()) {
            binding.imgCoverBg.show()
            Glide.with(binding.imgCoverBg)
                .load(imageUrl)
                .into(binding.imgCoverBg)
        } else {
            binding.imgCoverBg.hide()
            binding.cardLayout6.setBackgroundColor(hexString?.let { Color.parseColor(it) } ?: viewModel.context.getColor(R.color.x8))
        }
    }

    private fun setupButton(data: StaticCardData?) {
        // When the view model reports index -1, the label is buttonText; otherwise it is the first
        // title entry of btnTextInProgress. Missing values become an empty string.
        val text = if (viewModel.getCurrentIndex() == -1) data?.buttonText?:"" else data?.btnTextInProgress?.title?.getOrNull(0)?.text?:""
        Deck5CoverCardView.setTextWithColors(
            binding.btnMain, text, viewModel.context.getColor(R.color.k1)
        )
        Utils.applySolidBackground(binding.btnMain, CornerRadius(15f), ColorScheme(R.color.g1))
        // Listeners are set here and again in setupFinishedContainer, so whichever layout is shown
        // has all three handlers.
        setupButtonClickListeners(data)
    }

    private fun setupButtonClickListeners(data: StaticCardData?) {
        binding.btnMain.setOnClickListener { onStartButtonClick() }
        binding.textView3.setOnClickListener { onStartButtonAltClick() }
        binding.cardLayout1.setOnClickListener { onCompletedButtonClick(data) }
    }

    private fun onStartButtonClick() {
        handleAction(Action.Deck8StartButtonClick(viewModel.getCard()?.deck, false, false))
    }

    /**
     * Differs from onStartButtonClick only in the third flag of the action.
     */
    private fun onStartButtonAltClick() {
        handleAction(Action.Deck8StartButtonClick(viewModel.getCard()?.deck, false, true))
    }

    private fun onCompletedButtonClick(data: StaticCardData?) {
        // Analytics is sent before the completion action goes to clickActionHandler; a missing
        // action is passed as null to both.
        viewModel.analyticsManager.sendDeckOutroCardClicked(
            viewModel.getCard()?.model as? DeckCardData,
            data?.btnClickActionCompleted
        )
        viewModel.clickActionHandler.handleAction(data?.btnClickActionCompleted)
    }

    private fun setupFinishedContainer(data: StaticCardData?) {
        // The completed layout has no carousel, so auto scroll stops and the carousel container is
        // hidden.
        viewModel.stopAutoScroll()
        binding.containerFinished.show()
        binding.containerNotFinished.hide()
        binding.containerCarousel.hide()

        setupButtonClickListeners(data)

        binding.imgCoverBg.let {
            val imageUrl = if (Utils.isDarkModeEnabled()) data?.darkModeCompletionImage else data?.completionImage
            Glide.with(it).load(imageUrl).into(it)
        }

        binding.textView3.text = data?.buttonTextReadAgain
        binding.textView1.text = data?.buttonTextCompleted

        binding.btnExploreLogo.let {
            Glide.with(it).load(data?.logoImage).into(it)
        }

        Utils.applySolidBackground(binding.cardLayout1, CornerRadius(15f), ColorScheme(R.color.x8))

        // Detaching stops carousel updates while the carousel is hidden; only a later
        // setupAnimationView call attaches the observer again.
        if (isObserverAttached) {
            viewModel.getProgressLiveData().removeObserver(carouselIndexObserver)
            isObserverAttached = false
        }
    }

    private fun setupNotFinishedContainer(data: StaticCardData?) {
        binding.containerCarousel.show()
        binding.containerNotFinished.show()
        binding.containerFinished.hide()

        // headingData takes precedence over the pager title when both are present.
        val title = data?.headingData?: data?.pagerData?.title
        binding.textView7.text = UIUtils.buildColoredText(title, Utils.isDarkModeEnabled())
        binding.textView5.text = UIUtils.buildColoredText(data?.subheadingText, Utils.isDarkModeEnabled())

        Utils.applySolidBackground(
            binding.containerNotFinished,
            CornerRadius(35f, 35f, 0f, 0f),
            ColorScheme(data?.bannerColor?.let { Color.parseColor(it) } ?: R.color.x8)
        )

        setupAnimationView(data)
        setupButton(data)
    }

    private fun setupProgress(data: StaticCardData?) {
        val progress = viewModel.getProgressPercent()
        binding.progressBar.progress = progress
        // The bar uses a 0 to 100 scale to match the percent from the view model.
        binding.progressBar.max = 100

        binding.textView4.text = data?.edition ?: ""
        binding.textView4.setTextColor(viewModel.context.getColor(R.color.l1))

        // The F1 string is formatted with the read count, the total count and the first normalText
        // entry, or an empty string if there is none.
        binding.textView6.text = viewModel.context.getString(R.string.F1, viewModel.getReadNews(), viewModel.getTotalNews(), data?.normalText?.getOrNull(0)?.text?:"")
        binding.textView6.setTextColor(viewModel.context.getColor(R.color.l1))

        // Only an explicit true applies the k1 tint; null or false restores the default tint.
        if (viewModel.getCompleted() == true) {
            binding.progressBar.progressTintList = ColorStateList.valueOf(viewModel.context.getColor(R.color.k1))
        } else {
            binding.progressBar.progressTintList = null
        }
    }

    private fun updateContent() {
        // Cover data is the first static card whose type is "COVER". If none exists, every setup
        // step falls back to defaults or empty text.
        val staticCardData = viewModel.getCard()?.deck?.staticCards?.firstOrNull { it?.type == "COVER" }

        setupBackground(staticCardData)

        // The order is: background first, then exactly one of the two layouts, then progress.
        if (viewModel.getCompleted() == true) setupFinishedContainer(staticCardData)
        else setupNotFinishedContainer(staticCardData)

        setupProgress(staticCardData)
    }

    override fun onVisible() {
        super.onVisible()
        // The observer is detached and auto scroll stops here; they resume only when
        // onSelectedChanged(true) runs updateContent, which reattaches the observer through
        // setupAnimationView when the card is not completed.
        if (isObserverAttached) {
            viewModel.getProgressLiveData().removeObserver(carouselIndexObserver)
            isObserverAttached = false
        }
        viewModel.stopAutoScroll()
    }

    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        if (isSelected) {
            viewModel.startAutoScroll()
            viewModel.onCardViewed()
            // Content is rebuilt on each selection, so the carousel restarts from the LiveData's
            // current value.
            updateContent()
        } else {
            viewModel.stopAutoScroll()
        }
    }

    override fun bindData() {
        viewModel.onCardViewed()
        updateContent()

        // A deck returned by consumeIntentDeck is started right away through the same action path
        // as a button click, with the second flag set.
        viewModel.consumeIntentDeck()?.let { pendingDeck ->
            handleAction(Action.Deck8StartButtonClick(pendingDeck, true, false))
        }
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>) = Deck8CoverCardViewVM(this, cardActivity)

    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): CardViewDeck8CoverBinding {
        // bindData needs the binding, so it runs only after the superclass has inflated it.
        super.inflateInternal(inflater, container, attach)
        bindData()
        return binding
    }

    override fun handleAction(action: Action) {
        // Only Deck8StartButtonClick is handled; any other action is ignored.
        if (action is Action.Deck8StartButtonClick) {
            // The listener is notified before analytics is sent.
            interactionListener?.onBookmarkToggle(action.deck?.deckId, action.deck?.displayConfig?.sortMethod, action.deck?.displayConfig?.exploreCardStyle, action.autoStart)
            
            // Send analytics event
            viewModel.getCard()?.let { card ->
                (card.model as? DeckCardData)?.let { deckCardData ->
                    val originalHeading = deckCardData.heading
                    // The card's DeckCardData briefly takes the action deck's heading and id for
                    // the analytics call and is restored afterwards, so other readers of the model
                    // keep the original values.
                    val originalDeckId = deckCardData.deckId
                    
                    // Update value before sending
                    deckCardData.heading = action.deck?.heading
                    deckCardData.deckId = action.deck?.deckId
                    // When autoStart is false, a start-reading event is sent carrying
                    // action.enabled; otherwise a read-again event is sent with a fixed true.
                    if (!action.autoStart) {
                        viewModel.analyticsManager.sendDeckStartReading(deckCardData, "DECK_COVER_8",action.enabled)
                    } else {
                        viewModel.analyticsManager.sendDeckReadAgainClicked(deckCardData, "DECK_COVER_8",true)
                    }
                    
                    // Reverting value after sending
                    deckCardData.heading = originalHeading
                    deckCardData.deckId = originalDeckId
                }
            }
        }
    }

    /**
     * The listener can be replaced or cleared with null at any time; handleAction reads whichever
     * is set when a click happens.
     */
    fun setInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        interactionListener = listener
    }

    override fun getLayoutId(): Int = R.layout.K0
}
