/*
 * Builds and owns ExoPlayer's PlayerNotificationManager for the listen player, posting a media
 * notification tied to the given media session. The constructor wraps the session token in a
 * MediaControllerCompat and passes it to an inner adapter. That adapter reads the title, text, tap
 * intent and artwork from the session's current metadata, not from the player. Nothing is shown
 * until setPlayer receives a player; passing null detaches it.
 */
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

class ListenNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Unit
) {

    private val notificationManager: PlayerNotificationManager
    init {
        val mediaController = MediaControllerCompat(context, sessionToken)
        // The notification id and channel "music" are fixed, so every instance posts to the same
        // notification slot.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            /* notificationId= */ 1,
            /* channelId= */ "music",
            /* adapter= */ DescriptionAdapter(mediaController)
        ).setNotificationListener(notificationListener)
            .setChannelNameResourceId(R.string.secondaryStringId)
            .setChannelDescriptionResourceId(R.string.primaryStringId).build().apply {
                setSmallIcon(R.drawable.drawableId)
                setMediaSessionToken(sessionToken)
            }
        // Rewind and fast-forward buttons are hidden, so only the remaining default controls
        // appear.
        notificationManager.setUseRewindAction(false)
        notificationManager.setUseFastForwardAction(false)
    }

    fun setPlayer(player: Player?) {
        notificationManager.setPlayer(player)
    }

    private inner class DescriptionAdapter(
        private val mediaController: MediaControllerCompat
    ): PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // Runs each time the notification manager asks for a title, which can happen more than
            // once per track.
            newSongCallback()
            return "${mediaController.metadata.description.title}"
        }

        /**
         * Tapping the notification opens whatever activity the session has registered.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return mediaController.sessionActivity
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            return "${mediaController.metadata.description.subtitle}"
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Glide loads the artwork asynchronously and hands it over later through
            // callback.onBitmap.
            Glide.with(context)
                .asBitmap()
                .load(mediaController.metadata.description.iconUri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap,
                                   transition: com.bumptech.glide.request.transition.Transition<in
                                   Bitmap>?
                    ) {
                        callback.onBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
            // Returning null leaves the notification without a large icon until the bitmap
            // arrives.
            return null
        }
    }

}
