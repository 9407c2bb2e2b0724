/*
 * Drives a watchlist button and a portfolio button from StocksBottomButtonViewVM. bindData hides
 * any button that has no data and registers LiveData observers on the host activity. It then calls
 * loadStocks, and the values that sets fire those observers, which set button text and
 * backgrounds. The watchlist button either toggles one stock through the view model or, when more
 * than one stock was parsed, opens UpdateStockWatchListDialogFragment. The portfolio button sends
 * analytics and opens the topic in HomeActivity's feed.
 */
package com.lorvetro.app.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvetro.app.R
import com.lorvetro.app.databinding.StocksBottomButtonBinding
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.BaseConstraintLayout
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.findActivity
import com.lorvetro.app.utils.extension.findViewActivity
import com.lorvetro.app.utils.extension.setDebouncedClickListener

class StocksBottomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout<StocksBottomButtonBinding, StocksBottomButtonViewVM>(
    context, attrs, defStyleAttr
), StocksBottomButtonViewNavigator {

    /**
     * Listeners are set once at construction. They read view model fields only at click time, so
     * they always see the values from the latest bindData call.
     */
    init {
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.btnStockWatchlist.setDebouncedClickListener(1000L) {
            // With more than one parsed stock the user chooses in a dialog. Otherwise the single
            // stockId stored by loadStocks is toggled directly.
            if (viewModel.stocks.size > 1) {
                showUpdateWatchlistDialog()
            } else {
                viewModel.updateWatchlist()
            }
        }

        binding.btnViewPortfolio.setDebouncedClickListener(1000L) {
            // Analytics fires on every click. Navigation happens only when sourceTitle is non-null
            // and the activity found is a HomeActivity.
            viewModel.analyticsManager.sendPortfolioButtonClicked(
                viewModel.sourceTitle, viewModel.sourceType
            )
            viewModel.sourceTitle?.let { title ->
                (findViewActivity() as? HomeActivity)?.openTopicInFeed(title, true, "Portfolio Button")
            }
        }
    }

    /**
     * The button is rebuilt from the view model's stocks and stockWatchlistStatus.value, not from
     * the argument passed in.
     */
    private fun onWatchlistStatusChanged(status: Boolean?) {
        updateWatchlistButton()
    }

    private fun onPortfolioTextChanged(subtitleText: String?, titleText: String?, status: Boolean?) {
        updatePortfolioText(subtitleText, titleText)
    }

    /**
     * Makes the portfolio button visible. A null subtitle falls back to R.string.v5, and a null
     * title hides titleText.
     */
    private fun updatePortfolioText(subtitleText: String?, titleText: String?) {
        binding.apply {
            btnViewPortfolio.visibility = View.VISIBLE
            this.subtitleText.text = subtitleText ?: viewModel.context.getString(R.string.v5)
            if (titleText != null) {
                this.titleText.text = titleText
            } else {
                this.titleText.visibility = View.GONE
            }
            UIUtils.setRoundedBackground(
                context,
                Utils.isDarkModeEnabled(),
                btnViewPortfolio,
                10f,
                10f,
                10f,
                10f,
                R.color.x,
                R.color.E8,
                R.color.q8,
                R.color.q8,
                0
            )
            // In light mode the text colors are left as the layout set them.
            if (Utils.isDarkModeEnabled()) {
                this.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.x))
                this.titleText.setTextColor(ContextCompat.getColor(context, R.color.x))
            }
        }
    }

    /**
     * There are three states. More than one stock uses R.string.R8. A single stock whose status is
     * true uses R.string.a8 on R.color.O6. Anything else, including a null status, uses
     * R.string.Z7. Example: two stocks with status true still take the first branch.
     */
    private fun updateWatchlistButton() {
        binding.apply {
            btnStockWatchlist.visibility = View.VISIBLE
            if (viewModel.stocks.size > 1) {
                btnStockWatchlist.text = viewModel.context.getString(R.string.R8)
                UIUtils.setRoundedBackground(
                    context,
                    Utils.isDarkModeEnabled(),
                    btnStockWatchlist,
                    10f,
                    10f,
                    10f,
                    10f,
                    R.color.V,
                    R.color.V,
                    R.color.q8,
                    R.color.q8,
                    0
                )
            } else if (viewModel.stockWatchlistStatus.value == true) {
                btnStockWatchlist.text = viewModel.context.getString(R.string.a8)
                UIUtils.setRoundedBackground(
                    context,
                    Utils.isDarkModeEnabled(),
                    btnStockWatchlist,
                    10f,
                    10f,
                    10f,
                    10f,
                    R.color.O6,
                    R.color.O6,
                    R.color.q8,
                    R.color.q8,
                    0
                )
            } else {
                btnStockWatchlist.text = viewModel.context.getString(R.string.Z7)
                UIUtils.setRoundedBackground(
                    context,
                    Utils.isDarkModeEnabled(),
                    btnStockWatchlist,
                    10f,
                    10f,
                    10f,
                    10f,
                    R.color.V,
                    R.color.V,
                    R.color.q8,
                    R.color.q8,
                    0
                )
            }
        }
    }

    /**
     * Does nothing when the context does not lead to an activity. refreshStocks updates each
     * stock's isAdded from the current watchlist before the list is handed to the dialog.
     */
    private fun showUpdateWatchlistDialog() {
        context.findActivity()?.let { activity ->
            UpdateStockWatchListDialogFragment
                .newInstance(viewModel.refreshStocks())
                .also { dialog ->
                    dialog.show(activity.supportFragmentManager, "UpdateStockWatchListDialog")
                }
        }
    }

    /**
     * The view itself is passed as the navigator.
     */
    override fun createViewModel(): StocksBottomButtonViewVM {
        return StocksBottomButtonViewVM(this, context)
    }

    override fun getLayoutId(): Int = R.layout.x5

    /**
     * Sends the portfolio analytics event, with null title and type, only when isVisible is true
     * and the button is already VISIBLE.
     */
    fun setPortfolioVisibility(isVisible: Boolean) {
        if (isVisible && binding.btnViewPortfolio.visibility == View.VISIBLE) {
            viewModel.analyticsManager.sendPortfolioButtonClicked(null, null)
        }
    }

    /**
     * Observers are tied to the found activity's lifecycle, and every call replaces the earlier ones.
     * loadStocks runs even when no activity is found.
     */
    fun bindData(stocksText: String?, sourceTitle: String?, sourceType: String?, subtitle: String?, title: String?) {
        viewModel.context.findActivity()?.let { activity ->
            viewModel.stockWatchlistStatus.removeObservers(activity)
            viewModel.headerTopicStatus.removeObservers(activity)

            // Hiding here matters when the view is bound again, because only updateWatchlistButton
            // makes the button visible and it runs only through this observer.
            // stockWatchlistStatus starts as false, so this observer fires as soon as the activity
            // is active.
            if (!stocksText.isNullOrEmpty()) {
                viewModel.stockWatchlistStatus
                    .observe(activity) { status -> onWatchlistStatusChanged(status) }
            } else {
                binding.btnStockWatchlist.visibility = GONE
                binding.btnViewPortfolio.gravity = Gravity.CENTER
            }

            // headerTopicStatus starts with no value. This observer therefore fires only once it
            // holds true, either set by loadStocks or left from an earlier call, and that shows
            // the portfolio button with its text.
            if (!sourceTitle.isNullOrEmpty() && viewModel.preferenceManager.isPortfolioEnabled) {
                viewModel.headerTopicStatus
                    .observe(activity) { status -> onPortfolioTextChanged(subtitle, title, status) }
            } else {
                binding.btnViewPortfolio.visibility = GONE
            }

        }
        // Runs after the observers are registered, so the values it sets reach them.
        viewModel.loadStocks(stocksText, sourceTitle, sourceType)
    }
}
