/*
 * Connects a MediaBrowserCompat to ListenService and exposes the connection state, playback state,
 * metadata and network errors as LiveData. Audio lists and pending intents sent before the
 * connection succeeds are held as Events. An observer on connectionResult sends them once a
 * success value arrives, reading each one through getContentIfNotHandled. onConnected builds a
 * MediaControllerCompat whose callback posts playback and session changes into the LiveData, so
 * transportControls stays null until the connection exists.
 */
package com.solnotra.sdk.listen.exoplayer

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solnotra.sdk.listen.data.entities.Audio
import com.solnotra.sdk.listen.other.Event
import com.solnotra.sdk.listen.other.Resource
import com.solnotra.sdk.listen.utils.toBundle

/**
 * The context passed in is kept by the inner connection callback so that it can build the
 * controller.
 */
@SuppressLint("StaticFieldLeak")
class ListenServiceConnection(context: Context){

    /**
     * Holds true only after onConnected; a suspension, a failure or a destroyed session posts
     * false.
     */
    private val connectionResultMutable = MutableLiveData<Resource<Boolean?>>()
    private val networkErrorMutable = MutableLiveData<Event<Resource<Any?>>>()
    private val playbackStateMutable = MutableLiveData<PlaybackStateCompat>()
    private val metadataMutable = MutableLiveData<MediaMetadataCompat>()

    private val mediaBrowser: MediaBrowserCompat
    private val connectionCallback: MediaBrowserConnectionCallback
    private var mediaController: MediaControllerCompat? = null

    /**
     * Only the latest unsent bundle of each kind is kept; a second call made before connecting
     * replaces the first.
     */
    private var pendingAudioEvent: Event<Bundle>? = null
    private var pendingIntentEvent: Event<Bundle>? = null

    init {
        connectionCallback = MediaBrowserConnectionCallback(context)
        mediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(context, ListenService::class.java),
            connectionCallback,
            null
        ).apply { connect() }

        // The observer has no lifecycle owner, so it stays registered for as long as this LiveData
        // exists; it runs on the main thread after each posted result.
        connectionResult.observeForever {
            if (it.data == true) {
                pendingAudioEvent?.getContentIfNotHandled()?.let { data ->
                    sendAudioDataToService(data)
                }
                pendingIntentEvent?.getContentIfNotHandled()?.let { data ->
                    sendPendingIntentToService(data)
                }
            }
        }
    }

    /**
     * This is null until onConnected has built the controller.
     */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    val networkError: LiveData<Event<Resource<Any?>>>
        get() = networkErrorMutable

    val metadata: LiveData<MediaMetadataCompat>
        get() = metadataMutable

    val playBackState: LiveData<PlaybackStateCompat>
        get() = playbackStateMutable

    val connectionResult: LiveData<Resource<Boolean?>>
        get() = connectionResultMutable

    /**
     * The success value is posted asynchronously, so it can be missing here just after connecting;
     * the bundle is then stored and sent by the observer when the value lands.
     */
    fun setAudioData(audioData: List<Audio>) {
        val dataBundle = audioData.toBundle()

        val connectionResult = connectionResultMutable.value
        if (connectionResult?.data == true) {
            sendAudioDataToService(dataBundle)
        } else {
            pendingAudioEvent = Event(dataBundle)
        }
    }

    fun setPendingIntent(pendingIntent: PendingIntent) {
        val data = Bundle().apply {
            putParcelable(
                "pendingIntent",
                pendingIntent
            )
        }

        val connectionResult = connectionResultMutable.value
        if (connectionResult?.data == true) {
            sendPendingIntentToService(data)
        } else {
            pendingIntentEvent = Event(data)
        }
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }

    /**
     * No result callback is passed, so the service's reply is ignored; the pending-intent send
     * below does the same.
     */
    private fun sendAudioDataToService(data: Bundle) {
        mediaBrowser.sendCustomAction(
            "SET_AUDIO_DATA",
            data,
            null
        )
    }

    private fun sendPendingIntentToService(data: Bundle) {
        mediaBrowser.sendCustomAction(
            "SET_PENDING_INTENT",
            data,
            null
        )
    }

    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        /**
         * The callback is registered before success is posted, so state changes reach the LiveData
         * by the time queued data is sent.
         */
        override fun onConnected() {
            mediaController = MediaControllerCompat(
                context,
                mediaBrowser.sessionToken
            ).apply {
                registerCallback(MediaControllerCallback())
            }

            connectionResultMutable.postValue(Resource.success(true))
        }

        override fun onConnectionSuspended() {
            connectionResultMutable.postValue(
                Resource.error(
                    "The connection was suspended",
                    false
                )
            )
        }

        override fun onConnectionFailed() {
            connectionResultMutable.postValue(
                Resource.error(
                    "Couldn't connect to media browser",
                    false
                )
            )
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
            playbackStateMutable.postValue(playbackState)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            metadataMutable.postValue(metadata)
        }

        /**
         * Only "NETWORK_ERROR" is handled; wrapping it in an Event lets each observer act on it
         * once.
         */
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            if ("NETWORK_ERROR" == event) {
                networkErrorMutable.postValue(
                    Event(Resource.error(
                        "Couldn't connect to the server. Please check your internet connection.",
                        null
                    ))
                )
            }
        }

        /**
         * A destroyed session is reported like a suspension, so connectionResult falls back to
         * false and later sends are queued again.
         */
        override fun onSessionDestroyed() {
            connectionCallback.onConnectionSuspended()
        }
    }

}
