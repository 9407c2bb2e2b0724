/*
 * Tracks audio playback for feed cards and turns player state changes into analytics events. On
 * creation it subscribes to the media browser root and converts the loaded children into Audio
 * entries held in a live data resource. It also starts observing the connection's playback state,
 * and that observer stays until onDestroy removes it. Each state update goes through a debouncer
 * to handlePlaybackState, which reports play and pause events and time spent listening.
 * handleListenAction sets a flag so that the next handled state is attributed to the in-app
 * control instead of the notification.
 */
package com.lorvetro.app.ui.activities

import android.app.PendingIntent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solnotra.sdk.listen.data.entities.Audio
import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection
import com.solnotra.sdk.listen.other.Resource
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.NotificationHelper
import com.lorvetro.app.listen.PlaybackController
import com.lorvetro.app.models.ListenAction
import com.lorvetro.app.ui.listeners.Debouncer

/**
 * Manages audio playback lifecycle, media browsing, and analytics for the home feed.
 */
class HomeFeedListenManager(
    private val listenServiceConnection: ListenServiceConnection,
    private val analyticsManager: AnalyticsManager,
) : DefaultLifecycleObserver {

    /**
     * Starts as loading in init and becomes success with the mapped children once the root
     * subscription delivers them.
     */
    private val mutableAudioResource = MutableLiveData<Resource<List<Audio>?>>()
    private val audioResource: LiveData<Resource<List<Audio>?>> = mutableAudioResource
    private val playbackState = listenServiceConnection.connectionResult
    private val queue = listenServiceConnection.metadata
    private val metadata = listenServiceConnection.networkError
    private val playbackStateData = listenServiceConnection.playBackState

    /**
     * Lazy, so the controller is first built by the first play or pause action.
     */
    private val playbackController by lazy { createPlaybackController() }
    /**
     * Set by playAudio and sent with every analytics event. It stays null until playAudio has been
     * called.
     */
    private var cardId: String? = null
    private var userInitiated = false
    /**
     * Wall-clock time of the last Play report, or 0 when no play is being timed. It is used to
     * compute the seconds listened.
     */
    private var lastPlayTimestamp: Long = 0L
    /**
     * Every observed state is passed through this debouncer, set to 50, rather than straight to
     * handlePlaybackState.
     */
    private val playbackDebouncer = Debouncer<PlaybackStateCompat?>(50) {
        handlePlaybackState(it)
    }
    private val playbackStateObserver = Observer<PlaybackStateCompat?> { playbackState ->
        dispatchPlaybackState(playbackState)
    }

    init {
        mutableAudioResource.postValue(Resource.loading(null))
        listenServiceConnection.subscribe(
            "root_id",
            object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(
                    parentId: String,
                    children: List<MediaBrowserCompat.MediaItem>
                ) {
                    super.onChildrenLoaded(parentId, children)
                    // Each description field is converted with toString, so a missing mediaId,
                    // title, subtitle or URI becomes the text "null" rather than null.
                    val itemsList = children.map {
                        Audio(
                            it.description.mediaId.toString(),
                            it.description.title.toString(),
                            it.description.subtitle.toString(),
                            it.description.mediaUri.toString(),
                            it.description.iconUri.toString()
                        )
                    }
                    // postValue can be called from any thread; observers receive the value on the
                    // main thread.
                    mutableAudioResource.postValue(Resource.success(itemsList))
                }
            }
        )

        // observeForever has no lifecycle owner, so this observer stays registered until onDestroy
        // removes it.
        playbackStateData.observeForever(playbackStateObserver)
    }

    private fun createPlaybackController(): PlaybackController {
        return PlaybackController(listenServiceConnection)
    }

    private fun dispatchPlaybackState(playbackState: PlaybackStateCompat?) {
        playbackDebouncer.dispatch(playbackState)
    }

    private fun createListenPendingIntent(cardId: String): PendingIntent {
        val extras = Bundle().apply {
            putString("com.lorvetro.app.EXTRA_CARD_ID", cardId)
        }
        return NotificationHelper.createListenIntent(
            InShortsApp.getInstance(),
            "com.lorvetro.app.NOTIFICATION_LISTEN",
            extras,
            cardId
        )
    }

    private fun handlePlaybackState(playbackState: PlaybackStateCompat?) {
        val source: String
        if (userInitiated) {
            // The flag is consumed by the first state handled after an action, even one that is
            // then ignored below as neither playing nor paused.
            userInitiated = false
            source = "Normal"
        } else {
            source = "Notification"
        }

        // Buffering, none and all other states return here without sending any event.
        val state = when (playbackState?.state) {
            PlaybackStateCompat.STATE_PLAYING -> "Play"
            PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_STOPPED -> "Pause"
            else -> return
        }

        val screenName = if (InShortsApp.getInstance().hasStartedActivities())
            "Foreground" else "Background"

        // Example: Play at 10,000 ms and then Pause at 25,500 ms sends 15.5 seconds and clears the
        // timestamp. A second Pause sends no time, because the timestamp is then 0.
        if (state == "Play") {
            lastPlayTimestamp = System.currentTimeMillis()
        } else if (lastPlayTimestamp != 0L) {
            val time = (System.currentTimeMillis() - lastPlayTimestamp).toFloat() / 1000f
            analyticsManager.sendTimespentAudio(screenName, time, cardId)
            lastPlayTimestamp = 0L
        }

        // Sent for every Play or Pause handled, whether or not a time span was sent above.
        analyticsManager.sendAudioButtonClicked(state, source, cardId)
    }

    private fun attachListenPendingIntent(cardId: String) {
        val pendingIntent = createListenPendingIntent(cardId)
        listenServiceConnection.setPendingIntent(pendingIntent)
    }

    fun handleListenAction(listenAction: ListenAction) {
        // Set before the controller call, so the state change that follows is reported with source
        // Normal.
        userInitiated = true
        if (listenAction.play) {
            // The pending intent for this card is handed to the connection before playMedia is
            // called.
            attachListenPendingIntent(listenAction.mediaId)
            playbackController.playMedia(listenAction.mediaId)
        } else if (listenAction.pause) {
            playbackController.pause()
        }
    }

    fun isPlaying(): Boolean {
        val value = playbackStateData.value
        // Buffering counts as playing here.
        return value?.state == PlaybackStateCompat.STATE_BUFFERING || value?.state == PlaybackStateCompat.STATE_PLAYING
    }

    fun playAudio(cardId: String, audioList: Audio) {
        this.cardId = cardId
        // Replaces the connection's audio data with a one-item list. It does not start playback
        // itself.
        listenServiceConnection.setAudioData(listOf(audioList))
    }

    fun reportListenTime(screenName: String) {
        val value = playbackStateData.value
        if (value?.state != PlaybackStateCompat.STATE_PLAYING && value?.state != PlaybackStateCompat.STATE_BUFFERING) {
            return
        }
        // Reports the span since lastPlayTimestamp and then restarts timing from now, so
        // successive calls report intervals that do not overlap.
        val time = (System.currentTimeMillis() - lastPlayTimestamp).toFloat() / 1000f
        analyticsManager.sendTimespentAudio(screenName, time, cardId)
        lastPlayTimestamp = System.currentTimeMillis()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Pairs with observeForever in init. Without this removal the observer would keep
        // receiving playback states after destruction.
        playbackStateData.removeObserver(playbackStateObserver)
        listenServiceConnection.unsubscribe(
            "root_id",
            object : MediaBrowserCompat.SubscriptionCallback() {})
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    inner class EventData
}
