/*
 * Holds the arguments of a news modification bottom sheet, exposes the RxBus stream as a flow for
 * it to collect, and forwards button-click names to analytics. Only bindArgs fills its state, so
 * bind before reading the position or vendor fields.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.utils.extension.toFlow

class NewsModificationBottomSheetViewModel(
    val rxBus: RxBus,
    private val analyticsManager: AnalyticsManager
): BaseJetpackViewModel() {

    val events = rxBus.toFlow()

    /**
     * Stays -1 until bindArgs copies the news position.
     */
    var position = -1
        private set

    private var pageSourceId: String? = null

    var vendorInfo: VendorInfo? = null
        private set

    var createShortData: CreateShortData? = null
        private set

    fun trackEvent(eventName: String?) {
        analyticsManager.sendButtonClickedSimple(eventName)
    }

    fun bindArgs(args: NewsModificationBottomSheetArgs) {
        position = args.newsPosition
        pageSourceId = args.hashId
        vendorInfo = args.publisherInfo
        createShortData = args.createShortData
    }
}
