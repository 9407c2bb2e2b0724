/*
 * Shows one magazine text area as an EditText with an icon overlay on top, and turns taps on that
 * overlay into actions. bind must run first. It stores the area, card, position and callbacks in
 * MagazineTextViewModel, has the view model sort the area's action classifiers, and then styles
 * the input and installs the touch listener. When an EditText action is chosen, the view model
 * calls back through requestTextFocus. The view then makes the input focusable and hides the soft
 * keyboard.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.solnotra.sdk.magazine.base.AreaClassifierView
import com.solnotra.sdk.magazine.base.BaseConstraintLayout
import com.solnotra.sdk.magazine.callback.MagazineCallback
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.databinding.MagazinesdkMagazineTextViewBinding
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.TextAreaClassifier
import com.solnotra.sdk.magazine.model.TextConfig
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.utils.Utils
import com.solnotra.sdk.magazine.utils.applyOverlays
import com.solnotra.sdk.magazine.utils.setTextColorSafe
import com.solnotra.sdk.magazine.utils.findActivity

/**
 * MagazineTextView is a custom [BaseConstraintLayout] that shows the editable text of a magazine text area.
 */
class MagazineTextView : BaseConstraintLayout<MagazinesdkMagazineTextViewBinding, MagazineTextViewModel>,
    MagazineTextViewNavigator, AreaClassifierView {

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * Creates the instance of the viewmodel with no injection.
     */
    override fun createViewModel(): MagazineTextViewModel {
        return MagazineTextViewModel(context, this)
    }

    /**
     * Inflates the layout for binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MagazinesdkMagazineTextViewBinding {
        // Passing true attaches the inflated layout straight into the given container.
        return MagazinesdkMagazineTextViewBinding.inflate(inflater, container, true)
    }

    /**
     * binds the magazine text area data to the view.
     */
    fun bind(areaClassifier: TextAreaClassifier, card: MagazineCard, position: Int, callback: MagazineCallback?, listener: MagazineClickListener?): MagazineTextView {
        viewModel.data = areaClassifier
        viewModel.card = card
        viewModel.position = position
        viewModel.callback = callback
        viewModel.clickListener = listener
        // Must follow the assignment of data, because the sort reads data, and must precede
        // initTextView, which reads viewModel.actionClassifiers.
        viewModel.sortActionClassifiers()
        initTextView(viewModel.data)
        return this
    }

    private fun initTextView(data: TextAreaClassifier) {
        val textConfig = data.textConfig
        binding.textInput.apply {
            this.setText(textConfig.text)
            this.setTextColorSafe(textConfig.textColor)
            this.setBackgroundColor(Utils.parseColorOrDefault(textConfig.backgroundColor, Color.TRANSPARENT))
            setAlignment(textConfig)
            // A missing line count falls back to one line, which also keeps the later division by
            // lines from seeing null.
            val lines: Int = textConfig.lines ?: 1
            this.setLines(lines)
            // Posted so the size is computed after layout, when height is no longer zero.
            this.post {
                this.adjustTextSize(lines)
            }
            // Only an explicit true makes the field editable by touch, so null counts as not
            // editable; requestTextFocus can still enable it later.
            this.isFocusableInTouchMode = textConfig.isEditable == true
        }


        // Copied to locals so the listener uses the list and view model that exist at bind time.
        val actionClassifiers = viewModel.actionClassifiers
        val viewModel = viewModel
        binding.icon.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                for (actionClassifier in actionClassifiers) {
                    // The list is sorted by descending layer, so the topmost area containing the
                    // touch wins and lower ones are not checked.
                    if (viewModel.isEventInArea(actionClassifier, event)) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            viewModel.selectActionClassifier(actionClassifier)
                        }
                        // DOWN is consumed too, so the view keeps receiving the stream and gets
                        // the UP that performs the selection.
                        return@setOnTouchListener true
                    }
                }
                // A touch outside every area selects null on both DOWN and UP, and the event
                // passes on to the views below.
                viewModel.selectActionClassifier(null)
                return@setOnTouchListener false
            }
            return@setOnTouchListener false
        }


        binding.icon.applyOverlays(viewModel.actionClassifiers)
    }

    private fun setAlignment(textConfig: TextConfig) {
        // Unknown or null values fall back to centering on each axis.
        val horizontalGravity = when (textConfig.horizontalAlignment) {
            "left" -> Gravity.LEFT
            "right" -> Gravity.RIGHT
            "center" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.CENTER_HORIZONTAL
        }
        val verticalGravity = when (textConfig.verticalAlignment) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "center" -> Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER_VERTICAL
        }
        binding.textInput.gravity = horizontalGravity or verticalGravity
    }

    /**
     * For example, a 120 px high field with 2 lines gives 60 px per line, and 60 × 0.77 = 46.2 px
     * text.
     */
    private fun EditText.adjustTextSize(lines: Int) {
        // use 77% of the height of each line to set text size
        val targetTextSize = 0.77f

        // text size in pixels derived from the line height
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, height.toFloat() / lines * targetTextSize)
    }

    private fun EditText.requestFocusAndHideIme() {
        // The controller is only looked up when focus was granted. If no Activity is found, the
        // keyboard is left as it is.
        if (requestFocus()) {
            val insetController: WindowInsetsControllerCompat? =
                context?.findActivity()?.let { activity ->
                    WindowCompat.getInsetsController(
                        activity.window,
                        this
                    )
                }
            insetController?.hide(WindowInsetsCompat.Type.ime())
        }
    }

    override fun setActionClassifier(actionClassifier: ActionClassifier?) {
        viewModel.selectActionClassifier(actionClassifier)
    }

    override val areaClassifierId: String
        get() = viewModel.data.id

    override val view: View get() {
        return this
    }

    /**
     * Focus by touch is always enabled here, even when the text config marked the area as not
     * editable. Only force also takes focus now.
     */
    override fun requestTextFocus(force: Boolean) {
        binding.textInput.isFocusableInTouchMode = true
        if (force) {
            binding.textInput.requestFocusAndHideIme()
        }
    }

    companion object

}
