/*
 * Loads one spaces card's profile and section list through repositories, works out which deck and
 * custom-card sections are completed, requests streaks for streak-enabled sections and reports
 * finished sections to analytics. setCard must run before refreshData, because both requests and
 * the notification match are keyed by the card model's hashId. A spaces response rebuilds
 * spacesCards, marks streak-enabled entries as not latest, recomputes completion, starts streak
 * requests and then tells the navigator to move to the next goal. The profile response sets
 * userProfile and paymentDetails, which buildOtherCard later compares with the category taken from
 * the spaces response.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import android.util.Log
import androidx.databinding.ObservableBoolean
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.data.source.PaymentDataRepository
import com.lorvetro.app.data.source.ReadDataRepository
import com.lorvetro.app.data.source.SpacesDataRepository
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.network.models.profile.SpacesUserProfile
import com.lorvetro.app.network.models.spaces.SpacesApiData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.ImageUtils
import com.lorvetro.app.utils.UserSubscriptionsUtilities
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

/**
 * Collaborators are injected in init, so every lateinit repository and manager is usable only
 * after construction finishes.
 */
class SpacesCardViewVM(navigator: SpacesCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<SpacesCardViewNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set only by setCard; its model's hashId keys both network requests and the notification
     * match.
     */
    var otherCardsData: OtherCardsData? = null
        private set

    /**
     * Taken from the most recent spaces response, so it stays null until fetchSpacesData succeeds
     * and buildOtherCard compares against null before then.
     */
    private var category: String? = null
    @Inject
    lateinit var spacesDataRepository: SpacesDataRepository
    @Inject
    lateinit var deckDataRepository: DeckDataRepository
    @Inject
    lateinit var readDataRepository: ReadDataRepository
    var userProfile: SpacesUserProfile? = null
        private set
    /**
     * Holds one entry per API section in response order, and is cleared and refilled on each
     * spaces response; the index of an entry is what openCardAt receives.
     */
    val spacesCards = mutableListOf<SpacesCardData?>()
    @Inject
    lateinit var imageUtils: ImageUtils
    @Inject
    lateinit var paymentDataRepository: PaymentDataRepository
    /**
     * Assigned only by updateSubscription.
     */
    var paymentDetails: PaymentDetails? = null
        private set
    /**
     * Filled from notification extras only when the notification's card id equals this card's
     * hashId.
     */
    var entityId: String? = null
    var entitySubId: String? = null
    private val networkStatus = ObservableBoolean(false)

    companion object {
        private val TAG = SpacesCardViewVM::class.simpleName
    }

    /**
     * Built on first access, tagged with "spaces".
     */
    val clickActionHandler: ClickActionHandler by lazy { ClickActionHandler(cardActivity, "spaces") }

    init {
        // Must run first; reading any injected field before this throws
        // UninitializedPropertyAccessException.
        InShortsApp.getInstance().appComponent.inject(this)
        networkStatus.set(Utils.isDarkModeEnabled())
    }

    fun setCard(card: OtherCardsData) {
        otherCardsData = card
        updateEntityFromNotification()
    }

    fun updateEntityFromNotification() {
        val homeActivity = activity as? HomeActivity
        val nData = (homeActivity?.viewModel as? HomeActivityViewModel)?.getNotificationExtra()
        // If the extras are missing and the model hashId is also null, null == null holds, so the
        // extras are cleared and both entity ids become null.
        if (nData?.cardId == otherCardsData?.model?.hashId) {
            (homeActivity?.viewModel as? HomeActivityViewModel)?.cardDataManager?.clearNotificationExtras()
            entityId = nData?.entityId
            entitySubId = nData?.entitySubId
        }
    }

    private fun updateSubscription(details: PaymentDetails?) {
        // A null details object or null status falls to the else branch and clears the
        // subscription.
        when (details?.status) {
            "COMPLETE", "ACTIVE" -> {
                this.paymentDetails = details
                UserSubscriptionsUtilities.addSubscription(paymentDetails)
            }
            "CANCELLED" -> {
                // A cancelled subscription is kept only while its end time is in the future. Otherwise
                // it is cleared like any other status.
                if (Utilities.isFutureDate(details?.subscriptionEndAt)) {
                    this.paymentDetails = details
                    UserSubscriptionsUtilities.addSubscription(paymentDetails)
                } else {
                    this.paymentDetails = null
                    // Removal is by the card model's category, not by the payment's own category.
                    UserSubscriptionsUtilities.removeByCategory((otherCardsData?.model as OtherCard?)?.category)
                }
            }
            else -> {
                this.paymentDetails = null
                UserSubscriptionsUtilities.removeByCategory((otherCardsData?.model as OtherCard?)?.category)
            }
        }
    }

    /**
     * Moves a custom card's state forward only: null may become IN_PROGRESS, and null or
     * IN_PROGRESS may become any other state; e.g. a card already COMPLETED stays COMPLETED for
     * any newState. Cards without customCardId are ignored, and each change is saved under
     * customCardId so refreshCompletionStates can read it back with getSpace.
     */
    fun updateCardState(data: SpacesCardData?, newState: String) {
        data?.let { card ->
            if (card.customCardId != null) {
                if (newState == "IN_PROGRESS") {
                    if (card.state == null) {
                        card.state = newState
                        InShortsApp.getInstance().saveSpace(card.customCardId, newState)
                    }
                } else {
                    if (card.state == null || card.state == "IN_PROGRESS") {
                        card.state = newState
                        InShortsApp.getInstance().saveSpace(card.customCardId, newState)
                    }
                }
            }
        }
    }

    fun refreshCompletionStates() {
        spacesCards.filter { it?.section?.sectionData?.get(0)?.itemType == "DECK" }
            .forEach { spacesCardData ->
                spacesCardData?.section?.sectionData?.get(0)?.apply {
                    // Progress stored app-wide for this deck, combined below with the server's
                    // readNews.
                    val completionCount =
                        InShortsApp.getInstance()
                            .getDeckProgress(deckId)
                    (displayConfig?.readNews
                        ?: 0).minus(1).let {
                        // Example: readNews 5 gives it = 4; with completionCount 7, maxNewsRead is
                        // 7 and readNews becomes max(8, 5) = 8.
                        val maxNewsRead = max(completionCount, it)
                        displayConfig?.readNews =
                            max(maxNewsRead + 1, displayConfig?.readNews
                                ?: 0)
                        // Reads the readNews just written, so both fields end up equal when
                        // displayConfig exists; without it the value is max(maxNewsRead + 1, 0).
                        spacesCardData.readNews = max(maxNewsRead + 1, displayConfig?.readNews
                            ?: 0)
                        spacesCardData.totalNews = displayConfig?.totalNews ?: -1
                        // With totalNews 10 and maxNewsRead 7, 8 < 10 keeps the deck incomplete;
                        // with totalNews 8 it counts as completed. A null displayConfig makes the
                        // limit 0, so the deck always falls through to completed, and once
                        // isCompleted is true it stays completed.
                        if (maxNewsRead + 1 < (displayConfig?.totalNews
                                ?: 0) && displayConfig?.isCompleted != true
                        ) {
                            spacesCardData.isCompleted = false
                            // Acts as continue: moves on to the next deck without marking it.
                            return@forEach
                        }
                    }

                    // Reached on every refresh for a completed deck, so markDeck and the COMPLETED
                    // event repeat each time this method runs.
                    readDataRepository.markDeck(deckId)
                    displayConfig?.isCompleted = true
                    spacesCardData.isCompleted = true
                    spacesCardData.sourceHeaderTopicId = this@SpacesCardViewVM.sourceHeaderTopicId
                    analyticsManager.sendSpacesComponentFinished(
                        spacesCardData,
                        "COMPLETED"
                    )
                }
            }
        spacesCards.filter { it?.section?.sectionData?.get(0)?.itemType == "CUSTOM_CARD" }
            .forEach { spacesData ->
                val cardId = spacesData?.section?.sectionData?.get(0)?.content?.getOrNull(0)?.customCard?.cardId
                // Restores the state saved by updateCardState, keyed by the card id of the first
                // content item.
                spacesData?.state = InShortsApp.getInstance().getSpace(cardId)
                spacesData?.customCardId = cardId
                if (spacesData?.state == "COMPLETED" ||
                    spacesData?.state == "SUCCESS" ||
                    spacesData?.state == "FAIL"
                ) {
                    spacesData.isCompleted = true
                    // False means a streak request is pending; fetchStreak then sends the event
                    // itself once the streak arrives or fails, so it is not sent twice here.
                    if (spacesData.isStreakDataLatest != false) {
                        spacesData.sourceHeaderTopicId = sourceHeaderTopicId
                        analyticsManager.sendSpacesComponentFinished(
                            spacesData,
                            spacesData.state
                        )
                    }
                } else {
                    spacesData?.isCompleted = false
                }
            }
    }

    /**
     * Starts the two requests independently; neither waits for the other, so their callbacks can
     * arrive in either order.
     */
    fun refreshData() {
        fetchProfile()
        fetchSpacesData()
    }

    /**
     * Recomputed from the current toolbar on each read; null when the activity is not a
     * HomeActivity or has no header topic.
     */
    val sourceHeaderTopicId: String?
        get() {
            val headerTopic = (activity as? HomeActivity)?.getCurrentToolbarData()?.headerTopic
            val headerTopicId = headerTopic?.relationKey
            return headerTopicId
        }

    fun buildOtherCard(): OtherCard {
        val card = OtherCard()
        // A subscription card needs paymentDetails whose category equals the loaded one; e.g.
        // details with category null match a category that is still null.
        if (paymentDetails != null && paymentDetails?.category == category) {
            card.type = "SUBSCRIPTION_CARD"
        } else {
            card.type = "PAYMENT_CARD"
        }
        card.setFeature("spaces")
        card.category = category
        card.sponsored = true
        card.topicId = sourceHeaderTopicId
        return card
    }

    fun fetchProfile() {
        disposables.add(
            spacesDataRepository.fetchSpaces(
                preferenceManager.tenant.languageCode,
                otherCardsData?.model?.hashId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).timeout(1500L, TimeUnit.MILLISECONDS)
                .retryWhen { errors ->
                    // Up to two retries, each delayed by 500 ms
                    errors.zipWith(
                        Observable.range(1, 3),
                        BiFunction<Throwable, Int, Int> { throwable, retryCount ->
                            // Give up and pass the error on after the last retry
                            if (retryCount > 2) {
                                throw throwable
                            }
                            Log.e(
                                TAG,
                                "Retry attempt for spaces profile data is: " + retryCount + " due to error: " + throwable.message
                            )
                            // A third error is passed on, so the request then ends in the error
                            // callback.
                            retryCount
                        }
                    ).flatMap { _ ->
                        Observable.timer(
                            500L, TimeUnit.MILLISECONDS
                        )
                    }
                }
                .subscribe({ profile ->
                    Log.d(TAG, "Response from spaces profile data api call: $profile")
                    // The profile is stored and the subscription updated before the navigator is
                    // told to finish.
                    this.userProfile = profile
                    updateSubscription(profile?.subscriptionData)
                    navigator.finishScreen()
                }, { throwable ->
                    Log.d(TAG, "Error fetching from spaces profile data api: $throwable")
                }))
    }

    private fun fetchSpacesData() {
        disposables.add(spacesDataRepository.syncSpaces(
            preferenceManager.tenant.languageCode,
            otherCardsData?.model?.hashId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).timeout(1500L, TimeUnit.MILLISECONDS)
            .retryWhen { errors ->
                // Up to two retries, each delayed by 500 ms
                errors.zipWith(
                    Observable.range(1, 2),
                    BiFunction<Throwable, Int, Int> { throwable, retryCount ->
                        Log.e(
                            TAG,
                            "Retry attempt for spaces data with hashId: " + (otherCardsData?.model?.hashId + " is: " + retryCount + " due to error: " + throwable.message)
                        )
                        retryCount
                    }
                ).flatMap { _ ->
                    Observable.timer(
                        500L, TimeUnit.MILLISECONDS
                    )
                }
            }
            .subscribe({ spacesData ->
                Log.d(TAG, "Response from spaces data api call: $spacesData")
                // The response is cast to SpacesApiData; another type would throw
                // ClassCastException inside the success callback.
                populateSections(spacesData as SpacesApiData)
                // Streak-enabled cards are marked not latest before completion is checked, and
                // their streak requests are sent after it so they carry the computed flag.
                spacesCards.filter {
                    it?.section?.sectionData?.get(0)?.staticCards?.get(0)?.streakEnabled == true
                }.forEach { it?.isStreakDataLatest = false }
                refreshCompletionStates()
                fetchStreaks()
                // Runs right after the streak requests start, without waiting for their results.
                navigator.moveToNextGoal()
            }, { throwable ->
                Log.d(TAG, "Error fetching from spaces data api call: $throwable")
            }))
    }

    private fun populateSections(data: SpacesApiData) {
        category = data.category
        spacesCards.clear()
        // Goal numbers count only sections with a goal; e.g. sections [goal, none, goal] get 1, no
        // number, 2.
        var goalCount = 1
        data.sections?.forEach {
            val mSpacesCardData = SpacesCardData(it)
            if (it?.goal != null) {
                mSpacesCardData.goalNumber = goalCount
                goalCount++
            }
            spacesCards.add(mSpacesCardData)
        }
    }

    fun fetchStreaks() {
        spacesCards.forEachIndexed { index, spacesCardData ->
            if (spacesCardData?.section?.sectionData?.get(0)?.staticCards?.get(
                    0
                )?.streakEnabled == true
            ) {
                // The index into spacesCards is passed so the matching card can be opened when the
                // streak arrives.
                fetchStreak(spacesCardData, index)
            }
        }
    }

    private fun fetchStreak(data: SpacesCardData?, i: Int) {
        val deck = data?.section?.sectionData?.get(0)
        // Set before the request so refreshCompletionStates leaves the event to this call while it
        // is pending.
        data?.isStreakDataLatest = false

        disposables.add(
            deckDataRepository.submitDeckStreak(
                preferenceManager.tenant.languageCode, deck?.subscriptionId ?: "", deck?.deckId, data?.isCompleted
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).timeout(1500L, TimeUnit.MILLISECONDS)
                .retryWhen { errors ->
                    errors.zipWith(
                        Observable.range(1, 2),
                        BiFunction<Throwable, Int, Int> { throwable, retryCount ->
                            // Give up and pass the error on after the last retry
                            if (retryCount >= 2) {
                                throw throwable
                            }
                            Log.e(
                                TAG,
                                "Retry attempt for streak with subscriptionId: " + (deck?.subscriptionId + " is: " + retryCount + " due to error: " + throwable.message)
                            )
                            retryCount
                        }
                    ).flatMap { _ ->
                        Observable.timer(
                            500L, TimeUnit.MILLISECONDS
                        )
                    }
                }
                .subscribe({ streak ->
                    Log.d(
                        TAG,
                        "Response from streak for subscriptionId: " + deck?.subscriptionId + " is: " + streak
                    )
                    if (data != null) {
                        // Marking the data latest lets later refreshCompletionStates calls send
                        // the completion event themselves.
                        data.isStreakDataLatest = true
                        data.userStreak = streak
                    }
                    // The event deferred by refreshCompletionStates is sent here, now with the
                    // streak attached.
                    if (data?.isCompleted == true) {
                        data.sourceHeaderTopicId = sourceHeaderTopicId

                        analyticsManager.sendSpacesComponentFinished(data, data.state)

                    }
                    // Only a successful streak opens the card; the error path updates flags and
                    // analytics but does not navigate.
                    navigator.openCardAt(i)
                }, { throwable ->
                    Log.e(
                        TAG,
                        "Streak response error for subscriptionId: " + deck?.subscriptionId + " after retries: " + throwable.message
                    )
                    if (data != null) {
                        // Even on failure the flag is reset so the card is not left waiting for a
                        // streak forever.
                        data.isStreakDataLatest = true
                    }
                    if (data?.isCompleted == true) {
                        data.sourceHeaderTopicId = sourceHeaderTopicId

                        analyticsManager.sendSpacesComponentFinished(data, data.state)

                    }
                }))
    }

}
