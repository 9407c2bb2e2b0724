/*
 * Loads topic relevancy cards for a tenant, stores their tags, then resolves the stored tags into
 * a card model that is handed to a listener on the main thread. fetch drives the chain. saveTags
 * records the predicted and unmarked tag id sets that applyResponse later reads to split the
 * queried tags, so saveTags must run first. The manager also replaces and syncs user tags, and as
 * a lifecycle observer it clears its subscriptions on destroy.
 */
package com.lorvetro.app.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvetro.app.data.source.RelevancyDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.models.RelevancyCardData
import com.lorvetro.app.models.TopicRelevancyCardModel
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse
import com.lorvetro.app.utils.Utils
import com.lorvetro.core.Tenant
import com.lorvetro.core.utility.LogUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RelevancyFetchManager(
    private val relevancyDataRepository: RelevancyDataRepository,
    private val userDataRepository: UserDataRepository
) : DefaultLifecycleObserver {

    private var listener: OnFetchListener? = null
    /**
     * When this is set before a fetch, applyResponse updates this object instead of creating a new
     * one.
     */
    private var cardData: RelevancyCardData? = null
    /**
     * Written by saveTags for each response and read by applyResponse to split the queried tags.
     */
    private var predictedTagIds = emptySet<String>()
    private var unmarkedTagIds = emptySet<String>()
    private val disposables = CompositeDisposable()

    fun setCardData(cardData: RelevancyCardData?) {
        this.cardData = cardData
    }

    fun setListener(listener: OnFetchListener) {
        this.listener = listener
    }

    fun syncTags(
        tagIds: List<RelevancyTag>,
        types: List<RelevancyTypes>,
        reason: String?,
        result: UserDataRepository.OnTagSyncedResult?
    ) {
        // Local tags are replaced on the io thread; the user tag sync and its callback run on the
        // main thread only after that completes.
        relevancyDataRepository.replaceTags(tagIds.map { it.id }, types)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                userDataRepository.syncTagsWithCallback(reason, result)
            }
            .doOnError { throwable ->
                throwable.printStackTrace()
                // A failed replace reaches the caller only through this callback; the trailing
                // empty handlers keep the error away from RxJava's default error handler.
                result?.onFailure()
            }
            .subscribe({}, {})
    }

    fun fetch(tenant: Tenant, reason: String? = null) {
        // applyResponse runs on the io thread after saveTags completes. It starts its own query
        // and returns without waiting for it, so this chain completes before the card data is
        // delivered.
        relevancyDataRepository.fetchTopicRelevancyCards(tenant)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { response ->
                saveTags(response).andThen(
                    Completable.fromAction {
                        applyResponse(response)
                    }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable -> listener?.onFetchFailed(throwable) }
            .subscribe({}, {})
            .apply { disposables.add(this) }
    }

    private fun applyResponse(response: TopicRelevancyCardResponse) {
        (unmarkedTagIds + predictedTagIds).let {
            // Queries the union of both id sets using the current tenant from Utils, not the
            // tenant passed to fetch.
            relevancyDataRepository.queryTags(it.toList(), Utils.getCurrentTenant())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { tags ->
                    val predictedTags = mutableListOf<RelevancyTag>()
                    val unmarkedTags = mutableListOf<RelevancyTag>()

                    // A tag whose name is in predictedTagIds goes to the predicted list and every
                    // other returned tag goes to unmarked. With predicted ids {a} and unmarked ids
                    // {b}, tags a and b split into [a] and [b].
                    tags.forEach { tag ->
                        if (predictedTagIds.contains(tag.name)) {
                            predictedTags.add(tag)
                        } else {
                            unmarkedTags.add(tag)
                        }
                    }

                    cardData?.apply {
                        setResponse(TopicRelevancyCardModel(predictedTags, unmarkedTags, response))
                    } ?: run {
                        cardData = RelevancyCardData(
                            response.cardData.id,
                            false,
                            TopicRelevancyCardModel(predictedTags, unmarkedTags, response)
                        )
                    }

                    // Runs on the main thread inside map, so an exception thrown by the listener
                    // lands in doOnError below.
                    listener?.onCardDataLoaded(cardData)
                }
                .doOnError { throwable ->
                    LogUtils.logErrorWithThrowable("RelevancyFetchManager","Error setting tags", throwable)
                    listener?.onFetchFailed(throwable, "Error loading tags")
                }
                .subscribe({}, {})
                .apply { disposables.add(this) }
        }
    }

    private fun saveTags(response: TopicRelevancyCardResponse): Completable {
        // Predicted tags win when both show flags are true; user-selected tags are used only when
        // showPredicted is not true.
        val tags = when {
            response.showPredicted == true -> response.predictedTags
            response.showUserSelected == true -> response.userSelectedTags
            else -> null
        }
        predictedTagIds = tags?.map { it.tag }?.toSet() ?: emptySet()
        unmarkedTagIds = response.unmarkedTags?.map { it.tag }?.toSet() ?: emptySet()
        // Nothing is saved when both lists are null or empty, yet the id sets above are still
        // reset for this response.
        if (tags.isNullOrEmpty() && response.unmarkedTags.isNullOrEmpty()) return Completable.complete()

        // Chosen and unmarked tags are saved together: two predicted tags plus one unmarked tag
        // saves three.
        return relevancyDataRepository.saveTags(tags.orEmpty().toMutableList().apply { addAll(response.unmarkedTags.orEmpty())})
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only onDestroy acts; clearing disposes the fetch and tag-query subscriptions that were
        // added to disposables.
        disposables.clear()
    }

    interface OnFetchListener {
        fun onCardDataLoaded(cardData: RelevancyCardData?)
        /**
         * Fetch failures pass no message, while tag query failures pass one.
         */
        fun onFetchFailed(throwable: Throwable, message: String? = null)
    }
}
