/*
 * Keeps a pool of loaded top ads, decides when to fetch more and hands them out to news cards. A
 * remote config read from preferences drives everything: refreshConfig builds a TopAdLoader for
 * it, and the loader's callbacks feed ads into the shared list. loadAdsIfNeeded and refillAds cap
 * fetches per session and throttle them with a backoff counter. findAdForNews claims an ad, and
 * onTopAdShown marks it used. Every scheduled step runs on one Handler, and refreshAds re-posts
 * itself every two minutes while activities have started.
 */
package com.lorvetro.app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.ads.models.TopAd
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.NewsDataRepository
import com.lorvetro.app.events.AdEvents
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.network.models.config.TopImageDfp
import com.lorvetro.app.utils.IntentHelper
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils

import io.reactivex.Completable

import java.util.Collections

import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

@Singleton
@StabilityInferred(parameters = 0)
class TopAdsManager(
  private val rxBus: RxBus,
  private val preferenceManager: PreferenceManager,
  private val analyticsManager: AnalyticsManager,
  private val newsDataRepository: NewsDataRepository,
) : BaseTopAdsManager(){

  private var loader: TopAdLoader? = null
  private var config: TopImageDfp? = null
  private var maxAds = 2
  private val ads: MutableList<TopAd> = mutableListOf()
  private var impressionCount = 0
  private var lastImpressionTime: Long = 0L
  private var fetchBackoff = 0
  /**
   * Posts to the creating thread's looper, or to the main looper when that thread has none.
   */
  private val handler = Handler(Looper.myLooper()?: Looper.getMainLooper())
  private var pendingAd: TopAd? = null


  init {
    // The first config read is delayed by 1.5 seconds, so it runs after the constructor has
    // finished, fetchRunnable included.
    handler.postDelayed({
      initialConfigRefresh()
    }, 1500L)
  }

  private fun initialConfigRefresh() {
    refreshConfig()
  }

  private fun countValidAds(ads: MutableList<TopAd>?, adUnit: String?): Int {
    if (ads.isNullOrEmpty()) {
      return 0
    }
    val now = System.currentTimeMillis()
    var validCount = 0

    ads.forEach {
      // An ad counts only while it is still unshown, unexpired and in the given unit.
      if (!it.enabled && it.endTime > now && adUnit == it.adUnit) {
        validCount++
      }
    }

    return validCount
  }

  private fun addAd(ad: TopAd, adUnit: String?) {
    ads.add(ad)
  }

  private fun clearList(list: MutableList<*>?) {
    if (list == null) {
      return
    }
    list.clear()
  }

  private fun removeExpiredAds() {
    if (Utilities.isCollectionEmpty(ads)) {
      return
    }
    val time = System.currentTimeMillis()
    // Drops shown and expired ads of every unit, not just one unit.
    val retainList = ads.filterTo(mutableListOf()) { !it.enabled && it.endTime > time }

    ads.clear()
    ads.addAll(retainList)
  }

  fun onConfigChanged() {
    try {
      handler.postDelayed({ refreshConfig() }, 1500)
    } catch (e: Exception) {
      LogUtils.logErrorWithThrowable(TAG, "exception in configChanged", e)
    }
  }

  private fun refreshConfig() {
    val tenant = preferenceManager.tenant
    val newConfig = TopImageDfp.fromJson(preferenceManager.getTopImageDfp(tenant))
    // With no parseable config, the loader is released and the pool is emptied, so every later
    // entry point returns early on the null config.
    if (newConfig == null) {
      config = null
      loader?.release()
      loader = null
      clearList(ads)
      return
    }
    // An equal config keeps the current loader and ads, so repeated config notifications cost
    // nothing.
    if (newConfig == config) {
      return
    }
    clearList(ads)
    config = newConfig
    loader?.release()
    loader = TopAdLoader(InShortsApp.getInstance(), this, newConfig)
    refreshAds()
  }

  override fun onAdClicked() = Unit

  override fun onAdFailed(loader: TopAdLoader, notification: Boolean) {
    LogUtils.logDebugWithExtras(TAG, "TOP_AD_LOAD_FAILED", null, Collections.singletonMap("NOTIFICATION", notification.toString()))
    if (!notification) {
      // A failed normal fetch resets the backoff, so the next loadAdsIfNeeded computes a fresh
      // one.
      fetchBackoff = 0
    }
    notifyFetchComplete()
  }

  override fun onAdLoaded(loader: TopAdLoader, ad: TopAd, adUnit: String, notification: Boolean) {
    if (!notification && fetchBackoff > 0) {
      fetchBackoff--
    }
    val config = ad.config
    // Drops an ad whose config is not this same instance, for example one loaded before the config
    // was replaced.
    if (config !== this.config) {
      return
    }
    // Normal loads always count toward the session cap. Notification loads count only when the
    // notification unit differs from the main unit.
    if (!notification || config.adUnit != config.getNotificationAdUnit()) {
      impressionCount++
      lastImpressionTime = System.currentTimeMillis()
    }
    addAd(ad, adUnit)
    if (!notification) {
      loadAdsIfNeeded()
    }
  }

  override fun onTopAdShown(ad: TopAd?) {
    if (ad == null) {
      return
    }
    // Marking the ad enabled takes it out of the valid counts, so the next prune removes it and
    // loadAdsIfNeeded sees the gap.
    ad.enabled = true
    ad.ad.recordImpression()
    analyticsManager.sendTrackers(listOf(ad.impressionTracker)) { map, postFix ->
      this.trackAnalyticsEvent(map, postFix)
    }
    loadAdsIfNeeded()
  }

  private fun trackAnalyticsEvent(map: Map<String, String>, postFix: String): Completable {
    return newsDataRepository.trackHits(map, postFix)
  }

  fun refillAds() {
    val config = this.config ?: return
    // Requests a notification ad only when no valid one is left and the session cap is not yet
    // reached.
    if (countValidAds(ads, config.getNotificationAdUnit()) <= 0) {
      removeExpiredAds()
      val elapsed = System.currentTimeMillis() - lastImpressionTime
      // A negative elapsed time (clock moved back) or an expired session starts a new one.
      if (elapsed < 0L || elapsed > config.getSessionTime()) {
        impressionCount = 0
      }
      if (impressionCount >= config.getSessionMaxAds()) {
        return
      }
      loader?.takeIf { !it.isRequestingNotification }?.requestAdForNotification()
    }
  }

  fun loadAdsIfNeeded() {
    val config = this.config ?: return
    val validAdCount = countValidAds(ads, config.adUnit)
    // validAdCount was taken before the prune, so it still holds afterwards.
    if (validAdCount < ads.size) {
      removeExpiredAds()
    }
    val sessionTime = config.getSessionTime()
    val sessionMaxAds = config.getSessionMaxAds()
    val elapsed = System.currentTimeMillis() - lastImpressionTime
    if (0L > elapsed || elapsed > sessionTime) {
      impressionCount = 0
    }
    // Stops when two or more ads are ready and the backoff has run out, or the cap is reached, or
    // one load has given one ready ad. Example: cap 3 with impressionCount 3 stops at once.
    if ((validAdCount > 1 && fetchBackoff <= 0)
      || impressionCount >= sessionMaxAds
      || (impressionCount == 1 && validAdCount == 1)
    ) {

      notifyFetchComplete()
      return
    }
    loader?.takeUnless { it.isRequesting }?.let { adLoader ->
      if (fetchBackoff == 0) {
        // Example: maxAds 2 with no valid ads sets the backoff to 2. Each normal load then lowers
        // it by one until it reaches 0.
        fetchBackoff = maxAds - validAdCount
      }
      adLoader.requestAd()
    }
  }

  private fun notifyFetchComplete() {
    if (ads.size > 0) {
      rxBus.post(AdEvents.TopAdFetchComplete())
    }
  }

  fun refreshAds() {
    if (config == null) return
    loadAdsIfNeeded()
    scheduleNextFetch()
  }

  private fun fetchAdsSafely() {
    try {
      refreshAds()
    } catch (e: Exception) {
      LogUtils.logErrorWithThrowable(TAG, "exception in fetchAdsRunnable", e)
    }
  }

  private fun scheduleNextFetch() {
    try {
      if (InShortsApp.getInstance().hasStartedActivities()) {
        // Removing first keeps at most one pending fetch, so repeated refreshes don't stack
        // timers.
        handler.removeCallbacks(fetchRunnable)
        handler.postDelayed(fetchRunnable, 120000L)
      }
    } catch (e: Exception) {
      LogUtils.logErrorWithThrowable(TAG, "exception in scheduleNextFetch", e)
    }
  }

  /**
   * Declared after init, but the init post is delayed, so this is set before scheduleNextFetch can
   * run.
   */
  private val fetchRunnable = Runnable { fetchAdsSafely() }

  fun findAdForNews(model: NewsCardData): TopAd? {
    val time = System.currentTimeMillis()
    val matched = ads.filter { it.sessionId == null && !it.enabled && it.endTime > time }.firstOrNull {
      TopAd.matchesDfpTags(it, model)
    }
    if (matched != null) {
      // Setting sessionId claims the ad, so it is never matched to a second news card.
      matched.sessionId = model.news.getNewsId()
      return matched
    }
    return null
  }

  fun updateMaxAds(maxAds: Int) {
    if (config == null) return
    val previousMax = this.maxAds
    // Raises the value to at least 2, then caps it at the config maximum. Example: 5 with a config
    // max of 3 gives 3, and 1 gives 2.
    this.maxAds = min(max(maxAds, 2), config?.getMaxAds() ?: 0)
    if (this.maxAds > previousMax) {
      loadAdsIfNeeded()
    }
  }

  fun setPendingAd(ad: TopAd?) {
    pendingAd = ad
  }

  interface AdShownCallback {
    fun onAdShown(ad: TopAd)
  }

  companion object {
    private const val TAG = "TopAdsManager"

    private fun launchUrl(context: Context, url: String?) {
      if (TextUtils.isEmpty(url)) return
      try {
        val uri = Uri.parse(url)
        val newUrlIntent = Intent(
          Intent.ACTION_VIEW,
          uri
        )
        // Needed because the context passed in may not be an Activity.
        newUrlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(newUrlIntent)
      } catch (e: Exception) {
        LogUtils.logErrorWithThrowable(TAG, "exception in openUrl", e)
      }
    }

    private fun launchIntentUri(context: Context, intentUri: String?): Boolean {
      if (TextUtils.isEmpty(intentUri)) {
        return false
      }
      try {
        // Returns true only when the parsed intent resolves and starts; parse and start failures
        // give false.
        val intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)
        if (IntentHelper.canResolve(context, intent)) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          context.startActivity(intent)
          return true
        }
      } catch (ignored: Exception) {
        // ignored
      }
      return false
    }
  }
}
