package com.solnotra.sdk.listen.exoplayer

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.solnotra.sdk.listen.R

/**
 * Builds the notification for the given session; it shows no player until setPlayer is called.
 */
class ListenNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Unit
) {

    private val notificationManager: PlayerNotificationManager
    init {
        // Text and artwork come from this controller's session metadata, not from the Player
        // passed to the adapter.
        val mediaController = MediaControllerCompat(context, sessionToken)
        // The notification id (1) and channel ("music") are fixed, so every instance shares them.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            /* notificationId= */ 1,
            /* channelId= */ "music",
            /* adapter= */ DescriptionAdapter(mediaController)
        ).d(notificationListener)
            .c(R.string.secondaryStringId)
            .b(R.string.primaryStringId).a().apply {
                w(R.drawable.drawableId)
                setMediaSessionToken(sessionToken)
            }
        notificationManager.y(false)
        notificationManager.x(false)
    }

    fun setPlayer(player: Player) {
        notificationManager.v(player)
    }

    private inner class DescriptionAdapter(
        private val mediaController: MediaControllerCompat
    ): PlayerNotificationManager.MediaDescriptionAdapter {

        override fun b(player: Player): CharSequence {
            // newSongCallback runs on every call of this method, so it must tolerate repeated
            // calls.
            newSongCallback()
            // If the value is null, the template yields the literal text "null".
            return "${mediaController.b().g().m()}"
        }

        override fun a(player: Player): PendingIntent? {
            return mediaController.e()
        }

        override fun c(player: Player): CharSequence {
            return "${mediaController.b().g().l()}"
        }

        /**
         * This returns null at once; the bitmap reaches callback later, after Glide finishes
         * loading.
         */
        override fun d(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            Glide.u(context)
                .c()
                .M0(mediaController.b().g().g())
                .E0(object : CustomTarget<Bitmap>() {
                    override fun f(resource: Bitmap,
                                   transition: com.bumptech.glide.request.transition.Transition<in
                                   Bitmap>?
                    ) {
                        callback.a(resource)
                    }

                    override fun e(placeholder: Drawable?) {
                    }

                })
            return null
        }
    }

}
