/*
 * Loads a profile's feed for a single tab and pushes each page into an unbounded channel that the
 * fragment collects. The Shorts tab pages the user's posts from the profile repository. The
 * Bookmark tab reads bookmarked cards from the feed repository. refresh() picks the path by tab.
 * Paging state in currentPage, totalPages and pageSize is shared across calls and cleared only by
 * resetPagingForShorts. Deleting a post reports the row position through a StateFlow and sends an
 * analytics event.
 */
package com.lorvetro.app.ui.fragments

import androidx.lifecycle.viewModelScope
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.FeedDataRepository
import com.lorvetro.app.data.source.ProfileDataRepository
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.events.DeleteShort
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.network.models.insights.InsightsCard
import com.lorvetro.app.network.models.profile.ProfileFeedInsights
import com.lorvetro.app.network.models.profile.ProfileFeedNews
import com.lorvetro.app.network.models.profile.ProfileNews
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerViewScrollListener
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.toFlow
import com.lorvetro.core.Tenant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import java.util.concurrent.CopyOnWriteArrayList

class ProfileFeedFragmentViewModel(
    private val rxBus: RxBus,
    val analyticsManager: AnalyticsManager,
    private val preferenceManager: PreferenceManager,
    private val profileRepository: ProfileDataRepository,
    private val feedRepository: FeedDataRepository,
) : BaseJetpackViewModel() {

    /**
     * Must be assigned before refresh() runs on the Shorts tab, because reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var userType:String
    var userProfile:UserProfile? = null
    /**
     * Counts pages loaded on either tab. Shorts pre-increments it before each request, so the
     * first request asks for page 1, while bookmarks increment it only after a successful load.
     */
    var currentPage : Int = 0
        private set
    var scrollListener : AppRecyclerViewScrollListener? = null
    var tabId: Int = -1
    /**
     * Starts at Int.MAX_VALUE so the first Shorts fetch passes the guard. After that it holds the
     * server's totalPage value, or 0 after a failure.
     */
    private var totalPages = Int.MAX_VALUE
    /**
     * Stays -1 until the first response supplies the page size, so the first request sends -1.
     */
    private var pageSize = -1

    /** Every page is kept until the list takes it (the adapter adds each page after those shown). */
    private val _feedStateFlow = Channel<Result<List<RecyclerDataWithType<*, *>>>?>(Channel.UNLIMITED)
    val feedStateFlow: Flow<Result<List<RecyclerDataWithType<*, *>>>?> = _feedStateFlow.receiveAsFlow()

    private val _deletePostFlow = MutableStateFlow<Result<Int>?>(null)
    val deleteStateFlow: StateFlow<Result<Int>?> = _deletePostFlow

    val busEvents = rxBus.toFlow()

    /**
     * tabId is read once, on the first access of tab; changing tabId after that has no effect.
     */
    private val tabLazy = lazy {
        ProfileFeedTab.fromId(tabId)
    }

    /**
     * Written from Dispatchers.IO coroutines; copy-on-write lets a reader iterate a snapshot while
     * a write replaces the backing array.
     */
    private val newsItems: MutableList<CardData> = CopyOnWriteArrayList()

    /**
     * Returns the same list object, so callers see later clears and additions.
     */
    val newsItemsList: List<CardData>
        get() = newsItems

    val tab: ProfileFeedTab?
        get() = tabLazy.value

    val vendorInfo: VendorInfo?
        get() = userProfile?.publisherInfo

    val currentTenant: Tenant get() = preferenceManager.getTenant()

    val userId get() = userProfile?.userId.orEmpty()

    /**
     * Sends nothing when userProfile or its publisherInfo is null.
     */
    private fun trackVendorEvent(success: Boolean, hashId:String?) {
        vendorInfo?.let {
            analyticsManager.sendShortDeleted(it, success, hashId)
        }
    }

    private fun CreateShortData.toCreatePostRequest(): CreatePostRequest {
        return CreatePostRequest(
            hashId,headline,summary,imageUri,sourceUrl,videoUrl,tenant
        )
    }

    private fun NewsCardData.toProfileNews() = ProfileNews.fromNewsCardData(this,userProfile)

    /**
     * Groups cards by exact runtime class and drops any class other than CustomCard and
     * NewsCardData. All CustomCards become one insights row at index 0, followed by an empty
     * InsightsCard. Each NewsCardData becomes its own news row. For example, [News, Custom, News,
     * Custom] gives [insights(3 cards), news, news].
     */
    private suspend fun fetchBookmarkedNews(refresh: Boolean): Result<List<RecyclerDataWithType<*, *>>> {
        val region = preferenceManager.indiaRegion
        val newsTag = NewsTag.BOOKMARKS
        return try {
            val items =
                if (refresh) {
                    // Cleared before the network calls, so a failed refresh leaves the list empty.
                    newsItems.clear()
                    // Clear everything, refresh from remote, then read the stored feed

                    feedRepository.refreshFeed(
                        newsTag,
                        currentTenant,
                        region,
                        false
                    ).await()
                    feedRepository.getFeed(
                        newsTag,
                        currentTenant,
                        region,
                        null
                    ).awaitFirst().items as List<CardData>
                } else {
                    feedRepository.loadFeed(
                       newsTag,
                        currentTenant,
                        region,
                        null
                    ).awaitFirst() as List<CardData>
                }
            // Only reached when every call succeeded, so failed loads neither add items nor
            // advance the page.
            newsItems.addAll(items)
            currentPage++
            val finalItems = mutableListOf<RecyclerDataWithType<*, *>>()
            val grouped = items.groupByTo(mutableMapOf()) { it::class }
            grouped.forEach { (key, value) ->
                if (key == CustomCard::class) {
                    ArrayList(value
                        .asSequence()
                        .filterIsInstance<CustomCard>()
                        .map { InsightsCard.fromCustomCard(it) }
                        .toMutableList()
                        .apply { add(InsightsCard.empty()) } ).also {
                    // Inserted at index 0 so the insights row stays first even when the news group
                    // was added earlier.
                    finalItems.add(0, RecyclerDataWithType(R.layout.B3,ProfileFeedInsights(it)))
                    }
                } else if (key == NewsCardData::class) {
                    (items
                        .asSequence()
                        .filterIsInstance<NewsCardData>()
                        .map { it.toProfileNews() }
                        .toList()).also {
                        finalItems.addAll(it.map { RecyclerDataWithType(R.layout.C3,ProfileFeedNews(it,tab)) })
                    }
                }
            }
            Result.success(finalItems.toList())
        }catch (e:Throwable) {
            Result.failure(e)
        }
    }

    private fun fetchBookmarksFeed(refresh: Boolean)  {
        viewModelScope.launch(Dispatchers.IO) {
            // An UNLIMITED channel never suspends, so trySend only fails if the channel is closed.
            _feedStateFlow.trySend(fetchBookmarkedNews(refresh))
        }
    }

    private fun fetchProfileNews(type:String) {
        // Load-more stops once the server's last page has been requested, or after a failure has
        // set totalPages to 0.
        if (currentPage >= totalPages)
            return
        viewModelScope.launch(Dispatchers.IO) {
            val tenant = preferenceManager.getTenant()
            // Set before the request and cleared on both the success and failure paths.
            scrollListener?.loading = true
            val res =
                try {
                    val userId = userId
                    val result = profileRepository.fetchSearchPosts(
                        tenant,
                        ++currentPage,
                        pageSize,
                        userId,
                        type
                    )
                    scrollListener?.loading = false
                    totalPages = result.totalPage
                    pageSize = result.pageSize
                    // Posts without a news payload are dropped instead of producing an empty row.
                    result.data.orEmpty().asSequence()
                        .mapNotNull { it.news }
                        .map { RecyclerDataWithType(R.layout.C3,ProfileFeedNews(ProfileNews.fromApiNews(it,userProfile),tab)) }
                        .toList().let {
                            Result.success(it)
                        }
                } catch (e: Throwable) {
                    scrollListener?.loading = false
                    // Blocks further load-more until resetPagingForShorts restores the limit.
                    totalPages = 0
                    Result.failure(e)
                }
            _feedStateFlow.trySend(res)
        }
    }

    /**
     * On success the result carries the row position for the collector to remove.
     */
    fun deletePost(event: DeleteShort) {
        val hashID = event.createShortData.hashId
        viewModelScope.launch(Dispatchers.IO) {
            val res =
                try {
                    profileRepository.deletePost(Utils.getCurrentTenant(),event.createShortData.toCreatePostRequest())
                    // Send Vendor
                    trackVendorEvent(true, hashID)
                    Result.success(event.newsPosition)
                } catch (e: Throwable) {
                    trackVendorEvent(false, hashID)
                    Result.failure(e)
                }
            // StateFlow drops values equal to the current one, so deleting twice with the same
            // position in a row emits only once.
            _deletePostFlow.value = res
        }
    }

    fun refresh(refresh:Boolean) {
        // A refresh first sends null, which lets the collector drop the old list. Load-more only
        // sends the new page.
        if (refresh) _feedStateFlow.trySend(null)

        // A null or unknown tab sends nothing beyond the optional null.
        when(tab) {
            ProfileFeedTab.Shorts -> fetchProfileNews(userType)
            ProfileFeedTab.Bookmark -> fetchBookmarksFeed(refresh)
            else -> {}
        }

    }

    /**
     * Call this before refresh(true) on Shorts; otherwise a spent totalPages can make the fetch
     * return early. The bookmark page counter is left unchanged.
     */
    fun resetPagingForShorts() {
        if (tab == ProfileFeedTab.Shorts) {
            currentPage = 0
            totalPages = Int.MAX_VALUE
            pageSize = -1
        }
    }

    /**
     * Sends the action string straight to analytics as a simple button click.
     */
    fun trackEvent(action : String) {
        analyticsManager.sendButtonClickedSimple(action)
    }

}
