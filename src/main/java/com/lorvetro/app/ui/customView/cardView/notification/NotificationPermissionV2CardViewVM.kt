/*
 * View model for a card that asks the user to allow notifications: it holds the card shown,
 * reloads it when incomplete, and turns the allow, skip and retry buttons into navigator and
 * activity calls. refreshCard uses the current card if it is complete, then a cached copy, and
 * only then calls loadCard. loadCard fetches in the background and ends in handleLoadedCard or
 * handleLoadError. pendingCardId keeps the id of an unfinished reload so onRetry can fetch it
 * again directly.
 */
package com.lorvetro.app.ui.customView.cardView.notification

import android.os.Build
import androidx.core.app.ActivityCompat
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.Constants
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.OtherCardDataRepository
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.cards.OnboardingCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.PermissionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationPermissionV2CardViewVM(
    navigator: NotificationPermissionV2CardNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<NotificationPermissionV2CardNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var otherCardDataRepository: OtherCardDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var cardData: OtherCardsData? = null
    private var pendingCardId: String? = null

    /**
     * Reads the base class's data property and casts it, so it throws a ClassCastException if that
     * holds any other type.
     */
    private val navigator: NotificationPermissionV2CardNavigator
        get() = data as NotificationPermissionV2CardNavigator

    init {
        // Fills the two lateinit fields; reading either before this runs throws
        // UninitializedPropertyAccessException.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun getHeaderTopicText(): String? {
        val homeActivity = activity as? HomeActivity
        val toolbarData = homeActivity?.currentToolbarData
        // Null when the activity is not a HomeActivity or any link in the chain is null.
        return toolbarData?.headerTopic?.relationKey
    }

    // A card needs a reload when it has neither footer nor body text, or has no badge
    private fun isInvalidCard(card: OtherCard?): Boolean {
        // Cards for which isMissingCardId is true count as valid here, so they are never reloaded.
        // Example: footerUrl "", bodyText "hi", badge "b" gives false; badge "" gives true.
        if (OtherCard.isMissingCardId(card)) return false
        return (card?.footerUrl.isNullOrBlank() && card?.bodyText.isNullOrBlank()) ||
            card?.badge.isNullOrBlank()
    }

    private fun loadCard(cardId: String) {
        // The header stays hidden while loading and is shown again only by showErrorState.
        navigator.setHeaderVisible(false)
        navigator.setLoading(true)
        val tenant = preferenceManager.getTenant()
        val region = preferenceManager.getRegion()
        // take(2) then firstOrError keeps only the first emission; a stream that completes empty
        // goes to handleLoadError.
        val disposable = otherCardDataRepository.fetchOtherCards(cardId, tenant, region)
            ?.subscribeOn(Schedulers.io())
            ?.take(2)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.firstOrError()
            ?.subscribe(
                { card -> handleLoadedCard(card) },
                { handleLoadError(it) }
            )
        addDisposable(disposable)
    }

    private fun handleLoadedCard(card: OtherCard?) {
        navigator.setLoading(false)
        // pendingCardId is left set here, so onRetry fetches the same id again.
        if (card == null || OtherCard.isMissingCardId(card)) {
            showErrorState()
            return
        }
        // Cleared on success, so a later onRetry goes through refreshCard instead of fetching
        // again.
        pendingCardId = null
        navigator.setHeaderVisible(false)
        cardData = OtherCardsData(card)
        notifyChange()
        navigator.onLoadFinished()
    }

    private fun handleLoadError(error: Throwable?) {
        navigator.setLoading(false)
        showErrorState()
    }

    private fun trackButtonClick(action: String) {
        // runCatching swallows any exception, so analytics can never break the button's action.
        runCatching {
            // An empty or null cardId falls back to hashId. Example: cardId "" and hashId "h1"
            // report "h1".
            val cardId = cardData?.model
                ?.cardId
                ?.takeIf { it.isNotEmpty() }
                ?: cardData?.model?.hashId
            val contentType = cardData?.model?.cardType
            val headerTopic = getHeaderTopicText()
            val button = ButtonAnalyticsData(
                buttonType = action,
                id = cardId,
                type = "NORMAL",
                category = contentType,
                topicId = headerTopic
            )
            analyticsManager.sendButtonClickedFromData(button)
        }
    }

    private fun showErrorState() {
        navigator.setLoading(false)
        navigator.setHeaderVisible(true)
    }

    fun requestNotificationPermission() {
        // Does nothing unless every notification permission is already granted.
        if (!PermissionUtils.hasAllPermissions(*Constants.notificationPermissions)) return
        val homeActivity = activity as? HomeActivity ?: return
        val card = cardData?.model
        if (card?.cardType == "NOTIFICATION_PERMISSION_ONBOARDING") {
            homeActivity.moveToNextCard()
            return
        }
        val homeViewModel = homeActivity.viewModel as HomeActivityViewModel
        val data = homeViewModel.cardDataManager.getCards()
        val notificationPermissionPosition = data.indexOfFirst {
            it is OtherCardsData && it.model?.type == "NOTIFICATION_PERMISSION_CARD_V2"
        }
        // indexOfFirst yields -1 when no such card is in the list; touches are ignored only when
        // removeCardAt reports success.
        if (homeViewModel.cardDataManager.removeCardAt(notificationPermissionPosition)) {
            homeActivity.ignoreTouches()
        }
    }

    fun refreshCard() {
        val card = cardData?.model
        if (card == null || (card.hashId.isNullOrEmpty() && card.cardId.isNullOrEmpty())) {
            showErrorState()
            return
        }
        // hashId is preferred. Example: hashId null and cardId "c9" give "c9".
        val cardId = listOf(card.hashId, card.cardId).firstOrNull { !it.isNullOrEmpty() }
        if (cardId == null) {
            showErrorState()
            return
        }
        if (!isInvalidCard(card)) {
            navigator.onLoadFinished()
            return
        }
        // Set before the cache lookup so that a failed reload can still be retried with this id.
        pendingCardId = cardId
        val cachedCard = otherCardDataRepository.getOtherCard(cardId)
        // A cached copy is used only if it passes the same checks as the current card.
        if (cachedCard != null && !OtherCard.isMissingCardId(cachedCard) && !isInvalidCard(cachedCard)) {
            pendingCardId = null
            cardData = OtherCardsData(cachedCard)
            notifyChange()
            navigator.onLoadFinished()
            return
        }
        loadCard(cardId)
    }

    fun getCardData(): OtherCardsData? = cardData

    fun getDetailCount(): Int? {
        val card = cardData?.model ?: return null
        // Example: " 3.7 " becomes 3, while "0", "-2" or "abc" become null, so only positive
        // counts are returned.
        return card.detailText?.trim()?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
    }

    fun hasPermissions(): Boolean {
        return PermissionUtils.hasAllPermissions(*Constants.notificationPermissions)
    }

    fun setCardFromOnboarding(onboardingCard: OnboardingCard) {
        val otherCard = onboardingCard.data?.otherCard?.toOtherCard() ?: OtherCard()
        // Falls back to an empty OtherCard, and unlike the load paths it does not call
        // notifyChange.
        cardData = OtherCardsData(otherCard)
    }

    fun setCardData(otherCard: OtherCardsData) {
        cardData = otherCard
    }

    fun onAllowPermission() {
        trackButtonClick("ALLOWED")
        // The click is tracked on every version, but below Android 13 no runtime request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        requestNotificationPermission()
        // The result comes back to the activity's permission callback with this request code.
        ActivityCompat.requestPermissions(
            activity,
            Constants.notificationPermissions,
            6880
        )
    }

    fun onRetry() {
        navigator.setHeaderVisible(false)
        val cardId = pendingCardId
        if (cardId != null) {
            // Skips the cache and fetches directly.
            loadCard(cardId)
        } else {
            refreshCard()
        }
    }

    fun onSkip() {
        trackButtonClick("SKIPPED")
        // Persisting the skip makes shouldShowPrompt return false from then on.
        preferenceManager.setNotificationPermissionCardSkipped()
        (activity as? HomeActivity)?.moveToNextCard()
    }

    fun shouldShowPrompt(): Boolean {
        if (hasPermissions()) return false
        if (preferenceManager.isNotificationPermissionCardSkipped()) return false
        // Example: no permission, not skipped and detailText "5" gives true; detailText "0" gives
        // false.
        return getDetailCount() != null
    }
}
