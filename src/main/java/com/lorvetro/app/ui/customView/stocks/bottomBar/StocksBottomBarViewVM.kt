/*
 * Drives the stocks bottom bar. On expand it sends a bottom-bar-state event marked as expanded and
 * then passes the same context to the navigator. On collapse it sends a bottom-bar-viewed event.
 * Both paths build their analytics fields from the assigned news card and from the activity's
 * current card view. Either of these may be unset, and the fields then fall back or stay null. The
 * injected managers are filled in by the initializer, so they are ready once construction ends.
 */
package com.lorvetro.app.ui.customView.stocks.bottomBar

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.stocks.StocksManager
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class StocksBottomBarViewVM(
    navigator: StocksBottomBarViewNavigator,
    context: Context
) : BaseConstraintLayoutVM<StocksBottomBarViewNavigator>(navigator, context) {

    @Inject
    lateinit var stocksManager: StocksManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    var newsCard: NewsCard? = null

    var cardActivity: CardActivity<*, *>? = null

    init {
        // Injection must run here, before any method reads the lateinit managers; reading them
        // uninjected throws UninitializedPropertyAccessException.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun onStocksExpanded() {
        val ctx = buildExpandAnalyticsContext()
        analyticsManager.sendBottomBarStateUpdated(
            true,
            ctx.header,
            ctx.cardId,
            ctx.cardHeadline,
            ctx.subHeaderTopic,
            "Stocks",
            ctx.label,
            ctx.subLabel
        )
        // The navigator gets the same context object that was sent to analytics, so the expanded
        // view works from identical field values.
        navigator.onExpandRequested(ctx)
    }

    fun onStocksCollapsed() {
        val ctx = buildExpandAnalyticsContext()
        analyticsManager.sendBottomBarViewed(
            ctx.header,
            ctx.cardId,
            ctx.cardHeadline,
            ctx.subHeaderTopic
        )
    }

    /**
     * The header prefers the current card view's topic id and falls back to the analytics
     * manager's current topic. The card id prefers the card's own id over the news id. Label,
     * sub-label and sub-header topic come only from a SubTopicsHomeCardView and are null for any
     * other view or no view.
     */
    fun buildExpandAnalyticsContext(): StocksExpandAnalyticsContext {
        val card = newsCard
        val news = card?.model?.news
        val currentCardView = cardActivity?.currentCardView as? SubTopicsHomeCardView
        val header = currentCardView?.getTopicId() ?: analyticsManager.getCurrentTopicId()
        val cardId = card?.id ?: news?.newsId
        val cardHeadline = news?.title
        val label = currentCardView?.getSelectedTopicId()
        val subLabel = currentCardView?.getHeaderTopicName()
        val subHeaderTopic = currentCardView?.getTopicMetadata()
        return StocksExpandAnalyticsContext(
            header = header,
            cardId = cardId,
            cardHeadline = cardHeadline,
            subHeaderTopic = subHeaderTopic,
            label = label,
            subLabel = subLabel
        )
    }
}
