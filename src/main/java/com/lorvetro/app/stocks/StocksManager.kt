/*
 * Keeps a cached stocks bottom-bar response in preferences and refreshes it by polling the finance
 * markets API, while the user was recently active and the current time falls within the response's
 * start/end window. onForeground or resumePolling starts a self-rescheduling runnable on the main
 * handler. Each tick fetches unless a request is pending, then schedules the next tick using the
 * cached polling interval. When a fetched response's hash differs from the stored one, the
 * selection is cleared, the JSON is persisted and a StocksUpdatedEvent is posted. The class also
 * tracks one owner object by identity and a selection (position, offset, contentKey) whose changes
 * notify listeners.
 */
package com.lorvetro.app.stocks

import android.os.Handler
import android.os.Looper
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.network.apis.LiveScoreApiService
import com.lorvetro.app.network.models.stocks.StocksBottomBarResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Singleton
class StocksManager(
    private val preferenceManager: PreferenceManager,
    private val rxBus: RxBus,
    private val liveScoreApiService: LiveScoreApiService
) {

    /**
     * Polling ticks run here, and API results are observed on the main thread, so both touch the
     * fields below on that thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<() -> Unit>(4)
    private var pollingRunnable: Runnable? = null
    private var requestDisposable: Disposable? = null
    /**
     * A tick skips fetching while this is true. It is cleared on success, on error and in
     * stopPolling.
     */
    private var requestInFlight = false
    /**
     * Zero means activity was never recorded, and isPollingStale then reports not stale.
     */
    private var lastActiveTime: Long = 0L
    private var owner: Any? = null
    private var position: Int = -1
    private var offset: Int = 0
    private var contentKey: String? = null

    private fun getCachedResponse(): StocksBottomBarResponse? {
        return StocksBottomBarResponse.fromJson(preferenceManager.stocksBottomBarData)
    }

    // Polling stops once the configured number of seconds has passed since the last activity.
    private fun isPollingStale(): Boolean {
        lastActiveTime.let {
            if (it <= 0L) return false
            // Example: an inboxValidTime of 300 gives 300,000 ms, so polling is stale 300 s after
            // the last activity. A value of 0 makes polling stale right away.
            val staleWindowMs = preferenceManager.inboxValidTime * 1000L
            return (System.currentTimeMillis() - it) >= staleWindowMs
        }
    }

    private fun hasSections(): Boolean {
        return getCachedResponse()?.sections.orEmpty().isNotEmpty()
    }

    /**
     * A missing start or end time counts as inside the window, so polling continues. Both bounds
     * are inclusive and are compared with System.currentTimeMillis, so they are read as epoch
     * milliseconds.
     */
    private fun isWithinPollingWindow(): Boolean {
        val response = getCachedResponse()
        val startTime = response?.startTime
        val endTime = response?.endTime
        if (startTime == null || endTime == null) {
            return true
        }
        val now = System.currentTimeMillis()
        return now in startTime..endTime
    }

    /**
     * A null or empty server hash falls back to the whole JSON, so any content change still yields
     * a different key. When toJson gives null, the key is "".
     */
    private fun computeHash(response: StocksBottomBarResponse): String {
        return response.hash?.takeIf { it.isNotEmpty() }
            ?: StocksBottomBarResponse.toJson(response).orEmpty()
    }

    /**
     * The selection is reset before the new data is stored, so an old position never pairs with
     * new content. If the hash is the same but no data is stored, the data is written again and
     * the event is posted. Otherwise nothing happens.
     */
    private fun storeResponse(response: StocksBottomBarResponse) {
        val newHash = computeHash(response)
        val lastHash = preferenceManager.stocksBottomBarLastHash
        if (newHash != lastHash) {
            resetPosition()
            preferenceManager.stocksBottomBarData = StocksBottomBarResponse.toJson(response)
            preferenceManager.stocksBottomBarLastHash = newHash
            rxBus.post(StocksUpdatedEvent())
            return
        }
        if (preferenceManager.stocksBottomBarData.isNullOrEmpty()) {
            preferenceManager.stocksBottomBarData = StocksBottomBarResponse.toJson(response)
            preferenceManager.stocksBottomBarLastHash = newHash
            rxBus.post(StocksUpdatedEvent())
        }
    }

    private fun fetchStocks() {
        requestInFlight = true
        requestDisposable?.dispose()
        requestDisposable = liveScoreApiService.fetchFinanceMarkets()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                requestInFlight = false
                // An empty or null response keeps the previous cache untouched.
                val hasContent = response?.sections?.isNotEmpty() == true
                if (!hasContent) return@subscribe
                storeResponse(response)
                // This can restart a loop that ended on leaving the window, when the new
                // response's window includes now. A running loop is never duplicated because
                // pollingRunnable is checked first.
                if (isWithinPollingWindow() && pollingRunnable == null && !isPollingStale()) {
                    startPolling()
                }
            }, {
                // Errors are not reported. The next tick retries.
                requestInFlight = false
            })
    }

    /**
     * The first tick runs at once. Every caller first checks that pollingRunnable is null or calls
     * stopPolling, so only one loop is scheduled at a time.
     */
    private fun startPolling() {
        pollingRunnable = object : Runnable {
            override fun run() {
                if (isPollingStale()) {
                    stopPolling()
                    return
                }
                if (!requestInFlight) {
                    fetchStocks()
                }
                if (isWithinPollingWindow()) {
                    // The interval comes from the previously cached response, because this fetch
                    // has not returned yet. The default is 150 s, which gives 150,000 ms.
                    val intervalMs = (getCachedResponse()?.pollingInterval ?: 150L) * 1000L
                    mainHandler.postDelayed(this, intervalMs)
                } else {
                    // Leaving the window ends the loop but leaves any pending request running.
                    pollingRunnable = null
                }
            }
        }
        pollingRunnable?.let { mainHandler.post(it) }
    }

    /**
     * Clearing the flag lets the next loop fetch on its first tick.
     */
    fun stopPolling() {
        pollingRunnable?.let { mainHandler.removeCallbacks(it) }
        pollingRunnable = null
        requestDisposable?.dispose()
        requestDisposable = null
        requestInFlight = false
    }

    fun addListener(listener: () -> Unit) {
        // Lambdas are compared with equals, so removeListener needs the same instance that was
        // added.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Succeeds when no owner is set, when the same reference already owns it, or when force is
     * set. Forcing replaces the other owner without notifying it.
     */
    fun tryAcquireOwner(ownerRef: Any, force: Boolean): Boolean {
        val current = owner
        if (current == null || current === ownerRef || force) {
            owner = ownerRef
            return true
        }
        return false
    }

    fun isOwner(ownerRef: Any): Boolean = owner === ownerRef

    fun releaseOwner(ownerRef: Any) {
        // Only the current owner, matched by identity, can release. Calls from anyone else are
        // ignored.
        if (owner === ownerRef) {
            owner = null
        }
    }

    fun getResponse(): StocksBottomBarResponse? = getCachedResponse()

    fun getSelection(contentKey: String): Pair<Int, Int>? {
        if (position < 0) return null
        // After new content resets the selection, this returns null until updateSelection is
        // called again.
        if (contentKey.isEmpty() || contentKey != this.contentKey) return null
        return position to offset
    }

    fun updateSelection(position: Int, offset: Int, contentKey: String) {
        if (position < 0 || contentKey.isEmpty()) return
        // If nothing changed, listeners are not notified.
        if (position == this.position && offset == this.offset && contentKey == this.contentKey) return
        this.position = position
        this.offset = offset
        this.contentKey = contentKey
        // Iterating over a copy lets listeners add or remove listeners during the callback.
        val snapshot = ArrayList(listeners)
        snapshot.forEach { it.invoke() }
    }

    private fun resetPosition() {
        position = -1
        offset = 0
        contentKey = null
    }

    fun hasContent(): Boolean = hasSections()

    fun getCurrentHash(): String {
        val storedHash = preferenceManager.stocksBottomBarLastHash
        if (!storedHash.isNullOrEmpty()) return storedHash
        val response = getCachedResponse() ?: return ""
        return computeHash(response)
    }

    /**
     * Restarts the staleness window from now, and starts a loop if none is running.
     */
    fun onForeground() {
        lastActiveTime = System.currentTimeMillis()
        if (pollingRunnable == null) {
            startPolling()
        }
    }

    fun resumePolling() {
        stopPolling()
        // Unlike onForeground, this keeps an existing activity time, so staleness is still
        // measured from the last recorded activity.
        if (lastActiveTime <= 0L) {
            lastActiveTime = System.currentTimeMillis()
        }
        startPolling()
    }

    class StocksUpdatedEvent
}
