/*
 * Ties ListenService's foreground state to the player notification. An ongoing notification starts
 * the service and promotes it to the foreground, and the started flag keeps this from repeating.
 * Cancelling the notification removes it, clears the flag and stops the service.
 */
package com.solnotra.sdk.listen.exoplayer.callback

import android.app.Notification
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.solnotra.sdk.listen.exoplayer.ListenService

class ListenPlayerNotificationListener(
    private val listenService: ListenService
) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        super.onNotificationPosted(notificationId, notification, ongoing)

        if (ongoing && !listenService.started) {
            ContextCompat.startForegroundService(
                listenService,
                Intent(listenService.applicationContext, ListenService::class.java)
            )
            // From API 33 the media-playback foreground service type is passed explicitly; both
            // branches use notification ID 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                listenService.startForeground(1, notification)
            }else {
                listenService.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
            // Set last, so later ongoing posts skip this block until cancellation resets the flag.
            listenService.started = true
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)

        listenService.stopForeground(true)
        listenService.started = false
        listenService.stopSelf()
    }
}
