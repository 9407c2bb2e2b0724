/*
 * Builds the feed toolbar's item list and keeps a FeedToolbarAdapter and the navigator in step
 * with it. The list holds a My Feed entry, recently opened categories, header topics from the
 * latest search, and an optional read-news entry. recordTagOpen stores category open times as JSON
 * in preferences, and getLastOpenedNewsTags reads them back and drops entries older than the
 * allowed age. onQueryChanged and onSearchQuery run a repository search on the io scheduler,
 * replace headerTopics with the results on the main thread, rebuild the items, then ask the
 * navigator to select the query. One SerialDisposable keeps a single search live, and searchQuery
 * and refreshPending decide whether a query starts a new search or only refreshes the adapter.
 */
package com.lorvetro.app.ui.customView.feedToolbar

import android.content.Context
import android.text.TextUtils
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.models.NewsTagWithTime
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData
import com.lorvetro.app.models.feed_toolbar.FeedToolbarType
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import com.lorvetro.core.utility.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FeedToolbarViewModel(navigator: FeedToolbarViewNavigator, context: Context) : BaseFrameLayoutVM<FeedToolbarViewNavigator>(navigator, context) {
    
    @Inject
    lateinit var searchDataRepository: SearchDataRepository
    var adapter: FeedToolbarAdapter? = null
        private set
    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Set by resetSearch(true) and cleared by clearRefreshPending or by any non-empty query; while
     * it is set, an empty query in onQueryChanged only rebuilds the adapter and starts no search.
     */
    private var refreshPending = false
    /**
     * Query of the search now tracked, used to skip starting the same search twice; selectTopic
     * clears it once that query has been selected.
     */
    private var searchQuery: String? = null
    /**
     * Latest search results in repository order; addHeaderTopics turns each entry into one
     * HEADER_TOPIC item, so this list directly shapes buildToolbarItems.
     */
    private val headerTopics: ArrayList<HeaderTopic?> = ArrayList<HeaderTopic?>()
    /**
     * Applied only when a new adapter is created, so a later setSelectable call leaves an existing
     * adapter's click state as it is.
     */
    private var selectable = true
    /**
     * Holds the one running search; each set() disposes the search it replaces.
     */
    private val searchDisposable = SerialDisposable()

    init {
        // Injection must come first, because the lateinit repository and preference fields are
        // read by every build and search method.
        InShortsApp.getInstance().appComponent.inject(this)
        addDisposable(searchDisposable)
    }

    /**
     * Creates the adapter only on the first call; later calls leave the existing adapter's items
     * untouched and only push the rebuilt items to the navigator.
     */
    private fun initAdapter() {
        val items = buildToolbarItems()
        if (adapter == null) {
            val feedToolbarAdapter = FeedToolbarAdapter(navigator)
            feedToolbarAdapter.setClickEnabled(selectable)
            feedToolbarAdapter.replaceItems(items)
            adapter = feedToolbarAdapter
        }
        navigator.setToolbarItems(items)
    }

    /**
     * My Feed followed by recent categories, with no header topics or read-news entry; unlike
     * addCategoryItems it keeps recorded TOPIC_FEED and READ_NEWS tags. refreshAdapter builds from
     * this list.
     */
    fun buildDefaultToolbarItems(): List<FeedToolbarData> {
        val toolbarItems: MutableList<FeedToolbarData> = ArrayList()
        toolbarItems.add(
            createToolbarData(
                null,
                Category.MY_FEED,
                FeedToolbarType.CATEGORY_FEED
            )
        )
        addNonMyFeedCategories(toolbarItems)
        return toolbarItems
    }

    private fun addNonMyFeedCategories(toolbarItems: MutableList<FeedToolbarData>) {
        // Categories appear in tag id order, not by how recently they were opened, because
        // getLastOpenedNewsTags sorts by id.
        getLastOpenedNewsTags()
            .map { it.newsTag }
            .filter { it != NewsTag.MY_FEED }
            .forEach { tag ->
                val item = createToolbarData(
                    null,
                    Category.getCategoryForTag(tag),
                    FeedToolbarType.CATEGORY_FEED
                )
                toolbarItems.add(item)
            }
    }

    private fun createToolbarData(
        headerTopic: HeaderTopic?,
        category: Category?,
        feedToolbarType: FeedToolbarType
    ): FeedToolbarData {
        return FeedToolbarData(headerTopic, category, feedToolbarType)
    }

    private fun addCategoryItems(toolbarItems: MutableList<FeedToolbarData>) {
        // Skips MY_FEED, which is already at index 0, and READ_NEWS, which buildToolbarItems adds
        // on its own; TOPIC_FEED is also left out.
        getLastOpenedNewsTags()
            .map { it.newsTag }
            .filter { it != NewsTag.MY_FEED && it != NewsTag.TOPIC_FEED && it != NewsTag.READ_NEWS }
            .forEach { tag ->
                val item = createToolbarData(
                    null,
                    Category.getCategoryForTag(tag),
                    FeedToolbarType.CATEGORY_FEED
                )
                toolbarItems.add(item)
            }
    }

    /**
     * Builds a new adapter from the default items and selects the last active tag, but installs it
     * only when there is no adapter or the current one lacks some item; otherwise the new adapter
     * is dropped. onAdapterReady is called in both cases.
     */
    private fun refreshAdapter() {
        val tenantType = preferenceManager.tenant
        val region = preferenceManager.indiaRegion
        val items = buildDefaultToolbarItems()
        val newAdapter = FeedToolbarAdapter(navigator)
        newAdapter.replaceItems(items)
        newAdapter.updateCategorySelection(
            Category.getCategoryForTag(
                preferenceManager.getLastActiveTag(
                    tenantType,
                    region
                )
            )
        )
        val existingAdapter = adapter
        if (existingAdapter == null || !existingAdapter.containsAllItems(items)) {
            adapter = newAdapter
            newAdapter.setClickEnabled(selectable)
        }
        navigator.onAdapterReady()
    }

    /**
     * Updates the open time of a tag already present or appends a new entry; because the list
     * comes from getLastOpenedNewsTags, expired entries are also removed from preferences on
     * write.
     */
    private fun recordTagOpen(tag: NewsTag, time: Long) {
        val currentTags = getLastOpenedNewsTags().toMutableList()
        val existingTag = currentTags.find { it.newsTag == tag }
        if (existingTag != null) {
            existingTag.openTime = time
        } else {
            currentTags.add(NewsTagWithTime(tag, time))
        }
        preferenceManager.lastOpenedNewsTag = NewsTagWithTime.toJson(currentTags)
    }

    /**
     * Returns an empty set when the JSON parses to null. For example, with recentCategoryTime 7
     * the cutoff is 7 × 86400000 = 604800000 ms, so a tag opened 8 days ago is dropped; toSet
     * keeps the id order.
     */
    private fun getLastOpenedNewsTags(): Set<NewsTagWithTime> {
        val json = preferenceManager.lastOpenedNewsTag
        val tags = NewsTagWithTime.fromJson(json)
        return if (tags != null) {
            tags.filterNotNull()
                .sortedBy { it.newsTag.id }
                .filter {
                    // recentCategoryTime is given in days
                    System.currentTimeMillis() - it.openTime <
                            preferenceManager.recentCategoryTime * 86400000L
                }
                .toSet()
        } else {
            emptySet()
        }
    }

    /**
     * My Feed is always at index 0, followed by categories and header topics in the order set by
     * isCategoryPrefix. For example, with two categories, one topic, category prefix and read tab
     * first, the result is [MyFeed, ReadNews, Cat1, Cat2, Topic1].
     */
    fun buildToolbarItems(): List<FeedToolbarData> {
        val toolbarItems: MutableList<FeedToolbarData> = ArrayList()
        toolbarItems.add(
            createToolbarData(
                null,
                Category.MY_FEED,
                FeedToolbarType.CATEGORY_FEED
            )
        )
        if (preferenceManager.isCategoryPrefix) {
            addCategoryItems(toolbarItems)
            addHeaderTopics(toolbarItems)
        } else {
            addHeaderTopics(toolbarItems)
            addCategoryItems(toolbarItems)
        }
        if (preferenceManager.isReadNewsEnabled) {
            val readNewsItem = createToolbarData(
                null,
                Category.READ_NEWS,
                FeedToolbarType.CATEGORY_FEED
            )
            if (preferenceManager.shouldShowReadTabFirst()) {
                // Index 1 is always valid because My Feed was added first.
                toolbarItems.add(1, readNewsItem)
            } else {
                toolbarItems.add(readNewsItem)
            }
        }
        return toolbarItems
    }

    private fun addHeaderTopics(toolbarItems: MutableList<FeedToolbarData>) {
        for (topic in headerTopics) {
            val item = createToolbarData(
                topic,
                null,
                FeedToolbarType.HEADER_TOPIC
            )
            toolbarItems.add(item)
        }
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    /**
     * Any type other than CATEGORY_FEED is treated as a header topic. A category click records its
     * open time first, so the rebuilt list includes that category. The selected index is found by
     * category or by relationKey and is -1 when nothing matches.
     */
    fun onToolbarItemClicked(item: FeedToolbarData, isFromComments: Boolean) {
        var feedToolbarType: FeedToolbarType?
        feedToolbarType = item.feedToolbarType
        if (feedToolbarType == FeedToolbarType.CATEGORY_FEED) {
            recordTagOpen(item.category!!.tag, System.currentTimeMillis())
        } else {
            feedToolbarType = FeedToolbarType.HEADER_TOPIC
        }
        val items = buildToolbarItems()
        val selectedIndex = items.indexOfFirst { data ->
            if (feedToolbarType == FeedToolbarType.CATEGORY_FEED) {
                data.category == item.category
            } else data.headerTopic?.relationKey == item.headerTopic?.relationKey
        }
        // Items are replaced only when hasChangedFrom reports a change, and the navigator is told
        // only for clicks coming from comments; the selected position is set in either case.
        adapter?.let { currentAdapter ->
            if (currentAdapter.hasChangedFrom(items)) {
                currentAdapter.replaceItems(items)
                if (isFromComments) {
                    navigator.setToolbarItems(items)
                }
            }
            currentAdapter.setSelectedPosition(selectedIndex)
        }
    }

    /**
     * Matches relationKey first, then title, against header topics only, since category items have
     * no headerTopic; when neither matches, -1 is passed to onItemClick.
     */
    fun scrollToTopic(topicOrCategory: String) {
        val items = buildToolbarItems()
        var index = items.indexOfFirst { it.headerTopic?.relationKey == topicOrCategory }
        if (index == -1) {
            index = items.indexOfFirst { it.headerTopic?.title == topicOrCategory }
        }
        adapter?.onItemClick(index)
    }

    /**
     * The checks run in order, and the first one that matches returns after refreshing the
     * adapter; the repository receives query as passed, not cleanQuery.
     */
    fun onQueryChanged(query: String?) {
        val cleanQuery = if (TextUtils.isEmpty(query)) null else query
        // Treats an empty query with a pending refresh as a request to rebuild only.
        if (cleanQuery == null && refreshPending) {
            refreshAdapter()
            return
        }
        // A query equal to a known topic's relationKey is selected at once, without a search.
        if (cleanQuery != null && containsTopic(cleanQuery)) {
            initAdapter()
            selectTopic(cleanQuery)
            refreshAdapter()
            return
        }
        // The same query is still being searched, so the running search is kept.
        if (cleanQuery != null && cleanQuery == searchQuery && searchDisposable.get() != null && !(searchDisposable.get()!!.isDisposed)) {
            refreshAdapter()
            return
        }
        // Clearing the query while a search is running keeps that search alive.
        if (cleanQuery == null && searchQuery != null) {
            if (searchDisposable.get() != null && !(searchDisposable.get()!!.isDisposed)) {
                refreshAdapter()
                return
            }
        }
        if (cleanQuery != null) {
            refreshPending = false
        }
        searchQuery = cleanQuery
        val tenantType = preferenceManager.tenant
        val region = preferenceManager.indiaRegion
        // Setting a new disposable disposes any previous search. Results update topics on the main
        // thread, and both error and completion end by selecting the query.
        searchDisposable.set(
            (searchDataRepository
                .search(tenantType, region, query) as Observable<List<HeaderTopic>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { true }
                .doOnNext { list -> onTopicsLoaded(list) }
                .subscribe(
                    { },
                    { throwable -> onTopicsLoadFailed(throwable, cleanQuery) },
                    { onTopicsComplete(cleanQuery) }
                )
        )
        // Runs at once, before any results arrive, so the adapter first reflects the default
        // items.
        refreshAdapter()
    }

    private fun onTopicsLoaded(topics: List<HeaderTopic>?) {
        // The comparison must come before clear(), because it needs the old topics.
        val isSameTopicList = isSameTopicList(headerTopics, topics!!)
        val hasAllTopics = isSameTopicList && adapter != null && adapter!!.containsAllTopics(topics)
        headerTopics.clear()
        headerTopics.addAll(topics)
        val items = buildToolbarItems()
        // The adapter is left alone when the topics match field by field and it already holds them
        // all; the navigator always receives the new items.
        if (!hasAllTopics) {
            adapter?.replaceItems(items)
        }
        navigator.setToolbarItems(items)
    }

    private fun onTopicsLoadFailed(error: Throwable, query: String?) {
        LogUtils.logError("FeedToolbarViewModel", error.message.toString())
        selectTopic(query)
    }

    private fun onTopicsComplete(query: String?) {
        selectTopic(query)
    }

    /**
     * Only ever sets refreshPending, never clears it, and replacing the disposable stops any
     * running search.
     */
    fun resetSearch(refreshPending: Boolean) {
        searchQuery = null
        if (refreshPending) {
            this.refreshPending = true
        }
        searchDisposable.set(Disposables.empty())
    }

    fun clearRefreshPending() {
        refreshPending = false
    }

    /**
     * Unlike onQueryChanged, ignores empty queries, never calls refreshAdapter, and sends results
     * to onSearchResults along with the query.
     */
    fun onSearchQuery(searchQuery: String?) {
        if (TextUtils.isEmpty(searchQuery) || searchQuery == null) {
            return
        }
        if (containsTopic(searchQuery)) {
            initAdapter()
            selectTopic(searchQuery)
            return
        }
        if (searchQuery == this.searchQuery && searchDisposable.get() != null && !(searchDisposable.get()!!.isDisposed)) {
            return
        }
        val tenantType = preferenceManager.tenant
        val region = preferenceManager.indiaRegion
        refreshPending = false
        this.searchQuery = searchQuery
        searchDisposable.set(
            (searchDataRepository.search(tenantType, region, searchQuery) as Observable<List<HeaderTopic>>).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).doOnNext { list -> onSearchResults(list, searchQuery) }.subscribe(
                { },
                { throwable -> onSearchFailed(throwable, searchQuery) },
                { onSearchComplete(searchQuery) }
            )
        )
    }

    /**
     * Topics are replaced only when some result's relationKey equals the query, or when fewer than
     * two topics are held. For example, with three topics held and no exact match, the old list
     * stays and onTopicExists is called.
     */
    private fun onSearchResults(topics: List<HeaderTopic?>?, searchQuery: String) {
        val hasExactTopic = topics != null && topics.isNotEmpty() && topics.any { it?.relationKey == searchQuery }
        if (hasExactTopic || headerTopics.size < 2) {
            headerTopics.clear()
            headerTopics.addAll(topics!!)
            val items = buildToolbarItems()
            adapter?.replaceItems(items)
            navigator.setToolbarItems(items)
        } else {
            navigator.onTopicExists(searchQuery)
        }
    }

    private fun onSearchFailed(error: Throwable, searchQuery: String?) {
        LogUtils.logError("FeedToolbarViewModel", error.message.toString())
        selectTopic(searchQuery)
    }

    private fun onSearchComplete(searchQuery: String?) {
        selectTopic(searchQuery)
    }

    /**
     * Holds only the My Feed entry.
     */
    fun buildMinimalToolbarItems(): List<FeedToolbarData> {
        val toolbarItems: MutableList<FeedToolbarData> = ArrayList()
        toolbarItems.add(
            createToolbarData(
                null,
                Category.MY_FEED,
                FeedToolbarType.CATEGORY_FEED
            )
        )
        return toolbarItems
    }

    /**
     * Exact, case-sensitive match of relationKey among the current header topics.
     */
    fun containsTopic(query: String?): Boolean {
        if (query == null || query.isEmpty()) return false
        return if (headerTopics.isEmpty()) {
            false
        } else headerTopics.any { query == it?.relationKey }
    }

    /**
     * Compares the listed fields one by one instead of calling equals, so fields not listed here
     * do not count.
     */
    private fun isSameTopic(first: HeaderTopic, second: HeaderTopic): Boolean {
        return first.title == second.title && first.code == second.code && first.category == second.category &&
                first.author == second.author && first.content == second.content && first.imageUrl == second.imageUrl &&
                first.summary == second.summary && first.iconUrl == second.iconUrl && first.subtitle == second.subtitle &&
                first.extra == second.extra && first.linkUrl == second.linkUrl && first.typeName == second.typeName &&
                first.enabled == second.enabled && first.visible == second.visible && first.relationKey == second.relationKey &&
                first.flagged == second.flagged && first.bannerUrl == second.bannerUrl && first.tag == second.tag &&
                first.note == second.note && first.hidden == second.hidden && first.shareUrl == second.shareUrl &&
                first.pageUrl == second.pageUrl && first.sortOrder == second.sortOrder && first.pinned == second.pinned
    }

    /**
     * Order-sensitive and requires equal sizes; a null entry in either list throws through !!.
     */
    private fun isSameTopicList(first: List<HeaderTopic?>, second: List<HeaderTopic?>): Boolean {
        if (first.size != second.size) return false
        for (i in first.indices) {
            if (!isSameTopic(first[i]!!, second[i]!!)) return false
        }
        return true
    }

    /**
     * Clearing a matching searchQuery lets the same query start a new search later instead of
     * being treated as still running.
     */
    private fun selectTopic(query: String?) {
        if (query == null) return
        if (searchQuery == query) {
            searchQuery = null
        }
        navigator.onTopicSelected(query)
    }

    companion object
}
