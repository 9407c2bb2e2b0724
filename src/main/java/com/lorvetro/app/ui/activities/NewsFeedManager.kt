/*
 * Tracks how long the reader stays on each news card and, once a card passes its time threshold,
 * consumes the next related news item queued for that card's tag. setUnshownCards fills the
 * per-tag queues. onCardVisible and onCardPaused drive a one-second RxJava timer through
 * startReadTimer and saveTimeSpent, and consumeNext pops a queue and calls back through
 * NewsFeedManagerInterface. The maps tagByNewsId, relatedQueues and lastShownByTag are shared by
 * these paths, and showNextRelated asks for more when a queue falls below two entries. Timing runs
 * only for the MY_FEED tag, and clear, also run on lifecycle destroy, drops it all.
 */
package com.lorvetro.app.ui.activities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.News
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.models.RelatedNewsWithRank
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.core.utility.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NewsFeedManager(private val feedInterface: NewsFeedManagerInterface) : DefaultLifecycleObserver {
    companion object {
        /**
         * Event carrying related news lists keyed by tag, the same shape setUnshownCards takes.
         */
        class OnRelatedNewsFetchEvent(val similarCardsMap: Map<String, List<RelatedNewsWithRank>>)
    }

    private var cardShown: Boolean = false
    private var impressionSent: Boolean = false
    private var feedEnabled: Boolean = false
    /**
     * Milliseconds counted by the current timer; savedElapsedMillis marks how much of it
     * saveTimeSpent has already stored.
     */
    private var elapsedMillis = 0
    private var savedElapsedMillis = 0
    private var readTimer: Disposable? = null
    /**
     * Placeholder with no model until a card is shown; several methods return early while model is
     * null.
     */
    private var currentCard: NewsCard = NewsCard(null as NewsCardData?)
    /**
     * Pending related news per key; keys are tags from setUnshownCards, and consumeNext also looks
     * up the current card id directly.
     */
    private var relatedQueues = HashMap<String, ArrayDeque<RelatedNewsWithRank>>()
    private var tagByNewsId = HashMap<String, String>()
    /**
     * Tag to the news id and rank of the last entry queued for it, used to skip already queued
     * ranks on refill and to request more.
     */
    private var lastShownByTag = HashMap<String, Pair<String, Int>>()
    private var maxRankByTag = HashMap<String, Int?>()
    /**
     * Accumulated milliseconds per card id, plus a flag that stays true once an impression was
     * sent.
     */
    private var timeSpentByCard = HashMap<String, CardTimeSpent>()

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * Runs after the injection block, as init blocks execute in order.
     */
    init {
        feedEnabled = isFeedReady()
    }

    /**
     * Drops the shown news from its tag's queue so it is not consumed again, then may request a
     * refill for that tag; an absent queue becomes an empty one.
     */
    private fun removeNews(news: News) {
        if (tagByNewsId.containsKey(news.newsId)) {
            val s = tagByNewsId[news.newsId] ?: ""
            val filteredList = relatedQueues[s]?.filter {
                it.news.newsId != news.newsId
            } ?: listOf()
            relatedQueues[s] = ArrayDeque(filteredList)
            showNextRelated(s)
        }
    }

    private fun isQueueShort(deque: ArrayDeque<RelatedNewsWithRank>): Boolean {
        return deque.size < 2
    }

    private fun isCardReady(): Boolean {
        return feedInterface.isCardSeen(currentCard.id)
    }

    private fun isFeedReady(): Boolean {
        return feedInterface.isFeedEnabled
    }

    private data class CardTimeSpent(val timeSpent: Long, val isThresholdReached: Boolean)

    /**
     * Only MY_FEED cards get a timer; for other tags the card is still recorded as current so
     * onCardVisible can recognise it later.
     */
    private fun startReadTimer(card: NewsCard) {
        readTimer?.dispose()
        impressionSent = false
        cardShown = true
        currentCard = card
        if (feedInterface.feedTag == NewsTag.MY_FEED) {
            // A card already past its threshold is never timed again.
            if (timeSpentByCard[card.id]?.isThresholdReached == true) {
                return
            }
            removeNews((card.model as NewsCardData).news)
        } else {
            return
        }

        elapsedMillis = 0
        savedElapsedMillis = 0
        /**
         * Time saved from earlier visits counts toward the threshold, so a card left at 10000 ms
         * with the default 15500 ms threshold fires on the sixth tick.
         */
        val startSpent: Long = timeSpentByCard[currentCard.id]?.timeSpent ?: 0
        readTimer = Observable.interval(
            1,
            TimeUnit.SECONDS
        )
            .subscribeOn(
                Schedulers.computation()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            ).filter {
                // Ticks while the card is paused or the feed is disabled are skipped, so they add
                // no time.
                return@filter cardShown && feedEnabled
            }
            .subscribe(
                Consumer {
                    elapsedMillis += 1000
                    val maxRank = getMaxRank(currentCard)
                    // With no saved time and the default 15500 ms, this first holds on the
                    // sixteenth tick (16000 ms); later ticks call consumeNext again, which does
                    // nothing once impressionSent is true.
                    if (maxRank != null && elapsedMillis + startSpent >= maxRank) {
                        consumeNext("time")
                    }
                },
                Consumer {
                    LogUtils.logError("NewsFeedManager", "onCardReadStart: ${it.stackTrace}")
                }
            )
    }

    // Notifies the interface once a tag's queue is nearly used up
    private fun showNextRelated(tag: String) {
        val r = relatedQueues[tag]

        // A queue of zero or one item counts as short; a tag never filled has no lastShownByTag
        // entry and triggers nothing, otherwise showCard gets the last queued id and rank.
        if (r != null && isQueueShort(r)) {
            lastShownByTag[tag]?.let {
                val m = it.second
                feedInterface.showCard(tag, it.first, m, currentCard.id, null)
            }
        }
    }

    /**
     * clearAll drops the current card, the queues and the saved times; either way the timer stops
     * and feedEnabled is read again.
     */
    private fun reset(clearAll: Boolean) {
        if (clearAll) {
            currentCard = NewsCard(null as NewsCardData?)
            relatedQueues = HashMap()
            tagByNewsId = HashMap()
            lastShownByTag = HashMap()
            timeSpentByCard = HashMap()
        }
        elapsedMillis = 0
        savedElapsedMillis = 0
        cardShown = false
        readTimer?.dispose()
        impressionSent = false
        feedEnabled = isFeedReady()
    }

    private fun saveTimeSpent() {
        // Adds only the time counted since the last save, so repeated pauses do not count twice:
        // prior 10000, elapsed 5000 and saved 2000 give 13000.
        timeSpentByCard[currentCard.id] = CardTimeSpent(
            (timeSpentByCard[currentCard.id]?.timeSpent ?: 0L) + elapsedMillis - savedElapsedMillis,
            timeSpentByCard[currentCard.id]?.isThresholdReached == true || impressionSent
        )
        savedElapsedMillis = elapsedMillis
    }

    /**
     * Returns the threshold in milliseconds: the news item's ext43 when set, otherwise the
     * maxRankByTag entry under the card id, otherwise 15500.
     */
    private fun getMaxRank(card: NewsCard): Int? {
        if (card.model == null) {
            return null
        }

        val news: News? = (card.model as NewsCardData).news

        return if (news?.ext43 == null) {
            if (maxRankByTag[card.id] != null) {
                maxRankByTag[card.id]
            } else {
                // default threshold in milliseconds
                15500
            }
        } else {
            news.ext43!!.toInt()
        }
    }

    /**
     * Existing tags are trimmed by the rank last queued: with last rank 3 and a new list of 5, the
     * first 3 are dropped and 2 remain; a rank at or above the list size leaves nothing and the
     * tag is skipped.
     */
    fun setUnshownCards(unshownCardsMap: Map<String, List<RelatedNewsWithRank>>) {
        val m = HashMap<String, ArrayDeque<RelatedNewsWithRank>>()

        unshownCardsMap.keys.forEach { tag ->
            var newQueue: List<RelatedNewsWithRank> = unshownCardsMap[tag] ?: return@forEach

            if (lastShownByTag.containsKey(tag)) {
                // delete shown cards and put in new queue
                val lastShownRank = lastShownByTag[tag]?.second
                newQueue = if (lastShownRank != null && lastShownRank < newQueue.size) {
                    newQueue.drop(lastShownRank)
                } else {
                    listOf()
                }
            }

            val q = ArrayDeque(newQueue)
            if (q.isNotEmpty()) {
                // The last entry becomes the marker for the next refill and for showNextRelated.
                q.last().run {
                    lastShownByTag[tag] = Pair(news.newsId, rank)
                }

                q.forEach {
                    tagByNewsId[it.news.newsId] = tag
                }

                m[tag] = ArrayDeque(q)

                // The tag's threshold comes from the first queued item's ext43, or null when it
                // has none.
                maxRankByTag[tag] = q.first().news.ext43?.toInt()
            }
        }

        // putAll replaces queues only for tags that got a non-empty list; other tags keep their
        // old queues.
        relatedQueues.putAll(m)
    }

    fun onCardPaused() {
        if (!feedEnabled) return

        if (currentCard.model != null) {
            // cardShown follows the interface's isCardSeen, which also gates the timer filter.
            cardShown = isCardReady()
            saveTimeSpent()
        }
    }

    fun onCardVisible(card: NewsCard) {
        if (!feedEnabled) return
        // same card as before: refresh its state instead of restarting the timer
        if (currentCard.model != null && card.id == currentCard.id) {
            cardShown = isCardReady()
            return
        }

        startReadTimer(card)
    }

    fun clear() {
        reset(true)
    }

    /**
     * Requests a card with the hash id as both tag and card id, no news id, rank 0 and the
     * NOTIFICATION source.
     */
    fun showNotificationCard(hashId: String) {
        feedInterface.showCard(hashId, null, 0, hashId, "NOTIFICATION")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clear()
    }

    /**
     * Acts at most once per visit: returns when there is no card, when the threshold was already
     * reached, or after impressionSent is set.
     */
    fun consumeNext(source: String) {
        if (currentCard.model == null) return

        if (timeSpentByCard[currentCard.id]?.isThresholdReached == true) {
            return
        }

        if (!impressionSent) {
            val id = currentCard.id ?: ""

            var trueCardId: String? = null

            val tag = tagByNewsId[id]

            // The event is logged when the card id or its tag has a queue, even if that queue is
            // empty.
            if (relatedQueues.containsKey(id) || (tag != null && relatedQueues.containsKey(tag))) {
                feedInterface.logCardEvent(id, source)
            }

            when {
                // First case: the card id itself keys a non-empty queue; its head is removed and
                // reported under the card id.
                relatedQueues[currentCard.id]?.isNotEmpty() == true -> {
                    trueCardId = currentCard.id
                    var news: News? = null

                    trueCardId.let { relatedQueue ->
                        news = relatedQueues[relatedQueue]?.removeFirst()?.news
                    }

                    feedInterface.handleNewsConsumed(trueCardId, news)
                }
                // Second case: the card's tag has a non-empty queue; the head is removed and
                // reported under the card id, while trueCardId becomes the tag for the refill
                // check.
                tagByNewsId[currentCard.id]?.let { relatedQueues[it] }?.isNotEmpty() == true -> {
                    val tempId = currentCard.id

                    var news: News? = null

                    trueCardId =
                        tagByNewsId[tempId] ?: ""

                    trueCardId.let { relatedQueue ->
                        news = relatedQueues[relatedQueue]?.removeFirst()?.news
                    }

                    feedInterface.handleNewsConsumed(tempId, news)
                }
            }

            // trueCardId stays null when neither queue had items, so no refill is asked for.
            trueCardId?.run {
                showNextRelated(trueCardId)
            }

            // Set even when nothing was consumed, so later ticks and calls on this visit do
            // nothing.
            impressionSent = true
        }
    }
}
