/*
 * Finds a top ad for a news card and reports clicks on it and its closing. bindCard clears the
 * card's old ad analytics and installs a listener that writes new analytics onto that card. It
 * then asks TopAdsManager for an ad that matches the card's data and calls showTopAd or showNoAd.
 * refreshAd retries the lookup only while no ad is held, and trackClosed reports only the held ad.
 * Both managers are injected in init, before any method can run.
 */
package com.lorvetro.app.ui.customView.topad

import android.content.Context
import com.lorvetro.app.ads.TopAdsManager
import com.lorvetro.app.ads.models.TopAd
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.TopAdAnalyticsData
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM
import javax.inject.Inject

class TopAdViewModel(
    navigator: TopAdViewNavigator,
    context: Context,
) : BaseConstraintLayoutVM<TopAdViewNavigator>(navigator, context) {

    lateinit var model: NewsCardData
        private set
    /**
     * Null when the latest lookup found no ad; refreshAd and trackClosed both test it.
     */
    private var topAd: TopAd? = null

    @Inject lateinit var topAdsManager: TopAdsManager
    @Inject lateinit var analyticsManager: AnalyticsManager

    var topAdAnalyticsData: TopAdAnalyticsData? = null
    var adLoadedListener: AdLoadedListener? = null
        private set

    fun interface AdLoadedListener {
        fun onAdLoaded(data: TopAdAnalyticsData)
    }

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun onAdClicked(topAd: TopAd) {
        // The ad is handed to the manager as pending before the click is forwarded to it.
        topAdsManager.setPendingAd(topAd)
        topAd.ad.performClick("Image")
    }

    fun trackClosed() {
        topAd?.let {
            analyticsManager.sendTopAdClosed(it.campaign, it.adUnit, it.sessionId)
        }
    }

    fun bindCard(newsCard: NewsCard) {
        // clear analytics data before binding the new card
        newsCard.topAdAnalyticsData = null
        // The listener captures this card, so a later bindCard redirects analytics to the newer
        // card.
        adLoadedListener = AdLoadedListener { data -> attachTopAdData(newsCard, data) }

        // Throws ClassCastException if the card's model is not NewsCardData.
        model = newsCard.model as NewsCardData
        val ad = loadTopAd(model)
        if (ad != null) {
            bindAd(ad)
        } else {
            // Cleared so trackClosed does not report the previous card's ad and refreshAd can
            // retry.
            topAd = null
            data.showNoAd()
        }
    }

    fun refreshAd() {
        // Needs a prior bindCard, since model is lateinit and reading it earlier throws.
        if (topAd != null) return
        val ad = loadTopAd(model)
        if (ad != null) bindAd(ad)
    }

    private fun loadTopAd(newsCardData: NewsCardData): TopAd? = topAdsManager.findAdForNews(newsCardData)

    private fun bindAd(topAd: TopAd) {
        this.topAd = topAd
        data.showTopAd(topAd)
    }

    private fun attachTopAdData(
        newsCard: NewsCard,
        data: TopAdAnalyticsData,
    ) {
        newsCard.topAdAnalyticsData = data
    }
}
