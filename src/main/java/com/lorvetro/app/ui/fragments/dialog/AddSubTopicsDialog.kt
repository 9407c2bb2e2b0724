/*
 * Shows a full-screen dialog where the user picks sub-topics from a two-column chip grid and saves
 * them. Builder creates the fragment, starts a full-screen blur and fills an AddSubTopicsDialogVM
 * with headers, a save callback and optional metadata parsed from JSON. onCreateView then reads
 * that view model to bind header texts and colors, build the grid and wire the clicks. The grid
 * shows at most four rows, and when there are more, a custom thumb in bottomFrame follows the
 * list's scroll position. Save passes the adapter's selected topics to the view model, and the
 * blur handle is released on dismiss or when the view is destroyed.
 */
package com.lorvetro.app.ui.fragments.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DialogAddSubTopicsBinding
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.network.models.search.HeaderTopicExtraMetadata
import com.lorvetro.app.ui.base.BaseDialogFragment
import com.lorvetro.app.utils.FullScreenBlurHandle
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.resolveThemeColor
import com.lorvetro.app.utils.extension.setTextColorByThemeMode
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius
import kotlin.math.roundToInt

class AddSubTopicsDialog : BaseDialogFragment<DialogAddSubTopicsBinding, AddSubTopicsDialogVM>(),
    AddSubTopicsDialogNavigator {
    companion object

    private var chipAdapter: AddSubTopicsChipAdapter? = null
    /**
     * Set by Builder.build before the dialog is shown. releaseBlurHandle dismisses it and nulls
     * it, so whichever of onDismiss or onDestroyView runs second finds nothing to release.
     */
    private var blurHandle: FullScreenBlurHandle? = null

    override fun createViewModel(): AddSubTopicsDialogVM = AddSubTopicsDialogVM(this, requireActivity())
    override fun getLayoutId(): Int = R.layout.D1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        bindHeaderText()
        setupChips()
        setClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        releaseBlurHandle()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        releaseBlurHandle()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window over the whole screen with no dimming behind it.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.q8)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0f)
        }
        // The header row takes 82% of the screen width, truncated, so 1080 px gives 885 px; it
        // runs in onStart, once the binding exists.
        val targetWidth = (resources.displayMetrics.widthPixels * 0.82).toInt()
        binding.headerRow.layoutParams = binding.headerRow.layoutParams.apply {
            width = targetWidth
        }
    }

    private fun bindHeaderText() {
        // Each text uses the metadata value unless metadata is null or the field is null or empty;
        // in that case the string resource is used.
        val title =
            if (!TextUtils.isEmpty(viewModel.metadata?.text)) viewModel.metadata?.text else requireContext().getString(R.string.j)
        val subtitle =
            if (!TextUtils.isEmpty(viewModel.metadata?.subText)) viewModel.metadata?.subText else requireContext().getString(R.string.i)
        val buttonText =
            if (!TextUtils.isEmpty(viewModel.metadata?.buttonText)) viewModel.metadata?.buttonText else requireContext().getString(R.string.h)

        // Light and dark colors are resolved separately from the metadata strings with resource
        // fallbacks, and setTextColorByThemeMode applies them by theme.
        val titleColor = Utils.parseColorOr(viewModel.metadata?.textColor, R.color.w)
        val titleColorDarkMode =
            Utils.parseColorOr(viewModel.metadata?.textColorDarkMode, R.color.x8)
        val headerSubColor = Utils.parseColorOr(viewModel.metadata?.subTextColor, R.color.Q)
        val headerSubColorDarkMode =
            Utils.parseColorOr(viewModel.metadata?.subTextColorDarkMode, R.color.C3)
        val headerButtonTextColor =
            Utils.parseColorOr(viewModel.metadata?.buttonTextColor, R.color.x8)
        val headerButtonTextColorDarkMode =
            Utils.parseColorOr(viewModel.metadata?.buttonTextColorDarkMode, R.color.x8)

        binding.rightText.run {
            text = title
            setTextColorByThemeMode(titleColor, titleColorDarkMode)
        }

        binding.leftText.run {
            text = subtitle
            setTextColorByThemeMode(headerSubColor, headerSubColorDarkMode)
        }
        // titleText carries the button text and serves as the save button (see setClickListeners).
        binding.titleText.run {
            text = buttonText
            setTextColorByThemeMode(headerButtonTextColor, headerButtonTextColorDarkMode)
        }
        // The icon is picked once, from the theme mode at bind time.
        binding.imageView.setImageResource(
            if (Utils.isDarkModeEnabled()) R.drawable.f1 else R.drawable.e1
        )

        applyButtonColors()
    }

    private fun applyButtonColors() {
        val context = requireContext()
        // The header background comes from theme colors only; metadata does not affect it.
        val headerBackgroundColor =
            context.resolveThemeColor(R.color.a, R.color.b)
        val buttonColor = Utils.parseColorOr(viewModel.metadata?.buttonColor, R.color.o)
        val buttonColorDarkMode =
            Utils.parseColorOr(viewModel.metadata?.buttonColorDarkMode, R.color.o)

        Utils.applySolidBackground(
            binding.headerRow,
            CornerRadius(20f),
            ColorScheme(headerBackgroundColor)
        )
        // The button fill is chosen once from the current mode, whereas the text colors are passed
        // as a light and dark pair.
        Utils.applySolidBackground(
            binding.titleText,
            CornerRadius(10f),
            ColorScheme(if (Utils.isDarkModeEnabled()) buttonColorDarkMode else buttonColor)
        )
    }

    private fun releaseBlurHandle() {
        blurHandle?.dismiss()
        blurHandle = null
    }

    /**
     * imageView and topFrame both only close the dialog; titleText submits the selection.
     */
    private fun setClickListeners() {
        binding.imageView.setOnClickListener { onDismissClick(it) }
        binding.titleText.setOnClickListener { onSaveClick(it) }
        binding.topFrame.setOnClickListener { onCloseClick(it) }
    }

    private fun onDismissClick(v: View) {
        viewModel?.close()
    }

    private fun onSaveClick(v: View) {
        // If there is no adapter, an empty list is sent, so the save callback still runs.
        val selectedTopics = chipAdapter?.getSelectedTopics().orEmpty()
        viewModel?.submitSelection(selectedTopics)
    }

    private fun onCloseClick(v: View) {
        viewModel?.close()
    }

    fun updateHeaders(headers: List<AdditionalHeaderItem>) {
        // An empty list is ignored and the current headers stay. Without a view, only the view
        // model is updated, and onCreateView later builds the chips from it.
        if (headers.isEmpty()) return
        viewModel?.headers = headers
        if (isAdded && view != null && binding != null) {
            setupChips()
        }
    }

    private fun setupChips() {
        val headers = viewModel?.headers.orEmpty()
        // A new adapter replaces any previous one on every call.
        chipAdapter = AddSubTopicsChipAdapter(headers)
        binding.topicList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.topicList.itemAnimator = null
        val displayMetrics = resources.displayMetrics
        val itemHeight = (displayMetrics.density * 59).toInt()
        val itemCount = headers.size
        // Two chips per row, rounded up: 5 headers give 3 rows, and at density 2.0 each row is 118
        // px, so the list is 354 px tall. 9 headers give 5 rows, capped at 4 (472 px), and turn
        // the scrollbar on.
        val totalRows = if (itemCount == 0) 0 else (itemCount + 1) / 2
        // At most four rows are shown; more rows enable the custom scrollbar
        val visibleRows = totalRows.coerceAtMost(4)
        val listHeight = if (visibleRows == 0) 0 else itemHeight * visibleRows
        binding.topicList.layoutParams = binding.topicList.layoutParams.apply {
            height = listHeight
        }
        // listFrame is kept at the same height as the list.
        binding.listFrame.layoutParams = binding.listFrame.layoutParams.apply {
            height = listHeight
        }
        binding.topicList.adapter = chipAdapter
        setScrollbarVisible(totalRows > 4)
    }

    private fun setScrollbarVisible(isVisible: Boolean) {
        val frame = binding.bottomFrame
        val grid = binding.topicList
        frame.isVisible = isVisible
        if (!isVisible) {
            grid.clearOnScrollListeners()
            return
        }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollbar()
            }
        }
        // Clearing first means repeated setupChips calls leave only one listener attached.
        grid.clearOnScrollListeners()
        grid.addOnScrollListener(listener)
        // Posted so the first thumb update runs after layout, when the sizes are known.
        grid.post { updateScrollbar() }
    }

    private fun updateScrollbar() {
        val frame = binding.bottomFrame
        val thumb = binding.divider
        val grid = binding.topicList
        // Once the frame is hidden, here or below, later scroll events do nothing until
        // setScrollbarVisible(true) shows it again.
        if (!frame.isVisible) return
        val trackHeight = frame.height
        // The track has not been laid out yet, so the update is retried in a post.
        if (trackHeight <= 0) {
            frame.post { updateScrollbar() }
            return
        }
        val range = grid.computeVerticalScrollRange()
        val extent = grid.computeVerticalScrollExtent()
        val offset = grid.computeVerticalScrollOffset()
        // All content fits, so the bar is hidden.
        if (range <= extent) {
            frame.isVisible = false
            return
        }
        // Thumb height is the track times the visible fraction, at least 24 dp, and its top moves
        // across the remaining track in proportion to the scroll. With track 200, range 1000,
        // extent 400 and offset 300, the thumb is 80, maxOffset 600, maxTravel 120 and the top is
        // 60.
        val thumbHeight = (trackHeight * (extent.toFloat() / range)).roundToInt()
            .coerceAtLeast((24 * resources.displayMetrics.density).roundToInt())
        val maxOffset = range - extent
        val maxTravel = (trackHeight - thumbHeight).coerceAtLeast(0)
        val thumbTop = if (maxOffset > 0) {
            (maxTravel * (offset.toFloat() / maxOffset)).roundToInt()
        } else {
            0
        }
        // Reuses the existing FrameLayout params or makes new full-width ones; topMargin is what
        // places the thumb inside the frame.
        val params = thumb.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                thumbHeight
            )
        params.height = thumbHeight
        params.topMargin = thumbTop
        thumb.layoutParams = params
    }

    class Builder {
        private var headers: List<AdditionalHeaderItem> = emptyList()
        private var onSave: ((List<String>) -> Unit)? = null
        private var metadataJson: String? = null

        fun setHeaders(headers: List<AdditionalHeaderItem>): Builder = apply { this.headers = headers }
        fun setOnSave(onSave: (List<String>) -> Unit): Builder =
            apply { this.onSave = onSave }

        fun setMetadataJson(metadataJson: String?): Builder = apply { this.metadataJson = metadataJson }

        fun build(activity: Activity): AddSubTopicsDialog {
            val fragment = AddSubTopicsDialog()
            // The blur starts when build is called, before the dialog is shown, and the fragment
            // keeps the handle so it can release it later.
            fragment.blurHandle = Utils.showFullScreenBlur(activity, fragment)
            fragment.viewModel =
                AddSubTopicsDialogVM(fragment, activity).apply {
                    headers = this@Builder.headers
                    selectionCallback = onSave
                    // Null or empty JSON leaves metadata null, so bindHeaderText uses every
                    // fallback.
                    metadata = if (metadataJson.isNullOrEmpty()) null else HeaderTopicExtraMetadata.fromJson(metadataJson!!)
                }
            return fragment
        }
    }
}
