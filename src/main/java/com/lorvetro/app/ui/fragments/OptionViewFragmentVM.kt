/*
 * Applies option changes from the hosting fragment. Each method flips or stores a preference
 * through PreferenceManager and reports it to analytics. Where the UI must change, it also
 * refreshes data, ads and the activity, or calls back through data and the optional background
 * callback. Dependencies are field-injected in init, so none of the lateinit fields may be read
 * before construction finishes. Tenant and region switches share one sequence: stop pending work,
 * save reads, remember the last category, clear and refresh data for the new pair, persist it,
 * reload ads and post a config sync event.
 */
package com.lorvetro.app.ui.fragments

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import com.lorvetro.app.ads.FullPageAdsManager
import com.lorvetro.app.ads.StackAdsManager
import com.lorvetro.app.ads.TopAdsManager
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.ConfigDataRepository
import com.lorvetro.app.data.source.GlobalDataRepository
import com.lorvetro.app.data.source.NewsCardDataRepository
import com.lorvetro.app.data.source.ReadDataRepository
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.liveScore.LiveScoreManager
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.base.BaseFragmentVM
import com.lorvetro.app.utils.ImageUtils
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import javax.inject.Inject

class OptionViewFragmentVM (
    navigator: OptionViewFragmentNavigator,
    context: Context, activity: Activity
) : BaseFragmentVM<OptionViewFragmentNavigator>(navigator, context, activity) {

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var searchDataRepository: SearchDataRepository

    @JvmField
    @Inject
    var liveScoreManager: LiveScoreManager? = null

    @Inject
    lateinit var imageUtils: ImageUtils

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Single slot: setBackgroundCallback replaces any earlier callback, and
     * invokeBackgroundCallback does nothing while it is null.
     */
    private var updateBackgroundCallBack: CategoriesWithSearchFragmentVM.UpdateBackgroundCallBack? =  null

    interface HorizontalScrollChangeCallback

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var fullPageAdsManager: FullPageAdsManager

    @Inject
    lateinit var stackAdsManager: StackAdsManager

    @Inject
    lateinit var topAdsManager: TopAdsManager

    @Inject
    lateinit var globalDataRepository: GlobalDataRepository

    @Inject
    lateinit var newsCardDataRepository: NewsCardDataRepository

    @Inject
    lateinit var readDataRepository: ReadDataRepository

    private val animatorSet = AnimatorSet()
    private var enabled = true

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun invokeBackgroundCallback() {
        updateBackgroundCallBack?.onUpdateBackground()
    }

    fun toggleSetting() {
        // The stored value is inverted; analytics reports the new state, and the background
        // refresh fires only when turning on. Example: true becomes false, sendHdImageOff runs, no
        // callback.
        val isFiftyFiftyMode: Boolean = preferenceManager.isHdImagePreferenceEnabled()
        preferenceManager.setHdImagePreference(isFiftyFiftyMode.not())

        if (isFiftyFiftyMode.not()) {
            analyticsManager.sendHdImageOn()
        } else {
            analyticsManager.sendHdImageOff()
        }
        if (isFiftyFiftyMode.not()) {
            invokeBackgroundCallback()
        }
    }

    fun switchTenant(tenant: Tenant?) {
        // Clears held subscriptions before the switch; saveAllReads is subscribed without waiting
        // on its result.
        disposables.clear()
        readDataRepository.saveAllReads()
            .subscribe()
        // Get last active category before refreshing data.
        val activity = activity as HomeActivity
        // Requires the host to be HomeActivity with a HomeActivityViewModel; both casts throw
        // otherwise.
        val viewModel =
            activity.viewModel as HomeActivityViewModel
        val selectedCategory: NewsTag = viewModel.category.tag

        // Region is read here and written back unchanged, so only the tenant differs after the
        // switch.
        val previousTenant: Tenant = preferenceManager.getTenant()
        val region: Region = preferenceManager.getRegion()
        val district = preferenceManager.getCurrentDistrict()

        // With isAlwaysEnabled the topic is reset instead of remembering the category under the
        // previous tenant and region.
        if (preferenceManager.isAlwaysEnabled()) {
            viewModel.resetTopicIfNeeded(true)
        } else {
            preferenceManager.setLastActiveTag(selectedCategory, previousTenant, region)
        }

        // tenant may be null and is passed as is to clearing, refreshing, persisting and
        // analytics.
        globalDataRepository.clearAllTags(tenant, region)
        newsCardDataRepository.updateLastSyncTime()

        globalDataRepository.refreshAll(tenant, region)
        viewModel.resetTenantPreferences()
        preferenceManager.setTenant(tenant)
        preferenceManager.setRegion(region)
        activity.refreshAllState()
        fullPageAdsManager.reloadAds()
        stackAdsManager.onConfigChanged()
        topAdsManager.onConfigChanged()
        data.showRateUs()
        data.hideOptionView()

        analyticsManager.sendLanguageChanged(tenant)
        // Posted last, after preferences hold the new tenant and region.
        rxBus.post(ConfigDataRepository.SyncConfigEvent(true, true))
    }

    fun toggleOptionView() {
        val isNightMode: Boolean = preferenceManager.isNightMode()
        // Toggles night mode, then always asks the fragment to re-run setupOptionView and fires
        // the background callback regardless of direction.
        preferenceManager.setNightMode(isNightMode.not())

        if (isNightMode.not()) {
            analyticsManager.sendNightModeOn()
        } else {
            analyticsManager.sendNightModeOff()
        }

        data.setupOptionView()
        data.showRateUs()
        invokeBackgroundCallback()
    }

    fun changeRegion(region: Region) {
        disposables.clear()
        readDataRepository.saveAllReads()
            .subscribe()
        // Get last active category before refreshing data.
        val activity = activity as HomeActivity
        val viewModel = activity.viewModel as HomeActivityViewModel
        val selectedCategory: NewsTag = viewModel.category.tag
        val tenant = preferenceManager.getTenant()

        // previousTenant holds the region before the change; the last active tag is always saved
        // here, with no isAlwaysEnabled branch.
        val previousTenant = preferenceManager.getRegion()
        preferenceManager.setLastActiveTag(selectedCategory, tenant, previousTenant)

        globalDataRepository.clearAllTags(tenant, region)
        newsCardDataRepository.updateLastSyncTime()

        globalDataRepository.refreshAll(tenant, region)

        viewModel.resetTenantPreferences()
        // Tenant is written back unchanged; unlike switchTenant this also marks the region as set
        // and does not call hideOptionView.
        preferenceManager.setTenant(tenant)
        preferenceManager.setRegion(region)
        preferenceManager.setRegionSet(true)
        activity.refreshAllState()
        fullPageAdsManager.reloadAds()
        stackAdsManager.onConfigChanged()
        topAdsManager.onConfigChanged()
        data.showRateUs()
        analyticsManager.sendRegionChanged(region)
        rxBus.post(ConfigDataRepository.SyncConfigEvent(true, true))
    }

    fun saveSettingIndex(index: Int) {
        preferenceManager.setAutoplayPreference(index)
        // The source label is always "settings".
        analyticsManager.sendAutoplayPreferenceChanged(index, "settings")
    }

    fun saveCategorySelection(index: Int, tag: String) {
        // Stores the index as the text size preference, reporting tag with it, then fires the
        // background refresh.
        preferenceManager.setTextSizePreference(index)
        analyticsManager.sendTextSizeChanged(index, tag)
        invokeBackgroundCallback()
    }

    fun setBackgroundCallback(back: CategoriesWithSearchFragmentVM.UpdateBackgroundCallBack) {
        updateBackgroundCallBack = back
    }

}
