/*
 * Handles the user's interest choice for a vendor shown on a news card. The view assigns
 * vendorInfo and newsCardData before any call. setInterest updates the vendor status, then
 * re-reads the vendor and posts the result on the event bus. It also sends an analytics event.
 */
package com.lorvetro.app.ui.customView.vendor.userinterest

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.data.source.VendorDataRepository
import com.lorvetro.app.events.VendorPreferenceChanged
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import com.lorvetro.core.Tenant
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VendorUserInterestViewModel(navigator: VendorUserInterestViewNavigator, context: Context) :
    BaseFrameLayoutVM<VendorUserInterestViewNavigator>(navigator, context) {

    /**
     * Both lateinit fields must be set before getVendorId, getTenant or setInterest runs, or the
     * access throws.
     */
    lateinit var vendorInfo: VendorInfo
    lateinit var newsCardData: NewsCardData

    @Inject
    lateinit var vendorDataRepository: VendorDataRepository

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun getVendorId(): String {
        return vendorInfo.vendorId
    }

    fun getTenant(): Tenant {
        return Tenant.fromLanguageCode(newsCardData.news.source)
    }

    fun setInterest(interested: Boolean) {
        // andThen fetches the vendor only after the status update completes. Work runs on the IO
        // thread with no observeOn, so the bus event is posted from that thread. The empty error
        // handler drops failures, and then no event is posted.
        val disposable = vendorDataRepository.updateVendorStatus(
            getVendorId(),
            interested
        ).andThen(
            vendorDataRepository.getVendor(getVendorId())
        ).subscribeOn(Schedulers.io())
            .subscribe({ it ->
                it?.let {
                    rxBus.post(VendorPreferenceChanged(it))
                }
            }, { })
        disposables.add(disposable)

        // Sent at once, regardless of whether the status update later succeeds.
        analyticsManager.sendVendorInterestClicked(vendorInfo, interested)
    }
}
