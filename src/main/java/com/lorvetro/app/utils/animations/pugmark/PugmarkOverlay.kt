/*
 * Shows a coach mark over an activity. show() inflates a full-screen overlay into the content
 * view, dims everything except the padded union of the target views, and places a tooltip card
 * next to that hole. The spotlight bounds and the tooltip position are both computed in posted
 * callbacks, because window locations and measured sizes are only reliable after layout. Both use
 * computeHighlightRect(), so the hole and the card line up. A tap on the overlay root, the
 * spotlight or the card calls dismiss(), which detaches the view and fires onDismiss once.
 */
package com.lorvetro.app.utils.animations.pugmark

import android.app.Activity
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.lorvetro.app.R
import kotlin.math.max
import kotlin.math.min

/**
 * Only highlightTargetView decides whether show() may run. additionalHighlightViews only widen the
 * spotlight when they are shown.
 */
class PugmarkOverlay(
    private val activity: Activity,
    private val highlightTargetView: View,
    private val config: PugmarkConfig,
    private val additionalHighlightViews: List<View> = emptyList(),
    private val onDismiss: (() -> Unit)? = null
) {
    /**
     * Non-null between a successful show() and dismiss(). dismiss() uses it to detach the view.
     */
    private var overlayView: ViewGroup? = null
    /**
     * Never reset, so once dismissed this instance refuses to show again.
     */
    private var dismissed = false

    /**
     * Returns false without touching the hierarchy if the overlay is already dismissed, the
     * activity is finishing, the target or an ancestor is not visible, or there is no content
     * view. True means the overlay was attached.
     */
    fun show(): Boolean {
        if (dismissed || activity.isFinishing) return false
        if (!highlightTargetView.isShown) return false

        val decorView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return false
        val inflater = LayoutInflater.from(activity)
        // attachToRoot is false so the view can be added below with explicit MATCH_PARENT params.
        val view = inflater.inflate(R.layout.b6, decorView, false) as ViewGroup
        bindViews(view)
        bindClickListeners(view)
        decorView.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        overlayView = view
        // Waits for the overlay's layout pass so the card is measured against the real root width
        // and height.
        view.post {
            positionTooltip(view)
        }
        return true
    }

    /**
     * Repeated calls return early, so onDismiss runs at most once even if several click listeners
     * fire.
     */
    fun dismiss() {
        if (dismissed) return
        dismissed = true
        overlayView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        overlayView = null
        onDismiss?.invoke()
    }

    /**
     * Each nullable colour is applied only when the config sets it; otherwise the layout's value
     * stays.
     */
    private fun bindViews(root: ViewGroup) {
        val spotlightView = root.requireViewById<SpotlightOverlayView>(R.id.Cf)
        val tooltipCard = root.requireViewById<MaterialCardView>(R.id.Gf)
        val titleView = root.requireViewById<TextView>(R.id.Ff)
        val descriptionView = root.requireViewById<TextView>(R.id.Af)

        config.scrimColor?.let { spotlightView.setScrimColor(it) }
        spotlightView.highlightShape = config.highlightShape
        spotlightView.highlightCornerRadiusPx = config.highlightCornerRadiusPx

        titleView.setText(config.titleRes)
        descriptionView.setText(config.bodyRes)
        config.titleColor?.let { titleView.setTextColor(it) }
        config.bodyColor?.let { descriptionView.setTextColor(it) }
        config.tooltipBackgroundColor?.let { tooltipCard.setCardBackgroundColor(it) }

        // Bounds are only valid once the overlay has been laid out
        root.post {
            spotlightView.setHighlightBoundsInWindow(computeHighlightRect())
        }
    }

    private fun bindClickListeners(root: ViewGroup) {
        // One shared action, so tapping the scrim, the root or the tooltip card itself all
        // dismiss.
        val dismissAction = View.OnClickListener { dismiss() }
        root.setOnClickListener(dismissAction)
        root.findViewById<SpotlightOverlayView>(R.id.Cf)?.apply {
            isClickable = true
            setOnClickListener(dismissAction)
        }
        root.findViewById<View>(R.id.Gf)?.apply {
            isClickable = true
            setOnClickListener(dismissAction)
        }
    }

    /**
     * Example at density 2.5 (margin 40, default gap 30), root 1080x2000, card 600x200, highlight
     * left 700, right 900, top 1500, bottom 1600. centerX 800 > 594, so x = min(440, 300) = 300.
     * Under AUTO, centerY 1550 > 1000 picks yAbove = max(40, 1270) = 1270.
     */
    private fun positionTooltip(root: ViewGroup) {
        val tooltipCard = root.findViewById<View>(R.id.Gf) ?: return
        val highlightRect = computeHighlightRect()
        val rootLocation = IntArray(2)
        root.getLocationInWindow(rootLocation)

        // Convert the window-space highlight into the overlay's own coordinates
        val localRect = RectF(
            highlightRect.left - rootLocation[0],
            highlightRect.top - rootLocation[1],
            highlightRect.right - rootLocation[0],
            highlightRect.bottom - rootLocation[1]
        )

        // AT_MOST caps the card at the root size; the measured size feeds the x and y clamps
        // below.
        tooltipCard.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST)
        )

        val margin = dpToPx(16f)
        // A gap of 0 or less falls back to 12dp.
        val gap = if (config.tooltipGapPx > 0) config.tooltipGapPx.toFloat() else dpToPx(12f)
        val centerX = localRect.centerX()
        // Targets on the right side get a tooltip aligned to their right edge
        val prefersLeft = centerX > root.width * 0.55f

        // For right-side targets, the card's right edge meets the highlight's right edge but keeps
        // a margin from the screen edge. Otherwise the card's left edge follows the highlight, at
        // least a margin from the left.
        val x = if (prefersLeft) {
            min(root.width - tooltipCard.measuredWidth - margin, localRect.right - tooltipCard.measuredWidth)
        } else {
            max(margin, localRect.left)
        }

        // Each candidate keeps only a margin from its own screen edge, so on a crowded screen the
        // card may overlap the highlight.
        val yAbove = max(margin, localRect.top - gap - tooltipCard.measuredHeight)
        val yBelow = min(root.height - tooltipCard.measuredHeight - margin, localRect.bottom + gap)
        val y = when (config.tooltipPlacement) {
            PugmarkConfig.TooltipPlacement.ABOVE -> yAbove
            PugmarkConfig.TooltipPlacement.BELOW -> yBelow
            PugmarkConfig.TooltipPlacement.AUTO -> {
                if (localRect.centerY() > root.height / 2f) yAbove else yBelow
            }
        }

        // Setting x and y changes the translation; the card's layout position is left unchanged.
        tooltipCard.x = x
        tooltipCard.y = y
    }

    /**
     * Falls back to the target's own window rect when no listed view is shown. Either way the rect
     * is newly created, so padding it in place alters nothing shared.
     */
    private fun computeHighlightRect(): RectF {
        val targetViews = listOf(highlightTargetView) + additionalHighlightViews
        val baseRect = unionOfVisibleViews(targetViews) ?: getViewRectInWindow(highlightTargetView)
        applyPadding(baseRect)
        return baseRect
    }

    // Top and bottom padding fall back to the general padding when unset (0)
    private fun applyPadding(rect: RectF) {
        val baseHorizontal = config.highlightPaddingPx.toFloat()
        val topPadding = config.highlightPaddingTopPx.takeIf { it != 0 }?.toFloat()
            ?: config.highlightPaddingPx.toFloat()
        val bottomPadding = config.highlightPaddingBottomPx.takeIf { it != 0 }?.toFloat()
            ?: config.highlightPaddingPx.toFloat()

        // Example: padding 13 with top and bottom 0 grows every side by 13. General 0 with top 20
        // and bottom 8 moves only the top and bottom edges.
        if (baseHorizontal != 0f || topPadding != 0f || bottomPadding != 0f) {
            rect.top -= topPadding
            rect.bottom += bottomPadding
            if (baseHorizontal != 0f) {
                rect.left -= baseHorizontal
                rect.right += baseHorizontal
            }
            return
        }

        rect.inset(-baseHorizontal, -baseHorizontal)
    }

    /**
     * Returns null for an empty list or when no view is shown. Otherwise it returns the smallest
     * rect covering every shown view, in window coordinates.
     */
    private fun unionOfVisibleViews(views: List<View>): RectF? {
        var result: RectF? = null
        views.forEach { view ->
            if (!view.isShown) return@forEach
            val rect = getViewRectInWindow(view)
            result = if (result == null) {
                rect
            } else {
                RectF(
                    min(result!!.left, rect.left),
                    min(result!!.top, rect.top),
                    max(result!!.right, rect.right),
                    max(result!!.bottom, rect.bottom)
                )
            }
        }
        return result
    }

    /**
     * A view that has not been laid out yet gives a zero-size rect at its location.
     */
    private fun getViewRectInWindow(view: View): RectF {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
    }

    /**
     * Uses the activity's display density; for example, 16 at density 2.5 gives 40px.
     */
    private fun dpToPx(value: Float): Float {
        return value * activity.resources.displayMetrics.density
    }
}
