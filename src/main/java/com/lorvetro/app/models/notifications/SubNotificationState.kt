/*
 * Wraps a nullable notification info with a mutable enabled flag and a COMPLETE or LOADING state
 * for display. The companion functions convert whole lists between the network model and this
 * wrapper in both directions, keeping order and null entries.
 */
package com.lorvetro.app.models.notifications

import com.lorvetro.app.network.models.notification.SubNotificationsInfo

class SubNotificationState(
        val info: SubNotificationsInfo?,
        var isEnabled: Boolean = info?.enabled ?: false,
        var state: String = COMPLETE,
        var isLast: Boolean = false
) {

    private fun toSubNotificationsInfo(): SubNotificationsInfo {
        // Only isEnabled can differ from the source; key and label are copied from info, or left
        // null when info is null.
        return SubNotificationsInfo(isEnabled, info?.key, info?.labelText)
    }

    companion object {
        const val COMPLETE = "COMPLETE"
        const val LOADING = "LOADING"

        fun subNotificationsInfoListtoNotificationStateList(subNotificationsInfoList: List<SubNotificationsInfo?>?): List<SubNotificationState>? {
            if (subNotificationsInfoList == null) {
                return null
            }

            return subNotificationsInfoList.map {
                SubNotificationState(
                        info = it,
                        isEnabled = it?.enabled ?: false
                )
            }
        }

        fun subNotificationsStateListtoSubNotificationsInfoList(subNotificationStateList: List<SubNotificationState?>?): List<SubNotificationsInfo?>? {
            if (subNotificationStateList == null) {
                return null
            }

            return subNotificationStateList.map {
                it?.toSubNotificationsInfo()
            }
        }
    }
}
