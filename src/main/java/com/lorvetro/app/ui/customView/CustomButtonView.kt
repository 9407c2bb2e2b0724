/*
 * A layered button built on a Carbon ConstraintLayout: it inflates its child views from
 * CustomButtonBinding, hides all of them, and then shows each view only when a public setter
 * configures it. The shadow, background, bottom and front layers get rounded backgrounds through
 * UIUtils.setRoundedBackground, with the current dark-mode flag passed in. The texts are
 * configured through direct TextView calls. The single piece of shared state is the binding,
 * assigned during construction, so every setter can be called at any time after the view exists.
 * updateProgress defers its work until after layout so that it can read the measured width of its
 * container.
 */
package com.lorvetro.app.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import carbon.widget.ConstraintLayout
import com.lorvetro.app.databinding.CustomButtonBinding
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

/**
 * The (Context, AttributeSet?) constructor is the form the framework calls when this view is
 * declared in an XML layout.
 */
class CustomButtonView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Assigned once, from init, before any public method can run; every method reads its child
     * views through it.
     */
    private lateinit var binding: CustomButtonBinding

    init {
        inflateBinding(context)
    }

    /**
     * Hidden here so that only views a caller configures become visible; every setter below calls
     * show on its view first.
     */
    private fun initViews() {
        binding.run {
			txtTitleCenter.hide()
			txtSubtitleCenter.hide()
			txtTitleStart.hide()
			txtSubtitleStart.hide()
            viewUnderlineTxtSubtitleStart.hide()
            progressContainer.hide()
            viewFront.hide()
            viewTop.hide()
            viewBottom.hide()
            viewBackground.hide()
            viewShadow.hide()

        }
    }

    private fun inflateBinding(context: Context) {
        // The two-argument inflate attaches the layout's children straight to this view instead of
        // returning a detached root. The views are then hidden so that the caller's setters alone
        // decide what appears.
        binding = CustomButtonBinding.inflate(LayoutInflater.from(context), this)
        initViews()
    }

    /**
     * Gives the background and shadow layers the same rounded drawable, built from one corner
     * radius and the same colour pair, and makes both visible.
     */
    fun updateBackgroundShadow(
        cornerRadii: Float,
        backgroundColor: Int,
        borderColor: Int
    ) {
        binding.run {
            viewBackground.show()
            viewShadow.show()
            UIUtils.setRoundedBackground(
                root.context,
                Utils.isDarkModeEnabled(),
                viewBackground,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                backgroundColor,
                borderColor,
                backgroundColor,
                borderColor,
                0
            )
            UIUtils.setRoundedBackground(
                root.context,
                Utils.isDarkModeEnabled(),
                viewShadow,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                backgroundColor,
                borderColor,
                backgroundColor,
                borderColor,
                0
            )
        }
    }

    /**
     * Shows the bottom layer and gives it a rounded background with all four corners equal and the
     * colours passed as two repeated pairs, the same way updateFrontView does.
     */
    fun updateBottomView(cornerRadii: Float, backgroundColor: Int, borderColor: Int) {
        binding.run {
            viewBottom.show()
            UIUtils.setRoundedBackground(
                root.context,
                Utils.isDarkModeEnabled(),
                viewBottom,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                backgroundColor,
                borderColor,
                backgroundColor,
                borderColor,
                0
            )
        }
    }

    fun setBottomMargins(
        left: Float? = null,
        top: Float? = null,
        right: Float? = null,
        bottom: Float? = null,
    ) {
        // The cast yields null when the bottom view's params carry no margins, and then nothing
        // changes. A null argument leaves that side's margin as it was, so callers can adjust one
        // side alone.
        val params = binding.viewBottom.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            left?.let { params.marginStart = Utilities.dpToPx(it) }
            top?.let { params.topMargin = Utilities.dpToPx(it) }
            right?.let { params.marginEnd = Utilities.dpToPx(it) }
            bottom?.let { params.bottomMargin = Utilities.dpToPx(it) }
            // Reassigning the params is what makes the view lay out again with the new margins.
            binding.viewBottom.layoutParams = params
        }
    }

    /**
     * Unlike the margin setters, these values are applied as given, without dpToPx. Translation
     * only shifts where the view is drawn and does not move its layout bounds.
     */
    fun setBottomTranslation(x: Float, y: Float) {
        binding.viewBottom.run {
            translationX = x
            translationY = y
        }
    }

    /**
     * Shows the front layer and rounds it the same way the bottom layer is rounded.
     */
    fun updateFrontView(cornerRadii: Float, backgroundColor: Int, borderColor: Int) {
        binding.run {
            viewFront.show()
            UIUtils.setRoundedBackground(
                root.context,
                Utils.isDarkModeEnabled(),
                viewFront,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                cornerRadii,
                backgroundColor,
                borderColor,
                backgroundColor,
                borderColor,
                0
            )
        }
    }

    /**
     * The three setters below take a light and a dark colour (resource or colour int) and pick
     * one by the current dark mode: shadow, background and pressed (front) layers.
     */
    fun setShadowColors(cornerRadii: Float, color: Int, darkColor: Int) {
        binding.viewShadow.show()
        setRoundedColors(binding.viewShadow, cornerRadii, color, darkColor)
    }

    fun setBackgroundColors(cornerRadii: Float, color: Int, darkColor: Int) {
        binding.viewBackground.show()
        setRoundedColors(binding.viewBackground, cornerRadii, color, darkColor)
    }

    fun setPressedBackgroundColors(cornerRadii: Float, color: Int, darkColor: Int) {
        binding.viewFront.show()
        setRoundedColors(binding.viewFront, cornerRadii, color, darkColor)
    }

    /**
     * Applies one radius to all four corners and passes the light and dark colours twice in the
     * same order.
     */
    private fun setRoundedColors(view: View, cornerRadii: Float, color: Int, darkColor: Int) {
        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            view,
            cornerRadii,
            cornerRadii,
            cornerRadii,
            cornerRadii,
            color,
            darkColor,
            color,
            darkColor,
            0
        )
    }

    /**
     * Uses the same rules as setBottomMargins, applied to the front layer.
     */
    fun setFrontMargins(
        left: Float? = null,
        top: Float? = null,
        right: Float? = null,
        bottom: Float? = null,
    ) {
        val params = binding.viewFront.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            left?.let { params.marginStart = Utilities.dpToPx(it) }
            top?.let { params.topMargin = Utilities.dpToPx(it) }
            right?.let { params.marginEnd = Utilities.dpToPx(it) }
            bottom?.let { params.bottomMargin = Utilities.dpToPx(it) }
            binding.viewFront.layoutParams = params
        }
    }

    fun updateProgress(
        backgroundColor: Int, cornerRadii: Float, percent: Int
    ) {
        // Posting delays the work until the view hierarchy has been laid out, when
        // progressContainer.width holds a measured size rather than 0.
        binding.divider.post {
            binding.progressContainer.show()
            // Multiplying before dividing keeps integer precision. For example, a width of 333 and
            // percent 33 give 10989 / 100 = 109 px, while 333 / 100 * 33 would give 99.
            val actualWidth: Int = (binding.progressContainer.width * percent) / 100
            // The remaining corners are only rounded once the bar is (nearly) full
            val progressCorners = if (percent >= 98) cornerRadii else 0f
            val layoutParams = binding.divider.layoutParams
            layoutParams.width = actualWidth
            binding.divider.layoutParams = layoutParams
            // At 0% the bar's width is already 0, so no background is built for it.
            if (percent != 0) {
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.divider,
                    cornerRadii,
                    progressCorners,
                    cornerRadii,
                    progressCorners,
                    backgroundColor,
                    backgroundColor,
                    backgroundColor,
                    backgroundColor,
                    0
                )
            }
        }

    }


    fun setBackgroundViewHeight(weight: Float) {
        // A view without layout params is left untouched. The height argument is converted with
        // dpToPx, and reassigning the params triggers a new layout.
        val layoutParams = binding.viewBackground.layoutParams ?: return
        layoutParams.height = Utilities.dpToPx(weight)
        binding.viewBackground.layoutParams = layoutParams
    }

    fun setBottomViewHeight(weight: Float) {
        val layoutParams = binding.viewBottom.layoutParams ?: return
        layoutParams.height = Utilities.dpToPx(weight)
        binding.viewBottom.layoutParams = layoutParams
    }

    fun setElevationForShadow(elevation: Float) {
        binding.viewShadow.show()
        // The same elevation goes to firstLayout and to the shadow layer. On Android, elevation
        // also decides which siblings draw on top.
        binding.firstLayout.elevation = elevation
        binding.viewShadow.elevation = elevation
    }

    fun setFrontViewHeight(weight: Float) {
        val layoutParams = binding.viewFront.layoutParams ?: return
        layoutParams.height = Utilities.dpToPx(weight)
        binding.viewFront.layoutParams = layoutParams
    }

    fun setFrontViewWidth(weight: Float) {
        val layoutParams = binding.viewFront.layoutParams ?: return
        layoutParams.width = Utilities.dpToPx(weight)
        binding.viewFront.layoutParams = layoutParams
    }

    fun setShadowViewHeight(weight: Float) {
        val layoutParams = binding.viewShadow.layoutParams ?: return
        layoutParams.height = Utilities.dpToPx(weight)
        binding.viewShadow.layoutParams = layoutParams
    }

    fun setSubtitleCenterText(text: String?) {
        binding.txtSubtitleCenter.show()
        binding.txtSubtitleCenter.text = text
    }

    fun setSubtitleCenterTextColor(color: Int) {
        binding.txtSubtitleCenter.show()
        binding.txtSubtitleCenter.setTextColor(color)
    }

    fun setSubtitleCenterTextSize(size: Float) {
        binding.txtSubtitleCenter.show()
        binding.txtSubtitleCenter.textSize = size
    }

    fun setSubtitleStartText(text: String?) {
        binding.txtSubtitleStart.show()
        binding.txtSubtitleStart.text = text
    }

    fun setSubtitleStartTextColor(color: Int) {
        binding.txtSubtitleStart.show()
        // The underline under the start subtitle is shown and coloured along with the text, so it
        // always matches the text colour.
        binding.viewUnderlineTxtSubtitleStart.show()
        binding.txtSubtitleStart.setTextColor(color)
        binding.viewUnderlineTxtSubtitleStart.setBackgroundColor(color)
    }

    fun setSubtitleStartTextSize(size: Float) {
        binding.txtSubtitleStart.show()
        binding.txtSubtitleStart.textSize = size
    }

    fun setTitleCenterText(text: String?) {
        binding.txtTitleCenter.show()
        binding.txtTitleCenter.text = text
    }

    fun setTitleCenterTextColor(color: Int) {
        binding.txtTitleCenter.show()
        binding.txtTitleCenter.setTextColor(color)
    }

    fun setTitleCenterTextSize(size: Float) {
        binding.txtTitleCenter.show()
        binding.txtTitleCenter.textSize = size
    }

    fun setTitleStartText(text: String?) {
        binding.txtTitleStart.show()
        binding.txtTitleStart.text = text
    }

    fun setTitleStartTextColor(color: Int) {
        binding.txtTitleStart.show()
        binding.txtTitleStart.setTextColor(color)
    }

    fun setTitleStartTextSize(size: Float) {
        binding.txtTitleStart.show()
        binding.txtTitleStart.textSize = size
    }

    fun setTopViewHeight(weight: Float) {
        // Both setters for the top layer convert through dpToPx and skip a view that has no layout
        // params.
        val layoutParams = binding.viewTop.layoutParams ?: return
        layoutParams.height = Utilities.dpToPx(weight)
        binding.viewTop.layoutParams = layoutParams
    }

    fun setTopViewWidth(weight: Float) {
        val layoutParams = binding.viewTop.layoutParams ?: return
        layoutParams.width = Utilities.dpToPx(weight)
        binding.viewTop.layoutParams = layoutParams
    }

    /**
     * Space in dp between the centre title and an icon at its start; the button draws no icon of
     * its own.
     */
    fun setTitleStartIcon(iconPadding: Float) {
        binding.txtTitleCenter.compoundDrawablePadding = Utilities.dpToPx(iconPadding)
    }

    /**
     * Space in dp between the centre title and an icon at its end.
     */
    fun setTitleEndIcon(iconPadding: Float) {
        // This writes the same padding property as setTitleStartIcon, so whichever of the two is
        // called last decides the spacing.
        binding.txtTitleCenter.compoundDrawablePadding = Utilities.dpToPx(iconPadding)
    }

}
