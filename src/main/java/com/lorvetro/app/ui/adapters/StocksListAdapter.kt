/*
 * Lists the entries of a stock card and adds one footer row after them. The footer either holds
 * the watchlist edit button or shows the last-updated text. setStocks stores the list together
 * with the view state, card type, updated-at text and edit callback, then redraws every row, so
 * each bind reads these shared fields. Row clicks and remove-icon clicks go through openStock and
 * removeStock to the listeners registered by the setters. getItemViewType tells stock rows from
 * the footer by position alone.
 */
package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewStocksFooterItemBinding
import com.lorvetro.app.databinding.CardViewStocksListItemBinding
import com.lorvetro.app.network.models.stocks.StocksCardsData.StockListItem
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM.StockCardType
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM.ViewState
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class StocksListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val stocks = ArrayList<StockListItem>()
    private var viewState: ViewState = ViewState.NORMAL
    private var cardType: StockCardType? = null
    private var updatedAtText: String? = null
    private var editBtnClick: (() -> Unit)? = null

    /**
     * Receives the removed stock's id and name, both nullable in the listener type.
     */
    private var onRemove: ((String?, String?) -> Unit)? = null
    private var onItemClick: ((String) -> Unit)? = null

    fun setStocks(
        stocks: List<StockListItem>,
        viewState: ViewState,
        cardType: StockCardType?,
        updatedAtText: String,
        editBtnClick: () -> Unit,
    ) {
        // All fields are updated before notifyDataSetChanged, so every row redrawn afterwards sees
        // the new state along with the new list.
        this.viewState = viewState
        this.cardType = cardType
        this.updatedAtText = updatedAtText
        this.editBtnClick = editBtnClick
        this.stocks.clear()
        this.stocks.addAll(stocks)
        notifyDataSetChanged()
    }

    fun setOnRemoveListener(onRemove: ((String?, String?) -> Unit)?) {
        this.onRemove = onRemove
    }

    fun setOnItemClickListener(onItemClick: ((String) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int {
        // The footer exists only when there is at least one stock. With 3 stocks there are 4 rows:
        // positions 0 to 2 are stocks and 3 is the footer. An empty list gives 0 rows and no
        // footer.
        return if (stocks.isNotEmpty()) stocks.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to stocks.size is the slot just past the last stock, which is the
        // footer.
        return if (position == stocks.size) ViewType.FOOTER_ITEM.value
        else ViewType.NORMAL_ITEM.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        when (type) {
            ViewType.NORMAL_ITEM.value -> {
                // Position is below stocks.size here, because the footer case takes the position
                // equal to the size.
                val item = stocks[position]
                (holder as StockListItemViewHolder).bind(
                    item, viewState,
                    onItemClick = { openStock(it) },
                    onRemoveClick = { removeStock(it) }
                )
            }

            ViewType.FOOTER_ITEM.value -> {
                (holder as StockFooterItemViewHolder).bindFooter(
                    cardType,
                    viewState,
                    updatedAtText,
                    editBtnClick,
                    stocks
                )
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than FOOTER_ITEM builds a stock row, which matches getItemViewType
        // returning only these two values.
        return if (viewType == ViewType.FOOTER_ITEM.value) {
            val binding: CardViewStocksFooterItemBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.Y0, parent, false)
            StockFooterItemViewHolder(binding)
        } else {
            val binding: CardViewStocksListItemBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.Z0, parent, false)
            StockListItemViewHolder(binding)
        }
    }

    private fun openStock(stock: StockListItem) {
        // The theme is read when the row is clicked, not when it was bound. In dark mode the
        // listener receives stock.url followed by "&theme=dark". With no listener registered, the
        // click is dropped.
        val theme = if (Utils.isDarkModeEnabled()) "dark" else "light"
        onItemClick?.invoke("${stock.url}&theme=$theme")
    }

    private fun removeStock(stock: StockListItem) {
        onRemove?.invoke(stock.id, stock.name)
    }

    enum class ViewType(val value: Int) {
        NORMAL_ITEM(0), FOOTER_ITEM(1)
    }

    class StockListItemViewHolder(private val binding: CardViewStocksListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            stock: StockListItem,
            viewState: ViewState,
            onItemClick: (StockListItem) -> Unit,
            onRemoveClick: (StockListItem) -> Unit,
        ) {
            binding.apply {
                // The remove icon shows only while editing; in NORMAL it is GONE and takes no
                // space.
                iconImage.visibility = if (viewState == ViewState.EDITING) View.VISIBLE else View.GONE
                labelText.text = stock.name

                // Listeners are set again on every bind, so a recycled holder calls back with its
                // current stock rather than one it showed before.
                root.setOnClickListener { onItemClick.invoke(stock) }
                iconImage.setOnClickListener { onRemoveClick.invoke(stock) }

                // The label text takes textColorRes in dark mode and bgColorRes otherwise.
                val textColorRes = R.color.x8
                val bgColorRes = R.color.w

                // Set text color
                binding.labelText.setTextColor(
                    binding.root.context.getColor(
                        if (Utils.isDarkModeEnabled()) textColorRes else bgColorRes
                    )
                )

                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.labelText,
                    30f, 30f, 30f, 30f,
                    R.color.x8,
                    R.color.E3,
                    R.color.y3,
                    R.color.y3,
                    2
                )
            }
        }


    }

    class StockFooterItemViewHolder(private val binding: CardViewStocksFooterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFooter(
            cardType: StockCardType?,
            viewState: ViewState,
            updatedAtText: String?,
            editBtnClick: (() -> Unit)?,
            stocks: List<StockListItem>,
        ) {
            // Watchlist footers show the title as an edit button and hide the subtitle. Every
            // other card type, including a null cardType, shows the updated-at subtitle instead.
            // Each branch sets the visibility of both views, so a recycled footer never keeps the
            // other branch's view.
            if (cardType == StockCardType.WATCHLIST) {
                if (stocks.isNotEmpty()) {
                    binding.titleText.visibility = View.VISIBLE
                } else {
                    binding.titleText.visibility = View.GONE
                }
                binding.subtitleText.visibility = View.GONE
                // The same listener is set in both view states; the stored editBtnClick decides
                // what a click does.
                binding.titleText.setOnClickListener { onFooterClick(editBtnClick, it) }
                if (viewState == ViewState.NORMAL) {
                    binding.titleText.setTextColor(
                        binding.root.context.getColor(
                            if (Utils.isDarkModeEnabled()) R.color.x8 else R.color.w
                        )
                    )
                    // In NORMAL state the button is dimmed to 0.3 alpha in light mode and fully
                    // opaque in dark mode; the editing branch always uses full alpha.
                    binding.titleText.alpha = if (Utils.isDarkModeEnabled()) 1.0f else 0.3f
                    binding.titleText.text = binding.root.context.getString(R.string.g8)

                    UIUtils.setRoundedBackground(
                        binding.root.context,
                        Utils.isDarkModeEnabled(),
                        binding.titleText,
                        30f, 30f, 30f, 30f,
                        R.color.x8,
                        R.color.E3,
                        R.color.y3,
                        R.color.y3,
                        2
                    )
                } else {
                    binding.titleText.setTextColor(
                        binding.root.context.getColor(
                            if (Utils.isDarkModeEnabled()) R.color.x8 else R.color.w
                        )
                    )
                    binding.titleText.alpha = 1f
                    // While editing, the button shows R.string.f8 instead of R.string.g8. It also
                    // uses R.color.k4 for the two colors that NORMAL sets to R.color.x8 and
                    // R.color.E3.
                    binding.titleText.text = binding.root.context.getString(R.string.f8)
                    UIUtils.setRoundedBackground(
                        binding.root.context,
                        Utils.isDarkModeEnabled(),
                        binding.titleText,
                        30f, 30f, 30f, 30f,
                        R.color.k4,
                        R.color.k4,
                        R.color.y3,
                        R.color.y3,
                        2
                    )
                }
            } else {
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                // If it's not watchlist then updated time will be displayed otherwise not
                binding.subtitleText.setTextColor(
                    binding.root.context.getColor(
                        if (Utils.isDarkModeEnabled()) R.color.x8 else R.color.w
                    )
                )
                // A null updatedAtText leaves the subtitle empty.
                binding.subtitleText.text = updatedAtText
            }
        }

        /**
         * The clicked view is not used, and a null editBtnClick makes the click do nothing.
         */
        private fun onFooterClick(editBtnClick: (() -> Unit)?, v: View) {
            editBtnClick?.invoke()
        }
    }
}
