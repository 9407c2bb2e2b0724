/*
 * Runs an ExoPlayer-backed media session inside a MediaBrowserServiceCompat so that clients can
 * browse one queue and control its playback. A client sends the queue through the "SET_AUDIO_DATA"
 * custom action. The service stores it in listenDataSource and calls notifyChildrenChanged, which
 * makes onLoadChildren send the items and prepare the first one paused. Playback requests that
 * come through MediaSessionConnector reach preparePlaylist with playNow set to true. onCreate
 * builds the components in a fixed order, and onDestroy detaches the player from the connector and
 * the notification manager before it releases anything.
 */
package com.solnotra.sdk.listen.exoplayer

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solnotra.sdk.listen.exoplayer.callback.ListenPlaybackPreparer
import com.solnotra.sdk.listen.exoplayer.callback.ListenPlayerEventListener
import com.solnotra.sdk.listen.exoplayer.callback.ListenPlayerNotificationListener
import com.solnotra.sdk.listen.utils.toAudioList

class ListenService : MediaBrowserServiceCompat() {

    /**
     * Written only by the notification manager's callback, from exoPlayer.duration; as a companion
     * value it is shared by every instance of the service.
     */
    companion object{
        private var duration = 0L
    }

    private lateinit var dataSourceFactory: DefaultDataSourceFactory
    private lateinit var exoPlayer: SimpleExoPlayer

    private lateinit var listenPlayerEventListener: ListenPlayerEventListener
    private lateinit var listenNotificationManager: ListenNotificationManager

    private val listenDataSource = ListenDataSource()
    private lateinit var mediaSession : MediaSessionCompat
    private lateinit var mediaSessionConnector : MediaSessionConnector

    var started:Boolean=false

    /**
     * Set by the playback preparer callback; it becomes null when the preparer passes no item.
     */
    private var currentMetadata: MediaMetadataCompat? = null

    /**
     * This is per service instance and per queue (a new queue clears it). It stays false while the
     * list is empty, so a later load retries the initial prepare.
     */
    private var initialQueueLoaded: Boolean = false


    /**
     * The session must exist before the notification manager, which reads its token, and before
     * the connector, which wraps it; the player must exist before the connector and the listener
     * attach to it.
     */
    override fun onCreate() {
        super.onCreate()

        initializeDataSourceFactory()

        initializeExoPlayer()

        initializeMediaSession()

        initializeNotificationManager()

        initializeMediaSessionConnector()

        initializePlayerEventListener()

        listenNotificationManager.setPlayer(exoPlayer)
    }

    /**
     * The connector and the notification manager drop the player before it is released, so neither
     * of them keeps driving a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaSessionConnector.setPlayer(null)
        listenNotificationManager.setPlayer(null)
        mediaSession.run {
            isActive = false
            release()
        }
        exoPlayer.removeListener(listenPlayerEventListener)
        exoPlayer.release()
    }

    /**
     * This only stops playback when the task is removed; the service itself is not stopped here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        exoPlayer.stop()
    }

    /**
     * Every caller gets the same root "root_id" with no extras, and the package is not checked.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot("root_id", null)
    }

    override fun onLoadChildren(parentId:String, result:Result<MutableList<MediaItem>>) {
        when (parentId) {
            "root_id" -> {
                // This is the metadata queue that matches the items sent on the next line; its
                // first entry is the one prepared.
                val resultsSent = listenDataSource.metadataList

                result.sendResult(listenDataSource.mediaItems)

                // The first time each queue is loaded, prepare it without starting playback
                if (!initialQueueLoaded && resultsSent.isNotEmpty()) {
                    preparePlaylist(
                        resultsSent,
                        resultsSent[0],
                        false
                    )
                    initialQueueLoaded = true
                }
            }
        }
    }

    /**
     * Maps each timeline window index to the metadata at the same index in listenDataSource, so
     * the media source windows must follow metadataList order.
     */
    private inner class MusicQueueNavigator: TimelineQueueNavigator(mediaSession) {
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            return listenDataSource.metadataList[windowIndex].description
        }
    }

    private fun initializeMediaSessionConnector() {
        // When the preparer passes null, currentMetadata is cleared and the labelled return skips
        // preparation.
        val listenPlaybackPreparer = ListenPlaybackPreparer(listenDataSource){
            currentMetadata = it
            preparePlaylist(listenDataSource.metadataList, it ?: return@ListenPlaybackPreparer, true)
        }

        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector.setPlaybackPreparer(listenPlaybackPreparer)
        mediaSessionConnector.setQueueNavigator(MusicQueueNavigator())
        mediaSessionConnector.setPlayer(exoPlayer)
    }

    private fun initializeNotificationManager() {
        val sessionToken = mediaSession.sessionToken
        val listenListener = ListenPlayerNotificationListener(this)

        listenNotificationManager = ListenNotificationManager(this, sessionToken, listenListener){
            duration = exoPlayer.duration
        }
    }

    private fun initializePlayerEventListener() {
        listenPlayerEventListener = ListenPlayerEventListener(this)
        exoPlayer.addListener(listenPlayerEventListener)
    }

    /**
     * Rebuilds the whole source from listenDataSource rather than from metadataList, then seeks to
     * the item's index at position 0; for example, the third item seeks to window 2.
     */
    private fun preparePlaylist(metadataList: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat, playNow: Boolean){
        val currentWindowIndex = metadataList.indexOf(itemToPlay)
        exoPlayer.setMediaSource(listenDataSource.buildMediaSource(dataSourceFactory))
        exoPlayer.prepare()
        exoPlayer.seekTo(currentWindowIndex, 0L)
        exoPlayer.playWhenReady = playNow
    }

    private fun initializeDataSourceFactory() {
        // Requests made through this factory use a user agent built from "Listen".
        dataSourceFactory = DefaultDataSourceFactory(applicationContext, Util.getUserAgent(applicationContext, "Listen"))
    }

    private fun initializeExoPlayer() {
        exoPlayer = SimpleExoPlayer.Builder(applicationContext).build()
        // Passing true lets ExoPlayer manage audio focus for the current attributes; noisy
        // handling pauses playback when the audio output, such as headphones, is disconnected.
        exoPlayer.setAudioAttributes(exoPlayer.audioAttributes, true)
        exoPlayer.setHandleAudioBecomingNoisy(true)
    }

    private fun initializeMediaSession() {
        // This is null when the app has no launch intent; a later "SET_PENDING_INTENT" can replace
        // it.
        val sessionActivityIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(
                this, 0, it, PendingIntent.FLAG_IMMUTABLE
            )
        }

        mediaSession = MediaSessionCompat(this, "MusicService").apply {
            setSessionActivity(sessionActivityIntent)
            isActive = true
        }

        // Publishing the token on the service is what lets connecting browsers reach this session.
        sessionToken = mediaSession.sessionToken
    }

    /**
     * Each branch answers with a null result even when the extras are missing or do not convert.
     * Clearing the flag and notifying "root_id" makes onLoadChildren prepare the new queue paused.
     */
    override fun onCustomAction(action: String, extras: Bundle?, result:Result<Bundle>) {
        if ("SET_AUDIO_DATA" == action) {
            extras?.toAudioList()?.let {
                listenDataSource.setAudioList(it)
                // A new queue is prepared in its turn and its subscribers get it.
                initialQueueLoaded = false
                notifyChildrenChanged("root_id")
            }
            result.sendResult(null)
            return
        } else if ("SET_PENDING_INTENT" == action) {
            val pendingIntent = extras?.getParcelable<PendingIntent>("pendingIntent")

            pendingIntent?.let {
                mediaSession.setSessionActivity(it)
            }
            result.sendResult(null)
        } else {
            super.onCustomAction(action, extras, result)
        }
    }


}
