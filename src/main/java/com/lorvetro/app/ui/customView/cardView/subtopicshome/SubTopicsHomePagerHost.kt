/*
 * A FrameLayout that reports vertical scrollability from its visible children, so a parent can
 * tell whether any page inside can still scroll.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class SubTopicsHomePagerHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    override fun canScrollVertically(direction: Int): Boolean {
        // Children are checked in index order, and the first visible one able to scroll in the
        // direction (negative up, positive down) decides true.
        for (index in 0 until childCount) {
            val child: View = getChildAt(index) ?: continue
            if (child.visibility == VISIBLE && child.canScrollVertically(direction)) {
                return true
            }
        }
        // The frame's own default answer is used only when no visible child can scroll.
        return super.canScrollVertically(direction)
    }
}
