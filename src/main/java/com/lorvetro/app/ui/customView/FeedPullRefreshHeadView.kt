/*
 * A header view for PullRefreshLayout that inflates one fixed layout as its only child and
 * forwards each state change it receives to an optional listener. The listener is set after
 * construction, and any state changes before then are dropped. setWillNotDraw(true) tells the
 * framework that this container draws nothing itself.
 */
package com.lorvetro.app.ui.customView

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvetro.app.R

class FeedPullRefreshHeadView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context), PullRefreshLayout.PullRefreshCustomHeadLayout {

    init {
        setWillNotDraw(true)
        inflateLayout()
    }

    fun setStateChangeListener(listener: StateChangeListener) {
        this.stateChangeListener = listener
    }

    private fun inflateLayout() {
        // The layout is inflated with a null parent, so its root must be a ConstraintLayout or the
        // cast below throws.
        val view = LayoutInflater.from(context).inflate(R.layout.R5, null)
        addView(view as ConstraintLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onStateChanged(oldState: PullRefreshLayout.State?, newSate: PullRefreshLayout.State?) {
        stateChangeListener?.apply {
            onStateChanged(oldState, newSate)
        }
    }

    private var stateChangeListener: StateChangeListener? = null

    /**
     * It uses the same callback signature as the head layout, so a lambda can be passed as the
     * listener.
     */
    fun interface StateChangeListener : PullRefreshLayout.PullRefreshCustomHeadLayout
}
