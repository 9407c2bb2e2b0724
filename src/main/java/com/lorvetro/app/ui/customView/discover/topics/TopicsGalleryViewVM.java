/*
 * Loads the trending topics for the saved tenant and region and fills the view's three adapters
 * with one shared list, so their positions match. Afterwards it resolves each topic's relevance
 * tag through the relevancy repository on a background thread and keeps the results in topics. The
 * view must assign the adapters before calling loadTrendingTopics.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.network.models.search.Topic;
import com.lorvetro.app.ui.adapters.DiscoverPagerAdapter;
import com.lorvetro.app.ui.adapters.TopicsGalleryAdapter;
import com.lorvetro.app.ui.adapters.TopicsHeaderAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicsGalleryViewVM extends BaseFrameLayoutVM<TopicsGalleryViewNavigator> {

    /**
     * Raw list that stays null until fetchRelevance finishes. It holds one entry per topic in
     * getTopics order, with null for an empty tag.
     */
    List topics;
    /**
     * Read by TopicsGalleryView.initialize to skip a repeated setup.
     */
    boolean isLoaded = false;


    /**
     * Assigned by the view; the load result writes into all three.
     */
    TopicsGalleryAdapter galleryAdapter;
    DiscoverPagerAdapter pagerAdapter;
    TopicsHeaderAdapter headerAdapter;

    @Inject
    RelevancyDataRepository relevancyRepository;
    @Inject
    PreferenceManager preferenceManager;
    @Inject
    SearchDataRepository searchRepository;
    @Inject
    AnalyticsManager analyticsManager;

    public TopicsGalleryViewVM(TopicsGalleryViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * For tags ["a", "", "b"] this yields [tag for a, null, tag for b], so indexes stay aligned
     * with the input list. The lookups run on the io scheduler and the list is stored on the main
     * thread.
     */
    private void fetchRelevance(List topicList) {
        Tenant tenant = preferenceManager.getTenant();
        Observable.fromCallable(() -> {
            List tList = new ArrayList<>();
            for (String topicTag : (List<String>) topicList) {
                if (!TextUtils.isEmpty(topicTag)) {
                    tList.add(relevancyRepository.findOrCreateTag(
                            topicTag, "", tenant.getEnumName(), "", ""));
                } else {
                    tList.add(null);
                }
            }
            return tList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(discoverTags -> {
                    topics = discoverTags;
                })
                .subscribe();
    }

    /**
     * subscribeOn applies to the source wherever it is placed, while doOnNext follows observeOn
     * and so runs on the main thread, where the adapters are touched.
     */
    public void loadTrendingTopics() {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();

        searchRepository.fetchTrendingRemote(tenant, region)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(trendingTopics -> {
                            data.onContentLoaded();
                            // The same list goes to all three adapters, which is what lets the
                            // view move its pagers by one shared position.
                            List<TrendingTopic> tList = trendingTopics
                                    .getTrendingTopics(tenant, region);
                            galleryAdapter.setItems(tList);
                            headerAdapter.setItems(tList);
                            pagerAdapter.setTopics(tList);

                            List topicList = new ArrayList();
                            for (Topic topic : trendingTopics.getTopics()) {
                                topicList.add(topic.getRelevanceTag());
                            }
                            fetchRelevance(topicList);
                        }
                )
                .subscribe(trendingTopics -> { }, Throwable::printStackTrace);
        // Set as soon as the request is subscribed, not when it finishes.
        isLoaded = true;
    }

    /**
     * Calls onOpenCurrentTopic on data and fetches nothing itself.
     */
    public void reload() {
        data.onOpenCurrentTopic();
    }
}
