/*
 * Backs a vendor info view with the news card data and vendor info its caller assigns, and takes
 * its repository and analytics dependencies from the app component when constructed.
 * loadVendorPreference fetches the vendor on an IO thread and passes its hidden flag to a callback
 * on the main thread. The other methods derive the creation time, tenant, follow-button visibility
 * and the partner-click analytics event from that state. vendorInfo must be assigned before any
 * method that reads the vendor id.
 */
package com.lorvetro.app.ui.customView.vendor.info

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.VendorDataRepository
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.core.Tenant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VendorInfoViewModel(navigator: VendorInfoViewNavigator, context: Context) :
    BaseFrameLayoutVM<VendorInfoViewNavigator>(navigator, context) {

    var newsCardData: NewsCardData? = null
    lateinit var vendorInfo: VendorInfo

    @Inject
    lateinit var vendorDataRepository: VendorDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        // Injection runs in init so the lateinit repository and analytics fields are set before
        // any method touches them.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun loadVendorPreference(callback: (Boolean) -> Unit) {
        var result = false

        val vendorPreference = vendorDataRepository.getVendor(getVendorId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing hidden flag counts as not hidden, and any error also reports false, so
                // the caller always gets a boolean.
                result = it.hidden ?: false
                callback(result)
            }, {
                result = false
                callback(result)
            })

        // Kept in disposables so the subscription is disposed with the view model.
        disposables.add(vendorPreference)
    }

    fun getCreatedAt(): Long? {
        // With no card data the current time stands in; with card data its createdAt is returned
        // even when that is null.
        return if (newsCardData != null) newsCardData?.createdAt else System.currentTimeMillis()
    }

    private fun getNewsId(): String {
        // Falls back to an empty id when the card or its news is missing.
        return newsCardData?.news?.newsId ?: ""
    }

    private fun getVendorId(): String {
        return vendorInfo.vendorId
    }

    fun getTenant(): Tenant {
        // A null source is passed through when no card data is set.
        return Tenant.fromLanguageCode(newsCardData?.news?.source)
    }

    fun shouldShowFollowButton(): Boolean {
        // Shown only when the vendor is not the stored user and the card explicitly allows it;
        // missing card data hides it.
        return !FirebaseUserUtils.isStoredUserId(getVendorId()) && newsCardData?.showFollowButton() == true
    }

    fun onFollowClicked()
    {
        analyticsManager.sendPartnerInfoClicked(
            vendorInfo,
            getNewsId()
        )
    }
}
