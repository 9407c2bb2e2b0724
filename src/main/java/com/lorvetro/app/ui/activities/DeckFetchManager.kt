/*
 * Loads deck data through DeckDataRepository and reports each load as a LoadMoreCard State in
 * LiveData and as a result or failure to one OnFetchListener. The deckData field caches the last
 * deck between calls. Each fetch method reads that cache to choose its request and replaces or
 * updates it on success. Repository flows run on Dispatchers.IO, while collection, state updates
 * and listener calls run on the main thread. A failure is reported either by the flow's catch or
 * by the scope's exception handler. Calling onDestroy cancels the scope, and coroutines launched
 * after that do not run.
 */
package com.lorvetro.app.ui.activities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.LoadMoreCard.State
import com.lorvetro.app.network.models.deck.cover2.DeckCoverData
import com.lorvetro.app.utils.DeckUtils
import com.lorvetro.core.Tenant
import com.lorvetro.core.utility.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DeckFetchManager(
  private val deckDataRepository: DeckDataRepository
) : DefaultLifecycleObserver {

  /**
   * The state is written with setValue, both inside main-thread coroutines and directly at the
   * start of fetchDeck and fetchDeckExploreV2, so those two methods must be called on the main
   * thread.
   */
  private val stateLiveData = MutableLiveData<State>()
  val state: LiveData<State>
    get() = stateLiveData

  private var fetchListener: OnFetchListener? = null

  /**
   * This cache is read by deckCdnUrl, fetchDeckByIdFlow and fetchExploreFlow, and it is replaced
   * or mutated on every successful fetch.
   */
  private var deckData: DeckCardData? = null

  /**
   * Catches what the flows' catch operators cannot, because those sit upstream of them: the check
   * in fetchDeck's onEach and exceptions thrown while collecting or in the listener. Because the
   * scope has a SupervisorJob, one failed coroutine does not cancel other fetches or the scope.
   */
  private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    handleFailure(exception)
    LogUtils.logErrorWithThrowable(TAG, "exception occurred", exception)
  }

  private fun createScope(): CoroutineScope {
    return CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)
  }

  /**
   * Created on first use, so onDestroy builds a scope just to cancel it if no fetch ever ran.
   */
  private val scope by lazy { createScope() }

  /**
   * Receives the result of a deck fetch.
   * @param deckData - Represents the data of the fetched card.
   * */
  interface OnFetchListener {
    fun onDeckFetchSuccess(deckData: DeckCardData, fromIntent: Boolean = false)
    fun onFetchFailed(exception: Throwable)
  }

  private val deckCdnUrl: String?
    get() = deckData?.cdnUrl

  /**
   * The CDN path is chosen only when the URL is not blank, so the empty-string fallback is not
   * reached from fetchDeck.
   */
  private fun fetchCdnFlow() = deckDataRepository.fetchDeckFromCdn(deckCdnUrl.orEmpty())

  private fun fetchFlowForTenant(tenant: Tenant, deckCoverId: String) =
    deckDataRepository.observeDeckList(
      tenant,
      deckCoverId,
    )

  private fun fetchExploreFlow(tenant: Tenant, deckCoverId: String?, pageType: String?) =
    deckDataRepository.observeDeckCards(
      tenant,
      deckData?.deeplinkIntentDeckConfig,
      deckCoverId,
      pageType
    )

  /**
   * With no cached deck, the id falls back to an empty string and the sort method to null.
   */
  private fun fetchDeckByIdFlow() =
    deckDataRepository.fetchDeckFromRemoteById(deckData?.deckId.orEmpty(), deckData?.sortMethod)

  private fun handleFailure(exception: Throwable) {
    stateLiveData.value = State.STATE_FAILURE
    fetchListener?.onFetchFailed(exception)
  }

  /**
   * Each non-NULL cover builds a fresh DeckCardData that replaces the whole cache. fromIntent is
   * stored on the deck, but the listener always receives false.
   */
  internal fun fetchAllDeck(
    tenant: Tenant,
    deckCoverId: String,
    coverHashId: String,
    fromIntent: Boolean
  ) {
    scope.launch {
      fetchFlowForTenant(tenant = tenant, deckCoverId = deckCoverId)
        .flowOn(Dispatchers.IO)
        .catch { handleFailure(it) }
        .cancellable()
        .filter { !DeckCoverData.isNull(it) }
        .collect { deckCoverData ->
          stateLiveData.value = State.STATE_SUCCESS
          deckData = DeckCardData(coverHashId, deckCoverData)
          deckData?.apply {
            this.coverHashId = coverHashId
            this.isFromIntent = fromIntent
          }
          fetchListener?.onDeckFetchSuccess(deckData = deckData!!, fromIntent = false)
        }
    }
  }

  /**
   * Fetches deck info and its content.
   *
   * @param isRetry Indicates whether this request is a retry. If true, the loading state will be set to STATE_RETRY.
   * @param fromIntent Indicates whether the deck is being fetched by an intent.
   * @param coverHashId The hash code of the cover.
   *
   * This method performs the following actions:
   * 1. Sets the loading state based on the isRetry value.
   * 2. Determines whether the deck data already has content.
   * 3. Creates a flow to fetch the deck, either from existing data or by fetching it from the repository.
   * 4. Launches a coroutine to collect the deck flow and update the deck data.
   * 5. Handles success or failure of the deck fetch operation.
   */
  fun fetchDeck(isRetry: Boolean? = false, fromIntent: Boolean, coverHashId: String? = null) {
    // This is set synchronously, before the coroutine launches, so observers see loading or retry
    // at once.
    stateLiveData.value = if (isRetry == true) State.STATE_RETRY else State.STATE_LOADING
    val hasContent = DeckUtils.hasContent(deckData)

    // A cached deck with content is re-emitted without a repository call. Otherwise, a cdnUrl of
    // null, "" or "  " leads to a fetch by id, and any other URL leads to a CDN fetch.
    val cardFlow = if (hasContent) {
      flow {
        emit(deckData!!)
      }
    } else if (deckCdnUrl.isNullOrBlank()) {
      fetchDeckByIdFlow()
    } else {
      fetchCdnFlow()
    }

    scope.launch {
      cardFlow.flowOn(Dispatchers.IO)
        .catch { handleFailure(it) }
        .cancellable()
        .filterNotNull()
        // The repository answers a failed fetch with the NULL deck: it is the failure, sent on
        // through the scope's handler to handleFailure.
        .onEach { check(!DeckCardData.isNull(it)) { "no deck ${deckData?.deckId}" } }
        .collect { deckCardData ->
          stateLiveData.value = State.STATE_SUCCESS
          // Fields missing from the fetched deck are filled from the previous one, where null, an
          // empty allDecks or currentItemIndex -1 counts as missing. On the cached path,
          // deckCardData is the same object as deckData, so these fallbacks change nothing.
          // coverHashId and deckCoverV2Data are overwritten unconditionally, even with null.
          val previousDeckData = deckData
          deckCardData.apply {
            this.setDeckCoverType(previousDeckData?.getDeckCoverType())
            this.coverHashId = coverHashId
            this.isFromIntent = fromIntent
            this.deckCoverV2Data = deckData?.deckCoverV2Data
            if (this.exploreCardStyle == null)
              deckData?.exploreCardStyle?.let { this.exploreCardStyle = it }
            if (this.staticCardDataList == null)
              deckData?.staticCardDataList?.let { this.staticCardDataList = it }
            if (this.subscriptionId == null)
              deckData?.subscriptionId?.let { this.subscriptionId = it }
            if (this.currentItemIndex == -1)
              deckData?.currentItemIndex?.let { this.currentItemIndex = it }
            if (this.spacesCardsData == null)
              deckData?.spacesCardsData?.let { this.spacesCardsData = it }
            if (this.sourceHeaderTopicId == null)
              deckData?.sourceHeaderTopicId?.let { this.sourceHeaderTopicId = it }
            if (this.allDecks.isEmpty())
              deckData?.allDecks?.let { this.allDecks = it }
            if (this.deckId == null)
              deckData?.deckId?.let { this.deckId = it }
            if (this.notificationToastInfo == null)
              deckData?.notificationToastInfo?.let { this.notificationToastInfo = it }
          }
          deckData = deckCardData
          // The listener receives fromIntent as true only when the cached deck was re-emitted.
          fetchListener?.onDeckFetchSuccess(
            deckData = deckData!!,
            fromIntent = hasContent
          )
        }
    }
  }


  /**
   * Runs as a non-retry fetch with coverHashId null, so the refreshed deck's coverHashId becomes
   * null.
   */
  fun refreshDeck(fromIntent: Boolean) {
    fetchDeck(fromIntent = fromIntent)
  }

  /**
   * Unlike the other fetches, this one neither filters null or NULL results nor adds cancellable.
   */
  fun fetchDeckExploreV2(isRetry: Boolean?, tenant: Tenant, deckCoverId: String?) {
    stateLiveData.value = if (isRetry == true) State.STATE_RETRY else State.STATE_LOADING
    scope.launch {
      fetchExploreFlow(tenant, deckCoverId, deckData?.pageType)
        .flowOn(Dispatchers.IO)
        .catch { handleFailure(it) }
        .collect { deckCoverV2Data ->
          deckCoverV2Data.apply {
            // Both deck lists are re-sorted by ascending rank on each emission before they reach
            // the cache.
            this.hashTagDeck?.let {
              it.decks = it.decks?.sortedBy { deck -> deck.rank }
            }

            this.categoryDeck?.let {
              it.decks = it.decks?.sortedBy { deck -> deck.rank }
            }
          }
          stateLiveData.value = State.STATE_SUCCESS
          // An existing cached deck is mutated in place, so a listener that holds it sees the new
          // cover data. Without a cache, a new deck is created with a null hash.
          deckData = deckData?.apply { this.deckCoverV2Data = deckCoverV2Data }
            ?: DeckCardData(null, deckCoverV2Data)
          fetchListener?.onDeckFetchSuccess(deckData = deckData!!)
        }
    }
  }


  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // In-flight collections stop, and no further state changes or callbacks come from them.
    scope.cancel()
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

  /**
   * This decides the source of the next fetchDeck. Passing null makes it fetch by an empty id.
   */
  fun updateDeckData(deckData: DeckCardData?) {
    this.deckData = deckData
  }

  /**
   * Only one listener is kept, and setting a new one replaces the previous listener.
   */
  fun setOnFetchListener(l: OnFetchListener) {
    fetchListener = l
  }

  companion object {
    private const val TAG = "DeckFetchManager"
  }

}
