/*
 * Loads one magazine for a custom card and relays everything the magazine view reports to
 * analytics, the hosting activity and the navigator. Dependencies are injected in the constructor,
 * which then subscribes to the event bus. After that, customTypeCard must be assigned before
 * loadMagazine or any analytics helper runs. loadMagazine fetches on the IO scheduler and hands
 * the result to the navigator on the main thread. The lazily built event listener and the public
 * on* methods turn magazine callbacks into analytics payloads, which combine the custom card's id
 * and action text with the magazine's id and type.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.Bitmap
import androidx.core.util.Supplier

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solnotra.sdk.magazine.callback.MagazineEventListener
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.NativeMagazineDataRepository
import com.lorvetro.app.data.source.NewsDataRepository
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.events.VisualMediaSelectedEvent
import com.lorvetro.app.models.ActivityOpenData
import com.lorvetro.app.models.CardClickData
import com.lorvetro.app.models.CardShareData
import com.lorvetro.app.models.MagazineAnalyticsData
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.core.utility.LogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

class NativeMagazineCardViewModel(navigator: NativeMagazineCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<NativeMagazineCardViewNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var nativeMagazineDataRepository: NativeMagazineDataRepository
    @Inject
    lateinit var newsDataRepository: NewsDataRepository
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var okHttpClient: OkHttpClient
    @Inject
    lateinit var rxBus: RxBus
    lateinit var customTypeCard: CustomTypeCard
    var magazineCard: MagazineCard? = null
        private set

    /**
     * Injection must run first, because subscribeToRxBus reads the lateinit rxBus and would throw
     * if it were still unset.
     */
    init {
        injectCustomDependencies()
        subscribeToRxBus()
    }

    private fun injectCustomDependencies() {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * Only VisualMediaSelectedEvent with a non-null uri is forwarded, as a selected image. Other
     * events are ignored, and stream errors are swallowed by the empty error handler.
     */
    private fun subscribeToRxBus() {
        val disposable = rxBus.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                when (event) {
                    is VisualMediaSelectedEvent -> {
                        event.uri?.let { data.onImageSelected(it) }
                    }
                }
            }, { _ -> })
        // Added to the inherited disposables collection so it is disposed together with the fetch
        // subscription.
        disposables.add(disposable)
    }

    /**
     * Builds the payload from the custom card alone, with a null extraText or actionText becoming
     * "". It is used when no MagazineCard is available, such as on render errors.
     */
    private fun buildCardAnalytics(card: CustomCard): MagazineAnalyticsData {
        return MagazineAnalyticsData(
            card.cardId,
            card.extraText ?: "",
            mapCardTypeToAnalytics(card),
            card.actionText ?: ""
        )
    }

    // Maps the stored card type to the name used in analytics events.
    private fun mapCardTypeToAnalytics(card: CustomCard): String {
        // For example "slider_magazine" becomes "slider" and "magazine" becomes "full_page"; any
        // other type passes through unchanged. loadMagazine also passes this result to the
        // repository as the third fetch argument.
        return when (card.cardType) {
            "slider_magazine" -> "slider"
            "magazine" -> "full_page"
            "custom_options_video_story_card" -> card.cardType
            else -> card.cardType
        }
    }

    /**
     * Requires customTypeCard to be set and its model to be a CustomCard, otherwise the cast
     * throws. The magazine's id and type replace the custom card's extraText and type.
     */
    private fun buildMagazineAnalytics(card: MagazineCard): MagazineAnalyticsData {
        val customCard = customTypeCard.model as CustomCard
        return MagazineAnalyticsData(
            customCard.cardId,
            card.magazineId,
            card.type,
            customCard.actionText ?: ""
        )
    }

    /**
     * Shows the error before sending analytics. This also reads customTypeCard, so it can only run
     * after that field is assigned.
     */
    private fun reportError(e: Throwable) {
        data.showError(e)
        val errorMessage = e.localizedMessage
        val analyticsData = buildCardAnalytics(customTypeCard.model as CustomCard)
        analyticsManager.sendMagazineRenderError(analyticsData, errorMessage)
        LogUtils.logDebug("NativeMagazine", e.localizedMessage)
    }

    /**
     * Precondition: customTypeCard is assigned. A null card or a null type is reported as an error
     * and leaves magazineCard unchanged.
     */
    fun loadMagazine() {
        val disposable = nativeMagazineDataRepository.fetchMagazine(
            preferenceManager.tenant,
            customTypeCard.model.extraText ?: "",
            mapCardTypeToAnalytics(customTypeCard.model as CustomCard)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ card ->
                if (card == null || card.type == null) {
                    reportError(IllegalStateException("MagazineCard or \"type\" should not be null"))
                } else {
                    // Stored before showMagazineCard so that anything reading magazineCard during
                    // display sees the new card.
                    magazineCard = card
                    data.showMagazineCard(card)
                }
            }, { this.reportError(it!!) })
        disposables.add(disposable)
    }

    fun createDataSourceFactory(): DataSource.Factory {
        // Media data source for the player, tagged with a user agent built from the context.
        return DefaultDataSourceFactory(activity, Util.getUserAgent(context, "inshorts"))
    }

    fun isCardFlagEnabled(): Boolean = customTypeCard.model.isStickyWithExtra

    /**
     * Created on first access and reused afterwards, so every consumer shares one listener
     * instance.
     */
    val magazineEventListener: MagazineEventListener by lazy {
        object : MagazineEventListener {
            override fun onCardViewed(card: MagazineCard, position: Int) {
                // Passes true for every card type except ImageMagazineCard.
                cardActivity.onMagazineCardViewed(card !is ImageMagazineCard)
            }

            override fun onCardTimeSpent(card: MagazineCard, position: Int, timeSpentMs: Long) {
                analyticsManager.sendMagazineCardView(
                    buildMagazineAnalytics(card),
                    position,
                    timeSpentMs
                )
            }

            override fun onOverscrollBottom() {
                navigator.closeCard()
            }

            override fun onVisibilityChanged(isVisible: Boolean) {
                // Only a HomeActivity host is told, and it receives the inverted flag: visible
                // true becomes false. Other hosts ignore the change.
                val activity = cardActivity
                if (activity is HomeActivity) {
                    activity.onMagazineVisibilityChanged(!isVisible)
                }
            }

            override fun onImpressionsRecorded(card: MagazineCard, impressionUrls: List<*>) {
                // The analytics manager receives a callback that sends each tracker request
                // through the repository. Null headers or a null url throw at the !! assertions.
                analyticsManager.sendMagazineTrackers(
                    buildMagazineAnalytics(card),
                    impressionUrls
                ) { headers, url ->
                    nativeMagazineDataRepository.sendRequestWithHeaders(headers!!, url!!)
                }
            }

            override fun onCardScrolled(card: MagazineCard, position: Int, cardType: Int, isUserSwipe: Boolean) {
                analyticsManager.sendMagazinePageChanged(
                    buildMagazineAnalytics(card),
                    position,
                    cardType,
                    isUserSwipe
                )
            }
        }
    }

    fun onCardClicked(card: MagazineCard, position: Int, actionClassifier: ActionClassifier) {
        // This local shadows the inherited data property. Null openOutside and null preferChrome
        // both default to true.
        val data = CardClickData(
            card.magazineId, position, actionClassifier.clickUrl,
            actionClassifier.openOutside ?: true, actionClassifier.preferChrome ?: true
        )
        // The activity opens the URL before the click is reported to analytics.
        activity.openClickUrl(data)
        analyticsManager.sendMagazineClickedDefault(buildMagazineAnalytics(card), position)
    }

    fun onCardActionTriggered(card: MagazineCard, position: Int, action: String) {
        analyticsManager.sendMagazineClicked(
            buildMagazineAnalytics(card),
            position,
            action
        )
    }

    fun onCardShared(
        card: MagazineCard,
        position: Int,
        actionClassifier: ActionClassifier,
        bitmapSupplier: Supplier<Bitmap>,
        metaIds: List<String>?
    ) {
        // A null shareText becomes "". The bitmap supplier is passed on without being invoked
        // here.
        val data = CardShareData(
            card.magazineId,
            position,
            metaIds,
            actionClassifier.shareText ?: "",
            null,
            null,
            bitmapSupplier
        )
        activity.shareCardData(data)
        val analyticsData = buildMagazineAnalytics(card)
        analyticsManager.sendMagazineShared(analyticsData, position)
    }

    fun onActivityOpened(actionClassifier: ActionClassifier) {
        val data = ActivityOpenData(
            actionClassifier.activityFullName,
            actionClassifier.extrasJson,
            actionClassifier.intentAction,
            actionClassifier.activityOpenTransition
        )
        activity.openActivityFromData(data)
    }

    fun trackCardEvent(card: MagazineCard, position: Int, actionClassifier: ActionClassifier) {
        val analyticsData = buildMagazineAnalytics(card)
        // Falls back to actionValue when eventName is null.
        val actionName = actionClassifier.eventName ?: actionClassifier.actionValue
        analyticsManager.sendMagazineAdEvent(
            analyticsData,
            actionName,
            actionClassifier.eventValues,
            position
        )
    }
}
