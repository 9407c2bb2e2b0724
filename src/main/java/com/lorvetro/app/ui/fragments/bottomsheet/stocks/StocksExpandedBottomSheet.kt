/*
 * Shows an expanded stocks panel as a transparent bottom sheet dialog. Builder creates it with a
 * blur overlay, a view model and an optional analytics context, and onCreateView fills four
 * horizontal rows from the view model's response. The blur is released on cancel, dismiss, hide by
 * drag, destroy and restore from saved state. releaseBlur nulls the handle, so repeated calls do
 * nothing. Dismissal analytics goes out once through the view model, and a sheet callback is
 * attached on each show and removed before reattaching and when the view is destroyed.
 */
package com.lorvetro.app.ui.fragments.bottomsheet.stocks

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvetro.app.R
import com.lorvetro.app.databinding.BottomSheetStocksExpandBinding
import com.lorvetro.app.network.models.stocks.StocksSection
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksExpandAnalyticsContext
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksTickerChipAdapter
import com.lorvetro.app.utils.FullScreenBlurHandle
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setDebouncedClickListener
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

/**
 * Must be created through Builder, because the fields Builder sets are missing on an instance the
 * framework recreates, and onCreate dismisses such an instance.
 */
class StocksExpandedBottomSheet : BaseBottomSheetDialogFragment<BottomSheetStocksExpandBinding, StocksExpandedBottomSheetVM>(),
    StocksExpandedBottomSheetNavigator {

    companion object

    /**
     * The index and ticker adapters share one type but feed different rows, so each row keeps its
     * own instance.
     */
    private val indexChipAdapter = StocksTickerChipAdapter()
    private val forexAdapter = StocksForexAdapter()
    private val tickerChipAdapter = StocksTickerChipAdapter()
    private val ipoAdapter = StocksIpoAdapter()
    private var blurHandle: FullScreenBlurHandle? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var analyticsContext: StocksExpandAnalyticsContext? = null
    /**
     * Keeps a cancel followed by a dismiss of the same dialog from producing two events.
     */
    private var analyticsSent = false

    override fun getLayoutId(): Int = R.layout.A

    /**
     * A cancelled dialog is also dismissed, so the same release and tracking run again in
     * onDismiss, where the nulled handle and analyticsSent turn them into no-ops.
     */
    override fun onCancel(dialog: DialogInterface) {
        releaseBlur()
        trackDismissAnalytics()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance came from the framework, not Builder, so it has no view model, blur
        // handle or analytics context, and it closes itself without waiting for state to be saved.
        if (savedInstanceState != null) {
            releaseBlur()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Covers the same missing-Builder case when the dismissal has not taken effect yet,
        // returning an empty View so that nothing below reads the binding or view model.
        if (viewModel == null) {
            releaseBlur()
            dismissAllowingStateLoss()
            return View(requireContext())
        }

        // The binding is read only after this base call.
        super.onCreateView(inflater, container, savedInstanceState)

        setupRecyclerViews()

        binding.btnCollapse.setDebouncedClickListener {
            dismiss()
        }

        Utils.applySolidBackground(
            binding.btnCollapse,
            CornerRadius(40f),
            ColorScheme(R.color.w)
        )

        Utils.applySolidBackground(
            binding.scrollView,
            CornerRadius(16f, 16f, 0f, 0f),
            ColorScheme(R.color.T7)
        )

        // Raises the collapse button above its siblings so the rounded scroll view background does
        // not cover it.
        binding.btnCollapse.bringToFront()

        bindData()

        return binding.root
    }

    /**
     * Releases the blur even when the fragment is destroyed without cancel or dismiss running
     * first.
     */
    override fun onDestroy() {
        releaseBlur()
        super.onDestroy()
    }

    /**
     * Detaches the sheet callback while the dialog still exists, so the behavior no longer calls
     * into this fragment's view.
     */
    override fun onDestroyView() {
        removeBottomSheetCallback()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        releaseBlur()
        trackDismissAnalytics()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window with zero dim replaces the default grey backdrop, so what lies
        // behind the dialog and the sheet's own rounded background show through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)

        setupDialogWindow()
    }

    private fun setupRecyclerViews() {
        // Each row scrolls sideways inside the vertical scroll view, with nested scrolling
        // disabled on the row.
        binding.recyclerView2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView2.adapter = indexChipAdapter
        binding.recyclerView2.isNestedScrollingEnabled = false

        binding.recyclerView1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView1.adapter = forexAdapter
        binding.recyclerView1.isNestedScrollingEnabled = false

        binding.recyclerView4.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView4.adapter = tickerChipAdapter
        binding.recyclerView4.isNestedScrollingEnabled = false

        binding.recyclerView3.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView3.adapter = ipoAdapter
        binding.recyclerView3.isNestedScrollingEnabled = false
    }

    private fun setupDialogWindow() {
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        // The sheet container is looked up when the dialog is shown, and transparency and the hide
        // callback are applied there.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as? BottomSheetDialog ?: return@setOnShowListener
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            makeTransparent(bottomSheet)
            attachBottomSheetCallback(bottomSheet)
        }

        // Also applies transparency at once in case the container already exists, while the
        // callback is attached only from the show listener.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { bottomSheet ->
            makeTransparent(bottomSheet)
        }
    }

    private fun bindData() {
        // With no response, every row and title stays as laid out.
        val response = viewModel.getBottomBarResponse() ?: return
        val sections = response.sections?.filterNotNull().orEmpty()

        // Either spelling of the ticker key is accepted, and "tickers" wins when both are present.
        val tickerSection = findSectionByKey(sections, "tickers") ?: findSectionByKey(sections, "ticker")
        val indexSection = findSectionByKey(sections, "index")
        val fxSection = findSectionByKey(sections, "fx")
        val commoditySection = findSectionByKey(sections, "commodity")
        val ipoSection = findSectionByKey(sections, "ipo")

        // The subtitle comes from the ticker section and the title from the IPO section, so a
        // missing section gives empty text.
        binding.subtitleText.text = tickerSection?.title.orEmpty()
        binding.titleText.text = ipoSection?.title.orEmpty()

        indexChipAdapter.setQuotes(indexSection?.quotes?.filterNotNull())

        // Forex quotes come first, then commodities, in one row: two fx and three commodity quotes
        // give five items, with the fx pair at positions 0 and 1.
        val forexAndCommodityQuotes =
            fxSection?.quotes?.filterNotNull().orEmpty() + commoditySection?.quotes?.filterNotNull().orEmpty()
        forexAdapter.updateItems(forexAndCommodityQuotes)

        tickerChipAdapter.setQuotes(tickerSection?.quotes?.filterNotNull())
        ipoAdapter.setItems(ipoSection?.ipos?.filterNotNull())
    }

    // Section keys are matched case-insensitively.
    private fun findSectionByKey(sections: List<StocksSection>, key: String): StocksSection? =
        sections.firstOrNull { it.key.equals(key, ignoreCase = true) }

    private fun removeBottomSheetCallback() {
        // Returns when nothing was attached or the callback was already removed.
        val callback = bottomSheetCallback ?: return
        dialog?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { sheet ->
            BottomSheetBehavior.from(sheet).removeBottomSheetCallback(callback)
        }
        // Cleared even when the sheet view was not found, so the next attach starts fresh.
        bottomSheetCallback = null
    }

    private fun releaseBlur() {
        blurHandle?.dismiss()
        blurHandle = null
    }

    private fun makeTransparent(bottomSheet: FrameLayout) {
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        bottomSheet.clipChildren = false
        bottomSheet.clipToPadding = false
    }

    private fun attachBottomSheetCallback(bottomSheet: FrameLayout) {
        // Drops any callback from an earlier show so that callbacks do not pile up on the same
        // behavior.
        removeBottomSheetCallback()

        val behavior = BottomSheetBehavior.from(bottomSheet)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                // Releases the blur as soon as the sheet is dragged fully away.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    releaseBlur()
                }
            }

            override fun onSlide(sheet: View, slideOffset: Float) = Unit
        }

        bottomSheetCallback = callback
        behavior.addBottomSheetCallback(callback)
    }

    // Runs at most once, even when no analytics context was set.
    private fun trackDismissAnalytics() {
        if (analyticsSent) return

        analyticsSent = true
        val context = analyticsContext ?: return
        viewModel?.trackExpandedAnalytics(context)
    }

    class Builder {
        private var analyticsContext: StocksExpandAnalyticsContext? = null

        /**
         * Shows the blur overlay right away, at build time, and passes the same activity to the
         * view model.
         */
        fun build(activity: Activity): StocksExpandedBottomSheet {
            val bottomSheet = StocksExpandedBottomSheet()
            bottomSheet.blurHandle = Utils.showFullScreenBlur(activity, bottomSheet)
            bottomSheet.analyticsContext = analyticsContext
            bottomSheet.viewModel = StocksExpandedBottomSheetVM(bottomSheet, activity)

            return bottomSheet
        }

        /**
         * Optional: without it, trackDismissAnalytics marks itself sent but reports nothing.
         */
        fun setAnalyticsContext(context: StocksExpandAnalyticsContext): Builder {
            this.analyticsContext = context
            return this
        }
    }
}
