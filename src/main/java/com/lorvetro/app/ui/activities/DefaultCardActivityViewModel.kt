/*
 * Card view model that supplies no cards, no adapter and no ad managers, giving subclasses an
 * empty card setup.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import com.lorvetro.app.ads.BaseFullPageAdsManager
import com.lorvetro.app.ads.BaseStackAdsManager
import com.lorvetro.app.ads.BaseTopAdsManager
import com.lorvetro.app.ui.adapters.cardadapter.CardAdapter

abstract class DefaultCardActivityViewModel<N : DefaultCardActivityNavigator?>(
    navigator: N,
    context: Context) :
    CardActivityViewModel<N>(navigator,context) {
    /**
     * Reports zero cards and, below, a null adapter and null full-page, stack and top ad managers.
     */
    override fun getCardCount(): Int = 0

    override fun getAdapter(): CardAdapter? = null

    override fun getFullPageAdsManager(): BaseFullPageAdsManager? {
        return null
    }

    override fun getStackAdsManager(): BaseStackAdsManager? {
        return null
    }

    override fun getTopAdsManager(): BaseTopAdsManager? {
        return null
    }
}
