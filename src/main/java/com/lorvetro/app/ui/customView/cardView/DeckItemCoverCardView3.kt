/*
 * Renders a cover card that holds two deck lists from its view model. The first deck's items are
 * laid out by a column flexbox and the second deck's items by a horizontal list, each with its own
 * scroll bar that tracks the scroll offset. Calls run in this order: inflateInternal runs
 * bindData, which applies the theme and binds both lists before it attaches the touch and scroll
 * listeners. When the card is selected, both adapters refresh the positions that the view model
 * reports as changed. A deck click goes to the interaction listener and to analytics, and a share
 * action goes to Sharer.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewDeckV3Binding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckCoverCard3
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.adapters.deck3.DeckV3CardViewAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.utils.Sharer
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.show

class DeckItemCoverCardView3 :
    CardView<CardViewDeckV3Binding, DeckItemCoverCardView3VM>,
    DeckItemCoverCardView3Navigator,
    ActionPerformer {

    /**
     * Receives deck clicks from handleAction and is null until setDeckInteractionListener is
     * called, so clicks are only reported to analytics until then.
     */
    private var deckInteractionListener: DeckCardView.DeckInteractionListener? = null

    /**
     * These fields are set in bindDecks only when the matching deck list is non-null.
     */
    private var deck1LayoutManager: RecyclerView.LayoutManager? = null
    private var deck2LayoutManager: RecyclerView.LayoutManager? = null

    /**
     * These hold the running sum of horizontal scroll deltas in pixels, starting at 0, and serve
     * as the distance each list is scrolled from its start.
     */
    private var deck1ScrollOffset = 0
    private var deck2ScrollOffset = 0

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    /**
     * The cast throws ClassCastException for any card that is not a DeckCoverCard3, and sortDecks
     * runs only after coverCard has been set.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.coverCard = card as DeckCoverCard3
        viewModel.sortDecks()
    }


    private fun setupListeners() {
        binding.apply {
            // A local copy captured by the listener lambdas below.
            val viewModel = viewModel

            // Swiping between cards stays off while one of the horizontal deck lists is touched
            root.setOnTouchListener { _, _ ->
                viewModel.activity.setPagingEnabledFromCaller(true)
                // Returning false leaves the touch unconsumed so the root view's normal handling
                // still runs.
                false
            }

            // Returning false after turning paging off lets the RecyclerView still receive and
            // scroll with the gesture.
            recyclerViewOne.setOnTouchListener { _, _ ->
                viewModel.activity.setPagingEnabledFromCaller(false)
                false
            }

            recyclerViewOne.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With a range of 1000, an extent of 400 and an offset of 300, the bar is set
                    // to 300 / 600 = 0.5. When dx is 0 or the offset has returned to 0, the bar is
                    // hidden instead.
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()
                    deck1ScrollOffset += dx
                    if (dx != 0 && deck1ScrollOffset != 0) {
                        scrollBarOne.show()
                        val percent = deck1ScrollOffset.toFloat() / (range - extent)
                        scrollBarOne.setScrollPercent(percent)
                    } else {
                        scrollBarOne.hide()
                    }
                }
            })

            recyclerViewTwo.setOnTouchListener { _, _ ->
                viewModel.activity.setPagingEnabledFromCaller(false)
                false
            }

            recyclerViewTwo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This uses the same percent logic as the first list but with its own offset
                    // and bar.
                    deck2ScrollOffset += dx
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()
                    if (dx != 0 && deck2ScrollOffset != 0) {
                        scrollBarTwo.show()
                        val percent = deck2ScrollOffset.toFloat() / (range - extent)
                        scrollBarTwo.setScrollPercent(percent)
                    } else {
                        scrollBarTwo.hide()
                    }
                }
            })
        }
    }

    /**
     * Each text and background colour is chosen from a light and dark resource pair, and the
     * scroll bars receive the night mode flag directly.
     */
    private fun applyTheme() {
        val isDarkModeTheme = viewModel.preferenceManager.isNightMode
        binding.apply {
            titleTextView.setTextColorAttr(R.color.c1, R.color.e1)
            subtitleTextView.setTextColorAttr(R.color.c1, R.color.e1)
            root.setBackgroundResourceForTheme(R.color.X0, R.color.Y0)
            scrollBarOne.setActiveColor(isDarkModeTheme)
            scrollBarTwo.setActiveColor(isDarkModeTheme)
        }
    }

    private fun bindDecks() {
        val context = binding.root.context

        viewModel.apply {
            binding.titleTextView.text = firstDeck?.title
            binding.subtitleTextView.text = secondDeck?.title

            // Gives each deck in the first list a rank equal to its position, so the third deck
            // gets rank 2.
            firstDeck?.decks?.foldIndexed(ArrayList<Int>(10)) { index, list, deck ->
                deck.rank = index
                list.add(index)
                list
            }

            // Each deck is wrapped with layout j1 as its view type before replaceItems hands the
            // whole list to the adapter.
            firstDeck?.decks?.let {
                val data = ArrayList<RecyclerDataWithType<Int, Any>>(10)
                deck1Adapter = DeckV3CardViewAdapter(this@DeckItemCoverCardView3).apply {
                    it.forEach { item ->
                        data.add(RecyclerDataWithType(R.layout.j1, item))
                    }
                    replaceItems(data)
                }
                val flexBoxLayoutManager = FlexboxLayoutManager(context, FlexDirection.COLUMN)
                flexBoxLayoutManager.setJustifyContent(0)
                deck1LayoutManager = flexBoxLayoutManager
                binding.recyclerViewOne.layoutManager = deck1LayoutManager
                binding.recyclerViewOne.adapter = deck1Adapter
            }

            // The second list uses layout k1 and a non-reversed horizontal LinearLayoutManager,
            // and its decks get no rank.
            secondDeck?.decks?.let {
                val data = ArrayList<RecyclerDataWithType<Int, Any>>(10)
                deck2Adapter = DeckV3CardViewAdapter(this@DeckItemCoverCardView3).apply {
                    it.forEach { item ->
                        data.add(RecyclerDataWithType(R.layout.k1, item))
                    }
                    replaceItems(data)
                }
                deck2LayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.recyclerViewTwo.layoutManager = deck2LayoutManager
                binding.recyclerViewTwo.adapter = deck2Adapter
            }
        }

        // The first bar starts hidden and the second starts shown, before any scroll event changes
        // them.
        binding.apply {
            scrollBarOne.hide()
            scrollBarTwo.show()
        }

        // Listeners are added after the adapters are set, and each run of bindDecks adds another
        // pair of scroll listeners.
        setupListeners()
    }

    /**
     * updateDecks receives the list and returns the positions to redraw. With a null adapter it
     * still runs, but nothing is notified.
     */
    private fun DeckItemCoverCardView3VM.notifyChangedItems(
        list: List<Deck>,
        adapter: DeckV3CardViewAdapter?
    ) {
        updateDecks(list).forEach {
            adapter?.notifyItemChanged(it)
        }
    }

    /**
     * Refreshes only when the card becomes selected, and a missing deck list is passed as empty.
     */
    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            viewModel.apply {
                notifyChangedItems(firstDeck?.decks ?: emptyList(), deck1Adapter)
                notifyChangedItems(secondDeck?.decks ?: emptyList(), deck2Adapter)
            }
        }
    }

    override fun bindData() {
        applyTheme()
        bindDecks()
        // A deck carried by the intent is dispatched as a click with secondary set to true, after
        // both lists are bound.
        viewModel.getDeckFromIntent()?.let {
            handleAction(Action.Deck3ItemClick(it, true))
        }
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): DeckItemCoverCardView3VM {
        return DeckItemCoverCardView3VM(this, cardActivity)
    }

    override fun inflateInternal(inflater: LayoutInflater?, parent: ViewGroup?, attachToParent: Boolean): CardViewDeckV3Binding {
        // The super call creates the binding that bindData reads, so it must run first.
        super.inflateInternal(inflater, parent, attachToParent)
        bindData()
        return binding
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.O0
    }

    fun getHeaderVisibleRect(): Rect {
        // Fills a new Rect with the title's visible area in screen coordinates.
        return Rect().also(binding.titleTextView::getGlobalVisibleRect)
    }

    fun setDeckInteractionListener(listener: DeckCardView.DeckInteractionListener?) {
        deckInteractionListener = listener
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.Deck3ItemClick -> {
                deckInteractionListener?.onDeckClick(
                    action.deck.deckId,
                    action.deck.displayConfig?.sortMethod,
                    action.deck.displayConfig?.exploreCardStyle
                )
                // The clicked deck's heading and deckId are copied onto the cover card model so
                // the analytics event carries them, and the original values are restored
                // afterwards. If the send throws, the swapped values stay on the model.
                viewModel.coverCard?.model?.let {
                    val heading = it.heading
                    val deckId = it.deckId
                    it.heading = action.deck.heading
                    it.deckId = action.deck.deckId
                    viewModel.analyticsManager.sendDeckStartReading(
                        it,
                        "DECK_COVER_3",
                        action.secondary
                    )
                    it.heading = heading
                    it.deckId = deckId
                }

            }
            is Action.Deck3Share -> {
                // Passes the current tenant, the deck's heading, image and share content, and the
                // action's view type to the share helper.
                Sharer.shareDeck(
                    viewModel.activity, Utils.getCurrentTenant(), action.deck.heading, action.deck.image,
                    action.deck.shareText, action.deck.shareImage, action.viewType, viewModel.analyticsManager
                )
            }
            else -> {}
        }
    }
}
