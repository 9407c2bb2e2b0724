/*
 * Shows a card where the user rates topics in a list, with a header, a subtext that can carry
 * inline thumb icons, and a save button whose style follows whether the view model reports enough
 * selections. inflateInternal inflates the layout and then runs bindData, which starts item
 * loading, wires the adapter, applies theme colours and text, sets up the toolbar and observes the
 * view model's items LiveData. Taps in the adapter come back through onRelevancyItemAction, which
 * forwards them to the view model and restyles the button. Selecting and deselecting the card
 * attaches and detaches that observer on the activity's lifecycle, and the view model calls back
 * through the navigator methods.
 */
package com.lorvetro.app.ui.customView.cardView

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardviewRelevancyBinding
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.models.TopicRelevancyCardModel
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.relevancy.RelevancyCard
import com.lorvetro.app.models.cards.relevancy.RelevancyPreferencesCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.resolveThemeColorStateList
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setFormattedText
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.showSnackbarText
import com.lorvetro.core.Tenant

class RelevancyPreferenceCardView : CardView<CardviewRelevancyBinding, RelevancyPreferenceCardViewModel>,
    RelevancyPreferenceCardViewNavigator, PersonalizeFeedAdapter.PersonalizeFeedAdapterInterface {
    /**
     * Assigned in bindData before observeSelections runs, so onItemsChanged can read it once items
     * arrive.
     */
    lateinit var adapter: PersonalizeFeedAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the last value passed to onSelectedChanged.
     */
    private var visible = false


    constructor(
        cardActivity: CardActivity<*, *>
    ) : super(cardActivity)

    /**
     * The cast throws ClassCastException for any other card type; the card is assigned only after
     * the primary constructor has returned.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(
        cardActivity
    ) {
        viewModel.card = card as RelevancyPreferencesCard
    }

    /**
     * The English tenant picks its subtext through getSubtext; every other tenant uses the f6
     * format filled with minSelect. The !! calls throw if either string resolves to null. The
     * plain subtext set by setTitleAndSubtext is then replaced by the version carrying thumb
     * spans.
     */
    private fun updateCardText() {
        val response = viewModel.card.model?.getResponse()
        val context = binding.root.context
        val headerMessage = Utilities.getTenantString(context, Utils.getCurrentTenant(), R.string.h6)
        val message = if (Utils.getCurrentTenant() == Tenant.ENGLISH) {
            getSubtext(response)
        } else {
            Utilities.getTenantFormattedString(context, Utils.getCurrentTenant(), R.string.f6, viewModel.card.minSelect())
        }
        setTitleAndSubtext(headerMessage!!, message!!)
        binding.cardSubtext.text = addThumbIcons(message)
    }

    /**
     * Replaces the first "%thumb_up%" (10 chars) and the first "%thumb_down%" (12 chars) with
     * 55×55 px image spans covering exactly the token. For example, "Tap %thumb_up%" finds the
     * token at index 4 and spans 4..14. Any exception is swallowed, so the result may be plain or
     * only partly spanned.
     */
    private fun addThumbIcons(message: String): SpannableString {
        val spannableString = SpannableString(message)
        val thumbUpSpan: ImageSpan?
        val thumbDownSpan: ImageSpan?
        try {
            thumbUpSpan = ResourcesCompat.getDrawable(
                viewModel.context.resources,
                R.drawable.D2,
                null
            )?.let {
                it.setBounds(0, 0, 55, 55)
                ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            thumbDownSpan = ResourcesCompat.getDrawable(
                viewModel.context.resources,
                R.drawable.A2,
                null
            )?.let {
                it.setBounds(0, 0, 55, 55)
                ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            val index = message.indexOf("%thumb_up%")
            if (index >= 0) {
                thumbUpSpan?.let { spannableString.setSpan(it, index, index + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
            }
            val downThumbIndex = message.indexOf("%thumb_down%")
            if (downThumbIndex >= 0) {
                thumbDownSpan?.let {
                    spannableString.setSpan(it, downThumbIndex, downThumbIndex + 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        } catch (ex: Exception) {
            //ignore any exception
        }
        return spannableString
    }

    /**
     * A user-selected or predicted flag gives g6. Every other case, including a null model
     * (null?.markedTags counts as empty), gives f6 formatted with minSelect.
     */
    private fun getSubtext(relevancy: TopicRelevancyCardModel?): String {
        val context = binding.root.context
        return when {
            relevancy?.showUserSelected == true -> context.getString(R.string.g6)
            relevancy?.showPredicted == true -> context.getString(R.string.g6)
            relevancy?.markedTags.isNullOrEmpty() -> Utilities.getTenantFormattedString(
                context, Utils.getCurrentTenant(), R.string.f6, viewModel.card.minSelect()
            )
            else -> Utilities.getTenantFormattedString(context, Utils.getCurrentTenant(), R.string.f6, viewModel.card.minSelect())
        }
    }


    private fun setupToolbar() {
        // The local copy is captured by the menu listener and passed to the companion handler.
        val viewModel = viewModel
        binding.collapsingToolbar.also { toolbar ->
            toolbar.title = Utilities.getTenantString(toolbar.context, Utils.getCurrentTenant(), R.string.h6)
            toolbar.setCollapsedTitleTextColor(toolbar.context.resolveThemeColorStateList(R.color.s4, R.color.s4))
            toolbar.setExpandedTitleTextColor(toolbar.context.resolveThemeColorStateList(R.color.s4, R.color.s4))
        }
        // Each offset change recomputes the alpha of the header and of the toolbar; see
        // onAppBarOffsetChanged.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(binding, verticalOffset)
        }
        binding.toolbar.also { binding ->
            binding.inflateMenu(R.menu.b)
            binding.setOnMenuItemClickListener { item ->
                onMenuItemClicked(viewModel, item)
            }
        }
    }

    /**
     * Checks the activity's current card, not the card held by this view.
     */
    private fun isRelevancyCard(): Boolean {
        return viewModel.activity.currentCard is RelevancyCard
    }

    /**
     * The hasActiveObservers guard stops a second observer being added when bindData and
     * onSelectedChanged(true) both call this. The activity is the lifecycle owner.
     */
    private fun observeSelections() {
        if (!viewModel.items.hasActiveObservers()) {
            viewModel.items.observe(
                viewModel.activity
            ) { items ->
                onItemsChanged(this, items)
            }
        }
    }

    /**
     * Logged-out English users get the separate login button and the e6 label. Everyone else gets
     * d6 and the login button hidden.
     */
    private fun updateSaveButton() {
        binding.buttonSaveRelevancy.show()
        if (!FirebaseUserUtils.isLoggedIn() && Utils.getCurrentTenant() == Tenant.ENGLISH) {
            binding.buttonLoginSaveRelevancy.show()
            binding.buttonLoginSaveRelevancy.setTextResId(R.string.H3)
            binding.buttonSaveRelevancy.setTextResId(R.string.e6)
        } else {
            binding.buttonSaveRelevancy.setTextResId(R.string.d6)
            binding.buttonLoginSaveRelevancy.hide()
        }
    }

    /**
     * Calls onContinueClicked on the view model once the base class has finished its own creation
     * step.
     */
    override fun onCreated() {
        super.onCreated()
        viewModel.onContinueClicked()
    }

    private fun setTitleAndSubtext(header: String, message: String) {
        binding.cardTitle.text = header
        binding.cardSubtext.text = message
    }

    /**
     * On deselect, the cast throws if the activity is not a HomeActivity. It then re-enables
     * paging, drops every observer the activity owns on items and hides the list; onItemsChanged
     * shows the list again after reselection.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        visible = isSelected
        if (!isSelected) {
            val activity = viewModel.activity
            (activity as HomeActivity).enablePaging()
            viewModel.items.removeObservers(
                viewModel.activity
            )
            binding.rvRelevancyList.hide()
        } else {
            updateSaveButton()
            observeSelections()
        }
    }

    /**
     * Loading starts before the adapter exists. No observer is registered yet, so LiveData
     * delivers the latest items once observeSelections runs at the end.
     */
    override fun bindData() {
        viewModel.loadItems()

        adapter = PersonalizeFeedAdapter(this, Utils.isDarkModeEnabled())

        binding.root.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
        binding.appBarLayout.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
        binding.collapsingToolbar.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
        binding.toolbar.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
        binding.toolbarContainer.setBackgroundResourceForTheme(R.color.e7, R.color.x0)
        binding.containerSaveRelevancy.setBackgroundResourceForTheme(R.color.e7, R.color.x0)

        binding.cardTitle.setTextColorAttr(R.color.N0)
        binding.cardSubtext.setTextColorAttr(R.color.g7, R.color.h7)

        layoutManager = LinearLayoutManager(viewModel.context)
        binding.rvRelevancyList.layoutManager = layoutManager
        binding.rvRelevancyList.adapter = adapter
        // Fixed size is declared, so item changes do not trigger a re-measure of the RecyclerView
        // itself.
        binding.rvRelevancyList.setHasFixedSize(true)
        // The list starts visible only when the activity is showing a RelevancyCard.
        if (isRelevancyCard()) {
            binding.rvRelevancyList.show()
        } else {
            binding.rvRelevancyList.hide()
        }
        binding.buttonSaveRelevancy.setTextResId(R.string.d6)
        binding.toolbar.title = Utilities.getTenantString(
            viewModel.context, Utils.getCurrentTenant(), R.string.h6
        )

        updateCardText()
        updateSaveButtonStyle(viewModel.hasMinimumSelection())
        setupToolbar()
        observeSelections()
        updateSaveButton()
    }

    /**
     * Any earlier minimum-selection error is hidden first. The change then goes to the view model,
     * and the button is restyled from the updated count.
     */
    override fun onRelevancyItemAction(relevancyItem: PersonalizeFeedAdapter.RelevancyItem,
                                       selected: RelevancyTypes,
                                       position: Int) {

        showMinimumSelectionError(false)
        viewModel.onRelevancyChanged(relevancyItem, selected)
        updateSaveButtonStyle(viewModel.hasMinimumSelection())
    }

    override fun getLayoutId(): Int {
        return R.layout.c1
    }

    override fun createViewModel(
        cardActivity: CardActivity<*, *>
    ): RelevancyPreferenceCardViewModel {
        return RelevancyPreferenceCardViewModel(this, cardActivity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ):CardviewRelevancyBinding {
        // The base call creates the binding, which bindData needs.
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()
        return binding
    }

    override fun showError(message: String) {
        viewModel.activity.showSnackbarText(message)
    }

    /**
     * The feed reloads only when the host activity is a HomeActivity; otherwise nothing happens.
     */
    override fun onSaveSuccess() {
        val act = viewModel.activity
        if (act is HomeActivity) {
            (act.viewModel as HomeActivityViewModel)
                .reloadFeed(Card.Type.LOAD_RELEVANCY_REFRESH)
        }
    }

    /**
     * Once loading finishes, this refreshes the subtext, which depends on the loaded model, and
     * the button style. It also fills the validation message with minSelect.
     */
    override fun onItemsLoaded() {
       updateCardText()
       updateSaveButtonStyle(viewModel.hasMinimumSelection())
       binding.validationMsg.setFormattedText(R.string.K4, viewModel.card.minSelect())
    }

    /**
     * INVISIBLE rather than GONE keeps the message's space in the layout, so the content does not
     * jump when the error appears.
     */
    override fun showMinimumSelectionError(isVisible: Boolean) {
        binding.validationMsg.let {
            if (isVisible) {
                it.show()
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The enabled state uses one drawable for both themes. The disabled state passes a separate
     * drawable per theme.
     */
    fun updateSaveButtonStyle(enabled: Boolean) {
        if (enabled) {
            binding.buttonSaveRelevancy.setBackgroundResourceForTheme(R.drawable.u)
        } else {
            binding.buttonSaveRelevancy.setBackgroundResourceForTheme(R.drawable.F3, R.drawable.G3)
        }
    }

    companion object {
        // Fades the header out and the toolbar in as the app bar collapses
        private fun onAppBarOffsetChanged(binding: CardviewRelevancyBinding, verticalOffset: Int) {
            // verticalOffset runs from 0 when the bar is expanded to -totalScrollRange when it is
            // collapsed. With a range of 200 and an offset of -50, the header alpha is 150/200 =
            // 0.75 and the toolbar alpha is 50/200 = 0.25. The two always sum to 1.
            binding.toolbarContainer.alpha = (binding.appBarLayout.totalScrollRange + verticalOffset) /
                binding.appBarLayout.totalScrollRange.toFloat()

            binding.toolbar.alpha = Math.abs(verticalOffset) /
                binding.appBarLayout.totalScrollRange.toFloat()
        }

        /**
         * Returns true only for R.id.a, after passing it to the activity. Returns false for any
         * other item, so other handlers can process it.
         */
        private fun onMenuItemClicked(
            viewModel: RelevancyPreferenceCardViewModel,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.a -> {
                    viewModel.activity.onRelevancyMenuItemClicked()
                }
                else -> return false
            }
            return true
        }

        /**
         * A null list is ignored. A non-null list replaces the adapter's items, makes the list
         * visible and restyles the save button.
         */
        private fun onItemsChanged(view: RelevancyPreferenceCardView, items: List<PersonalizeFeedAdapter.RelevancyData>?) {
            items?.let {
                view.adapter.setItems(items)
                view.binding.rvRelevancyList.show()
                view.updateSaveButtonStyle(view.viewModel.hasMinimumSelection())
            }
        }
    }

}
