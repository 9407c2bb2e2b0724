/*
 * Builds two preset coach marks, each returning an overlay that the caller still has to show().
 * Both presets go through createConfig, which fills every colour field, so the overlay's
 * null-colour defaults are never used here. The presets differ only in texts, highlight geometry
 * and tooltip placement.
 */
package com.lorvetro.app.utils.animations.pugmark

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.lorvetro.app.R
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.resolveThemeColor

object SubTopicsHomePugmarks {
    /**
     * Oval spotlight around the target alone, with the 13f padding on every side because top and
     * bottom are 0 and fall back to it. The tooltip always goes below with the 12dp default gap,
     * since tooltipGapPx is 0.
     */
    fun buildDefaultOverlay(
        activity: Activity,
        highlightTargetView: View,
        onDismiss: (() -> Unit)?
    ): PugmarkOverlay {
        return PugmarkOverlay(
            activity = activity,
            highlightTargetView = highlightTargetView,
            config = createConfig(
                activity = activity,
                titleRes = R.string.X2,
                bodyRes = R.string.W2,
                highlightPaddingPx = Utilities.dpToPx(13f),
                highlightPaddingTopPx = 0,
                highlightPaddingBottomPx = 0,
                highlightShape = PugmarkConfig.HighlightShape.OVAL,
                highlightCornerRadiusPx = 0f,
                tooltipPlacement = PugmarkConfig.TooltipPlacement.BELOW,
                tooltipGapPx = 0
            ),
            onDismiss = onDismiss
        )
    }

    /**
     * Rounded-rect spotlight spanning the target and every shown additional view. It has no side
     * padding, extra room above (20f) and below (8f), and a 10f corner radius. The tooltip is
     * forced above with a 22f gap.
     */
    fun buildOverlayWithViews(
        activity: Activity,
        highlightTargetView: View,
        additionalHighlightViews: List<View>,
        onDismiss: (() -> Unit)?
    ): PugmarkOverlay {
        return PugmarkOverlay(
            activity = activity,
            highlightTargetView = highlightTargetView,
            config = createConfig(
                activity = activity,
                titleRes = R.string.Z2,
                bodyRes = R.string.Y2,
                highlightPaddingPx = 0,
                highlightPaddingTopPx = Utilities.dpToPx(20f),
                highlightPaddingBottomPx = Utilities.dpToPx(8f),
                highlightShape = PugmarkConfig.HighlightShape.ROUND_RECT,
                highlightCornerRadiusPx = Utilities.dpToPx(10f).toFloat(),
                tooltipPlacement = PugmarkConfig.TooltipPlacement.ABOVE,
                tooltipGapPx = Utilities.dpToPx(22f)
            ),
            additionalHighlightViews = additionalHighlightViews,
            onDismiss = onDismiss
        )
    }

    /**
     * Forwards the geometry unchanged. The scrim always comes from R.color.I6, and the title, body
     * and card background each come from a colour pair given to resolveThemeColor.
     */
    private fun createConfig(
        activity: Activity,
        @StringRes titleRes: Int,
        @StringRes bodyRes: Int,
        highlightPaddingPx: Int,
        highlightPaddingTopPx: Int,
        highlightPaddingBottomPx: Int,
        highlightShape: PugmarkConfig.HighlightShape,
        highlightCornerRadiusPx: Float,
        tooltipPlacement: PugmarkConfig.TooltipPlacement,
        tooltipGapPx: Int
    ): PugmarkConfig {
        return PugmarkConfig(
            titleRes = titleRes,
            bodyRes = bodyRes,
            highlightPaddingPx = highlightPaddingPx,
            highlightPaddingTopPx = highlightPaddingTopPx,
            highlightPaddingBottomPx = highlightPaddingBottomPx,
            highlightShape = highlightShape,
            highlightCornerRadiusPx = highlightCornerRadiusPx,
            tooltipPlacement = tooltipPlacement,
            tooltipGapPx = tooltipGapPx,
            scrimColor = ContextCompat.getColor(activity, R.color.I6),
            titleColor = activity.resolveThemeColor(R.color.J6, R.color.K6),
            bodyColor = activity.resolveThemeColor(R.color.E6, R.color.F6),
            tooltipBackgroundColor = activity.resolveThemeColor(R.color.L6, R.color.M6)
        )
    }
}
