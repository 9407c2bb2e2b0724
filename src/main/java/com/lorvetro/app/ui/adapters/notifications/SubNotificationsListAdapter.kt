/*
 * Builds notification-toggle rows directly inside a LinearLayout, without a RecyclerView. setItems
 * rebuilds everything: it clears the container and a key-to-binder map, inflates a row for each
 * state that has both a label and a key, and records each binder by key. updateState later rebinds
 * only the row for one key. A row shows a progress bar while its state is "LOADING"; otherwise it
 * shows a switch whose taps flip isEnabled on the state and report the change through the click
 * callback.
 */
package com.lorvetro.app.ui.adapters.notifications

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.R
import com.lorvetro.app.databinding.SubNotificationsItemBinding
import com.lorvetro.app.models.notifications.SubNotificationState
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

@StabilityInferred(parameters = 0)
class SubNotificationsListAdapter(
    context: Context,
    private val container: LinearLayout,
    private val alternateStyle: Boolean
) {
    private val inflater = LayoutInflater.from(context)
    /**
     * This insertion-ordered map goes from info.key to row binder; if two states share a key, both
     * rows are added but only the later binder stays reachable from updateState.
     */
    private val binders = linkedMapOf<String?, NotificationBinder>()
    private var clickHandler: ((SubNotificationState?) -> Unit)? = null

    fun setItems(
        list: List<SubNotificationState?>?,
        warrantStateEnabled: Boolean,
        clickAction: (SubNotificationState?) -> Unit
    ) {
        clickHandler = clickAction
        container.removeAllViews()
        binders.clear()

        // Entries that are null, or that have a blank label or a blank key, are skipped and get no
        // row.
        list?.forEachIndexed { index, state ->
            val title = state?.info?.labelText
            if (title.isNullOrBlank()) {
                return@forEachIndexed
            }

            val key = state?.info?.key
            if (key.isNullOrBlank()) {
                return@forEachIndexed
            }

            val binding = SubNotificationsItemBinding.inflate(inflater, container, false)
            val binder = NotificationBinder(binding, alternateStyle, clickAction)
            // isLast is written onto the state itself and is true only for the entry at the
            // incoming list's final index; the binder hides that row's divider.
            state?.isLast = index == list.lastIndex
            binder.bind(state, warrantStateEnabled)
            binders[key] = binder
            container.addView(binding.root)
        }
    }

    fun updateState(stateData: SubNotificationState, warrantStateEnabled: Boolean) {
        // A key that setItems never recorded, or a null key, leaves every row unchanged.
        binders[stateData.info?.key]?.bind(stateData, warrantStateEnabled)
    }

    private class NotificationBinder(
        private val binding: SubNotificationsItemBinding,
        private val alternateStyle: Boolean,
        private val clickAction: ((SubNotificationState?) -> Unit)?
    ) {
        fun bind(state: SubNotificationState?, warrantStateEnabled: Boolean) {
            // Both controls are hidden first, and the branch below then shows either the switch or
            // the progress bar, so a rebind never leaves both visible.
            binding.progressBar.hide()
            binding.switchButton.hide()

            // A disabled warrant state takes precedence over LOADING: the switch shows unchecked
            // and disabled, and further down the whole row is dimmed to 0.6 alpha.
            if (!warrantStateEnabled) {
                binding.switchButton.show()
                applySwitchState(enabled = false, warrantStateEnabled = false)
            } else if (state?.state == "LOADING") {
                binding.progressBar.show()
            } else {
                binding.switchButton.show()
                applySwitchState(
                    enabled = state?.isEnabled == true,
                    warrantStateEnabled = true
                )
                binding.switchButton.setOnClickListener { onSwitchClick(state, this) }
            }

            if (state?.isLast == true) {
                binding.divider.hide()
            } else {
                binding.divider.show()
                binding.divider.setBackgroundResource(
                    if (alternateStyle) R.color.y7 else R.color.x7
                )
            }

            binding.root.alpha = if (warrantStateEnabled) 1f else 0.6f
            UIUtils.setTextWithColor(
                binding.titleText,
                state?.info?.labelText,
                R.color.I4,
                R.color.J4,
                alternateStyle
            )
        }

        private fun onSwitchClick(state: SubNotificationState?, binder: NotificationBinder) {
            // The shared state is mutated in place, for example isEnabled false becomes true. The
            // switch is then redrawn checked with R.color.g5 before the callback receives the
            // updated object.
            state?.let { it.isEnabled = !it.isEnabled }
            val isChecked = state?.isEnabled == true
            binder.applySwitchState(isChecked, warrantStateEnabled = true)
            binder.clickAction?.invoke(state)
        }

        private fun applySwitchState(enabled: Boolean, warrantStateEnabled: Boolean) {
            binding.switchButton.setFadeBack(true)
            binding.switchButton.setBackColorRes(if (enabled) R.color.g5 else R.color.d5)
            if (warrantStateEnabled) {
                binding.switchButton.isEnabled = true
                binding.switchButton.isChecked = enabled
            } else {
                binding.switchButton.isChecked = false
                binding.switchButton.isEnabled = false
            }
        }
    }
}
