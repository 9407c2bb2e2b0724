/*
 * Wraps one optional notification preference; @JvmOverloads gives Java callers a no-argument
 * constructor.
 */
package com.lorvetro.app.network.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationPreferences @JvmOverloads constructor(
    @SerializedName(value = "notification_preference")
    var notificationPreference: NotificationPreference? = null
)
